/*
 * Reply carrying the video engine's app id inside data; data is null if the reply has no such key.
 */
package com.bratenix.coremodel.datamodel.http.entities;

public class HttpAgoraIdBean extends BaseResponseData {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private String appId;

        public String getAppId() { return appId; }
    }
}
