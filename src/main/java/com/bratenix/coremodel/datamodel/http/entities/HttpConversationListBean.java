/*
 * Row model for a chat list, filled through its setters, and it does not extend BaseResponseData,
 * so it has no success flag or message. The row's type decides which part of question a list row
 * shows.
 */
package com.bratenix.coremodel.datamodel.http.entities;

import java.util.List;

/**
 * One row of the smart customer chat, built on the client: type 0 asked, 1 answered.
 */
public class HttpConversationListBean {

    private int type;
    private Question question;

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public Question getQuestion() { return question; }

    public void setQuestion(Question question) { this.question = question; }

    public static class Question {

        private String testOne;
        /**
         * Reuses the reply's AnswerBean type, so the suggestion list from
         * HttpZCZXAnswerBean.getData can be set here as it is received.
         */
        private List<HttpZCZXAnswerBean.AnswerBean> list;

        public String getTestOne() { return testOne; }

        public void setTestOne(String testOne) { this.testOne = testOne; }

        public List<HttpZCZXAnswerBean.AnswerBean> getList() { return list; }

        public void setList(List<HttpZCZXAnswerBean.AnswerBean> list) { this.list = list; }
    }
}
