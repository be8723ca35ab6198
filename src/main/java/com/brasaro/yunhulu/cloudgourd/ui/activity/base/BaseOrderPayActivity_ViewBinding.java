/*
 * Connects the payment layout to BaseOrderPayActivity. The constructor looks up each required view
 * under a root and stores sixteen of them in the activity's fields. It attaches a debouncing click
 * listener to ten views, and every one of them forwards to the activity's onViewClicked, which has
 * to tell them apart by id. The binding keeps its own references to the clickable views, so unbind
 * can detach their listeners after it has cleared the activity's fields. Construction has to
 * happen after the layout exists, and unbind can run only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class BaseOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; a null value marks the bindings as already cleared, and the check at
   * the start of unbind relies on that.
   */
  private BaseOrderPayActivity target;

  /**
   * One reference per clickable view, kept here rather than read back from the activity: the last
   * four are never stored on the activity, and all activity fields are nulled before the listeners
   * are removed.
   */
  private View cbAliPayClickView;
  private View cbWxPayClickView;
  private View cbUnderLinePayClickView;
  private View rlLineContractClickView;
  private View rlInvoiceClickView;
  private View tvConfirmPayClickView;
  private View rlAliPayClickView;
  private View rlWxPayClickView;
  private View rlUnderLinePayClickView;
  private View tvCopyOpeningInformationClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the first lookup, for cbAliPay, throws.
   */
  @UiThread
  public BaseOrderPayActivity_ViewBinding(BaseOrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root the caller passes. Each lookup throws if its id is absent, and each
   * cast throws if the view has a different widget class. A layout edit that drops or retypes one
   * of these views therefore fails here at construction, not at first use.
   */
  @UiThread
  public BaseOrderPayActivity_ViewBinding(final BaseOrderPayActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every lookup: each result is cast into the activity field,
    // remembered in the matching click-view field and given a listener before the next lookup
    // overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.cb_ali_pay, "field 'cbAliPay' and method 'onViewClicked'");
    target.cbAliPay = Utils.castView(view, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    cbAliPayClickView = view;
    // The debouncing listener drops a click that follows another in quick succession, so a fast
    // double tap on a payment option yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx_pay, "field 'cbWxPay' and method 'onViewClicked'");
    target.cbWxPay = Utils.castView(view, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
    cbWxPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_under_line_pay, "field 'cbUnderLinePay' and method 'onViewClicked'");
    target.cbUnderLinePay = Utils.castView(view, R.id.cb_under_line_pay, "field 'cbUnderLinePay'", CheckBox.class);
    cbUnderLinePayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views: a combined lookup and cast with no listener, so taps on them never reach
    // onViewClicked.
    target.llBankTransfer = Utils.findRequiredViewAsType(source, R.id.ll_bank_transfer, "field 'llBankTransfer'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvSigned = Utils.findRequiredViewAsType(source, R.id.tv_signed, "field 'tvSigned'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_line_contract, "field 'rlLineContract' and method 'onViewClicked'");
    target.rlLineContract = Utils.castView(view, R.id.rl_line_contract, "field 'rlLineContract'", RelativeLayout.class);
    rlLineContractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // cbInvoice gets no listener of its own; invoice taps reach the activity only through
    // rlInvoice, bound below.
    target.cbInvoice = Utils.findRequiredViewAsType(source, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice' and method 'onViewClicked'");
    target.rlInvoice = Utils.castView(view, R.id.rl_invoice, "field 'rlInvoice'", RelativeLayout.class);
    rlInvoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onViewClicked'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    tvConfirmPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    target.tvRedPackage = Utils.findRequiredViewAsType(source, R.id.tv_red_package, "field 'tvRedPackage'", TextView.class);
    target.tvRedPackageDescribe = Utils.findRequiredViewAsType(source, R.id.tv_red_package_describe, "field 'tvRedPackageDescribe'", TextView.class);
    target.cbRedPackage = Utils.findRequiredViewAsType(source, R.id.cb_red_package, "field 'cbRedPackage'", CheckBox.class);
    target.rlRedPackage = Utils.findRequiredViewAsType(source, R.id.rl_red_package, "field 'rlRedPackage'", RelativeLayout.class);
    // These four containers are looked up only for their clicks and are never assigned to the
    // activity. The activity sees them only as the clickedView passed to onViewClicked, so their
    // ids are the only way it can tell them from the check boxes that share the same handler.
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'onViewClicked'");
    rlAliPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "method 'onViewClicked'");
    rlWxPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_under_line_pay, "method 'onViewClicked'");
    rlUnderLinePayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_opening_information, "method 'onViewClicked'");
    tvCopyOpeningInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these views will find null instead of views from a
    // layout that is being torn down.
    target.cbAliPay = null;
    target.cbWxPay = null;
    target.cbUnderLinePay = null;
    target.llBankTransfer = null;
    target.tvOrderNumber = null;
    target.tvSigned = null;
    target.rlLineContract = null;
    target.cbInvoice = null;
    target.tvTotalPrice = null;
    target.rlInvoice = null;
    target.tvConfirmPay = null;
    target.tvActualPrice = null;
    target.tvRedPackage = null;
    target.tvRedPackageDescribe = null;
    target.cbRedPackage = null;
    target.rlRedPackage = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // listener's captured target, and then the binding's own reference is dropped.
    cbAliPayClickView.setOnClickListener(null);
    cbAliPayClickView = null;
    cbWxPayClickView.setOnClickListener(null);
    cbWxPayClickView = null;
    cbUnderLinePayClickView.setOnClickListener(null);
    cbUnderLinePayClickView = null;
    rlLineContractClickView.setOnClickListener(null);
    rlLineContractClickView = null;
    rlInvoiceClickView.setOnClickListener(null);
    rlInvoiceClickView = null;
    tvConfirmPayClickView.setOnClickListener(null);
    tvConfirmPayClickView = null;
    rlAliPayClickView.setOnClickListener(null);
    rlAliPayClickView = null;
    rlWxPayClickView.setOnClickListener(null);
    rlWxPayClickView = null;
    rlUnderLinePayClickView.setOnClickListener(null);
    rlUnderLinePayClickView = null;
    tvCopyOpeningInformationClickView.setOnClickListener(null);
    tvCopyOpeningInformationClickView = null;
  }
}
