package com.bratenix.coremodel.datamodel.http.entities;

/**
 * result is the captcha picture as base64 PNG data (no data: prefix).
 */
public class HttpPicCaptchaBean extends BaseResponseData {

    private String result;

    public String getResult() { return result; }
}
