/*
 * Binds the patent detail screen's views to fields on MallPatentDetailActivity, and later clears
 * them. The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor accepts any root view, looks up each id, checks the view's type and assigns it to
 * the matching field. unbind() then drops the activity reference and nulls every field the
 * constructor set. Binding must happen after the layout has been inflated, and each binding can be
 * unbound only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.cloudgourd.R;

public class MallPatentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); a null value means this binding has already been
   * cleared.
   */
  private MallPatentDetailActivity target;

  @UiThread
  public MallPatentDetailActivity_ViewBinding(MallPatentDetailActivity target) {
    // The whole decor view is the search root, so setContentView must already have run on the
    // activity, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallPatentDetailActivity_ViewBinding(MallPatentDetailActivity target, View source) {
    // The target is stored before any lookup runs, but if a lookup throws, the binding object
    // never reaches the caller and cannot be unbound.
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent under source
    // or the view is not of the given class. Removing or retyping one of these views in the layout
    // therefore breaks the screen when it binds, not later.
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
    // The lookup casts to LinearLayout, so changing this container to another view group in the
    // layout also requires changing this line and the activity's field type.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and cleared before any field is touched, so a second call
    // sees null and throws instead of clearing twice.
    MallPatentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view tree be released even if the activity object outlives
    // its window; any code that reads these fields after unbind gets null.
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
  }
}
