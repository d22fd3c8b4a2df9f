package com.bratenix.coremodel.datamodel.http.entities;

import java.util.List;

/**
 * msg "SUCCESS" when the question was matched directly, otherwise data holds suggestions.
 */
public class HttpZCZXAnswerBean extends BaseResponseData {

    private List<AnswerBean> data;

    public List<AnswerBean> getData() { return data; }

    public static class AnswerBean {

        private String question;
        private String answer;

        public String getQuestion() { return question; }

        public String getAnswer() { return answer; }
    }
}
