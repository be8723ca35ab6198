/*
 * Holds the user's profile inside a data wrapper: id, nickname, phone, avatar and a single invite
 * code. Unlike MineInfo it has no account name or address, and it keeps one invite field instead
 * of two.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The user's profile.
 */
public class MineInfoBean {
    /**
     * Null when the answer carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Id, nickname, phone, avatar and invite code.
     */
    public static class DataBean {
        private int id;
        private String nickname;
        private String cellphone;
        private String headimage;
        private String inviteCode;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getHeadimage() {
            return headimage;
        }

        public String getInviteCode() {
            return inviteCode;
        }
    }
}
