package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfoBean;
import com.brasaro.yunhulu.cloudgourd.network.ConsumerInfoNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

//签到活动页面
public class SignInActivity extends GourdBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_sign_in)
    RelativeLayout rlSignIn;


    private AgentWeb mAgentWeb;
    /**
     * The stored "token" preference is appended directly after "token=" when the page loads in
     * initView.
     */
    private String mUrl = "http://invite.example/sign/index.html?token=";
    /**
     * Empty until getMineInfo succeeds; a share triggered before then builds the link with empty
     * values.
     */
    private String mInviteCode = "";
    private String mId = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView dereferences ivBack and rlSignIn, so ButterKnife.bind must run before it; the
        // page starts loading before the consumer info request is sent.
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.orange_bg));
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        initView();
        getMineInfo();
    }

    private void getBundle() {
        if (getIntent().getStringExtra("InviteCode") != null) {
            mInviteCode = getIntent().getStringExtra("InviteCode");
        }
        if (getIntent().getStringExtra("Id") != null) {
            mId = getIntent().getStringExtra("Id");
        }
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        // AgentWeb fills rlSignIn with a match-parent web view with the default progress
        // indicator, routes navigation through mWebViewClient and loads the page at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rlSignIn, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(mUrl + StringUtils.toString(PreferencesUtils.get("token", "")));

    }

    private void getMineInfo() {
        ConsumerInfoNetWork.ConsumerInfo(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<MineInfoBean>() {
            @Override
            public void onSuccess(MineInfoBean data) {
                // Each value replaces the current one only when non-empty, so an empty field in
                // the response keeps the previous value; the id is converted with
                // StringUtils.toString before the check.
                if (!TextUtils.isEmpty(data.getData().getInviteCode())) {
                    mInviteCode = data.getData().getInviteCode();
                }
                if (!TextUtils.isEmpty(StringUtils.toString(data.getData().getId()))) {
                    mId = StringUtils.toString(data.getData().getId());
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }

    /**
     * Both overloads apply the same rule: returning true consumes the navigation after opening the
     * share sheet, and returning false lets the web view load the URL itself.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("share://wx")) {
                showShare();
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The version check guards the call to request.getUrl; below Lollipop the decision is
            // left to the superclass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (request.getUrl().toString().contains("share://wx")) {
                    showShare();
                    return true;
                }
                return false;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Unlike SignIn1Activity, the title and text here are fixed strings and the sheet is shown
     * with this activity as context; the link carries mInviteCode and mId as query values.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("专利宝-专利年费查询");
        // titleUrl 跳转链接
        oks.setTitleUrl("http://invite.example/sign/register.html?inviteCode=" + mInviteCode + "&temporaryInviteCode=" + mId + "&title=zlb");
        // text是分享文本
        oks.setText("专利查询,专利申请,专利管理,专利进度,年费免费提醒!邀请注册赢取红包(10元红包/人)!");
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.zhuanlibao));
        //链接
        oks.setUrl("http://invite.example/sign/register.html?inviteCode=" + mInviteCode + "&temporaryInviteCode=" + mId + "&title=zlb");
        //启动分享界面
        oks.show(this);
    }
}
