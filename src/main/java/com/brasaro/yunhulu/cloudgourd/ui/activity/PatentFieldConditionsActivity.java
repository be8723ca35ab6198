/*
 * Form screen for adding a patent-field monitoring condition: a required name, a required field
 * value prefilled from the "Ipcr" extra, and an optional patent type picked from a popup list. The
 * four type options are built once in onCreate and shared by every popup opened, so the selected
 * flags and mType persist between openings. Submit checks the two required inputs, then sends the
 * token, name, field text and mType through VipMonitorNetWork.AddIpcr. A successful response posts
 * an EventSystemMessageBean on EventBus, opens VipReleaseSuccessActivity and closes this screen.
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
 * 添加专利领域监控条件
 */
public class PatentFieldConditionsActivity extends GourdBaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back; // 返回图标
    @BindView(R.id.tv_submit)
    TextView tvSubmit; // 提交
    @BindView(R.id.tv_patent_type_value)
    TextView tvPatentTypeValue; // 专利类型
    @BindView(R.id.et_conditions_name)
    EditText etConditionsName; // 监控条件名称
    @BindView(R.id.tv_conditions_name)
    TextView tvConditionsName;//监控名称
    @BindView(R.id.tv_patent_field)
    TextView tvPatentField;//专业领域
    @BindView(R.id.et_patent_field)
    EditText etPatentField;//专业领域
    @BindView(R.id.iv_type)
    ImageView ivType; //专利类型图标
    private PopupWindow mPopupWindow; // 弹窗
    private List<OrderTypeBean> mTypeList = new ArrayList<>();
    private MallPopAdapter mClassifyAdapter;
    /**
     * Stays "" unless the Intent carries "Ipcr", in which case the field input starts empty.
     */
    private String mIpcr = "";
    private String mType = ""; // 专利类型

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_field_conditions);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        getBundle();
        // Fills the type list before any popup can read it.
        getPopData();
        initView();
    }

    private void getBundle() {
        if (getIntent().getStringExtra("Ipcr") != null) {
            mIpcr = getIntent().getStringExtra("Ipcr");
        }

    }

    private void initView() {
        iv_back.setOnClickListener(this);
        tvPatentTypeValue.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // The leading "*" is passed as the text to color red, marking the label as required.
        String conditionsName = "*" + "监控名称";
        StringChangeColorUtils stringUtils = new StringChangeColorUtils(getApplication(), conditionsName, "*", R.color.red_text).fillColor();// 必填项变色
        tvConditionsName.setText(stringUtils.getResult());
        String patentField = "*" + "专业领域";
        StringChangeColorUtils patentUtils = new StringChangeColorUtils(getApplication(), patentField, "*", R.color.red_text).fillColor();// 必填项变色
        tvPatentField.setText(patentUtils.getResult());
        // The prefilled value counts toward the required-field check on submit, so a screen opened
        // with "Ipcr" can be submitted once a name is typed.
        etPatentField.setText(mIpcr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_patent_type_value://专利类型
                AnimationUtils.animationOpen180(ivType);
                showTypePopupWindow();
                break;
            case R.id.tv_submit://提交
                // The checks run in order and stop at the first empty input, so one tap shows at
                // most one toast. Text is not trimmed, so spaces count as input.
                if (TextUtils.isEmpty(etConditionsName.getText().toString())) {
                    showToast("请输入监控名称");
                } else if (TextUtils.isEmpty(etPatentField.getText().toString())) {
                    showToast("请输入专利领域");
                } else {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /*提交*/
    private void submit() {
        // mType is "" unless an entry other than the first was chosen.
        VipMonitorNetWork.AddIpcr(this,
                StringUtils.toString(PreferencesUtils.get("token", "")),
                etConditionsName.getText().toString(),
                etPatentField.getText().toString(),
                mType,
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean baseReq) {

                        // On success, EventBus subscribers are notified before the success screen
                        // opens and this one finishes.
                        if (baseReq.isSucc()) {
                            EventBus.getDefault().post(new EventSystemMessageBean(0));
                            Intent it = new Intent();
                            it.setClass(getApplication(), VipReleaseSuccessActivity.class);
                            startActivity(it);
                            finish();

                        }
                        // The server message is toasted whether or not the request succeeded.
                        showToast(baseReq.getMsg());

                    }

                    @Override
                    public void onFailure(RespondBean respond) {

                    }
                });
    }

    // 专利类型下拉
    private void showTypePopupWindow() {
        View contentView = getTypeContentView();
        // Each opening builds a new window and a new adapter over the same mTypeList.
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvPatentTypeValue, mPopupWindow, PatentFieldConditionsActivity.this, contentView, -40, 10);
        // Dismissal by any means rotates the arrow back, reversing the rotation started in
        // onClick.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivType);
            }
        });

    }

    /**
     * 获取专利类型窗口的视图.
     *
     * @return 返回专利类型窗口的视图.
     */
    private View getTypeContentView() {
        // 填充视图
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list_1, null);
        RecyclerView classify_rv = contentView.findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        classify_rv.setLayoutManager(manager);
        classify_rv.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.white)));
        mClassifyAdapter = new MallPopAdapter(this, mTypeList);
        classify_rv.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Only the tapped entry stays selected. For example, tapping position 2 shows
                // "实用新型" and sets mType to "A2", while position 0 shows "不限" and sets mType to "".
                for (int i = 0; i < mTypeList.size(); i++) {
                    if (i == position) {
                        mTypeList.get(i).setSelected(true);
                    } else {
                        mTypeList.get(i).setSelected(false);
                    }

                    tvPatentTypeValue.setText(mTypeList.get(position).getKey());
                    mType = mTypeList.get(position).getValue();
                }
                // mPopupWindow is the window opened by the latest showTypePopupWindow, which also
                // created this adapter.
                mPopupWindow.dismiss();
            }
        });
        return contentView;
    }

    /**
     * 专利类型下拉数据
     */
    private void getPopData() {
        // The key is the label shown and the value is the code sent as the type. The first entry
        // starts selected, matching mType's initial "".
        mTypeList.add(new OrderTypeBean("不限", "", true));
        mTypeList.add(new OrderTypeBean("外观专利", "A1", false));
        mTypeList.add(new OrderTypeBean("实用新型", "A2", false));
        mTypeList.add(new OrderTypeBean("发明专利", "A3", false));

    }
}
