/*
 * Response model whose data field holds a list of entries, each with an answer, a question and a
 * hit count, on top of BaseResponseData.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.util.List;

public class HttpHotListBean extends BaseResponseData {

    /**
     * Starts null and stays null if never set, so check it before iterating.
     */
    private List<HostListBean> data;

    public List<HostListBean> getData() {
        return data;
    }

    public void setData(List<HostListBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be created without an outer instance.
     */
    public static class HostListBean {

        private String answer;
        /**
         * Primitive int, so an unset hit count reads as 0, never null.
         */
        private int hitcount;
        private String question;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getHitcount() {
            return hitcount;
        }

        public void setHitcount(int hitcount) {
            this.hitcount = hitcount;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
