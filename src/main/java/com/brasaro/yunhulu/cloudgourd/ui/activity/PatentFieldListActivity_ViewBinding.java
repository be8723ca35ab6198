/*
 * Connects fifteen views of the PatentFieldListActivity layout to that activity's package-visible
 * fields and releases them again. Construction looks up every id under the given root and assigns
 * it, failing if any view is missing or of another class. unbind() drops the target and nulls the
 * same fields, after which the activity must not touch them.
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

public class PatentFieldListActivity_ViewBinding implements Unbinder {
  private PatentFieldListActivity target;

  @UiThread
  public PatentFieldListActivity_ViewBinding(PatentFieldListActivity target) {
    // Uses the window's decor view as the root, which finds the views only after setContentView;
    // the activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentFieldListActivity_ViewBinding(PatentFieldListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The list must be an IRecyclerView, so a layout using a plain RecyclerView for this id would
    // fail the type check here.
    target.irvList = Utils.findRequiredViewAsType(source, R.id.irv_list, "field 'irvList'", IRecyclerView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'llSize'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentFieldListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns any repeated unbind() into the IllegalStateException above.
    this.target = null;

    target.ivBack = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.rlStatus = null;
    target.tvType = null;
    target.ivType = null;
    target.rlType = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.irvList = null;
    target.tvNew = null;
    target.tvTotal = null;
    target.llSize = null;
  }
}
