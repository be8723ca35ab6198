/*
 * Connects the competitors layout to CompetitorsFragment. Nine required views, including a
 * PieChart, a LineChart and two ChoiceBackgroundSquareText controls, are found under the given
 * root and stored in the fragment's fields, and unbind nulls the same nine.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceBackgroundSquareText;
import com.brasaro.yunhulu.cloudgourd.R;

public class CompetitorsFragment_ViewBinding implements Unbinder {
  private CompetitorsFragment target;

  /**
   * Construction throws if any of the nine ids is missing from the root or, for the typed lookups,
   * names a different widget class.
   */
  @UiThread
  public CompetitorsFragment_ViewBinding(CompetitorsFragment target, View source) {
    this.target = target;

    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.lineChat = Utils.findRequiredViewAsType(source, R.id.lineChat, "field 'lineChat'", LineChart.class);
    target.cbtTen = Utils.findRequiredViewAsType(source, R.id.cbt_ten, "field 'cbtTen'", ChoiceBackgroundSquareText.class);
    target.cbtFive = Utils.findRequiredViewAsType(source, R.id.cbt_five, "field 'cbtFive'", ChoiceBackgroundSquareText.class);
    target.rlNotVip = Utils.findRequiredViewAsType(source, R.id.rl_not_vip, "field 'rlNotVip'", RelativeLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    // Bound as a plain View, so its type is not checked.
    target.viewPlaceholder = Utils.findRequiredView(source, R.id.view_placeholder, "field 'viewPlaceholder'");
  }

  /**
   * A second call throws because target is already null; an override must call through.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompetitorsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTitle = null;
    target.chart = null;
    target.lineChat = null;
    target.cbtTen = null;
    target.cbtFive = null;
    target.rlNotVip = null;
    target.tvRemind = null;
    target.tvVip = null;
    target.viewPlaceholder = null;
  }
}
