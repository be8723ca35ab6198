/*
 * Binds and releases the nine views of SignIn1Activity. The constructor looks up each id under the
 * given root view and assigns the typed view to the matching activity field, and unbind nulls
 * those fields and its own target reference. The one-argument constructor uses the window's decor
 * view as the root, so it must run after the activity has set its content view. Calling unbind a
 * second time throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class SignIn1Activity_ViewBinding implements Unbinder {
  private SignIn1Activity target;

  @UiThread
  public SignIn1Activity_ViewBinding(SignIn1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignIn1Activity_ViewBinding(SignIn1Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view is of
    // another type, so the layout and the field types must agree.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRedPackage = Utils.findRequiredViewAsType(source, R.id.tv_red_package, "field 'tvRedPackage'", TextView.class);
    target.tvRedPackageValue = Utils.findRequiredViewAsType(source, R.id.tv_red_package_value, "field 'tvRedPackageValue'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.rvRedPackage = Utils.findRequiredViewAsType(source, R.id.rv_red_package, "field 'rvRedPackage'", RecyclerView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.tvRedPackageRule = Utils.findRequiredViewAsType(source, R.id.tv_red_package_rule, "field 'tvRedPackageRule'", TextView.class);
    target.tvAnswered = Utils.findRequiredViewAsType(source, R.id.tv_answered, "field 'tvAnswered'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignIn1Activity target = this.target;
    // Because target is nulled below, a second unbind call stops here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRedPackage = null;
    target.tvRedPackageValue = null;
    target.tvSignIn = null;
    target.rvRedPackage = null;
    target.tvAnswer = null;
    target.tvInvite = null;
    target.tvRedPackageRule = null;
    target.tvAnswered = null;
  }
}
