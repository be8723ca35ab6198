/*
 * Binds the views of a pay screen layout into the matching fields of a RemindFeeNewPayActivity,
 * and later releases them. One constructor takes the activity's window decor view as the root, and
 * the other accepts any root view. Both look up each view by id and cast it to its field's type.
 * unbind() may run only once: it drops the held activity and sets every bound field back to null,
 * so the activity no longer holds references to its views.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class RemindFeeNewPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared in unbind(),
   * which uses null here to detect a second call.
   */
  private RemindFeeNewPayActivity target;

  @UiThread
  public RemindFeeNewPayActivity_ViewBinding(RemindFeeNewPayActivity target) {
    // Delegates with the window's decor view as the root, so the activity's content view must
    // already be set before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindFeeNewPayActivity_ViewBinding(RemindFeeNewPayActivity target, View source) {
    // Stored first so that unbind() can later reach the same activity.
    this.target = target;

    // Each lookup searches the subtree under source by id and casts the view to the given class.
    // The quoted field description goes into the exception message when the view is missing or has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.rvAnnualFee = Utils.findRequiredViewAsType(source, R.id.rv_annual_fee, "field 'rvAnnualFee'", RecyclerView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.cbInvoice = Utils.findRequiredViewAsType(source, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    target.rlInvoiceType = Utils.findRequiredViewAsType(source, R.id.rl_invoice_type, "field 'rlInvoiceType'", RelativeLayout.class);
    target.rlInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.rl_invoice_info, "field 'rlInvoiceInfo'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    target.rlAliPay = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
    target.cbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
    target.rlWxPay = Utils.findRequiredViewAsType(source, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    target.cbUnderLinePay = Utils.findRequiredViewAsType(source, R.id.cb_under_line_pay, "field 'cbUnderLinePay'", CheckBox.class);
    target.rlUnderLinePay = Utils.findRequiredViewAsType(source, R.id.rl_under_line_pay, "field 'rlUnderLinePay'", RelativeLayout.class);
    target.tvCopyOpeningInformation = Utils.findRequiredViewAsType(source, R.id.tv_copy_opening_information, "field 'tvCopyOpeningInformation'", TextView.class);
    target.llBankTransfer = Utils.findRequiredViewAsType(source, R.id.ll_bank_transfer, "field 'llBankTransfer'", LinearLayout.class);
    target.rvInvoiceType = Utils.findRequiredViewAsType(source, R.id.rv_invoice_type, "field 'rvInvoiceType'", RecyclerView.class);
    target.tvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'tvInvoiceInfo'", TextView.class);
    target.tvInvoiceTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_value, "field 'tvInvoiceTypeValue'", TextView.class);
    target.tvInvoiceTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title_value, "field 'tvInvoiceTitleValue'", TextView.class);
    target.tvTaxNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_tax_number_value, "field 'tvTaxNumberValue'", TextView.class);
    target.tvAddressesInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_addresses_info_value, "field 'tvAddressesInfoValue'", TextView.class);
    target.rlInvoiceInfoValue = Utils.findRequiredViewAsType(source, R.id.rl_invoice_info_value, "field 'rlInvoiceInfoValue'", RelativeLayout.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    // The field name and the layout id differ here: tvTotalPatentNumber is filled from
    // R.id.tv_patent_number.
    target.tvTotalPatentNumber = Utils.findRequiredViewAsType(source, R.id.tv_patent_number, "field 'tvTotalPatentNumber'", TextView.class);
    target.tvRemindfeeIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_remindfee_introduce, "field 'tvRemindfeeIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the binding can drop the activity before the activity's view
    // fields are nulled.
    RemindFeeNewPayActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, in the same order, so none of them keeps a
    // reference to its view.
    target.ivBack = null;
    target.tvQuantity = null;
    target.rvAnnualFee = null;
    target.tvPay = null;
    target.rlOpen = null;
    target.cbInvoice = null;
    target.rlInvoiceType = null;
    target.rlInvoiceInfo = null;
    target.tvPrice = null;
    target.tvSize = null;
    target.cbAliPay = null;
    target.rlAliPay = null;
    target.cbWxPay = null;
    target.rlWxPay = null;
    target.cbUnderLinePay = null;
    target.rlUnderLinePay = null;
    target.tvCopyOpeningInformation = null;
    target.llBankTransfer = null;
    target.rvInvoiceType = null;
    target.tvInvoiceInfo = null;
    target.tvInvoiceTypeValue = null;
    target.tvInvoiceTitleValue = null;
    target.tvTaxNumberValue = null;
    target.tvAddressesInfoValue = null;
    target.rlInvoiceInfoValue = null;
    target.tvInvoice = null;
    target.tvTotalPatentNumber = null;
    target.tvRemindfeeIntroduce = null;
  }
}
