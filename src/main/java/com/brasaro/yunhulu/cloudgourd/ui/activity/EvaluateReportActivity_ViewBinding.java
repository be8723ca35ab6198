/*
 * Binds EvaluateReportActivity's views into its fields. These cover two back images and two name
 * texts, the total, type and view texts with their layout, two choice texts, the price and two
 * action texts, and the tab bar. They also cover a banner and four numbered images, the sticky
 * scroll view and its top layout. Lookups run once in the constructor, against the window or a
 * given root, and unbind clears exactly those fields. The two lists must stay in step when a view
 * is added or removed.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amar.library.ui.StickyScrollView;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceBackgroundText;
import com.brasaro.yunhulu.cloudgourd.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds EvaluateReportActivity's views into its fields, and clears them again on unbind.
 */
public class EvaluateReportActivity_ViewBinding implements Unbinder {
  private EvaluateReportActivity target;

  @UiThread
  public EvaluateReportActivity_ViewBinding(EvaluateReportActivity target) {
    // Searches the decor view of the whole window, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateReportActivity_ViewBinding(EvaluateReportActivity target, View source) {
    this.target = target;

    // Each call throws an exception naming the field when its id is missing or the view is of
    // another class. That means a renamed id in the layout breaks binding for the whole screen.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.rlTypeLayout = Utils.findRequiredViewAsType(source, R.id.rl_type_layout, "field 'rlTypeLayout'", RelativeLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    // The lookup checks the view against ChoiceBackgroundText. If the layout switches this id to a
    // different widget, the cast fails here.
    target.cbtInventionPatent = Utils.findRequiredViewAsType(source, R.id.cbt_invention_patent, "field 'cbtInventionPatent'", ChoiceBackgroundText.class);
    target.cbtPracticalAppearance = Utils.findRequiredViewAsType(source, R.id.cbt_practical_appearance, "field 'cbtPracticalAppearance'", ChoiceBackgroundText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContactCustomService = Utils.findRequiredViewAsType(source, R.id.tv_contact_custom_service, "field 'tvContactCustomService'", TextView.class);
    target.tvImmediatelyOrder = Utils.findRequiredViewAsType(source, R.id.tv_immediately_order, "field 'tvImmediatelyOrder'", TextView.class);
    // The same type check applies to CommonTabLayout from the tab library and to StickyScrollView
    // below.
    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", CommonTabLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    // iv1 to iv4 map in order to the ids iv_1 to iv_4.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.scvScrollView = Utils.findRequiredViewAsType(source, R.id.scv_scroll_view, "field 'scvScrollView'", StickyScrollView.class);
    target.llTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'llTopLayout'", LinearLayout.class);
  }

  /**
   * Any override must call super.unbind() so that these fields are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    EvaluateReportActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared in the same order it was bound, so the activity holds none of these
    // views after unbinding.
    target.ivBack = null;
    target.tvName = null;
    target.tvTotal = null;
    target.tvType = null;
    target.tvView = null;
    target.rlTypeLayout = null;
    target.tvTitleName = null;
    target.ivTitleBack = null;
    target.rlTitleLayout = null;
    target.cbtInventionPatent = null;
    target.cbtPracticalAppearance = null;
    target.tvPrice = null;
    target.tvContactCustomService = null;
    target.tvImmediatelyOrder = null;
    target.ctlTabLayout = null;
    target.ivBanner = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.scvScrollView = null;
    target.llTopLayout = null;
  }
}
