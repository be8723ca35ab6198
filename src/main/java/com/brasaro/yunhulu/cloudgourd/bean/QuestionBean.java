package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * Today's question of the sign-in page: whether the user has answered it, and the question with
 * its answers (AnswerQuestionActivity).
 */
public class QuestionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The question's state, its id, text and answers.
     */
    public static class DataBean {
        /** 0 while the question is not answered yet */
        private int has_done;
        private int id;
        private String question;
        private List<AnswerBean> answers;

        public int getHas_done() {
            return has_done;
        }

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public List<AnswerBean> getAnswers() {
            return answers;
        }
    }

    /**
     * One answer to choose.
     */
    public static class AnswerBean {
        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
