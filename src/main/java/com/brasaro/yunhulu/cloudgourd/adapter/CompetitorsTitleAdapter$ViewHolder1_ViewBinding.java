/*
 * Binds the twelve views of a CompetitorsTitleAdapter.ViewHolder1 from its item layout and clears
 * them again on unbind. The constructor looks up each required id in the source view and casts it
 * to the expected widget type, storing it on the holder. It keeps the holder in target so that
 * unbind can null the same fields later. The constructor must run on the UI thread, and unbind can
 * succeed only once.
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

public class CompetitorsTitleAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private CompetitorsTitleAdapter.ViewHolder1 target;

  @UiThread
  public CompetitorsTitleAdapter$ViewHolder1_ViewBinding(CompetitorsTitleAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // The string only names the field in the exception ButterKnife throws when the id is absent or
    // the view has another type.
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
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitorsTitleAdapter.ViewHolder1 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound view drops the holder's references into the item layout.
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
    target.rlLayout = null;
  }
}
