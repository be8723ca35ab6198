/*
 * Binds the annual fee payment screen's views into fields of AnnualFeePayActivity and clears them
 * again. The constructor looks up each of 24 views by resource id inside the source view and
 * assigns it with its expected widget class. unbind nulls the same 24 fields. The one-argument
 * constructor searches the window's decor view, so it only finds the views once the activity's
 * layout has been set. A second call to unbind throws IllegalStateException.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeePayActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
     * unbind is detected.
     */
    private AnnualFeePayActivity target;

    @UiThread
    public AnnualFeePayActivity_ViewBinding(AnnualFeePayActivity target) {
        // The decor view is the root of the whole window, so any id in the content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnnualFeePayActivity_ViewBinding(AnnualFeePayActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the found view is not of the given
        // class; the quoted text only names the field in that error.
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.rvAnnualFee = Utils.findRequiredViewAsType(source, R.id.rv_annual_fee, "field 'rvAnnualFee'", RecyclerView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
        // The agency fee input is the only editable field; the pay methods and the invoice option
        // are CheckBoxes, each paired with a RelativeLayout row.
        target.etAgencyFee = Utils.findRequiredViewAsType(source, R.id.et_agency_fee, "field 'etAgencyFee'", EditText.class);
        target.cbInvoice = Utils.findRequiredViewAsType(source, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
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
        // The activity is copied into a local before this.target is cleared, so the nulling below
        // still reaches it while any later call fails at the null check.
        AnnualFeePayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field the constructor set, one for one, so the activity keeps no view
        // references after unbind.
        target.tvQuantity = null;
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
