/*
 * Binds the add-card holder's text view and its container from the item layout, and nulls both
 * fields on unbind. A second unbind throws IllegalStateException.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class CompetitorsTitleAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the guard in unbind checks.
   */
  private CompetitorsTitleAdapter.ViewHolder2 target;

  @UiThread
  public CompetitorsTitleAdapter$ViewHolder2_ViewBinding(CompetitorsTitleAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitorsTitleAdapter.ViewHolder2 target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.rlLayout = null;
  }
}
