/*
 * Assigns PolicyHelper's three view fields from a layout by id and clears them again in unbind.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

public class PolicyHelper_ViewBinding implements Unbinder {
  private PolicyHelper target;

  @UiThread
  public PolicyHelper_ViewBinding(PolicyHelper target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", AlphaTextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", AlphaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyHelper target = this.target;
    // Because target is cleared below, a second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvPolicy = null;
    target.tvCancel = null;
  }
}
