/*
 * Reply listing the user's enterprise bindings under param. Each binding has its identifier, job
 * type, territory text and status.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.util.List;

/**
 * The user's enterprise bindings: id is the binding, name the enterprise, status "1" confirmed,
 * "0" pending.
 */
public class HttpMyEnterpriseBean extends BaseResponseData {

    private List<ParamBean> param;

    public List<ParamBean> getParam() { return param; }

    public static class ParamBean {

        private String id;
        private String identifier;
        private String name;
        private String jobType;
        private String territoryDictText;
        /**
         * status is a string, so it is compared as text with equals rather than parsed as a
         * number.
         */
        private String status;

        public String getId() { return id; }

        public String getIdentifier() { return identifier; }

        public String getName() { return name; }

        public String getJobType() { return jobType; }

        public String getTerritoryDictText() { return territoryDictText; }

        public String getStatus() { return status; }
    }
}
