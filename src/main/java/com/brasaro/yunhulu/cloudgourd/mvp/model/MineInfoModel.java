package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.bean.EasemobConsumerInfo;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.lzy.okgo.OkGo;

/**
 * Requests about the logged-in user: the customer-service chat account that belongs to a token.
 */
public class MineInfoModel {

    /**
     * 获取用户环信账号
     */
    public void easeMobInfo(String token, JsonCallback<DataResult<EasemobConsumerInfo>> callback) {
        OkGo.<DataResult<EasemobConsumerInfo>>post(Constant.EASE_MOB_CONSUMER)
                .params("token", token)
                .execute(callback);
    }
}
