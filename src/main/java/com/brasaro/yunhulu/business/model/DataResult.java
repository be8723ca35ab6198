package com.brasaro.yunhulu.business.model;

/**
 * The envelope of every answer from the app's back end: whether it succeeded, a result code
 * ("verifyCode" asks for a picture code first, "S01" for the search quota), a message for the
 * user and the payload.
 */
public class DataResult<T> {

    private boolean succ;
    private String resCode;
    private String msg;
    private T data;

    public boolean isSucc() {
        return succ;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{succ=" + succ + ", resCode=" + resCode + ", msg=" + msg + ", data=" + data + "}";
    }
}
