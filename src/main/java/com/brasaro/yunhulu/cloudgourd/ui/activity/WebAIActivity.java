/*
 * Opens a page in an AgentWeb view placed inside rlWeb, with its title and URL taken from the
 * launching intent, and lets the page drive native screens through custom-scheme links. Client
 * intercepts link navigations: a fixed set of scheme URLs is answered natively and marked handled,
 * and every other URL goes to the default handling. The account-removal link goes through
 * checkLogoffRecord, which needs a login, posts the stored token and then either shows a toast or
 * opens LogoffTipActivity. The other links start a native screen from the activity returned by
 * AppUtils.getActivity and then finish that activity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.LogoffRecord;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.EventPresenter;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.AppUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class WebAIActivity extends GourdBaseActivity {

    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        EventPresenter.sendEvent("AI客服", "首页");
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        getIntent().getStringExtra("source");
        // A null or empty title extra gives an empty title rather than null.
        setTitle(TextUtils.isEmpty(title) ? "" : title);
        showBackBtn();
        // Builds the web view into rlWeb with -1 (MATCH_PARENT) for width and height. Client is
        // installed before go(url), so link interception is already active for the first load. The
        // chain ends by returning the view's settings for tuning.
        WebSettings settings = AgentWeb.with(this)
                .setAgentWebParent(rlWeb, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new Client())
                .createAgentWeb()
                .ready()
                .go(url)
                .getWebCreator()
                .getWebView()
                .getSettings();
        // Scripts and DOM storage are switched on; pages that rely on either do not work without
        // these two calls.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // Compatibility mode lets an HTTPS page load some HTTP subresources; the method and
        // constant exist only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //this will enable the compatibility Mixed Content mode
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Both shouldOverrideUrlLoading overloads carry the same URL list so that older and newer
     * WebView callbacks behave alike; a new link has to be added to both.
     */
    class Client extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if ("removeaccount://removeaccount".equals(url)) {
                checkLogoffRecord();
                // Returning true keeps the WebView from trying to load the custom scheme itself.
                return true;
            }
            if ("openeasemob://openeasemob".equals(url.toLowerCase())) {
                KFHelper.startKF(AppUtils.getActivity(), R.string.home_page);
                AppUtils.getActivity().finish();
                return true;
            }
            if ("yunhulu://search_patent_fee".equals(url.toLowerCase())) {
                Bundle bundle = new Bundle();
                // 标记启动方来源
                bundle.putString("source", "searchPatentFee");
                ActivityUtils.launchActivity(AppUtils.getActivity(), SearchEntranceActivity.class, true, bundle);
                AppUtils.getActivity().finish();
                return true;
            }
            if ("yunhulu://fee_order".equals(url.toLowerCase())) {
                ActivityUtils.launchActivity(AppUtils.getActivity(), AnnualFeePayRecordActivity.class, true);
                AppUtils.getActivity().finish();
                return true;
            }
            if ("yunhulu://main_order".equals(url.toLowerCase())) {
                ActivityUtils.launchActivity(AppUtils.getActivity(), MyOrderListActivity.class, true);
                AppUtils.getActivity().finish();
                return true;
            }
            // Any URL not in the list is left to the AgentWeb WebViewClient's own handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // WebResourceRequest.getUrl exists only from Lollipop; on older versions every request
            // goes straight to the default handling below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                if ("removeaccount://removeaccount".equals(url)) {
                    checkLogoffRecord();
                    return true;
                }
                if ("openeasemob://openeasemob".equals(url.toLowerCase())) {
                    KFHelper.startKF(AppUtils.getActivity(), R.string.home_page);
                    AppUtils.getActivity().finish();
                    return true;
                }
                if ("yunhulu://search_patent_fee".equals(url.toLowerCase())) {
                    Bundle bundle = new Bundle();
                    // 标记启动方来源
                    bundle.putString("source", "searchPatentFee");
                    ActivityUtils.launchActivity(AppUtils.getActivity(), SearchEntranceActivity.class, true, bundle);
                    AppUtils.getActivity().finish();
                    return true;
                }
                if ("yunhulu://fee_order".equals(url.toLowerCase())) {
                    ActivityUtils.launchActivity(AppUtils.getActivity(), AnnualFeePayRecordActivity.class, true);
                    AppUtils.getActivity().finish();
                    return true;
                }
                if ("yunhulu://main_order".equals(url.toLowerCase())) {
                    ActivityUtils.launchActivity(AppUtils.getActivity(), MyOrderListActivity.class, true);
                    AppUtils.getActivity().finish();
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    private void checkLogoffRecord() {
        // When the user is not logged in, nothing is requested and the link has no further effect
        // here.
        if (!LoginHelper.checkLogin(this)) {
            return;
        }
        // String.valueOf turns whatever is stored under token into text, giving an empty string
        // when nothing is stored.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // The token is sent as a request parameter to fetch the latest account-cancellation
        // record.
        PostRequest<DataResult<LogoffRecord>> request = OkGo.<DataResult<LogoffRecord>>post("https://api.service.example/consumer/cancellation/getLastInfo")
                .params("token", token);
        request.execute(new JsonCallback<DataResult<LogoffRecord>>() {
            @Override
            protected void onRequestSuccess(DataResult<LogoffRecord> t) {
                // Status 0 counts as an application already in progress, so the toast says one was
                // submitted and must not be sent again. Any other status, a result failing the
                // not-null check, or a request error all open the logoff screen.
                if (DataResultHelper.checkDataResultNotNull(t)) {
                    if (t.getData().getStatus() == 0) {
                        WebAIActivity.this.showToast("您已提交申请，请勿重复提交");
                    } else {
                        WebAIActivity.this.logoff();
                    }
                } else {
                    WebAIActivity.this.logoff();
                }
            }

            @Override
            protected void onRequestError(DataResult<LogoffRecord> t) {
                super.onRequestError(t);
                // A failed lookup does not block the user; they still reach the logoff screen.
                WebAIActivity.this.logoff();
            }
        });
    }

    /**
     * Opens LogoffTipActivity from this activity; every outcome of checkLogoffRecord except a
     * pending application ends here.
     */
    private void logoff() {
        ActivityUtils.launchActivity(this, LogoffTipActivity.class, true);
    }
}
