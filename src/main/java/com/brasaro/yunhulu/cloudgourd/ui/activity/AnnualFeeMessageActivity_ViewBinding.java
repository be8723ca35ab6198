/*
 * Attaches the IRecyclerView, the empty-state text and its container to AnnualFeeMessageActivity's
 * fields by resource id, and clears them on unbind. Binding must follow setContentView, since each
 * lookup is required.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeeMessageActivity_ViewBinding implements Unbinder {
  private AnnualFeeMessageActivity target;

  @UiThread
  public AnnualFeeMessageActivity_ViewBinding(AnnualFeeMessageActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualFeeMessageActivity_ViewBinding(AnnualFeeMessageActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an IRecyclerView.
    target.irvSystemMessage = Utils.findRequiredViewAsType(source, R.id.irv_system_message, "field 'irvSystemMessage'", IRecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeMessageActivity target = this.target;
    // Calling unbind twice fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irvSystemMessage = null;
    target.tvNull = null;
    target.rlNullLayout = null;
  }
}
