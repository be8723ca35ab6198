/*
 * Event is a small message object that pairs an int code with an optional payload. The constants
 * list the codes in use, each a distinct value. A receiver switches on getEventCode and casts
 * getData as that code requires.
 */
package com.brasaro.yunhulu.cloudgourd.event;

public class Event {

    public static final int CODE_MAIN_0_ITEM = 0x01;
    public static final int CODE_MAIN_1_ITEM = 0x02;
    public static final int CODE_MAIN_2_ITEM = 0x03;
    public static final int CODE_MAIN_3_ITEM = 0x04;

    public static final int CODE_MAIN_GET_MSG_COUNT = 0x05;

    public static final int CODE_UPDATE_TM_EXTEND = 0x09;

    public static final int CODE_SIGN_CONTRACT = 0x11;
    public static final int CODE_ADD_TO_MINE = 0x12;

    public static final int CODE_CANCEL_TM_COLLECTION = 0x17;
    public static final int CODE_ADD_TM_COLLECTION = 0x18;

    /** 有新消息 */
    public static final int CODE_NEW_MSG = 0x20;
    /** 登出 */
    public static final int CODE_LOGOUT = 0x21;
    /** 在其他设备登录 */
    public static final int CODE_LOGIN_ANOTHER_DEVICE = 0x29;
    /** 登录成功 */
    public static final int CODE_LOGIN_SUCCESS = 0x27;
    /** 登录流程结束 */
    public static final int CODE_FINISH_LOGIN = 0x35;

    private int eventCode;

    /**
     * Optional payload. It stays null when the one-argument constructor is used, so receivers must
     * check it before casting.
     */
    private Object data;

    public Event(int eventCode) {
        this.eventCode = eventCode;
    }

    public Event(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }
}
