/*
 * Loads one reminder-service order and lets the user pay for it. onCreate takes the order id from
 * the intent, and getData posts it with the saved token. Only a successful reply fills the amount
 * fields and then runs initView, initList and loadInvoiceTypeAdapter, so the views get their
 * listeners only once the amounts exist. The invoice checkbox, the invoice-type list and an
 * invoice picked through onActivityResult feed mInvoice, invoice_type and mInvoiceId, and
 * showTotal turns mAmount and mTaxAmount into mTotalAmount. The pay button sends these values to
 * the server through pay, whose reply starts the Alipay or WeChat flow, and success in either one
 * ends in paySuccess.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.NetworkUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeeNewPayListAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeePayResult;
import com.brasaro.yunhulu.cloudgourd.bean.BaseData;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;
import com.brasaro.yunhulu.cloudgourd.bean.InvoiceListBean;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.pay.alipay.Alipay;
import com.brasaro.yunhulu.cloudgourd.pay.wxpay.WXPay;
import com.brasaro.yunhulu.cloudgourd.utils.StringUtil;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 年费提醒服务订单支付页: shows a reminder-service order ("orderId"), its patents and amount,
 * lets the user ask for an invoice (delivery fee and tax are added as on the annual-fee order page)
 * and pays it with VipNetWork.ZLBRemindPay through Alipay or WeChat; a paid order leads to the
 * success screen.
 */
public class RemindFeeNewPayActivity extends GourdBaseActivity {
    /**
     * View fields filled by ButterKnife.bind in onCreate; listeners are attached to them only in
     * initView, after the order has loaded.
     */
    ImageView ivBack;
    TextView tvQuantity;
    RecyclerView rvAnnualFee;
    TextView tvPay;
    RelativeLayout rlOpen;
    CheckBox cbInvoice;
    RelativeLayout rlInvoiceType;
    RelativeLayout rlInvoiceInfo;
    TextView tvPrice;
    TextView tvSize;
    CheckBox cbAliPay;
    RelativeLayout rlAliPay;
    CheckBox cbWxPay;
    RelativeLayout rlWxPay;
    CheckBox cbUnderLinePay;
    RelativeLayout rlUnderLinePay;
    TextView tvCopyOpeningInformation;
    LinearLayout llBankTransfer;
    RecyclerView rvInvoiceType;
    TextView tvInvoiceInfo;
    TextView tvInvoiceTypeValue;
    TextView tvInvoiceTitleValue;
    TextView tvTaxNumberValue;
    TextView tvAddressesInfoValue;
    RelativeLayout rlInvoiceInfoValue;
    TextView tvInvoice;
    TextView tvTotalPatentNumber;
    TextView tvRemindfeeIntroduce;

    /**
     * The values mPayType can hold; pay maps WeChatPay to channel "1" and anything else to "2".
     */
    public static String AliPay = "alipay";
    public static String WeChatPay = "wx";
    private String mPayType = AliPay;
    /**
     * "1" asks the server for an invoice and "0" does not; both the invoice checkbox and a picked
     * invoice set it.
     */
    private String mInvoice = "0";
    /**
     * Id of the invoice picked in InvoiceInfoActivity; it stays empty until one comes back, and
     * paying with mInvoice "1" is refused while it is empty.
     */
    private String mInvoiceId = "";
    /**
     * Dictionary id of the chosen invoice type, sent with the payment; the default matches the
     * entry that starts selected when the type list loads.
     */
    private String invoice_type = "2180";
    /**
     * Order amount as returned by the server.
     */
    private double mAmount = 0;
    /**
     * Base that each tax point multiplies, both for the summary and for every invoice-type row.
     */
    private double mTaxAmount = 0;
    /**
     * Amount shown at the bottom and handed to Alipay; showTotal recomputes it whenever the
     * invoice choice changes.
     */
    private double mTotalAmount = 0;
    private String orderId = "";
    private AnnualFeePayResult mPayResult;
    private List<AnnualFeePayResult.AnnualFeeOrderInfo> mList;
    private AnnualFeeNewPayListAdapter mAdapter;
    private BaseQuickAdapter<DictInfo, BaseViewHolder> mListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_fee_new_pay);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        // getStringExtra gives null when no "orderId" extra was passed, and that null replaces the
        // empty default.
        orderId = getIntent().getStringExtra("orderId");
        getData();
    }

    private void getData() {
        // A missing token falls back to the empty default and is still sent.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // The request is tagged with this activity so that onDestroy can cancel it while the reply
        // is still pending.
        OkGo.<DataResult<AnnualFeePayResult>>post(Constant.REMINDFEE_ORDER_SHOW)
                .tag(this)
                .params("token", token)
                .params("id", orderId)
                .execute(new JsonCallback<DataResult<AnnualFeePayResult>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<AnnualFeePayResult> result) {
                        // A null result, a failed flag or missing data all end in the toast below,
                        // and the page then gets no listeners.
                        if (result != null && result.isSucc() && result.getData() != null) {
                            mPayResult = result.getData();
                            mList = mPayResult.getInfoList();
                            mAmount = mPayResult.getAmount();
                            // As on the annual-fee order page, tax is counted on the amount
                            // without the agency part.
                            mTaxAmount = mAmount - mPayResult.getAgentAmount();
                            // The invoice checkbox starts unchecked, so the total is just the
                            // amount until showTotal runs.
                            mTotalAmount = mAmount;
                            // Set-up runs here rather than in onCreate because the rows and the
                            // invoice-type tax texts read mList and mTaxAmount.
                            initView();
                            initList();
                            loadInvoiceTypeAdapter();
                        } else {
                            ToastUtil.shortToast(result != null && !TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : getString(R.string.get_order_fail));
                        }
                    }
                });
    }

    private void initView() {
        setTitle("确认并支付");
        ivBack.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnnualFee.setLayoutManager(manager);
        // Adds a white divider between the patent rows.
        rvAnnualFee.addItemDecoration(new DividerItemDecoration(this, 0, 20, getResources().getColor(R.color.white)));
        // A null list counts as 0 patents.
        String patentNumber = (mList != null ? mList.size() : 0) + "";
        // Colours the count inside the text golden yellow, e.g. the "5" in 已选专利5个.
        StringChangeColorUtils scc = new StringChangeColorUtils(this.getApplication(), "已选专利" + patentNumber + "个",
                patentNumber, R.color.yellow_golden).fillColor();
        tvQuantity.setText(scc.getResult());
        tvSize.setText("提醒" + patentNumber + "件专利");
        tvTotalPatentNumber.setText("共" + patentNumber + "件专利，总计:");
        tvRemindfeeIntroduce.setText("年费提醒服务：在每件专利的年费缴纳期限前提醒您缴费，避免专利因未缴年费而失效。");
        // Shows the raw double, so an amount of 300 reads as 300.0 after the currency sign.
        tvPrice.setText(getString(R.string.rmb) + mAmount);
        tvPay.setText("确认支付");

        rlOpen.setOnClickListener(this);
        cbAliPay.setChecked(true);
        rlAliPay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
        rlUnderLinePay.setOnClickListener(this);
        cbAliPay.setOnClickListener(this);
        cbWxPay.setOnClickListener(this);
        cbUnderLinePay.setOnClickListener(this);
        tvCopyOpeningInformation.setOnClickListener(this);
        cbInvoice.setChecked(false);
        cbInvoice.setOnClickListener(this);
        tvInvoiceInfo.setOnClickListener(this);
        rlInvoiceInfo.setOnClickListener(this);
        rlInvoiceInfoValue.setOnClickListener(this);
        // The invoice rows stay hidden until the checkbox is ticked; the cb_invoice branch of
        // onClick shows them.
        rlInvoiceInfo.setVisibility(View.GONE);
        rlInvoiceType.setVisibility(View.GONE);
        tvPay.setOnClickListener(this);
    }

    private void initList() {
        // Without a list, the expand row is hidden and no adapter is set.
        if (mList == null) {
            rlOpen.setVisibility(View.GONE);
            return;
        }
        // Long lists start collapsed to three rows: with 5 patents the adapter gets limit 3 and
        // the expand row appears, and tapping that row rebuilds the adapter with all 5.
        if (mList.size() > 3) {
            mAdapter = new AnnualFeeNewPayListAdapter(this, mList, 3);
            rlOpen.setVisibility(View.VISIBLE);
        } else {
            mAdapter = new AnnualFeeNewPayListAdapter(this, mList, mList.size());
            rlOpen.setVisibility(View.GONE);
        }
        rvAnnualFee.setAdapter(mAdapter);
    }

    private void loadInvoiceTypeAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvInvoiceType.setLayoutManager(manager);
        rvInvoiceType.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.gray_bg)));
        // One row per invoice type; the tax text is set only for types with a positive tax point.
        mListAdapter = new BaseQuickAdapter<DictInfo, BaseViewHolder>(R.layout.item_invoice_type) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, DictInfo item) {
                helper.setText(R.id.tv_invoicetype_title, item.getDescription());
                if (item.getTaxPointValue() > 0) {
                    // E.g. with mTaxAmount 200 and a tax point of 0.03, 200 times the float 0.03
                    // comes out just under 6, and ceil makes it 6.
                    Double ceil = Math.ceil(mTaxAmount * item.getTaxPointValue());
                    helper.setText(R.id.tv_invoicetype_tax, "(¥" + StringUtil.clearDotAndZero("" + ceil) + "税)");
                }
                helper.setChecked(R.id.cb_choice_invoicetype, item.isSelected());
            }
        };
        // Tapping a row makes it the only selected one, stores its id and recomputes the total.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mListAdapter.getData().size(); i++) {
                mListAdapter.getData().get(i).setSelected(i == position);
            }
            mListAdapter.notifyDataSetChanged();
            invoice_type = mListAdapter.getData().get(position).getId() + "";
            // showTotal also runs with the invoice box unticked; in that case it only resets the
            // total to the rounded amount.
            showTotal();
        });
        rvInvoiceType.setAdapter(mListAdapter);
        HashMap<String, String> params = new HashMap<>();
        params.put("fieldCode", "f001");
        // Fetches the invoice types from the dictionary by field code; the list is filled only
        // when this reply arrives.
        NetworkUtils.POST(Constant.DICT_DICTVALUE_FIELDCODE_LIST, params, new SuccessCallBack<BaseData<DictInfo>>() {
            @Override
            public void onSuccess(BaseData<DictInfo> result) {
                List<DictInfo> list = result.getData();
                if (list != null) {
                    for (DictInfo item : list) {
                        // Each entry's exif holds JSON. Gson reads it into a Map with numbers as
                        // Double, so taxpoint.value comes back as text such as "0.03", which is
                        // then parsed as a float.
                        Map map = new Gson().fromJson(item.getExif(), Map.class);
                        Map taxpointMap = map != null ? (Map) map.get("taxpoint") : null;
                        // An exif without a taxpoint object gives an empty string and thus a tax
                        // point of 0, so the row shows no tax.
                        String taxpoint = taxpointMap != null ? "" + taxpointMap.get("value") : "";
                        item.setTaxPointValue(TextUtils.isEmpty(taxpoint) ? 0 : Float.parseFloat(taxpoint));
                        // Pre-selects the entry whose id equals the default invoice_type, which
                        // keeps the list and the field in step.
                        item.setSelected(item.getId() == 2180);
                    }
                }
                mListAdapter.setNewData(list);
            }

            @Override
            public void onFailure(RespondBean result) {
            }
        });
    }

    /**
     * The amount to pay: with an invoice, the order's tax on the amount without the agency part is
     * added and rounded up, then the delivery fee and the tax of the chosen invoice type; without
     * one, the order amount rounded up.
     */
    private void showTotal() {
        if (cbInvoice.isChecked()) {
            // A null or non-positive delivery fee or tax point counts as 0.
            double deliveryFee = mPayResult.getDeliveryCosts() != null && mPayResult.getDeliveryCosts() > 0 ? mPayResult.getDeliveryCosts() : 0;
            double taxPoint = mPayResult.getTaxPoint() != null && mPayResult.getTaxPoint() > 0 ? mPayResult.getTaxPoint() : 0;
            Double ceil = 0.0;
            if (mListAdapter != null && mListAdapter.getData() != null) {
                // Takes the tax of the selected type. If several were selected the last one wins;
                // with none, ceil stays 0 and invoice_type is unchanged.
                for (DictInfo dictInfo : mListAdapter.getData()) {
                    if (dictInfo.isSelected()) {
                        ceil = Math.ceil(mTaxAmount * dictInfo.getTaxPointValue());
                        invoice_type = dictInfo.getId() + "";
                    }
                }
            }
            if (deliveryFee > 0) {
                // E.g. a delivery fee of 10 and a tax of 20 read "10.0元快递费+20.0税费"; with no fee
                // only the tax part shows, and with neither the text is empty.
                tvInvoice.setText(deliveryFee + "元快递费" + (taxPoint > 0 ? "+" + Math.ceil(mTaxAmount * taxPoint) + "税费" : ""));
            } else {
                tvInvoice.setText(taxPoint > 0 ? Math.ceil(mTaxAmount * taxPoint) + "税费" : "");
            }
            // Worked example: amount 300 and agency part 100 give mTaxAmount 200. An order tax
            // point of 0.1 and delivery 10 give ceil(300 + 20) + 10 = 330, and a selected type
            // with tax point 0.03 adds 6, for a total of 336.0.
            Double total = new Double(Math.ceil(mAmount + mTaxAmount * taxPoint) + deliveryFee);
            // intValue loses nothing here, as total is already a whole number.
            mTotalAmount = total.intValue() + ceil;
        } else {
            // Without an invoice, only the amount is rounded up, e.g. 300.5 becomes 301.0.
            mTotalAmount = new Double(Math.ceil(mAmount));
        }
        tvPrice.setText(getString(R.string.rmb) + mTotalAmount);
    }

    @Override
    public void onClick(View v) {
        // One click handler for every listener set in initView, dispatched by view id.
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.rl_open) {
            // Expands the collapsed patent list to all rows by rebuilding its adapter.
            mAdapter = new AnnualFeeNewPayListAdapter(this, mList, mList.size());
            rvAnnualFee.setAdapter(mAdapter);
            rlOpen.setVisibility(View.GONE);
        } else if (i == R.id.rl_ali_pay || i == R.id.cb_ali_pay) {
            // Alipay, WeChat and offline transfer act as radio buttons: each branch checks its own
            // box and clears the other two.
            mPayType = AliPay;
            cbAliPay.setChecked(true);
            cbWxPay.setChecked(false);
            cbUnderLinePay.setChecked(false);
            llBankTransfer.setVisibility(View.GONE);
        } else if (i == R.id.rl_wx_pay || i == R.id.cb_wx_pay) {
            mPayType = WeChatPay;
            cbWxPay.setChecked(true);
            cbAliPay.setChecked(false);
            cbUnderLinePay.setChecked(false);
            llBankTransfer.setVisibility(View.GONE);
        } else if (i == R.id.rl_under_line_pay || i == R.id.cb_under_line_pay) {
            cbUnderLinePay.setChecked(true);
            cbAliPay.setChecked(false);
            cbWxPay.setChecked(false);
            llBankTransfer.setVisibility(View.VISIBLE);
        } else if (i == R.id.tv_copy_opening_information) {
            // Puts the three account strings on the clipboard, one per line.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", getString(R.string.zhonghe)
                    + "\n" + getString(R.string.zhonghe_bank) + "\n" + getString(R.string.zhonghe_bank_number)));
            showToast("已复制开户信息至剪切板");
        } else if (i == R.id.cb_invoice) {
            // The CheckBox has already toggled when its click listener runs, so isChecked gives
            // the new state.
            mInvoice = cbInvoice.isChecked() ? "1" : "0";
            int visibility = cbInvoice.isChecked() ? View.VISIBLE : View.GONE;
            tvInvoice.setVisibility(visibility);
            rlInvoiceInfo.setVisibility(visibility);
            rlInvoiceType.setVisibility(visibility);
            showTotal();
        } else if (i == R.id.tv_invoice_info || i == R.id.rl_invoice_info || i == R.id.rl_invoice_info_value) {
            // Request code 1 is the code onActivityResult checks for a picked invoice.
            Intent intent = new Intent();
            intent.putExtra("Where", "AnnualFee");
            intent.setClass(getApplication(), InvoiceInfoActivity.class);
            startActivityForResult(intent, 1);
        } else if (i == R.id.tv_pay) {
            // The checks run in this order: a wanted invoice needs a picked one, offline transfer
            // sends nothing, and only then is a payment requested.
            if (mInvoice.equals("1") && TextUtils.isEmpty(mInvoiceId)) {
                showToast("请选择发票信息");
            } else if (cbUnderLinePay.isChecked()) {
                showToast("请按开户信息线下转账");
            } else {
                // Disabled so repeated taps send no second request; every failure, error and
                // cancel path enables it again.
                tvPay.setEnabled(false);
                showToast("请求中...");
                pay(mPayType.equals(WeChatPay) ? "1" : "2");
            }
        }
    }

    /**
     * channel "2" is Alipay and "1" WeChat, as on the other annual-fee pay pages.
     */
    private void pay(final String channel) {
        VipNetWork.ZLBRemindPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), orderId, mInvoice,
                channel, mInvoiceId, invoice_type, new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean result) {
                        // The reply's data is passed on as text for Alipay and in its JSON form
                        // for WeChat.
                        if (channel.equals("2")) {
                            doAlipay(StringUtils.toString(result.getData()));
                        } else {
                            doWXPay(new Gson().toJson(result.getData()));
                        }
                    }

                    @Override
                    public void onFailure(RespondBean result) {
                        // Re-enables paying and shows the server's message.
                        tvPay.setEnabled(true);
                        showToast(result.getMsg());
                    }
                });
    }

    private void paySuccess() {
        // Finishes this page before starting the success screen, so going back from there does not
        // return to the paid order.
        Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
        finish();
        Intent intent = new Intent();
        intent.setClass(getApplication(), AnnualFeePaySuccessActivity.class);
        startActivity(intent);
    }

    private void doAlipay(String data) {
        // The total goes in as text such as "336.0", together with the order id and the "年费提醒"
        // subject.
        new Alipay(this, data, orderId, String.valueOf(mTotalAmount), "年费提醒", new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                paySuccess();
            }

            @Override
            public void onDealing() {
                // The button stays disabled while the payment is being processed.
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                tvPay.setEnabled(true);
                Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
                tvPay.setEnabled(true);
            }
        }).doPay();
    }

    private void doWXPay(String data) {
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID");
        WXPay.getInstance().doPay(data, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                paySuccess();
            }

            @Override
            public void onError(int error_code) {
                // Each error or cancel path re-enables the pay button so the user can try again.
                tvPay.setEnabled(true);
                Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
                tvPay.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick from the invoice screen started with code 1 is handled; any other result
        // leaves the invoice fields unchanged.
        if (requestCode == 1 && resultCode == InvoiceInfoActivity.RESULT_PICK) {
            // Picking an invoice sets the request to "1" directly, without reading the checkbox.
            mInvoice = "1";
            InvoiceListBean.DataBean invoice = (InvoiceListBean.DataBean) data.getSerializableExtra("Invoice");
            tvInvoiceInfo.setVisibility(View.GONE);
            rlInvoiceInfoValue.setVisibility(View.VISIBLE);
            tvInvoiceTitleValue.setText(invoice.getTitle());
            // Type 1 shows as personal and 2 as company; any other type leaves the previous text.
            if (invoice.getType() == 1) {
                tvInvoiceTypeValue.setText("个人");
            } else if (invoice.getType() == 2) {
                tvInvoiceTypeValue.setText("单位");
            }
            tvTaxNumberValue.setText(invoice.getTaxNo());
            // The address block shows the title, phone and address on three lines.
            tvAddressesInfoValue.setText(invoice.getTitle() + "\n" + invoice.getPhone() + "\n" + invoice.getAddress());
            mInvoiceId = StringUtils.toString(invoice.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the order request tagged in getData so its reply does not reach a finished page.
        OkGo.getInstance().cancelTag(this);
    }
}
