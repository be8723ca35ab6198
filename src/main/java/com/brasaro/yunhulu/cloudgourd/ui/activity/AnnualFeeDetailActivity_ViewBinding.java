/*
 * Connects AnnualFeeDetailActivity's view fields to the views of its layout and later drops those
 * references. A constructor looks up each required view by id under a root view, checks its type
 * and stores it in the activity field; unbind sets the same fields back to null. Binding must
 * happen after the activity's layout is in place, and unbind may run only once per binding.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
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

/**
 * Binds AnnualFeeDetailActivity's views into its fields, and clears them again on unbind.
 */
public class AnnualFeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private AnnualFeeDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so views placed by setContentView can be
   * found; if the layout is not set yet, the first lookup fails.
   */
  @UiThread
  public AnnualFeeDetailActivity_ViewBinding(AnnualFeeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; all 26 fields are resolved in the order listed, and the first
   * failed lookup throws and ends the binding.
   */
  @UiThread
  public AnnualFeeDetailActivity_ViewBinding(AnnualFeeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class, throwing
    // IllegalStateException with the quoted field description if the view is absent or of another
    // type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivVipField = Utils.findRequiredViewAsType(source, R.id.iv_vip_field, "field 'ivVipField'", ImageView.class);
    target.ivVipMonitor = Utils.findRequiredViewAsType(source, R.id.iv_vip_monitor, "field 'ivVipMonitor'", ImageView.class);
    target.rlAnnualFeeInfo = Utils.findRequiredViewAsType(source, R.id.rl_annual_fee_info, "field 'rlAnnualFeeInfo'", RelativeLayout.class);
    target.tvInventionTitle = Utils.findRequiredViewAsType(source, R.id.tv_invention_title, "field 'tvInventionTitle'", TextView.class);
    target.tvApplicationNumber = Utils.findRequiredViewAsType(source, R.id.tv_application_number, "field 'tvApplicationNumber'", TextView.class);
    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tvApplicationDate'", TextView.class);
    target.tvInventor = Utils.findRequiredViewAsType(source, R.id.tv_inventor, "field 'tvInventor'", TextView.class);
    target.tvProposer = Utils.findRequiredViewAsType(source, R.id.tv_proposer, "field 'tvProposer'", TextView.class);
    target.tvAnnouncementDate = Utils.findRequiredViewAsType(source, R.id.tv_announcement_date, "field 'tvAnnouncementDate'", TextView.class);
    target.tvAnnouncementNumber = Utils.findRequiredViewAsType(source, R.id.tv_announcement_number, "field 'tvAnnouncementNumber'", TextView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.rvAnnualFee = Utils.findRequiredViewAsType(source, R.id.rv_annual_fee, "field 'rvAnnualFee'", RecyclerView.class);
    target.rlOpenAnnualFee = Utils.findRequiredViewAsType(source, R.id.rl_open_annual_fee, "field 'rlOpenAnnualFee'", RelativeLayout.class);
    // These four fields keep the ids' underscore style, and the activity refers to them by exactly
    // these names.
    target.tv_specification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tv_specification'", TextView.class);
    target.tv_claim_text = Utils.findRequiredViewAsType(source, R.id.tv_claim_text, "field 'tv_claim_text'", TextView.class);
    target.iv_claim = Utils.findRequiredViewAsType(source, R.id.iv_claim, "field 'iv_claim'", ImageView.class);
    target.ll_stand_fee = Utils.findRequiredViewAsType(source, R.id.ll_stand_fee, "field 'll_stand_fee'", LinearLayout.class);
    target.tvReduction = Utils.findRequiredViewAsType(source, R.id.tv_reduction, "field 'tvReduction'", TextView.class);
    target.tvPayAnnualFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_annual_fee, "field 'tvPayAnnualFee'", TextView.class);
    target.tvViewAnnualFee = Utils.findRequiredViewAsType(source, R.id.tv_view_annual_fee, "field 'tvViewAnnualFee'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvAnnualFeeInfo = Utils.findRequiredViewAsType(source, R.id.tv_annual_fee_info, "field 'tvAnnualFeeInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeDetailActivity target = this.target;
    // A repeated call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind on this binding throw.
    this.target = null;

    // Nulling each field lets the activity drop its views; code that reads these fields after
    // unbind sees null.
    target.ivIcon = null;
    target.ivVipField = null;
    target.ivVipMonitor = null;
    target.rlAnnualFeeInfo = null;
    target.tvInventionTitle = null;
    target.tvApplicationNumber = null;
    target.tvApplicationDate = null;
    target.tvInventor = null;
    target.tvProposer = null;
    target.tvAnnouncementDate = null;
    target.tvAnnouncementNumber = null;
    target.tvAgent = null;
    target.tvStatus = null;
    target.tvInfo = null;
    target.tvOpen = null;
    target.rvAnnualFee = null;
    target.rlOpenAnnualFee = null;
    target.tv_specification = null;
    target.tv_claim_text = null;
    target.iv_claim = null;
    target.ll_stand_fee = null;
    target.tvReduction = null;
    target.tvPayAnnualFee = null;
    target.tvViewAnnualFee = null;
    target.llInfo = null;
    target.tvAnnualFeeInfo = null;
  }
}
