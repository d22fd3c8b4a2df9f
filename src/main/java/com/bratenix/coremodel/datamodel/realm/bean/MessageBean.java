package com.bratenix.coremodel.datamodel.realm.bean;

import java.io.Serializable;

import io.realm.RealmObject;

/**
 * A pushed message as stored in Realm. user is the idNumber of the user logged in when it arrived;
 * publishTime is epoch milliseconds as text. Serializable because it travels in a Bundle.
 */
public class MessageBean extends RealmObject implements Serializable {
    private String msgId;
    private String title;
    private String content;
    private String publishTime;
    private String msgType;
    private boolean isRead;
    private String user;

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

    public boolean isRead() { return isRead; }

    public void setRead(boolean read) { isRead = read; }

    public void setUser(String user) { this.user = user; }
}
