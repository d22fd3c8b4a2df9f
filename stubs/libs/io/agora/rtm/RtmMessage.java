/** Stand-in for Agora RTM's RtmMessage (io.agora.rtm): a text message, made by RtmClient.createMessage. */
package io.agora.rtm;

public class RtmMessage {
    private String mText;

    RtmMessage() {
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
