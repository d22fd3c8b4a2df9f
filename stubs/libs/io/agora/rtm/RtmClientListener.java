/** Stand-in for Agora RTM's RtmClientListener (io.agora.rtm). */
package io.agora.rtm;

public interface RtmClientListener {
    void onMessageReceived(RtmMessage message, String peerId);
}
