/*
 * Holds a push message's id, title, content, publish time and type as strings, each with a getter
 * and a setter. Being Serializable is what lets it be put into an Intent as an extra. Every field
 * is null until it is set, and nothing here parses the time or the type.
 */
package com.bratenix.coremodel.datamodel.businessBean;

import java.io.Serializable;

/**
 * The payload of a pushed message; travels in the notification's Intent and on to SplashActivity.
 */
public class MyPushMessage implements Serializable {
    private String msgId;
    private String title;
    private String content;
    private String publishTime;
    private String msgType;

    public String getMsgId() { return msgId; }

    public void setMsgId(String msgId) { this.msgId = msgId; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getPublishTime() { return publishTime; }

    public void setPublishTime(String publishTime) { this.publishTime = publishTime; }

    public String getMsgType() { return msgType; }

    public void setMsgType(String msgType) { this.msgType = msgType; }
}
