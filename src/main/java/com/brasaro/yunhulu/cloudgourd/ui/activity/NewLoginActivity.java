/*
 * The activity is the LoginContract view for NewLoginPresenter. It checks the input locally, hands
 * phone and password to presenter.login, and learns the outcome through showMessage or
 * loginSuccess. Its views are bound by ButterKnife in onCreate, so initView, which uses them, must
 * come after bind. Clicks from all five clickable views go through one onClick switch.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.PhoneFormatCheckUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.CallPhoneHelper;
import com.brasaro.yunhulu.cloudgourd.helper.UserPolicy;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.LoginContract;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.NewLoginPresenter;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

/**
 * Login with phone number and password (NewLoginPresenter); links to registering a new account
 * and to recovering a forgotten password.
 */
public class NewLoginActivity extends GourdBaseActivity implements LoginContract.View {

    /**
     * These view fields are package-private, so a binding class in the same package can assign
     * them, as NewMallPatentSellDetailActivity_ViewBinding does for its own activity.
     */
    ImageView ivBack;
    EditText etPhoneNumber;
    EditText etPassWord;
    TextView tvRegisterNewAccount;
    TextView tvForgetPassWord;
    TextView tvLogin;
    CheckBox cbCheck;
    TextView tvUserServiceAgreement;
    AlphaTextView atvLoginCall;

    private NewLoginPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        setStatusBarColor(getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        // The presenter is given this activity as its LoginContract view, through which it reports
        // back.
        presenter = new NewLoginPresenter(this);
        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        tvRegisterNewAccount.setOnClickListener(this);
        tvForgetPassWord.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        atvLoginCall.setOnClickListener(this);
        UserPolicy.setUserWithPrivatePolicy(this, tvUserServiceAgreement, getResources().getString(R.string.user_service_agreement));
        StringChangeColorUtils changeColor = new StringChangeColorUtils(this, "如登录有问题，请拨打400-000-0000咨询", "请拨打400-000-0000咨询", R.color.blue_bg);
        atvLoginCall.setText(changeColor.fillColor().getResult());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register_new_account:
                ActivityUtils.launchActivity(this, NewRegisterActivity.class, true);
                break;
            case R.id.tv_forget_pass_word:
                // The forgotten-password path reuses ModifyPasswordActivity with EXTRA_FORGET set
                // to 1.
                ActivityUtils.launchActivity(this, ModifyPasswordActivity.class, true, ModifyPasswordActivity.EXTRA_FORGET, 1);
                break;
            case R.id.tv_login:
                String phone = etPhoneNumber.getText().toString();
                String password = etPassWord.getText().toString();
                // The checks run in order and stop at the first failure, showing a single toast:
                // empty phone, malformed phone, empty password, then the unticked agreement box.
                // Only when all pass is the presenter called. Example: a valid phone with an empty
                // password shows only the password message, whether or not the box is ticked.
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.pls_enter_phone_number));
                } else if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                    showToast(getString(R.string.wrong_phone_number));
                } else if (TextUtils.isEmpty(password)) {
                    showToast(getString(R.string.pls_enter_pass_word));
                } else if (!cbCheck.isChecked()) {
                    showToast("请先仔细阅读并同意" + getResources().getString(R.string.user_service_agreement));
                } else {
                    presenter.login(this, phone, password);
                }
                break;
            case R.id.atv_login_call:
                // Dials the same number shown in the help line set up in initView.
                CallPhoneHelper.callPhoneSystem(this, "400-000-0000");
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter go through ToastUtil, while input errors use the base
        // class's showToast.
        ToastUtil.shortToast(message);
    }

    @Override
    public void loginSuccess() {
        // The global relogin flag is cleared before MainActivity opens with
        // FLAG_ACTIVITY_CLEAR_TOP. Finishing afterwards removes the login screen, so back does not
        // return to it.
        Constant.NEED_RELOGIN = false;
        ActivityUtils.launchActivity(this, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP,
                R.anim.in_left, R.anim.out_right);
        finish();
    }
}
