/*
 * Reply holding one document's details in param: its name, release time, category name, status and
 * body.
 */
package com.bratenix.coremodel.datamodel.http.entities;

/**
 * releaseAt is epoch milliseconds as text; content is HTML.
 */
public class HttpHhssDetailBean extends BaseResponseData {

    /**
     * param is null if the reply has no such key, so callers check it before reading any field.
     */
    private ParamBean param;

    public ParamBean getParam() { return param; }

    public static class ParamBean {

        private String documentName;
        private String releaseAt;
        private String catName;
        private String status;
        private String content;

        public String getDocumentName() { return documentName; }

        public String getReleaseAt() { return releaseAt; }

        public String getCatName() { return catName; }

        public String getStatus() { return status; }

        public String getContent() { return content; }
    }
}
