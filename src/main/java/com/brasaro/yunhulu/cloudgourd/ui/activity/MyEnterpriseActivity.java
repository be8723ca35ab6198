/*
 * Fetches the claimed enterprises once, with the token stored in preferences, and rebuilds a plain
 * vertical list of name rows inside the response callback. That callback touches only the row
 * container and the empty text. Both are looked up in onCreate before the request is sent, so they
 * are set by the time any answer arrives.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.ClaimedBean;
import com.brasaro.yunhulu.cloudgourd.network.PatentManageNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

/**
 * The enterprises the user has claimed, one name a row, from PatentManageNetWork.EnterpriseList;
 * an empty list shows the empty text.
 */
public class MyEnterpriseActivity extends GourdBaseActivity {

    private LinearLayout llEnterprise;
    private TextView tvNull;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_enterprise);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        showBackBtn();
        setTitle("我的企业");
        llEnterprise = findViewById(R.id.ll_enterprise);
        tvNull = findViewById(R.id.tv_null);
        getEnterpriseList();
    }

    private void getEnterpriseList() {
        PatentManageNetWork.EnterpriseList(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<ClaimedBean>() {
            @Override
            public void onSuccess(ClaimedBean claimedBean) {
                // Clearing comes first, so a second delivery replaces the rows instead of
                // appending duplicates. It also runs before the empty check, so an empty answer
                // leaves no stale names behind.
                llEnterprise.removeAllViews();
                List<ClaimedBean.DataBean> list = claimedBean.getData();
                // A null list and an empty list are handled alike: the empty text shows and the
                // container stays empty.
                if (list == null || list.isEmpty()) {
                    tvNull.setVisibility(View.VISIBLE);
                    return;
                }
                tvNull.setVisibility(View.GONE);
                for (ClaimedBean.DataBean bean : list) {
                    // Each name becomes a new TextView with 30 pixels of padding on every side;
                    // setPadding takes pixels, so the spacing varies with screen density.
                    TextView tvName = new TextView(MyEnterpriseActivity.this);
                    tvName.setText(bean.getEnterpriseName());
                    tvName.setPadding(30, 30, 30, 30);
                    llEnterprise.addView(tvName);
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                // A failed request only shows the empty text; any rows already in the container
                // stay where they are.
                tvNull.setVisibility(View.VISIBLE);
            }
        });
    }
}
