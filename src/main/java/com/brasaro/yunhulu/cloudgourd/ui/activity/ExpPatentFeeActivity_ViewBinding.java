/*
 * Binds 11 view fields of an ExpPatentFeeActivity to views found by id in its layout, and nulls
 * them on unbind, as a ButterKnife Unbinder that holds the activity in target between the two
 * calls.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.CheckBox;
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

public class ExpPatentFeeActivity_ViewBinding implements Unbinder {
  private ExpPatentFeeActivity target;

  @UiThread
  public ExpPatentFeeActivity_ViewBinding(ExpPatentFeeActivity target) {
    // Uses the decor view as the search root, so this constructor works only after the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpPatentFeeActivity_ViewBinding(ExpPatentFeeActivity target, View source) {
    this.target = target;

    // If an id is missing or its view is of a different class, the lookup throws and names the
    // field from the quoted string. The IRecyclerView, CommonTabLayout and CheckBox classes
    // requested here must match the layout's actual views.
    target.irvReadyPay = Utils.findRequiredViewAsType(source, R.id.irv_ready_pay, "field 'irvReadyPay'", IRecyclerView.class);
    target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", CommonTabLayout.class);
    target.cbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'cbChoice'", CheckBox.class);
    target.rlSelectedAll = Utils.findRequiredViewAsType(source, R.id.rl_selected_all, "field 'rlSelectedAll'", RelativeLayout.class);
    target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rlAnnualFeeRemind = Utils.findRequiredViewAsType(source, R.id.rl_annual_fee_remind, "field 'rlAnnualFeeRemind'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpPatentFeeActivity target = this.target;
    // The first unbind nulled target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on its views; code that touches these fields
    // after unbind gets null.
    target.irvReadyPay = null;
    target.ctlTabLayout = null;
    target.cbChoice = null;
    target.rlSelectedAll = null;
    target.rlNullLayout = null;
    target.ivBack = null;
    target.tvManager = null;
    target.tvPay = null;
    target.tvTotal = null;
    target.tvTotalPrice = null;
    target.rlAnnualFeeRemind = null;
  }
}
