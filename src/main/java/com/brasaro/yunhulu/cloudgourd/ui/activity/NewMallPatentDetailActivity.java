/*
 * Shows one patent listing that the launching Intent passes under "Bundle", and lets the signed-in
 * user favourite it, contact customer service, or send a purchase request. onCreate reads the
 * listing into mBundleBean, fills the views from it, asks the server whether it is already
 * favourited, and records a view. Every bound view's tap goes through onClick, which first sends
 * users who are not logged in to the login screen. isCollection is written by the favourite-state
 * query and by the add and delete calls, and onClick reads it to pick which call to make. The buy
 * popup writes mMonth and mPurposeType, and buyPatentRequest sends them with the typed budget.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.warkiz.widget.IndicatorSeekBar;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceBgText;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceText;
import com.brasaro.yunhulu.business.widget.choiceLayout.SingleChoiceText;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * Because the bound views register this activity with setOnClickListener(this), GourdBaseActivity
 * must be a View.OnClickListener; this class supplies onClick.
 */
public class NewMallPatentDetailActivity extends GourdBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_custom_service)
    TextView tvCustomService;
    @BindView(R.id.tv_add_collection)
    TextView tvAddCollection;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.tv_assignment_type)
    TextView tvAssignmentType;
    @BindView(R.id.tv_patent_price)
    TextView tvPatentPrice;
    @BindView(R.id.tv_patent_name)
    TextView tvPatentName;
    @BindView(R.id.tv_industry_name)
    TextView tvIndustryName;
    @BindView(R.id.tv_law_status)
    TextView tvLawStatus;
    @BindView(R.id.tv_application_date)
    TextView tvApplicationDate;
    @BindView(R.id.tv_application_number)
    TextView tvApplicationNumber;
    @BindView(R.id.tv_announcement_date)
    TextView tvAnnouncementDate;
    @BindView(R.id.tv_announcement_number)
    TextView tvAnnouncementNumber;
    @BindView(R.id.tv_inventor)
    TextView tvInventor;
    @BindView(R.id.tv_proposer)
    TextView tvProposer;
    @BindView(R.id.tv_title_tag1)
    TextView tvTitleTag1;
    @BindView(R.id.tv_title_tag2)
    TextView tvTitleTag2;
    @BindView(R.id.sdv_trade_mark_image)
    SimpleDraweeView sdvTradeMarkImage;
    /**
     * Container hidden when the listing's authorization type is 1 and shown for every other type.
     */
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    /**
     * True while the description is expanded; only the tv_open tap flips it.
     */
    private boolean mTextOpen = false;
    /**
     * The default instance is replaced in getBundle before any view reads a field, so the caller
     * must put a serializable PageBean under the key "Bundle".
     */
    private NewPatentMallBean.DataBean.PageBean mBundleBean = new NewPatentMallBean.DataBean.PageBean();
    /**
     * Lease length sent as "month": "1" to "6", from seek bar ticks 0 to 5; showBottomPopupWindow
     * resets it to "1".
     */
    private String mMonth = "1";
    /**
     * One of the three literals the popup's option buttons assign, sent as "purpose_type"; it is
     * reset to the first option each time the popup opens.
     */
    private String mPurposeType = "申请高企";
    /**
     * A new window is built on every buy tap, so this always points at the most recent popup,
     * which the close and submit handlers dismiss.
     */
    private PopupWindow mPopupWindow;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up each @BindView id
        // in the current content view.
        setContentView(R.layout.activity_mall_patent_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        // getBundle must run first, because initView, hasCollection and addView all read
        // mBundleBean.
        getBundle();
        initView();
        hasCollection();
        // Fire-and-forget: the view-count request's result is not shown, and tvViews keeps the
        // count that came with the listing.
        addView();
    }

    private void getBundle() {
        // The cast throws ClassCastException if the extra holds another Serializable type.
        mBundleBean = (NewPatentMallBean.DataBean.PageBean) getIntent().getSerializableExtra("Bundle");
    }

    private void addView() {
        // The server is told about this view by listing id; both callbacks are empty, so success
        // and failure look the same to the user.
        NewMallNetWork.PatentAddView(String.valueOf(mBundleBean.getId()), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean data) {

            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Every tap below is routed to onClick, so the login check there covers all of them.
        showBackBtn();
        setTitle("专利详情");
        ivBack.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
        tvCustomService.setOnClickListener(this);
        tvAddCollection.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        sdvTradeMarkImage.setOnClickListener(this);

        // The certificate path in the listing is relative and is joined to Constant.IMAGE_URL to
        // form the full image URI.
        sdvTradeMarkImage.setImageURI(Constant.IMAGE_URL + mBundleBean.getCertificatePic());
        tvPatentName.setText(mBundleBean.getPatentName());
        tvPatentPrice.setText(PriceHelper.containsOfflinePrice(this, mBundleBean.getPrice()));
        tvViews.setText(StringUtils.toString(mBundleBean.getPviews()));
        // The eight leading spaces indent the first line like a paragraph, and they count toward
        // the length check below.
        tvInfo.setText("        " + mBundleBean.getParagraphs());
        tvInfo.setMaxLines(4);

        // The check uses character count, not rendered lines. A description of 111 characters
        // gives a length of 119 and hides the toggle; one of 112 characters reaches 120 and shows
        // it.
        if (tvInfo.length() < 120) {
            tvOpen.setVisibility(View.GONE);
        } else {
            tvOpen.setVisibility(View.VISIBLE);
        }

        // Three type codes map to labels; any other typeName leaves the layout's default text.
        if ("A1".equals(mBundleBean.getTypeName())) {
            tvStatusName.setText("外观");
        } else if ("A2".equals(mBundleBean.getTypeName())) {
            tvStatusName.setText("实用");
        } else if ("A3".equals(mBundleBean.getTypeName())) {
            tvStatusName.setText("发明");
        }

        // Authorization type 1 gets a short layout. tvTitleTag1 with tvIndustryName and
        // tvTitleTag2 with tvInventor are relabelled to show other fields, and the legal and date
        // rows are hidden. The else branch sets every one of those rows visible again.
        if (mBundleBean.getAuthorizationType() == 1) {
            if (!TextUtils.isEmpty(mBundleBean.getPatentNo())) {
                tvAssignmentType.setVisibility(View.VISIBLE);
                tvAssignmentType.setText("专利号：" + mBundleBean.getPatentNo());
            } else {
                // With no patent number the row keeps its layout visibility and shows a dash.
                tvAssignmentType.setText("专利号：-");
            }
            llInfo.setVisibility(View.GONE);
            tvTitleTag1.setText("应用领域及关键技术：");
            tvIndustryName.setText(TextUtils.isEmpty(mBundleBean.getApplicationareaTechnology()) ? "--" : mBundleBean.getApplicationareaTechnology());
            tvTitleTag2.setText("缴费截止日期：");
            // In this branch tvInventor holds the payment end date, without the prefix that the
            // other branch puts in front of the inventor.
            tvInventor.setText(!TextUtils.isEmpty(mBundleBean.getPaymentEnddate()) ? mBundleBean.getPaymentEnddate() : "--");
            tvLawStatus.setVisibility(View.GONE);
            tvApplicationDate.setVisibility(View.GONE);
            tvApplicationNumber.setVisibility(View.GONE);
            tvAnnouncementDate.setVisibility(View.GONE);
            tvAnnouncementNumber.setVisibility(View.GONE);
            tvProposer.setVisibility(View.GONE);
        } else {
            llInfo.setVisibility(View.VISIBLE);
            tvLawStatus.setVisibility(View.VISIBLE);
            tvApplicationDate.setVisibility(View.VISIBLE);
            tvApplicationNumber.setVisibility(View.VISIBLE);
            tvAnnouncementDate.setVisibility(View.VISIBLE);
            tvAnnouncementNumber.setVisibility(View.VISIBLE);
            tvProposer.setVisibility(View.VISIBLE);

            tvIndustryName.setText("行业类型：" + (TextUtils.isEmpty(mBundleBean.getIndustryName()) ? "-" : mBundleBean.getIndustryName()));
            // Statuses 1 to 4 each map to a legal-status label; any other value leaves the layout
            // text in place.
            if (mBundleBean.getStatus() == 1) {
                tvLawStatus.setText("法律状态：有效");
            } else if (mBundleBean.getStatus() == 2) {
                tvLawStatus.setText("法律状态：无效专利");
            } else if (mBundleBean.getStatus() == 3) {
                tvLawStatus.setText("法律状态：待权利恢复");
            } else if (mBundleBean.getStatus() == 4) {
                tvLawStatus.setText("法律状态：审中");
            }

            // The date rows are filled only when the raw date is present, and DateUtils.toDate
            // formats it; otherwise they keep the layout's text.
            if (!TextUtils.isEmpty(mBundleBean.getApplicationDate())) {
                tvApplicationDate.setText("申请日：" + DateUtils.toDate(mBundleBean.getApplicationDate()));
            }

            // Missing numbers and names are shown as a single dash after their label, so the
            // labelled rows never appear blank.
            tvApplicationNumber.setText("申请号：" + (TextUtils.isEmpty(mBundleBean.getApplicationNum()) ? "-" : mBundleBean.getApplicationNum()));
            if (!TextUtils.isEmpty(mBundleBean.getPublicationDate())) {
                tvAnnouncementDate.setText("公告日：" + DateUtils.toDate(mBundleBean.getPublicationDate()));
            }
            tvAnnouncementNumber.setText("公告号：" + (TextUtils.isEmpty(mBundleBean.getPublicationNum()) ? "-" : mBundleBean.getPublicationNum()));
            tvInventor.setText("发明人：" + (TextUtils.isEmpty(mBundleBean.getInventor()) ? "-" : mBundleBean.getInventor()));
            tvProposer.setText("申请人：" + (TextUtils.isEmpty(mBundleBean.getApplicantName()) ? "-" : mBundleBean.getApplicantName()));
        }
    }

    /**
     * Asks whether the stored token's user has favourited this id. isCollection and the icon
     * change only on success, so until then, or after a failure, isCollection keeps its initial
     * true and a favourite tap calls deleteCollection.
     */
    private void hasCollection() {
        NewMallNetWork.PatentHasCollect(StringUtils.toString(PreferencesUtils.get("token", "")), StringUtils.toString(mBundleBean.getId()), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean data) {
                // Only data that stringifies to exactly "true" counts as favourited; every other
                // value shows the empty icon.
                if (StringUtils.toString(data.getData()).equals("true")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.collected);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; without this the icon would have zero size and
                    // not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAddCollection.setCompoundDrawables(null, drawable, null, null);
                    isCollection = true;
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.collect);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAddCollection.setCompoundDrawables(null, drawable, null, null);
                    isCollection = false;
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }


    /**
     * The login check comes before the id dispatch, so even back and the expand toggle open the
     * login screen for a signed-out user and do nothing else.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (!LoginHelper.isLogin()) {
            LoginHelper.launchLoginActivity(this);
            return;
        }

        if (id == R.id.iv_back) {
            finish();
            // The left-in and right-out slide is applied just after finish so the screen leaves
            // with that animation.
            overridePendingTransition(R.anim.in_left, R.anim.out_right);
        } else if (id == R.id.tv_open) {
            // Flips between four lines and a cap of 100, and the toggle's label changes with it.
            if (mTextOpen) {
                mTextOpen = false;
                tvInfo.setMaxLines(4);
                tvOpen.setText("展开");
            } else {
                mTextOpen = true;
                tvInfo.setMaxLines(100);
                tvOpen.setText("收起");
            }

        } else if (id == R.id.tv_add_collection) {
            // Uses the cached flag instead of asking the server again, so the call matches the
            // state from the last successful query, add or delete.
            if (isCollection) {
                deleteCollection();
            } else {
                addCollection();
            }

        } else if (id == R.id.tv_custom_service) {
            // Opens customer chat with no extras, so nothing about this patent is passed along.
            Intent intent = new Intent();
            intent.setClass(getApplication(), ChatIntentActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_buy) {
            showBottomPopupWindow(view);
        } else if (id == R.id.sdv_trade_mark_image) {
            Intent intent = new Intent();
            // The relative certificate path is passed without the IMAGE_URL prefix that initView
            // adds.
            intent.putExtra("ImageUrl", mBundleBean.getCertificatePic());
            intent.setClass(getApplication(), PictureDetailActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Favourite state as last reported by the server; it starts true and is read only by the
     * favourite tap.
     */
    private boolean isCollection = true;

    /**
     * Adds the favourite. Only a success response with isSucc true sets the flag and the filled
     * icon. The server's message is shown as a toast in both the success and failure callbacks.
     */
    private void addCollection() {
        NewMallNetWork.PatentAddCollect(this, StringUtils.toString(PreferencesUtils.get("token", "")), StringUtils.toString(mBundleBean.getId()), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean data) {
                if (data.isSucc()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.collected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAddCollection.setCompoundDrawables(null, drawable, null, null);
                    isCollection = true;
                }
                showToast(data.getMsg());
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                showToast(respondBean.getMsg());
            }
        });
    }

    /**
     * Removes the favourite. Fixed toasts are used here instead of server messages, and failure
     * leaves the flag and icon unchanged.
     */
    private void deleteCollection() {
        NewMallNetWork.DeletePatentCollection(this, StringUtils.toString(PreferencesUtils.get("token", "")), StringUtils.toString(mBundleBean.getId()), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean data) {
                if (data.isSucc()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.collect);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAddCollection.setCompoundDrawables(null, drawable, null, null);
                    isCollection = false;
                    showToast("取消收藏成功");
                } else {
                    showToast("取消收藏失败");
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                showToast("取消收藏失败");
            }
        });
    }


    /***
     * 底部弹窗
     */
    public void showBottomPopupWindow(View view) {
        // 加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_buy_patent, null);

        // 声明一个弹出框
        mPopupWindow = new PopupWindow(contentView);
        // PopupWindowUtils shows the freshly inflated buy form anchored at the bottom; the
        // handlers below are then wired to that content view.
        PopupWindowUtils.showPopupWindowBottom(contentView, mPopupWindow, this);

        contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        // Resetting here matches the stored choices to the checked states set below, so choices
        // from an earlier popup do not carry over.
        mPurposeType = "申请高企";
        mMonth = "1";
        SingleChoiceText tv_sqgq = (SingleChoiceText) contentView.findViewById(R.id.tv_sqgq);
        SingleChoiceText tv_pzc = (SingleChoiceText) contentView.findViewById(R.id.tv_pzc);
        SingleChoiceText tv_other = (SingleChoiceText) contentView.findViewById(R.id.tv_other);

        // The first purpose option starts checked, matching the mPurposeType just assigned.
        tv_sqgq.setChecked(true);
        tv_pzc.setChecked(false);
        tv_other.setChecked(false);

        // The three options act as a hand-made radio group: each tap checks its own option,
        // unchecks the other two, and stores its purpose literal.
        tv_sqgq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sqgq.setChecked(true);
                tv_pzc.setChecked(false);
                tv_other.setChecked(false);
                mPurposeType = "申请高企";
            }
        });

        tv_pzc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_pzc.setChecked(true);
                tv_sqgq.setChecked(false);
                tv_other.setChecked(false);
                mPurposeType = "评职称";
            }
        });

        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_other.setChecked(true);
                tv_pzc.setChecked(false);
                tv_sqgq.setChecked(false);
                mPurposeType = "其他";
            }
        });

        // Read only at submit time; the field's text goes to the server as typed.
        EditText et_budget_fund = (EditText) contentView.findViewById(R.id.et_budget_fund);

        ChoiceText tv_1 = (ChoiceText) contentView.findViewById(R.id.tv_month_1);
        ChoiceText tv_2 = (ChoiceText) contentView.findViewById(R.id.tv_month_2);
        ChoiceText tv_3 = (ChoiceText) contentView.findViewById(R.id.tv_month_3);
        ChoiceText tv_4 = (ChoiceText) contentView.findViewById(R.id.tv_month_4);
        ChoiceText tv_5 = (ChoiceText) contentView.findViewById(R.id.tv_month_5);
        ChoiceText tv_6 = (ChoiceText) contentView.findViewById(R.id.tv_month_6);

        ChoiceBgText tv_line_1 = (ChoiceBgText) contentView.findViewById(R.id.tv_line_1);
        ChoiceBgText tv_line_2 = (ChoiceBgText) contentView.findViewById(R.id.tv_line_2);
        ChoiceBgText tv_line_3 = (ChoiceBgText) contentView.findViewById(R.id.tv_line_3);
        ChoiceBgText tv_line_4 = (ChoiceBgText) contentView.findViewById(R.id.tv_line_4);
        ChoiceBgText tv_line_5 = (ChoiceBgText) contentView.findViewById(R.id.tv_line_5);
        ChoiceBgText tv_line_6 = (ChoiceBgText) contentView.findViewById(R.id.tv_line_6);

        // 初始赋值
        tv_1.setChecked(true);
        // Tick 0, the first month label and its line, start highlighted to match mMonth being "1".
        tv_line_1.setChecked(true);


        // Submit checks only that the budget is non-empty; any other text passes. It dismisses the
        // popup before the request starts.
        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(et_budget_fund.getText().toString())) {
                    showToast("预算资金不能为空");
                    return;
                }
                mPopupWindow.dismiss();

                buyPatentRequest(et_budget_fund.getText().toString());
            }
        });


        // The seek bar picks the lease length. Only the section callback acts, and the progress
        // and touch callbacks are left empty.
        IndicatorSeekBar buyLicenseTime = (IndicatorSeekBar) contentView.findViewById(R.id.isb_month);
        IndicatorSeekBar.OnSeekBarChangeListener listener = new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {
                // Each tick from 0 to 5 checks the label and line of the same index, unchecks the
                // other ten, and stores tick plus one; for example, tick 2 selects tv_3 and
                // tv_line_3 and sets mMonth to "3". Any other tick changes nothing.
                if (thumbPosOnTick == 0) {
                    tv_1.setChecked(true);
                    tv_2.setChecked(false);
                    tv_3.setChecked(false);
                    tv_4.setChecked(false);
                    tv_5.setChecked(false);
                    tv_6.setChecked(false);
                    tv_line_1.setChecked(true);
                    tv_line_2.setChecked(false);
                    tv_line_3.setChecked(false);
                    tv_line_4.setChecked(false);
                    tv_line_5.setChecked(false);
                    tv_line_6.setChecked(false);
                    mMonth = "1";
                } else if (thumbPosOnTick == 1) {
                    tv_1.setChecked(false);
                    tv_2.setChecked(true);
                    tv_3.setChecked(false);
                    tv_4.setChecked(false);
                    tv_5.setChecked(false);
                    tv_6.setChecked(false);
                    tv_line_1.setChecked(false);
                    tv_line_2.setChecked(true);
                    tv_line_3.setChecked(false);
                    tv_line_4.setChecked(false);
                    tv_line_5.setChecked(false);
                    tv_line_6.setChecked(false);
                    mMonth = "2";
                } else if (thumbPosOnTick == 2) {
                    tv_1.setChecked(false);
                    tv_2.setChecked(false);
                    tv_3.setChecked(true);
                    tv_4.setChecked(false);
                    tv_5.setChecked(false);
                    tv_6.setChecked(false);
                    tv_line_1.setChecked(false);
                    tv_line_2.setChecked(false);
                    tv_line_3.setChecked(true);
                    tv_line_4.setChecked(false);
                    tv_line_5.setChecked(false);
                    tv_line_6.setChecked(false);
                    mMonth = "3";
                } else if (thumbPosOnTick == 3) {
                    tv_1.setChecked(false);
                    tv_2.setChecked(false);
                    tv_3.setChecked(false);
                    tv_4.setChecked(true);
                    tv_5.setChecked(false);
                    tv_6.setChecked(false);
                    tv_line_1.setChecked(false);
                    tv_line_2.setChecked(false);
                    tv_line_3.setChecked(false);
                    tv_line_4.setChecked(true);
                    tv_line_5.setChecked(false);
                    tv_line_6.setChecked(false);
                    mMonth = "4";
                } else if (thumbPosOnTick == 4) {
                    tv_1.setChecked(false);
                    tv_2.setChecked(false);
                    tv_3.setChecked(false);
                    tv_4.setChecked(false);
                    tv_5.setChecked(true);
                    tv_6.setChecked(false);
                    tv_line_1.setChecked(false);
                    tv_line_2.setChecked(false);
                    tv_line_3.setChecked(false);
                    tv_line_4.setChecked(false);
                    tv_line_5.setChecked(true);
                    tv_line_6.setChecked(false);
                    mMonth = "5";
                } else if (thumbPosOnTick == 5) {
                    tv_1.setChecked(false);
                    tv_2.setChecked(false);
                    tv_3.setChecked(false);
                    tv_4.setChecked(false);
                    tv_5.setChecked(false);
                    tv_6.setChecked(true);
                    tv_line_1.setChecked(false);
                    tv_line_2.setChecked(false);
                    tv_line_3.setChecked(false);
                    tv_line_4.setChecked(false);
                    tv_line_5.setChecked(false);
                    tv_line_6.setChecked(true);
                    mMonth = "6";
                }
            }
        };
        // Until this listener is attached, slider moves do not update mMonth.
        buyLicenseTime.setOnSeekChangeListener(listener);
    }

    private void buyPatentRequest(String budgetFund) {
        // The token is read from preferences with an empty-string default, so a missing token is
        // sent as empty text.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Tagging the request with this activity lets OkGo find it by tag. The parameters are the
        // listing id, the month and purpose chosen in the popup, and the budget as expectPrice.
        OkGo.<DataResult>post(Constant.NewBuyPatent)
                .tag(this)
                .params("token", token)
                .params("id", mBundleBean.getId())
                .params("month", mMonth)
                .params("expectPrice", budgetFund)
                .params("purpose_type", mPurposeType)
                .execute(new DialogCallback<DataResult>(NewMallPatentDetailActivity.this) {
                    @Override
                    protected void onRequestSuccess(DataResult dataResult) {
                        // Starts with the failure text and switches to the success text only when
                        // the result is non-null and isSucc is true; getErrorMsg then receives the
                        // chosen text together with the result.
                        String msg = "购买失败";
                        if (dataResult != null && dataResult.isSucc()) {
                            TrackHelper.dyTrackEvent(Constant.TRACK_COREOPT);
                            // On success the core-operation event is tracked first, then the
                            // success screen opens with "tag" set to 2.
                            ActivityUtils.launchActivity(NewMallPatentDetailActivity.this, BuyMallSuccessActivity.class, true, "tag", 2);
                            msg = "购买成功";
                        }
                        ToastUtil.shortToast(NewMallPatentDetailActivity.this.getErrorMsg(msg, dataResult));
                    }

                    @Override
                    protected void onRequestError(DataResult dataResult) {
                        // The base callback's error handling runs before the local toast.
                        super.onRequestError(dataResult);
                        String msg = "购买错误";
                        ToastUtil.shortToast(NewMallPatentDetailActivity.this.getErrorMsg(msg, dataResult));
                    }
                });

    }

    @Override
    protected void onResume() {
        // Only calls the superclass; nothing is refreshed on return, so favourite state and view
        // count stay as loaded in onCreate.
        super.onResume();
    }

}
