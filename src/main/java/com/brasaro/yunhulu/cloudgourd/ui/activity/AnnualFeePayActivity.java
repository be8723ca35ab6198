/*
 * Confirms and pays annual fees for the patents passed in by the launching intent. onCreate binds
 * the views, then getBundle sums the fees and shows the totals, initView wires every click to
 * onClick, and initList fills the patent list. onClick keeps the pay channel in mPayType and the
 * invoice choice in mInvoice, and onActivityResult stores the picked invoice in mInvoiceId; the
 * pay button reads all three. The pay request goes through AnnualFeeNetWork.ZLBPay with a channel
 * code, and the server's answer is handed to the Alipay or WeChat wrapper. A Ping++ payment result
 * is also handled in onActivityResult.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.brasaro.yunhulu.cloudgourd.network.AnnualFeeNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.alipay.Alipay;
import com.brasaro.yunhulu.cloudgourd.pay.wxpay.WXPay;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by ButterKnife and this activity is the click listener for all of them, so
 * every click goes through the single onClick switch.
 */
public class AnnualFeePayActivity extends GourdBaseActivity {

    @BindView(R.id.tv_tax_number_value)
    TextView tvTaxNumberValue;
    @BindView(R.id.tv_addresses_info_value)
    TextView tvAddressesInfoValue;
    @BindView(R.id.rl_invoice_info_value)
    RelativeLayout rlInvoiceInfoValue;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.rv_annual_fee)
    RecyclerView rvAnnualFee;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;
    @BindView(R.id.rl_under_line_pay)
    RelativeLayout rlUnderLinePay;
    @BindView(R.id.tv_copy_opening_information)
    TextView tvCopyOpeningInformation;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.rl_invoice_info)
    RelativeLayout rlInvoiceInfo;
    @BindView(R.id.tv_invoice_title_value)
    TextView tvInvoiceTitleValue;
    @BindView(R.id.tv_invoice_type_value)
    TextView tvInvoiceTypeValue;
    @BindView(R.id.tv_invoice_info)
    TextView tvInvoiceInfo;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.et_agency_fee)
    EditText etAgencyFee;


    /**
     * Replaced whenever the list is expanded, so it always refers to the adapter the RecyclerView
     * currently shows.
     */
    private AnnualFeePayListAdapter mAdapter;
    /**
     * Starts as Alipay to match cbAliPay, which initView checks; onClick changes it and the pay
     * button compares it by equals against the three constants below.
     */
    private String mPayType = AliPay;

    /**
     * Channel keys held in mPayType. Only the first two name a network request; UnderLine means
     * bank transfer, which sends nothing.
     */
    public static String AliPay = "alipay";
    public static String WeChatPay = "wx";
    public static String UnderLine = "UnderLine";


    /**
     * Replaced in getBundle by the serialized "List" extra; the empty default only lasts until
     * then.
     */
    private List<AnnualFeeListBean.DataBean.PageBean> mList = new ArrayList<>();
    private String mId = "";
    /**
     * Invoice flag sent to the server as a string: "1" when an invoice is wanted, "0" otherwise.
     * It is set by the invoice checkbox and by a picked invoice.
     */
    private String mInvoice = "0";
    /**
     * Stays empty until an invoice is picked; with mInvoice "1" an empty id blocks payment.
     */
    private String mInvoiceId = "";
    private String mEnterpriseId = "";

    /**
     * Sum of the per-patent annual and late fees, each rounded up to a whole yuan. It excludes the
     * agency fee, tax and delivery charge and is what the payment wrappers receive as the amount.
     */
    private double mAmount = 0;
    private double mInvoiceAmount = 0;
    /**
     * Same sum as mAmount, kept separately as the base for the 6% invoice tax.
     */
    private double mTaxAmount = 0;

    private String mOrderType = "";
    private String mOrderNumber = "";

    private double mTax = 0;

    /**
     * Unrounded sum of the service prices; it becomes the agency fee field's text.
     */
    private double totalServicePrice;


    /**
     * 获取数据
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before getBundle, which writes into bound views, and getBundle
        // must run before initView and initList, which read mList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_pay);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));

        ButterKnife.bind(this);

        getBundle();
        initView();
        initList();

    }

    /**
     * 获取列表
     * 获取金额
     */
    private void getBundle() {
        // The intent must carry a "List" extra; the loop below dereferences it without a null
        // check.
        mId = getIntent().getStringExtra("Id");
        mEnterpriseId = getIntent().getStringExtra("EnterpriseId");
        mList = (List<AnnualFeeListBean.DataBean.PageBean>) getIntent().getSerializableExtra("List");

        for (int i = 0; i < mList.size(); i++) {
            // Each patent's annual plus late fee is rounded up before adding. For example, 900.2
            // plus 50 gives ceil(950.2) = 951, so two such patents give 1902, not 1900.4.
            mAmount += new Double(Math.ceil(mList.get(i).getAnnualFee() + mList.get(i).getLateFee())).intValue();
            mTaxAmount += new Double(Math.ceil(mList.get(i).getAnnualFee() + mList.get(i).getLateFee())).intValue();
            totalServicePrice += mList.get(i).getServicePrice();
        }
        // Set before the TextWatcher is attached, so this first text does not trigger a recompute.
        etAgencyFee.setText(StringUtils.toString(Double.valueOf(totalServicePrice)));
        // Initial total without an invoice: ceil(mAmount + service prices). For example, 1902 plus
        // 200 shows 2102.
        tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + totalServicePrice)).intValue());
        tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + totalServicePrice)).intValue());

        // The field cannot be edited, so the watcher below only fires on text set in code.
        etAgencyFee.setEnabled(false);
        etAgencyFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field is reset to "0". That setText re-enters this method once with
                // "0", which is not empty, so the recursion stops and both passes show the same
                // total.
                if (TextUtils.isEmpty(s)) {
                    etAgencyFee.setText("0");
                    s = "0";
                }
                // With an invoice, the total adds 6% tax on mTaxAmount and a flat 30. For example,
                // 1000 in fees and a 200 agency fee give ceil(1000 + 60 + 30 + 200) = 1290.
                if (cbInvoice.isChecked()) {
                    tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * 0.06) + 30
                            + Double.valueOf(StringUtils.toString(s)))).intValue());

                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * 0.06) + 30
                            + Double.valueOf(StringUtils.toString(s)))).intValue());
                } else {
                    // Without an invoice, only the fees and the agency fee are summed and rounded
                    // up.
                    tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount
                            + Double.valueOf(StringUtils.toString(s)))).intValue());

                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount
                            + Double.valueOf(StringUtils.toString(s)))).intValue());

                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 初始化方法
     */
    private void initView() {
        // The list count is highlighted inside the label by StringChangeColorUtils; fillColor must
        // run before getResult.
        showBackBtn();
        setTitle(getString(R.string.confirm_order));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnnualFee.setLayoutManager(manager);
        rvAnnualFee.addItemDecoration(new DividerItemDecoration(this, 0, 20, getResources().getColor(R.color.white)));

        String number = "" + mList.size();
        String size = "已选专利" + number + "个";
        StringChangeColorUtils fillColor = new StringChangeColorUtils(getApplication(), size,
                number, R.color.yellow_golden).fillColor();
        tvQuantity.setText(fillColor.getResult());

        rlOpen.setOnClickListener(this);

        // Alipay is pre-checked to agree with mPayType's default; the invoice box starts
        // unchecked, matching mInvoice "0", and the invoice details row stays hidden until it is
        // checked.
        cbAliPay.setChecked(true);
        rlAliPay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);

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
     * 初始化List
     */
    private void initList() {
        // A list longer than three rows gets 3 as the adapter's third argument and shows the
        // rl_open row; otherwise the full size is passed and the row is hidden.
        if (mList.size() > 3) {

            mAdapter = new AnnualFeePayListAdapter(this, mList, 3);
            rlOpen.setVisibility(View.VISIBLE);
        } else {
            mAdapter = new AnnualFeePayListAdapter(this, mList, mList.size());
            rlOpen.setVisibility(View.GONE);
        }
        rvAnnualFee.setAdapter(mAdapter);

    }

    /**
     * 点击事件
     *
     * @param v v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_open:
                // Expanding builds a new adapter with the full count and swaps it in, then hides
                // the expand row so it cannot be used again.
                mAdapter = new AnnualFeePayListAdapter(this, mList, mList.size());
                mAdapter.notifyDataSetChanged();
                rvAnnualFee.setAdapter(mAdapter);
                rlOpen.setVisibility(View.GONE);
                break;
            case R.id.rl_ali_pay:
            case R.id.cb_ali_pay:
                // The three pay options act as one radio group: each branch checks its own box,
                // clears the other two, and sets mPayType. Bank-transfer details show only for the
                // offline option.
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
                // Copies the account name, bank and account number from string resources, one per
                // line, so the user can paste them for a bank transfer.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", getString(R.string.zhonghe) + "\n"
                        + getString(R.string.zhonghe_bank) + "\n" + getString(R.string.zhonghe_bank_number)));
                showToast("已复制开户信息至剪切板");
                break;
            case R.id.cb_invoice:
                // A CheckBox has already toggled when its click listener runs, so isChecked is the
                // new state. For example, a 1000 tax base shows "30元快递费+60.0税费", because the ceil
                // result is a Double.
                if (cbInvoice.isChecked()) {
                    tvInvoice.setText("30元快递费+" + new Double(Math.ceil(mTaxAmount * 0.06)) + "税费");
                    tvInvoice.setVisibility(View.VISIBLE);
                    rlInvoiceInfo.setVisibility(View.VISIBLE);

                    // Here ceil is applied to fees plus tax before the 30 and the agency fee are
                    // added. With whole-number inputs the result equals the watcher's value.
                    tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * 0.06)) + 30
                            + Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString()))).intValue());

                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * 0.06)) + 30
                            + Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString()))).intValue());

                    // Choosing an invoice without picking one leaves mInvoiceId empty, which makes
                    // tv_pay refuse to pay.
                    mInvoice = "1";
                } else {
                    tvInvoice.setVisibility(View.GONE);
                    rlInvoiceInfo.setVisibility(View.GONE);
                    // mInvoiceId keeps any earlier pick; it is still sent, but with the flag "0".
                    mInvoice = "0";

                    tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount
                            + Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString())))).intValue());

                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount
                            + Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString())))).intValue());
                }
                break;
            // Both entry points open the same picker with request code 1, which onActivityResult
            // matches.
            case R.id.tv_invoice_info:
                Intent intent = new Intent();
                intent.putExtra("Where", "AnnualFee");
                intent.setClass(getApplication(), InvoiceInfoActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_invoice_info_value:
                Intent intent1 = new Intent();
                intent1.putExtra("Where", "AnnualFee");
                intent1.setClass(getApplication(), InvoiceInfoActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_pay:
                // The order is refused only when an invoice is wanted and none has been picked.
                if (mInvoice.equals("1") && TextUtils.isEmpty(mInvoiceId)) {
                    showToast("请选择发票信息");
                } else {
                    // The button is disabled until the request callback returns, which keeps a
                    // second tap from sending a duplicate order. The offline branch sends nothing
                    // and re-enables it at once.
                    tvPay.setClickable(false);
                    showToast("请求中...");
                    if (mPayType.equals(AliPay)) {
                        aliPay();
                    } else if (mPayType.equals(WeChatPay)) {
                        wxPay();
                    } else if (mPayType.equals(UnderLine)) {
                        tvPay.setClickable(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the order with the saved token, the patent ids, the invoice flag and id, the agency
     * fee text and the enterprise id. The button is re-enabled in both callbacks.
     */
    private void aliPay() {
        // The same fee order as the single-patent pay screen's: "2" asks for an Alipay request.
        AnnualFeeNetWork.ZLBPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), mId, mInvoice, "2", mInvoiceId, etAgencyFee.getText().toString(), mEnterpriseId, "", new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean requestBean) {
                // The response data is turned into a string and handed on as the signed order
                // info.
                doAlipay(StringUtils.toString(requestBean.getData()));
                tvPay.setClickable(true);
            }

            @Override
            public void onFailure(RespondBean respond) {
                tvPay.setClickable(true);
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param orderInfo 参数
     */
    private void doAlipay(String orderInfo) {
        // mOrderNumber is passed in as it stands, and mAmount covers only the annual and late
        // fees, not the agency fee, tax or delivery charge.
        Alipay alipay = new Alipay(this, orderInfo, mOrderNumber,
                String.valueOf(mAmount), "年费", new Alipay.AlipayResultCallBack() {
            // Unlike the WeChat path, success here records the event and shows a toast but keeps
            // the screen open.
            @Override
            public void onSuccess() {
                //成功后续操作

                TrackHelper.dyTrackEvent(Constant.TRACK_PAY);

                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error) {
                // Each wrapper error code maps to its own message; unknown codes get a generic
                // one.
                switch (error) {
                    case Alipay.ERROR_RESULT:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case Alipay.ERROR_PAY:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case Alipay.ERROR_NETWORK:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
        alipay.doPay();
    }

    /**
     * Same order request as aliPay, but with channel "1". Before the WeChat wrapper receives the
     * data, Gson serializes it back to JSON.
     */
    private void wxPay() {
        // "1" asks for a WeChat request, which WeChat receives serialized back to JSON.
        AnnualFeeNetWork.ZLBPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), mId, mInvoice, "1", mInvoiceId, etAgencyFee.getText().toString(), mEnterpriseId, "", new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean requestBean) {
                doWXPay(new Gson().toJson(requestBean.getData()));
                tvPay.setClickable(true);
            }

            @Override
            public void onFailure(RespondBean respond) {
                tvPay.setClickable(true);
            }
        });
    }

    /**
     * 微信支付
     *
     * @param orderInfo 参数
     */
    private void doWXPay(String orderInfo) {

        //初始化
        WXPay.init(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        //调用
        WXPay.getInstance().doPay(orderInfo, new WXPay.WXPayResultCallBack() {
            // WXPay.init must run before getInstance so the wrapper has its context and app id. On
            // success the user's saved phone, the order number and mAmount are reported, the pay
            // event is tracked, and the screen closes.
            @Override
            public void onSuccess() {
                String userPhone = String.valueOf(PreferencesUtils.get("user_phone", ""));
                UMengHelper.successPayEvent(AnnualFeePayActivity.this, userPhone, mOrderNumber,
                        "年费", String.valueOf(mAmount));

                TrackHelper.dyTrackEvent(Constant.TRACK_PAY);
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int error) {
                // Only the named cases show a message; any other code fails silently.
                switch (error) {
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
            }
        });
    }


    /**
     * 返回值
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_PICK is the invoice picker. Its intent must carry a
        // serializable "Invoice" extra, because data is used without a null check.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == InvoiceInfoActivity.RESULT_PICK) {
            // A successful pick sets the invoice flag even if the box was unchecked, and the plain
            // prompt is swapped for the details row.
            mInvoice = "1";
            InvoiceListBean.DataBean area = (InvoiceListBean.DataBean) data.
                    getSerializableExtra("Invoice");
            tvInvoiceInfo.setVisibility(View.GONE);
            rlInvoiceInfoValue.setVisibility(View.VISIBLE);

            tvInvoiceTitleValue.setText(area.getTitle());
            // Type 1 is shown as personal and 2 as company; any other value leaves the previous
            // text.
            if (area.getType() == 1) {
                tvInvoiceTypeValue.setText("个人");
            } else if (area.getType() == 2) {
                tvInvoiceTypeValue.setText("单位");
            }
            tvTaxNumberValue.setText(area.getTaxNo());
            // Title, phone and address are stacked on three lines in one view.
            tvAddressesInfoValue.setText(area.getTitle() + "\n" + area.getPhone() + "\n" + area.getAddress());
            // Stored as a string for the pay request; once it is non-empty, tv_pay no longer
            // blocks the order.
            mInvoiceId = StringUtils.toString(Integer.valueOf(area.getId()));
        }


        //结果的result  success(支付成功）/fail(支付失败）/cancel(取消支付)
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only a RESULT_OK return carries a "pay_result" extra to read; data and its extras
            // are assumed present.
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                Log.e("Result", result);
                // A successful payment closes the screen. Cancel and fail only show a toast, so
                // the user can try again.
                if (result.equals("success")) {
                    showToast(R.string.pay_success);
                    finish();
                } else if (result.equals("cancel")) {
                    //取消支付 错误信息为用户主动取消支付
                    showToast(R.string.pay_cancel);
                } else if (result.equals("fail")) {
                    //支付失败 错误信息意味可能的支付渠道错误
                    showToast(R.string.pay_fail);
                }
                // This check runs after the result toast and does not depend on it, so a missing
                // WeChat client can add a second message.
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                data.getExtras().getString("extra_msg");
                if ("wx_app_not_installed".equals(errorMsg)) {
                    //显示调起支付页面失败原因(未安装微信客户端)
                    showToast(R.string.wechat_not_installed);
                }
            }
        }


    }

}
