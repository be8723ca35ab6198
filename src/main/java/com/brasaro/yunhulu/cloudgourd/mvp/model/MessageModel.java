package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.bean.Message;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;

/**
 * Loads the messages of one type page by page for MessageListActivity.
 */
public class MessageModel {

    /**
     * One page of the messages of the given type; the answer holds the rows and the total.
     */
    public void annualFeeMsg(String token, int type, int pageNo, int rows, JsonCallback<DataResult<Message>> callback) {
        OkGo.<DataResult<Message>>post(Constant.SystemMessage)
                .params("token", token)
                .params("type", String.valueOf(type))
                .params("page", String.valueOf(pageNo))
                .params("rows", String.valueOf(rows))
                .execute(callback);
    }
}
