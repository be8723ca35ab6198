/*
 * Assigns OrderProFragment's three bound views from the inflated layout. A missing id fails with
 * an exception that names the field. unbind nulls the fields and rejects a second call.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class OrderProFragment_ViewBinding implements Unbinder {
  private OrderProFragment target;

  @UiThread
  public OrderProFragment_ViewBinding(OrderProFragment target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // vDivider is declared as a plain View, so it is looked up without a type check.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rvProcess'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.vDivider = null;
    target.rvProcess = null;
  }
}
