/*
 * Connects the trademark-profile screen's views to fields on its activity, taking them by ID from
 * a source view, and clears them again later. The constructor looks up each view and assigns it to
 * a field on the target. It also routes clicks on the "all" and "risk" trademark tabs to the
 * target's onViewClicked. unbind must be called at most once. It nulls every field it set and
 * detaches both click listeners, so the activity can be released.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Holds the target only between construction and unbind. The two view fields keep the clickable
 * views so their listeners can be removed without looking the views up again.
 */
public class EnterpriseProfileTrademark_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the bindings have already been cleared.
   */
  private EnterpriseProfileTrademark target;

  /**
   * Kept only so unbind can detach the click listener that the constructor installed.
   */
  private View tvTrademarkAllView;

  private View tvTrademarkRiskView;

  @UiThread
  public EnterpriseProfileTrademark_ViewBinding(EnterpriseProfileTrademark target) {
    // With no explicit source, views are looked up from the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseProfileTrademark_ViewBinding(final EnterpriseProfileTrademark target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the ID is absent from the layout or the view
    // has a different type. The quoted string names the field in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlTrademarkGroup = Utils.findRequiredViewAsType(source, R.id.rl_trademark_group, "field 'rlTrademarkGroup'", RelativeLayout.class);
    target.tvTrademarkGroup = Utils.findRequiredViewAsType(source, R.id.tv_trademark_group, "field 'tvTrademarkGroup'", TextView.class);
    target.tvExportDate = Utils.findRequiredViewAsType(source, R.id.tv_export_date, "field 'tvExportDate'", TextView.class);
    target.tvRiskType = Utils.findRequiredViewAsType(source, R.id.tv_riskType, "field 'tvRiskType'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    // Found as a plain View first so the same reference can be both cast into the field and given
    // a listener. The description names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_trademark_all, "field 'tvTrademarkAll' and method 'onViewClicked'");
    target.tvTrademarkAll = Utils.castView(view, R.id.tv_trademark_all, "field 'tvTrademarkAll'", TextView.class);
    tvTrademarkAllView = view;
    // The debouncing listener collapses rapid repeated taps into one, so onViewClicked is not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrowAll = Utils.findRequiredViewAsType(source, R.id.iv_arrow_all, "field 'ivArrowAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_trademark_risk, "field 'tvTrademarkRisk' and method 'onViewClicked'");
    target.tvTrademarkRisk = Utils.castView(view, R.id.tv_trademark_risk, "field 'tvTrademarkRisk'", TextView.class);
    tvTrademarkRiskView = view;
    // Shares the same onViewClicked handler as the "all" tab, so the target has to tell the two
    // apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrowRisk = Utils.findRequiredViewAsType(source, R.id.iv_arrow_risk, "field 'ivArrowRisk'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlTrademarkAllHead = Utils.findRequiredViewAsType(source, R.id.rl_trademark_all_head, "field 'rlTrademarkAllHead'", RelativeLayout.class);
    target.rlTrademarkRiskHead = Utils.findRequiredViewAsType(source, R.id.rl_trademark_risk_head, "field 'rlTrademarkRiskHead'", RelativeLayout.class);
    target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseProfileTrademark target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind attempt hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvSearchType = null;
    target.rlStatus = null;
    target.tvStatus = null;
    target.rlTrademarkGroup = null;
    target.tvTrademarkGroup = null;
    target.tvExportDate = null;
    target.tvRiskType = null;
    target.refreshLayout = null;
    target.rvResults = null;
    target.tvTrademarkAll = null;
    target.ivArrowAll = null;
    target.tvTrademarkRisk = null;
    target.ivArrowRisk = null;
    target.etSearch = null;
    target.rlTrademarkAllHead = null;
    target.rlTrademarkRiskHead = null;
    target.rlNullLayout = null;

    // The listeners capture the target, so they are removed here to stop the views keeping the
    // activity alive.
    tvTrademarkAllView.setOnClickListener(null);
    tvTrademarkAllView = null;
    tvTrademarkRiskView.setOnClickListener(null);
    tvTrademarkRiskView = null;
  }
}
