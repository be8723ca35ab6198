/*
 * Collects the phone number before SMS login and opens PhoneLoginActivity with it under
 * "PhoneNumber". Spaces are stripped while typing. The login button checks in turn for a non-empty
 * number, the format from PhoneFormatCheckUtils, and the ticked agreement box. The screen also
 * offers password login, one-key login, a hotline call and a close button back to MainActivity. It
 * registers with EventBus in initView and unregisters in onDestroy. A CODE_FINISH_LOGIN event
 * finishes it, and every pause posts CODE_MAIN_0_ITEM.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.utils.PhoneFormatCheckUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.BasePopHelper;
import com.brasaro.yunhulu.cloudgourd.helper.CallPhoneHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.UserPolicy;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneLoginBeforeActivity extends GourdBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.tv_psw_login)
    TextView tvPswLogin;

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_user_service_agreement)
    TextView tvUserServiceAgreement;

    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.atv_login_call)
    AlphaTextView atvLoginCall;
    @BindView(R.id.atv_one_key_login)
    AlphaTextView atvOneKeyLogin;
    /**
     * Created on the first showLogoffTip call and reused after that.
     */
    private LogoffTipPop logoffTipPop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setStatusBarColor(getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        initView();
        initEdit();
    }

    private void initView() {
        ivback.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvPswLogin.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        atvLoginCall.setOnClickListener(this);
        atvOneKeyLogin.setOnClickListener(this);
        // Paired with unRegister in onDestroy, so onEvent receives events only while the screen
        // exists.
        EventBusHelper.register(this);
        UserPolicy.setUserWithPrivatePolicy(this, tvUserServiceAgreement, getResources().getString(R.string.user_service_agreement));
        // Colors the hotline part of the sentence with blue_bg.
        StringChangeColorUtils mChangeColor = new StringChangeColorUtils(this, "如登录有问题，请拨打400-000-0000咨询", "请拨打400-000-0000咨询", R.color.blue_bg);
        atvLoginCall.setText(mChangeColor.fillColor().getResult());
    }

    private void initEdit() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 去掉输入中的空格
                if (s.toString().contains(" ")) {
                    // Example: "138 0013 8000" splits into "138", "0013", "8000" and joins to
                    // "13800138000". setText fires this callback again, and the new text has no
                    // space, so the loop stops. The cursor moves to start, the offset where the
                    // edit began.
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int k = 0; k < str.length; k++) {
                        str1 += str[k];
                    }
                    etPhoneNumber.setText(str1);
                    etPhoneNumber.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the password login and closes this screen.
            case R.id.tv_psw_login:
                ActivityUtils.launchActivity(this, NewLoginActivity.class, true);
                finish();
                break;
            case R.id.tv_login:
                // Only the first failing check shows its toast. The next screen opens only when
                // all three pass.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showToast(getString(R.string.pls_enter_phone_number));
                } else if (!PhoneFormatCheckUtils.isPhoneLegal(etPhoneNumber.getText().toString())) {
                    showToast(getString(R.string.wrong_phone_number));
                } else if (!cbCheck.isChecked()) {
                    showToast("请先仔细阅读并同意" + getResources().getString(R.string.user_service_agreement));
                } else {
                    launchActivity();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                // Returns to an existing MainActivity and clears the activities above it in the
                // task.
                Intent intent = new Intent(getApplication(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;
            case R.id.atv_login_call:
                CallPhoneHelper.callPhoneSystem(PhoneLoginBeforeActivity.this,"400-000-0000");

                break;
            case R.id.atv_one_key_login:

                // LoginHelper runs the one-key login from this activity.
                LoginHelper.oneKeyLogin(this);

                break;
        }
    }

    /**
     * Shows the logoff tip, reusing the same popup instance across calls.
     */
    private void showLogoffTip() {
        if (logoffTipPop == null) {
            logoffTipPop = new LogoffTipPop(this);
        }
        logoffTipPop.showPop();
    }

    /**
     * 显示账号注销提示弹窗
     */
    class LogoffTipPop extends BasePopHelper {

        public LogoffTipPop(Activity activity) {
            super(activity);
        }

        @Override
        protected void initView(View view) {
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPop();
                }
            });
            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming continues to the SMS-code screen with the number currently in the
                    // field, then closes the tip.
                    launchActivity();
                    dismissPop();
                }
            });
        }

        @Override
        public void showPop() {
            // Opens centered, and only when the window exists and isn't already showing.
            if (popupWindow!=null&&!popupWindow.isShowing()){
                PopupWindowUtils.showPopupWindowCenter(contentView,popupWindow,activity);
            }
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.popup_logoff_tip;
        }
    }

    private void launchActivity() {
        Intent intent = new Intent();
        // The number is read from the field at call time and passed as typed, after space removal.
        intent.putExtra("PhoneNumber", etPhoneNumber.getText().toString());
        intent.setClass(PhoneLoginBeforeActivity.this, PhoneLoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when PhoneLoginActivity opens on top of this screen.
        EventBusHelper.post(new Event(Event.CODE_MAIN_0_ITEM));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.getEventCode()) {
            // CODE_FINISH_LOGIN closes this screen. Other codes are ignored.
            case Event.CODE_FINISH_LOGIN:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the destroyed activity no longer receives EventBus events.
        EventBusHelper.unRegister(this);
    }
}
