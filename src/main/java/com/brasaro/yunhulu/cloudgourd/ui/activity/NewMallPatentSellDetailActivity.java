/*
 * Shows the details of one patent listing passed in through the intent, filling labels, row
 * visibility and an expandable description from a NewPatentMallBean page item. onCreate sets the
 * layout, binds the views, reads the bean and then fills the views. getBundle must run before
 * initView because initView reads every value from mBean. The authorization type selects between
 * two layouts of the detail rows. onClick handles the back arrow and the expand/collapse toggle,
 * whose state is kept in mTextOpen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.framework.utils.DateUtils;

public class NewMallPatentSellDetailActivity extends GourdBaseActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;

  @BindView(R.id.sdv_trade_mark_image)
  SimpleDraweeView sdvTradeMarkImage;
  @BindView(R.id.tv_patent_name)
  TextView tvPatentName;
  @BindView(R.id.tv_assignment_type)
  TextView tvAssignmentType;
  @BindView(R.id.tv_patent_price)
  TextView tvPatentPrice;
  @BindView(R.id.tv_views)
  TextView tvViews;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.tv_info)
  TextView tvInfo;
  @BindView(R.id.tv_open)
  TextView tvOpen;

  @BindView(R.id.tv_title_tag1)
  TextView tvTitleTag1;
  @BindView(R.id.tv_industry_name)
  TextView tvIndustryName;
  @BindView(R.id.tv_law_status)
  TextView tvLawStatus;
  @BindView(R.id.tv_application_date)
  TextView tvApplicationDate;
  @BindView(R.id.tv_application_number)
  TextView tvApplicationNumber;

  @BindView(R.id.tv_title_tag2)
  TextView tvTitleTag2;
  @BindView(R.id.tv_announcement_date)
  TextView tvAnnouncementDate;
  @BindView(R.id.tv_announcement_number)
  TextView tvAnnouncementNumber;
  @BindView(R.id.tv_inventor)
  TextView tvInventor;
  @BindView(R.id.tv_proposer)
  TextView tvProposer;
  @BindView(R.id.ll_info)
  LinearLayout llInfo;
  @BindView(R.id.tv_payment)
  TextView tvPayment;

  private PopupWindow mPopupWindow;
  /**
   * False while the description is clipped to four lines. Each tap on tvOpen flips it.
   */
  private boolean mTextOpen = false;
  /**
   * Overwritten in getBundle by the "Bundle" extra before initView reads any of its values.
   */
  private NewPatentMallBean.DataBean.PageBean mBean = new NewPatentMallBean.DataBean.PageBean();

  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_mall_my_patent_detail);
    setStatusBarColor(getResources().getColor(R.color.blue_bg));
    ButterKnife.bind(this);
    getBundle();
    initView();
  }

  private void getBundle() {
    // The listing arrives as a Serializable under the key "Bundle", so the sender must store a
    // PageBean of this exact class there, or the cast fails.
    mBean = (NewPatentMallBean.DataBean.PageBean) getIntent().getSerializableExtra("Bundle");
  }

  private void initView() {
    showBackBtn();
    setTitle("专利详情");
    // Both views route to this activity's onClick, which dispatches on the view id.
    ivBack.setOnClickListener(this);
    tvOpen.setOnClickListener(this);
    // The certificate picture path is appended to Constant.IMAGE_URL to form the full image
    // address.
    sdvTradeMarkImage.setImageURI(Constant.IMAGE_URL + mBean.getCertificatePic());
    tvPatentName.setText(mBean.getPatentName());
    tvPatentPrice.setText(PriceHelper.containsOfflinePrice(NewMallPatentSellDetailActivity.this, mBean.getPrice()));
    // Shows the server's status name by default. Sale statuses 1 to 3 overwrite it with fixed
    // labels, and status 0 hides the row.
    tvStatus.setText(mBean.getStatusName());
    // Sale status picks which of the status, views and payment rows appear. Status 0 shows none of
    // them, 1 only the status, 2 the status and view count, and 3 all three with the buy count.
    // Any other value keeps the rows as laid out.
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
    // The type names A1, A2 and A3 each map to their own label. Any other value, null included,
    // hides the type row, because the constant is the receiver of equals.
    if ("A1".equals(mBean.getTypeName())) {
      tvType.setText("外观");
    } else if ("A2".equals(mBean.getTypeName())) {
      tvType.setText("实用");
    } else if ("A3".equals(mBean.getTypeName())) {
      tvType.setText("发明");
    } else {
      tvType.setVisibility(View.GONE);
    }
    // Eight leading spaces indent the first line, and they count toward the length test below.
    tvInfo.setText("        " + mBean.getParagraphs());
    tvInfo.setMaxLines(4);
    // The expand link appears only when the text is 120 characters or longer, leading spaces
    // included. For example, a 115-character description becomes 123 characters and shows the
    // link.
    if (tvInfo.length() < 120) {
      tvOpen.setVisibility(View.GONE);
    } else {
      tvOpen.setVisibility(View.VISIBLE);
    }
    // Authorization type 1 hides the legal-detail rows and reuses two others. tvTitleTag1 and
    // tvAnnouncementNumber show the application area and key technology, while tvTitleTag2 and
    // tvProposer show the payment deadline. Empty values show "--".
    if (1 == mBean.getAuthorizationType()) {
      tvAssignmentType.setText("专利号：" + (TextUtils.isEmpty(mBean.getPatentNo()) ? "--" : mBean.getPatentNo()));
      llInfo.setVisibility(View.GONE);
      tvTitleTag1.setText("应用领域及关键技术：");
      tvTitleTag2.setText("缴费截止日期：");
      tvAnnouncementNumber.setText(TextUtils.isEmpty(mBean.getApplicationareaTechnology()) ? "--" : mBean.getApplicationareaTechnology());
      tvProposer.setText(!TextUtils.isEmpty(mBean.getPaymentEnddate()) ? mBean.getPaymentEnddate() : "--");
      tvIndustryName.setVisibility(View.GONE);
      tvLawStatus.setVisibility(View.GONE);
      tvApplicationDate.setVisibility(View.GONE);
      tvApplicationNumber.setVisibility(View.GONE);
      tvAnnouncementDate.setVisibility(View.GONE);
      tvInventor.setVisibility(View.GONE);
    } else {
      // Every other type shows all the detail rows again, undoing any earlier hiding, and prefixes
      // each value with its field label.
      llInfo.setVisibility(View.VISIBLE);
      tvIndustryName.setVisibility(View.VISIBLE);
      tvLawStatus.setVisibility(View.VISIBLE);
      tvApplicationDate.setVisibility(View.VISIBLE);
      tvApplicationNumber.setVisibility(View.VISIBLE);
      tvAnnouncementDate.setVisibility(View.VISIBLE);
      tvInventor.setVisibility(View.VISIBLE);
      tvIndustryName.setText("行业类型：" + mBean.getIndustryName());
      // Legal status codes 1 to 4 each get a label. Any other code leaves tvLawStatus with its
      // layout text.
      if (mBean.getStatus() == 1) {
        tvLawStatus.setText("法律状态：有效");
      } else if (mBean.getStatus() == 2) {
        tvLawStatus.setText("法律状态：无效专利");
      } else if (mBean.getStatus() == 3) {
        tvLawStatus.setText("法律状态：待权利恢复");
      } else if (mBean.getStatus() == 4) {
        tvLawStatus.setText("法律状态：审中");
      }
      // Dates are formatted only when present. An empty date leaves the row with its layout text
      // rather than a bare prefix.
      if (!TextUtils.isEmpty(mBean.getApplicationDate())) {
        tvApplicationDate.setText("申请日：" + DateUtils.toDate(mBean.getApplicationDate()));
      }
      tvApplicationNumber.setText("申请号：" + mBean.getApplicationNum());
      if (!TextUtils.isEmpty(mBean.getPublicationDate())) {
        tvAnnouncementDate.setText("公告日：" + DateUtils.toDate(mBean.getPublicationDate()));
      }
      tvAnnouncementNumber.setText("公告号：" + mBean.getPublicationNum());
      tvInventor.setText("发明人：" + mBean.getInventor());
      tvProposer.setText("申请人：" + mBean.getApplicantName());
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        // The slide animation is applied after finish, so the closing screen leaves to the right.
        this.overridePendingTransition(R.anim.in_left, R.anim.out_right);
        break;
      case R.id.tv_open:
        // Toggles between four lines and a cap of 100 lines, and swaps the link text to match.
        if (mTextOpen) {
          mTextOpen = false;
          tvInfo.setMaxLines(4);
          tvOpen.setText("展开");
        } else {
          mTextOpen = true;
          tvInfo.setMaxLines(100);
          tvOpen.setText("收起");
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
