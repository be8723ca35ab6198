/*
 * Reports an app action to a tracking endpoint, but only when a device identifier is stored.
 * dyTrackEvent checks the stored IMEI value, then dyTrackExecute posts it as oaid along with the
 * saved token, a fixed source and os value and the given action type through NetworkUtils.POST.
 * The result only prints a console line.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.text.TextUtils;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.network.NetworkUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.HashMap;

public class TrackHelper {
    private static final String TAG = "LoginHelper";

    /**
     * Both stored values are read with an empty-string default before conversion, and the os value
     * is sent as the string "0".
     */
    private static void dyTrackExecute(String actionType,SuccessCallBack<BaseRequestBean> successCallBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", StringUtils.toString(PreferencesUtils.get("token", "")));
        params.put("oaid", StringUtils.toString(PreferencesUtils.get("IMEI", "")));
        params.put("source", "zlb");
        params.put("actionType", actionType);
        params.put("os","0");

        NetworkUtils.POST(Constant.TRACK_DY,params,successCallBack);
    }

    public static void dyTrackEvent(String actionType) {
        // An empty stored IMEI skips the request entirely, so nothing is tracked until an
        // identifier has been saved.
        if (!TextUtils.isEmpty(StringUtils.toString(PreferencesUtils.get("IMEI", "")))){
            dyTrackExecute(actionType, new SuccessCallBack<BaseRequestBean>() {
                @Override
                public void onSuccess(BaseRequestBean data) {
                    // A response with isSucc false prints nothing, and failures print a line but
                    // are not retried.
                    if (data.isSucc()){
                        System.out.println("抖音Track成功-main！");
                    }

                }

                @Override
                public void onFailure(RespondBean tipsData) {
                    System.out.println("抖音Track失败！");
                }
            });
        }

    }

}
