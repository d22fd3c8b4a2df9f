/*
 * Reply holding one news item under result, with its title, source, release time and content all
 * as strings. result is null if the reply lacks that key, so check it before reading.
 */
package com.bratenix.coremodel.datamodel.http.entities;

public class HttpTaxNewsDetailBean extends BaseResponseData {

    private ResultBean result;

    public ResultBean getResult() { return result; }

    public static class ResultBean {

        private String title;
        private String newsFrom;
        private String releaseTime;
        private String content;

        public String getTitle() { return title; }

        public String getNewsFrom() { return newsFrom; }

        public String getReleaseTime() { return releaseTime; }

        public String getContent() { return content; }
    }
}
