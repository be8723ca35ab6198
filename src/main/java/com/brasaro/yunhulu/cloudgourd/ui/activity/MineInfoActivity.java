/*
 * Shows the user's profile and lets them rename themselves. onCreate wires the save button and
 * fetches the profile with the stored token. The callback fills the nickname field and a masked
 * phone number. Save sends the trimmed field text as the nickname and closes the screen once the
 * server accepts it.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfoBean;
import com.brasaro.yunhulu.cloudgourd.network.ConsumerInfoNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * The user's profile: shows the nickname and the masked phone number, and saves a changed
 * nickname with ConsumerInfoNetWork.ModifyInfo.
 */
public class MineInfoActivity extends GourdBaseActivity {

    private EditText etNickName;
    private TextView tvPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        showBackBtn();
        setTitle("个人信息");
        etNickName = findViewById(R.id.et_nick_name);
        tvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.tv_save).setOnClickListener(this);
        // The field is empty until this request answers, so tapping save before then sends an
        // empty nickname.
        getMineInfo();
    }

    private void getMineInfo() {
        ConsumerInfoNetWork.ConsumerInfo(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<MineInfoBean>() {
            @Override
            public void onSuccess(MineInfoBean mineInfoBean) {
                // A reply without data leaves both fields as the layout has them.
                if (mineInfoBean.getData() == null) {
                    return;
                }
                etNickName.setText(mineInfoBean.getData().getNickname());
                if (!TextUtils.isEmpty(mineInfoBean.getData().getCellphone())) {
                    // An empty phone number leaves the layout's text; otherwise
                    // PhoneUtils.hideNumber masks it before display.
                    tvPhone.setText(PhoneUtils.hideNumber(mineInfoBean.getData().getCellphone()));
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                showToast(respondBean.getMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            // Sends the field name "nickname" with the trimmed text; an empty value is not checked
            // here. The screen closes only on success. A failure toasts the message and stays
            // open, so the user can retry.
            ConsumerInfoNetWork.ModifyInfo(StringUtils.toString(PreferencesUtils.get("token", "")), "nickname",
                    etNickName.getText().toString().trim(), new SuccessCallBack<BaseRequestBean>() {
                        @Override
                        public void onSuccess(BaseRequestBean baseRequestBean) {
                            showToast(baseRequestBean.getMsg());
                            finish();
                        }

                        @Override
                        public void onFailure(RespondBean respondBean) {
                            showToast(respondBean.getMsg());
                        }
                    });
        }
    }
}
