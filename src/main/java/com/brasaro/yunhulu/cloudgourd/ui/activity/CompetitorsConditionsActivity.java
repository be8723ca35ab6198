/*
 * Collects the fields for a new competitor-monitoring condition and sends them to the server.
 * onCreate binds the views and reads an optional "Applicant" extra into mApplicant. It then fills
 * mTypeList with four patent-type options and marks three labels with a red asterisk before
 * pre-filling the applicant box. Tapping the type label opens a popup over mTypeList, and a choice
 * stores its value in mType, which submit later sends with the text fields. Submit runs only when
 * the name is filled and at least one of applicant or agent company is filled; on success the
 * activity posts an event, opens the release-success page and closes.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.AnimationUtils;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MallPopAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.EventSystemMessageBean;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;
import com.brasaro.yunhulu.cloudgourd.network.VipMonitorNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 竞争对手监控条件页面
 */
public class CompetitorsConditionsActivity extends GourdBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_conditions_name)
    TextView tvConditionsName;
    @BindView(R.id.et_conditions_name)
    EditText etConditionsName;
    @BindView(R.id.tv_applicant)
    TextView tvApplicant;
    @BindView(R.id.et_applicant)
    EditText etApplicant;
    @BindView(R.id.tv_agent_compamy)
    TextView tvAgentCompamy;
    @BindView(R.id.et_agent_company)
    EditText etAgentCompany;
    @BindView(R.id.tv_patent_type_value)
    TextView tvPatentTypeValue;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.et_patent_field)
    EditText etPatentField;
    @BindView(R.id.et_inventor)
    EditText etInventor;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_inventor)
    TextView tvInventor;

    /**
     * The adapter and window for the type popup are rebuilt each time the popup opens, so these
     * fields hold only the latest instance.
     */
    private MallPopAdapter mClassifyAdapter;
    private PopupWindow mPopupWindow;


    /**
     * Options shown in the type popup, filled once by getPopData. Selected flags persist between
     * openings because the same list is handed to every new adapter.
     */
    private List<OrderTypeBean> mTypeList = new ArrayList<>();
    /**
     * Type value sent by submit. It starts empty, the same value as the first "不限" option, so
     * making no choice sends the unrestricted value.
     */
    private String mType = "";
    /**
     * Pre-fill for the applicant box. It stays "" when the launching intent has no "Applicant"
     * extra.
     */
    private String mApplicant = "";

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competitors_conditions);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        // getBundle must run before initView, which copies mApplicant into the applicant box.
        // getPopData must fill mTypeList before the popup can list anything.
        getBundle();
        getPopData();
        initView();
    }

    private void getBundle() {
        // The null check keeps mApplicant at "" rather than null, so setText always gets a string.
        if (getIntent().getStringExtra("Applicant") != null) {
            mApplicant = getIntent().getStringExtra("Applicant");
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        ivBack.setOnClickListener(this);
        tvPatentTypeValue.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        String message = "*"+ "监控名称";
        // Each label is built as "*" plus its text, and fillColor colours only the asterisk red.
        StringChangeColorUtils contentChangeColorUtils = new StringChangeColorUtils(getApplication(), message, "*", R.color.red_text).fillColor();
        tvConditionsName.setText(contentChangeColorUtils.getResult());
        String message1 = "*"+ "申请人";
        StringChangeColorUtils applicantChangeColorUtils = new StringChangeColorUtils(getApplication(), message1, "*", R.color.red_text).fillColor();
        tvApplicant.setText(applicantChangeColorUtils.getResult());
        etApplicant.setText(mApplicant);
        String message2 = "*"+ "代理公司";
        StringChangeColorUtils agentChangeColorUtils = new StringChangeColorUtils(getApplication(), message2, "*", R.color.red_text).fillColor();
        tvAgentCompamy.setText(agentChangeColorUtils.getResult());

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_patent_type_value:
                AnimationUtils.animationOpen180(ivType);
                showTypePopupWindow();
                break;
            case R.id.tv_submit:
                // The name is checked first. The applicant and agent-company pair then passes if
                // either box is non-empty; for example, applicant "" with agent "X" goes on to
                // submit. Only emptiness is tested, so a box holding just spaces passes.
                if (TextUtils.isEmpty(etConditionsName.getText().toString())) {
                    showToast("请输入监控名称");

                } else if (TextUtils.isEmpty(etApplicant.getText().toString()) &&
                        TextUtils.isEmpty(etAgentCompany.getText().toString())) {
                    showToast("申请人或代理公司至少填写一个");

                } else {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Sends the token from preferences (default "" when absent), then name, applicant, agent
        // company, mType, field, inventor and address. This order must match the parameters of
        // CompetitorsAdd.
        VipMonitorNetWork.CompetitorsAdd(CompetitorsConditionsActivity.this, StringUtils
                .toString(PreferencesUtils.get("token", "")), etConditionsName
                .getText().toString(), etApplicant.getText().toString(), etAgentCompany.getText()
                .toString(), mType, etPatentField.getText().toString(), etInventor.getText()
                .toString(), etAddress.getText().toString(), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean model) {
                // On success the event with 0 is posted and the success page is opened before
                // finishing. The server message is toasted whether or not the call succeeded.
                if (model.isSucc()) {
                    EventBus.getDefault().post(new EventSystemMessageBean(0));
                    Intent intent = new Intent();
                    intent.setClass(getApplication(), VipReleaseSuccessActivity.class);
                    startActivity(intent);
                    finish();
                }
                showToast(model.getMsg());
            }

            @Override
            public void onFailure(RespondBean bean) {
                // a refusal (see NetworkUtils) shows its message, as every response does
                showToast(bean.getMsg());
            }
        });
    }

    /**
     * 显示类型弹窗
     */
    private void showTypePopupWindow() {
        View contentView = getTypeContentView();
        mPopupWindow = new PopupWindow(contentView);
        // Shows the popup anchored below tvPatentTypeValue, with offsets -40 and 10 handed to the
        // helper.
        PopupWindowUtils.showPopupDown(tvPatentTypeValue, mPopupWindow, CompetitorsConditionsActivity.this, contentView, -40, 10);
        // The dismiss listener reverses the arrow rotation that onClick started, however the popup
        // closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivType);
            }
        });
    }

    //类型弹窗内容部分
    private View getTypeContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list_1, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.white)));
        // Each opening builds a fresh adapter over the shared mTypeList, so the earlier selection
        // still shows as selected.
        mClassifyAdapter = new MallPopAdapter(this, mTypeList);
        recyclerView.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the tapped row is marked selected and the rest are cleared. The label shows
                // the row's key and mType takes its value; for example, tapping position 2 shows
                // "实用新型" and sets mType to "A2".
                for (int i = 0; i < mTypeList.size(); i++) {
                    if (i == position) {
                        mTypeList.get(i).setSelected(true);
                    } else {
                        mTypeList.get(i).setSelected(false);
                    }
                    tvPatentTypeValue.setText(mTypeList.get(position).getKey());
                    mType = mTypeList.get(position).getValue();
                }
                // Dismissing here triggers the dismiss listener, which runs the closing arrow
                // animation.
                mPopupWindow.dismiss();
            }
        });
        return contentView;
    }


    private void getPopData() {
        // Each option pairs a displayed key with the value sent to the server. The first option
        // starts selected and carries an empty value.
        mTypeList.add(new OrderTypeBean("不限", "", true));
        mTypeList.add(new OrderTypeBean("外观专利", "A1", false));
        mTypeList.add(new OrderTypeBean("实用新型", "A2", false));
        mTypeList.add(new OrderTypeBean("发明专利", "A3", false));
    }


}
