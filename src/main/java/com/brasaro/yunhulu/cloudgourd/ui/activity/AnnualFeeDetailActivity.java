/*
 * Shows one patent's details and its annual-fee rows, and lets the user pick fees to pay or set up
 * paid monitoring. onCreate reads the patent record from the launching Intent in getBundle and
 * fills the header views in initView. It then calls getStandYearFee, which posts to the server,
 * and initList shows the returned fee rows. Paying opens a bottom popup where tapping a row
 * selects it and every row above it; fields keep a running total, the counted rows and a
 * comma-joined id string, and the pay button hands them to AnnualFeeInfoPayActivity. onResume
 * refreshes isVip, which decides whether the two monitoring icons check the quota on the server or
 * show an upgrade popup.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeeInfoAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeeInfoPopAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentFilterAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.EventPresenter;
import com.brasaro.yunhulu.cloudgourd.network.VipMonitorNetWork;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AnnualFeeDetailActivity extends GourdBaseActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_vip_field)
    ImageView ivVipField;
    @BindView(R.id.iv_vip_monitor)
    ImageView ivVipMonitor;
    @BindView(R.id.rl_annual_fee_info)
    RelativeLayout rlAnnualFeeInfo;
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
    @BindView(R.id.tv_announcement_date)
    TextView tvAnnouncementDate;
    @BindView(R.id.tv_announcement_number)
    TextView tvAnnouncementNumber;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rv_annual_fee)
    RecyclerView rvAnnualFee;
    @BindView(R.id.rl_open_annual_fee)
    RelativeLayout rlOpenAnnualFee;
    @BindView(R.id.tv_specification)
    TextView tv_specification; //说明书
    @BindView(R.id.tv_claim_text)
    TextView tv_claim_text; //权利要求书

    @BindView(R.id.iv_claim)
    ImageView iv_claim;

    @BindView(R.id.ll_stand_fee)
    LinearLayout ll_stand_fee;


    @BindView(R.id.tv_reduction)
    TextView tvReduction;
    @BindView(R.id.tv_pay_annual_fee)
    TextView tvPayAnnualFee;
    @BindView(R.id.tv_view_annual_fee)
    TextView tvViewAnnualFee;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_annual_fee_info)
    TextView tvAnnualFeeInfo;

    /**
     * Shared by the fee popup and both upgrade popups. Each show method overwrites it, so every
     * dismiss call closes whichever of them was created last.
     */
    private PopupWindow mPopupWindow;
    /**
     * Holds the monitoring-condition form from showBottomPopupWindow1 or showBottomPopupWindow2.
     * Its title tap dismisses it, and so does a successful submit.
     */
    private PopupWindow mVipPopupWindow;
    private AnnualFeeInfoAdapter mFeeAdapter;
    private PatentFilterAdapter mTypeAdapter;

    /**
     * Value of the chosen type chip in the monitoring forms. getType1 and getType2 reset it to the
     * first entry's empty value, a chip tap changes it, and submit1 or submit2 send it.
     */
    private String mType = "";
    /**
     * Chip entries for the monitoring forms' type grid, refilled before each form opens. Exactly
     * one entry is marked selected at a time.
     */
    private List<OrderTypeBean> mTypeList = new ArrayList<>();

    /**
     * Starts true to match the 100-line limit set in initView; the tv_open click flips it.
     */
    private boolean mTextOpen = true; //文本展开

    private boolean mListOpen = true; //列表展开
    /**
     * Patent record built from the Intent in getBundle. It feeds the header, the reduction label
     * and the form prefills, and it is passed on whole to PatentAnnualFeeDetailsActivity.
     */
    private QueryPatentInfo mBean = new QueryPatentInfo();
    private String mEnterpriseId = "";
    /**
     * Fee rows from the server, replaced by the response list in getStandYearFee. The inline list
     * and the payment popup share these rows, selected flags included.
     */
    private List<AnnualFeeInfoBean.DataBean> mStandFeeList = new ArrayList<>();
    /**
     * Selected rows that count toward payment, meaning selected rows whose status is not 2. The
     * pay button refuses to continue while it is empty.
     */
    private List<AnnualFeeInfoBean.DataBean> mAddList = new ArrayList<>();
    /**
     * Tracks the select-all checkbox, so its click can toggle between selecting every row and
     * clearing all of them.
     */
    private boolean isSelectAll = false; //是否全选

    /**
     * Ids of the rows in mAddList, joined by commas without spaces, e.g. "11,12,15". It is sent to
     * the pay screen as "Id".
     */
    private String mId = "";

    /**
     * Sum of the integer parts of annual fee and late fee over the counted rows, rebuilt from zero
     * on each selection change.
     */
    private int mTotalPrice = 0;

    /**
     * Row ids as strings, in list order; used only to build mId.
     */
    private List<String> mStringList = new ArrayList<>();

    /**
     * mPatentName, mTypeName and mApplicationNum always come from getPatentName, getTypeName and
     * getPatentNo, whatever the source, and are passed to the pay screen.
     */
    private String mPatentName = "";
    private String mTypeName = "";
    private String mApplicationNum = "";
    /**
     * Read from the record's getJh. A value of 0 or 1 shows no reduction; any other value shows 1
     * minus it as a percentage. It is passed on as the float "JH".
     */
    private double mJh;


    /**
     * Passed through from the Intent to the fee request and the pay screen; it stays empty when
     * the extra is absent.
     */
    private String type_patent = "";
    /**
     * zlNum, zlName and reType depend on source in getBundle. They build the specification and
     * claims links and the ClaimActivity extras.
     */
    private String zlNum = "";
    private String zlName = "";
    private String reType = "";
    private String source = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. Views must be bound before initView touches them. getBundle must
        // fill mBean, mApplicationNum and type_patent before initView and the fee request read
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_patent_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        getBundle();
        initView();
        getStandYearFee();
    }

    /**
     * Missing string extras keep their empty defaults. The record extra is written to JSON and
     * parsed back by Gson, so only fields whose JSON names match QueryPatentInfo's are carried
     * over.
     */
    private void getBundle() {
        if (getIntent().getStringExtra("EnterpriseId") != null) {
            mEnterpriseId = getIntent().getStringExtra("EnterpriseId");
        }
        if (getIntent().getStringExtra("type_patent") != null) {
            type_patent = getIntent().getStringExtra("type_patent");
        }
        // The caller puts a fee row of the annual-fee list under "Bean"; it is read as a
        // QueryPatentInfo field by field. Its fields are read straight after with no null check.
        mBean = new Gson().fromJson(new Gson().toJson(getIntent().getSerializableExtra("Bean")), QueryPatentInfo.class);

        // Records whose source is "P1" take number, name and type from the patent fields. Any
        // other source, including null (TextUtils.equals returns false), uses the document number,
        // invention title and type.
        source = mBean.getSource();
        if (TextUtils.equals(source, "P1")) {
            zlNum = mBean.getPatentNo(); //专利号
            zlName = mBean.getPatentName(); //专利名称
            reType = mBean.getTypeName();
        } else {
            zlNum = mBean.getDocNo();
            zlName = mBean.getInventionTitle();
            reType = mBean.getType();
        }

        // These values ignore source. The fee request and pay screen therefore use getPatentNo
        // even when zlNum came from getDocNo.
        mTypeName = mBean.getTypeName();
        mApplicationNum = mBean.getPatentNo();
        mPatentName = mBean.getPatentName();
        mJh = mBean.getJh();
    }

    private void initView() {
        setTitle("专利详情");
        showBackBtn();
        String token = (String) PreferencesUtils.get("token", "");
        // With no saved token the login screen opens and this activity finishes. finish() does not
        // return, so the rest of the setup still runs on this pass.
        if (TextUtils.isEmpty(token)) {
            LoginHelper.launchLoginActivity();
            finish();
        }
        // All these views route their clicks to onClick below, which switches on the view id.
        tvOpen.setOnClickListener(this);
        rlOpenAnnualFee.setOnClickListener(this);
        tvPayAnnualFee.setOnClickListener(this);
        tvViewAnnualFee.setOnClickListener(this);
        tv_specification.setOnClickListener(this);
        tv_claim_text.setOnClickListener(this);
        iv_claim.setOnClickListener(this);

        ivVipField.setOnClickListener(this);
        ivVipMonitor.setOnClickListener(this);


        ll_stand_fee.setVisibility(View.GONE);
        rlAnnualFeeInfo.setVisibility(View.GONE);
        // The label shows 1 minus the record's value, with two decimals and the point removed: 0.3
        // gives 0.7, formatted ".70", then "70%减缴". Values of exactly 0 or 1 show the no-reduction
        // text instead.
        DecimalFormat df = new DecimalFormat(".00");
        String result = df.format(1 - mBean.getJh());
        Log.e("reduction", result);

        if (mJh == 1) {
            tvReduction.setText("不减缴");
        } else if (mJh == 0) {
            tvReduction.setText("不减缴");
        } else {
            tvReduction.setText(result.replace(".", "") + "%减缴");
        }


        // Type codes A1, A2 and A3 pick the three icons; any other code keeps the layout's default
        // image.
        if (mBean.getTypeName().equals("A1")) {
            ivIcon.setImageResource(R.mipmap.icon_waiguan);
        } else if (mBean.getTypeName().equals("A2")) {
            ivIcon.setImageResource(R.mipmap.icon_shiyong);
        } else if (mBean.getTypeName().equals("A3")) {
            ivIcon.setImageResource(R.mipmap.icon_faming);
        }
        tvInventionTitle.setText(TextUtils.isEmpty(mPatentName) ? "-" : mPatentName);
        tvApplicationNumber.setText("申请号：    " + mBean.getPatentNo());
        tvApplicationDate.setText("申请日：    " + DateUtils.toDate(mBean.getApplicationDate()));
        tvInventor.setText("发明人：    " + (!TextUtils.isEmpty(mBean.getInventor()) ? mBean.getInventor() : "-"));

        // StringChangeColorUtils recolours the applicant name inside the full label, using the
        // name as the part to colour.
        String mString = "申请人：    " + mBean.getApplicantName();
        StringChangeColorUtils mChangeColorUtils = new StringChangeColorUtils(getApplication(), mString, mBean.getApplicantName(),
                R.color.blue_bg)
                .fillColor();
        tvProposer.setText(mChangeColorUtils.getResult());

        // A missing announcement number or date leaves only the label text.
        if (!TextUtils.isEmpty(mBean.getPublicationNum())) {
            tvAnnouncementNumber.setText("公告号：    " + mBean.getPublicationNum());
        } else {
            tvAnnouncementNumber.setText("公告号：    ");
        }

        if (!TextUtils.isEmpty(mBean.getPublicationDate())) {
            tvAnnouncementDate.setText("公告日：    " + DateUtils.toDate(mBean.getPublicationDate()));
        } else {
            tvAnnouncementDate.setText("公告日：");
        }


        tvAgent.setText(mBean.getAgent());

        // An empty status name hides the badge, but its colours are still set below from the
        // numeric status.
        if (!TextUtils.isEmpty(mBean.getStatusName())) {
            tvStatus.setText(mBean.getStatusName());
        } else {
            tvStatus.setVisibility(View.GONE);

        }
        // Status 1 is blue, 2 gray, 3 and 4 red; any other value keeps the layout's styling.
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
        // The eight leading spaces indent the first line. The text starts expanded at 100 lines,
        // matching mTextOpen. The toggle is hidden for text under 60 characters, a count that
        // includes those spaces.
        String info = "        " + mBean.getParagraphs();
        tvInfo.setText(info);
        tvInfo.setMaxLines(100);
        if (tvInfo.length() < 60) {
            tvOpen.setVisibility(View.GONE);
        } else {
            tvOpen.setVisibility(View.VISIBLE);
        }
        // The fee list sits inside a scrolling parent, so nested scrolling is off. Its adapter is
        // only attached later, in initList.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnnualFee.setLayoutManager(manager);
        rvAnnualFee.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));
        rvAnnualFee.setNestedScrollingEnabled(false);
    }

    //获取年费列表
    private void getStandYearFee() {
        // Posts the token, enterprise id, type_patent and patent number. Only a successful result
        // with non-null data replaces mStandFeeList and builds the adapter. Otherwise this
        // callback does nothing, leaving the list empty and the RecyclerView without an adapter.
        OkGo.<DataResult<List<AnnualFeeInfoBean.DataBean>>>post(Constant.NEW_ANNUALFEEINFO)
                .params("token", StringUtils.toString(PreferencesUtils.get("token", "")))
                .params("id", mEnterpriseId)
                .params("type_patent", type_patent)
                .params("patentNo", mApplicationNum)
                .execute(new JsonCallback<DataResult<List<AnnualFeeInfoBean.DataBean>>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<List<AnnualFeeInfoBean.DataBean>> result) {
                        if (result != null && result.isSucc()) {
                            if (result.getData() != null) {
                                mStandFeeList.clear();
                                // The field now points at the server's list, so the inline adapter
                                // and the payment popup both work on the returned rows.
                                mStandFeeList = result.getData();
                                if (mStandFeeList.size() == 0) {
                                    rlAnnualFeeInfo.setVisibility(View.GONE);
                                }
                                initList();
                            }
                        }
                    }

                });

    }

    private void initList() {

        // With more than three rows the adapter gets a limit of 3 and the expand row stays
        // visible. With three or fewer it gets the full count and the expand row is hidden.
        // Example: 5 rows show 3 until rl_open_annual_fee is tapped.
        if (mStandFeeList.size() > 3) {
            mFeeAdapter = new AnnualFeeInfoAdapter(this, mStandFeeList, 3);
        } else {
            mFeeAdapter = new AnnualFeeInfoAdapter(this, mStandFeeList, mStandFeeList.size());
            rlOpenAnnualFee.setVisibility(View.GONE);
        }
        rvAnnualFee.setAdapter(mFeeAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                // Toggles between 2 and 100 lines; mTextOpen records which limit is showing.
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

                // Replaces the adapter with one given the full row count, then hides the expand
                // row.
                mFeeAdapter = new AnnualFeeInfoAdapter(this, mStandFeeList, mStandFeeList.size());
                mFeeAdapter.notifyDataSetChanged();
                rvAnnualFee.setAdapter(mFeeAdapter);
                rlOpenAnnualFee.setVisibility(View.GONE);
                break;

            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;

            case R.id.tv_view_annual_fee:
                // Passes the whole record to the annual-fee details screen.
                if (mBean != null) {
                    ActivityUtils.launchActivity(this, PatentAnnualFeeDetailsActivity.class, true, "QueryPatentInfo", mBean);
                }
                break;
            case R.id.tv_pay_annual_fee:
                // Logs an event before opening the fee popup, which resets any earlier selection.
                EventPresenter.sendEvent("缴纳年费", "专利管理详情");
                showBottomPopupWindow(view);
                break;

            //说明书，权利要求书
            case R.id.tv_specification:
                if (mBean != null) {
                    // Builds the viewer address from zlNum and reType, ending in 1 for the
                    // specification; the claims case below ends in 2. The return skips the break.
                    String url = "https://api.patent-service.example/index/" + zlNum + "/" + reType + "/1";
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "专利说明书");
                    bundle.putString("url", url);
                    ActivityUtils.launchActivity(this, WebActivity.class, true, bundle);
                    return;
                }
                break;
            case R.id.tv_claim_text:
                if (mBean != null) {
                    String url = "https://api.patent-service.example/index/" + zlNum + "/" + reType + "/2";
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "权利请求书");
                    bundle.putString("url", url);
                    ActivityUtils.launchActivity(this, WebActivity.class, true, bundle);
                    return;
                }
                break;

            case R.id.iv_claim:
                // Opens ClaimActivity with the number and name chosen in getBundle and a fixed
                // type label.
                if (mBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", String.valueOf(zlNum));
                    bundle.putString("type", "查专利");
                    bundle.putString("name", zlName);
                    ActivityUtils.launchActivity(this, ClaimActivity.class, bundle);
                }
                 break;

            case R.id.iv_vip_field:
                // Both monitoring icons depend on isVip from getVipInfo. Until its reply arrives,
                // or if it fails, the last known value decides; that is false at start, so
                // non-members see the membership popup.
                if (isVip) {
                    checkIpcr();
                } else {
                    notVip();
                }
                break;
            case R.id.iv_vip_monitor:
                if (isVip) {
                    checkPatentMonitoring();
                } else {
                    notVip();
                }
                break;
        }
    }

    /**
     * 专利领域监控
     */
    private void checkIpcr() {
        // Asks the server whether another monitored field is allowed. On "true" the type chips are
        // reset and the field form opens.
        VipMonitorNetWork.CheckIpcr(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean response) {
                // This local isVip shadows the field and holds the response data as text; the
                // field itself is not changed here.
                String isVip = StringUtils.toString(response.getData());
                // Data "true" means another monitored field may be added. Any other value opens
                // the popup saying the monitoring limit is reached. A failure shows the server message.
                if (isVip.equals("true")) {
                    getType2();
                    showBottomPopupWindow2();
                } else {
                    openVip();
                }
            }

            @Override
            public void onFailure(RespondBean response) {
                showToast(response.getMsg());
            }
        });
    }

    /**
     * VIP升级
     */
    private void openVip() {
        // Centered quota-reached popup; its buy button opens MemberCenterActivity.
        View popContent = getVipContentView();
        mPopupWindow = new PopupWindow(popContent);
        PopupWindowUtils.showPopupWindowCenter(popContent, mPopupWindow, this);
    }

    /**
     * Both buttons dismiss mPopupWindow, which at this point is the popup openVip just created.
     */
    private View getVipContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_vip_monitor, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        TextView tv2 = view.findViewById(R.id.tv_2);
        tv1.setText("您的监控领域已达上限");
        tv2.setText("VIP再升级可享更多权限");
        view.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getApplication(), MemberCenterActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                mPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        return view;
    }

    /**
     * Fills four chips with the unrestricted entry first and selected, and sets mType to its empty
     * value, so a form submitted without a tap sends an empty type. A1, A2 and A3 are the same
     * codes used for the header icon.
     */
    private void getType1() {
        mTypeList.clear();
        mTypeList.add(new OrderTypeBean("不限", "", true));
        mTypeList.add(new OrderTypeBean("外观专利", "A1", false));
        mTypeList.add(new OrderTypeBean("实用新型", "A2", false));
        mTypeList.add(new OrderTypeBean("发明专利", "A3", false));
        mType = mTypeList.get(0).getValue();
    }

    /**
     * Same list and default as getType1; called before the field form opens.
     */
    private void getType2() {
        mTypeList.clear();
        mTypeList.add(new OrderTypeBean("不限", "", true));
        mTypeList.add(new OrderTypeBean("外观专利", "A1", false));
        mTypeList.add(new OrderTypeBean("实用新型", "A2", false));
        mTypeList.add(new OrderTypeBean("发明专利", "A3", false));
        mType = mTypeList.get(0).getValue();
    }

    /**
     * 非VIP用户未开通VIP
     */
    private void notVip() {
        // Centered membership-required popup; its buy button opens OpenMemberActivity rather than
        // the member center.
        View popContent = getNotVipContentView();
        mPopupWindow = new PopupWindow(popContent);
        PopupWindowUtils.showPopupWindowCenter(popContent, mPopupWindow, this);
    }

    /**
     * 专利监控
     */
    private void checkPatentMonitoring() {
        // Asks whether another patent monitor is allowed. On "true" the chips are reset and the
        // competitor form opens.
        VipMonitorNetWork.CheckPatentMonitoring(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean response) {
                String isVip = StringUtils.toString(response.getData());
                // Same check for patent monitoring. As in the field check, a failure here shows
                // the server message.
                if (isVip.equals("true")) {
                    getType1();
                    showBottomPopupWindow1();
                } else {
                    openVip();
                }

            }

            @Override
            public void onFailure(RespondBean response) {
                showToast(response.getMsg());
            }
        });
    }


    public void showBottomPopupWindow(View view) {
        // Resets total, lists, id string and select-all, and below clears every row's selected
        // flag, so each opening starts with nothing selected.
        mTotalPrice = 0;
        mAddList.clear();
        mStringList.clear();
        mId = "";
        isSelectAll = false;
        View popContent = LayoutInflater.from(this).inflate(R.layout.popup_annual_fee_info, null);
        mPopupWindow = new PopupWindow(popContent);
        PopupWindowUtils.showPopupWindowBottom(popContent, mPopupWindow, this);

        TextView tvTitle = popContent.findViewById(R.id.tv_title);
        RecyclerView rvList = popContent.findViewById(R.id.rv_list);
        CheckBox cbChoice = popContent.findViewById(R.id.cb_choice);
        TextView tvTotalPrice = popContent.findViewById(R.id.tv_total_price);
        TextView tvPay = popContent.findViewById(R.id.tv_pay);
        tvTotalPrice.setText(getResources().getString(R.string.rmb) + mTotalPrice + "");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));
        for (int i = 0; i < mStandFeeList.size(); i++) {
            mStandFeeList.get(i).setSelected(false);
        }
        // The popup adapter shares mStandFeeList, so it draws the selected flags set by the
        // listeners after notifyDataSetChanged.
        AnnualFeeInfoPopAdapter adapter = new AnnualFeeInfoPopAdapter(this, mStandFeeList, false);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping row p selects rows 0 to p and deselects the rest, rebuilding total and
                // lists from scratch. Rows with status 2 are marked selected but not counted.
                // Example: fees 100+0, 200+50 with status 2, and 300+10; tapping row 2 gives 100 +
                // 310 = 410 and two ids.
                mTotalPrice = 0;
                mAddList.clear();
                mStringList.clear();
                for (int i = 0; i < mStandFeeList.size(); i++) {
                    if (i <= position) {
                        mStandFeeList.get(i).setSelected(true);
                        if (mStandFeeList.get(i).getStatus() != 2) {
                            // Each part is cast to int before adding, so an annual fee of 99.9
                            // with a late fee of 0.5 adds 99 + 0.
                            mTotalPrice += (int) mStandFeeList.get(i).getAnnualFee() + (int) mStandFeeList.get(i).getLateFee();
                            mStringList.add(mStandFeeList.get(i).getId() + "");
                            mAddList.add(mStandFeeList.get(i));
                        }
                    } else {
                        mStandFeeList.get(i).setSelected(false);
                    }
                }

                // Tapping the last row checks the select-all box; any other row unchecks it.
                if ((position + 1) == mStandFeeList.size()) {
                    cbChoice.setChecked(true);
                    isSelectAll = true;
                } else {
                    cbChoice.setChecked(false);
                    isSelectAll = false;
                }
                // mTotalPrice is already an int, so Math.ceil leaves the shown value equal to the
                // sum of integer parts.
                tvTotalPrice.setText(AnnualFeeDetailActivity.this.getResources().getString(R.string.rmb) + new Double(Math.ceil(
                        mTotalPrice)).intValue());
                adapter.notifyDataSetChanged();
                // List.toString gives "[11, 12]"; stripping the brackets and spaces leaves
                // "11,12".
                String Id = mStringList.toString().replace("[", "")
                        .replace("]", "")
                        .replaceAll(" ", "");
                mId = Id;
                Log.e("Id!!!!!!!!!!!!!", mId);
            }
        });
        // The title tap closes the popup; the selection stays in the fields until the next opening
        // resets it.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                isSelectAll = false;
            }
        });
        cbChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting all marks every row and counts each non-status-2 row, the same result
                // as tapping the last row. Clearing resets the flags, lists and total.
                if (!isSelectAll) {
                    cbChoice.setChecked(true);
                    isSelectAll = true;
                    mAddList.clear();
                    mStringList.clear();
                    mTotalPrice = 0;
                    for (int i = 0; i < mStandFeeList.size(); i++) {
                        mStandFeeList.get(i).setSelected(true);
                        if (mStandFeeList.get(i).getStatus() != 2) {
                            mTotalPrice += (int) mStandFeeList.get(i).getAnnualFee() + (int) mStandFeeList.get(i).getLateFee();
                            tvTotalPrice.setText(getResources().getString(R.string.rmb) + new Double(Math.ceil(mTotalPrice)).intValue());
                            mStringList.add(mStandFeeList.get(i).getId() + "");
                            mAddList.add(mStandFeeList.get(i));
                        }
                    }

                    String Id = mStringList.toString().replace("[", "")
                            .replace("]", "")
                            .replaceAll(" ", "");
                    mId = Id;
                    Log.e("Id!!!!!!!!!!!!!", mId);
                } else {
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
            public void onClick(View view) {
                // Only counted rows reach the pay screen. If every selected row has status 2, the
                // list is empty and the toast asks for a selection.
                if (mAddList.size() == 0) {
                    showToast("请选择待缴纳年费");

                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // mAddList is an ArrayList, which implements Serializable. It travels with the
                    // patent fields and mId.
                    bundle.putSerializable("List", (Serializable) mAddList);
                    bundle.putString("EnterpriseId", mEnterpriseId);
                    bundle.putString("type_patent", type_patent);
                    bundle.putString("Id", mId);
                    bundle.putString("PatentName", mPatentName);
                    bundle.putString("TypeName", mTypeName);
                    bundle.putString("ApplicationNum", mApplicationNum);
                    bundle.putFloat("JH", (float) mJh);
                    intent.putExtras(bundle);
                    intent.setClass(getApplication(), AnnualFeeInfoPayActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes isVip on every resume, so coming back from a membership screen updates what
        // the monitoring icons do.
        getVipInfo();
    }

    private View getNotVipContentView() {
        // Same popup layout as getVipContentView, with membership-required text and a buy button
        // that leads to OpenMemberActivity.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_vip_monitor, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        TextView tv2 = view.findViewById(R.id.tv_2);
        tv1.setText("该服务属于VIP专享服务");
        tv2.setText("如您需要请升级VIP");
        view.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getApplication(), OpenMemberActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                mPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        return view;
    }

    /**
     * Starts false; only getVipInfo sets it, and it is read when either monitoring icon is tapped.
     */
    private boolean isVip = false;

    private void getVipInfo() {
        VipNetWork.VipInfo(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<VipInfoBean>() {
            @Override
            public void onSuccess(VipInfoBean response) {
                // Null data counts as not a member and any non-null data as a member. A failure
                // leaves the previous value.
                if (response.getData() == null) {
                    isVip = false;
                } else {
                    isVip = true;
                }
            }

            @Override
            public void onFailure(RespondBean response) {

            }
        });
    }


    public void showBottomPopupWindow1() {
        // Competitor-monitoring form. The applicant is prefilled from the record and the
        // description link opens ManageIntroduceCompetitorsActivity. Submit needs a name plus an
        // applicant or an agent company.
        View popContent = LayoutInflater.from(this).inflate(R.layout.popup_competitors_conditions, null);
        mVipPopupWindow = new PopupWindow(popContent);
        PopupWindowUtils.showPopupWindowBottom(popContent, mVipPopupWindow, this);

        EditText etConditionsName = popContent.findViewById(R.id.et_conditions_name);
        EditText etApplicant = popContent.findViewById(R.id.et_applicant);
        EditText etAgentCompany = popContent.findViewById(R.id.et_agent_company);
        RecyclerView rvType = popContent.findViewById(R.id.rv_type);
        EditText etPatentField = popContent.findViewById(R.id.et_patent_field);
        EditText etInventor = popContent.findViewById(R.id.et_inventor);
        EditText etAddress = popContent.findViewById(R.id.et_address);
        TextView tvConditionsName = popContent.findViewById(R.id.tv_conditions_name);
        AlphaTextView mAtvManageDesc = popContent.findViewById(R.id.atv_manage_desc);
        mAtvManageDesc.setVisibility(View.VISIBLE);
        mAtvManageDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(AnnualFeeDetailActivity.this, ManageIntroduceCompetitorsActivity.class, "action",
                        "立即添加监控");
            }
        });
        // StringChangeColorUtils colours only the asterisk red, marking the field as required.
        String mConditionsNameString = "*" + "监控名称";
        StringChangeColorUtils mChangeColorUtils = new StringChangeColorUtils(getApplication(), mConditionsNameString, "*",
                R.color.red_text)
                .fillColor();
        tvConditionsName.setText(mChangeColorUtils.getResult());
        if (!TextUtils.isEmpty(mBean.getApplicantName())) {
            etApplicant.setText(mBean.getApplicantName());
        }
        rvType.setNestedScrollingEnabled(false);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        rvType.addItemDecoration(new DividerItemDecoration(this, 1, 20, getResources().getColor(R.color.white)));
        mTypeAdapter = new PatentFilterAdapter(this, mTypeList);
        rvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Single choice: the tapped chip becomes the only selected one and its value goes
                // to mType.
                for (int j = 0; j < mTypeList.size(); j++) {
                    if (j == i) {
                        mTypeList.get(j).setSelected(true);
                    } else {
                        mTypeList.get(j).setSelected(false);
                    }
                }
                mType = mTypeList.get(i).getValue();
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        popContent.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVipPopupWindow.dismiss();
            }
        });
        popContent.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etConditionsName.getText().toString())) {
                    showToast("请输入监控名称");
                } else if (TextUtils.isEmpty(etApplicant.getText().toString())
                        && TextUtils.isEmpty(etAgentCompany.getText().toString())) {
                    showToast("申请人或代理公司至少填写一个");
                } else {
                    submit1(etConditionsName, etApplicant, etAgentCompany, etPatentField, etInventor, etAddress);
                }
            }
        });
    }

    public void showBottomPopupWindow2() {
        // Field-monitoring form, prefilled with the record's classification when present. Submit
        // needs both a name and a field.
        View popContent = LayoutInflater.from(this).inflate(R.layout.popup_patent_filed_conditions, null);
        mVipPopupWindow = new PopupWindow(popContent);
        PopupWindowUtils.showPopupWindowBottom(popContent, mVipPopupWindow, this);
        EditText etConditionsName = popContent.findViewById(R.id.et_conditions_name);
        RecyclerView rvType = popContent.findViewById(R.id.rv_type);
        EditText etPatentField = popContent.findViewById(R.id.et_patent_field);
        TextView tvConditionsName = popContent.findViewById(R.id.tv_conditions_name);
        TextView tvPatentField = popContent.findViewById(R.id.tv_patent_field);
        AlphaTextView mAtvManageDesc = popContent.findViewById(R.id.atv_manage_desc);
        mAtvManageDesc.setVisibility(View.VISIBLE);
        mAtvManageDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(AnnualFeeDetailActivity.this, ManageIntroduceFieldActivity.class, "action", "立即添加监控");
            }
        });
        String mConditionsNameString = "*" + "监控名称";
        StringChangeColorUtils mChangeColorUtils = new StringChangeColorUtils(getApplication(), mConditionsNameString, "*",
                R.color.red_text)
                .fillColor();
        tvConditionsName.setText(mChangeColorUtils.getResult());
        String mPatentFiledString = "*专利领域";
        StringChangeColorUtils mChangeColorUtils2 = new StringChangeColorUtils(getApplication(), mPatentFiledString, "*",
                R.color.red_text)
                .fillColor();
        tvPatentField.setText(mChangeColorUtils2.getResult());
        if (!TextUtils.isEmpty(mBean.getClassificationIpcr())) {
            etPatentField.setText(mBean.getClassificationIpcr());
        }
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        rvType.addItemDecoration(new DividerItemDecoration(this, 1, 20, getResources().getColor(R.color.white)));
        mTypeAdapter = new PatentFilterAdapter(this, mTypeList);
        rvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Same single-choice chip handling as the competitor form.
                for (int j = 0; j < mTypeList.size(); j++) {
                    if (j == i) {
                        mTypeList.get(j).setSelected(true);
                    } else {
                        mTypeList.get(j).setSelected(false);
                    }
                }
                mType = mTypeList.get(i).getValue();
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        popContent.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVipPopupWindow.dismiss();
            }
        });
        popContent.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etConditionsName.getText().toString())) {
                    showToast("请输入监控名称");
                } else if (TextUtils.isEmpty(etPatentField.getText().toString())) {
                    showToast("请输入监控领域");
                } else {
                    submit2(etConditionsName, etPatentField);
                }
            }
        });
    }

    private void submit1(EditText etConditionsName, EditText etApplicant, EditText etAgentCompany, EditText etPatentField, EditText etInventor, EditText etAddress) {
        // Sends the form text and mType. When the response flags success it opens
        // VipReleaseSuccessActivity, finishes this screen and closes the form. The server message
        // is toasted in every outcome.
        VipMonitorNetWork.CompetitorsAdd(this, StringUtils.toString(PreferencesUtils.get("token", "")),
                etConditionsName.getText().toString(),
                etApplicant.getText().toString(),
                etAgentCompany.getText().toString(),
                mType,
                etPatentField.getText().toString(),
                etInventor.getText().toString(),
                etAddress.getText().toString(), new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean response) {
                        if (response.isSucc()) {
                            Intent intent = new Intent();
                            intent.setClass(getApplication(), VipReleaseSuccessActivity.class);
                            startActivity(intent);
                            finish();
                            mVipPopupWindow.dismiss();
                        }
                        showToast(response.getMsg());
                    }

                    @Override
                    public void onFailure(RespondBean response) {
                        showToast(response.getMsg());
                    }
                });
    }

    private void submit2(EditText etConditionsName, EditText etPatentField) {
        // Sends the name, field and mType, and handles the reply exactly as submit1 does.
        VipMonitorNetWork.AddIpcr(this, StringUtils.toString(PreferencesUtils.get("token", "")),
                etConditionsName.getText().toString(),
                etPatentField.getText().toString(),
                mType, new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean response) {
                        if (response.isSucc()) {
                            Intent intent = new Intent();
                            intent.setClass(getApplication(), VipReleaseSuccessActivity.class);
                            startActivity(intent);
                            finish();
                            mVipPopupWindow.dismiss();
                        }
                        showToast(response.getMsg());
                    }

                    @Override
                    public void onFailure(RespondBean response) {
                        showToast(response.getMsg());
                    }
                });
    }
}
