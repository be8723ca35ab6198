/*
 * Binds the nine views of a patent fee row, an icon plus text views for the patent name, number,
 * pay year and several fee amounts, into an AnnualFeeNewPayListAdapter.ViewHolder and clears them
 * on unbind. The constructor keeps the holder in target so unbind can null each field and then
 * refuse a second call.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeeNewPayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are assigned here; nulled by unbind so a repeat unbind is caught.
   */
  private AnnualFeeNewPayListAdapter.ViewHolder target;

  @UiThread
  public AnnualFeeNewPayListAdapter$ViewHolder_ViewBinding(AnnualFeeNewPayListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if iv_icon is missing under source or is not an ImageView; the remaining lookups
    // follow the same rule for TextView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvPatentName = Utils.findRequiredViewAsType(source, R.id.tv_patent_name, "field 'tvPatentName'", TextView.class);
    target.tvPatentNumber = Utils.findRequiredViewAsType(source, R.id.tv_patent_number, "field 'tvPatentNumber'", TextView.class);
    target.tvPayYear = Utils.findRequiredViewAsType(source, R.id.tv_pay_year, "field 'tvPayYear'", TextView.class);
    target.tvAnnualFee = Utils.findRequiredViewAsType(source, R.id.tv_annualFee, "field 'tvAnnualFee'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLateFee = Utils.findRequiredViewAsType(source, R.id.tv_lateFee, "field 'tvLateFee'", TextView.class);
    target.tvRightRecoveryFee = Utils.findRequiredViewAsType(source, R.id.tv_rightRecoveryFee, "field 'tvRightRecoveryFee'", TextView.class);
    target.tvAgenceFee = Utils.findRequiredViewAsType(source, R.id.tv_agenceFee, "field 'tvAgenceFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeNewPayListAdapter.ViewHolder target = this.target;
    // The second unbind call throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvPatentName = null;
    target.tvPatentNumber = null;
    target.tvPayYear = null;
    target.tvAnnualFee = null;
    target.tvPrice = null;
    target.tvLateFee = null;
    target.tvRightRecoveryFee = null;
    target.tvAgenceFee = null;
  }
}
