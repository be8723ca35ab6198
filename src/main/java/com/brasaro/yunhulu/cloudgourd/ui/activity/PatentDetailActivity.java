/*
 * Shows one patent's details from a serialized record passed in the launching Intent, and offers
 * actions on it: adding it to the user's patents, an entrusted purchase, listing it for sale,
 * viewing a matching mall listing, and VIP-gated field and competitor monitoring. onCreate reads
 * the record into mBean and fills the static fields, then fires two requests whose callbacks fill
 * the annual-fee list and reveal the on-sale button. onResume refreshes the unread-message badge
 * and re-queries VIP status into isVip. Every click goes through the one onClick switch, and most
 * actions open a PopupWindow held in the shared mPopupWindow field.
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
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.bean.NewSearchPatent;
import com.brasaro.yunhulu.cloudgourd.bean.PatentStandFeeBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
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
 * 功能描述：专利详情
 */
public class PatentDetailActivity extends GourdBaseActivity {

    /**
     * Static handle to the latest created instance, set at the end of onCreate and cleared in
     * onDestroy only while it still refers to this instance, so destroying an older screen later
     * does not wipe a newer screen's reference.
     */
    public static PatentDetailActivity mActivity;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Shared by the sale, add-to-mine, navigation-menu, not-VIP and VIP-limit popups; each show
     * replaces the reference, so their close and confirm listeners dismiss whichever of these
     * popups was opened last.
     */
    private PopupWindow mPopupWindow;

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
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.tv_ipcr_value)
    TextView tvIpcrValue;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rv_annual_fee)
    RecyclerView rvAnnualFee;
    @BindView(R.id.tv_annual_fee_info)
    TextView tvAnnualFeeInfo;
    @BindView(R.id.tv_reduction)
    TextView tvReduction;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_ipcr)
    TextView tvIpcr;

    @BindView(R.id.tv_add_to_mine)
    TextView tvAddToMine;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_claim)
    TextView tvClaim;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_on_sale)
    TextView tvOnSale;
    @BindView(R.id.tv_vip_field)
    TextView tvVipField;
    @BindView(R.id.tv_vip_monitor)
    TextView tvVipMonitor;

    /**
     * Rebuilt rather than updated whenever the list is folded or unfolded; the third constructor
     * argument is the row count passed in, either the full list size or 2.
     */
    private PatentStandFeeAdapter mFeeAdapter;
    /**
     * Kept apart from mPopupWindow so the entrusted-purchase result dialog is dismissed through
     * its own reference.
     */
    private PopupWindow mSendPopup;
    /**
     * True means the abstract allows up to 100 lines, matching initView; the first tap on tv_open
     * therefore collapses it to 2 lines.
     */
    private boolean mTextOpen = true;
    /**
     * True means the adapter was built with the full list size, matching initList; the first tap
     * on iv_open folds it.
     */
    private boolean mListOpen = true;
    /**
     * Replaced in getBundle by the Intent's "Bean" extra before any other method reads it.
     */
    private NewSearchPatent.DataBean.PageBean mBean = new NewSearchPatent.DataBean.PageBean();
    /**
     * Replaced wholesale by the fee response, so each adapter holds whatever list reference was
     * current when it was built.
     */
    private List<PatentStandFeeBean.DataBean> mStandFeeList = new ArrayList<>();
    /**
     * Mirrors the last entrusted-purchase response's isSucc flag and is handed to entrust to pick
     * the dialog variant.
     */
    private boolean mSuccess = true;
    /**
     * Replaced by the sell-list response; the sale popup reads only its first element.
     */
    private List<NewPatentMallBean.DataBean.PageBean> mPatentList = new ArrayList<>();
    /**
     * Starts false, so the two VIP buttons show the upgrade popup until a getVipInfo response
     * arrives with non-null data.
     */
    private boolean isVip = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Binding must follow setContentView so the @BindView ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        // getBundle must run before initView and both requests, since all of them read mBean.
        getBundle();
        initView();
        getStandYearFee();
        getSaleList();
        mActivity = this;
    }

    /**
     * The caller must put a serialized page bean under the key "Bean"; every later method
     * dereferences mBean.
     */
    private void getBundle() {
        mBean = (NewSearchPatent.DataBean.PageBean) getIntent().getSerializableExtra("Bean");
    }

    private void initView() {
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
        // Type codes A1, A2 and A3 each select one of three icons; any other type keeps the
        // layout's default image.
        if (mBean.getType().equals("A1")) {
            ivIcon.setImageResource(R.mipmap.icon_waiguan);
        } else if (mBean.getType().equals("A2")) {
            ivIcon.setImageResource(R.mipmap.icon_shiyong);
        } else if (mBean.getType().equals("A3")) {
            ivIcon.setImageResource(R.mipmap.icon_faming);
        }
        tvInventionTitle.setText(TextUtils.isEmpty(mBean.getInventionTitle()) ? "-" : mBean.getInventionTitle());
        tvApplicationNumber.setText("申请号：  " + mBean.getApplicationNum());
        if (!TextUtils.isEmpty(mBean.getApplicationDate())) {
            tvApplicationDate.setText("申请日：  " + DateUtils.toDate(mBean.getApplicationDate()));
        } else {
            tvApplicationDate.setText("申请日：");
        }
        tvInventor.setText("发明人：  " + (!TextUtils.isEmpty(mBean.getInventor()) ? mBean.getInventor() : "-"));
        String proposer = "申请人：  " + mBean.getApplicantName();
        // The full label, the applicant name and the blue_bg colour go to StringChangeColorUtils,
        // and its filled result is shown in place of plain text.
        StringChangeColorUtils colorUtils = new StringChangeColorUtils(getApplication(), proposer, mBean.getApplicantName(), R.color.blue_bg);
        tvProposer.setText(colorUtils.fillColor().getResult());
        tvAnnouncementNumber.setText("公告号：  " + mBean.getPublicationNum());
        if (!TextUtils.isEmpty(mBean.getPublicationDate())) {
            tvAnnouncementDate.setText("公告日：  " + DateUtils.toDate(mBean.getPublicationDate()));
        } else {
            tvAnnouncementDate.setText("公告日：  ");
        }
        if (!TextUtils.isEmpty(mBean.getClassificationIpcr())) {
            // All spaces are stripped from the IPC classification before display, the same
            // stripping checkIpcr applies before passing it on.
            tvIpcrValue.setText(mBean.getClassificationIpcr().replaceAll(" ", ""));
        } else {
            tvIpcrValue.setText("");
        }

        if (!TextUtils.isEmpty(mBean.getAgent())) {
            tvAgent.setText(mBean.getAgent());
        } else {
            // With no agent the whole agent row is hidden rather than left blank.
            llAgent.setVisibility(View.GONE);
        }
        // Status codes 1 to 4 each pick a text colour, border drawable and label; status 2 also
        // hides the sell button, and any other value leaves the layout's defaults.
        if (mBean.getStatus() == 1){
            tvStatus.setTextColor(getResources().getColor(R.color.blue_bg));
            tvStatus.setBackgroundResource(R.drawable.round_border_stroke_blue_square);
            tvStatus.setText("有效");
        } else if (mBean.getStatus() == 2){
            tvStatus.setTextColor(getResources().getColor(R.color.gray));
            tvStatus.setBackgroundResource(R.drawable.round_border_stroke_gray_square);
            tvStatus.setText("无效");
            tvSell.setVisibility(View.GONE);
        } else if (mBean.getStatus() == 3){
            tvStatus.setTextColor(getResources().getColor(R.color.red_text));
            tvStatus.setBackgroundResource(R.drawable.round_border_stroke_red_square);
            tvStatus.setText("待权利恢复");
        } else if (mBean.getStatus() == 4){
            tvStatus.setTextColor(getResources().getColor(R.color.red_text));
            tvStatus.setBackgroundResource(R.drawable.round_border_stroke_red_square);
            tvStatus.setText("审中");
        }
        if (!TextUtils.isEmpty(mBean.getParagraphs())){
            // The eight leading spaces indent the abstract's first line and are counted by the
            // length check below.
            tvInfo.setText("        " + mBean.getParagraphs());
            tvInfo.setMaxLines(100);
            // tvInfo.length() includes the eight-space indent, so a 50-character abstract gives
            // 58, under 60, and hides the expand toggle, while a 52-character one gives exactly 60
            // and shows it.
            if (tvInfo.length() < 60) {
                tvOpen.setVisibility(View.GONE);
            } else {
                tvOpen.setVisibility(View.VISIBLE);
            }
        } else {
            llInfo.setVisibility(View.GONE);
        }
        // The adapter is attached later, in initList, once the fee response arrives; until then
        // the list has no adapter.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnnualFee.setLayoutManager(manager);
        rvAnnualFee.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));
        rvAnnualFee.setNestedScrollingEnabled(false);
    }

    private void getSaleList() {
        // Asks the mall for sell listings matching this document number and type, with "1" and an
        // empty string as the remaining arguments.
        NewMallNetWork.PatentSellList(mBean.getDocNo(), mBean.getType(), "1", "", new SuccessCallBack<NewPatentMallBean>() {
            @Override
            public void onSuccess(NewPatentMallBean data) {
                Log.e("Page", "" + data.getData().getPage().size());
                // A non-empty page reveals tv_on_sale and keeps the page for the sale popup; an
                // empty page hides the button, and a failure leaves it as the layout declares it.
                if (data.getData().getPage().size() != 0){
                    tvOnSale.setVisibility(View.VISIBLE);
                    mPatentList.clear();
                    mPatentList = data.getData().getPage();
                } else {
                    tvOnSale.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(RespondBean bean) {

            }
        });
    }

    private void ClaimPatent() {
        // The claim id joins document number and type with an underscore, e.g. document number
        // CN123 and type A2 give "CN123_A2"; the token comes from preferences key "token".
        PatentManageNetWork.ClaimPatent(StringUtils.toString(PreferencesUtils.get("token", "")),
                mBean.getDocNo() + "_" + mBean.getType(), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean data) {
                showToast(data.getMsg());
                // CODE_ADD_TO_MINE goes out on the event bus before the success screen opens, so that
                // subscribers see it first.
                EventBusHelper.post(new Event(Event.CODE_ADD_TO_MINE));
                Intent intent = new Intent();
                // OperationSuccessActivity is started with the extra Tag set to 2; failure only
                // toasts the server message.
                intent.putExtra("Tag", 2);
                intent.setClass(getApplication(), OperationSuccessActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    private void getStandYearFee() {
        // Sends publication date, document number, type, Jh, application date, PayYear and
        // ReduceYear, with the numeric fields turned into strings by StringUtils.toString, and
        // gets back the standard annual-fee rows.
        AnnualFeeNetWork.PatentStandFee(mBean.getPublicationDate(), mBean.getDocNo(),
                mBean.getType(), StringUtils.toString(mBean.getJh()),
                mBean.getApplicationDate(), StringUtils.toString(mBean.getPayYear()),
                StringUtils.toString(mBean.getReduceYear()), new SuccessCallBack<PatentStandFeeBean>() {
            @Override
            public void onSuccess(PatentStandFeeBean data) {
                // On success the list is replaced and a fresh adapter built; a failure is silent
                // and leaves the list without an adapter.
                mStandFeeList.clear();
                mStandFeeList = data.getData();
                initList();
            }

            @Override
            public void onFailure(RespondBean bean) {

            }
        });
    }

    private void initList() {
        // Built with the full list size, which matches mListOpen starting true and the fold icon
        // state.
        mFeeAdapter = new PatentStandFeeAdapter(this, mStandFeeList, mStandFeeList.size());
        rvAnnualFee.setAdapter(mFeeAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open:
                // Toggles between 2 and 100 lines; the button text switches to the expand label
                // when collapsed and the collapse label when expanded.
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
                // Folding swaps in a new adapter given 2 as its count and the unfold icon;
                // unfolding swaps in one given the full list size and the fold icon. Both wrap the
                // same mStandFeeList.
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
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_to_mine:
                // Adding to the user's patents first asks for confirmation in a popup; ClaimPatent
                // only runs from its confirm button.
                confirm();
                break;
            case R.id.tv_buy:
                EntrustedPurchase();
                break;
            case R.id.rl_message:
                showPopupWindow();
                break;
            case R.id.tv_claim:
                // The claim button runs depthQuery, which files a record request rather than
                // calling ClaimPatent.
                depthQuery();
                break;
            case R.id.tv_sell:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The listing screen receives the patent id as a string plus its type, under the
                // keys "Id" and "Type".
                bundle.putString("Id", StringUtils.toString(mBean.getId()));
                bundle.putString("Type", mBean.getType());
                intent.putExtras(bundle);
                intent.setClass(getApplication(), NewPatentSaleExamineActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_on_sale:
                showSalePopupWindow();
                break;
            case R.id.tv_vip_field:
                // isVip reflects only the last getVipInfo response; VIP users still pass a server
                // check that can end in the limit popup from openVip.
                if (isVip) {
                    checkIpcr();
                } else {
                    notVip();
                }
                break;
            case R.id.tv_vip_monitor:
                if (isVip) {
                    checkPatentMonitoring();
                } else {
                    notVip();
                }
                break;
        }
    }

    //在售专利弹窗
    private void showSalePopupWindow() {
        // Relies on getSaleList having filled mPatentList, which happens only on the response that
        // also made tv_on_sale visible.
        View contentView = getPopupWindowSaleContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, this);
    }

    private View getPopupWindowSaleContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_patent_mall_buy, null);
        SimpleDraweeView draweeView = contentView.findViewById(R.id.sdv_trade_mark);
        TextView transitionType = contentView.findViewById(R.id.tv_transition_type);
        TextView tradeMarkName = contentView.findViewById(R.id.tv_trade_mark_name);
        ImageView otherGroup = contentView.findViewById(R.id.iv_other_group);
        TextView tvHot = contentView.findViewById(R.id.tv_hot);
        TextView tvOnSale = contentView.findViewById(R.id.tv_on_sale);
        TextView tradeMarkClassify = contentView.findViewById(R.id.tv_trade_mark_classify);
        ImageView tradeMarkImage = contentView.findViewById(R.id.iv_description);
        TextView tradeMarkDate = contentView.findViewById(R.id.tv_trade_mark_date);
        TextView tradeMarkPrice = contentView.findViewById(R.id.tv_trade_mark_price);
        // Only the first listing in the page is shown in the popup.
        draweeView.setImageURI(Constant.IMAGE_URL + mPatentList.get(0).getCertificatePic());
        if (mPatentList != null) {
            draweeView.setImageURI(Constant.IMAGE_URL + mPatentList.get(0).getCertificatePic());
            tradeMarkName.setText(mPatentList.get(0).getPatentName());
            // Hot and special-offer badges are hidden when their flags are 0; the other-group icon
            // is hidden unconditionally.
            if (mPatentList.get(0).getIsHot() == 0) {
                tvHot.setVisibility(View.GONE);
            }
            if (mPatentList.get(0).getSpecialOffer() == 0) {
                tvOnSale.setVisibility(View.GONE);
            }
            otherGroup.setVisibility(View.GONE);
            // An empty transfer type hides its label instead of showing blank text.
            if (!TextUtils.isEmpty(mPatentList.get(0).getTransferType()))
                transitionType.setText(mPatentList.get(0).getTransferType());
            else
                transitionType.setVisibility(View.GONE);
            // The listing's type name is matched against the same three codes as initView; other
            // values keep the default image.
            if (mPatentList.get(0).getTypeName().equals("A1")) {
                tradeMarkImage.setImageResource(R.mipmap.icon_waiguan);
            } else if (mPatentList.get(0).getTypeName().equals("A2")) {
                tradeMarkImage.setImageResource(R.mipmap.icon_shiyong);
            } else if (mPatentList.get(0).getTypeName().equals("A3")) {
                tradeMarkImage.setImageResource(R.mipmap.icon_faming);
            }
            // The price is formatted by PriceHelper.containsOfflinePrice rather than shown raw.
            tradeMarkPrice.setText(PriceHelper.containsOfflinePrice(PatentDetailActivity.this, mPatentList.get(0).getPrice()));
            tradeMarkClassify.setText("申请人：" + mPatentList.get(0).getApplicantName());
            tradeMarkDate.setText("行业分类：" + mPatentList.get(0).getIndustryName());

            // Buying opens PatentOnSaleActivity with this patent's type and document number, then
            // finishes this screen so back does not return here.
            contentView.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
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
            contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        }
        return contentView;
    }

    //认领专利
    private void depthQuery() {
        // Sends the token, a fixed source label and "applicant(docNo)", e.g. applicant ABC and
        // document CN123 give "ABC(CN123)"; success toasts, opens ManageReleaseSuccessActivity and
        // finishes this screen, failure is silent.
        SearchNetWork.UnfindRecord(this, StringUtils.toString(PreferencesUtils.get("token", "")),
                "专利详情认领", mBean.getApplicantName() + "(" + mBean.getDocNo() + ")", new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean data) {
                showToast(data.getMsg());
                Intent intent = new Intent();
                intent.setClass(getApplication(), ManageReleaseSuccessActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(RespondBean bean) {

            }
        });
    }

    //确认加入我的专利
    private void confirm() {
        // The popup is shown before its texts and listeners are set; confirm dismisses it and then
        // calls ClaimPatent, cancel only dismisses.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_add_to_mine, null);
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, this);
        TextView title = contentView.findViewById(R.id.tv_title);
        TextView remind = contentView.findViewById(R.id.tv_remind);
        title.setText("确认加入我的专利？");
        remind.setText("可在  管理→专利管理  内查看");
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ClaimPatent();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    //委托购买
    private void EntrustedPurchase() {
        // Sends token, patent id as a string, type and document number; any response that reaches
        // onSuccess opens the entrust dialog, with isSucc choosing its variant, while a request
        // failure shows nothing.
        MallNetWork.PatentEntrustedPurchase(this, StringUtils.toString(PreferencesUtils.get("token", "")),
                StringUtils.toString(mBean.getId()), mBean.getType(),
                mBean.getDocNo(), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean data) {
                if (data.isSucc()) {
                    mSuccess = true;
                    entrust(mSuccess, data.getMsg());
                } else {
                    mSuccess = false;
                    entrust(mSuccess, data.getMsg());
                }
            }

            @Override
            public void onFailure(RespondBean bean) {

            }
        });
    }

    /**
     * Success shows the sent icon and fixed wording with an acknowledge label; failure shows the
     * unsuccessful icon, the server message and a cancel label. In both cases the single button
     * only dismisses mSendPopup.
     */
    private void entrust(boolean success, String msg) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_officer_reduction, null);
        mSendPopup = new PopupWindow(contentView);
        PopupWindowUtils.showPopupWindowCenter(contentView, mSendPopup, this);
        ImageView sendIm = contentView.findViewById(R.id.iv_image);
        TextView sendStatus = contentView.findViewById(R.id.tv_send_status);
        TextView sendRemind = contentView.findViewById(R.id.tv_send_remind);
        TextView reduceButton = contentView.findViewById(R.id.tv_reduce_button);
        if (success) {
            sendIm.setImageResource(R.mipmap.sent);
            sendStatus.setText("请求已发送成功");
            sendRemind.setText("顾问稍后联系您");
            reduceButton.setText("我知道了");
        } else {
            sendIm.setImageResource(R.mipmap.unsuccessful);
            sendStatus.setText("发送失败");
            sendRemind.setText(msg);
            reduceButton.setText("取消");
        }
        reduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSendPopup.dismiss();
            }
        });
    }

    private void showPopupWindow() {
        View contentView = getPopupWindowContentView();
        mPopupWindow = new PopupWindow(contentView);
        // Anchored below rlMessage, with -90 and 15 passed to PopupWindowUtils as offsets.
        PopupWindowUtils.showPopupDown(rlMessage, mPopupWindow, this, contentView, -90, 15);
    }

    private View getPopupWindowContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_message, null);
        contentView.findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both menu entries relaunch MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
                // finishes any activities above an existing MainActivity in the task.
                Intent intent = new Intent(PatentDetailActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
            }
        });
        contentView.findViewById(R.id.tv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatentDetailActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                // The message entry also posts CODE_MAIN_2_ITEM, after starting MainActivity, for
                // its subscribers.
                EventBusHelper.post(new Event(Event.CODE_MAIN_2_ITEM));
            }
        });
        return contentView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge count is read from preferences key "message_count" and cast to int; zero hides
        // the badge, any other value is shown as text. Running in onResume refreshes it whenever
        // the user comes back.
        if ((int) PreferencesUtils.get("message_count", 0) == 0) {
            tvMessageCount.setVisibility(View.GONE);
        } else {
            tvMessageCount.setText(StringUtils.toString(PreferencesUtils.get("message_count", 0)));
            tvMessageCount.setVisibility(View.VISIBLE);
        }
        // Re-fetched on every resume, so returning from OpenMemberActivity or MemberCenterActivity
        // updates isVip.
        getVipInfo();
    }

    @Override
    protected void onDestroy() {
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    private void getVipInfo() {
        VipNetWork.VipInfo(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<VipInfoBean>() {
            @Override
            public void onSuccess(VipInfoBean data) {
                // Null data means not VIP and any non-null data means VIP; a failure keeps the
                // previous value.
                if (data.getData() == null) {
                    isVip = false;
                } else {
                    isVip = true;
                }
            }

            @Override
            public void onFailure(RespondBean bean) {

            }
        });
    }

    private void checkIpcr() {
        VipMonitorNetWork.CheckIpcr(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean data) {
                // The response data is turned into a string and compared with "true"; anything
                // else, including null data, opens the limit popup.
                if (StringUtils.toString(data.getData()).equals("true")) {
                    Intent intent = new Intent();
                    // The Ipcr extra, with spaces removed, is added only when a classification
                    // exists; failures are silent.
                    if (!TextUtils.isEmpty(mBean.getClassificationIpcr())) {
                        intent.putExtra("Ipcr", mBean.getClassificationIpcr().replace(" ", ""));
                    }
                    intent.setClass(getApplication(), PatentFieldConditionsActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                } else {
                    openVip();
                }
            }

            @Override
            public void onFailure(RespondBean bean) {

            }
        });
    }

    private void checkPatentMonitoring() {
        VipMonitorNetWork.CheckPatentMonitoring(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean data) {
                        // Same "true" string check as checkIpcr; the Applicant extra is added only
                        // when an applicant name exists, and unlike checkIpcr a failure toasts the
                        // server message.
                        if (StringUtils.toString(data.getData()).equals("true")){
                            Intent intent = new Intent();
                            if (!TextUtils.isEmpty(mBean.getApplicantName())) {
                                intent.putExtra("Applicant", mBean.getApplicantName());
                            }
                            intent.setClass(getApplication(), CompetitorsConditionsActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        } else {
                            openVip();
                        }
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast(bean.getMsg());
                    }
                });
    }

    private void notVip() {
        View contentView = getNotVipContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, this);
    }

    /**
     * Shares the popup_vip_monitor layout with getVipContentView; this variant's buy button opens
     * OpenMemberActivity, while the limit variant opens MemberCenterActivity.
     */
    private View getNotVipContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_vip_monitor, null);
        TextView tv1 = contentView.findViewById(R.id.tv_1);
        TextView tv2 = contentView.findViewById(R.id.tv_2);
        tv1.setText("该服务属于VIP专享服务");
        tv2.setText("如您需要请升级VIP");
        contentView.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplication(), OpenMemberActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                // The popup is dismissed after the next screen is started, through the shared
                // mPopupWindow field.
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        return contentView;
    }

    private void openVip() {
        View contentView = getVipContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, this);
    }

    /**
     * Shown to VIP users whose server check did not return "true", with texts saying the
     * monitoring limit is reached.
     */
    private View getVipContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_vip_monitor, null);
        TextView tv1 = contentView.findViewById(R.id.tv_1);
        TextView tv2 = contentView.findViewById(R.id.tv_2);
        tv1.setText("您的监控领域已达上限");
        tv2.setText("VIP再升级可享更多权限");
        contentView.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplication(), MemberCenterActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        return contentView;
    }
}
