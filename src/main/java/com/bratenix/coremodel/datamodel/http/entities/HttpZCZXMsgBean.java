/*
 * Response model that holds a list of nested entries on top of BaseResponseData.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.util.List;

public class HttpZCZXMsgBean extends BaseResponseData {
    private List<ZCZXMsgBean> zczxMsgBeanList;

    public List<ZCZXMsgBean> getZczxMsgBeanList() {
        return zczxMsgBeanList;
    }

    public void setZczxMsgBeanList(List<ZCZXMsgBean> zczxMsgBeanList) {
        this.zczxMsgBeanList = zczxMsgBeanList;
    }

    /**
     * Declares no fields, so each list entry carries no data of its own.
     */
    public static class ZCZXMsgBean{
    }

}
