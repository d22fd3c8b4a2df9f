/*
 * Reply to submitting a left message; only the shared success flag and message are read.
 */
package com.bratenix.coremodel.datamodel.http.entities;

public class HttpLeaveMsgBean extends BaseResponseData {
}
