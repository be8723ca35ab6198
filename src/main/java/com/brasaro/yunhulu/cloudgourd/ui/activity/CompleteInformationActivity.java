/*
 * Shows three text boxes for full name, company and address. On submit it sends their trimmed
 * contents, with the stored login token, to VipNetWork.UpdateVipInfo. The server's message is
 * shown for either outcome. A success closes the screen; a failure keeps it open with the typed
 * values in place.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * Completes a member's information (full name, company, address) with VipNetWork.UpdateVipInfo;
 * the mine tab asks for it while any of the three is empty.
 */
public class CompleteInformationActivity extends GourdBaseActivity {

    private EditText etFullName;
    private EditText etCompany;
    private EditText etAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_information);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        showBackBtn();
        setTitle("完善信息");
        etFullName = findViewById(R.id.et_full_name);
        etCompany = findViewById(R.id.et_company);
        etAddress = findViewById(R.id.et_address);
        // Only the submit view is wired. The three boxes are read when the tap happens and are not
        // cached, so the latest edits are always sent.
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Nothing is checked on the device: a blank box goes out as an empty string after
            // trimming, and only the server's reply decides between finishing and staying.
            VipNetWork.UpdateVipInfo(this, StringUtils.toString(PreferencesUtils.get("token", "")),
                    etFullName.getText().toString().trim(), etCompany.getText().toString().trim(),
                    etAddress.getText().toString().trim(), new SuccessCallBack<BaseRequestBean>() {
                        @Override
                        public void onSuccess(BaseRequestBean baseRequestBean) {
                            showToast(baseRequestBean.getMsg());
                            finish();
                        }

                        @Override
                        public void onFailure(RespondBean respondBean) {
                            // The failure path does not clear the boxes, so the user can correct
                            // them and submit again.
                            showToast(respondBean.getMsg());
                        }
                    });
        }
    }
}
