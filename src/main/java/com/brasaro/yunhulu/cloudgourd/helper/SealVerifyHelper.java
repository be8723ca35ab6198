/*
 * Popup that asks for a seal password and hands the entered text to a listener. initView watches
 * the password field and switches the submit button's background from gray while empty to blue
 * once it has text. A click on submit checks that the text is non-empty, calls the listener if one
 * is set, then dismisses; the close icon only dismisses. If no listener is set when submit is
 * tapped, the password is dropped.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.listener.NoSpaceTextWatcher;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * 用章二验
 */
public class SealVerifyHelper extends BasePopHelper {
    @BindView(R.id.et_seal_password)
    EditText etPwd;
    @BindView(R.id.tv_confirm_submit)
    TextView tvSubmit;

    /**
     * Optional callback that may stay null, in which case submit only closes the popup.
     */
    private OnConfirmResultListener onConfirmResultListener;

    public SealVerifyHelper(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_seal;
    }

    @Override
    protected void initView(View contentView) {
        // On each change the text is written back and the cursor placed at the change's start
        // offset. The button background then follows the length: zero characters gives gray, one
        // or more gives blue.
        etPwd.addTextChangedListener(new NoSpaceTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                etPwd.setText(s);
                etPwd.setSelection(start);
                tvSubmit.setBackground(activity.getResources().getDrawable(s.length() < 1 ? R.drawable.round_border_bg_gray_square : R.drawable.round_border_bg_blue_square));
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissPop();
                break;
            case R.id.tv_confirm_submit:
                submit();
                break;
        }
    }

    /**
     * Empty input shows the password prompt toast and keeps the popup open. Whitespace is not
     * trimmed in this method before the check.
     */
    private void submit() {
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.shortToast(activity.getString(R.string.pls_enter_pass_word));
            return;
        }
        if (onConfirmResultListener != null) {
            onConfirmResultListener.onResult(pwd);
        }
        dismissPop();
    }

    @Override
    public void showPop() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            PopupWindowUtils.showPopupWindowCenter(contentView, popupWindow, activity);
        }
    }

    public void setOnConfirmResultListener(OnConfirmResultListener onConfirmResultListener) {
        this.onConfirmResultListener = onConfirmResultListener;
    }

    public interface OnConfirmResultListener {
        void onResult(String result);
    }
}
