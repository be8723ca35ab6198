/*
 * Binds NewManageFragment's pager, status-bar spacer and tab list to their fields by view id, and
 * unbind() clears them again. Each lookup is required and type-checked, except the spacer, which
 * is stored as a plain View.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.viewPager.MyViewPager;
import com.brasaro.yunhulu.cloudgourd.R;

public class NewManageFragment_ViewBinding implements Unbinder {
  private NewManageFragment target;

  @UiThread
  public NewManageFragment_ViewBinding(NewManageFragment target, View source) {
    this.target = target;

    target.vpManage = Utils.findRequiredViewAsType(source, R.id.vp_manage, "field 'vpManage'", MyViewPager.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.rvTabTitle = Utils.findRequiredViewAsType(source, R.id.rv_tab_title, "field 'rvTabTitle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewManageFragment target = this.target;
    // The target is nulled before the fields are cleared, so calling unbind a second time throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpManage = null;
    target.viewTitle = null;
    target.rvTabTitle = null;
  }
}
