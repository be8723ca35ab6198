/*
 * Connects the views of one card row to the fields of PatentManageTitleAdapter.ViewHolder1 and
 * later disconnects them. The constructor looks up each id inside the inflated row and stores the
 * typed view in the matching holder field. unbind clears the same thirteen fields and its own
 * reference, so it can run only once per binding.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class PatentManageTitleAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PatentManageTitleAdapter.ViewHolder1 target;

  @UiThread
  public PatentManageTitleAdapter$ViewHolder1_ViewBinding(PatentManageTitleAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and the view to have the given class.
    // Otherwise binding stops with an exception naming the quoted field, before the holder is ever
    // used.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.ivInformationMonitor = Utils.findRequiredViewAsType(source, R.id.iv_information_monitor, "field 'ivInformationMonitor'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentManageTitleAdapter.ViewHolder1 target = this.target;
    // A repeated unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views. Code touching the
    // holder after this sees null views.
    target.tvTitle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.ivInformationMonitor = null;
    target.ivVip = null;
    target.rlLayout = null;
  }
}
