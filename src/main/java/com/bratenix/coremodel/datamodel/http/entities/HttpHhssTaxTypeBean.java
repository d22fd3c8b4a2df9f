/*
 * Reply listing tax types as id and name pairs under param, in the order the reply gives them;
 * param is null if the reply has no such key.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.util.List;

public class HttpHhssTaxTypeBean extends BaseResponseData {

    private List<ParamBean> param;

    public List<ParamBean> getParam() { return param; }

    public static class ParamBean {

        private String id;
        private String name;

        public String getId() { return id; }

        public String getName() { return name; }
    }
}
