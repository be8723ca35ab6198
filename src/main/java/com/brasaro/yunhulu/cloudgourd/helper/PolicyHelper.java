/*
 * Shows a centered popup with the privacy notice and reports the user's choice. initView wires
 * both buttons and builds the notice text around the service-agreement string before handing it to
 * UserPolicy. showPop dims the activity window while the popup is up. onClick dismisses the popup
 * and passes true for confirm or false for cancel to the optional listener.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

public class PolicyHelper extends BasePopHelper implements View.OnClickListener {
    /**
     * Package-private so PolicyHelper_ViewBinding can assign it.
     */
    @BindView(R.id.tv_confirm)
    AlphaTextView tvConfirm;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.tv_cancel)
    AlphaTextView tvCancel;
    private OnConfirmClickListener onConfirmClickListener;

    public PolicyHelper(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_policy;
    }

    /**
     * The button fields must already be bound when this runs, or setOnClickListener throws.
     */
    @Override
    protected void initView(View view) {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        String service_string = "尊敬的用户您好，欢迎使用专利宝APP！\n" +
                "请注意，在您使用本软件的过程中，我们会按照" +
                activity.getResources().getString(R.string.user_service_agreement) +
                "收集和使用您的个人信息，请充分阅读并理解：\n" +
                "1、为更好的为您服务，我们会收集、使用必要的信息；\n" +
                "2、为了更方便描述您的需求，在联系客服时，我们会申请录音、图片、SDCard读写等权限；\n" +
                "3、我们尊重您的选择权，您可以访问、更正、删除您的的个人信息并管理您的授权，我们为您提供了在线客服、座机接待等充分的联系方式；";

        UserPolicy.setUserWithPrivatePolicy(activity, tvPolicy, service_string);
    }

    @Override
    public void showPop() {
        // Does nothing when the activity is gone or finishing, the popup was never created, or it
        // is already showing.
        if (activity == null || activity.isFinishing()) return;
        if (popupWindow == null) return;
        if (popupWindow.isShowing()) return;

        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is neither focusable nor outside-touchable, so taps outside it do not dismiss
        // it.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);

        // The same attributes object is dimmed to 0.5 here and set back to 1 in the dismiss
        // listener, so every way of closing the popup undoes the dimming.
        final WindowManager.LayoutParams wlBackground = activity.getWindow().getAttributes();
        wlBackground.alpha = 0.5f;
        activity.getWindow().setAttributes(wlBackground);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                wlBackground.alpha = 1f;
                activity.getWindow().setAttributes(wlBackground);
            }
        });

        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.anim_popup_bottombar);
        // 弹跳位置
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss first and then report; without a listener the popup just closes.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissPop();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(false);
                }
                break;
            case R.id.tv_confirm:
                dismissPop();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(true);
                }
                break;
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(boolean result);
    }
}
