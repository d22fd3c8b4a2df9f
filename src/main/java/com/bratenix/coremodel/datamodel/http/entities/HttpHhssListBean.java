/*
 * Reply holding one page of documents, each with an id, name, document number, release time and
 * status. Unlike the other list replies, the list and every entry have setters, so client code can
 * build or change them after the reply is read.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.util.List;

public class HttpHhssListBean extends BaseResponseData {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public void setList(List<ListBean> list) { this.list = list; }

    /**
     * Has the same fields as HttpHhssSearchResultBean.ParamBean but is a separate type, so search
     * results must be copied field by field before list code can take them.
     */
    public static class ListBean {

        private String id;
        private String documentName;
        private String documentNumber;
        /**
         * releaseAt is text and must be parsed before it can be formatted as a date.
         */
        private String releaseAt;
        private String status;

        public String getId() { return id; }

        public void setId(String id) { this.id = id; }

        public String getDocumentName() { return documentName; }

        public void setDocumentName(String documentName) { this.documentName = documentName; }

        public String getDocumentNumber() { return documentNumber; }

        public void setDocumentNumber(String documentNumber) { this.documentNumber = documentNumber; }

        public String getReleaseAt() { return releaseAt; }

        public void setReleaseAt(String releaseAt) { this.releaseAt = releaseAt; }

        public String getStatus() { return status; }

        public void setStatus(String status) { this.status = status; }
    }
}
