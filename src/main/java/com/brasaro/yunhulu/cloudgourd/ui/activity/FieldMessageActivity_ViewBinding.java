/*
 * Binds FieldMessageActivity's list, placeholder text and placeholder layout by id, and nulls them
 * on unbind. It holds the activity in target between the two calls, and its one-argument
 * constructor searches from the window's decor view.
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

public class FieldMessageActivity_ViewBinding implements Unbinder {
  private FieldMessageActivity target;

  @UiThread
  public FieldMessageActivity_ViewBinding(FieldMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldMessageActivity_ViewBinding(FieldMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view found has
    // another class.
    target.irvSystemMessage = Utils.findRequiredViewAsType(source, R.id.irv_system_message, "field 'irvSystemMessage'", IRecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldMessageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irvSystemMessage = null;
    target.tvNull = null;
    target.rlNullLayout = null;
  }
}
