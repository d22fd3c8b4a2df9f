/** Stand-in for Agora RTM's SendMessageOptions (io.agora.rtm). */
package io.agora.rtm;

public class SendMessageOptions {
    /** Keep the message for a peer that is not logged in and deliver it at its login. */
    public boolean enableOfflineMessaging;
}
