/*
 * Binds the five text views of GeneratingPriceDetailActivity's layout to its fields by id, and
 * clears them in unbind. Each lookup is required, so a missing view or a view of the wrong type
 * makes findRequiredViewAsType fail, and the quoted field name labels that failure.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class GeneratingPriceDetailActivity_ViewBinding implements Unbinder {
  private GeneratingPriceDetailActivity target;

  @UiThread
  public GeneratingPriceDetailActivity_ViewBinding(GeneratingPriceDetailActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneratingPriceDetailActivity_ViewBinding(GeneratingPriceDetailActivity target,
      View source) {
    this.target = target;

    // The title field maps to tv_generating_title, not tv_title, so layout id changes must be
    // mirrored here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_generating_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_generating_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_generating_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneratingPriceDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrderNumber = null;
    target.tvDate = null;
    target.tvYear = null;
    target.tvMonth = null;
  }
}
