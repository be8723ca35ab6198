/*
 * Connects VipReleaseSuccessActivity's four TextView fields to the views with matching ids under a
 * root view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as root, so it has to run after setContentView. findRequiredViewAsType fails
 * if an id is missing or the view is not a TextView, so renaming an id in the layout breaks
 * binding at runtime.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class VipReleaseSuccessActivity_ViewBinding implements Unbinder {
  private VipReleaseSuccessActivity target;

  @UiThread
  public VipReleaseSuccessActivity_ViewBinding(VipReleaseSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipReleaseSuccessActivity_ViewBinding(VipReleaseSuccessActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvSetMessage = Utils.findRequiredViewAsType(source, R.id.tv_set_message, "field 'tvSetMessage'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipReleaseSuccessActivity target = this.target;
    // A second unbind throws, since the first one nulls target; the fields are cleared afterwards
    // so the activity keeps no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvSuccess = null;
    target.tvSetMessage = null;
    target.tvInfo = null;
  }
}
