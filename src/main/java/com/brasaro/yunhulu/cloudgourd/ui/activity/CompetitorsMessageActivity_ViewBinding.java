/*
 * Copies three views from the window, or from a given root, into the activity's fields: the
 * message list, the empty-state layout and its text. unbind sets those fields back to null, so the
 * activity stops holding them.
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

/**
 * Binds CompetitorsMessageActivity's views into its fields, and clears them again on unbind.
 */
public class CompetitorsMessageActivity_ViewBinding implements Unbinder {
  private CompetitorsMessageActivity target;

  @UiThread
  public CompetitorsMessageActivity_ViewBinding(CompetitorsMessageActivity target) {
    // Searches the whole decor view of the window, so this form only works after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitorsMessageActivity_ViewBinding(CompetitorsMessageActivity target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, the lookup fails with an exception whose
    // message names the field.
    target.irvSystemMessage = Utils.findRequiredViewAsType(source, R.id.irv_system_message, "field 'irvSystemMessage'", IRecyclerView.class);
    target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitorsMessageActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind is caught here and does not
    // pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irvSystemMessage = null;
    target.rlNullLayout = null;
    target.tvNull = null;
  }
}
