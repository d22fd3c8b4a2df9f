package com.bratenix.coremodel.datamodel.realm.bean;

import io.realm.RealmObject;

/**
 * One tax news search text, kept in Realm in the order searched.
 */
public class TaxnewsHistoryRecord extends RealmObject {
    private String content;

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
