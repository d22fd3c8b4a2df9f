package com.bratenix.coremodel.datamodel.realm.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A file sent or received during a video call. type "1" received, "2" sent; lastModifyTime is epoch
 * milliseconds as text.
 */
public class TransFilesRecord extends RealmObject {
    @PrimaryKey
    private String filePath;
    private String lastModifyTime;
    private boolean isRead;
    private String type;

    public String getFilePath() { return filePath; }

    public void setFilePath(String filePath) { this.filePath = filePath; }

    public String getLastModifyTime() { return lastModifyTime; }

    public void setLastModifyTime(String lastModifyTime) { this.lastModifyTime = lastModifyTime; }

    public boolean isRead() { return isRead; }

    public void setRead(boolean read) { isRead = read; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }
}
