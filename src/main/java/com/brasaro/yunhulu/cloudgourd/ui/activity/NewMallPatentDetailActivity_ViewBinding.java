/*
 * Looks up the 23 views of NewMallPatentDetailActivity's layout by id, stores them in the
 * activity's fields, and nulls the same fields on unbind. The one-argument constructor limits the
 * search to the window decor view, so setContentView must already have run; the two-argument form
 * accepts any root. Lookups run in a fixed order and stop at the first missing or mistyped view,
 * because each one throws instead of returning null.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.cloudgourd.R;

public class NewMallPatentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. A null value afterwards marks the binding as spent
   * and makes a repeated unbind throw.
   */
  private NewMallPatentDetailActivity target;

  @UiThread
  public NewMallPatentDetailActivity_ViewBinding(NewMallPatentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMallPatentDetailActivity_ViewBinding(NewMallPatentDetailActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field and appears only in the exception thrown when the id is
    // absent or the view has another class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Expects a SimpleDraweeView, Fresco's image view, so the layout must declare that class under
    // this id or binding fails here.
    target.sdvTradeMarkImage = Utils.findRequiredViewAsType(source, R.id.sdv_trade_mark_image, "field 'sdvTradeMarkImage'", SimpleDraweeView.class);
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
    target.tvCustomService = Utils.findRequiredViewAsType(source, R.id.tv_custom_service, "field 'tvCustomService'", TextView.class);
    target.tvAddCollection = Utils.findRequiredViewAsType(source, R.id.tv_add_collection, "field 'tvAddCollection'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    // llInfo is the only LinearLayout bound here. Every other field except the back icon and the
    // image is a TextView.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvTitleTag1 = Utils.findRequiredViewAsType(source, R.id.tv_title_tag1, "field 'tvTitleTag1'", TextView.class);
    target.tvTitleTag2 = Utils.findRequiredViewAsType(source, R.id.tv_title_tag2, "field 'tvTitleTag2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMallPatentDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of an activity this
    // binding no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. Adding a bound view needs a matching
    // line in both places, or the stale reference outlives the binding.
    target.ivBack = null;
    target.sdvTradeMarkImage = null;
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
    target.tvCustomService = null;
    target.tvAddCollection = null;
    target.tvBuy = null;
    target.tvStatusName = null;
    target.llInfo = null;
    target.tvTitleTag1 = null;
    target.tvTitleTag2 = null;
  }
}
