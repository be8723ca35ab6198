package com.brasaro.yunhulu.business.network;

import com.brasaro.yunhulu.business.model.RespondBean;

/**
 * Receives the answer of a NetworkUtils request: onSuccess with the answer read into the bean
 * type named here (whether or not the server reports success), onFailure when no answer could
 * be read.
 */
public interface SuccessCallBack<T> {

    void onSuccess(T data);

    void onFailure(RespondBean respondBean);
}
