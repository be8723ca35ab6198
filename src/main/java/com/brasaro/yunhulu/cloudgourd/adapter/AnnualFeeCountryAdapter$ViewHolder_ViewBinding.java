/*
 * Fills the view fields of an AnnualFeeCountryAdapter.ViewHolder from its item layout and later
 * clears them; the constructor binds, unbind() releases, and unbind() may run only once per
 * binding.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeeCountryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind() sets this to null to mark the binding as cleared.
   */
  private AnnualFeeCountryAdapter.ViewHolder target;

  @UiThread
  public AnnualFeeCountryAdapter$ViewHolder_ViewBinding(AnnualFeeCountryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the constructor throw
    // rather than leave a null field.
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeCountryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountry = null;
    target.tvView = null;
    target.rlLayout = null;
  }
}
