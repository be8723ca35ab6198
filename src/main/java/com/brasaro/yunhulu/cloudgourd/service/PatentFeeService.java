package com.brasaro.yunhulu.cloudgourd.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.lzy.okgo.OkGo;

/**
 * The patent actions of a management group's row menu: add one patent of the group to annual-fee
 * management, take it out of the group, and download its annual-fee data.
 */
public class PatentFeeService {

    /**
     * Adds the patent patentNo of group id (of kind type) to annual-fee management; add_group tells
     * the server which management it joins ("2": annual fees). The menu closes when the answer comes.
     */
    public void consumerEnterprisePatentNoAdd(final Activity activity, final PopupWindow popupWindow, String patentNo,
                                              String id, String type, String addGroup) {
        OkGo.<DataResult>post(Constant.CONSUMER_ENTERPRISE_ADDPATENTNO)
                .tag(activity)
                .params("token", String.valueOf(PreferencesUtils.get("token", "")))
                .params("id", id)
                .params("type", type)
                .params("patentNos", patentNo)
                .params("add_group", addGroup)
                .execute(new DialogCallback<DataResult>(activity) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        dismiss(popupWindow);
                        ToastUtil.shortToast(result.isSucc() ? "添加成功" : getErrorMsg("添加失败", result));
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        dismiss(popupWindow);
                        ToastUtil.shortToast(getErrorMsg("添加失败", result));
                    }
                });
    }

    /**
     * Takes the patent patentNo out of group id (of kind type); the caller hears the outcome.
     */
    public void consumerEnterprisePatentNoDel(final Activity activity, final PopupWindow popupWindow, String patentNo,
                                              String id, String type, final ResponseCallback callback) {
        OkGo.<DataResult>post(Constant.CONSUMER_ENTERPRISE_DELPATENTNO)
                .tag(activity)
                .params("token", String.valueOf(PreferencesUtils.get("token", "")))
                .params("id", id)
                .params("type", type)
                .params("patentNos", patentNo)
                .execute(new DialogCallback<DataResult>(activity) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        dismiss(popupWindow);
                        if (result.isSucc()) {
                            ToastUtil.shortToast("取消成功");
                            callback.onSuccess(result);
                        } else {
                            callback.onError(result);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        dismiss(popupWindow);
                        ToastUtil.shortToast(getErrorMsg("取消失败", result));
                        callback.onError(result);
                    }
                });
    }

    /**
     * Has the server export the annual-fee data of patentNo and opens the file it made in the
     * browser.
     */
    public void downloadPatentFee(final Activity activity, String patentNo) {
        OkGo.<DataResult>post(Constant.EXPORT_PATENT)
                .tag(activity)
                .params("token", String.valueOf(PreferencesUtils.get("token", "")))
                .params("patentNo", patentNo)
                .execute(new DialogCallback<DataResult>(activity) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        if (result.isSucc() && result.getData() != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.IMAGE_URL + result.getData()));
                            activity.startActivity(intent);
                        } else {
                            ToastUtil.shortToast(getErrorMsg("下载失败", result));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        ToastUtil.shortToast(getErrorMsg("下载失败", result));
                    }
                });
    }

    private static void dismiss(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
