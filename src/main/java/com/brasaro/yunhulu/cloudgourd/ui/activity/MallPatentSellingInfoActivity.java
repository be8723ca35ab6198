/*
 * Shows one patent's selling details, read from a serialized MallPatentPage that the launching
 * intent passes in. onCreate inflates the layout, binds the annotated view fields, reads the bean
 * and then fills the views once in initView. initView sets texts and visibilities from the sale
 * status, the patent type code and the authorization type. Its later branches override some
 * visibility choices made earlier. After that, onClick handles only the back button and the
 * expand/collapse toggle for the description, keeping its state in mTextOpen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MallPatentPage;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * 专利信息界面
 */
public class MallPatentSellingInfoActivity extends GourdBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_patent_name)
    TextView tvPatentName;
    @BindView(R.id.tv_assignment_type)
    TextView tvAssignmentType;
    @BindView(R.id.tv_patent_price)
    TextView tvPatentPrice;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_industry_name)
    TextView tvIndustryName;
    @BindView(R.id.tv_law_status)
    TextView tvLawStatus;
    @BindView(R.id.tv_application_date)
    TextView tvApplicationDate;
    @BindView(R.id.tv_proposer)
    TextView tvProposer;
    @BindView(R.id.tv_application_number)
    TextView tvApplicationNumber;
    @BindView(R.id.tv_announcement_date)
    TextView tvAnnouncementDate;
    @BindView(R.id.tv_announcement_number)
    TextView tvAnnouncementNumber;
    @BindView(R.id.tv_inventor)
    TextView tvInventor;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    @BindView(R.id.tv_title_tag1)
    TextView tvTitleTag1;

    @BindView(R.id.tv_title_tag2)
    TextView tvTitleTag2;

    /**
     * Tracks whether the description is expanded; it starts false to match the four-line limit
     * that initView applies.
     */
    private boolean mTextOpen = false;

    /**
     * This placeholder is replaced in getBundle before initView reads it.
     */
    private MallPatentPage mBean = new MallPatentPage();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_patent_sell_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Binding must follow setContentView because ButterKnife searches the inflated window
        // views; swapping these lines leaves every lookup without its views.
        ButterKnife.bind(this);
        // The bean has to be loaded before initView, which reads it on every line.
        getBundle();
        initView();
    }

    /**
     * 获取上一个界面传递过来的数据
     */
    private void getBundle() {
        // The caller must put a MallPatentPage under the key "Bundle"; whatever this returns,
        // including null, replaces the default instance.
        mBean = (MallPatentPage) getIntent().getSerializableExtra("Bundle");
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Both clicks are routed to this activity's onClick, which tells them apart by view id.
        ivBack.setOnClickListener(this);
        tvOpen.setOnClickListener(this);

        // The image URL is the constant prefix joined with the certificate picture path; the
        // square placeholder shows while the image loads and again if loading fails.
        Glide.with(this).load(Constant.IMAGE_URL + mBean.getCertificatePic())
                .placeholder(R.mipmap.place_holder_image_square2).error(R.mipmap.place_holder_image_square2).into(ivImg);
        tvPatentName.setText(mBean.getPatentName());
        tvPatentPrice.setText(PriceHelper.containsOfflinePrice(this, mBean.getPrice()));
        tvStatus.setText(mBean.getStatusName());
        // Sale status 0 hides the status, view count and payment rows. Status 1 shows a reviewing
        // label, status 2 a listed label with the view count, and status 3 a trading label with
        // the view count and the buy count. Any other value keeps the status name set above and
        // leaves all three rows as laid out.
        if (mBean.getSaleStatus() == 0) {
            tvStatus.setVisibility(View.GONE);
            tvViews.setVisibility(View.GONE);
            tvPayment.setVisibility(View.GONE);
        } else if (mBean.getSaleStatus() == 1) {
            tvStatus.setText("审核中");
            tvViews.setVisibility(View.GONE);
            tvPayment.setVisibility(View.GONE);
        } else if (mBean.getSaleStatus() == 2) {
            tvStatus.setText("已上架");
            tvViews.setText(StringUtils.toString(mBean.getPviews()));
            tvPayment.setVisibility(View.GONE);
        } else if (mBean.getSaleStatus() == 3) {
            tvStatus.setText("交易中");
            tvViews.setText(StringUtils.toString(mBean.getPviews()));
            tvPayment.setText(StringUtils.toString(mBean.getBuyNum()));
        }
        // The type code maps A1, A2 and A3 to design, utility and invention labels; any other
        // code, including null, hides the tag.
        if ("A1".equals(mBean.getTypeName())) {
            tvType.setText("外观");
        } else if ("A2".equals(mBean.getTypeName())) {
            tvType.setText("实用");
        } else if ("A3".equals(mBean.getTypeName())) {
            tvType.setText("发明");
        } else {
            tvType.setVisibility(View.GONE);
        }
        // Eight leading spaces indent the first line, and they count toward the length check
        // below. For example, 111 characters of text gives a length of 119, so the toggle is
        // hidden; 112 characters gives 120, so it is shown.
        if (!TextUtils.isEmpty(mBean.getParagraphs())) {
            tvInfo.setText("        " + mBean.getParagraphs());
            tvInfo.setMaxLines(4);
            if (tvInfo.length() < 120) {
                tvOpen.setVisibility(View.GONE);
            } else {
                tvOpen.setVisibility(View.VISIBLE);
            }
        } else {
            llInfo.setVisibility(View.GONE);
        }
        //授权类型
        if(mBean.getAuthorizationType() == 1){
            // Inside the authorization-type-1 branch, the patent number row is filled either way,
            // with a dash when the number is empty.
            if(!TextUtils.isEmpty(mBean.getPatentNo())){
                tvAssignmentType.setVisibility(View.VISIBLE);
                tvAssignmentType.setText("专利号：" + mBean.getPatentNo());
            }else{
                tvAssignmentType.setText("专利号：-");
            }
            // This runs after the description check, so for authorization type 1 the description
            // block stays hidden even when there is text.
            llInfo.setVisibility(View.GONE);
            // Instead of adding new rows, this branch relabels two title tags and reuses the
            // announcement-number and proposer text views to show the application field and the
            // payment deadline.
            tvTitleTag1.setText("应用领域及关键技术：");
            tvTitleTag2.setText("缴费截止日期：");
            //应用领域及关键技术
            tvAnnouncementNumber.setText(TextUtils.isEmpty(mBean.getApplicationareaTechnology()) ? "--" : mBean.getApplicationareaTechnology());
            //缴费截止日期
            tvProposer.setText(!TextUtils.isEmpty(mBean.getPaymentEnddate()) ? mBean.getPaymentEnddate() : "--");

            // The other detail rows are hidden because this branch fills none of them.
            tvIndustryName.setVisibility(View.GONE);
            tvLawStatus.setVisibility(View.GONE);
            tvApplicationDate.setVisibility(View.GONE);
            tvApplicationNumber.setVisibility(View.GONE);
            tvAnnouncementDate.setVisibility(View.GONE);
            tvInventor.setVisibility(View.GONE);
        }else{
            // Every row is made visible again, which overrides the description-empty hiding above.
            // Empty string fields show a dash placeholder instead.
            llInfo.setVisibility(View.VISIBLE);
            tvIndustryName.setVisibility(View.VISIBLE);
            tvLawStatus.setVisibility(View.VISIBLE);
            tvApplicationDate.setVisibility(View.VISIBLE);
            tvApplicationNumber.setVisibility(View.VISIBLE);
            tvAnnouncementDate.setVisibility(View.VISIBLE);
            tvInventor.setVisibility(View.VISIBLE);
            tvIndustryName.setText("行业类型：" + (TextUtils.isEmpty(mBean.getIndustryName()) ? "-" : mBean.getIndustryName()));

            // Legal status codes 1 to 4 each get their own label; any other code leaves the row's
            // layout text unchanged.
            if (mBean.getStatus() == 1) {
                tvLawStatus.setText("法律状态：有效");
            } else if (mBean.getStatus() == 2) {
                tvLawStatus.setText("法律状态：无效专利");
            } else if (mBean.getStatus() == 3) {
                tvLawStatus.setText("法律状态：待权利恢复");
            } else if (mBean.getStatus() == 4) {
                tvLawStatus.setText("法律状态：审中");
            }
            // The two date rows are written only when the raw string is non-empty; otherwise they
            // keep their layout text, unlike the other rows, which fall back to a dash.
            if (!TextUtils.isEmpty(mBean.getApplicationDate()))
                tvApplicationDate.setText("申请日：" + DateUtils.toDate(mBean.getApplicationDate()));
            tvApplicationNumber.setText("申请号：" + (TextUtils.isEmpty(mBean.getApplicationNum()) ? "-" : mBean.getApplicationNum()));
            if (!TextUtils.isEmpty(mBean.getPublicationDate()))
                tvAnnouncementDate.setText("公告日：" + DateUtils.toDate(mBean.getPublicationDate()));
            tvAnnouncementNumber.setText("公告号：" + (TextUtils.isEmpty(mBean.getPublicationNum()) ? "-" : mBean.getPublicationNum()));
            tvInventor.setText("发明人：" + (TextUtils.isEmpty(mBean.getInventor()) ? "-" : mBean.getInventor()));
            tvProposer.setText("申请人：" + (TextUtils.isEmpty(mBean.getApplicantName()) ? "-" : mBean.getApplicantName()));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id, and ids other than these two are ignored.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
            // The transition is overridden right after finish so that the exit plays the
            // left/right slide animations.
            overridePendingTransition(R.anim.in_left, R.anim.out_right);
        } else if (id == R.id.tv_open) {
            // Collapsing goes back to four lines and expanding raises the limit to 100 lines.
            // Descriptions longer than 100 lines stay cut off even when expanded.
            if (mTextOpen) {
                mTextOpen = false;
                tvInfo.setMaxLines(4);
                tvOpen.setText("展开");
            } else {
                mTextOpen = true;
                tvInfo.setMaxLines(100);
                tvOpen.setText("收起");
            }
        }
    }
}
