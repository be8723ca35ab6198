/*
 * Asks the server whether a newer Android build exists. If AppUpdateUtil.needUpdate agrees, it
 * shows the user a confirm dialog before calling AppUpdateUtil.appUpdate. The request is a POST
 * with key "zlb_android_version". The reply's fieldDesc goes into the dialog text, and fieldValue
 * is parsed into the integer that needUpdate compares. Off Wi-Fi a second dialog must also be
 * confirmed, so the download takes one tap on Wi-Fi and two otherwise.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.widget.dialog.AppUpdateDialog;
import com.brasaro.yunhulu.cloudgourd.bean.AppUpdate;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.AppUpdateUtil;
import com.brasaro.yunhulu.cloudgourd.utils.NetUtils;

public class AppUpdatePresenter {

    public void update(final Context context) {
        PostRequest requestUpdate = OkGo.post(Constant.UpDate)
                .params("key", "zlb_android_version");
        requestUpdate.execute(new JsonCallback<DataResult<AppUpdate>>() {
            @Override
            protected void onRequestSuccess(DataResult<AppUpdate> result) {
                // Only a successful reply is acted on; any other result shows nothing. fieldValue
                // must parse as a decimal integer, or Integer.parseInt throws
                // NumberFormatException.
                if (result != null && result.isSucc()) {
                    String content = "发现新版本:" + result.getData().getFieldDesc() + "\n是否下载更新?";
                    if (AppUpdateUtil.needUpdate(context, Integer.parseInt(result.getData().getFieldValue()))) {
                        showUpdate(context, content);
                    }
                }
            }
        });
    }

    /**
     * 显示升级提示框
     */
    private void showUpdate(final Context context, String content) {
        AppUpdateDialog dialog = new AppUpdateDialog(context)
                .setContent(content)
                .setAppUpdateClickListener(new AppUpdateDialog.OnUpdateClickListener() {
                    @Override
                    public void onClick(int which) {
                        // A which of 1 starts the update path. A which of 0, or any other value,
                        // does nothing.
                        switch (which) {
                            case 1:
                                // Off Wi-Fi the download waits for a second dialog, and only that
                                // dialog's own which of 1 calls appUpdate. On Wi-Fi appUpdate runs
                                // at once.
                                if (!NetUtils.isWifiConnected(context)) {
                                    AppUpdateDialog wifiDialog = new AppUpdateDialog(context);
                                    wifiDialog.setContent("目前手机不是WiFi状态\n确认是否继续下载更新？");
                                    wifiDialog.setAppUpdateClickListener(new AppUpdateDialog.OnUpdateClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            switch (which) {
                                                case 1:
                                                    AppUpdateUtil.appUpdate(context);
                                            }
                                        }
                                    });
                                    wifiDialog.show();
                                } else {
                                    AppUpdateUtil.appUpdate(context);
                                }
                                break;
                            case 0:
                                break;
                        }
                    }
                });
        dialog.show();
    }
}
