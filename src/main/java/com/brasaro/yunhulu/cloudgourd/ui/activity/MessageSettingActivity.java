/*
 * Shows and changes notification settings: eight fixed switches, each with a status label, plus a
 * list of switches built from server data. onCreate binds the views, gives each fixed switch a
 * CheckChangeListener keyed by a dictValue, and starts two independent dictionary fetches, for
 * codes "072" and "073". Each dictionary reply starts a state fetch for the same code. That reply
 * sets the switches and labels, records each dictValue with its dict id in systemInfoList, and for
 * "072" also fills shortMsgList and attaches the list adapter. From then on, a toggle posts an
 * open or close request carrying the matching dict id.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.StatusBarUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.ShortMsgAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseFilterBean;
import com.brasaro.yunhulu.cloudgourd.bean.Dict;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ViewUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：消息设置
 */
public class MessageSettingActivity extends GourdBaseActivity {
    @BindView(R.id.tv_back_title)
    TextView tvBackTitle;
    @BindView(R.id.tv_patent_manage_status)
    TextView tvPatentManageStatus;
    @BindView(R.id.s_patent_manage)
    Switch sPatentManage;
    @BindView(R.id.tv_competitor_status)
    TextView tvCompetitorStatus;
    @BindView(R.id.s_competitor)
    Switch sCompetitor;
    @BindView(R.id.tv_field_monitor_status)
    TextView tvFieldMonitorStatus;
    @BindView(R.id.s_field_monitor)
    Switch sFieldMonitor;
    @BindView(R.id.tv_sys_msg_status)
    TextView tvSysMsgStatus;
    @BindView(R.id.s_sys_msg)
    Switch sSysMsg;
    @BindView(R.id.tv_order_schedule_status)
    TextView tvOrderScheduleStatus;
    @BindView(R.id.s_order_schedule)
    Switch sOrderSchedule;
    @BindView(R.id.tv_annual_fee_status)
    TextView tvAnnualFeeStatus;
    @BindView(R.id.s_annual_fee)
    Switch sAnnualFee;
    @BindView(R.id.tv_red_package_status)
    TextView tvRedPackageStatus;
    @BindView(R.id.s_red_package)
    Switch sRedPackage;
    @BindView(R.id.tv_patent_mall_status)
    TextView tvPatentMallStatus;
    @BindView(R.id.s_patent_mall)
    Switch sPatentMall;
    @BindView(R.id.rv_msg_setting)
    RecyclerView rvMsgSetting;
    /**
     * Rows for the list adapter, added only while the "072" state reply is processed, in
     * dictionary order; dicts with no state entry are left out. The list is never cleared, so it
     * relies on that reply arriving once per activity.
     */
    private List<BaseFilterBean> shortMsgList = new ArrayList<>();

    /**
     * 系统消息的设置项
     * key：字典值（如 management_sys、competitors_sys 等）
     * value：字典 id
     */
    private Map<String, String> systemInfoList = new HashMap<>();

    /**
     * Order matters here: views are null until ButterKnife.bind, so initView and msgSetting must
     * follow it. The two fetches at the end may finish in either order.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        // Overwritten by the white color set at the later call, which is the one that stays after
        // onCreate.
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        initView();
        setStatusBarColor(getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarLightMode(getWindow());
        msgSetting();

        // Both fetches run through the same chain, dictionary first and then state; only the "072"
        // chain also builds the list.
        getDictValueRequest("072");
        getDictValueRequest("073");
    }


    /**
     * Each fixed switch gets its own listener whose key must match a dictValue from the server, or
     * toggling it never sends anything.
     */
    private void initView() {
        tvBackTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        sPatentManage.setOnCheckedChangeListener(new CheckChangeListener("management_sys"));
        sCompetitor.setOnCheckedChangeListener(new CheckChangeListener("competitors_sys"));
        sFieldMonitor.setOnCheckedChangeListener(new CheckChangeListener("fieldMonitoring_sys"));
        sSysMsg.setOnCheckedChangeListener(new CheckChangeListener("systemMessage_sys"));
        sOrderSchedule.setOnCheckedChangeListener(new CheckChangeListener("myOrder_sys"));
        sAnnualFee.setOnCheckedChangeListener(new CheckChangeListener("annualFee_sys"));
        sRedPackage.setOnCheckedChangeListener(new CheckChangeListener("redEnvelope_sys"));
        sPatentMall.setOnCheckedChangeListener(new CheckChangeListener("patent_mall_sys"));
    }


    /**
     * Only sets up the layout and divider; the adapter is attached later by dispatchShortMsg, so
     * the list stays empty until the "072" states arrive.
     */
    private void msgSetting() {
        rvMsgSetting.setLayoutManager(new LinearLayoutManager(this));
        rvMsgSetting.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color), ViewUtils.dp2px(this, 10), 0));
    }

    /**
     * 打开或关闭系统通知方式
     *
     * @param isOpen true 打开，false 关闭
     * @param type   字典 id
     */
    private void openOrCloseMsgRemind(boolean isOpen, String type) {
        String url;
        if (isOpen) {
            url = Constant.OpenSystemInfo;
        } else {
            url = Constant.CloseSystemInfo;
        }
        // The token is read from preferences on each call, so a token saved after the screen
        // opened is still sent.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest<DataResult> request = OkGo.<DataResult>post(url)
                .params("token", token)
                .params("dict_id", type);

        request.execute(new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult dataResult) {
                // A reply with null data counts as failure, even though it arrived through the
                // success callback.
                if (dataResult == null || dataResult.getData() == null) {
                    ToastUtil.shortToast(getErrorMsg("操作失败", dataResult));
                } else {
                    ToastUtil.shortToast(getErrorMsg("操作成功", dataResult));
                }
            }

            @Override
            protected void onRequestError(DataResult dataResult) {
                super.onRequestError(dataResult);
            }
        });
    }

    /**
     * Posts only the code, without a token, unlike the other two requests. A state fetch follows
     * only when the reply has data; on error or empty data the switches keep their layout defaults
     * and their listeners ignore toggles.
     */
    private void getDictValueRequest(String code) {
        com.lzy.okgo.request.base.Request<DataResult<List<Dict>>, ? extends com.lzy.okgo.request.base.Request> request = OkGo.<DataResult<List<Dict>>>post(Constant.DictValue).params("code", code);
        request.execute(new DialogCallback<DataResult<List<Dict>>>(this) {
            @Override
            protected void onRequestSuccess(DataResult<List<Dict>> listDataResult) {
                if (listDataResult != null && listDataResult.getData() != null) {
                    getSystemInfoRequest(code, listDataResult.getData());
                }
            }

            @Override
            protected void onRequestError(DataResult<List<Dict>> listDataResult) {
                super.onRequestError(listDataResult);
            }
        });
    }

    /**
     * typeData must be the dictionary list for the same code, because its ids are looked up in
     * this reply. Example: with data {"12":1,"13":0}, dict 12 reads 1.0 and turns its switch on
     * and its label visible, while dict 13 reads 0.0 and turns them off.
     */
    private void getSystemInfoRequest(String code, List<Dict> typeData) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest<DataResult> request = OkGo.<DataResult>post(Constant.GetSystemInfo)
                .params("token", token)
                .params("code", code);

        request.execute(new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult dataResult) {
                if (dataResult != null && dataResult.getData() != null) {
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<Map<String, Object>>() {
                    }.getType();

                    // The data is serialized back to JSON and parsed as a string-keyed map, so its
                    // keys can be matched against dict ids turned into strings.
                    String data = gson.toJson(dataResult.getData());
                    Map<String, Object> jsonMap = gson.fromJson(data, jsonType);

                    if (!typeData.isEmpty()) {
                        for (int i = 0; i < typeData.size(); i++) {
                            Dict dict = typeData.get(i);
                            // Gson reads JSON numbers into an Object map as Double. A state of 1
                            // therefore becomes 1.0, which String.valueOf turns into "1.0" and
                            // parseFloat into 1.0f. A dict id with no entry in the map is skipped.
                            Object state = jsonMap.get(String.valueOf(dict.getId()));
                            if (state == null) continue;
                            // Any value other than 1, such as 0 or 2, leaves the switch unchecked
                            // and the label gone.
                            float dictId = Float.parseFloat(String.valueOf(state));
                            String dictValue = dict.getDictValue();

                            if ("072".equals(code)) {
                                // The state is cast to int for the row, so 1.0 becomes 1.
                                shortMsgList.add(new BaseFilterBean(dict.getDescription(), String.valueOf(dict.getId()), (int) dictId));
                            }
                            // A dictValue with no matching case changes no view but is still
                            // stored in systemInfoList below; this is how "072" list entries get
                            // there.
                            switch (dictValue) {
                                case "management_sys":
                                    tvPatentManageStatus.setVisibility(dictId == 1 ? View.VISIBLE : View.GONE);
                                    sPatentManage.setChecked(dictId == 1);
                                    break;
                                case "competitors_sys":
                                    tvCompetitorStatus.setVisibility(dictId == 1 ? View.VISIBLE : View.GONE);
                                    sCompetitor.setChecked(dictId == 1);
                                    break;
                                case "fieldMonitoring_sys":
                                    tvFieldMonitorStatus.setVisibility(dictId == 1 ? View.VISIBLE : View.GONE);
                                    sFieldMonitor.setChecked(dictId == 1);
                                    break;
                                case "systemMessage_sys":
                                    tvSysMsgStatus.setVisibility(dictId == 1 ? View.VISIBLE : View.GONE);
                                    sSysMsg.setChecked(dictId == 1);
                                    break;
                                case "myOrder_sys":
                                    tvOrderScheduleStatus.setVisibility(dictId == 1 ? View.VISIBLE : View.GONE);
                                    sOrderSchedule.setChecked(dictId == 1);
                                    break;
                                case "annualFee_sys":
                                    tvAnnualFeeStatus.setVisibility(dictId == 1 ? View.VISIBLE : View.GONE);
                                    sAnnualFee.setChecked(dictId == 1);
                                    break;
                                case "redEnvelope_sys":
                                    tvRedPackageStatus.setVisibility(dictId == 1 ? View.VISIBLE : View.GONE);
                                    sRedPackage.setChecked(dictId == 1);
                                    break;
                                case "patent_mall_sys":
                                    tvPatentMallStatus.setVisibility(dictId == 1 ? View.VISIBLE : View.GONE);
                                    sPatentMall.setChecked(dictId == 1);
                                    break;
                            }
                            // Stored after the switch above, so the server's own state sends no
                            // request; CheckChangeListener resolves this key from here on.
                            systemInfoList.put(dictValue, String.valueOf(dict.getId()));
                        }
                    }


                    // Runs after the loop, so the adapter receives the complete list in a single
                    // call.
                    if ("072".equals(code)) {
                        dispatchShortMsg();
                    }
                }
            }
        });
    }

    /**
     * The adapter reads the list filled by the "072" state reply. Each row's switch posts through
     * openOrCloseMsgRemind, the same path the fixed switches use.
     */
    private void dispatchShortMsg() {
        ShortMsgAdapter adapter = new ShortMsgAdapter();
        adapter.setNewData(shortMsgList);
        adapter.setOnSwitchChangeListener(new ShortMsgAdapter.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(int position, boolean isChecked) {
                // As with the fixed switches, the flag is the inverse of the switch state, so
                // checking a row posts to Constant.CloseSystemInfo.
                openOrCloseMsgRemind(!isChecked, shortMsgList.get(position).getValue());
            }
        });
        rvMsgSetting.setAdapter(adapter);
    }


    /**
     * Left empty; the one click listener this class sets, on tvBackTitle, is its own anonymous
     * one.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * The key must equal a dictValue from the dictionary response. Until that response has stored
     * it in systemInfoList, a toggle sends nothing.
     */
    class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        String key;

        /**
         * One instance per fixed switch, holding the dictValue that identifies it.
         */
        CheckChangeListener(String key) {
            this.key = key;
        }

        /**
         * Fires for user toggles and for programmatic setChecked calls alike. Once the key is
         * stored, a setChecked from a later state reply would post a request as well.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Ignores toggles until a state response has stored this key. The map is created at
            // declaration, so the null check never fires here.
            if (systemInfoList == null || !systemInfoList.containsKey(key)) return;
            String typeId = systemInfoList.get(key);
            // The flag is inverted, so checking the switch posts to Constant.CloseSystemInfo and
            // unchecking it posts to Constant.OpenSystemInfo.
            openOrCloseMsgRemind(!b, typeId);

            // The label changes at once, without waiting for the request's reply, so it can differ
            // from the server if the request fails.
            switch (key) {
                case "management_sys":
                    tvPatentManageStatus.setVisibility(b ? View.VISIBLE : View.GONE);
                    break;
                case "competitors_sys":
                    tvCompetitorStatus.setVisibility(b ? View.VISIBLE : View.GONE);
                    break;
                case "fieldMonitoring_sys":
                    tvFieldMonitorStatus.setVisibility(b ? View.VISIBLE : View.GONE);
                    break;
                case "systemMessage_sys":
                    tvSysMsgStatus.setVisibility(b ? View.VISIBLE : View.GONE);
                    break;
                case "myOrder_sys":
                    tvOrderScheduleStatus.setVisibility(b ? View.VISIBLE : View.GONE);
                    break;
                case "annualFee_sys":
                    tvAnnualFeeStatus.setVisibility(b ? View.VISIBLE : View.GONE);
                    break;
                case "redEnvelope_sys":
                    tvRedPackageStatus.setVisibility(b ? View.VISIBLE : View.GONE);
                    break;
                case "patent_mall_sys":
                    tvPatentMallStatus.setVisibility(b ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }
}
