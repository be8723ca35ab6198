/*
 * Wires SearchEntranceActivity to its layout for ButterKnife: the constructor finds each required
 * view under the source view, assigns it to the activity's fields, and attaches debouncing click
 * listeners that forward five ids to onViewClicked. unbind clears those fields, detaches the
 * listeners and drops the target, so it can run only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class SearchEntranceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private SearchEntranceActivity target;

  /**
   * Views with click listeners are kept so unbind can detach them; three of them have no field in
   * the activity.
   */
  private View tvSearchTypeView;

  private View tvSearchView;

  private View rlVideoView;

  private View rlInfoView;

  private View ivBackView;

  @UiThread
  public SearchEntranceActivity_ViewBinding(SearchEntranceActivity target) {
    // The activity form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchEntranceActivity_ViewBinding(final SearchEntranceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, so a
    // layout change surfaces at bind time.
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivArrowVideo = Utils.findRequiredViewAsType(source, R.id.iv_arrow_video, "field 'ivArrowVideo'", ImageView.class);
    target.ivArrowInfo = Utils.findRequiredViewAsType(source, R.id.iv_arrow_info, "field 'ivArrowInfo'", ImageView.class);
    target.rvRecentSearch = Utils.findRequiredViewAsType(source, R.id.rv_recent_search, "field 'rvRecentSearch'", RecyclerView.class);
    // tv_search_type is both a field and a click target, so it is found once, cast into the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    tvSearchTypeView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // rl_video is bound only for its click; the view is kept solely so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'onViewClicked'");
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    SearchEntranceActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideo = null;
    target.tvInfo = null;
    target.ivArrowVideo = null;
    target.ivArrowInfo = null;
    target.rvRecentSearch = null;
    target.tvSearchType = null;
    target.tvSearch = null;
    target.etSearch = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // forwarding closures.
    tvSearchTypeView.setOnClickListener(null);
    tvSearchTypeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
