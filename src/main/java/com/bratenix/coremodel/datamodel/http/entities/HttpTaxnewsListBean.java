/*
 * Reply holding a page of tax news and the banner items. Every field is read-only and comes from
 * the reply.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.util.List;

/**
 * A page of news (releaseTime in epoch milliseconds as text) and, on the first page, the banner
 * news in labelList.
 */
public class HttpTaxnewsListBean extends BaseResponseData {

    private List<ListBean> list;
    /**
     * Code reading labelList must allow it to be null or empty, since banners come only with the
     * first page.
     */
    private List<LabelListBean> labelList;

    public List<ListBean> getList() { return list; }

    public List<LabelListBean> getLabelList() { return labelList; }

    public static class ListBean {

        private String id;
        private String title;
        private String newsFrom;
        private String releaseTime;
        /**
         * A news entry can carry several image and video URLs as lists, while a banner entry holds
         * a single imageUrl string. The same key name therefore maps to different types in the two
         * classes.
         */
        private List<String> imageUrl;
        private List<String> videoUrl;

        public String getId() { return id; }

        public String getTitle() { return title; }

        public String getNewsFrom() { return newsFrom; }

        public String getReleaseTime() { return releaseTime; }

        public List<String> getImageUrl() { return imageUrl; }

        public List<String> getVideoUrl() { return videoUrl; }
    }

    public static class LabelListBean {

        private String id;
        private String title;
        private String imageUrl;

        public String getId() { return id; }

        public String getTitle() { return title; }

        public String getImageUrl() { return imageUrl; }
    }
}
