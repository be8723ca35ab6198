/*
 * Shows one patent's details, taken from a serialized QueryPatentInfo in the launching intent, and
 * fetches that patent's annual-fee schedule to list below them. onCreate binds the views, reads
 * the extras, fills the labels, then requests the fees; the success callback stores them in
 * mStandFeeList and builds the list adapter. That same list backs the bottom popup, where fees are
 * picked cumulatively and the selected flags are written onto the shared entries. From the popup
 * the chosen fees, their joined ids and the patent's name, type and number go to
 * AnnualFeeVipInfoPayActivity. The bottom button instead opens NewPatentSaleExamineActivity with
 * the patent id and type.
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

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeeInfoAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeeInfoPopAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyVipPatentDetailActivity extends GourdBaseActivity {
    @BindView(R.id.tv_invention_title)
    TextView tvInventionTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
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
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rv_annual_fee)
    RecyclerView rvAnnualFee;
    @BindView(R.id.tv_reduction)
    TextView tvReduction;
    @BindView(R.id.rl_open_annual_fee)
    RelativeLayout rlOpenAnnualFee;
    @BindView(R.id.tv_pay_annual_fee)
    TextView tvPayAnnualFee;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_annual_fee_info)
    TextView tvAnnualFeeInfo;
    @BindView(R.id.rl_annual_fee_info)
    RelativeLayout rlAnnualFeeInfo;

    /**
     * Tracks whether the description is expanded; starts true to match the 100-line limit set in
     * initView.
     */
    private boolean mTextOpen = true;
    private boolean mListOpen = true;
    /**
     * Static handle to the live instance, set at the end of onCreate and cleared in onDestroy only
     * while it still points here.
     */
    public static MyVipPatentDetailActivity mActivity;
    /**
     * Replaced in getBundle by the intent's "Bean" extra; every label in initView reads from it.
     */
    private QueryPatentInfo mBean = new QueryPatentInfo();
    private String mEnterpriseId = "";
    /**
     * Replaced wholesale by the network response, not filled in place, and shared by the inline
     * list and the popup adapter.
     */
    private List<AnnualFeeInfoBean.DataBean> mStandFeeList = new ArrayList<>();  // 正常年费列表
    /**
     * Selected entries that can be paid; an entry with status 2 is marked selected but never added
     * here.
     */
    private List<AnnualFeeInfoBean.DataBean> mAddList = new ArrayList<>();  // 选择列表
    private PopupWindow mPopupWindow;
    private AnnualFeeInfoAdapter mFeeAdapter;
    private boolean isSelectAll = false;
    /**
     * Comma-joined ids of the entries in mAddList, e.g. "12,15", or empty after a fresh open.
     */
    private String mId = "";
    /**
     * Sum of the selected entries' annual and late fees, each cut to an int before adding.
     */
    private int mTotalPrice = 0;
    /**
     * Ids of the entries in mAddList as strings, kept in the same order, used to build mId.
     */
    private List<String> mStringList = new ArrayList<>();
    private String mPatentName = "";
    private String mTypeName = "";
    private String mApplicationNum = "";

    private float mJh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_patent_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        getBundle();
        initView();
        getStandYearFee();
        mActivity = this;
    }

    private void getBundle() {
        // Only a non-null extra replaces the empty default, so a missing "EnterpriseId" leaves ""
        // for the pay screen.
        if (getIntent().getStringExtra("EnterpriseId") != null) {
            mEnterpriseId = getIntent().getStringExtra("EnterpriseId");
        }
        // The intent must carry a QueryPatentInfo under "Bean"; its getters are called on it
        // directly, with no null check.
        mBean = (QueryPatentInfo) getIntent().getSerializableExtra("Bean");
        mTypeName = mBean.getTypeName();
        mPatentName = mBean.getPatentName();
        mApplicationNum = mBean.getPatentNo();
    }

    private void initView() {

        setTitle("专利详情");
        showBackBtn();

        tvPayAnnualFee.setBackgroundResource(R.color.red);
        tvPayAnnualFee.setTextColor(getResources().getColor(R.color.white));
        tvPayAnnualFee.setText("上架出售");

        // With no stored token the login screen is launched and finish() is called, but finish()
        // does not return, so the rest of this setup and the fee request in onCreate still run.
        if (TextUtils.isEmpty((String) PreferencesUtils.get("token", ""))) {
            LoginHelper.launchLoginActivity(MyVipPatentDetailActivity.this);
            finish();
        }

        tvOpen.setOnClickListener(this);
        rlOpenAnnualFee.setOnClickListener(this);
        tvPayAnnualFee.setOnClickListener(this);

        DecimalFormat decimalFormat = new DecimalFormat(".00");

        // Only the three type codes pick an icon; any other value keeps the layout's image.
        if (mBean.getTypeName().equals("A1")) {
            ivIcon.setImageResource(R.mipmap.icon_waiguan);
        } else if (mBean.getTypeName().equals("A2")) {
            ivIcon.setImageResource(R.mipmap.icon_shiyong);
        } else if (mBean.getTypeName().equals("A3")) {
            ivIcon.setImageResource(R.mipmap.icon_faming);
        }
        String tempInventionName = TextUtils.isEmpty(mPatentName) ? "-" : mPatentName;
        tvInventionTitle.setText(tempInventionName);
        tvApplicationNumber.setText("申请号：    " + mBean.getPatentNo());
        tvApplicationDate.setText("申请日：    " + DateUtils.toDate(mBean.getApplicationDate()));
        tvInventor.setText("发明人：    " + (TextUtils.isEmpty(mBean.getInventor()) ? "-" : mBean.getInventor()));

        String txt1 = mBean.getApplicantName();
        String allTxt = "申请人：    " + txt1;
        // Built from the full label, the applicant name alone and the blue_bg colour; its result,
        // not the plain string, is what the view shows.
        StringChangeColorUtils stringChangeColorUtils1 = new StringChangeColorUtils(getApplication(), allTxt, txt1, R.color.blue_bg).fillColor();
        tvProposer.setText(stringChangeColorUtils1.getResult());

        if (!TextUtils.isEmpty(mBean.getPublicationNum())) {
            tvAnnouncementNumber.setText("公告号：    " + mBean.getPublicationNum());
        } else {
            tvAnnouncementNumber.setText("公告号：    ");
        }
        if (!TextUtils.isEmpty(mBean.getPublicationDate())) {
            tvAnnouncementDate.setText("公告日：    " + DateUtils.toDate(mBean.getPublicationDate()));
        } else {
            tvAnnouncementDate.setText("公告日：    ");
        }
        tvAgent.setText(mBean.getAgent());
        // An empty status name hides the view with GONE, but the status code below can still set
        // its text, or switch it to INVISIBLE.
        if (!TextUtils.isEmpty(mBean.getStatusName())) {
            tvStatus.setText(mBean.getStatusName());
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        // Codes 1 to 4 replace any text set above with their own label and colours. Any other code
        // ends INVISIBLE, even when the name check already chose GONE, so the view keeps its
        // space.
        if (mBean.getStatus() == 1) {
            tvStatus.setTextColor(getResources().getColor(R.color.blue_bg));
            tvStatus.setBackgroundResource(R.drawable.round_border_stroke_blue_square);
            tvStatus.setText("有效");
        } else if (mBean.getStatus() == 2) {
            tvStatus.setTextColor(getResources().getColor(R.color.gray));
            tvStatus.setBackgroundResource(R.drawable.round_border_stroke_gray_square);
            tvStatus.setText("无效");
        } else if (mBean.getStatus() == 3) {
            tvStatus.setTextColor(getResources().getColor(R.color.red_text));
            tvStatus.setBackgroundResource(R.drawable.round_border_stroke_red_square);
            tvStatus.setText("待权利恢复");
        } else if (mBean.getStatus() == 4) {
            tvStatus.setTextColor(getResources().getColor(R.color.red_text));
            tvStatus.setBackgroundResource(R.drawable.round_border_stroke_red_square);
            tvStatus.setText("审中");
        } else {
            tvStatus.setVisibility(View.INVISIBLE);
        }

        // The eight leading spaces count toward the length check below.
        tvInfo.setText("        " + mBean.getParagraphs());
        tvInfo.setMaxLines(100);

        // Measured on the text including that prefix, so a description under 52 characters hides
        // the toggle.
        if (tvInfo.length() < 60) {
            tvOpen.setVisibility(View.GONE);
        } else {
            tvOpen.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(MyVipPatentDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnnualFee.setLayoutManager(layoutManager);
        rvAnnualFee.addItemDecoration(new DividerItemDecoration(MyVipPatentDetailActivity.this, 0,
                1, MyVipPatentDetailActivity.this.getResources().getColor(R.color.bg_color)));
        rvAnnualFee.setNestedScrollingEnabled(false);
    }

    /**
     * 获取年费信息
     */
    private void getStandYearFee() {
        // Sends the stored token and the patent number; the list is only built when the request
        // succeeds.
        VipNetWork.AnnualFeeInfo(StringUtils.toString(PreferencesUtils.get("token", "")),
                mBean.getPatentNo(), new SuccessCallBack<AnnualFeeInfoBean>() {
                    @Override
                    public void onSuccess(AnnualFeeInfoBean bean) {
                        mStandFeeList.clear();
                        // Points the field at the response's list, so adapters created before this
                        // call keep the old, cleared list.
                        mStandFeeList = bean.getData();

                        // An empty schedule hides the whole fee block, but initList still runs and
                        // attaches an empty adapter.
                        if (mStandFeeList.size() == 0) {
                            rlAnnualFeeInfo.setVisibility(View.GONE);
                        }
                        initList();
                    }

                    @Override
                    public void onFailure(RespondBean bean) {

                    }
                });
    }

    private void initList() {
        // The adapter's third argument is the count it is given. With 5 entries it gets 3 and the
        // expand row stays visible; with 2 it gets 2 and the row is hidden.
        if (mStandFeeList.size() > 3) {
            mFeeAdapter = new AnnualFeeInfoAdapter(MyVipPatentDetailActivity.this, mStandFeeList, 3);
        } else {
            mFeeAdapter = new AnnualFeeInfoAdapter(MyVipPatentDetailActivity.this, mStandFeeList, mStandFeeList.size());
            rlOpenAnnualFee.setVisibility(View.GONE);
        }
        rvAnnualFee.setAdapter(mFeeAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                // Flips between a two-line preview and the 100-line limit, changing the toggle's
                // label to match.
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
            case R.id.rl_open_annual_fee:
                // Replaces the collapsed adapter with one given the full count, e.g. 3 becomes 5,
                // then hides the expand row; it cannot be collapsed again.
                mFeeAdapter = new AnnualFeeInfoAdapter(MyVipPatentDetailActivity.this, mStandFeeList, mStandFeeList.size());
                mFeeAdapter.notifyDataSetChanged();
                rvAnnualFee.setAdapter(mFeeAdapter);
                rlOpenAnnualFee.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                // Slide animation for leaving the screen.
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;
            case R.id.tv_pay_annual_fee:

                Intent it = new Intent();
                Bundle bundle = new Bundle();
                // The id is converted to a string because the sale screen reads "Id" as a String.
                bundle.putString("Id", StringUtils.toString(mBean.getId()));
                bundle.putString("Type",mBean.getTypeName());
                it.putExtras(bundle);
                it.setClass(getApplication(), NewPatentSaleExamineActivity.class);
                startActivity(it);
                break;
        }

    }

    /**
     * 底部显示对话框
     */
    public void showBottomPopupWindow() {
        // The total, the selection, the ids and the select-all flag are reset on every open.
        mTotalPrice = 0;
        // Also clears the selected flags on mStandFeeList below, so the popup never shows picks
        // from an earlier opening.
        mAddList.clear();
        mStringList.clear();
        mId = "";
        isSelectAll = false;
        View view;
        view = LayoutInflater.from(MyVipPatentDetailActivity.this).inflate(R.layout.popup_annual_fee_info, null);
        // A new popup and view hierarchy are inflated on each call; the listeners below capture
        // these local views.
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowBottom(view, mPopupWindow, MyVipPatentDetailActivity.this);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        CheckBox cbChoice = view.findViewById(R.id.cb_choice);
        TextView tvTotalPrice = view.findViewById(R.id.tv_total_price);
        TextView tvPay = view.findViewById(R.id.tv_pay);

        tvTotalPrice.setText(getResources().getString(R.string.rmb) + mTotalPrice);

        LinearLayoutManager layoutManager = new LinearLayoutManager(MyVipPatentDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(MyVipPatentDetailActivity.this, 0,
                1, MyVipPatentDetailActivity.this.getResources().getColor(R.color.bg_color)));

        for (int i = 0; i < mStandFeeList.size(); i++) {
            mStandFeeList.get(i).setSelected(false);
        }
        // Shares mStandFeeList, so setting an entry's selected flag here changes what this adapter
        // draws after notifyDataSetChanged.
        AnnualFeeInfoPopAdapter adapter = new AnnualFeeInfoPopAdapter(MyVipPatentDetailActivity.this, mStandFeeList, false);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A tap selects every entry up to and including the tapped one and clears the
                // rest. With four entries and statuses 2,1,1,1, tapping position 2 selects 0 to 2
                // but totals and sends only entries 1 and 2.
                mTotalPrice = 0;
                mAddList.clear();
                mStringList.clear();
                for (int i = 0; i < mStandFeeList.size(); i++) {
                    if (i <= position) {
                        mStandFeeList.get(i).setSelected(true);
                        if (mStandFeeList.get(i).getStatus() != 2) {
                            mAddList.add(mStandFeeList.get(i));
                            // Each fee is cut to an int before adding, e.g. an annual fee of 900.8
                            // plus a late fee of 45.5 adds 945.
                            mTotalPrice = mTotalPrice + (int) mStandFeeList.get(i).getAnnualFee() + (int) mStandFeeList.get(i).getLateFee();
                            mStringList.add(mStandFeeList.get(i).getId() + "");
                        }
                    } else mStandFeeList.get(i).setSelected(false);
                }

                // Select-all is shown checked only when the last entry is tapped, since that
                // selects the whole list.
                if (position + 1 == mStandFeeList.size()) {
                    cbChoice.setChecked(true);
                    isSelectAll = true;
                } else {
                    cbChoice.setChecked(false);
                    isSelectAll = false;
                }
                // mTotalPrice is already an int, so ceil and intValue give the same number shown
                // after the currency sign.
                tvTotalPrice.setText(getResources().getString(R.string.rmb) + new Double(Math.ceil(mTotalPrice)).intValue());
                adapter.notifyDataSetChanged();

                // List.toString gives "[12, 15]". Removing the brackets and spaces leaves "12,15",
                // and an empty list gives "".
                String mIdString = mStringList.toString();
                String substring1 = mIdString.replace("[", "");
                String substring2 = substring1.replace("]", "");
                String substring3 = substring2.replaceAll(" ", "");
                mId = substring3;
                Log.e("Id!!!!!!!!!!!!!", mId);
            }
        });

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Dismissing through the title resets select-all so the checkbox logic starts
                // unchecked next time.
                isSelectAll = false;
            }
        });
        cbChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state is set here from isSelectAll, not read from the view, so the
                // flag decides whether this click selects or clears.
                if (!isSelectAll) {
                    cbChoice.setChecked(true);
                    isSelectAll = true;
                    mAddList.clear();
                    mStringList.clear();
                    mTotalPrice = 0;
                    for (int i = 0; i < mStandFeeList.size(); i++) {
                        mStandFeeList.get(i).setSelected(true);
                        // As with a tap, status-2 entries are marked selected but left out of the
                        // total, ids and pay list.
                        if (mStandFeeList.get(i).getStatus() != 2) {
                            mAddList.add(mStandFeeList.get(i));
                            mTotalPrice = mTotalPrice + (int) mStandFeeList.get(i).getAnnualFee() + (int) mStandFeeList.get(i).getLateFee();
                            // The label is refreshed inside the loop only when an entry is added,
                            // so it ends on the full total.
                            tvTotalPrice.setText(getResources().getString(R.string.rmb) + new Double(Math.ceil(mTotalPrice)).intValue());

                            mStringList.add(mStandFeeList.get(i).getId() + "");
                        }
                    }
                    String mIdString = mStringList.toString();
                    String substring1 = mIdString.replace("[", "");
                    String substring2 = substring1.replace("]", "");
                    String substring3 = substring2.replaceAll(" ", "");
                    mId = substring3;
                    Log.e("Id!!!!!!!!!!!!!", mId);
                } else {
                    // Clearing resets the flags, lists and total but leaves mId as it was; paying
                    // is blocked below anyway because mAddList is empty.
                    cbChoice.setChecked(false);
                    isSelectAll = false;
                    mAddList.clear();
                    mStringList.clear();
                    for (int i = 0; i < mStandFeeList.size(); i++) {
                        mStandFeeList.get(i).setSelected(false);
                    }
                    mTotalPrice = 0;
                    tvTotalPrice.setText(getResources().getString(R.string.rmb) + "0");
                }
                adapter.notifyDataSetChanged();
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment needs at least one selected entry that is not status 2.
                if (mAddList.size() == 0) {
                    showToast("请选择待缴纳年费");
                } else {

                    Intent it = new Intent();
                    Bundle bundle = new Bundle();
                    // mAddList is an ArrayList, which is Serializable, so the cast holds.
                    bundle.putSerializable("List", (Serializable) mAddList);
                    bundle.putString("EnterpriseId", mEnterpriseId);
                    bundle.putString("Id", mId);
                    bundle.putString("PatentName", mPatentName);
                    bundle.putString("TypeName", mTypeName);
                    bundle.putString("ApplicationNum", mApplicationNum);
                    bundle.putFloat("JH", mJh);

                    it.putExtras(bundle);
                    it.setClass(getApplication(), AnnualFeeVipInfoPayActivity.class);
                    startActivity(it);

                    // The transition is set after startActivity so it applies to this navigation,
                    // and the popup is closed only once payment has started.
                    MyVipPatentDetailActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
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
        // Clears the static handle only if it still refers to this instance, so destroying an
        // older copy cannot null out a newer one.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }
}
