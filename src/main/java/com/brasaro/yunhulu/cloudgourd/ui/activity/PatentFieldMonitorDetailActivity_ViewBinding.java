/*
 * Each view of PatentFieldMonitorDetailActivity is looked up once, by resource id, when the
 * binding is built, and stored straight into the activity's field of the same name. unbind() later
 * sets those same ten fields to null and drops the target. Every lookup is required: a missing id
 * or a view of another type throws at bind time, and the quoted field name appears in the message.
 * The one-argument constructor searches the window's decor view, so the content view has to be set
 * before it runs.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds PatentFieldMonitorDetailActivity's views into its fields, and clears them again on unbind.
 */
public class PatentFieldMonitorDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after the first unbind, which is what the guard in
   * unbind() tests.
   */
  private PatentFieldMonitorDetailActivity target;

  @UiThread
  public PatentFieldMonitorDetailActivity_ViewBinding(PatentFieldMonitorDetailActivity target) {
    // The decor view is the root of the whole window, so any view set by setContentView is in
    // reach of the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentFieldMonitorDetailActivity_ViewBinding(PatentFieldMonitorDetailActivity target,
      View source) {
    // Kept so that unbind() can null exactly the fields filled here.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.irvList = Utils.findRequiredViewAsType(source, R.id.irv_list, "field 'irvList'", IRecyclerView.class);
    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentFieldMonitorDetailActivity target = this.target;
    // A second unbind fails loudly instead of passing silently, because the first one already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before touching the fields means the binding no longer holds the
    // activity, whatever happens next.
    this.target = null;

    // After this, any code in the activity that still touches these views gets a
    // NullPointerException instead of using views of a torn-down window.
    target.ivBack = null;
    target.rlStatus = null;
    target.tvStatus = null;
    target.ivType = null;
    target.ivStatus = null;
    target.rlType = null;
    target.tvType = null;
    target.etSearch = null;
    target.irvList = null;
    target.ctlTabLayout = null;
  }
}
