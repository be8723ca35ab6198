/*
 * Reads the patent's number, title and claim source from the intent once and shows the first two.
 * A tap on the claim button posts all three, with the stored login token, to
 * Constant.AddClaimRecord. The button is disabled while the request runs and is turned back on for
 * either reply. A success closes the screen; a failure leaves it open for another try with the
 * same data.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.network.NetworkUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.HashMap;

/**
 * Claims a patent for the user: shows the patent the caller passed ("code" its number, "name" its
 * title, "type" where the claim comes from) and, on 确认认领, records the claim (Constant.AddClaimRecord);
 * the server's message is shown and the screen closes once the claim is recorded.
 */
public class ClaimActivity extends GourdBaseActivity {

    private TextView tvClaim;
    /**
     * These start as empty strings so each field already holds a string before onCreate replaces
     * it with the matching intent extra.
     */
    private String mCode = "";
    private String mType = "";
    private String mName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // The extras are kept in fields because claim() sends them later, when the user taps, not
        // at creation time.
        mCode = StringUtils.toString(getIntent().getStringExtra("code"));
        mType = StringUtils.toString(getIntent().getStringExtra("type"));
        mName = StringUtils.toString(getIntent().getStringExtra("name"));
        setTitle("专利认领");
        showBackBtn();
        ((TextView) findViewById(R.id.tv_name)).setText(TextUtils.isEmpty(mName) ? "-" : mName);
        ((TextView) findViewById(R.id.tv_code)).setText("专利号：" + mCode);
        tvClaim = findViewById(R.id.tv_claim);
        tvClaim.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_claim) {
            claim();
        }
    }

    private void claim() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", StringUtils.toString(PreferencesUtils.get("token", "")));
        params.put("code", mCode);
        params.put("type", mType);
        params.put("name", mName);
        // Disabling first stops a second tap from sending the same claim again while the first
        // request is still in flight.
        tvClaim.setEnabled(false);
        NetworkUtils.POST(this, Constant.AddClaimRecord, params, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                tvClaim.setEnabled(true);
                showToast(bean.getMsg());
                finish();
            }

            @Override
            public void onFailure(RespondBean bean) {
                // On failure the button comes back and the screen stays, so the user can retry.
                // The retry sends the same number, title and source.
                tvClaim.setEnabled(true);
                showToast(bean.getMsg());
            }
        });
    }
}
