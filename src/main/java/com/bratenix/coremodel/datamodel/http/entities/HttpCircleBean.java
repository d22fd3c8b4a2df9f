/*
 * Reply holding circle posts in data, each with the publisher's icon and name, a title, a publish
 * timestamp and up to nine picture URLs.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.util.List;

/**
 * Circle posts, newest first; photograph1..9 are picture URLs, empty when unused.
 */
public class HttpCircleBean extends BaseResponseData {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String icon;
        private String publisher;
        private String title;
        /**
         * publishTimestamp is kept as text, so it must be parsed before it can be compared or
         * formatted as a time.
         */
        private String publishTimestamp;
        /**
         * The nine pictures are separate fields rather than a list, so code collecting them must
         * call each getter in turn and skip the empty ones. A tenth picture would need its own
         * field and getter.
         */
        private String photograph1;
        private String photograph2;
        private String photograph3;
        private String photograph4;
        private String photograph5;
        private String photograph6;
        private String photograph7;
        private String photograph8;
        private String photograph9;

        public String getIcon() { return icon; }

        public String getPublisher() { return publisher; }

        public String getTitle() { return title; }

        public String getPublishTimestamp() { return publishTimestamp; }

        public String getPhotograph1() { return photograph1; }

        public String getPhotograph2() { return photograph2; }

        public String getPhotograph3() { return photograph3; }

        public String getPhotograph4() { return photograph4; }

        public String getPhotograph5() { return photograph5; }

        public String getPhotograph6() { return photograph6; }

        public String getPhotograph7() { return photograph7; }

        public String getPhotograph8() { return photograph8; }

        public String getPhotograph9() { return photograph9; }
    }
}
