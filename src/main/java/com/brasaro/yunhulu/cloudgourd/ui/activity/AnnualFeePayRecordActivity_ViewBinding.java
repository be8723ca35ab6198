/*
 * Connects AnnualFeePayRecordActivity's bound fields and click method to its views. The
 * one-argument constructor searches from the window's decor view. The two-argument one looks up
 * each id and assigns the field; for the two tab labels and the back button it also keeps the view
 * and sends its clicks to onViewClicked. unbind undoes all of this once, and a second call throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeePayRecordActivity_ViewBinding implements Unbinder {
  private AnnualFeePayRecordActivity target;

  /**
   * These three view fields exist so unbind can remove the click listeners. The back button has no
   * activity field, so its field here is the only reference to it.
   */
  private View view7f0901af;

  private View view7f0904cc;

  private View view7f09069f;

  @UiThread
  public AnnualFeePayRecordActivity_ViewBinding(AnnualFeePayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualFeePayRecordActivity_ViewBinding(final AnnualFeePayRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'rlSearchResult'", RelativeLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    // One lookup serves both the field and the listener. The description string names both, so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_annualfee_order, "field 'tvAnnualfeeOrder' and method 'onViewClicked'");
    target.tvAnnualfeeOrder = Utils.castView(view, R.id.tv_annualfee_order, "field 'tvAnnualfeeOrder'", TextView.class);
    view7f0904cc = view;
    // Debouncing drops repeated taps that come in quick succession, so a rapid double tap is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remindfee_order, "field 'tvRemindfeeOrder' and method 'onViewClicked'");
    target.tvRemindfeeOrder = Utils.castView(view, R.id.tv_remindfee_order, "field 'tvRemindfeeOrder'", TextView.class);
    view7f09069f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeePayRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearchResult = null;
    target.rvResults = null;
    target.tvAnnualfeeOrder = null;
    target.tvRemindfeeOrder = null;
    target.refreshLayout = null;

    // Clearing the listeners drops each anonymous listener's hold on the activity.
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f09069f.setOnClickListener(null);
    view7f09069f = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
  }
}
