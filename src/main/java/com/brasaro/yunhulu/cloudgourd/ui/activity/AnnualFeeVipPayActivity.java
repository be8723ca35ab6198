/*
 * Builds the confirmation and payment screen for a batch of annual fees passed in by intent, and
 * sends the chosen order to the server for Alipay or WeChat payment. getBundle reads the fee list
 * and totals it. initView wires every clickable view to onClick. initList shows the list,
 * collapsed to three rows when it is longer. onClick keeps the pay-method checkboxes exclusive,
 * adds or removes the invoice charges from the total, opens the invoice picker and starts payment.
 * onActivityResult takes the picked invoice back into the fields that aliPay and wxPay send with
 * the order.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.helper.UMengHelper;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeePayListAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeListBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.InvoiceListBean;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.alipay.Alipay;
import com.brasaro.yunhulu.cloudgourd.pay.wxpay.WXPay;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out a fee total that the agency-fee watcher and the invoice checkbox both recompute. The
 * total is built from mAmount, mTaxAmount and the agency-fee text, so those must be set before
 * either can fire.
 */
public class AnnualFeeVipPayActivity extends GourdBaseActivity {

    //年费支付列表
    @BindView(R.id.rv_annual_fee)
    RecyclerView rvAnnualFee;
    //    展开
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    //支付方式
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.rl_under_line_pay)
    RelativeLayout rlUnderLinePay;
    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;
    //    线下支付
    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;
    @BindView(R.id.tv_copy_opening_information)
    TextView tvCopyOpeningInformation;
    //    发票
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_invoice_info)
    TextView tvInvoiceInfo;
    @BindView(R.id.rl_invoice_info)
    RelativeLayout rlInvoiceInfo;
    @BindView(R.id.rl_invoice_info_value)
    RelativeLayout rlInvoiceInfoValue;
    @BindView(R.id.tv_invoice_title_value)
    TextView tvInvoiceTitleValue;
    @BindView(R.id.tv_invoice_type_value)
    TextView tvInvoiceTypeValue;
    @BindView(R.id.tv_tax_number_value)
    TextView tvTaxNumberValue;
    @BindView(R.id.tv_addresses_info_value)
    TextView tvAddressesInfoValue;
    //总计
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.et_agency_fee)
    EditText etAgencyFee;

    //支付宝
    public static String AliPay = "alipay";
    //    微信
    public static String WeChatPay = "wx";
    //    线下转账
    public static String UnderLine = "UnderLine";
    //    支付方式
    private String mPayType = AnnualFeeVipPayActivity.AliPay;

    /**
     * Rebuilt by the expand row in onClick, so it is not final.
     */
    private AnnualFeePayListAdapter mAdapter;
    /**
     * Replaced in getBundle by the list from the intent, so the empty list here only matters
     * before that runs.
     */
    private List<AnnualFeeListBean.DataBean.PageBean> mList = new ArrayList<>();
    /**
     * Sent as the order id argument of VipNetWork.ZLBPay.
     */
    private String mId = "";
    /**
     * String flag sent to the server, "1" when an invoice is wanted and "0" otherwise; set by the
     * invoice checkbox and by picking an invoice.
     */
    private String mInvoice = "0";
    /**
     * Stays empty until an invoice is picked in onActivityResult; tv_pay refuses to pay while
     * mInvoice is "1" and this is empty.
     */
    private String mInvoiceId = "";
    /**
     * Sum of each item's annual fee plus late fee, each rounded up to a whole amount before
     * adding; it excludes the agency fee and invoice charges.
     */
    private double mAmount = 0;
    /**
     * Not read or written by any method shown here.
     */
    private double mInvoiceAmount = 0;
    /**
     * Filled with the same values as mAmount; the 6% invoice tax is computed on this.
     */
    private double mTaxAmount = 0;
    private String mOrderType = "";
    private String mOrderNumber = "";
    private double mTax = 0;
    private String groupID = "";
    private String type_patent = "";
    /**
     * Sum of every item's service price, written into the agency-fee box and added to the
     * displayed total.
     */
    private double totalServicePrice = 0.0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Call order matters: bind views before getBundle writes to them, and read the list before
        // initView and initList use its size.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_pay);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        getBundle();
        initView();
        initList();
    }

    /**
     * Reads the intent extras and computes the starting totals. The caller must supply a "List"
     * extra, because the loop uses it without a null check. "groupID" and "type_patent" keep their
     * empty defaults when absent.
     */
    private void getBundle() {
        mId = getIntent().getStringExtra("Id");
        if (getIntent().getStringExtra("groupID") != null) {
            groupID = getIntent().getStringExtra("groupID");
        }
        if (getIntent().getStringExtra("type_patent") != null) {
            type_patent = getIntent().getStringExtra("type_patent");
        }
        mList = (List<AnnualFeeListBean.DataBean.PageBean>) getIntent().getSerializableExtra("List");
        // Example: items of 900 + 45.5 and 600 + 0, each with a service price of 200, give mAmount
        // 946 + 600 = 1546 and totalServicePrice 400. The screen then shows a total of 1946.
        for (int i = 0; i < mList.size(); i++) {
            mAmount += new Double(Math.ceil(mList.get(i).getAnnualFee() + mList.get(i).getLateFee())).intValue();
            mTaxAmount += new Double(Math.ceil(mList.get(i).getAnnualFee() + mList.get(i).getLateFee())).intValue();
            totalServicePrice += mList.get(i).getServicePrice();
        }
        // The box is disabled, so its text changes only from code; its value is sent as the agency
        // fee with the order.
        etAgencyFee.setEnabled(false);
        // Set before the watcher is attached below, so this first write does not trigger a
        // recomputation.
        etAgencyFee.setText(StringUtils.toString(totalServicePrice));

        Log.e("Amount", mAmount + "");
        tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + totalServicePrice)).intValue());
        // The same rounded-up total goes on both the price label and the pay button.
        tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + totalServicePrice)).intValue());
        //金额输入框监听
        etAgencyFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box is reset to "0" so Double.valueOf gets a number. setText re-enters
                // this watcher with "0", and s is replaced for the rest of this pass.
                if (TextUtils.isEmpty(s)) {
                    etAgencyFee.setText("0");
                    s = "0";
                }
                if (cbInvoice.isChecked()) {
                    // With the invoice checked the total is fees, plus 6% of mTaxAmount, plus 30,
                    // plus the agency fee, rounded up. For 1546 and 400 that is ceil(1546 + 92.76
                    // + 30 + 400) = 2069.
                    tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * (0.06)) + 30 + Double.valueOf(StringUtils.toString(s)))).intValue());
                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * (0.06)) + 30 + Double.valueOf(StringUtils.toString(s)))).intValue());
                } else {
                    tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + Double.valueOf(StringUtils.toString(s)))).intValue());
                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + Double.valueOf(StringUtils.toString(s)))).intValue());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Log.e("Amount", mAmount + "");
    }

    /**
     * Sets up the title, the vertical list and the highlighted count, then routes every
     * interactive view through onClick.
     */
    private void initView() {
        showBackBtn();
        setTitle(getString(R.string.confirm_order));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnnualFee.setLayoutManager(linearLayoutManager);
        rvAnnualFee.addItemDecoration(new DividerItemDecoration(this, 0, 20, getResources().getColor(R.color.white)));
        String sizeString = mList.size() + "";
        String quantityString = "已选专利" + sizeString + "个";
        // Colours only the count inside the "selected N patents" text; for 5 items the string is
        // "已选专利5个" and "5" is highlighted.
        StringChangeColorUtils stringChangeColorUtils = new StringChangeColorUtils(getApplication(), quantityString, sizeString, R.color.yellow_golden).fillColor();
        tvQuantity.setText(stringChangeColorUtils.getResult());

        rlOpen.setOnClickListener(this);
        cbAliPay.setChecked(true);
        rlAliPay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
        // The invoice starts off, matching mInvoice "0" and the hidden invoice row below.
        cbInvoice.setChecked(false);
        rlUnderLinePay.setOnClickListener(this);
        cbAliPay.setOnClickListener(this);
        cbWxPay.setOnClickListener(this);
        cbUnderLinePay.setOnClickListener(this);
        tvCopyOpeningInformation.setOnClickListener(this);
        cbInvoice.setOnClickListener(this);
        tvInvoiceInfo.setOnClickListener(this);
        rlInvoiceInfo.setOnClickListener(this);
        rlInvoiceInfo.setVisibility(View.GONE);
        rlInvoiceInfoValue.setOnClickListener(this);
        tvPay.setOnClickListener(this);
    }

    /**
     * Lists of more than three items get an adapter given 3 rather than the full size, and show
     * the expand row; shorter lists get their full size and no expand row.
     */
    private void initList() {
        if (mList.size() > 3) {
            mAdapter = new AnnualFeePayListAdapter(this, mList, 3);
            rlOpen.setVisibility(View.VISIBLE);
        } else {
            mAdapter = new AnnualFeePayListAdapter(this, mList, mList.size());
            rlOpen.setVisibility(View.GONE);
        }
        rvAnnualFee.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_open:
                // Expanding swaps in a new adapter sized to the whole list and hides the expand
                // row, so this can happen only once per screen.
                mAdapter = new AnnualFeePayListAdapter(this, mList, mList.size());
                mAdapter.notifyDataSetChanged();
                rvAnnualFee.setAdapter(mAdapter);
                rlOpen.setVisibility(View.GONE);
                break;
            case R.id.rl_ali_pay:
            // A tap on the row or on its checkbox selects the method. All three boxes are set by
            // hand so only one stays checked, and the bank-transfer panel is shown only for
            // offline payment.
            case R.id.cb_ali_pay:
                mPayType = AliPay;
                cbAliPay.setChecked(true);
                cbWxPay.setChecked(false);
                cbUnderLinePay.setChecked(false);
                llBankTransfer.setVisibility(View.GONE);
                break;
            case R.id.rl_wx_pay:
            case R.id.cb_wx_pay:
                mPayType = WeChatPay;
                cbWxPay.setChecked(true);
                cbAliPay.setChecked(false);
                cbUnderLinePay.setChecked(false);
                llBankTransfer.setVisibility(View.GONE);
                break;
            case R.id.rl_under_line_pay:
            case R.id.cb_under_line_pay:
                mPayType = UnderLine;
                cbUnderLinePay.setChecked(true);
                cbAliPay.setChecked(false);
                cbWxPay.setChecked(false);
                llBankTransfer.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_copy_opening_information:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies three string resources, one per line, as the account details the offline
                // transfer panel refers to.
                ClipData clipData = ClipData.newPlainText("Label", getString(R.string.zhonghe) + "\n" + getString(R.string.zhonghe_bank) + "\n" + getString(R.string.zhonghe_bank_number));
                cmb.setPrimaryClip(clipData);
                showToast("已复制开户信息至剪切板");
                break;
            case R.id.cb_invoice:
                // isChecked already reflects the new state when the click arrives, so checked
                // means the invoice was just turned on. The label shows the tax rounded up, for
                // example ceil(1546 × 0.06) = 93.
                if (cbInvoice.isChecked()) {
                    tvInvoice.setText("30元快递费+" + (Math.ceil((mTaxAmount * 0.06))) + "税费");
                    tvInvoice.setVisibility(View.VISIBLE);
                    rlInvoiceInfo.setVisibility(View.VISIBLE);
                    // Here only fees plus tax are rounded up before 30 and the agency fee are
                    // added. With whole-number agency fees this gives the same total as the
                    // watcher, for example 1639 + 30 + 400 = 2069.
                    tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * (0.06))) + 30 + Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString()))).intValue());
                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * (0.06))) + 30 + Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString()))).intValue());
                    mInvoice = "1";
                } else {
                    tvInvoice.setVisibility(View.GONE);
                    rlInvoiceInfo.setVisibility(View.GONE);
                    // Turning the invoice off resets the flag, but a previously picked mInvoiceId
                    // is kept and is still sent with the order.
                    mInvoice = "0";
                    tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString())))).intValue());
                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString())))).intValue());
                }
                break;
            case R.id.tv_invoice_info:
            case R.id.rl_invoice_info_value:
                Intent invoiceIntent = new Intent();
                invoiceIntent.putExtra("Where", "AnnualFee");
                invoiceIntent.setClass(getApplication(), InvoiceInfoActivity.class);
                // Request code 1 is matched in onActivityResult to read the picked invoice.
                startActivityForResult(invoiceIntent, 1);
                break;
            case R.id.tv_pay:
                //开启发票时没有选择发票信息  提示
                if (mInvoice.equals("1") && TextUtils.isEmpty(mInvoiceId)) {
                    showToast("请选择发票信息");
                } else {
                    // Disabling the button blocks a second order request while one is running.
                    // A failed order request and the SDK error and cancel callbacks turn it back
                    // on; offline transfer sends no request.
                    tvPay.setEnabled(false);
                    showToast("请求中...");
                    // The Alipay and WeChat paths both go through ZLBPay first, then hand the
                    // server's data to the payment SDK.
                    if (mPayType.equals(AliPay)) {
                        aliPay();
                    } else if (mPayType.equals(WeChatPay)) {
                        wxPay();
                    } else if (mPayType.equals(UnderLine)) {
                        tvPay.setEnabled(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the order with channel argument "2" and passes the response data, as a string, to
     * doAlipay. On failure the pay button is re-enabled.
     */
    private void aliPay() {
        VipNetWork.ZLBPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), mId, mInvoice, "2", mInvoiceId, etAgencyFee.getText().toString(), groupID, type_patent, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean t) {
                String data = StringUtils.toString(t.getData());
                doAlipay(data);
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                tvPay.setEnabled(true);
                showToast("支付请求失败");
            }
        });
    }

    private void wxPay() {
        // Same order request as aliPay but with channel argument "1". The response data object is
        // turned back into JSON for WXPay.
        VipNetWork.ZLBPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), mId, mInvoice, "1", mInvoiceId, etAgencyFee.getText().toString(), groupID, type_patent, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean t) {
                String json = new Gson().toJson(t.getData());
                Log.e("Key", json);
                doWXPay(json);
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                tvPay.setEnabled(true);
                showToast("支付请求失败");
            }
        });
    }

    /**
     * Runs the Alipay payment with the server's order string and reports mAmount, the fees without
     * agency or invoice charges, as the amount. The success callback closes the screen, and the
     * error and cancel callbacks re-enable the pay button.
     */
    private void doAlipay(String data) {
        new Alipay(AnnualFeeVipPayActivity.this, data, mOrderNumber, String.valueOf(mAmount), "年费", new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                TrackHelper.dyTrackEvent(Constant.TRACK_PAY);
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                AnnualFeeVipPayActivity.this.finish();
            }

            @Override
            public void onDealing() {
                // While payment is still processing, the button stays disabled and the screen
                // stays open.
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Re-enabled before the switch, so the button comes back for every error code,
                // including ones that fall to the default message.
                tvPay.setEnabled(true);
                switch (error_code) {
                    case Alipay.ERROR_RESULT:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case Alipay.ERROR_NETWORK:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    case Alipay.ERROR_PAY:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
                tvPay.setEnabled(true);
            }
        }).doPay();
    }

    private void doWXPay(String json) {
        // WXPay is initialised with the app id before getInstance is used, on each payment
        // attempt.
        WXPay.init(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXPay.getInstance().doPay(json, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                String phone = String.valueOf(PreferencesUtils.get("user_phone", ""));
                // Records the payment with the stored phone number, the order number and mAmount,
                // before the tracking event and closing the screen.
                UMengHelper.successPayEvent(AnnualFeeVipPayActivity.this, phone, mOrderNumber, "年费", String.valueOf(mAmount));
                TrackHelper.dyTrackEvent(Constant.TRACK_PAY);
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                AnnualFeeVipPayActivity.this.finish();
            }

            @Override
            public void onError(int error_code) {
                // Codes that match none of the cases show no message, but the button is still
                // re-enabled.
                tvPay.setEnabled(true);
                switch (error_code) {
                    case WXPay.NO_OR_LOW_WX:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case WXPay.ERROR_PAY_PARAM:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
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
        // Request 1 is the invoice picker. Only RESULT_PICK carries an "Invoice" extra, and
        // picking one also switches the invoice flag on.
        if (requestCode == 1 && resultCode == InvoiceInfoActivity.RESULT_PICK) {
            mInvoice = "1";
            // Only the title, type, tax number, phone and address are shown; any type other than 1
            // or 2 leaves the type text as it was.
            InvoiceListBean.DataBean invoice = (InvoiceListBean.DataBean) data.getSerializableExtra("Invoice");
            tvInvoiceInfo.setVisibility(View.GONE);
            rlInvoiceInfoValue.setVisibility(View.VISIBLE);
            tvInvoiceTitleValue.setText(invoice.getTitle());
            if (invoice.getType() == 1) {
                tvInvoiceTypeValue.setText("个人");
            } else if (invoice.getType() == 2) {
                tvInvoiceTypeValue.setText("单位");
            }
            tvTaxNumberValue.setText(invoice.getTaxNo());
            tvAddressesInfoValue.setText(invoice.getTitle() + "\n" + invoice.getPhone() + "\n" + invoice.getAddress());
            // Stored as a string because ZLBPay takes the invoice id as text; this is the value
            // tv_pay checks for emptiness.
            mInvoiceId = StringUtils.toString(invoice.getId());
        }
        //微信或支付宝 回调
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK results are read, and that branch assumes the extras hold
            // "pay_result" and "error_msg".
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                Log.e("Result", result);
                // "success" closes the screen; "cancel" and "fail" only show a message and keep
                // the screen open.
                if (result.equals("success")) {
                    showToast(R.string.pay_success);
                    finish();
                } else if (result.equals("cancel")) {
                    showToast(R.string.pay_cancel);
                } else if (result.equals("fail")) {
                    showToast(R.string.pay_fail);
                }
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                // Checked after the pay_result message, so a WeChat-not-installed failure shows a
                // second toast.
                if (errorMsg.equals("wx_app_not_installed")) {
                    showToast(R.string.wechat_not_installed);
                }
            }
        }
    }
}
