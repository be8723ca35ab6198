/*
 * Shows the annual-fee detail page for the one patent passed in the launching Intent, and lets the
 * user pick which fee periods to pay before handing the choice to AnnualFeeVipInfoPayActivity.
 * onCreate copies the extras into fields, fills the patent header from that bean, then posts a
 * fee-list request whose response feeds the inline list. The pay-annual-fee button opens a bottom
 * popup with a second list over the same rows. The inline list and the popup share the fee rows,
 * the selection list, the id strings, the total and the select-all flag, so each selection handler
 * resets that state before rebuilding it.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeeInfoPopAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeeInfoPopAdapter3;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeListBean;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is registered as the click listener for the text toggle, the list header and
 * both pay buttons, and onClick dispatches on the view id.
 */
public class AnnualFeeVipDetailActivity extends GourdBaseActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_invention_title)
    TextView tvInventionTitle;
    @BindView(R.id.tv_application_number)
    TextView tvApplicationNumber;
    @BindView(R.id.tv_application_date)
    TextView tvApplicationDate;
    @BindView(R.id.tv_inventor)
    TextView tvInventor;
    @BindView(R.id.tv_proposer)
    TextView tvProposer;
    @BindView(R.id.tv_announcement_number)
    TextView tvAnnouncementNumber;
    @BindView(R.id.tv_announcement_date)
    TextView tvAnnouncementDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rv_annual_fee)
    RecyclerView rvAnnualFee;
    @BindView(R.id.rv_new_annual_fee)
    RecyclerView rvNewAnnualFee;
    @BindView(R.id.rl_open_annual_fee)
    RelativeLayout rlOpenAnnualFee;
    @BindView(R.id.tv_pay_annual_fee)
    TextView tvPayAnnualFee;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_reduction)
    TextView tvReduction;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.cb_choice)
    CheckBox cb_choice;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    @BindView(R.id.rl_annual_fee_info)
    RelativeLayout rlAnnualFeeInfo;
    @BindView(R.id.tv_annual_fee_info)
    TextView tvAnnualFeeInfo;

    /**
     * True while the introduction is expanded; it starts true because initView sets 100 max lines,
     * and the tv_open branch of onClick flips it.
     */
    private boolean mTextOpen = true;
    private boolean mListOpen = true;

    /**
     * Replaced by getBundle with the "Bean" extra; initView and getNewFee both read it, so
     * getBundle must run before them.
     */
    private AnnualFeeListBean.DataBean.PageBean mBean = new AnnualFeeListBean.DataBean.PageBean();
    private String mEnterpriseId = "";
    /**
     * Fee rows from the GetFeeList response; both adapters render this list, and the selection
     * handlers write each row's selected flag into it.
     */
    private List<AnnualFeeInfoBean.DataBean> mStandFeeList = new ArrayList<>();
    /**
     * Rows that will be paid: rows with status 2 are marked selected but never added here.
     */
    private List<AnnualFeeInfoBean.DataBean> mAddList = new ArrayList<>();
    private PopupWindow mPopupWindow;
    /**
     * Select-all state that the checkbox handlers branch on; they set the checkbox themselves
     * instead of reading its checked state.
     */
    private boolean isSelectAll = false;
    /**
     * Comma-joined ids of the rows in mAddList, such as "12,15", sent to the pay screen as "Id".
     */
    private String mId = "";
    /**
     * Sum of the whole-number parts of every counted row's fees.
     */
    private int mTotalPrice = 0;
    private List<String> mStringList = new ArrayList<>();

    private String mPatentName = "";//专利名称
    private String mTypeName = "";//专利类型
    private String mApplicationNum = "";//申请号
    private float mJh = 0;//减缴比例  1为不减免
    /**
     * Sent as "id" in the fee request and forwarded as "groupID"; stays empty when the extra is
     * absent.
     */
    private String groupID = "";
    private String type_patent = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);

        // getBundle has to come first, since initView and getNewFee both read mBean, which only
        // getBundle loads from the Intent.
        getBundle();
        initView();

        getNewFee();
    }

    private void getBundle() {
        // Each string extra is copied only when present, so absent extras leave the empty-string
        // defaults.
        if (getIntent().getStringExtra("EnterpriseId") != null) {
            mEnterpriseId = getIntent().getStringExtra("EnterpriseId");
        }

        if (getIntent().getStringExtra("groupID") != null) {
            groupID = getIntent().getStringExtra("groupID");
        }

        if (getIntent().getStringExtra("type_patent") != null) {
            type_patent = getIntent().getStringExtra("type_patent");
        }

        // The type name, patent number, patent name and reduction ratio are copied from this bean
        // so they can be forwarded to the pay screen.
        mBean = (AnnualFeeListBean.DataBean.PageBean) getIntent().getSerializableExtra("Bean");

        mTypeName = mBean.getTypeName();
        mApplicationNum = mBean.getPatentNo();
        mPatentName = mBean.getPatentName();
        mJh = mBean.getJh();
    }

    private void getNewFee() {
        // The token is read from preferences on each call; patentNo comes from mBean and groupID
        // is sent under the key "id".
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<List<AnnualFeeInfoBean.DataBean>>>post(Constant.GetFeeList)
                .tag(this)
                .params("token", token)
                .params("patentNo", mBean.getPatentNo())
                .params("id", groupID)
                .params("type_patent", type_patent)
                .execute(new JsonCallback<DataResult<List<AnnualFeeInfoBean.DataBean>>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<List<AnnualFeeInfoBean.DataBean>> result) {
                        if (result!=null){
                            mStandFeeList.clear();
                            // The list is replaced by the response's own list, so the earlier
                            // clear() only empties the old instance. If the response has no data
                            // the cleared list is kept.
                            if (result.getData() != null) {
                                mStandFeeList = result.getData();
                            }
                            if (mStandFeeList != null) {
                                // An empty list hides the annual-fee info block, but initList
                                // still runs and binds an empty adapter.
                                if (mStandFeeList.size() == 0) {
                                    rlAnnualFeeInfo.setVisibility(View.GONE);
                                }

                                // initList runs once per successful response and builds a new
                                // adapter and new listeners over the current mStandFeeList.
                                initList();
                            }

                        }
                    }
                });
    }

    private void initView() {
        setTitle("年费详情");
        showBackBtn();

        // Without a token the login screen is started and this activity finishes; finish does not
        // return from this method, so the remaining view setup still runs.
        if (TextUtils.isEmpty((String) PreferencesUtils.get("token", ""))) {
            LoginHelper.launchLoginActivity();
            this.finish();
        }

        tvOpen.setOnClickListener(this);
        rlOpenAnnualFee.setOnClickListener(this);
        tvPayAnnualFee.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        DecimalFormat df=new DecimalFormat(".00");//保留两位小数
        // a is 1 minus the bean's ratio; with jh 0.7, a is about 0.3, formatted as ".30" and shown
        // as "30%减缴".
        float a = 1-mBean.getJh();
        String fl2=df.format(a);
        Log.e("reduction",fl2);
        // Both 1 and 0 show "不减缴"; only other ratios reach the percentage text.
        if (mJh==1.0){
            tvReduction.setText("不减缴");
        }else if (mJh==0){
            tvReduction.setText("不减缴");
        }else {
            tvReduction.setText(fl2.replace(".","")+"%减缴");//去掉小数点后显示为百分比，例：.87 显示为 87%减缴
        }


        // Type names other than A1, A2 and A3 leave the layout's default icon.
        if (mBean.getTypeName().equals("A1")) {//外观设计
            ivIcon.setImageResource(R.mipmap.icon_waiguan);
        } else if (mBean.getTypeName().equals("A2")) {//实用新型
            ivIcon.setImageResource(R.mipmap.icon_shiyong);
        } else if (mBean.getTypeName().equals("A3")) {//发明
            ivIcon.setImageResource(R.mipmap.icon_faming);
        }

        tvInventionTitle.setText(TextUtils.isEmpty(mPatentName) ? "-" : mPatentName);
        tvApplicationNumber.setText("申请号：    " + mBean.getPatentNo());
        tvApplicationDate.setText("申请日：    " + DateUtils.toDate(mBean.getApplicationDate()));
        tvInventor.setText("发明人：    " + (TextUtils.isEmpty(mBean.getInventor()) ? "-" : mBean.getInventor()));
        String str = "申请人：    " + mBean.getApplicantName();
        StringChangeColorUtils utils = new StringChangeColorUtils(getApplication(), str, mBean.getApplicantName(), R.color.blue_bg)
                .fillColor();
        tvProposer.setText(utils.getResult());
        if (!TextUtils.isEmpty(mBean.getPublicationNum())) {
            tvAnnouncementNumber.setText("公告号：    " + mBean.getPublicationNum());
        } else {
            tvAnnouncementNumber.setText("公告号：    ");
        }
        tvAnnouncementDate.setText("公告日：    " + DateUtils.toDate(mBean.getPublicationDate()));
        tvAgent.setText(mBean.getAgent());

        // An empty status name hides the label; the color branches below still run on the hidden
        // view.
        if (!TextUtils.isEmpty(mBean.getStatusName())) {
            tvStatus.setText(mBean.getStatusName());
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        // Statuses 3 and 4 share the red style; any other value keeps the layout's default
        // styling.
        if (mBean.getStatus() == 1) {
            tvStatus.setTextColor(getResources().getColor(R.color.blue_bg));
            tvStatus.setBackgroundResource(R.drawable.round_border_stroke_blue_square);
        } else if (mBean.getStatus() == 2) {
            tvStatus.setTextColor(getResources().getColor(R.color.gray));
            tvStatus.setBackgroundResource(R.drawable.round_border_stroke_gray_square);
        } else if (mBean.getStatus() == 3) {
            tvStatus.setTextColor(getResources().getColor(R.color.red_text));
            tvStatus.setBackgroundResource(R.drawable.round_border_stroke_red_square);
        } else if (mBean.getStatus() == 4) {
            tvStatus.setTextColor(getResources().getColor(R.color.red_text));
            tvStatus.setBackgroundResource(R.drawable.round_border_stroke_red_square);
        }

        //专利简介展示
        tvInfo.setText("        " + mBean.getParagraphs());
        // Starts expanded at 100 lines, matching mTextOpen being true.
        tvInfo.setMaxLines(100);

        // length counts the eight leading spaces too, so a 50-character introduction gives 58 and
        // the expand toggle is hidden.
        if (tvInfo.length() < 60) {
            tvOpen.setVisibility(View.GONE);
        } else {
            tvOpen.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnnualFee.setLayoutManager(manager);
        rvAnnualFee.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));
        rvAnnualFee.setNestedScrollingEnabled(false);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvNewAnnualFee.setLayoutManager(manager1);
        rvNewAnnualFee.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));
        rvNewAnnualFee.setNestedScrollingEnabled(false);
    }

    private void initList() {
        // The adapter holds the same list instance, so setSelected calls on its rows show up after
        // notifyDataSetChanged.
        AnnualFeeInfoPopAdapter3 adapter = new AnnualFeeInfoPopAdapter3(this, mStandFeeList, false);
        rvNewAnnualFee.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection is cumulative: tapping a row selects it and every row above it and
                // clears those below, starting from an empty total and id list.
                mTotalPrice = 0;
                mAddList.clear();
                mStringList.clear();
                for (int i = 0; i < mStandFeeList.size(); i++) {
                    if (i <= position) {
                        mStandFeeList.get(i).setSelected(true);
                        // Rows with status 2 are shown selected but are not paid or counted.
                        // Example: fees 900, 1200 with status 2, and 1500; tapping position 2 adds
                        // rows 0 and 2 and gives 2400.
                        if (mStandFeeList.get(i).getStatus() != 2) {
                            mAddList.add(mStandFeeList.get(i));
                            // Each fee is truncated to int before summing, so 900.5 + 0 + 0 gives
                            // 900. The inline total and the popup's total both include the right
                            // recovery fee.
                            mTotalPrice = mTotalPrice + (int) mStandFeeList.get(i).getAnnualFee() + (int) mStandFeeList.get(i).getLateFee() + (int) mStandFeeList.get(i).getRightRecoveryFee();
                            mStringList.add(mStandFeeList.get(i).getId() + "");
                        }
                    } else {
                        mStandFeeList.get(i).setSelected(false);
                    }
                }
                // Tapping the last row means every row is selected, so the select-all box is
                // checked; tapping any earlier row unchecks it.
                if (position + 1 == mStandFeeList.size()) {
                    cb_choice.setChecked(true);
                    isSelectAll = true;
                } else {
                    cb_choice.setChecked(false);
                    isSelectAll = false;
                }
                // mTotalPrice is already a whole number, so ceil and intValue return it unchanged;
                // 2400 is shown as 2400 after the rmb string.
                tv_total_price.setText(getResources().getString(R.string.rmb) + new Double(Math.ceil(mTotalPrice)).intValue());
                adapter.notifyDataSetChanged();
                // List.toString gives "[12, 15]"; removing the brackets and every space leaves
                // "12,15", and an empty list gives an empty string.
                String a1 = mStringList.toString().replace("[", "");
                String a2 = a1.replace("]", "");
                String a3 = a2.replaceAll(" ", "");
                mId = a3;
                Log.e("Id!!!!!!!!!!!!!", mId);
            }
        });

        cb_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch follows isSelectAll, not the box's own checked state, and then sets
                // the box explicitly to keep the two in step.
                if (!isSelectAll) {
                    cb_choice.setChecked(true);
                    isSelectAll = true;
                    mAddList.clear();
                    mTotalPrice = 0;
                    mStringList.clear();
                    for (int i = 0; i < mStandFeeList.size(); i++) {
                        mStandFeeList.get(i).setSelected(true);
                        if (mStandFeeList.get(i).getStatus() != 2) {
                            mAddList.add(mStandFeeList.get(i));
                            mTotalPrice = mTotalPrice + (int) mStandFeeList.get(i).getAnnualFee() + (int) mStandFeeList.get(i).getLateFee() + (int) mStandFeeList.get(i).getRightRecoveryFee();
                            // The total text is set inside the loop after each counted row, so it
                            // shows the full sum once the loop ends; if no row is counted, the
                            // previous text stays.
                            tv_total_price.setText(getResources().getString(R.string.rmb) + new Double(Math.ceil(mTotalPrice)).intValue());
                            mStringList.add(mStandFeeList.get(i).getId() + "");
                        }
                    }
                    String a1 = mStringList.toString().replace("[", "");
                    String a2 = a1.replace("]", "");
                    String a3 = a2.replaceAll(" ", "");
                    mId = a3;
                    Log.e("Id!!!!!!!!!!!!!", mId);
                } else {
                    // Clears every row's flag and both selection lists and shows a zero total.
                    cb_choice.setChecked(false);
                    isSelectAll = false;
                    mAddList.clear();
                    mStringList.clear();
                    for (int i = 0; i < mStandFeeList.size(); i++) {
                        mStandFeeList.get(i).setSelected(false);
                    }
                    mTotalPrice = 0;
                    tv_total_price.setText(getResources().getString(R.string.rmb) + "0");
                }
                // One refresh redraws the rows after either branch.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open://点击打开文本
                // Toggles between two collapsed lines labelled 展开 and 100 lines labelled 收起.
                if (mTextOpen) {
                    mTextOpen = false;
                    tvInfo.setMaxLines(2);
                    tvOpen.setText("展开");
                } else {
                    mTextOpen = true;
                    tvInfo.setMaxLines(100);
                    tvOpen.setText("收起");
                }
                break;

            case R.id.rl_open_annual_fee://点击打开列表

                break;

            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;

            case R.id.tv_pay_annual_fee://缴纳年费

                showBottomPopupWindow(v);
                break;

            case R.id.tv_pay://缴纳所选年费

                // Nothing is sent unless at least one row without status 2 is selected.
                if (mAddList.size() == 0) {
                    showToast("请选择待缴纳年费");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The pay screen receives the chosen rows, their comma-joined ids, the patent
                    // details and the reduction ratio under these keys.
                    bundle.putSerializable("List", (Serializable) mAddList);
                    bundle.putString("EnterpriseId", mEnterpriseId);
                    bundle.putString("type_patent", type_patent);
                    bundle.putString("groupID", groupID);
                    bundle.putString("Id", mId);
                    bundle.putString("PatentName", mPatentName);
                    bundle.putString("TypeName", mTypeName);
                    bundle.putString("ApplicationNum", mApplicationNum);
                    bundle.putFloat("JH", mJh);
                    intent.putExtras(bundle);
                    intent.setClass(getApplication(), AnnualFeeVipInfoPayActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }

                break;
        }
    }

    /**
     * 点击“缴纳年费”时的弹窗
     */
    public void showBottomPopupWindow(View view) {
        // Opening the popup resets all the shared selection state, so any selection made in the
        // inline list is dropped.
        mTotalPrice = 0;
        mAddList.clear();
        mStringList.clear();
        mId = "";
        isSelectAll = false;
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_annual_fee_info, null);
        mPopupWindow = new PopupWindow(popView);
        PopupWindowUtils.showPopupWindowBottom(popView, mPopupWindow, this);

        TextView tv_title = popView.findViewById(R.id.tv_title);
        RecyclerView rv_list = popView.findViewById(R.id.rv_list);
        // These locals shadow the ButterKnife fields of the same names, so the popup handlers
        // update the popup's own checkbox, total and pay button, not the inline ones.
        CheckBox cb_choice = popView.findViewById(R.id.cb_choice);
        TextView tv_total_price = popView.findViewById(R.id.tv_total_price);
        TextView tv_pay = popView.findViewById(R.id.tv_pay);
        tv_total_price.setText(getResources().getString(R.string.rmb) + mTotalPrice);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager1);
        rv_list.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));

        // Every row's selected flag is cleared before the popup adapter binds, because both lists
        // share the same row objects.
        for (int i = 0; i < mStandFeeList.size(); i++) {
            mStandFeeList.get(i).setSelected(false);
        }

        AnnualFeeInfoPopAdapter adapter = new AnnualFeeInfoPopAdapter(this, mStandFeeList, false);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same cumulative rule as the inline list: rows 0 through position are selected,
                // and status-2 rows are left out of the total and the ids.
                mTotalPrice = 0;
                mAddList.clear();
                mStringList.clear();
                for (int i = 0; i < mStandFeeList.size(); i++) {
                    if (i <= position) {
                        mStandFeeList.get(i).setSelected(true);
                        if (mStandFeeList.get(i).getStatus() != 2) {
                            mAddList.add(mStandFeeList.get(i));
                            // Popup totals cover the annual fee, the late fee and the right
                            // recovery fee, each truncated to int.
                            mTotalPrice = mTotalPrice + (int) mStandFeeList.get(i).getAnnualFee() + (int) mStandFeeList.get(i).getLateFee() + (int) mStandFeeList.get(i).getRightRecoveryFee();
                            mStringList.add(mStandFeeList.get(i).getId() + "");
                        }
                    } else {
                        mStandFeeList.get(i).setSelected(false);
                    }
                }
                if (position + 1 == mStandFeeList.size()) {
                    cb_choice.setChecked(true);
                    isSelectAll = true;
                } else {
                    cb_choice.setChecked(false);
                    isSelectAll = false;
                }
                tv_total_price.setText(getResources().getString(R.string.rmb) + new Double(Math.ceil(mTotalPrice)).intValue());
                adapter.notifyDataSetChanged();
                String a1 = mStringList.toString().replace("[", "");
                String a2 = a1.replace("]", "");
                String a3 = a2.replaceAll(" ", "");
                mId = a3;
                Log.e("Id!!!!!!!!!!!!!", mId);
            }
        });

        // Tapping the title closes the popup and resets the select-all flag; the current selection
        // lists are kept.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                isSelectAll = false;
            }
        });

        cb_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the inline select-all handler but writes to the popup's checkbox and
                // total.
                if (!isSelectAll) {
                    cb_choice.setChecked(true);
                    isSelectAll = true;
                    mAddList.clear();
                    mTotalPrice = 0;
                    mStringList.clear();
                    for (int i = 0; i < mStandFeeList.size(); i++) {
                        mStandFeeList.get(i).setSelected(true);
                        if (mStandFeeList.get(i).getStatus() != 2) {
                            mAddList.add(mStandFeeList.get(i));
                            mTotalPrice = mTotalPrice + (int) mStandFeeList.get(i).getAnnualFee() + (int) mStandFeeList.get(i).getLateFee() + (int) mStandFeeList.get(i).getRightRecoveryFee();
                            tv_total_price.setText(getResources().getString(R.string.rmb) + new Double(Math.ceil(mTotalPrice)).intValue());
                            mStringList.add(mStandFeeList.get(i).getId() + "");
                        }
                    }
                    String a1 = mStringList.toString().replace("[", "");
                    String a2 = a1.replace("]", "");
                    String a3 = a2.replaceAll(" ", "");
                    mId = a3;
                    Log.e("Id!!!!!!!!!!!!!", mId);
                } else {
                    cb_choice.setChecked(false);
                    isSelectAll = false;
                    mAddList.clear();
                    mStringList.clear();
                    for (int i = 0; i < mStandFeeList.size(); i++) {
                        mStandFeeList.get(i).setSelected(false);
                    }
                    mTotalPrice = 0;
                    tv_total_price.setText(getResources().getString(R.string.rmb) + "0");
                }
                adapter.notifyDataSetChanged();
            }
        });

        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddList.size() == 0) {
                    showToast("请选择待缴纳年费");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("groupID", groupID);
                    bundle.putString("type_patent", type_patent);
                    bundle.putSerializable("List", (Serializable) mAddList);
                    bundle.putString("EnterpriseId", mEnterpriseId);
                    bundle.putString("Id", mId);
                    bundle.putString("PatentName", mPatentName);
                    bundle.putString("TypeName", mTypeName);
                    bundle.putString("ApplicationNum", mApplicationNum);
                    bundle.putFloat("JH", mJh);
                    intent.putExtras(bundle);
                    intent.setClass(getApplication(), AnnualFeeVipInfoPayActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    // The popup closes only after the pay screen is started; with nothing selected
                    // it stays open and shows a toast.
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the fee-list request that getNewFee tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

}
