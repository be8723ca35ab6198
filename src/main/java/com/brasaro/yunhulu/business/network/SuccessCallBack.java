package com.brasaro.yunhulu.business.network;

import com.brasaro.yunhulu.business.model.RespondBean;

/**
 * Receives the answer of a NetworkUtils request: onSuccess with an answer that succeeded, read
 * into the bean type named here; onFailure when the server refused (succ false: its result code
 * and message) or no answer could be read.
 */
public interface SuccessCallBack<T> {

    void onSuccess(T data);

    void onFailure(RespondBean respondBean);
}
