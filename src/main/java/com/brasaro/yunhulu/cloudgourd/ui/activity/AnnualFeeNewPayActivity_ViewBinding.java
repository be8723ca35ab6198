/*
 * Connects AnnualFeeNewPayActivity's fields for the payment choices, invoice details, price and
 * patent count to the views of its layout, and nulls them on unbind. The constructor resolves 27
 * required views in order, and the first absent or mistyped one aborts the binding. unbind clears
 * the same 27 fields and can succeed only once, because it also clears its own target.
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

/**
 * Binds AnnualFeeNewPayActivity's views into its fields, and clears them again on unbind.
 */
public class AnnualFeeNewPayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which marks the binding as spent.
   */
  private AnnualFeeNewPayActivity target;

  /**
   * Looks views up under the window's decor view, so it only works after the activity's content
   * view is set.
   */
  @UiThread
  public AnnualFeeNewPayActivity_ViewBinding(AnnualFeeNewPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view holding all 27 ids will do; ids missing from source make construction throw
   * rather than leave a field null.
   */
  @UiThread
  public AnnualFeeNewPayActivity_ViewBinding(AnnualFeeNewPayActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's class as well as its presence; a layout change that turns
    // cb_ali_pay into another widget type fails here with the quoted field name in the message.
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    target.cbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
    target.cbUnderLinePay = Utils.findRequiredViewAsType(source, R.id.cb_under_line_pay, "field 'cbUnderLinePay'", CheckBox.class);
    target.tvCopyOpeningInformation = Utils.findRequiredViewAsType(source, R.id.tv_copy_opening_information, "field 'tvCopyOpeningInformation'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.cbInvoice = Utils.findRequiredViewAsType(source, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'tvInvoiceInfo'", TextView.class);
    target.rvAnnualFee = Utils.findRequiredViewAsType(source, R.id.rv_annual_fee, "field 'rvAnnualFee'", RecyclerView.class);
    target.rvInvoiceType = Utils.findRequiredViewAsType(source, R.id.rv_invoice_type, "field 'rvInvoiceType'", RecyclerView.class);
    target.rlAliPay = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
    target.rlInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.rl_invoice_info, "field 'rlInvoiceInfo'", RelativeLayout.class);
    target.rlWxPay = Utils.findRequiredViewAsType(source, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.rlUnderLinePay = Utils.findRequiredViewAsType(source, R.id.rl_under_line_pay, "field 'rlUnderLinePay'", RelativeLayout.class);
    target.rlInvoiceInfoValue = Utils.findRequiredViewAsType(source, R.id.rl_invoice_info_value, "field 'rlInvoiceInfoValue'", RelativeLayout.class);
    target.rlInvoiceType = Utils.findRequiredViewAsType(source, R.id.rl_invoice_type, "field 'rlInvoiceType'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llBankTransfer = Utils.findRequiredViewAsType(source, R.id.ll_bank_transfer, "field 'llBankTransfer'", LinearLayout.class);
    // Field and id names differ here: tvTotalPatentNumber is taken from tv_patent_number, so a
    // layout edit must keep that id.
    target.tvTotalPatentNumber = Utils.findRequiredViewAsType(source, R.id.tv_patent_number, "field 'tvTotalPatentNumber'", TextView.class);
    target.tvInvoiceTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title_value, "field 'tvInvoiceTitleValue'", TextView.class);
    target.tvInvoiceTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_value, "field 'tvInvoiceTypeValue'", TextView.class);
    target.tvTaxNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_tax_number_value, "field 'tvTaxNumberValue'", TextView.class);
    target.tvAddressesInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_addresses_info_value, "field 'tvAddressesInfoValue'", TextView.class);
    target.tvRemindfeeReduce = Utils.findRequiredViewAsType(source, R.id.tv_remindfee_reduce, "field 'tvRemindfeeReduce'", TextView.class);
    // The last lookup; if this succeeds, every field above is non-null.
    target.ivShouju = Utils.findRequiredViewAsType(source, R.id.iv_shouju, "field 'ivShouju'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeNewPayActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the state is already "cleared" while the fields are being
    // reset.
    this.target = null;

    // After this point the activity must not use any of these view fields; each reads as null.
    target.cbAliPay = null;
    target.cbWxPay = null;
    target.cbUnderLinePay = null;
    target.tvCopyOpeningInformation = null;
    target.tvQuantity = null;
    target.cbInvoice = null;
    target.tvInvoice = null;
    target.tvInvoiceInfo = null;
    target.rvAnnualFee = null;
    target.rvInvoiceType = null;
    target.rlAliPay = null;
    target.rlInvoiceInfo = null;
    target.rlWxPay = null;
    target.rlOpen = null;
    target.rlUnderLinePay = null;
    target.rlInvoiceInfoValue = null;
    target.rlInvoiceType = null;
    target.tvPay = null;
    target.tvPrice = null;
    target.llBankTransfer = null;
    target.tvTotalPatentNumber = null;
    target.tvInvoiceTitleValue = null;
    target.tvInvoiceTypeValue = null;
    target.tvTaxNumberValue = null;
    target.tvAddressesInfoValue = null;
    target.tvRemindfeeReduce = null;
    target.ivShouju = null;
  }
}
