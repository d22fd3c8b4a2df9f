/*
 * Reply holding reminders in data, each with a title, content and createTime as text; nothing here
 * sorts them, so the order is the reply's.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.util.List;

/**
 * Reminders for a taxpayer, newest first.
 */
public class HttpNoticeBean extends BaseResponseData {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String title;
        private String content;
        private String createTime;

        public String getTitle() { return title; }

        public String getContent() { return content; }

        public String getCreateTime() { return createTime; }
    }
}
