/*
 * Fetches the signed-in user's profile for a given token. It copies the profile into preferences
 * and into LoginHelper.saveMineInfo, and notifies no view.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 获取用户详细信息
 */
public class MineInfoPresenter {

    public void getConsumerInfo(String token) {
        PostRequest request = OkGo.post(Constant.ConsumerInfo)
                .params("token", token);
        // The request is tagged with this presenter instance, so OkGo's cancelTag on that instance
        // can drop it.
        request.tag(this).execute(new JsonCallback<DataResult<MineInfo>>() {
            @Override
            protected void onRequestSuccess(DataResult<MineInfo> result) {
                MineInfo info = result.getData();
                // A null data payload leaves every stored value untouched. Otherwise the id is
                // converted with StringUtils.toString before it is stored.
                if (info != null) {
                    PreferencesUtils.put("consumer_name", info.getConsumername());
                    PreferencesUtils.put("consumer_id", StringUtils.toString(info.getId()));
                    PreferencesUtils.put("name", info.getNickname());
                    PreferencesUtils.put("address", info.getAddress());
                    PreferencesUtils.put("phone", info.getCellphone());
                    // Invite fields are written only when non-empty. A blank value in the reply
                    // therefore keeps whatever was stored earlier instead of clearing it.
                    if (!TextUtils.isEmpty(info.getInviteConsumer()))
                        PreferencesUtils.put("inviteConsumer", info.getInviteConsumer());
                    if (!TextUtils.isEmpty(info.getInviteConsumerCode()))
                        PreferencesUtils.put("inviteConsumerCode", info.getInviteConsumerCode());
                    LoginHelper.saveMineInfo(info);
                }
            }

            @Override
            protected void onRequestError(DataResult<MineInfo> result) {
                // This only delegates to JsonCallback's default error handling and leaves stored
                // data unchanged.
                super.onRequestError(result);
            }
        });
    }
}
