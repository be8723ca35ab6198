/*
 * Lists the user's invoice records and edits them through one form that either adds a record or
 * changes one. onCreate finds the views and loads the list; getInvoiceList refills mList, and
 * showList rebuilds the rows from it. Tapping a row either returns it to the caller or loads it
 * into the form and sets mEditing, which decides whether save adds or changes and whether delete
 * does anything. Each successful save or delete clears the form and reloads the list from the
 * server.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.InvoiceListBean;
import com.brasaro.yunhulu.cloudgourd.network.InvoiceNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票信息: the user's invoice records (InvoiceNetWork list, add, change, delete). Opened from a pay
 * screen ("Where" = "AnnualFee") a tapped record goes back as the "Invoice" extra with RESULT_PICK;
 * opened from the mine tab a tapped record fills the form to be changed or deleted.
 */
public class InvoiceInfoActivity extends GourdBaseActivity {
    /** Result code of a picked invoice; the pay screens ask with request code 1. */
    public static final int RESULT_PICK = 2;
    /** 个人 */
    private static final int TYPE_PERSONAL = 1;
    /** 单位 */
    private static final int TYPE_COMPANY = 2;

    /**
     * The last list fetched, replaced whole on each successful fetch so rows never duplicate; a
     * failed fetch keeps the old one.
     */
    private final List<InvoiceListBean.DataBean> mList = new ArrayList<>();
    private LinearLayout llInvoice;
    private TextView tvEmpty;
    private EditText etTitle;
    private EditText etContacts;
    private EditText etPhone;
    private EditText etAddress;
    private EditText etTaxNo;
    private RadioButton rbPersonal;
    private RadioButton rbCompany;
    private TextView tvDelete;
    /**
     * True only when the "Where" extra is exactly "AnnualFee"; without the extra the screen edits
     * records.
     */
    private boolean mPick;
    /** The record being changed, or null while the form adds a new one. */
    private InvoiceListBean.DataBean mEditing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        mPick = "AnnualFee".equals(getIntent().getStringExtra("Where"));
        setTitle(getString(R.string.invoice_info));
        showBackBtn();
        llInvoice = findViewById(R.id.ll_invoice);
        tvEmpty = findViewById(R.id.tv_empty);
        etTitle = findViewById(R.id.et_invoice_title);
        etContacts = findViewById(R.id.et_contacts);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        etTaxNo = findViewById(R.id.et_tax_no);
        rbPersonal = findViewById(R.id.rb_personal);
        rbCompany = findViewById(R.id.rb_company);
        tvDelete = findViewById(R.id.tv_delete);
        // The form starts in add mode with the personal type, the same state clearForm leaves it
        // in.
        rbPersonal.setChecked(true);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_new).setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        getInvoiceList();
    }

    /**
     * Reads the stored token on every call, so each request uses the value saved at that moment.
     */
    private String token() {
        return StringUtils.toString(PreferencesUtils.get("token", ""));
    }

    private void getInvoiceList() {
        InvoiceNetWork.InvoiceList(this, token(), new SuccessCallBack<InvoiceListBean>() {
            @Override
            public void onSuccess(InvoiceListBean bean) {
                // A reply with null data leaves the list empty and shows the empty text.
                mList.clear();
                if (bean.getData() != null) {
                    mList.addAll(bean.getData());
                }
                showList();
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    private void showList() {
        // Rows are rebuilt from mList each time, so the old rows are removed first.
        llInvoice.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final InvoiceListBean.DataBean invoice : mList) {
            // TYPE_COMPANY shows the company label and any other type value the personal one; the
            // last text joins contacts, phone and address on three lines, and a null part prints
            // as "null".
            View row = inflater.inflate(R.layout.item_invoice, llInvoice, false);
            ((TextView) row.findViewById(R.id.tv_invoice_title)).setText(invoice.getTitle());
            ((TextView) row.findViewById(R.id.tv_invoice_type)).setText(invoice.getType() == TYPE_COMPANY ? "单位" : "个人");
            ((TextView) row.findViewById(R.id.tv_invoice_tax_no)).setText(invoice.getTaxNo());
            ((TextView) row.findViewById(R.id.tv_invoice_address)).setText(invoice.getContacts() + "\n" + invoice.getPhone() + "\n" + invoice.getAddress());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onInvoiceClicked(invoice);
                }
            });
            llInvoice.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The empty text shows only when there are no rows.
        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onInvoiceClicked(InvoiceListBean.DataBean invoice) {
        // In pick mode the record goes back to the caller and the screen closes without touching
        // the form.
        if (mPick) {
            Intent intent = new Intent();
            intent.putExtra("Invoice", invoice);
            setResult(RESULT_PICK, intent);
            finish();
            return;
        }
        mEditing = invoice;
        etTitle.setText(invoice.getTitle());
        etContacts.setText(invoice.getContacts());
        etPhone.setText(invoice.getPhone());
        etAddress.setText(invoice.getAddress());
        etTaxNo.setText(invoice.getTaxNo());
        // Both buttons are set, so moving from a company record to a personal one leaves only one
        // checked.
        rbCompany.setChecked(invoice.getType() == TYPE_COMPANY);
        rbPersonal.setChecked(invoice.getType() != TYPE_COMPANY);
        // Delete is offered only while a record is loaded; clearForm hides it again.
        tvDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the form to add mode: no record, empty fields, personal type and no delete button.
     */
    private void clearForm() {
        mEditing = null;
        etTitle.setText("");
        etContacts.setText("");
        etPhone.setText("");
        etAddress.setText("");
        etTaxNo.setText("");
        rbPersonal.setChecked(true);
        rbCompany.setChecked(false);
        tvDelete.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save) {
            save();
        } else if (id == R.id.tv_new) {
            clearForm();
        } else if (id == R.id.tv_delete) {
            delete();
        }
    }

    private void save() {
        String title = etTitle.getText().toString().trim();
        String contacts = etContacts.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String taxNo = etTaxNo.getText().toString().trim();
        boolean company = rbCompany.isChecked();
        // Checks run in order and stop at the first failure: title, then the tax number for a
        // company only, then contacts, phone and address. A company with neither title nor tax
        // number gets only the title message.
        if (TextUtils.isEmpty(title)) {
            showToast(getString(R.string.pls_enter_invoice_title));
            return;
        }
        if (company && TextUtils.isEmpty(taxNo)) {
            showToast(getString(R.string.pls_enter_tax_no));
            return;
        }
        if (TextUtils.isEmpty(contacts) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            showToast(getString(R.string.pls_enter_invoice_receiver));
            return;
        }
        // Sent as the string "1" for personal or "2" for company.
        String type = String.valueOf(company ? TYPE_COMPANY : TYPE_PERSONAL);
        // Shared by add and change: on success the message is shown, the form reset and the list
        // fetched again.
        SuccessCallBack<BaseRequestBean> back = new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                showToast(bean.getMsg());
                clearForm();
                getInvoiceList();
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        };
        // A personal invoice has no tax number: its key is left out of the request.
        if (mEditing == null) {
            if (company) {
                InvoiceNetWork.AddInvoice(token(), title, contacts, phone, address, type, taxNo, back);
            } else {
                InvoiceNetWork.AddInvoice(token(), title, contacts, phone, address, type, back);
            }
        } else {
            // The id comes from the record loaded when its row was tapped.
            String invoiceId = StringUtils.toString(mEditing.getId());
            if (company) {
                InvoiceNetWork.ModifyInvoice(token(), title, contacts, phone, address, type, taxNo, invoiceId, back);
            } else {
                InvoiceNetWork.ModifyInvoice(token(), title, contacts, phone, address, type, invoiceId, back);
            }
        }
    }

    private void delete() {
        // Does nothing in add mode, where there is no record to delete.
        if (mEditing == null) {
            return;
        }
        // On success the form goes back to add mode and the list is fetched again.
        InvoiceNetWork.DeleteInvoice(token(), StringUtils.toString(mEditing.getId()), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                showToast(bean.getMsg());
                clearForm();
                getInvoiceList();
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }
}
