/*
 * Shows one patent's details from a list item passed in the intent under "Bean", then offers
 * claim, sale, purchase and VIP monitoring actions on it. onCreate binds the views, reads the bean
 * into mBean, fills every label from it, and starts two requests: one for the standard annual
 * fees, which fill the fee list, and one for on-sale listings, which decide whether the on-sale
 * entry is shown. Each onResume refreshes the message badge and asks the server for membership,
 * which sets isVip for the two VIP entries. All clicks arrive in onClick and are sent by view id
 * to popups or network calls. Most popups share the mPopupWindow field, while mIpcr is built once
 * in initView and later passed on to the field-conditions screen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentStandFeeAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsPatentListBean;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentStandFeeBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.AnnualFeeNetWork;
import com.brasaro.yunhulu.cloudgourd.network.MallNetWork;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PatentManageNetWork;
import com.brasaro.yunhulu.cloudgourd.network.SearchNetWork;
import com.brasaro.yunhulu.cloudgourd.network.VipMonitorNetWork;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员监控 - 专利详情
 */

public class VipMonitorPatentDetailActivity extends GourdBaseActivity {

    /**
     * The annotated views are filled by ButterKnife.bind in onCreate and are null before that
     * call, so nothing may touch them earlier.
     */
    @BindView(R.id.tv_vip_field)
    TextView tvVipField;
    @BindView(R.id.tv_vip_monitor)
    TextView tvVipMonitor;
    @BindView(R.id.tv_add_to_mine)
    TextView tvAddToMine;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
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
    @BindView(R.id.tv_ipcr_value)
    TextView tvIpcrValue;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_ipcr)
    TextView tvIpcr;
    @BindView(R.id.rv_annual_fee)
    RecyclerView rvAnnualFee;
    @BindView(R.id.tv_annual_fee_info)
    TextView tvAnnualFeeInfo;
    @BindView(R.id.tv_reduction)
    TextView tvReduction;
    @BindView(R.id.tv_claim)
    TextView tvClaim;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_on_sale)
    TextView tvOnSale;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    /**
     * True while tvInfo is expanded to 100 lines, which matches the state initView leaves it in;
     * the tv_open click flips it.
     */
    private boolean mTextOpen = true;
    /**
     * True while the fee list shows every row, matching the full-size adapter built by initList;
     * the iv_open click switches between the full size and 2.
     */
    private boolean mListOpen = true;
    /**
     * Static handle to the current instance, set last in onCreate and cleared in onDestroy only if
     * it still points at the instance being destroyed, so a newer instance keeps its reference.
     */
    public static VipMonitorPatentDetailActivity mActivity;
    /**
     * Replaced in getBundle by the intent extra; every label and every request in this activity
     * reads the patent's fields from it.
     */
    private CompetitorsPatentListBean.DataBean.PageBean mBean = new CompetitorsPatentListBean.DataBean.PageBean();
    /**
     * Shared by the sale, add-to-mine, message, not-VIP and upgrade popups; each show replaces the
     * reference, so the close handlers dismiss whichever of these was assigned last.
     */
    private PopupWindow mPopupWindow;
    /**
     * Replaced by the fee response in getStandYearFee; both the initial adapter and the
     * fold/unfold adapters read from it.
     */
    private List<PatentStandFeeBean.DataBean> mStandFeeList = new ArrayList<>();
    private PatentStandFeeAdapter mFeeAdapter;
    /**
     * Holds the outcome of the last entrusted-purchase request, passed to entrust to choose the
     * result layout.
     */
    private boolean mSuccess = true;
    /**
     * Kept apart from mPopupWindow so the purchase result popup is dismissed through its own
     * reference.
     */
    private PopupWindow mSendPopup;
    /**
     * Listings from getSaleList; the sale popup reads only the first element.
     */
    private List<NewPatentMallBean.DataBean.PageBean> mPatentList = new ArrayList<>();

    /**
     * Stays false until getVipInfo gets a response, so VIP clicks made before that open the
     * not-VIP popup.
     */
    private boolean isVip = false;
    /**
     * IPCR codes joined in initView, with each code followed by "；" and a newline; the joined
     * form, not the cleaned display text, is what checkIpcr passes on.
     */
    private String mIpcr = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and getBundle must run before initView
        // and the two requests, because all of them read mBean.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_patent_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        getBundle();
        initView();
        getStandYearFee();
        getSaleList();
        mActivity = this;
    }

    private void getBundle() {
        // The caller must supply a PageBean under "Bean"; getSerializableExtra returns null when
        // the extra is absent, and everything after this reads mBean.
        mBean = (CompetitorsPatentListBean.DataBean.PageBean) getIntent().getSerializableExtra("Bean");
    }

    private void initView() {
        // Without a saved token the login screen is opened and finish is called; finish only
        // schedules closing, so the rest of this method still runs.
        if (TextUtils.isEmpty((String) PreferencesUtils.get("token", ""))) {
            LoginHelper.launchLoginActivity(this);
            finish();
        }
        // This activity is the listener for every clickable view, and onClick tells them apart by
        // view id.
        tvVipField.setOnClickListener(this);
        tvVipMonitor.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        tvSale.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvAddToMine.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        rlMessage.setOnClickListener(this);
        tvClaim.setOnClickListener(this);
        tvSell.setOnClickListener(this);
        tvOnSale.setOnClickListener(this);

        // 专利类型
        if (mBean.getType().equals("A1")) {
            ivIcon.setImageResource(R.mipmap.icon_waiguan);
        } else if (mBean.getType().equals("A2")) {
            ivIcon.setImageResource(R.mipmap.icon_shiyong);
        } else if (mBean.getType().equals("A3")) {
            ivIcon.setImageResource(R.mipmap.icon_faming);
        }
        // An empty title is shown as "-".
        tvInventionTitle.setText(TextUtils.isEmpty(mBean.getInventionTitle()) ? "-" : mBean.getInventionTitle());
        tvApplicationNumber.setText("申请号：  " + mBean.getApplicationNum());
        if (!TextUtils.isEmpty(mBean.getApplicationDate())) {
            // A non-empty date is formatted by DateUtils.toDate; an empty one leaves only the
            // label.
            tvApplicationDate.setText("申请日：  " + DateUtils.toDate(mBean.getApplicationDate()));
        } else {
            tvApplicationDate.setText("申请日：");
        }
        tvInventor.setText("发明人：  " + (TextUtils.isEmpty(mBean.getInventor()) ? "-" : mBean.getInventor()));
        // The name falls back from applicantName to applicationName to "-". Only null is checked,
        // so an empty string is still shown.
        String applicationName = "-";
        if (mBean.getApplicantName() != null) {
            applicationName = mBean.getApplicantName();
        } else if (mBean.getApplicationName() != null) {
            applicationName = mBean.getApplicationName();
        }
        String applicant = "申请人：  " + applicationName;
        // Styles the name part of the label with R.color.blue_bg, and the result goes to
        // tvProposer.
        StringChangeColorUtils changeColorUtils = new StringChangeColorUtils
                (getApplication(), applicant, applicationName, R.color.blue_bg).fillColor();
        tvProposer.setText(changeColorUtils.getResult());
        tvAnnouncementNumber.setText("公告号：  " + mBean.getPublicationNum());
        if (!TextUtils.isEmpty(mBean.getPublicationDate())) {
            tvAnnouncementDate.setText("公告日：  " + DateUtils.toDate(mBean.getPublicationDate()));
        } else {
            tvAnnouncementDate.setText("公告日：  ");
        }

        //IPCR分类数组
        for (int i = 0; i < mBean.getIpcrArray().size(); i++) {
            mIpcr = mBean.getIpcrArray().get(i) + "；" + "\n" + mIpcr;
        }
        if (!TextUtils.isEmpty(mIpcr)) {
            // Removes the trailing "；\n" and all spaces before display, so "Y；\nX；\n" is shown as
            // "Y；\nX". Nothing is cut when mIpcr is empty, because of the check above.
            String ipcr = mIpcr.substring(0, mIpcr.length() - 2).replaceAll(" ", "");
            tvIpcrValue.setText(ipcr);
        } else {
            tvIpcrValue.setText("");
        }
        tvAgent.setText(mBean.getAgent());

        // 专利状态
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
        }
        // 文本内容
        tvInfo.setText("        " + mBean.getParagraphs());
        tvInfo.setMaxLines(100);
        // The length counts the eight-space indent too, so a 50-character paragraph measures 58,
        // stays under 60, and hides the expand toggle.
        if (tvInfo.length() < 60) {
            tvOpen.setVisibility(View.GONE);
        } else {
            tvOpen.setVisibility(View.VISIBLE);
        }
        // Vertical list with a 1-pixel divider. Nested scrolling is off so the list moves with the
        // page around it instead of scrolling on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnnualFee.setLayoutManager(layoutManager);
        rvAnnualFee.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));
        rvAnnualFee.setNestedScrollingEnabled(false);
    }

    // 查询该专利的在售信息
    private void getSaleList() {
        // A non-empty result shows tv_on_sale and stores the listings. Because the entry only
        // becomes visible here, the sale popup opened from it has a first element to read. An
        // empty result or a failure leaves the entry hidden.
        NewMallNetWork.PatentSellList(mBean.getDocNo(), mBean.getType(), "1", "", new SuccessCallBack<NewPatentMallBean>() {
            @Override
            public void onSuccess(NewPatentMallBean response) {
                Log.e("Page", "" + response.getData().getPage().size());
                if (response.getData().getPage().size() != 0) {
                    tvOnSale.setVisibility(View.VISIBLE);
                    mPatentList.clear();
                    mPatentList = response.getData().getPage();
                } else {
                    tvOnSale.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(RespondBean response) {
            }
        });
    }

    // 认领
    private void ClaimPatent() {
        // Sends the token and an id built as docNo, an underscore and type, so docNo "CN123" with
        // type "A2" is sent as "CN123_A2".
        PatentManageNetWork.ClaimPatent(StringUtils.toString(PreferencesUtils.get("token", "")),
                mBean.getDocNo() + "_" + mBean.getType(),
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean response) {
                        showToast(response.getMsg());
                        // Posts CODE_ADD_TO_MINE so other screens listening on the event bus can
                        // refresh, then opens the success screen with Tag 2.
                        EventBusHelper.post(new Event(Event.CODE_ADD_TO_MINE));
                        Intent intent = new Intent();
                        intent.putExtra("Tag", 2);
                        intent.setClass(getApplication(), OperationSuccessActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(RespondBean response) {
                        showToast(response.getMsg());
                    }
                });
    }

    // 专利标准费用
    private void getStandYearFee() {
        // Sends both dates, docNo and type, plus jh, payYear and reduceYear turned into strings. A
        // failure leaves the fee list with no adapter.
        AnnualFeeNetWork.PatentStandFee(mBean.getPublicationDate(), mBean.getDocNo(), mBean.getType(),
                StringUtils.toString(mBean.getJh()), mBean.getApplicationDate(),
                StringUtils.toString(mBean.getPayYear()), StringUtils.toString(mBean.getReduceYear()),
                new SuccessCallBack<PatentStandFeeBean>() {
                    @Override
                    public void onSuccess(PatentStandFeeBean response) {
                        mStandFeeList.clear();
                        mStandFeeList = response.getData();
                        initList();
                    }

                    @Override
                    public void onFailure(RespondBean response) {
                    }
                });
    }

    private void initList() {
        // The third argument is the limit that iv_open switches: the full list size here, 2 when
        // the list is folded.
        mFeeAdapter = new PatentStandFeeAdapter(this, mStandFeeList, mStandFeeList.size());
        rvAnnualFee.setAdapter(mFeeAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /**
             * 收起/展开
             */
            case R.id.tv_open:
                // Switches tvInfo between 2 and 100 lines and changes the label to match.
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

            case R.id.iv_open:
                // Builds a new adapter with limit 2 or the full size and sets it on the list,
                // which redraws it; the icon and mListOpen change with it.
                if (mListOpen) {
                    ivOpen.setImageResource(R.mipmap.patentlist_unfold);
                    mFeeAdapter = new PatentStandFeeAdapter(this, mStandFeeList, 2);
                    mFeeAdapter.notifyDataSetChanged();
                    rvAnnualFee.setAdapter(mFeeAdapter);
                    mListOpen = false;
                } else {
                    ivOpen.setImageResource(R.mipmap.patentlist_fold);
                    mFeeAdapter = new PatentStandFeeAdapter(this, mStandFeeList, mStandFeeList.size());
                    mFeeAdapter.notifyDataSetChanged();
                    rvAnnualFee.setAdapter(mFeeAdapter);
                    mListOpen = true;
                }
                break;

            /**
             * 返回
             */
            case R.id.iv_back:
                finish();
                break;

            /**
             * 加入我的
             */
            case R.id.tv_add_to_mine:
                // Adding to "mine" asks for confirmation first; the claim request runs only from
                // the popup's confirm button.
                confirm();
                break;

            /**
             * 购买
             */
            case R.id.tv_buy:
                // The entrusted-purchase request is sent right away, with no confirmation step.
                EntrustedPurchase();
                break;

            /**
             * 消息按钮
             */
            case R.id.rl_message:
                showPopupWindow();
                break;

            /**
             * 认领 - 加入我的
             */
            case R.id.tv_claim:
                // This entry runs depthQuery rather than ClaimPatent, so it records a request and
                // then opens ManageReleaseSuccessActivity.
                depthQuery();
                break;

            /**
             * 将专利出售
             */
            case R.id.tv_sell:
                Intent intentSell = new Intent();
                Bundle bundleSell = new Bundle();
                // The sale screen gets the patent id as a string and the type code.
                bundleSell.putString("Id", StringUtils.toString(mBean.getId()));
                bundleSell.putString("Type", mBean.getType());
                intentSell.putExtras(bundleSell);
                intentSell.setClass(getApplication(), NewPatentSaleExamineActivity.class);
                startActivity(intentSell);
                break;

            /**
             * 专利拍卖 - 在售拍品 点击事件
             */
            case R.id.tv_on_sale:
                showSalePopupWindow();
                break;

            /**
             * VIP专利监控 - 领域条件
             */
            case R.id.tv_vip_field:
                // Uses the isVip value from the last membership response. Members still need the
                // server check in checkIpcr before the conditions screen opens.
                if (isVip) {
                    checkIpcr();
                } else {
                    notVip();
                }
                break;

            /**
             * VIP专利监控 - 竞争对手
             */
            case R.id.tv_vip_monitor:
                if (isVip) {
                    checkPatentMonitoring();
                } else {
                    notVip();
                }
                break;
        }
    }

    // 在售信息弹出窗口
    private void showSalePopupWindow() {
        // The content view is built first, because the popup is created around it and then
        // centered.
        View contentView = getPopupWindowSaleContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, this);
    }

    // 在售信息布局
    private View getPopupWindowSaleContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_patent_mall_buy, null);
        SimpleDraweeView saleView = contentView.findViewById(R.id.sdv_trade_mark);
        TextView transTypeView = contentView.findViewById(R.id.tv_transition_type);
        TextView saleNameView = contentView.findViewById(R.id.tv_trade_mark_name);
        ImageView bidView = contentView.findViewById(R.id.iv_other_group);
        TextView hotView = contentView.findViewById(R.id.tv_hot);
        TextView offerView = contentView.findViewById(R.id.tv_on_sale);
        TextView classifyView = contentView.findViewById(R.id.tv_trade_mark_classify);
        ImageView previousPriceView = contentView.findViewById(R.id.iv_description);
        TextView dateView = contentView.findViewById(R.id.tv_trade_mark_date);
        TextView priceView = contentView.findViewById(R.id.tv_trade_mark_price);
        // Every field in the popup comes from the first listing in mPatentList.
        saleView.setImageURI(Constant.IMAGE_URL + mPatentList.get(0).getCertificatePic());
        if (mPatentList != null) {
            saleView.setImageURI(Constant.IMAGE_URL + mPatentList.get(0).getCertificatePic());
            saleNameView.setText(mPatentList.get(0).getPatentName());
            // 是否是热门
            if (mPatentList.get(0).getIsHot() == 0) {
                hotView.setVisibility(View.GONE);
            }
            // 是否是特价
            if (mPatentList.get(0).getSpecialOffer() == 0) {
                offerView.setVisibility(View.GONE);
            }
            // 是否可以竞拍
            bidView.setVisibility(View.GONE);
            // 转让类型
            if (!TextUtils.isEmpty(mPatentList.get(0).getTransferType())) {
                transTypeView.setText(mPatentList.get(0).getTransferType());
            } else {
                transTypeView.setVisibility(View.GONE);
            }
            // 专利类型
            if (mPatentList.get(0).getTypeName().equals("A1")) {
                previousPriceView.setImageResource(R.mipmap.icon_waiguan);
            } else if (mPatentList.get(0).getTypeName().equals("A2")) {
                previousPriceView.setImageResource(R.mipmap.icon_shiyong);
            } else if (mPatentList.get(0).getTypeName().equals("A3")) {
                previousPriceView.setImageResource(R.mipmap.icon_faming);
            }
            // 专利价格
            priceView.setText(getString(R.string.rmb) + new Double(Math.ceil(mPatentList.get(0).getPrice())).intValue());
            // 申请人
            classifyView.setText("申请人：" + mPatentList.get(0).getApplicantName());
            // 行业分类
            dateView.setText("行业分类：" + mPatentList.get(0).getIndustryName());

            // 购买按钮
            View buyView = contentView.findViewById(R.id.tv_buy);
            // Opens PatentOnSaleActivity with this screen's type and docNo rather than the
            // listing's fields, then closes this activity.
            buyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("Type", mBean.getType());
                    bundle.putString("PatentNo", mBean.getDocNo());
                    intent.putExtras(bundle);
                    intent.setClass(getApplication(), PatentOnSaleActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    finish();
                }
            });

            // 关闭按钮
            View view = contentView.findViewById(R.id.iv_close);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        }
        return contentView;
    }

    private void depthQuery() {
        // Records a claim request under the label "专利详情认领" with "applicationName(docNo)" as
        // content. It uses getApplicationName directly, without initView's applicant fallback. On
        // success it opens the result screen and closes this one.
        SearchNetWork.UnfindRecord(this, StringUtils.toString(PreferencesUtils.get("token", "")),
                "专利详情认领", mBean.getApplicationName() + "(" + mBean.getDocNo() + ")",
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean response) {
                        showToast(response.getMsg());
                        Intent intent = new Intent();
                        intent.setClass(getApplication(), ManageReleaseSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(RespondBean response) {
                    }
                });
    }

    // 询问是否加入我的专利
    private void confirm() {
        // The popup is shown before its buttons are looked up and wired. Confirm closes it and
        // calls ClaimPatent; cancel only closes it.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_add_to_mine, null);
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenter(view, mPopupWindow, this);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvRemind = view.findViewById(R.id.tv_remind);
        tvTitle.setText("确认加入我的专利？");
        tvRemind.setText("可在  管理→我的专利  内查看");
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ClaimPatent();
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    // 专利 - 委托购买
    private void EntrustedPurchase() {
        // Sends the token, the id as a string, the type and docNo. A success with isSucc false and
        // a failure both lead to the failed popup with the server's message.
        MallNetWork.PatentEntrustedPurchase(this, StringUtils.toString(PreferencesUtils.get("token", "")),
                StringUtils.toString(mBean.getId()),
                mBean.getType(), mBean.getDocNo(),
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean response) {
                        // mSuccess only mirrors isSucc for the result popup.
                        if (response.isSucc()) {
                            mSuccess = true;
                            entrust(mSuccess, response.getMsg());
                        } else {
                            mSuccess = false;
                            entrust(mSuccess, response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(RespondBean response) {
                        // a refusal (see NetworkUtils) shows the failed result popup
                        mSuccess = false;
                        entrust(mSuccess, response.getMsg());
                    }
                });
    }

    // 委托购买结果弹窗
    private void entrust(boolean success, String msg) {
        // Success shows fixed text; failure shows the given message. The single button only closes
        // the popup.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_officer_reduction, null);
        mSendPopup = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenter(view, mSendPopup, this);
        ImageView imageView = view.findViewById(R.id.iv_image);
        TextView tvTitle = view.findViewById(R.id.tv_send_status);
        TextView tvRemind = view.findViewById(R.id.tv_send_remind);
        TextView tvButton = view.findViewById(R.id.tv_reduce_button);
        if (success) {
            imageView.setImageResource(R.mipmap.sent);
            tvTitle.setText("请求已发送成功");
            tvRemind.setText("顾问稍后联系您");
            tvButton.setText("我知道了");
        } else {
            imageView.setImageResource(R.mipmap.unsuccessful);
            tvTitle.setText("发送失败");
            tvRemind.setText(msg);
            tvButton.setText("取消");
        }
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSendPopup.dismiss();
            }
        });
    }

    // 消息按钮点击事件
    private void showPopupWindow() {
        View contentView = getPopupWindowContentView();
        mPopupWindow = new PopupWindow(contentView);
        // Anchors the message menu below rlMessage, offset by the two numbers given.
        PopupWindowUtils.showPopupDown(rlMessage, mPopupWindow, this, contentView, -90, 15);
    }

    // 消息弹窗布局
    private View getPopupWindowContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_message, null);
        View view = contentView.findViewById(R.id.tv_home);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity back and clears the
                // activities above it, including this one, when MainActivity is already in the
                // task.
                Intent intent = new Intent(VipMonitorPatentDetailActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
            }
        });
        View messageView = contentView.findViewById(R.id.tv_message);
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VipMonitorPatentDetailActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                // The same navigation as the home entry, but CODE_MAIN_2_ITEM is also posted after
                // starting MainActivity.
                EventBusHelper.post(new Event(Event.CODE_MAIN_2_ITEM));
            }
        });
        return contentView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so the badge follows changes made on other screens. The stored
        // value must be an Integer for the cast, and 0 hides the badge.
        if ((int) PreferencesUtils.get("message_count", 0) == 0) {
            tvMessageCount.setVisibility(View.GONE);
        } else {
            tvMessageCount.setText(StringUtils.toString(PreferencesUtils.get("message_count", 0)));
            tvMessageCount.setVisibility(View.VISIBLE);
        }
        // Asked again on each resume, so isVip is up to date after returning from the membership
        // screens.
        getVipInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mActivity == this) {
            mActivity = null;
        }
    }

    // 会员信息
    private void getVipInfo() {
        VipNetWork.VipInfo(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<VipInfoBean>() {
                    @Override
                    public void onSuccess(VipInfoBean response) {
                        // Any non-null data counts as membership. A failed request leaves isVip as
                        // it was.
                        if (response.getData() == null) {
                            // 不是会员
                            isVip = false;
                        } else {
                            // 会员
                            isVip = true;
                        }
                    }

                    @Override
                    public void onFailure(RespondBean response) {
                    }
                });
    }

    // 会员 - 检查领域监控条件
    private void checkIpcr() {
        VipMonitorNetWork.CheckIpcr(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean response) {
                        // Only the text "true" opens the conditions screen, with mIpcr attached
                        // when it is not empty; any other value opens the upgrade popup.
                        if (StringUtils.toString(response.getData()).equals("true")) {
                            Intent intent = new Intent();
                            if (!TextUtils.isEmpty(mIpcr)) {
                                intent.putExtra("Ipcr", mIpcr);
                            }
                            intent.setClass(getApplication(), PatentFieldConditionsActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        } else {
                            // 否则升级会员
                            openVip();
                        }
                    }

                    @Override
                    public void onFailure(RespondBean response) {
                        showToast(response.getMsg());
                    }
                });
    }

    // 判断是否是会员 - VIP专利监控 - 竞争对手
    private void checkPatentMonitoring() {
        VipMonitorNetWork.CheckPatentMonitoring(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean response) {
                        // Same check as checkIpcr. Only applicantName is forwarded, not the
                        // fallback name shown in initView.
                        if (StringUtils.toString(response.getData()).equals("true")) {
                            Intent intent = new Intent();
                            if (!TextUtils.isEmpty(mBean.getApplicantName())) {
                                intent.putExtra("Applicant", mBean.getApplicantName());
                            }
                            intent.setClass(getApplication(), CompetitorsConditionsActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        } else {
                            // 否则升级会员
                            openVip();
                        }
                    }

                    @Override
                    public void onFailure(RespondBean response) {
                        showToast(response.getMsg());
                    }
                });
    }

    // 不是会员点击事件
    private void notVip() {
        // Popup for non-members; its buy button opens OpenMemberActivity.
        View contentView = getNotVipContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, this);
    }

    // 布局
    private View getNotVipContentView() {
        // Shares its layout with getVipContentView; the two differ only in text and in the screen
        // the buy button opens.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_vip_monitor, null);
        TextView tv1 = contentView.findViewById(R.id.tv_1);
        TextView tv2 = contentView.findViewById(R.id.tv_2);
        tv1.setText("该服务属于VIP专享服务");
        tv2.setText("如您需要请升级VIP");
        // 升级会员
        View buyView = contentView.findViewById(R.id.tv_buy);
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplication(), OpenMemberActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                mPopupWindow.dismiss();
            }
        });

        // 关闭按钮
        View view = contentView.findViewById(R.id.iv_close);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        return contentView;
    }

    // 升级会员弹出窗口
    private void openVip() {
        // Shown when the server refuses a member's request; its buy button opens
        // MemberCenterActivity.
        View contentView = getVipContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, this);
    }

    // 升级会员布局
    private View getVipContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_vip_monitor, null);
        TextView tv1 = contentView.findViewById(R.id.tv_1);
        TextView tv2 = contentView.findViewById(R.id.tv_2);
        tv1.setText("您的监控领域已达上限");
        tv2.setText("VIP再升级可享更多权限");
        // 升级会员
        View buyView = contentView.findViewById(R.id.tv_buy);
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplication(), MemberCenterActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                mPopupWindow.dismiss();
            }
        });

        // 关闭按钮
        View view = contentView.findViewById(R.id.iv_close);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        return contentView;
    }
}
