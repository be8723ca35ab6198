package com.brasaro.yunhulu.business.model;

/**
 * What a SuccessCallBack's onFailure receives when a request could not be answered: no
 * connection, an HTTP error status or an answer that could not be read. The result code is the
 * HTTP status ("-1" when there was none) and the message says what went wrong.
 */
public class RespondBean extends DataResult<Object> {

    public RespondBean(String resCode, String msg) {
        setResCode(resCode);
        setMsg(msg);
    }
}
