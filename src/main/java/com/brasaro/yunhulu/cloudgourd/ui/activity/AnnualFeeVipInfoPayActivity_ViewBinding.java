/*
 * Connects AnnualFeeVipInfoPayActivity's fields for the patent summary, payment choices, invoice
 * details, agency fee input and price to the views of its layout, and nulls them on unbind. The
 * constructor resolves 27 required views in the order listed; an absent or mistyped view throws at
 * once. unbind clears the same 27 fields and throws if called again.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Binds AnnualFeeVipInfoPayActivity's views into its fields, and clears them again on unbind.
 */
public class AnnualFeeVipInfoPayActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to refuse a second call.
   */
  private AnnualFeeVipInfoPayActivity target;

  /**
   * Starts from the window's decor view, which holds the content view, so it is meant to be called
   * after setContentView.
   */
  @UiThread
  public AnnualFeeVipInfoPayActivity_ViewBinding(AnnualFeeVipInfoPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * With an explicit source, every id below must exist under that view.
   */
  @UiThread
  public AnnualFeeVipInfoPayActivity_ViewBinding(AnnualFeeVipInfoPayActivity target, View source) {
    this.target = target;

    // The field name does not match its id: tvTitle is bound to tv_patent_title, so renaming that
    // id breaks this lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_patent_title, "field 'tvTitle'", TextView.class);
    target.tvApplicationNumber = Utils.findRequiredViewAsType(source, R.id.tv_application_number, "field 'tvApplicationNumber'", TextView.class);
    target.tvJh = Utils.findRequiredViewAsType(source, R.id.tv_jh, "field 'tvJh'", TextView.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The three payment checkboxes and their row layouts are bound as separate fields, so the
    // activity can handle the row and its box on their own.
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    target.rlAliPay = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
    target.cbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
    target.rlWxPay = Utils.findRequiredViewAsType(source, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    target.rlUnderLinePay = Utils.findRequiredViewAsType(source, R.id.rl_under_line_pay, "field 'rlUnderLinePay'", RelativeLayout.class);
    target.cbUnderLinePay = Utils.findRequiredViewAsType(source, R.id.cb_under_line_pay, "field 'cbUnderLinePay'", CheckBox.class);
    target.tvCopyOpeningInformation = Utils.findRequiredViewAsType(source, R.id.tv_copy_opening_information, "field 'tvCopyOpeningInformation'", TextView.class);
    target.rvAnnualFee = Utils.findRequiredViewAsType(source, R.id.rv_annual_fee, "field 'rvAnnualFee'", RecyclerView.class);
    target.cbInvoice = Utils.findRequiredViewAsType(source, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'tvInvoiceInfo'", TextView.class);
    target.rlInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.rl_invoice_info, "field 'rlInvoiceInfo'", RelativeLayout.class);
    target.rlInvoiceInfoValue = Utils.findRequiredViewAsType(source, R.id.rl_invoice_info_value, "field 'rlInvoiceInfoValue'", RelativeLayout.class);
    target.tvInvoiceTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title_value, "field 'tvInvoiceTitleValue'", TextView.class);
    target.tvInvoiceTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_value, "field 'tvInvoiceTypeValue'", TextView.class);
    target.tvTaxNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_tax_number_value, "field 'tvTaxNumberValue'", TextView.class);
    target.tvAddressesInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_addresses_info_value, "field 'tvAddressesInfoValue'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.llBankTransfer = Utils.findRequiredViewAsType(source, R.id.ll_bank_transfer, "field 'llBankTransfer'", LinearLayout.class);
    // Bound as EditText, so this view must stay editable in the layout or the type check throws.
    target.etAgencyFee = Utils.findRequiredViewAsType(source, R.id.et_agency_fee, "field 'etAgencyFee'", EditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // Last lookup; reaching the end means all 27 fields are set.
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeVipInfoPayActivity target = this.target;
    // unbind is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset first, so a failure while clearing cannot let unbind run twice on the same activity.
    this.target = null;

    // Each field is set to null so the activity holds no view references after unbinding.
    target.tvTitle = null;
    target.tvApplicationNumber = null;
    target.tvJh = null;
    target.rlOpen = null;
    target.tvPrice = null;
    target.cbAliPay = null;
    target.rlAliPay = null;
    target.cbWxPay = null;
    target.rlWxPay = null;
    target.rlUnderLinePay = null;
    target.cbUnderLinePay = null;
    target.tvCopyOpeningInformation = null;
    target.rvAnnualFee = null;
    target.cbInvoice = null;
    target.tvInvoice = null;
    target.tvInvoiceInfo = null;
    target.rlInvoiceInfo = null;
    target.rlInvoiceInfoValue = null;
    target.tvInvoiceTitleValue = null;
    target.tvInvoiceTypeValue = null;
    target.tvTaxNumberValue = null;
    target.tvAddressesInfoValue = null;
    target.tvPay = null;
    target.llBankTransfer = null;
    target.etAgencyFee = null;
    target.ivIcon = null;
    target.tvSize = null;
  }
}
