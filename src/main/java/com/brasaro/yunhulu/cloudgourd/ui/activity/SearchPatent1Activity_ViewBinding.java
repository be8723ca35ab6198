/*
 * Copies SearchPatent1Activity's views from its layout into the activity's fields and wires the
 * rl_video and rl_info rows to onViewClicked through debouncing listeners. Those two rows have no
 * field on the activity, so the binding keeps them itself, and unbind can remove their listeners
 * after nulling the fields. Construction is marked for the UI thread, and unbind may run only
 * once.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SearchPatent1Activity's views into its fields and routes 2 clicks to onViewClicked, and
 * clears them again on unbind.
 */
public class SearchPatent1Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private SearchPatent1Activity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View rlVideoView;

  private View rlInfoView;

  @UiThread
  public SearchPatent1Activity_ViewBinding(SearchPatent1Activity target) {
    // Binding against the decor view searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPatent1Activity_ViewBinding(final SearchPatent1Activity target, View source) {
    this.target = target;

    // Reused for each view that only gets a click listener.
    View view;
    // Each required lookup throws when the id is absent or the view is of another type, naming the
    // field in the message, so every id here must exist in the layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvSearchQuantity = Utils.findRequiredViewAsType(source, R.id.tv_search_quantity, "field 'tvSearchQuantity'", TextView.class);
    target.tvDepthQuery = Utils.findRequiredViewAsType(source, R.id.tv_depth_query, "field 'tvDepthQuery'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDepthQueryBottom = Utils.findRequiredViewAsType(source, R.id.tv_depth_query_bottom, "field 'tvDepthQueryBottom'", TextView.class);
    target.tvCustomService = Utils.findRequiredViewAsType(source, R.id.tv_custom_service, "field 'tvCustomService'", TextView.class);
    target.rlCustomService = Utils.findRequiredViewAsType(source, R.id.rl_custom_service, "field 'rlCustomService'", RelativeLayout.class);
    target.rlVipLayout = Utils.findRequiredViewAsType(source, R.id.rl_vip_layout, "field 'rlVipLayout'", LinearLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvRemindFooter = Utils.findRequiredViewAsType(source, R.id.tv_remind_footer, "field 'tvRemindFooter'", TextView.class);
    target.tvVipSubmit = Utils.findRequiredViewAsType(source, R.id.tv_vip_submit, "field 'tvVipSubmit'", TextView.class);
    target.tvVipSubmitFooter = Utils.findRequiredViewAsType(source, R.id.tv_vip_submit_footer, "field 'tvVipSubmitFooter'", TextView.class);
    target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
    target.llVipFooter = Utils.findRequiredViewAsType(source, R.id.ll_vip_footer, "field 'llVipFooter'", LinearLayout.class);
    target.atvHighSearch = Utils.findRequiredViewAsType(source, R.id.atv_high_search, "field 'atvHighSearch'", AlphaTextView.class);
    target.ivArrowVideo = Utils.findRequiredViewAsType(source, R.id.iv_arrow_video, "field 'ivArrowVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.ivArrowInfo = Utils.findRequiredViewAsType(source, R.id.iv_arrow_info, "field 'ivArrowInfo'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rlCount'", RelativeLayout.class);
    // Looked up without a cast, since it only needs a click listener; the message names the method
    // instead of a field.
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'onViewClicked'");
    rlVideoView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the first, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same method with the clicked view, so onViewClicked has to tell them
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
    rlInfoView = view;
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
    SearchPatent1Activity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and code that runs later must not use them.
    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvSearchType = null;
    target.rlTitle = null;
    target.tvSearchQuantity = null;
    target.tvDepthQuery = null;
    target.refreshLayout = null;
    target.rvResults = null;
    target.rvSearch = null;
    target.llBottom = null;
    target.tvDepthQueryBottom = null;
    target.tvCustomService = null;
    target.rlCustomService = null;
    target.rlVipLayout = null;
    target.tvRemind = null;
    target.tvRemindFooter = null;
    target.tvVipSubmit = null;
    target.tvVipSubmitFooter = null;
    target.rlNullLayout = null;
    target.llVipFooter = null;
    target.atvHighSearch = null;
    target.ivArrowVideo = null;
    target.tvVideo = null;
    target.ivArrowInfo = null;
    target.tvInfo = null;
    target.rlCount = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
  }
}
