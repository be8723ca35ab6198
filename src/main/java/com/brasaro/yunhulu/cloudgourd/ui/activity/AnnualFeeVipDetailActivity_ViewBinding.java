/*
 * Assigns 23 view fields of AnnualFeeVipDetailActivity, each looked up by id under a root view.
 * They cover the patent detail labels, two fee lists, the open and annual fee sections, and a
 * checkbox with total price and pay labels. No field gets a listener, so unbind only has to null
 * them and mark the binding cleared.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeeVipDetailActivity_ViewBinding implements Unbinder {
  private AnnualFeeVipDetailActivity target;

  /**
   * With no root given, the window's decor view is searched, so every id must exist somewhere in
   * the activity's window.
   */
  @UiThread
  public AnnualFeeVipDetailActivity_ViewBinding(AnnualFeeVipDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree holds all 23 ids. A missing id, or a view that is not of
   * the expected class, fails at once with an exception naming the field.
   */
  @UiThread
  public AnnualFeeVipDetailActivity_ViewBinding(AnnualFeeVipDetailActivity target, View source) {
    this.target = target;

    // Fields are assigned directly, so they cannot be private in the activity. They also only hold
    // views between binding and unbind.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvInventionTitle = Utils.findRequiredViewAsType(source, R.id.tv_invention_title, "field 'tvInventionTitle'", TextView.class);
    target.tvApplicationNumber = Utils.findRequiredViewAsType(source, R.id.tv_application_number, "field 'tvApplicationNumber'", TextView.class);
    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tvApplicationDate'", TextView.class);
    target.tvInventor = Utils.findRequiredViewAsType(source, R.id.tv_inventor, "field 'tvInventor'", TextView.class);
    target.tvProposer = Utils.findRequiredViewAsType(source, R.id.tv_proposer, "field 'tvProposer'", TextView.class);
    target.tvAnnouncementNumber = Utils.findRequiredViewAsType(source, R.id.tv_announcement_number, "field 'tvAnnouncementNumber'", TextView.class);
    target.tvAnnouncementDate = Utils.findRequiredViewAsType(source, R.id.tv_announcement_date, "field 'tvAnnouncementDate'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // The RecyclerViews are only looked up here; the binding attaches no layout manager or adapter
    // to them.
    target.rvAnnualFee = Utils.findRequiredViewAsType(source, R.id.rv_annual_fee, "field 'rvAnnualFee'", RecyclerView.class);
    target.tvReduction = Utils.findRequiredViewAsType(source, R.id.tv_reduction, "field 'tvReduction'", TextView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvAnnualFeeInfo = Utils.findRequiredViewAsType(source, R.id.tv_annual_fee_info, "field 'tvAnnualFeeInfo'", TextView.class);
    target.rlOpenAnnualFee = Utils.findRequiredViewAsType(source, R.id.rl_open_annual_fee, "field 'rlOpenAnnualFee'", RelativeLayout.class);
    target.rlAnnualFeeInfo = Utils.findRequiredViewAsType(source, R.id.rl_annual_fee_info, "field 'rlAnnualFeeInfo'", RelativeLayout.class);
    target.tvPayAnnualFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_annual_fee, "field 'tvPayAnnualFee'", TextView.class);
    target.rvNewAnnualFee = Utils.findRequiredViewAsType(source, R.id.rv_new_annual_fee, "field 'rvNewAnnualFee'", RecyclerView.class);
    // The last three fields keep the activity's own underscore names, since each assignment and
    // description string must match the declared field.
    target.cb_choice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'cb_choice'", CheckBox.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeVipDetailActivity target = this.target;
    // This guard makes unbind single-use: the first call clears target, and a second call finds
    // null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so no view outlives
    // the binding through the activity.
    target.ivIcon = null;
    target.tvStatus = null;
    target.tvInventionTitle = null;
    target.tvApplicationNumber = null;
    target.tvApplicationDate = null;
    target.tvInventor = null;
    target.tvProposer = null;
    target.tvAnnouncementNumber = null;
    target.tvAnnouncementDate = null;
    target.tvInfo = null;
    target.tvOpen = null;
    target.rvAnnualFee = null;
    target.tvReduction = null;
    target.tvAgent = null;
    target.llInfo = null;
    target.tvAnnualFeeInfo = null;
    target.rlOpenAnnualFee = null;
    target.rlAnnualFeeInfo = null;
    target.tvPayAnnualFee = null;
    target.rvNewAnnualFee = null;
    target.cb_choice = null;
    target.tv_total_price = null;
    target.tv_pay = null;
  }
}
