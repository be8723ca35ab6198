/*
 * The constructor looks up each of the 22 bound views by id and casts it to its field's type.
 * unbind nulls those same fields and drops the target, so a binding can be undone once, and only
 * once. The fields must be reachable from this package for the assignments to compile.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds NewMallPatentSellDetailActivity's views into its fields, and clears them again on unbind.
 */
public class NewMallPatentSellDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private NewMallPatentSellDetailActivity target;

  @UiThread
  public NewMallPatentSellDetailActivity_ViewBinding(NewMallPatentSellDetailActivity target) {
    // The one-argument form searches the whole window through its decor view, so it must run after
    // the activity's layout is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMallPatentSellDetailActivity_ViewBinding(NewMallPatentSellDetailActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws with the field name
    // in the message, rather than leaving the field null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The image is a Fresco SimpleDraweeView; the other views are ImageView, TextView or
    // LinearLayout.
    target.sdvTradeMarkImage = Utils.findRequiredViewAsType(source, R.id.sdv_trade_mark_image, "field 'sdvTradeMarkImage'", SimpleDraweeView.class);
    target.tvPatentName = Utils.findRequiredViewAsType(source, R.id.tv_patent_name, "field 'tvPatentName'", TextView.class);
    target.tvAssignmentType = Utils.findRequiredViewAsType(source, R.id.tv_assignment_type, "field 'tvAssignmentType'", TextView.class);
    target.tvPatentPrice = Utils.findRequiredViewAsType(source, R.id.tv_patent_price, "field 'tvPatentPrice'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvTitleTag1 = Utils.findRequiredViewAsType(source, R.id.tv_title_tag1, "field 'tvTitleTag1'", TextView.class);
    target.tvIndustryName = Utils.findRequiredViewAsType(source, R.id.tv_industry_name, "field 'tvIndustryName'", TextView.class);
    target.tvLawStatus = Utils.findRequiredViewAsType(source, R.id.tv_law_status, "field 'tvLawStatus'", TextView.class);
    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tvApplicationDate'", TextView.class);
    target.tvApplicationNumber = Utils.findRequiredViewAsType(source, R.id.tv_application_number, "field 'tvApplicationNumber'", TextView.class);
    target.tvTitleTag2 = Utils.findRequiredViewAsType(source, R.id.tv_title_tag2, "field 'tvTitleTag2'", TextView.class);
    target.tvAnnouncementDate = Utils.findRequiredViewAsType(source, R.id.tv_announcement_date, "field 'tvAnnouncementDate'", TextView.class);
    target.tvAnnouncementNumber = Utils.findRequiredViewAsType(source, R.id.tv_announcement_number, "field 'tvAnnouncementNumber'", TextView.class);
    target.tvInventor = Utils.findRequiredViewAsType(source, R.id.tv_inventor, "field 'tvInventor'", TextView.class);
    target.tvProposer = Utils.findRequiredViewAsType(source, R.id.tv_proposer, "field 'tvProposer'", TextView.class);
    // llInfo is the only LinearLayout; every other field apart from ivBack and the image is a
    // TextView.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first and checked for null, so a second unbind throws
    // instead of running again.
    NewMallPatentSellDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before clearing its fields, and the nulled fields stop
    // the activity from holding the views after unbinding.
    this.target = null;

    // Fields are nulled in the order they were bound; any view added to the constructor needs a
    // matching line here.
    target.ivBack = null;
    target.sdvTradeMarkImage = null;
    target.tvPatentName = null;
    target.tvAssignmentType = null;
    target.tvPatentPrice = null;
    target.tvViews = null;
    target.tvType = null;
    target.tvStatus = null;
    target.tvInfo = null;
    target.tvOpen = null;
    target.tvTitleTag1 = null;
    target.tvIndustryName = null;
    target.tvLawStatus = null;
    target.tvApplicationDate = null;
    target.tvApplicationNumber = null;
    target.tvTitleTag2 = null;
    target.tvAnnouncementDate = null;
    target.tvAnnouncementNumber = null;
    target.tvInventor = null;
    target.tvProposer = null;
    target.llInfo = null;
    target.tvPayment = null;
  }
}
