package com.brasaro.yunhulu.cloudgourd.service;

import com.brasaro.yunhulu.business.model.DataResult;

/**
 * The outcome of a PatentFeeService request, for the screen that asked: the answer when the server
 * accepted it, or the refusal.
 */
public interface ResponseCallback {

    void onSuccess(DataResult dataResult);

    void onError(DataResult dataResult);
}
