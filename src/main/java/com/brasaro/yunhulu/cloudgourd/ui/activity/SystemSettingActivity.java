/*
 * Runs the system settings screen. Once the views are bound, onCreate starts separate asynchronous
 * requests: whether the user has a password, the dictionary of switch definitions, the filing text
 * and link, and the latest account-cancellation record. The switch list needs two requests in a
 * row: the dictionary response is passed to getSystemInfo, whose per-user values become
 * BaseFilterBean rows shown by SwitchAdapter, and toggling a row sends that row's value to the
 * open or close endpoint. mHasPassword, beianUrl and the cancellation label are written by
 * callbacks and read later by onClick, so a tap made before a response arrives sees their starting
 * values.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.ChatClient;
import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.CleanMessageUtil;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.view.viewHolder.OnSwitchClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.SwitchAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseFilterBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.DictValueBean;
import com.brasaro.yunhulu.cloudgourd.bean.LogoffRecord;
import com.brasaro.yunhulu.cloudgourd.bean.MyServiceBean;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.UserPolicy;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.AppUpdatePresenter;
import com.brasaro.yunhulu.cloudgourd.network.DemandNetWork;
import com.brasaro.yunhulu.cloudgourd.network.DictValueNetWork;
import com.brasaro.yunhulu.cloudgourd.network.LoginNetWork;
import com.brasaro.yunhulu.cloudgourd.network.SystemNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.GlideUtils;
import com.brasaro.yunhulu.cloudgourd.utils.ParameterUtil;
import com.brasaro.yunhulu.framework.utils.AppUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * GourdBaseActivity must supply the View.OnClickListener contract, since initView passes this to
 * setOnClickListener and onClick is an override.
 */
public class SystemSettingActivity extends GourdBaseActivity {

    @BindView(R.id.rl_modify_password)//修改密码
            RelativeLayout rlModifyPassword;
    @BindView(R.id.rl_clear_caching)//清空缓存
            RelativeLayout rlClearCaching;
    @BindView(R.id.tv_safety_exit)//安全退出
    TextView tvSafetyExit;
    @BindView(R.id.tv_cache) // 当前缓存
    TextView tvCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;//当前版本号
    @BindView(R.id.rl_version)//检查版本
            RelativeLayout rlVersion;
    @BindView(R.id.tv_modify_password)//修改密码 更改文字
            TextView tvModifyPassword;
    @BindView(R.id.rv_switch)//开关
    RecyclerView rvSwitch;
    @BindView(R.id.rl_policy)
    RelativeLayout rlPolicy;//隐私政策
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;//用户协议
    @BindView(R.id.rl_log_off)
    RelativeLayout rlLogoff;//申请注销
    @BindView(R.id.tv_off_status)
    TextView tvOffStatus;//注销申请提交状态 申请中/申请失败
    @BindView(R.id.tv_beian)
    TextView tvBeian;//备案信息
    @BindView(R.id.tv_grxxsj)
    TextView tvGrxxsj;//个人信息收集清单
    @BindView(R.id.tv_dsfhzqd)
    TextView tvDsfhzqd;//第三方合作清单

    /**
     * Created anew each time getSystemInfo succeeds; it stays null until then.
     */
    private SwitchAdapter mAdapter;
    private List<MyServiceBean> mMyServiceBeanList = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * Starts true, so until hasPassWord's reply arrives, a tap on the password row opens the
     * modify screen.
     */
    private boolean mHasPassword = true;
    /**
     * Dictionary entries for the switches; their ids are the keys looked up in the system-info
     * map.
     */
    private List<DictValueBean.DataBean> mList = new ArrayList<>();
    /**
     * One row per dictionary entry that has a value; the adapter is given this list, so the
     * position in the click callback indexes into it.
     */
    private List<BaseFilterBean> mSystemInfoList = new ArrayList<>();
    /**
     * Stays null until getBeiAn succeeds with exif data; while it is null, tapping the filing text
     * does nothing.
     */
    private String beianUrl;

    /**
     * ButterKnife.bind must come after setContentView and before initView, because initView uses
     * the bound fields. The four requests after it are independent and can finish in any order.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        initView();
        hasPassWord();
        getDictValue();
        getBeiAn();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends every control's taps to onClick and fills the version and cache-size labels. It sets
     * up the switch list's layout only, because its adapter comes later from initSystemList, and
     * then starts the cancellation-record check.
     */
    private void initView() {
        showBackBtn();
        setTitle(getString(R.string.system_setting));
        rlModifyPassword.setOnClickListener(this);
        rlClearCaching.setOnClickListener(this);
        tvSafetyExit.setOnClickListener(this);
        tvVersion.setText(AppUtils.getVersionName(this));
        rlVersion.setOnClickListener(this);
        rlPolicy.setOnClickListener(this);
        rlUser.setOnClickListener(this);
        rlLogoff.setOnClickListener(this);
        tvBeian.setOnClickListener(this);
        tvGrxxsj.setOnClickListener(this);
        tvDsfhzqd.setOnClickListener(this);
        // If measuring the cache fails, only the label stays unset; the rest of setup still runs.
        try {
            tvCache.setText(CleanMessageUtil.getTotalCacheSize(getApplication()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSwitch.setLayoutManager(linearLayoutManager);
        rvSwitch.addItemDecoration(new DividerItemDecoration(this,
                0, 1, getResources().getColor(R.color.bg_color)));
        checkLogoffRecord();
    }

    /**
     * On success the response list replaces mList and goes straight to getSystemInfo, so the
     * switches appear only after both requests succeed; a failure leaves the list empty and shows
     * no message.
     */
    private void getDictValue() {
        DictValueNetWork.DictValue("072", new SuccessCallBack<DictValueBean>() {
            @Override
            public void onSuccess(DictValueBean respondBean) {
                mList.clear();
                mList = respondBean.getData();
                getSystemInfo(mList);
            }

            @Override
            public void onFailure(RespondBean respondBean) {
            }
        });
    }


    /**
     * Sends the saved token to ask for this user's setting values, turns the response data into a
     * String-keyed map by a Gson round trip, and reads each dictionary entry's value under that
     * entry's id.
     */
    private void getSystemInfo(List<DictValueBean.DataBean> list) {
        SystemNetWork.GetSystemInfo(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean respondBean) {
                Gson gson = new Gson();
                Log.e("Gson", gson.toJson(respondBean.getData()));
                // In a map typed as Object, Gson reads JSON numbers as Double, so a stored 1 comes
                // back as "1.0"; this is why the value is parsed as a float below.
                Map<String, Object> value = gson.fromJson(gson.toJson(respondBean.getData()), new TypeToken<Map<String, Object>>() {
                }.getType());
                mSystemInfoList.clear();
                for (int i = 0; i < list.size(); i++) {
                    //code_value  码值
                    String raw_value = StringUtils.toString(value.get(StringUtils.toString(list.get(i).getId())));
                    // An entry whose value is blank or the text "null" is skipped, so the list can
                    // have fewer rows than the dictionary has entries.
                    if (ParameterUtil.isNullOrBlankTrim(raw_value) || "null".equals(raw_value)) {
                        continue;
                    }
                    // Example: the raw "1.0" parses to 1.0f, and intValue gives 1, which is stored
                    // in the row with the entry's description and id.
                    Float code_value = Float.parseFloat(raw_value);
                    mSystemInfoList.add(new BaseFilterBean(list.get(i).getDescription(), StringUtils.toString(list.get(i).getId()), code_value.intValue()));
                }
                // Runs even when every entry was skipped, which shows an empty list.
                initSystemList();
            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }

    /**
     * Builds a new adapter on every call, replacing any earlier one on the RecyclerView.
     */
    private void initSystemList() {

        mAdapter = new SwitchAdapter(this, mSystemInfoList);

        rvSwitch.setAdapter(mAdapter);
        mAdapter.OnSwitchClickListener(new OnSwitchClickListener() {
            @Override
            public void OnItemClick(boolean isChecked, int position) {
                // When the callback reports a row as unchecked, the open endpoint is called; when
                // it reports checked, the close endpoint is called, each time with that row's
                // value.
                if (!isChecked) {
                    OpenSystemInfo(mSystemInfoList.get(position).getValue());
                } else {
                    CloseSystemInfo(mSystemInfoList.get(position).getValue());
                }

            }
        });
    }

    /**
     * Sends the saved token and one setting id to the open endpoint; both callbacks are empty, so
     * nothing on screen changes when it returns.
     */
    private void OpenSystemInfo(String mID) {
        SystemNetWork.OpenSystemInfo(StringUtils.toString(PreferencesUtils.get("token", "")), mID, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean respondBean) {

            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });

    }

    /**
     * Does the same as OpenSystemInfo for the close endpoint, and also ignores both results.
     */
    private void CloseSystemInfo(String mID) {
        SystemNetWork.CloseSystemInfo(StringUtils.toString(PreferencesUtils.get("token", "")), mID, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean respondBean) {

            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }

    /**
     * A data value of "1" means a password exists and gives the label "修改密码"; any other value
     * gives "设置密码". A failed request leaves mHasPassword true and the layout's label.
     */
    private void hasPassWord() {
        LoginNetWork.HasPassWord(this, StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean respondBean) {
                if (StringUtils.toString(respondBean.getData()).equals("1")) {
                    mHasPassword = true;
                    tvModifyPassword.setText("修改密码");
                } else {
                    mHasPassword = false;
                    tvModifyPassword.setText("设置密码");
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }

    /**
     * Whatever was tapped, a logged-out user is sent to the login screen instead.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (!LoginHelper.isLogin()) {
            LoginHelper.launchLoginActivity(this);
            return;
        }
        if (id == R.id.rl_modify_password) {
            // With a password the row opens ModifyPasswordActivity; without one it opens
            // SetPassWordActivity with Tag "2" and the opposite slide animation.
            if (mHasPassword) {
                Intent intent = new Intent();
                intent.setClass(this, ModifyPasswordActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            } else {
                Intent intent = new Intent(getApplication(), SetPassWordActivity.class);
                intent.putExtra("Tag", "2");
                startActivity(intent);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
            }
        } else if (id == R.id.rl_clear_caching) {
            // Clears the caches, then measures again so the label shows what is left; the image
            // cache is cleared last through GlideUtils.
            CleanMessageUtil.clearAllCache(getApplication());
            try {
                tvCache.setText(CleanMessageUtil.getTotalCacheSize(getApplication()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            showToast(getString(R.string.clear_caching_success));
            GlideUtils.clearCache(this);
        } else if (id == R.id.tv_safety_exit) {
            // Local login data is cleared first. The chat client is logged out only if it had
            // logged in before, and nothing waits for that result.
            LoginHelper.cleanNewLoginData();
            //退出环信
            if (ChatClient.getInstance().isLoggedInBefore()) {
                ChatClient.getInstance().logout(true, new com.hyphenate.helpdesk.callback.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
            }

            // The logout event is posted before the event for the main screen's first tab, and the
            // activity then finishes at once.
            EventBusHelper.post(new Event(Event.CODE_LOGOUT));
            EventBusHelper.post(new Event(Event.CODE_MAIN_0_ITEM));
            finish();
        } else if (id == R.id.rl_version) {
            // Shows the fixed up-to-date message, then passes the check to a new
            // AppUpdatePresenter.
            ToastUtil.shortToast("已经为最新版本");
            appUpDate();
        } else if (id == R.id.rl_policy) {
            UserPolicy.launchPrivatePolicy(this);
        } else if (id == R.id.rl_user) {
            UserPolicy.launchUserPolicy(this);
        } else if (id == R.id.rl_log_off) {
            // This guard against a repeat application reads the label text that checkLogoffRecord
            // set: "申请中" blocks it, and any other text, "申请失败" included, opens LogoffTipActivity.
            if ("申请中".equals(tvOffStatus.getText().toString())) {
                showToast("您已提交申请，请勿重复提交");
            } else {
                ActivityUtils.launchActivity(this, LogoffTipActivity.class, true);
            }
        } else if (id == R.id.tv_beian) {
            // 备案链接尚未加载时不跳转
            if (beianUrl != null) {
                // Opens the link in whatever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse(beianUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else if (id == R.id.tv_grxxsj) {
            // Only a title is passed; PersonCollectActivity gets no url extra.
            Bundle bundle = new Bundle();
            bundle.putString("title", "个人信息收集清单");
            ActivityUtils.launchActivity(this, PersonCollectActivity.class, true, bundle);
        } else if (id == R.id.tv_dsfhzqd) {
            // WebActivity gets both the title and the fixed page address through the bundle.
            Bundle bundle = new Bundle();
            bundle.putString("title", "第三方合作清单");
            bundle.putString("url", "https://www.app.example/privacypolicy/thirdPartySDK_new.html");
            ActivityUtils.launchActivity(this, WebActivity.class, true, bundle);
        }
    }

    /**
     * 检测appupdate
     */
    private void appUpDate() {
        new AppUpdatePresenter().update(this);

    }

    /**
     * Posts the saved token to the cancellation endpoint. The label is shown only for the applying
     * or refused status; any other status, an empty result or a request error hides it.
     */
    private void checkLogoffRecord() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));

        OkGo.<DataResult<LogoffRecord>>post("https://api.app.example/consumer/cancellation/getLastInfo")
                .params("token", token)
                .execute(new JsonCallback<DataResult<LogoffRecord>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<LogoffRecord> result) {
                        // getData is read only after DataResultHelper's check passes; otherwise
                        // the label is hidden.
                        if (DataResultHelper.checkDataResultNotNull(result)) {
                            LogoffRecord data = result.getData();
                            if (data.getStatus() == Constant.LOG_OFF_STATUS_APPLYING) { // 申请中
                                tvOffStatus.setText("申请中");
                                tvOffStatus.setVisibility(View.VISIBLE);
                            } else if (data.getStatus() == Constant.LOG_OFF_STATUS_REFUSED) { // 申请失败
                                tvOffStatus.setText("申请失败");
                                tvOffStatus.setVisibility(View.VISIBLE);
                            } else {
                                tvOffStatus.setVisibility(View.GONE);
                            }
                        } else {
                            tvOffStatus.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<LogoffRecord> result) {
                        // Runs the base class's error handling before hiding the label.
                        super.onRequestError(result);
                        tvOffStatus.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Asks the dictionary service for the filing entry. Its exif field holds JSON in which
     * beian.value is the label text and url.value is the link.
     */
    private void getBeiAn() {
        DemandNetWork.GetDictInfo("zlb", "app_beian", new SuccessCallBack<DictInfoBean>() {
            @Override
            public void onSuccess(DictInfoBean respondBean) {
                String exif = respondBean.getData().getExif();
                if (!ParameterUtil.isNullOrBlankTrim(exif)) {
                    Gson mGson = new Gson();
                    // Parsed as a raw Map, so the nested objects come back as maps and are cast
                    // below. Example: {"beian":{"value":"A"},"url":{"value":"U"}} sets the label
                    // to A and beianUrl to U.
                    Map<String, Map> exifMapData = mGson.fromJson(exif, new TypeToken<Map>() {
                    }.getType());
                    Map<String, String> beianMap = (Map<String, String>) exifMapData.get("beian");
                    Map<String, String> urlMap = (Map<String, String>) exifMapData.get("url");
                    String value = beianMap.get("value");
                    // Once set, beianUrl lets a tap on the filing text open the link.
                    beianUrl = urlMap.get("value");
                    tvBeian.setText(value);
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }

}
