/*
 * Binds NewMallActivity's tab layout and view pager fields from its layout, and nulls them again
 * on unbind. The one-argument constructor searches the window decor view, so the content view must
 * already be set. unbind throws if it is called a second time.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class NewMallActivity_ViewBinding implements Unbinder {
  private NewMallActivity target;

  @UiThread
  public NewMallActivity_ViewBinding(NewMallActivity target) {
    // Uses the window's root view as the search scope for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMallActivity_ViewBinding(NewMallActivity target, View source) {
    this.target = target;

    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", CommonTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTabLayout = null;
    target.vpContainer = null;
  }
}
