/*
 * Connects PopCopyOpenACInfoHelper to its inflated layout. The constructor looks up the three
 * required text views by id and wires the tv_known view's click to target.onViewClicked through a
 * debouncing listener. unbind clears these links again.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class PopCopyOpenACInfoHelper_ViewBinding implements Unbinder {
  private PopCopyOpenACInfoHelper target;

  private View viewKnown;

  @UiThread
  public PopCopyOpenACInfoHelper_ViewBinding(final PopCopyOpenACInfoHelper target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has the wrong type, and the
    // quoted text names the field in the error message.
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_known, "method 'onViewClicked'");
    viewKnown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopCopyOpenACInfoHelper target = this.target;
    // A second unbind fails fast here because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderDate = null;
    target.tvOrderNumber = null;
    target.tvOrderName = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the cleared target.
    viewKnown.setOnClickListener(null);
    viewKnown = null;
  }
}
