/*
 * Sets and later clears the title, year and price TextViews of an
 * AnnualFeeInfoPayAdapter2.ViewHolder; the constructor does the lookups and unbind() releases them
 * exactly once.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeeInfoPayAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private AnnualFeeInfoPayAdapter2.ViewHolder target;

  @UiThread
  public AnnualFeeInfoPayAdapter2$ViewHolder_ViewBinding(AnnualFeeInfoPayAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups fail with an exception when an id is absent or the view cannot be cast to TextView,
    // so no field is left null after construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeInfoPayAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvYear = null;
    target.tvPrice = null;
  }
}
