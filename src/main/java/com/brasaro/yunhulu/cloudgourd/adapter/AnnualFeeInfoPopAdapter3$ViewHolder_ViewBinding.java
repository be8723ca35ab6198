/*
 * Finds the seven views of a row in the three-fee layout under a source view and assigns them to
 * an AnnualFeeInfoPopAdapter3.ViewHolder, and releases them in unbind. The constructor stores the
 * holder in target, and unbind clears both the holder's fields and target, so it can be called
 * only once.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeeInfoPopAdapter3$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private AnnualFeeInfoPopAdapter3.ViewHolder target;

  @UiThread
  public AnnualFeeInfoPopAdapter3$ViewHolder_ViewBinding(AnnualFeeInfoPopAdapter3.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws when the id is absent or the view has another class, naming the field
    // through the quoted text.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.cbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'cbChoice'", CheckBox.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_late_fee = Utils.findRequiredViewAsType(source, R.id.tv_late_fee, "field 'tv_late_fee'", TextView.class);
    target.tv_r_fee = Utils.findRequiredViewAsType(source, R.id.tv_r_fee, "field 'tv_r_fee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeInfoPopAdapter3.ViewHolder target = this.target;
    // Reached on a second unbind, since the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.cbChoice = null;
    target.tvYear = null;
    target.tv_status = null;
    target.tv_fee = null;
    target.tv_late_fee = null;
    target.tv_r_fee = null;
  }
}
