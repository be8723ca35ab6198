/*
 * Looks up the success screen's two labels and assigns them to its fields. No click listeners are
 * set here, because the activity registers them itself in initView.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeePaySuccessActivity_ViewBinding implements Unbinder {
  private AnnualFeePaySuccessActivity target;

  @UiThread
  public AnnualFeePaySuccessActivity_ViewBinding(AnnualFeePaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualFeePaySuccessActivity_ViewBinding(AnnualFeePaySuccessActivity target, View source) {
    this.target = target;

    target.tvGoManage = Utils.findRequiredViewAsType(source, R.id.tv_go_manage, "field 'tvGoManage'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeePaySuccessActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the activity was holding.
    target.tvGoManage = null;
    target.tvBack = null;
  }
}
