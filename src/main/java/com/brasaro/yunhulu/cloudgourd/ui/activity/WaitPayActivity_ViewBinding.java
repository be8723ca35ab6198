/*
 * Connects WaitPayActivity's go-to-order and back TextView fields to the views with those ids
 * under a root view, and nulls them on unbind. The single-argument form takes the window's decor
 * view as root, so setContentView must come first.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class WaitPayActivity_ViewBinding implements Unbinder {
  private WaitPayActivity target;

  @UiThread
  public WaitPayActivity_ViewBinding(WaitPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitPayActivity_ViewBinding(WaitPayActivity target, View source) {
    this.target = target;

    target.tvGoOrder = Utils.findRequiredViewAsType(source, R.id.tv_go_order, "field 'tvGoOrder'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPayActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoOrder = null;
    target.tvBack = null;
  }
}
