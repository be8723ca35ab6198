package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * Today's question of the sign-in page: whether the user has answered it.
 */
public class QuestionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The question's state.
     */
    public static class DataBean {
        /** 0 while the question is not answered yet */
        private int has_done;

        public int getHas_done() {
            return has_done;
        }
    }
}
