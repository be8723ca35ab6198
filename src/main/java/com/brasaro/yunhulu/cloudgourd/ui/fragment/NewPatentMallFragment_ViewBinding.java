/*
 * Fills NewPatentMallFragment's ten view fields from the inflated layout and clears them again on
 * unbind. findRequiredViewAsType throws when an id is missing or its view has another type, and
 * the message names the field, so a layout mismatch fails during binding rather than at first use.
 * The constructor must run before the fragment touches any bound field, and unbind may be called
 * only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class NewPatentMallFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; afterwards null marks the bindings as cleared.
   */
  private NewPatentMallFragment target;

  @UiThread
  public NewPatentMallFragment_ViewBinding(NewPatentMallFragment target, View source) {
    this.target = target;

    target.stlTitle = Utils.findRequiredViewAsType(source, R.id.stl_title, "field 'stlTitle'", SlidingTabLayout.class);
    target.vpMall = Utils.findRequiredViewAsType(source, R.id.vp_mall, "field 'vpMall'", ViewPager.class);
    target.rvTradeMark = Utils.findRequiredViewAsType(source, R.id.rv_trade_mark, "field 'rvTradeMark'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rvTabTitle = Utils.findRequiredViewAsType(source, R.id.rv_tab_title, "field 'rvTabTitle'", RecyclerView.class);
    target.rlNewestDeal = Utils.findRequiredViewAsType(source, R.id.rl_newest_deal, "field 'rlNewestDeal'", RelativeLayout.class);
    target.rlReqSquare = Utils.findRequiredViewAsType(source, R.id.rl_req_square, "field 'rlReqSquare'", RelativeLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPatentMallFragment target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view hierarchy be collected while the fragment object
    // lives on.
    target.stlTitle = null;
    target.vpMall = null;
    target.rvTradeMark = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvMore = null;
    target.rvTabTitle = null;
    target.rlNewestDeal = null;
    target.rlReqSquare = null;
    target.ivBanner = null;
  }
}
