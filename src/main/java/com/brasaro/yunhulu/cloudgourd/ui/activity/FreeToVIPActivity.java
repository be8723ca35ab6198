/*
 * Lets the user claim a free membership for a company using a name and a position. initView shows
 * the company name saved under "CompanyName" in preferences. Clicks are routed through onClick.
 * The claim button checks that a company is shown, then posts the token, the "CompanyID"
 * preference and both text fields to Constant.GAIN_FREE_VIP, and closes the screen on success.
 * Tapping the company name opens SearchCompanyListActivity and closes this screen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.helper.UMengHelper;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.framework.utils.ToastUtil;

/**
 * The fields are filled by ButterKnife.bind in onCreate and are null until that call.
 */
public class FreeToVIPActivity extends GourdBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_vip_name)
    EditText mEtVipName;
    @BindView(R.id.et_vip_position)
    EditText mEtVipPosition;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_vip_receive)
    TextView mRvVipReceive;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_tovip);
        setStatusBarColor(getResources().getColor(R.color.black));
        // Binding has to come after setContentView so the ids resolve in the inflated layout, and
        // before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvCompanyName.setOnClickListener(this);
        mRvVipReceive.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        // The company name is read only here, at creation, so a change to the preference shows
        // only when the activity is created again.
        String stringName = (String) PreferencesUtils.get("CompanyName", "");
        if (!TextUtils.isEmpty(stringName)) {
            mTvCompanyName.setText(stringName);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_vip_receive:
                //领取免费会员
                String fullName = mEtVipName.getText().toString();
                String postJob = mEtVipPosition.getText().toString();
                // Only the company name is required; an empty name or position is sent as an empty
                // string.
                if (TextUtils.isEmpty(mTvCompanyName.getText().toString())) {
                    ToastUtil.shortToast("公司名称必填");
                    return;
                }
                // When no company was saved this is "" and is still posted.
                String enterpriseId = (String) PreferencesUtils.get("CompanyID", "");
                // The activity is set as the request tag; the callback runs the success path only
                // for a non-null result.
                OkGo.<DataResult>post(Constant.GAIN_FREE_VIP).tag(this)
                        .params("token", StringUtils.toString(PreferencesUtils.get("token", "")))
                        .params("enterpriseId", enterpriseId)
                        .params("fullName", fullName)
                        .params("postJob", postJob)
                        .execute(new JsonCallback<DataResult>() {
                            @Override
                            protected void onRequestSuccess(DataResult data) {
                                // On success the user sees a toast, an analytics event may be
                                // sent, and the screen closes.
                                if (data != null && data.isSucc()) {
                                    ToastUtil.shortToast("会员领取成功");
                                    // The event is sent only when a phone number is stored under
                                    // "user_phone".
                                    if (!TextUtils.isEmpty((String) PreferencesUtils.get("user_phone", ""))) {
                                        UMengHelper.sendHeadlineKFEvent(2);
                                    }
                                    FreeToVIPActivity.this.finish();
                                } else if (data != null) {
                                    ToastUtil.shortToast(getErrorMsg("领取失败", data));
                                }
                            }
                        });
                break;
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_company_name:
                //跳转选择公司页面
                ActivityUtils.launchActivity(this, SearchCompanyListActivity.class, true);
                // Stores 1 under "VipSourcePage" right after launching the company search, then
                // closes this screen.
                PreferencesUtils.put("VipSourcePage", 1);
                finish();
                break;
        }
    }
}
