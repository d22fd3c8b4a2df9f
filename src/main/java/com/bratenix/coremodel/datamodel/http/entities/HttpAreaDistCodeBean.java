/*
 * Reply listing district codes as itemValue and itemText pairs under result, kept in the order the
 * reply gives them.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.util.List;

public class HttpAreaDistCodeBean extends BaseResponseData {

    private List<ResultBean> result;

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {

        private String itemValue;
        private String itemText;

        public String getItemValue() { return itemValue; }

        public String getItemText() { return itemText; }
    }
}
