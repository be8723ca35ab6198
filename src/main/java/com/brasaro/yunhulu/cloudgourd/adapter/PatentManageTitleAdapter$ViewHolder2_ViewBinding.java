/*
 * Binds the two views of PatentManageTitleAdapter.ViewHolder2, the trailing add row, to its fields
 * and clears them again on unbind. It follows the same fail-on-missing-id lookup and single-use
 * unbind as the ViewHolder1 binding.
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

public class PatentManageTitleAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private PatentManageTitleAdapter.ViewHolder2 target;

  @UiThread
  public PatentManageTitleAdapter$ViewHolder2_ViewBinding(PatentManageTitleAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentManageTitleAdapter.ViewHolder2 target = this.target;
    // Throws on a repeated call, since target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.rlLayout = null;
  }
}
