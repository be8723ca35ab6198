/*
 * Binds the single RecyclerView of TechnicalDisclosureActivity from the inflated layout and
 * releases it again; the one-argument constructor searches under the activity window's decor view,
 * and unbind may run only once per binding.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class TechnicalDisclosureActivity_ViewBinding implements Unbinder {
  private TechnicalDisclosureActivity target;

  @UiThread
  public TechnicalDisclosureActivity_ViewBinding(
      TechnicalDisclosureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechnicalDisclosureActivity_ViewBinding(TechnicalDisclosureActivity target,
      View source) {
    this.target = target;

    target.rvTechnicalDisclosure = Utils.findRequiredViewAsType(source, R.id.rv_technical_disclosure, "field 'rvTechnicalDisclosure'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnicalDisclosureActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTechnicalDisclosure = null;
  }
}
