/*
 * Attaches the views of AnnualFeeInfoPayActivity's layout to that activity's fields and detaches
 * them again on unbind. The constructor looks up each view by resource id under a root view, casts
 * it to the field's type and assigns it. unbind then clears every one of those fields. Binding
 * must happen after the activity's content view is set, because every lookup is required and fails
 * when the id is absent. The field target doubles as the bound/unbound flag shared by both steps.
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

public class AnnualFeeInfoPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on it being null to detect a
   * second call.
   */
  private AnnualFeeInfoPayActivity target;

  @UiThread
  public AnnualFeeInfoPayActivity_ViewBinding(AnnualFeeInfoPayActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualFeeInfoPayActivity_ViewBinding(AnnualFeeInfoPayActivity target, View source) {
    // Kept so unbind can later reach the same activity and clear its fields.
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The field name and the resource id differ here: tvTitle is bound to tv_patent_title.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_patent_title, "field 'tvTitle'", TextView.class);
    target.tvJh = Utils.findRequiredViewAsType(source, R.id.tv_jh, "field 'tvJh'", TextView.class);
    target.tvApplicationNumber = Utils.findRequiredViewAsType(source, R.id.tv_application_number, "field 'tvApplicationNumber'", TextView.class);
    target.rvAnnualFee = Utils.findRequiredViewAsType(source, R.id.rv_annual_fee, "field 'rvAnnualFee'", RecyclerView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    // The agency fee input is bound as an EditText, so the activity can read typed text from it.
    target.etAgencyFee = Utils.findRequiredViewAsType(source, R.id.et_agency_fee, "field 'etAgencyFee'", EditText.class);
    target.cbInvoice = Utils.findRequiredViewAsType(source, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    target.rlInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.rl_invoice_info, "field 'rlInvoiceInfo'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // The three payment choices each pair a CheckBox with its enclosing RelativeLayout row, bound
    // as separate fields.
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    target.rlAliPay = Utils.findRequiredViewAsType(source, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
    target.cbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
    target.rlWxPay = Utils.findRequiredViewAsType(source, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    target.cbUnderLinePay = Utils.findRequiredViewAsType(source, R.id.cb_under_line_pay, "field 'cbUnderLinePay'", CheckBox.class);
    target.rlUnderLinePay = Utils.findRequiredViewAsType(source, R.id.rl_under_line_pay, "field 'rlUnderLinePay'", RelativeLayout.class);
    target.tvCopyOpeningInformation = Utils.findRequiredViewAsType(source, R.id.tv_copy_opening_information, "field 'tvCopyOpeningInformation'", TextView.class);
    // Bound like the rest even if the activity hides it, since a required lookup only needs the
    // view to exist in the layout.
    target.llBankTransfer = Utils.findRequiredViewAsType(source, R.id.ll_bank_transfer, "field 'llBankTransfer'", LinearLayout.class);
    target.tvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'tvInvoiceInfo'", TextView.class);
    target.tvInvoiceTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_value, "field 'tvInvoiceTypeValue'", TextView.class);
    target.tvInvoiceTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title_value, "field 'tvInvoiceTitleValue'", TextView.class);
    target.tvTaxNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_tax_number_value, "field 'tvTaxNumberValue'", TextView.class);
    target.tvAddressesInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_addresses_info_value, "field 'tvAddressesInfoValue'", TextView.class);
    target.rlInvoiceInfoValue = Utils.findRequiredViewAsType(source, R.id.rl_invoice_info_value, "field 'rlInvoiceInfoValue'", RelativeLayout.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the activity's fields are cleared.
    AnnualFeeInfoPayActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not held after
    // unbinding.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvJh = null;
    target.tvApplicationNumber = null;
    target.rvAnnualFee = null;
    target.tvPay = null;
    target.rlOpen = null;
    target.etAgencyFee = null;
    target.cbInvoice = null;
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
    target.tvInvoiceInfo = null;
    target.tvInvoiceTypeValue = null;
    target.tvInvoiceTitleValue = null;
    target.tvTaxNumberValue = null;
    target.tvAddressesInfoValue = null;
    target.rlInvoiceInfoValue = null;
    target.tvInvoice = null;
  }
}
