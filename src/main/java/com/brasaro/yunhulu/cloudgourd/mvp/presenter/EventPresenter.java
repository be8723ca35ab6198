/*
 * Records named user events on the server as fire-and-forget POSTs. Nothing is sent while
 * LoginHelper.isLogin() is false, and the empty success callbacks discard every reply. The two
 * overloads send the same fields, except that the second adds remark.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class EventPresenter {

    /*事件记录*/
    public static void sendEvent(String name, String pageSource) {
        // This check comes first, so a logged-out session makes no request and never reads the
        // token.
        if (!LoginHelper.isLogin()) return;
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest request = OkGo.post("https://api.service.example/consumer/eventListener/add")
                .params("name", name)
                .params("pageSource", pageSource)
                .params("token", token)
                .params("source", "zlb");
        // The success body is empty, so the reply is discarded.
        request.execute(new JsonCallback<DataResult>() {
            @Override
            protected void onRequestSuccess(DataResult result) {

            }
        });
    }

    /*事件记录*/
    public static void sendEvent(String name, String pageSource, String remark) {
        // Uses the same login guard and fields as the two-argument overload, plus remark.
        if (!LoginHelper.isLogin()) return;
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest request = OkGo.post("https://api.service.example/consumer/eventListener/add")
                .params("name", name)
                .params("pageSource", pageSource)
                .params("token", token)
                .params("source", "zlb")
                .params("remark", remark);
        request.execute(new JsonCallback<DataResult>() {
            @Override
            protected void onRequestSuccess(DataResult result) {

            }
        });
    }

}
