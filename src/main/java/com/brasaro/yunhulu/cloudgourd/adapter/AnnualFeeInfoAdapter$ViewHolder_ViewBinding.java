/*
 * Connects the eight TextViews of an AnnualFeeInfoAdapter.ViewHolder to the views in its row
 * layout and clears them again on unbind(). The fields come in pairs of a title view and a value
 * view for pay year, amount, end date and status, matching what the adapter shows or hides per
 * row.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeeInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind() nulls it first so a second call fails fast.
   */
  private AnnualFeeInfoAdapter.ViewHolder target;

  @UiThread
  public AnnualFeeInfoAdapter$ViewHolder_ViewBinding(AnnualFeeInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every view is required: an absent id or a view of the wrong class throws here, so a layout
    // change must keep all eight ids as TextViews.
    target.tvPayYearTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_year_title, "field 'tvPayYearTitle'", TextView.class);
    target.tvPayYear = Utils.findRequiredViewAsType(source, R.id.tv_pay_year, "field 'tvPayYear'", TextView.class);
    target.tvPayValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_value_title, "field 'tvPayValueTitle'", TextView.class);
    target.tvPayValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'tvPayValue'", TextView.class);
    target.tvEndYearTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_year_title, "field 'tvEndYearTitle'", TextView.class);
    target.tvEndYear = Utils.findRequiredViewAsType(source, R.id.tv_end_year, "field 'tvEndYear'", TextView.class);
    target.tvPayStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_title, "field 'tvPayStatusTitle'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayYearTitle = null;
    target.tvPayYear = null;
    target.tvPayValueTitle = null;
    target.tvPayValue = null;
    target.tvEndYearTitle = null;
    target.tvEndYear = null;
    target.tvPayStatusTitle = null;
    target.tvPayStatus = null;
  }
}
