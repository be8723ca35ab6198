/*
 * Binds the title, year and price TextViews of an AnnualFeeInfoPayAdapter.ViewHolder from its row
 * and nulls them on unbind(), which may be called once.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeeInfoPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnnualFeeInfoPayAdapter.ViewHolder target;

  @UiThread
  public AnnualFeeInfoPayAdapter$ViewHolder_ViewBinding(AnnualFeeInfoPayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: if any of the three ids is missing or is not a TextView, the constructor
    // throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeInfoPayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() call throw instead of repeating.
    this.target = null;

    target.tvTitle = null;
    target.tvYear = null;
    target.tvPrice = null;
  }
}
