/*
 * Fills twenty view fields of ServiceFragment from a root view by id and sets them back to null on
 * unbind. The constructor is annotated for the UI thread and must see every id in the layout.
 * unbind clears the binding's own reference first and then clears the same twenty fields, so the
 * binding can be used only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.brasaro.yunhulu.business.widget.alpha.AlphaImageButton;
import com.brasaro.yunhulu.cloudgourd.R;

import pl.droidsonroids.gif.GifImageView;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value marks the binding as already
   * cleared.
   */
  private ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another class, so the fragment's layout must contain all twenty ids with these view types.
    target.mBannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_homepage_title, "field 'mBannerTitle'", Banner.class);
    target.tvOfficeReduction = Utils.findRequiredViewAsType(source, R.id.tv_office_reduction, "field 'tvOfficeReduction'", TextView.class);
    target.rlOfficeReduction = Utils.findRequiredViewAsType(source, R.id.rl_office_reduction, "field 'rlOfficeReduction'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvFmsyzl = Utils.findRequiredViewAsType(source, R.id.tv_fmsyzl, "field 'tvFmsyzl'", TextView.class);
    target.tvWgsjzl = Utils.findRequiredViewAsType(source, R.id.tv_wgsjzl, "field 'tvWgsjzl'", TextView.class);
    target.tvGjzlsq = Utils.findRequiredViewAsType(source, R.id.tv_gjzlsq, "field 'tvGjzlsq'", TextView.class);
    target.tvZlfw = Utils.findRequiredViewAsType(source, R.id.tv_zlfw, "field 'tvZlfw'", TextView.class);
    target.rvHotPatent = Utils.findRequiredViewAsType(source, R.id.rv_hot_patent, "field 'rvHotPatent'", RecyclerView.class);
    target.tvEnterMall = Utils.findRequiredViewAsType(source, R.id.tv_enter_mall, "field 'tvEnterMall'", TextView.class);
    target.tvReductionRemind = Utils.findRequiredViewAsType(source, R.id.tv_reduction_remind, "field 'tvReductionRemind'", TextView.class);
    // findRequiredView checks no type, so any View found under view_title is accepted.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    // ivKf and ivHy must be GifImageView from the droidsonroids gif library, while givFinger below
    // only has to be an ImageView.
    target.ivKf = Utils.findRequiredViewAsType(source, R.id.iv_kf, "field 'ivKf'", GifImageView.class);
    target.ivHy = Utils.findRequiredViewAsType(source, R.id.iv_hy, "field 'ivHy'", GifImageView.class);
    target.rlRegTip = Utils.findRequiredViewAsType(source, R.id.rl_reg_tip, "field 'rlRegTip'", RelativeLayout.class);
    target.tvRegTip = Utils.findRequiredViewAsType(source, R.id.tv_reg_tip, "field 'tvRegTip'", TextView.class);
    target.givFinger = Utils.findRequiredViewAsType(source, R.id.giv_finger, "field 'givFinger'", ImageView.class);
    // The close control must be the project's AlphaImageButton, not a plain ImageButton.
    target.aibTipClose = Utils.findRequiredViewAsType(source, R.id.aib_reg_tip_close, "field 'aibTipClose'", AlphaImageButton.class);
    target.tvZlnf = Utils.findRequiredViewAsType(source, R.id.tv_zlnf, "field 'tvZlnf'", TextView.class);
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied into a local first, because this.target is nulled before the fields
    // are cleared.
    ServiceFragment target = this.target;
    // A repeated unbind fails here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds these views after unbind; any later
    // use of them throws NullPointerException.
    target.mBannerTitle = null;
    target.tvOfficeReduction = null;
    target.rlOfficeReduction = null;
    target.tvSearch = null;
    target.tvFmsyzl = null;
    target.tvWgsjzl = null;
    target.tvGjzlsq = null;
    target.tvZlfw = null;
    target.rvHotPatent = null;
    target.tvEnterMall = null;
    target.tvReductionRemind = null;
    target.viewTitle = null;
    target.ivKf = null;
    target.ivHy = null;
    target.rlRegTip = null;
    target.tvRegTip = null;
    target.givFinger = null;
    target.aibTipClose = null;
    target.tvZlnf = null;
    target.rlScan = null;
  }
}
