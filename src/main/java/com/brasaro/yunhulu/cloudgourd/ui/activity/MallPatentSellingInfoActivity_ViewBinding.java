/*
 * Binds the patent selling screen's views to MallPatentSellingInfoActivity's annotated fields and
 * clears them again. Each constructor call resolves every listed id under a root view, checks its
 * type and stores it in the activity. unbind() releases the activity and nulls each of those
 * fields. The ids and classes here match the @BindView fields of the activity one for one, so
 * adding, removing or retyping one of those fields requires the same change here.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class MallPatentSellingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind uses null as its marker that clearing
   * already happened.
   */
  private MallPatentSellingInfoActivity target;

  @UiThread
  public MallPatentSellingInfoActivity_ViewBinding(MallPatentSellingInfoActivity target) {
    // Lookups start from the decor view, so they succeed only after the activity has set its
    // content view; the activity's onCreate does that before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallPatentSellingInfoActivity_ViewBinding(MallPatentSellingInfoActivity target,
      View source) {
    // The activity is remembered first so that unbind can find the fields later; the lookups below
    // then fill those fields in order.
    this.target = target;

    // A required lookup throws an exception naming the field when the id cannot be found under
    // source or the view's class does not match. A single missing view therefore stops the whole
    // activity from binding.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvPatentName = Utils.findRequiredViewAsType(source, R.id.tv_patent_name, "field 'tvPatentName'", TextView.class);
    target.tvAssignmentType = Utils.findRequiredViewAsType(source, R.id.tv_assignment_type, "field 'tvAssignmentType'", TextView.class);
    target.tvPatentPrice = Utils.findRequiredViewAsType(source, R.id.tv_patent_price, "field 'tvPatentPrice'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvIndustryName = Utils.findRequiredViewAsType(source, R.id.tv_industry_name, "field 'tvIndustryName'", TextView.class);
    target.tvLawStatus = Utils.findRequiredViewAsType(source, R.id.tv_law_status, "field 'tvLawStatus'", TextView.class);
    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tvApplicationDate'", TextView.class);
    target.tvProposer = Utils.findRequiredViewAsType(source, R.id.tv_proposer, "field 'tvProposer'", TextView.class);
    target.tvApplicationNumber = Utils.findRequiredViewAsType(source, R.id.tv_application_number, "field 'tvApplicationNumber'", TextView.class);
    target.tvAnnouncementDate = Utils.findRequiredViewAsType(source, R.id.tv_announcement_date, "field 'tvAnnouncementDate'", TextView.class);
    target.tvAnnouncementNumber = Utils.findRequiredViewAsType(source, R.id.tv_announcement_number, "field 'tvAnnouncementNumber'", TextView.class);
    target.tvInventor = Utils.findRequiredViewAsType(source, R.id.tv_inventor, "field 'tvInventor'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // This field is bound like the others even though initView never writes to it, so the id must
    // still exist in the layout.
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // The two title tags are bound so that the activity can relabel them for authorization type 1.
    target.tvTitleTag1 = Utils.findRequiredViewAsType(source, R.id.tv_title_tag1, "field 'tvTitleTag1'", TextView.class);
    target.tvTitleTag2 = Utils.findRequiredViewAsType(source, R.id.tv_title_tag2, "field 'tvTitleTag2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and clearing it before any other work makes a repeated call
    // throw instead of clearing twice.
    MallPatentSellingInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the activity holds no view references from this binding, and any
    // click or update that reads them gets null.
    target.ivBack = null;
    target.ivImg = null;
    target.tvPatentName = null;
    target.tvAssignmentType = null;
    target.tvPatentPrice = null;
    target.tvViews = null;
    target.tvInfo = null;
    target.tvOpen = null;
    target.tvIndustryName = null;
    target.tvLawStatus = null;
    target.tvApplicationDate = null;
    target.tvProposer = null;
    target.tvApplicationNumber = null;
    target.tvAnnouncementDate = null;
    target.tvAnnouncementNumber = null;
    target.tvInventor = null;
    target.tvPayment = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvMessageCount = null;
    target.llInfo = null;
    target.tvTitleTag1 = null;
    target.tvTitleTag2 = null;
  }
}
