/*
 * The binding fills eighteen view fields of PatentManageApplicationActivity from its layout and
 * later clears them. Views are found by resource id under a root view and cast to the declared
 * class. A missing id or a wrong type throws while binding, with the field name in the error, so
 * the layout and the activity's field types have to agree. Construction is the only binding step,
 * and unbind() may run once: a second call throws. Both constructors are meant for the UI thread.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Binds PatentManageApplicationActivity's views into its fields, and clears them again on unbind.
 */
public class PatentManageApplicationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as spent.
   */
  private PatentManageApplicationActivity target;

  @UiThread
  public PatentManageApplicationActivity_ViewBinding(PatentManageApplicationActivity target) {
    // Binding against the decor view covers the activity's full content; calling this before
    // setContentView makes every required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentManageApplicationActivity_ViewBinding(PatentManageApplicationActivity target,
      View source) {
    // Stored first so unbind() can find the activity again; the lookups below write directly into
    // its fields.
    this.target = target;

    // findRequiredViewAsType both finds and casts, so a field declared as ImageView must match an
    // ImageView, or one of its subclasses, in the layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llFxbg = Utils.findRequiredViewAsType(source, R.id.ll_fxbg, "field 'llFxbg'", LinearLayout.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'llSize'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvEnterpriseReport = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_report, "field 'tvEnterpriseReport'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.irvList = Utils.findRequiredViewAsType(source, R.id.irv_list, "field 'irvList'", IRecyclerView.class);
    // The empty-state layout is bound like any other view: it must exist in the layout even when
    // it is never shown.
    target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentManageApplicationActivity target = this.target;
    // The null check is the only guard against double unbinding; it relies on the assignment just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same set as they were bound, so after this none of the eighteen
    // view references stay on the activity.
    target.ivBack = null;
    target.ivClose = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.llFxbg = null;
    target.llSize = null;
    target.tvTotal = null;
    target.rlType = null;
    target.tvType = null;
    target.ivType = null;
    target.rlStatus = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvNew = null;
    target.tvEnterpriseReport = null;
    target.tvTitle = null;
    target.irvList = null;
    target.rlNullLayout = null;
  }
}
