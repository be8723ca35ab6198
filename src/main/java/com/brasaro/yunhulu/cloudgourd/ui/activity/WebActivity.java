/*
 * Shows a web page in an embedded AgentWeb view and turns custom-scheme links clicked in that page
 * into native screens. The launching intent supplies the title, the page URL and an enterprise
 * name. The name is kept in a field so the share button and the link handler can pass it on. The
 * inner Client intercepts three schemes. The account-removal link runs a login check and a
 * last-record request before opening the log-off tip screen. Trademark and patent links have their
 * query parsed by getParam and are routed by their type parameter to list or detail screens.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.net.Uri;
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

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.LogoffRecord;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatent;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.ShareHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses the activity_web_view layout, whose rl_web container is filled by AgentWeb in initView.
 */
public class WebActivity extends GourdBaseActivity {
    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;
    /**
     * Set once in initView from the intent extra and may be null. It is read later by the share
     * click and by the Arrow branches, which put it into the launched screen's bundle.
     */
    private String enterpriseName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Binding must follow setContentView, since rlWeb is looked up in the inflated layout. It
        // must also come before initView, which hands rlWeb to AgentWeb as its parent.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // All three extras are optional: a missing title becomes an empty title below, and the URL
        // is passed to AgentWeb exactly as received.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        enterpriseName = getIntent().getStringExtra("enterpriseName");
        setTitle(TextUtils.isEmpty(title) ? "" : title);
        showBackBtn();
        // The share icon is made visible and wired up only when the title equals this exact
        // string; for any other title it is left as the layout declares it.
        if ("企业分析报告".equals(title)) {
            ImageView ivShare = findViewById(R.id.iv_share);
            ivShare.setVisibility(View.VISIBLE);
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both ids are read from preferences at click time, with an empty-string
                    // default, so values stored after this screen opened are picked up.
                    String consumerId = String.valueOf(PreferencesUtils.get("consumer_id", ""));
                    String inviteCode = String.valueOf(PreferencesUtils.get("invite_code", ""));
                    // Only the enterprise name is percent-encoded with Uri.encode, since it can
                    // hold spaces or non-ASCII characters; the invite code and consumer id are
                    // appended as stored. The same URL is passed to ShareHelper in both the third
                    // and the fifth argument.
                    String url = "https://join.reports.example/share/report/index.html?name=" + Uri.encode(enterpriseName) + "&inviteCode=" + inviteCode + "&temporaryInviteCode=" + consumerId + "&source=zlb";
                    new ShareHelper(WebActivity.this, "企业分析报告", url, enterpriseName, url).show();
                }
            });
        }
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the web view fills rl_web.
        // The custom Client must be set here or the scheme links below are never intercepted.
        AgentWeb.with(this)
                .setAgentWebParent(rlWeb, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setWebViewClient(new Client())
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * Decides whether to open the log-off tip screen. Nothing happens unless
     * LoginHelper.checkLogin passes; then the last cancellation record is fetched for the stored
     * token. Only a record whose status equals LOG_OFF_STATUS_APPLYING stops the flow with a
     * toast. A missing record, any other status, or a failed request all lead to logoff().
     */
    private void checkLogoffRecord() {
        if (!LoginHelper.checkLogin(this)) {
            return;
        }
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<LogoffRecord>>post("https://api.service.example/consumer/cancellation/getLastInfo")
                .params("token", token)
                .execute(new JsonCallback<DataResult<LogoffRecord>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<LogoffRecord> ret) {
                        // A result that fails the null check is treated the same as a record that
                        // is not pending, so the tip screen opens.
                        if (DataResultHelper.checkDataResultNotNull(ret)) {
                            if (ret.getData().getStatus() == Constant.LOG_OFF_STATUS_APPLYING) {
                                showToast("您已提交申请，请勿重复提交");
                            } else {
                                logoff();
                            }
                        } else {
                            logoff();
                        }
                    }

                    // Errors call the base handler first and then still proceed to logoff(), so a
                    // network or server failure does not keep the user from the tip screen.
                    @Override
                    protected void onRequestError(DataResult<LogoffRecord> ret) {
                        super.onRequestError(ret);
                        logoff();
                    }
                });
    }

    private Map<String, String> getParam(String str) {
        // With no '?' indexOf returns -1, so the whole string, scheme included, is parsed as the
        // query.
        String param = str.substring(str.indexOf("?") + 1);//获取参数
        String[] strs = param.split("&");//获取参数

        Map<String, String> map = new HashMap();
        if (strs != null && strs.length > 0) {
            for (String s : strs) {
                String[] pair = s.split("=", 2);
                map.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
            return map;
        }
        return map;
    }

    private void logoff() {
        ActivityUtils.launchActivity(WebActivity.this, LogoffTipActivity.class, true);
    }

    /**
     * Routes links clicked inside the page. Returning true keeps the WebView from loading the URL
     * itself, which matters because these schemes are not web addresses. The two overloads carry
     * the same routing and must be changed together.
     */
    class Client extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Exact match only: a removal link with any query or trailing slash falls through to
            // the checks below.
            if ("removeaccount://removeaccount".equals(url)) {
                checkLogoffRecord();

                return true;
            }

            Bundle bundle;
            Map<String, String> param;
            String type;
            // Matched anywhere in the URL, not only as a prefix, and tested before the patent
            // scheme, so a URL containing both is treated as a trademark link.
            if (url.indexOf("trademark://trademark") >= 0) {
                param = getParam(url);
                type = param.get("type");
                // Arrow opens the trademark list screen and Details opens one trademark. Any other
                // or missing type is consumed without action by the return below.
                if ("Arrow".equals(type)) {
                    String name = param.get("name");
                    // Traced values: name=effectiveTrademark gives menuType 0, status "1",
                    // riskType "0". name=xzTrademark gives menuType 1, status "", riskType "2". A
                    // missing name gives menuType 1, status "", riskType "0".
                    int menuType = !"effectiveTrademark".equals(name) ? 1 : 0;
                    String status = "effectiveTrademark".equals(name) ? "1" : "";
                    String riskType = "changeTrademark".equals(name) ? "3" :
                            "suggestionOutUsed".equals(name) ? "4" :
                                    "xzTrademark".equals(name) ? "2" :
                                            "sqTrademark".equals(name) ? "1" : "0";
                    bundle = new Bundle();
                    bundle.putInt("menuType", menuType);
                    bundle.putString("status", status);
                    bundle.putString("riskType", riskType);
                    bundle.putString("enterpriseName", enterpriseName);
                    ActivityUtils.launchActivity(WebActivity.this, EnterpriseProfileTrademark.class, true, bundle);
                } else if ("Details".equals(type)) {
                    // Either key may be absent, in which case a null string is put into the
                    // bundle.
                    String trademarkNo = param.get("trademarkNo");
                    String groupType = param.get("groupType");
                    bundle = new Bundle();
                    bundle.putString("trademarkNo", trademarkNo);
                    bundle.putString("groupType", groupType);
                    ActivityUtils.launchActivity(WebActivity.this, TradeMarkDetailActivity.class, true, bundle);
                }

                return true;
            }
            if (url.indexOf("patent://patent") >= 0) {
                param = getParam(url);
                type = param.get("type");
                if ("Arrow".equals(type)) {
                    String name = param.get("name");
                    // Uses the same mapping pattern as the trademark branch. name=annualLatePatent
                    // gives menuType 1, status "", riskType "2", while effectivePatent gives
                    // menuType 0, status "1", riskType "0".
                    int menuType = !"effectivePatent".equals(name) ? 1 : 0;
                    String status = "effectivePatent".equals(name) ? "1" : "";
                    String riskType =
                            "annualPatent".equals(name) ? "1" :
                                    "annualLatePatent".equals(name) ? "2" : "annualQlPatent".equals(name) ? "3" : "0";
                    bundle = new Bundle();
                    bundle.putInt("menuType", menuType);
                    bundle.putString("status", status);
                    bundle.putString("riskType", riskType);
                    bundle.putString("enterpriseName", enterpriseName);
                    ActivityUtils.launchActivity(WebActivity.this, EnterpriseProfilePatent.class, true, bundle);
                } else if ("Details".equals(type)) {
                    String patentNo = param.get("patentNo");
                    // Details needs the full patent record, so the record is fetched by number
                    // first and the detail screen opens only from the response. The request is
                    // tagged with this Client instance.
                    OkGo.<DataResult<QueryPatent>>post(Constant.ShowPantentDetail).tag(this)
                            .params("value", patentNo)
                            .execute(new JsonCallback<DataResult<QueryPatent>>() {
                                @Override
                                protected void onRequestSuccess(DataResult<QueryPatent> result) {
                                    // Only the first entry of a non-empty page is shown; an
                                    // unsuccessful or empty response opens nothing and shows no
                                    // message.
                                    if (result != null && result.isSucc() && result.getData() != null && !result.getData().getPage().isEmpty()) {
                                        QueryPatentInfo patentInfo = result.getData().getPage().get(0);
                                        patentInfo.setMenuType(0);
                                        patentInfo.setTypeCreate("2");
                                        ActivityUtils.launchActivity(WebActivity.this, PatentNewDetailActivity.class, true, "Bean", patentInfo);
                                    }
                                }
                            });
                }
                return true;
            }

            // Any other URL, ordinary web links included, is left to the base client to handle.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();

                if ("removeaccount://removeaccount".equals(url)) {
                    checkLogoffRecord();

                    return true;
                }

                Bundle bundle;
                Map<String, String> param;
                String type;
                if (url.indexOf("trademark://trademark") >= 0) {
                    param = getParam(url);
                    type = param.get("type");
                    if ("Arrow".equals(type)) {
                        String name = param.get("name");
                        int menuType = !"effectiveTrademark".equals(name) ? 1 : 0;
                        String status = "effectiveTrademark".equals(name) ? "1" : "";
                        String riskType = "changeTrademark".equals(name) ? "3" :
                                "suggestionOutUsed".equals(name) ? "4" :
                                        "xzTrademark".equals(name) ? "2" :
                                                "sqTrademark".equals(name) ? "1" : "0";
                        bundle = new Bundle();
                        bundle.putInt("menuType", menuType);
                        bundle.putString("status", status);
                        bundle.putString("riskType", riskType);
                        bundle.putString("enterpriseName", enterpriseName);
                        ActivityUtils.launchActivity(WebActivity.this, EnterpriseProfileTrademark.class, true, bundle);
                    } else if ("Details".equals(type)) {
                        String trademarkNo = param.get("trademarkNo");
                        String groupType = param.get("groupType");
                        bundle = new Bundle();
                        bundle.putString("trademarkNo", trademarkNo);
                        bundle.putString("groupType", groupType);
                        ActivityUtils.launchActivity(WebActivity.this, TradeMarkDetailActivity.class, true, bundle);
                    }

                    return true;
                }
                if (url.indexOf("patent://patent") >= 0) {
                    param = getParam(url);
                    type = param.get("type");
                    if ("Arrow".equals(type)) {
                        String name = param.get("name");
                        int menuType = !"effectivePatent".equals(name) ? 1 : 0;
                        String status = "effectivePatent".equals(name) ? "1" : "";
                        String riskType =
                                "annualPatent".equals(name) ? "1" :
                                        "annualLatePatent".equals(name) ? "2" : "annualQlPatent".equals(name) ? "3" : "0";
                        bundle = new Bundle();
                        bundle.putInt("menuType", menuType);
                        bundle.putString("status", status);
                        bundle.putString("riskType", riskType);
                        bundle.putString("enterpriseName", enterpriseName);
                        ActivityUtils.launchActivity(WebActivity.this, EnterpriseProfilePatent.class, true, bundle);
                    } else if ("Details".equals(type)) {
                        String patentNo = param.get("patentNo");
                        OkGo.<DataResult<QueryPatent>>post(Constant.ShowPantentDetail).tag(this)
                                .params("value", patentNo)
                                .execute(new JsonCallback<DataResult<QueryPatent>>() {
                                    @Override
                                    protected void onRequestSuccess(DataResult<QueryPatent> result) {
                                        if (result != null && result.isSucc() && result.getData() != null && !result.getData().getPage().isEmpty()) {
                                            QueryPatentInfo patentInfo = result.getData().getPage().get(0);
                                            patentInfo.setMenuType(0);
                                            patentInfo.setTypeCreate("2");
                                            ActivityUtils.launchActivity(WebActivity.this, PatentNewDetailActivity.class, true, "Bean", patentInfo);
                                        }
                                    }
                                });
                    }

                    return true;
                }
            }


            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
