/*
 * Base of the reply beans that extend it. With the default Gson converter used in ApiClient, its
 * field names must match the reply's JSON keys, since nothing renames them.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.io.Serializable;

/**
 * Common reply fields: success flag and message.
 */
public class BaseResponseData implements Serializable {

    private boolean success;
    private String msg;

    public boolean isSuccess() { return success; }

    public void setSuccess(boolean success) { this.success = success; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }
}
