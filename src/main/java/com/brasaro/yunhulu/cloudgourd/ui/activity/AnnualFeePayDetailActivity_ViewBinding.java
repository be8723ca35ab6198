/*
 * Binds AnnualFeePayDetailActivity's views and its two click handlers, and undoes both in unbind.
 * The constructor assigns thirteen view fields by resource id. It also attaches debouncing click
 * listeners to the receipt text and the back icon, and both listeners call onViewClicked with the
 * clicked view. Those two views are kept in fields of their own so unbind can detach their
 * listeners. Calling unbind twice throws IllegalStateException.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeePayDetailActivity_ViewBinding implements Unbinder {
  private AnnualFeePayDetailActivity target;

  /**
   * Held only so unbind can remove the receipt text's click listener.
   */
  private View tvFeebillViewView;

  /**
   * Held for the same reason; the back icon has no field in the activity and is bound for its
   * click alone.
   */
  private View ivBackView;

  @UiThread
  public AnnualFeePayDetailActivity_ViewBinding(AnnualFeePayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualFeePayDetailActivity_ViewBinding(final AnnualFeePayDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvCreateAtStr = Utils.findRequiredViewAsType(source, R.id.tv_createAtStr, "field 'tvCreateAtStr'", TextView.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.tvAgentAmount = Utils.findRequiredViewAsType(source, R.id.tv_agentAmount, "field 'tvAgentAmount'", TextView.class);
    target.rlInvoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'rlInvoice'", RelativeLayout.class);
    target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoiceAmount, "field 'tvInvoiceAmount'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_statusName, "field 'tvStatusName'", TextView.class);
    target.rlPayChannel = Utils.findRequiredViewAsType(source, R.id.rl_payChannel, "field 'rlPayChannel'", RelativeLayout.class);
    target.tvPayChannelName = Utils.findRequiredViewAsType(source, R.id.tv_payChannelName, "field 'tvPayChannelName'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The receipt text is found with a plain lookup and then cast, because the same view is needed
    // both as a field and as a listener target; the message names both uses for the error raised
    // when it is missing.
    view = Utils.findRequiredView(source, R.id.tv_feebill_view, "field 'tvFeebillView' and method 'onViewClicked'");
    target.tvFeebillView = Utils.castView(view, R.id.tv_feebill_view, "field 'tvFeebillView'", TextView.class);
    tvFeebillViewView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding to
    // onViewClicked, whose switch tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFeebillView = Utils.findRequiredViewAsType(source, R.id.rl_feebill_view, "field 'rlFeebillView'", RelativeLayout.class);
    // Only the listener is wired here, since the activity declares no field for the back icon.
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
    AnnualFeePayDetailActivity target = this.target;
    // The target doubles as the "still bound" flag, so a second unbind fails here before anything
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialNumber = null;
    target.tvCreateAtStr = null;
    target.rvResults = null;
    target.tvAgentAmount = null;
    target.rlInvoice = null;
    target.tvInvoiceAmount = null;
    target.tvStatusName = null;
    target.rlPayChannel = null;
    target.tvPayChannelName = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.tvFeebillView = null;
    target.rlFeebillView = null;

    // The listeners are removed before the references are dropped, so these views no longer call
    // into the activity after unbind.
    tvFeebillViewView.setOnClickListener(null);
    tvFeebillViewView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
