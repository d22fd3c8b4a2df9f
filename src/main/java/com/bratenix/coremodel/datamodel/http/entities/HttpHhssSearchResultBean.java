/*
 * Reply to a document search: the matching documents under param, with id, name, number, release
 * time and status. These entries are read-only, while the list reply's ListBean has setters for
 * the same fields.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.util.List;

public class HttpHhssSearchResultBean extends BaseResponseData {

    private List<ParamBean> param;

    public List<ParamBean> getParam() { return param; }

    public static class ParamBean {

        private String id;
        private String documentName;
        private String documentNumber;
        private String releaseAt;
        private String status;

        public String getId() { return id; }

        public String getDocumentName() { return documentName; }

        public String getDocumentNumber() { return documentNumber; }

        public String getReleaseAt() { return releaseAt; }

        public String getStatus() { return status; }
    }
}
