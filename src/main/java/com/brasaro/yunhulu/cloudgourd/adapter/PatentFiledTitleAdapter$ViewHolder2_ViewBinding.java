/*
 * Binds the add card holder's add text and row container from its item view, and clears both on
 * unbind. unbind may run only once, because it sets target to null first.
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

public class PatentFiledTitleAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call is rejected.
   */
  private PatentFiledTitleAdapter.ViewHolder2 target;

  @UiThread
  public PatentFiledTitleAdapter$ViewHolder2_ViewBinding(PatentFiledTitleAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentFiledTitleAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.rlLayout = null;
  }
}
