/*
 * Connects the annual-fee layout to AnnualFeeFragment by looking up sixteen required views under
 * the root passed in and writing them into the fragment's fields. No listeners are attached here.
 * unbind clears the same sixteen fields and may be called only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.flyco.tablayout.CommonTabLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeeFragment_ViewBinding implements Unbinder {
  private AnnualFeeFragment target;

  /**
   * Only a root-view constructor exists, so the caller must pass the fragment's inflated view. Any
   * id missing from that layout, or bound to a widget of the wrong class, throws during
   * construction with a message naming the field.
   */
  @UiThread
  public AnnualFeeFragment_ViewBinding(AnnualFeeFragment target, View source) {
    this.target = target;

    target.irvReadyPay = Utils.findRequiredViewAsType(source, R.id.irv_ready_pay, "field 'irvReadyPay'", IRecyclerView.class);
    target.cbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'cbChoice'", CheckBox.class);
    target.rlSelectedAll = Utils.findRequiredViewAsType(source, R.id.rl_selected_all, "field 'rlSelectedAll'", RelativeLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPatent = Utils.findRequiredViewAsType(source, R.id.tv_patent, "field 'tvPatent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSearchPatent = Utils.findRequiredViewAsType(source, R.id.tv_search_patent, "field 'tvSearchPatent'", TextView.class);
    target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", CommonTabLayout.class);
    // viewTitle is bound as a plain View without a cast, so a widget of any type with this id is
    // accepted.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivAnnualFeeClose = Utils.findRequiredViewAsType(source, R.id.iv_annual_fee_close, "field 'ivAnnualFeeClose'", ImageView.class);
    target.rlAnnualFeeRemind = Utils.findRequiredViewAsType(source, R.id.rl_annual_fee_remind, "field 'rlAnnualFeeRemind'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeFragment target = this.target;
    // Reaching this throw means the fragment released its binding twice for one view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irvReadyPay = null;
    target.cbChoice = null;
    target.rlSelectedAll = null;
    target.tvTotalPrice = null;
    target.tvPatent = null;
    target.tvDate = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.tvTime = null;
    target.tvSearchPatent = null;
    target.rlNullLayout = null;
    target.tvPay = null;
    target.ctlTabLayout = null;
    target.viewTitle = null;
    target.ivAnnualFeeClose = null;
    target.rlAnnualFeeRemind = null;
  }
}
