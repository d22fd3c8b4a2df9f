package com.bratenix.coremodel.datamodel.http;

import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;

/**
 * url is the payment page to open.
 */
public class HttpUnionPayBean extends BaseResponseData {

    private String url;

    public String getUrl() { return url; }
}
