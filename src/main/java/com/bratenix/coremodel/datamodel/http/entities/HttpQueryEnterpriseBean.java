/*
 * Reply to looking up a taxpayer, carrying its identifier, business name, address and territory.
 * Callers must check param for null before reading it.
 */
package com.bratenix.coremodel.datamodel.http.entities;

/**
 * param is the taxpayer found by its number, null when there is none.
 */
public class HttpQueryEnterpriseBean extends BaseResponseData {

    private ParamBean param;

    public ParamBean getParam() { return param; }

    public static class ParamBean {

        /**
         * This id is the value SaveEnterpriseInfoParams.setId takes when saving against the found
         * taxpayer.
         */
        private String id;
        private String identifier;
        private String businessName;
        private String address;
        private String territory;

        public String getId() { return id; }

        public String getIdentifier() { return identifier; }

        public String getBusinessName() { return businessName; }

        public String getAddress() { return address; }

        public String getTerritory() { return territory; }
    }
}
