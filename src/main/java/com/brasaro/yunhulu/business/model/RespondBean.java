package com.brasaro.yunhulu.business.model;

/**
 * What a SuccessCallBack's onFailure receives: for a refusal (succ false) the server's result
 * code and message; for a request that could not be answered (no connection, an HTTP error
 * status or an answer that could not be read) the HTTP status ("-1" when there was none) and a
 * message saying what went wrong.
 */
public class RespondBean extends DataResult<Object> {

    public RespondBean(String resCode, String msg) {
        setResCode(resCode);
        setMsg(msg);
    }
}
