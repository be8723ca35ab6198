/*
 * Opens one fixed page URL under one fixed title in an AgentWeb view placed in rl_web, using the
 * same layout as WebActivity. No custom WebViewClient is set, so links get AgentWeb's default
 * handling, and nothing is read from the launching intent.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;

public class WebViewActivity extends GourdBaseActivity {
    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;

    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Binding must come after setContentView and before initView, which passes rlWeb to
        // AgentWeb as its parent.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        setTitle("云葫芦VIP会员服务协议");
        showBackBtn();

        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rlWeb, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .createAgentWeb()
                .ready()
                .go("http://join.reports.example/vip/index.html");
    }

    @Override
    public void onClick(View v) {

    }
}
