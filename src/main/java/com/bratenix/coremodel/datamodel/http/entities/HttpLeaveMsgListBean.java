package com.bratenix.coremodel.datamodel.http.entities;

import java.util.HashMap;
import java.util.List;

/**
 * Each record is read as a map: message, status (1 replied), createDate, updateDate, response.
 */
public class HttpLeaveMsgListBean extends BaseResponseData {

    private ResultBean result;

    public ResultBean getResult() { return result; }

    public static class ResultBean {

        private List<HashMap<String, Object>> records;

        public List<HashMap<String, Object>> getRecords() { return records; }
    }
}
