/*
 * Response model that adds no fields, so only the inherited BaseResponseData members apply.
 */
package com.bratenix.coremodel.datamodel.http.entities;

public class HttpUploadBean extends BaseResponseData {
}
