/*
 * Shows the full record of one patent listing from the mall and lets a logged-in user collect it,
 * open customer-service chat, view its certificate image or submit a purchase request. onCreate
 * binds the views and calls getBundle, which checks the stored token before it reads the listing
 * passed in the intent. getData then fetches the full record, and initView fills the screen and
 * only then attaches click handlers. The purchase popup keeps the chosen purpose and month in
 * mPurposeType and mMonth, and buyPatent sends them with the typed budget.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.warkiz.widget.IndicatorSeekBar;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceBgText;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceText;
import com.brasaro.yunhulu.business.widget.choiceLayout.SingleChoiceText;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.MallPatentDetailBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentMallBean;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.network.MallNetWork;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * Registers itself as the click listener of its views in initView, so taps on all of them arrive
 * in the onClick override below.
 */
public class MallPatentDetailActivity extends GourdBaseActivity {
    /**
     * The annotated views are injected by ButterKnife.bind in onCreate and stay null until that
     * call.
     */
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_add_collection)
    TextView tvAddCollection;
    @BindView(R.id.tv_custom_service)
    TextView tvCustomService;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_patent_name)
    TextView tvPatentName;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.tv_patent_price)
    TextView tvPatentPrice;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_assignment_type)
    TextView tvAssignmentType;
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
    @BindView(R.id.sdv_trade_mark_image)
    SimpleDraweeView sdvTradeMarkImage;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * Whether the description is currently expanded; each tap on the toggle flips it, and onClick
     * uses it to pick between the four-line and hundred-line limits.
     */
    private boolean mTextOpen = false;
    /**
     * Holds the most recently built purchase popup so the close button and a successful buyPatent
     * can dismiss it; each showBottomPopupWindow call replaces it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Listing summary handed in by the caller; only its id is read, to request the full detail.
     */
    private PatentMallBean.DataBean.PageBean mBundleBean = new PatentMallBean.DataBean.PageBean();
    /**
     * Full detail record, replaced by the response in getData; the id sent by the collect and buy
     * requests is read from here, not from mBundleBean.
     */
    private MallPatentDetailBean.DataBean mBean = new MallPatentDetailBean.DataBean();

    // 默认选中月份
    private String mMonth = "1";
    // 默认选中专利用途
    private String mPurposeType = "申请高企";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after setContentView, and getBundle runs last because it may finish
        // the activity.
        setContentView(R.layout.activity_mall_patent_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        initTitle();
        getBundle();
    }

    private void initTitle() {
        showBackBtn();
        setTitle("专利详情");
    }

    private void getBundle() {
        // An empty stored token counts as logged out: the login screen is opened and this screen
        // closes before any request is sent.
        if (TextUtils.isEmpty(((String) PreferencesUtils.get("token", "")))) {
            LoginHelper.launchLoginActivity(this);
            this.finish();
            return;
        }
        // The "Bundle" extra is cast to PageBean, so callers must put that type under this key;
        // getData reads its id.
        mBundleBean = (PatentMallBean.DataBean.PageBean) getIntent().getSerializableExtra("Bundle");

        getData();
    }

    /**
     * 专利详情
     */
    private void getData() {

        // Sends the token and listing id. On success the detail replaces mBean and the screen is
        // filled; on failure only a toast appears, and no click listeners get attached.
        MallNetWork.MallPatentDetail(this, StringUtils.toString(PreferencesUtils.get("token", "")), StringUtils.toString(mBundleBean.getId()), new SuccessCallBack<MallPatentDetailBean>() {
            @Override
            public void onSuccess(MallPatentDetailBean data) {
                mBean = data.getData();
                initView();
            }

            @Override
            public void onFailure(RespondBean response) {
                showToast(response.getMsg());
            }
        });
    }

    private void initView() {
        // Listeners are attached only once the detail has arrived, so taps before that do nothing.
        tvOpen.setOnClickListener(this);
        tvCustomService.setOnClickListener(this);
        tvAddCollection.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        sdvTradeMarkImage.setOnClickListener(this);

        // The certificate path is relative and is turned into a full URL by prefixing
        // Constant.IMAGE_URL.
        sdvTradeMarkImage.setImageURI(Constant.IMAGE_URL + mBean.getCertificatePic());
        tvPatentName.setText(mBean.getPatentName());
        tvPatentPrice.setText(PriceHelper.containsOfflinePrice(this, mBean.getPrice()));
        tvViews.setText(StringUtils.toString(mBean.getPviews()));

        // Eight leading spaces indent the first line, and they count toward the length checked
        // below.
        tvInfo.setText("        " + mBean.getParagraphs());
        tvInfo.setMaxLines(4);
        // The toggle is shown by character count, not by measured lines: a 100-character
        // description gives 108, under 120, so the toggle is hidden; one of 112 characters gives
        // 120 and shows it.
        if (tvInfo.length()<120){
            tvOpen.setVisibility(View.GONE);
        }else {
            tvOpen.setVisibility(View.VISIBLE);
        }

        //转让类型
        if (!TextUtils.isEmpty(mBean.getTransferType())) {
            // The transfer-type row appears only when the server sends a non-empty value;
            // otherwise it is removed from the layout.
            tvAssignmentType.setVisibility(View.VISIBLE);
            tvAssignmentType.setText("转让类型：" + mBean.getTransferType());
        } else {
            tvAssignmentType.setVisibility(View.GONE);
        }

        //行业类型
        tvIndustryName.setText("行业类型：" + mBean.getIndustryName());


        // Status codes 1 to 4 map to four legal-status labels; any other value leaves the row with
        // its layout text.
        if (mBean.getStatus() == 1) {
            tvLawStatus.setText("法律状态：有效");
        } else if (mBean.getStatus() == 2) {
            tvLawStatus.setText("法律状态：无效专利");
        } else if (mBean.getStatus() == 3) {
            tvLawStatus.setText("法律状态：待权利恢复");
        } else if (mBean.getStatus() == 4) {
            tvLawStatus.setText("法律状态：审中");
        }

        //申请日
        if (!TextUtils.isEmpty(mBean.getApplicationDate())) {
            // Each date row is set only when the server sends a non-empty value, and
            // DateUtils.toDate formats it for display.
            tvApplicationDate.setText("申请日：" + DateUtils.toDate(mBean.getApplicationDate()));
        }
        tvApplicationNumber.setText("申请号：" + mBean.getApplicationNum());

        //公告日
        if (!TextUtils.isEmpty(mBean.getPublicationDate())) {
            tvAnnouncementDate.setText("公告日：" + DateUtils.toDate(mBean.getPublicationDate()));
        }

        tvAnnouncementNumber.setText("公告号：" + mBean.getPublicationNum());

        tvInventor.setText("发明人：" + mBean.getInventor());

        tvProposer.setText("申请人：" + mBean.getApplicantName());

        //是否收藏
        if (mBean.isCollection()) {
            // Marks an already collected listing. setCompoundDrawables draws using the drawable's
            // own bounds, so setBounds must come first or the icon has no size. The second
            // argument is the top slot, so the icon sits above the label. An uncollected listing
            // keeps the layout's icon.
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.collected);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvAddCollection.setCompoundDrawables(null, rightDrawable, null, null);
        }

        // Type codes A1, A2 and A3 map to three patent-kind labels; any other code leaves the row
        // unchanged.
        if ("A1".equals(mBean.getTypeName())) {
            tvStatusName.setText("外观");
        } else if ("A2".equals(mBean.getTypeName())) {
            tvStatusName.setText("实用");
        } else if ("A3".equals(mBean.getTypeName())) {
            tvStatusName.setText("发明");
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The login check comes before every branch, so even expanding the description needs a
        // logged-in user.
        if (!LoginHelper.isLogin()) {
            LoginHelper.launchLoginActivity(this);
            return;
        }else if (i == R.id.tv_open) {
            // Collapsed shows four lines and expanded allows up to one hundred; the label switches
            // to match.
            if (mTextOpen) {
                mTextOpen = false;
                tvInfo.setMaxLines(4);
                tvOpen.setText("展开");
            } else {
                mTextOpen = true;
                tvInfo.setMaxLines(100);
                tvOpen.setText("收起");
            }

        } else if (i == R.id.tv_add_collection) {
            addCollection();

        } else if (i == R.id.tv_custom_service) {
            // Opens the chat screen without passing any listing data.
            Intent intent = new Intent();
            intent.setClass(getApplication(), ChatIntentActivity.class);
            startActivity(intent);
            
        } else if (i == R.id.tv_buy) {
            showBottomPopupWindow(v);

        } else if (i == R.id.sdv_trade_mark_image) {
            Intent intent = new Intent();
            // Passes the relative certificate path, without the IMAGE_URL prefix used in initView.
            intent.putExtra("ImageUrl", mBean.getCertificatePic());
            intent.setClass(getApplication(), PictureDetailActivity.class);
            startActivity(intent);
        }

    }

    private void addCollection() {
        // Sends the token and the detail record's id.
        MallNetWork.PatentCollection(this, StringUtils.toString(PreferencesUtils.get("token", "")), StringUtils.toString(mBean.getId()),
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean data) {


                        // The icon changes only when the response reports success, but the server
                        // message is shown either way. The code has no path back to the
                        // uncollected icon.
                        if (data.isSucc()) {
                            Drawable rightDrawable = getResources().getDrawable(R.mipmap.collected);
                            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                            tvAddCollection.setCompoundDrawables(null, rightDrawable, null, null);

                        }

                        showToast(data.getMsg());
                    }

                    @Override
                    public void onFailure(RespondBean response) {
                        showToast(response.getMsg());
                    }
                });
    }

    public void showBottomPopupWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_buy_patent, null);

        // A new popup is built on every tap, replacing the reference kept in mPopupWindow.
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupWindowBottom(contentView, mPopupWindow, this);

        contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // 默认选中专利用途
        mPurposeType = "申请高企";
        // Both selections are reset on each opening so the stored values match the default checked
        // views, not the previous popup's choices.
        mMonth = "1";

        SingleChoiceText tvSqgq = contentView.findViewById(R.id.tv_sqgq);
        SingleChoiceText tvPzc = contentView.findViewById(R.id.tv_pzc);
        SingleChoiceText tvOther = contentView.findViewById(R.id.tv_other);

        // The three purpose views form a single-choice group kept by hand: each handler checks
        // itself, unchecks the other two and stores its purpose string in mPurposeType.
        tvSqgq.setChecked(true);
        tvPzc.setChecked(false);
        tvOther.setChecked(false);

        tvSqgq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSqgq.setChecked(true);
                tvPzc.setChecked(false);
                tvOther.setChecked(false);

                mPurposeType = "申请高企";
            }
        });
        tvPzc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPzc.setChecked(true);
                tvSqgq.setChecked(false);
                tvOther.setChecked(false);

                mPurposeType = "评职称";
            }
        });
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvOther.setChecked(true);
                tvPzc.setChecked(false);
                tvSqgq.setChecked(false);

                mPurposeType = "其他";
            }
        });


        // Budget input; its text is sent as typed, with no numeric parsing.
        EditText  etFund = contentView.findViewById(R.id.et_budget_fund);
        ChoiceText tv1 = contentView.findViewById(R.id.tv_month_1);
        ChoiceText tv2 = contentView.findViewById(R.id.tv_month_2);
        ChoiceText tv3 = contentView.findViewById(R.id.tv_month_3);
        ChoiceText tv4 = contentView.findViewById(R.id.tv_month_4);
        ChoiceText tv5 = contentView.findViewById(R.id.tv_month_5);
        ChoiceText tv6 = contentView.findViewById(R.id.tv_month_6);

        ChoiceBgText line1 = contentView.findViewById(R.id.tv_line_1);
        ChoiceBgText line2 = contentView.findViewById(R.id.tv_line_2);
        ChoiceBgText line3 = contentView.findViewById(R.id.tv_line_3);
        ChoiceBgText line4 = contentView.findViewById(R.id.tv_line_4);
        ChoiceBgText line5 = contentView.findViewById(R.id.tv_line_5);
        ChoiceBgText line6 = contentView.findViewById(R.id.tv_line_6);


        // The first month label and line start checked to match the default mMonth of "1".
        tv1.setChecked(true);
        line1.setChecked(true);

        // 提交
        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked before the request is sent.
                if (TextUtils.isEmpty(etFund.getText().toString())){
                    showToast("预算资金不能为空");
                }else {
                    buyPatent(etFund.getText().toString());
                }
            }
        });


        // 月份选择
        IndicatorSeekBar seekBar = contentView.findViewById(R.id.isb_month);
        // Keeps the six labels, the six line markers and mMonth in step with the seek bar's tick.
        seekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

                // Tick n from 0 to 5 checks label n+1 and line n+1, clears the rest and stores n+1
                // as a string; for example, tick 2 checks tv3 and line3 and sets mMonth to "3".
                // Ticks outside 0 to 5 change nothing.
                if (thumbPosOnTick == 0) {
                    tv1.setChecked(true);
                    tv2.setChecked(false);
                    tv3.setChecked(false);
                    tv4.setChecked(false);
                    tv5.setChecked(false);
                    tv6.setChecked(false);

                    line1.setChecked(true);
                    line2.setChecked(false);
                    line3.setChecked(false);
                    line4.setChecked(false);
                    line5.setChecked(false);
                    line6.setChecked(false);

                    mMonth = "1";
                } else if (thumbPosOnTick == 1) {
                    tv1.setChecked(false);
                    tv2.setChecked(true);
                    tv3.setChecked(false);
                    tv4.setChecked(false);
                    tv5.setChecked(false);
                    tv6.setChecked(false);

                    line1.setChecked(false);
                    line2.setChecked(true);
                    line3.setChecked(false);
                    line4.setChecked(false);
                    line5.setChecked(false);
                    line6.setChecked(false);


                    mMonth = "2";
                } else if (thumbPosOnTick == 2) {
                    tv1.setChecked(false);
                    tv2.setChecked(false);
                    tv3.setChecked(true);
                    tv4.setChecked(false);
                    tv5.setChecked(false);
                    tv6.setChecked(false);

                    line1.setChecked(false);
                    line2.setChecked(false);
                    line3.setChecked(true);
                    line4.setChecked(false);
                    line5.setChecked(false);
                    line6.setChecked(false);

                    mMonth = "3";
                } else if (thumbPosOnTick == 3) {
                    tv1.setChecked(false);
                    tv2.setChecked(false);
                    tv3.setChecked(false);
                    tv4.setChecked(true);
                    tv5.setChecked(false);
                    tv6.setChecked(false);

                    line1.setChecked(false);
                    line2.setChecked(false);
                    line3.setChecked(false);
                    line4.setChecked(true);
                    line5.setChecked(false);
                    line6.setChecked(false);


                    mMonth = "4";
                } else if (thumbPosOnTick == 4) {
                    tv1.setChecked(false);
                    tv2.setChecked(false);
                    tv3.setChecked(false);
                    tv4.setChecked(false);
                    tv5.setChecked(true);
                    tv6.setChecked(false);

                    line1.setChecked(false);
                    line2.setChecked(false);
                    line3.setChecked(false);
                    line4.setChecked(false);
                    line5.setChecked(true);
                    line6.setChecked(false);

                    mMonth = "5";
                } else if (thumbPosOnTick == 5) {
                    tv1.setChecked(false);
                    tv2.setChecked(false);
                    tv3.setChecked(false);
                    tv4.setChecked(false);
                    tv5.setChecked(false);
                    tv6.setChecked(true);

                    line1.setChecked(false);
                    line2.setChecked(false);
                    line3.setChecked(false);
                    line4.setChecked(false);
                    line5.setChecked(false);
                    line6.setChecked(true);
                    mMonth = "6";
                }

            }

            // Left empty; only section changes affect the selection.
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    private void buyPatent(String amount) {
        // Sends the token, detail id, chosen month, typed budget and chosen purpose.
        MallNetWork.BuyPatent(this, StringUtils.toString(PreferencesUtils.get("token", "")), StringUtils.toString(mBean.getId()),
                mMonth,amount,mPurposeType, new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean data) {

                        // On success the popup is dismissed, this screen finishes, a tracking
                        // event is recorded and the success screen opens; the server message is
                        // shown whether or not the purchase succeeded.
                        if (data.isSucc()) {

                            mPopupWindow.dismiss();
                            finish();

                            TrackHelper.dyTrackEvent(Constant.TRACK_COREOPT);

                            Intent intent = new Intent();
                            // Tag 2 is the value this screen passes to the shared success
                            // activity.
                            intent.putExtra("tag", 2);
                            intent.setClass(getApplication(), BuyMallSuccessActivity.class);
                            startActivity(intent);
                            // Called right after startActivity so the slide animation applies to
                            // this transition.
                            overridePendingTransition(R.anim.in_from_right,
                                    R.anim.out_to_left);
                        }
                        showToast(data.getMsg());
                    }

                    @Override
                    public void onFailure(RespondBean response) {
                        showToast(response.getMsg());

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
