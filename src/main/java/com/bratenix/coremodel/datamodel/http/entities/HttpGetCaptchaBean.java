/*
 * Reply to a captcha request; it carries only the shared success flag and message.
 */
package com.bratenix.coremodel.datamodel.http.entities;

public class HttpGetCaptchaBean extends BaseResponseData {
}
