/*
 * Looks up the four view fields of PatentFeeSearchActivity by id, assigns them directly, and
 * clears them on unbind. The constructor that takes only the activity searches the activity
 * window's decor view.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class PatentFeeSearchActivity_ViewBinding implements Unbinder {
  private PatentFeeSearchActivity target;

  @UiThread
  public PatentFeeSearchActivity_ViewBinding(PatentFeeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentFeeSearchActivity_ViewBinding(PatentFeeSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.tvSearchQuantity = Utils.findRequiredViewAsType(source, R.id.tv_search_quantity, "field 'tvSearchQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentFeeSearchActivity target = this.target;
    // A second unbind throws because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.refreshLayout = null;
    target.rvResults = null;
    target.tvSearchQuantity = null;
  }
}
