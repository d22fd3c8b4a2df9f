/*
 * Reply carrying a list of advertisements, each with an id, title and image URL. The reply is
 * Serializable through its base, so DataBean implements Serializable too; otherwise serializing
 * the reply would fail on the list's elements.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.io.Serializable;
import java.util.List;

public class HttpAdvertisingBean extends BaseResponseData {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {

        private String id;
        private String title;
        private String imageUrl;

        public String getId() { return id; }

        public String getTitle() { return title; }

        public String getImageUrl() { return imageUrl; }
    }
}
