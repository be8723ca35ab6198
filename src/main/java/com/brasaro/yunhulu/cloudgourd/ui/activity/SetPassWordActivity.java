/*
 * Checks a new password typed twice, hashes both entries and sends them with the stored token and
 * the trimmed invite code. The "Tag" extra then decides where the screen goes next. onCreate wires
 * the submit button to onClick. onClick runs the checks in a fixed order and calls setPassWord
 * only when all of them pass. The callback of setPassWord then chooses the next screen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.network.LoginNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * Sets a password for a logged-in account that has none (LoginNetWork.SetPassWord), with an
 * optional invite code. The "Tag" extra tells where the user came from: "1" right after an SMS
 * login (then on to the main screen), "2" from the system settings (then back).
 */
public class SetPassWordActivity extends GourdBaseActivity {

    private EditText etPassWord;
    private EditText etConfirmPassWord;
    private EditText etInviteCode;
    /**
     * Read once in onCreate and used only in the success callback to choose between MainActivity
     * and a plain finish.
     */
    private String tag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass_word);
        setTitle("设置密码");
        showBackBtn();
        tag = getIntent().getStringExtra("Tag");
        etPassWord = findViewById(R.id.et_pass_word);
        etConfirmPassWord = findViewById(R.id.et_confirm_pass_word);
        etInviteCode = findViewById(R.id.et_invite_code);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        // The activity itself is the click listener, so onClick has to filter by view id.
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.tv_submit) {
            return;
        }
        String password = etPassWord.getText().toString();
        String rePassword = etConfirmPassWord.getText().toString();
        // The first failing check shows its toast and stops, in this order: empty password, empty
        // confirmation, mismatch, length. For example, "abc" typed twice passes the first three
        // checks and stops at the length check, because its length is 3.
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.pls_enter_pass_word));
        } else if (TextUtils.isEmpty(rePassword)) {
            showToast(getString(R.string.pls_confirm_pass_word_again));
        } else if (!password.equals(rePassword)) {
            showToast(getString(R.string.pass_word_different));
        } else if (password.length() < 4 || password.length() > 20) {
            showToast("密码长度必须大于4位且小于20位");
        } else {
            setPassWord(password, rePassword);
        }
    }

    private void setPassWord(String password, String rePassword) {
        // Reads the stored "token" preference, with "" as the default.
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        // Both entries are hashed with MD5Utils before sending. They are equal at this point, so
        // the two hashes match. The invite code is trimmed and may be empty.
        LoginNetWork.SetPassWord(this, token, MD5Utils.getMd5Value(password), MD5Utils.getMd5Value(rePassword),
                etInviteCode.getText().toString().trim(), new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean response) {
                        showToast(getErrorMsg("设置密码成功", response));
                        // Only tag "1" starts MainActivity. Any other value, null included, just
                        // finishes back to the previous screen.
                        if ("1".equals(tag)) {
                            Intent intent = new Intent(getApplication(), MainActivity.class);
                            // With CLEAR_TOP, if MainActivity is already in the task, the
                            // activities above it are removed and it comes to the front.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.in_left, R.anim.out_right);
                        }
                        // Runs after every successful request, whatever the tag, closing this
                        // screen.
                        finish();
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        // On failure the screen stays open with its input intact, so the user can
                        // submit again.
                        showToast(getErrorMsg(getString(R.string.request_error), respondBean));
                    }
                });
    }
}
