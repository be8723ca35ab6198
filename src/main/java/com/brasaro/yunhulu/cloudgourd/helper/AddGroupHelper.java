/*
 * Builds a bottom popup form for creating a patent management group, checks its two required
 * fields and submits them to the server. The constructor inflates the layout and wires three
 * controls: the description link, the title (which closes the popup) and the confirm button.
 * show() then displays the popup. Confirm calls addVipGroup, whose callback dismisses the popup on
 * both outcomes; on success it also opens ManageReleaseSuccessActivity and then notifies
 * OnAddSuccessListener. The title, action and visibility setters may be called after construction,
 * because the link reads the fields only when clicked.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorBigUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ManageIntroducePatentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ManageReleaseSuccessActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 创建自己的分组
 */

public class AddGroupHelper {

    private PopupWindow mVipPopupWindow;
    private Activity activity;
    private View contentView;
    /**
     * Default title and action text sent to ManageIntroducePatentActivity; setTargetTitle and
     * setAction replace them.
     */
    private String targetTitle = "专利管理介绍";
    private String action = "立即创建管理分组";
    private AlphaTextView atvDesc;
    private OnAddSuccessListener onAddSuccessListener;

    public AddGroupHelper(final Activity activity) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_vip_group, null);
        mVipPopupWindow = new PopupWindow(contentView);

        TextView tvGroupName = (TextView) contentView.findViewById(R.id.tv_group_name);
        TextView tvApplicant = (TextView) contentView.findViewById(R.id.tv_applicant);

        // Prefixes the two required labels with a red asterisk, matching the two fields the
        // confirm handler insists on.
        tvGroupName.setText(StringChangeColorBigUtils.ChangeColorStart(activity, "*", "分组名称：", R.color.red_text));
        tvApplicant.setText(StringChangeColorBigUtils.ChangeColorStart(activity, "*", "申请人：", R.color.red_text));


        final EditText etGroupName = (EditText) contentView.findViewById(R.id.et_group_name);
        final EditText etApplicant = (EditText) contentView.findViewById(R.id.et_applicant);
        final EditText etInventor = (EditText) contentView.findViewById(R.id.et_inventor);
        final EditText etAgency = (EditText) contentView.findViewById(R.id.et_agency);
        final EditText etAddress = (EditText) contentView.findViewById(R.id.et_address);
        final EditText etOther = (EditText) contentView.findViewById(R.id.et_other);
        atvDesc = (AlphaTextView) contentView.findViewById(R.id.atv_manage_desc);
        atvDesc.setVisibility(View.VISIBLE);
        atvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads targetTitle and action at click time, so values set through the setters
                // after construction are the ones sent under the keys title and action.
                Bundle bundle = new Bundle();
                bundle.putString("title", targetTitle);
                bundle.putString("action", action);
                ActivityUtils.launchActivity(activity, ManageIntroducePatentActivity.class, bundle);
            }
        });

        contentView.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVipPopupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the group name and applicant are required; inventor, agency, address and
                // other may be empty strings and are sent as they are.
                if (TextUtils.isEmpty(etGroupName.getText().toString()) || TextUtils.isEmpty(etApplicant.getText().toString())) {
                    ToastUtil.shortToast("请完善信息");
                } else {
                    // The popup stays open while the request runs; it is dismissed only in the
                    // callback.
                    addVipGroup(etGroupName.getText().toString(), etApplicant.getText().toString(),
                            etInventor.getText().toString(), etAgency.getText().toString(),
                            etAddress.getText().toString(), etOther.getText().toString());
                }
            }
        });
    }

    public void setManageDescVisibility(int visibility) {
        atvDesc.setVisibility(visibility);
    }

    public void setTargetTitle(String title) {
        targetTitle = title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    private void addVipGroup(String vipGroupName, String applicantName, String inventorName, String agencyName, String address, String other) {
        // The stored token is read under the key token with an empty default, turned into a String
        // and sent with the six form values.
        VipNetWork.AddVipGroup(activity, StringUtils.toString(PreferencesUtils.get("token", "")),
                vipGroupName, applicantName, inventorName, agencyName, address, other,
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean data) {
                        if (mVipPopupWindow != null) {
                            mVipPopupWindow.dismiss();
                        }
                        // Falls back to a default message when the server returns none.
                        ToastUtil.shortToast(data.getMsg() == null ? "添加成功" : data.getMsg(), Gravity.CENTER);

                        Intent intent = new Intent();
                        intent.setClass(activity, ManageReleaseSuccessActivity.class);
                        activity.startActivity(intent);
                        // Runs after the success activity is started; with no listener set, only
                        // the dismissal, toast and new screen happen.
                        if (onAddSuccessListener != null) {
                            onAddSuccessListener.onAddSuccess();
                        }
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        // A failure also closes the form. The EditTexts keep their text because
                        // the same content view is reused, so showing the popup again allows a
                        // retry.
                        if (mVipPopupWindow != null) {
                            mVipPopupWindow.dismiss();
                        }
                        ToastUtil.shortToast("添加错误", Gravity.CENTER);
                    }
                });
    }

    /**
     * Shows the same popup each time, anchored with Gravity.BOTTOM; nothing resets the form
     * between shows.
     */
    public void show() {
        if (mVipPopupWindow != null) {
            PopupWindowUtils.showPopupWindowMatch(contentView, mVipPopupWindow, activity, Gravity.BOTTOM);
        }
    }

    public void setOnAddSuccessListener(OnAddSuccessListener onAddSuccessListener) {
        this.onAddSuccessListener = onAddSuccessListener;
    }

    public interface OnAddSuccessListener {
        void onAddSuccess();
    }
}
