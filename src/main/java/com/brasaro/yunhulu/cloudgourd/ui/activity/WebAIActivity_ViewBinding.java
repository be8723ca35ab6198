/*
 * Connects WebAIActivity's rlWeb field to the RelativeLayout with id rl_web under a root view, and
 * nulls it on unbind. The one-argument form uses the window's decor view, so it must run after
 * setContentView, and a missing or mistyped view fails at once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class WebAIActivity_ViewBinding implements Unbinder {
  private WebAIActivity target;

  @UiThread
  public WebAIActivity_ViewBinding(WebAIActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAIActivity_ViewBinding(WebAIActivity target, View source) {
    this.target = target;

    target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAIActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWeb = null;
  }
}
