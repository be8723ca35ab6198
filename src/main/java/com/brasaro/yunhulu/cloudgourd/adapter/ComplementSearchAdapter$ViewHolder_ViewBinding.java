/*
 * Looks up the single text view of a ComplementSearchAdapter.ViewHolder in its item view and nulls
 * it on unbind. A repeated unbind throws IllegalStateException.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class ComplementSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null marks the binding as spent.
   */
  private ComplementSearchAdapter.ViewHolder target;

  @UiThread
  public ComplementSearchAdapter$ViewHolder_ViewBinding(ComplementSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvComplementSearch = Utils.findRequiredViewAsType(source, R.id.tv_complement_search, "field 'tvComplementSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplementSearchAdapter.ViewHolder target = this.target;
    // Prevents a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplementSearch = null;
  }
}
