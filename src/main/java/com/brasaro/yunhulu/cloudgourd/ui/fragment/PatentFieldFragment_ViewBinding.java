/*
 * Copies the fragment's views from the inflated layout into its fields, each looked up by ID in
 * the source view, and clears every field again on unbind. The constructor does the binding, so
 * one instance serves exactly one bind. The target is held only until unbind, which can run once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Binds PatentFieldFragment's views into its fields, and clears them again on unbind.
 */
public class PatentFieldFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private PatentFieldFragment target;

  @UiThread
  public PatentFieldFragment_ViewBinding(PatentFieldFragment target, View source) {
    this.target = target;

    // findRequiredView throws, naming the quoted field, when the ID is absent from the layout, so
    // a layout missing any of these views fails here rather than at first use. flView1 stays a
    // plain View; the others are cast to the given class.
    target.flView1 = Utils.findRequiredView(source, R.id.fl_view1, "field 'flView1'");
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
    target.irvList = Utils.findRequiredViewAsType(source, R.id.irv_list, "field 'irvList'", IRecyclerView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.rlNotVip = Utils.findRequiredViewAsType(source, R.id.rl_not_vip, "field 'rlNotVip'", RelativeLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentFieldFragment target = this.target;
    // The target is taken and the reference dropped before the fields are cleared, so calling
    // unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected after the fragment's view is destroyed, even
    // while the fragment object itself lives on.
    target.flView1 = null;
    target.ivType = null;
    target.tvType = null;
    target.rlType = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.rlStatus = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.rvTitle = null;
    target.ivNull = null;
    target.tvNull = null;
    target.rlNullLayout = null;
    target.irvList = null;
    target.tvVip = null;
    target.rlNotVip = null;
    target.tvRemind = null;
  }
}
