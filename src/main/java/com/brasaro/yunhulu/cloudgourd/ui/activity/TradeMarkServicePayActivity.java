/*
 * Shows a trademark-service order for payment and carries out the payment route the user picks.
 * onCreate reads the order number from the intent and fetches the order detail. That callback
 * fills the price, contract and red-packet views, then requests the user's red-packet balance.
 * Shared fields hold the selected pay type, the order amounts and mPacketNum, the red-packet
 * amount sent with online payment. onClick switches routes, copies bank-transfer details, opens
 * contract screens or submits payment, and onActivityResult handles the signing and payment
 * results.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.RedPackageBean;
import com.brasaro.yunhulu.cloudgourd.bean.TMServiceDetailBean;
import com.brasaro.yunhulu.cloudgourd.network.ConsumerInfoNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PayNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.Pay;
import com.brasaro.yunhulu.cloudgourd.utils.NumberUtil;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * Views are bound by ButterKnife in onCreate, and every registered click is routed to the onClick
 * override of this activity.
 */
public class TradeMarkServicePayActivity extends GourdBaseActivity {
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.rl_under_line_pay)
    RelativeLayout rlUnderLinePay;
    /**
     * Mirrors the check state of cbInvoice; it starts true to match initView checking the box, and
     * onClick flips both together for the row and the box.
     */
    private boolean mInvoiceChecked = true;
    /**
     * Selected payment route, compared with equals when confirming; it defaults to Alipay to match
     * the box checked in initView.
     */
    private String mPayType = AliPay;
    /**
     * Pay-type keys used only for comparison with mPayType, so their values only need to differ
     * from each other.
     */
    public static String AliPay = "alipay";
    public static String WXPay = "wx";
    public static String UnderLine = "UnderLine";
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.rl_line_contract)
    RelativeLayout rlLineContract;
    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;
    @BindView(R.id.tv_copy_opening_information)
    TextView tvCopyOpeningInformation;
    @BindView(R.id.tv_bank_of_deposit)
    TextView tvBankOfDeposit;
    @BindView(R.id.tv_zhonghe)
    TextView tvZhonghe;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;
    private PopupWindow mPopupWindow;
    /**
     * Set at the end of onCreate and passed to the Pay helpers from the network callbacks, which
     * run only after a confirm click.
     */
    private TradeMarkServicePayActivity mActivity;
    /**
     * Order code from the detail response, forwarded as OrderType to the wait-pay and pay-success
     * screens; it stays empty until the detail loads.
     */
    private String mOrderType = "";
    /**
     * Starts as an empty bean so it is non-null for the copy action before the detail response
     * replaces it.
     */
    private TMServiceDetailBean.DataBean mBean = new TMServiceDetailBean.DataBean();
    /**
     * Request code for the contract-signing screen, checked together with
     * SignElectronicContractActivity.RESULT_CODE in onActivityResult.
     */
    public static int REQUEST_CODE = 1;
    /**
     * Contract status kept as a string: "0" not signed, "1" signed, and "2" hides the contract
     * row.
     */
    private String mSignedContract;
    private String mOrderNumber;
    /**
     * While the status is "0", a non-empty value means the contract PDF is still being generated,
     * so the contract row only shows a toast.
     */
    private String pdfUrl;
    @BindView(R.id.rl_red_package)
    RelativeLayout rlRedPackage;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    @BindView(R.id.cb_red_package)
    CheckBox cbRedPackage;
    @BindView(R.id.tv_red_package_describe)
    TextView tvRedPackageDescribe;
    /**
     * Red-packet balance returned by the consumer-info call.
     */
    private int mRedPackage = 0;
    /**
     * Packet amount already applied to the order per the detail response, shown when the order is
     * already discounted.
     */
    private int mPackageNum = 0;
    /**
     * Per-order cap on how much red packet can be deducted.
     */
    private int mMaxRedPackage = 0;
    /**
     * Payable amount from the server; when it differs from mAmount, the order already carries a
     * discount and red packets are hidden and locked.
     */
    private double mActualAmount = 0;
    /**
     * Red-packet amount sent with the online pay request; it starts as the order's packetNum, is
     * set to the deducted amount or 0 by the checkbox, and is reset to 0 when bank transfer is
     * chosen.
     */
    private int mPacketNum = 0;
    private double mAmount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tm_service_confirm_pay);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Views must be bound before getBundle starts the request whose callback writes into them,
        // and initView reads mOrderNumber, so getBundle runs first.
        ButterKnife.bind(this);
        getBundle();
        initView();
        mActivity = this;
    }

    /**
     * Reads the order number passed by the caller and starts the detail fetch at once; a missing
     * extra leaves mOrderNumber null.
     */
    private void getBundle() {
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        getOrderDetail();
    }

    /**
     * Checks Alipay and invoice by default to match the field defaults, and registers this
     * activity as the click listener for each row, box and button.
     */
    private void initView() {
        setTitle(getString(R.string.confirm_and_pay));
        showBackBtn();
        cbAliPay.setChecked(true);
        rlAliPay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
        cbInvoice.setChecked(true);
        rlUnderLinePay.setOnClickListener(this);
        cbAliPay.setOnClickListener(this);
        cbWxPay.setOnClickListener(this);
        cbUnderLinePay.setOnClickListener(this);
        tvCopyOpeningInformation.setOnClickListener(this);
        rlLineContract.setOnClickListener(this);
        rlInvoice.setOnClickListener(this);
        cbInvoice.setOnClickListener(this);
        tvConfirmPay.setOnClickListener(this);
        tvOrderNumber.setText(getString(R.string.order_number_colon) + mOrderNumber);
    }

    /**
     * Fetches the order with the stored login token and fills the screen in the success callback;
     * it is also re-run after a contract is signed.
     */
    private void getOrderDetail() {
        PayNetWork.TMServiceOrderDetail(StringUtils.toString(PreferencesUtils.get("token", "")), mOrderNumber, new SuccessCallBack<TMServiceDetailBean>() {
            @Override
            public void onSuccess(TMServiceDetailBean baseRequestBean) {
                mBean = baseRequestBean.getData();
                mOrderType = baseRequestBean.getData().getOrderCode();
                tvBusinessName.setText(getString(R.string.business_name) + "   " + baseRequestBean.getData().getBody());
                tvOrderDate.setText(getString(R.string.order_date) + "   " + DateUtils.formatPhpTime("yyyy-MM-dd", baseRequestBean.getData().getCreateAt()));
                // The original price is struck through only when a discount applies; e.g. amount
                // 1000 and actual 800 shows 1000 struck and 800 as the payable price.
                if (baseRequestBean.getData().getAmount() != baseRequestBean.getData().getActualAmount()) {
                    tvTotalPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(baseRequestBean.getData().getAmount()));
                    tvTotalPrice.getPaint().setFlags(tvTotalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(baseRequestBean.getData().getActualAmount()));
                pdfUrl = baseRequestBean.getData().getPdfUrl();
                // Turned into a string so it matches the same "0"/"1"/"2" keys used by the
                // contract click handler.
                mSignedContract = baseRequestBean.getData().getContractStatus() + "";
                if ("0".equals(mSignedContract)) {
                    // Status 0 with a PDF means the contract exists but is not ready yet, shown in
                    // gray; without a PDF it counts as unsigned and is shown in red.
                    if (!TextUtils.isEmpty(baseRequestBean.getData().getPdfUrl())) {
                        tvSigned.setText("合同生成中");
                        tvSigned.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tvSigned.setText(getString(R.string.not_signed));
                        tvSigned.setTextColor(getResources().getColor(R.color.red_text));
                    }
                } else if ("1".equals(mSignedContract)) {
                    tvSigned.setText(getString(R.string.signed));
                    tvSigned.setTextColor(getResources().getColor(R.color.gray));
                } else if ("2".equals(mSignedContract)){
                    rlLineContract.setVisibility(View.GONE);
                }
                mMaxRedPackage = baseRequestBean.getData().getMaxPacketNum();
                mPackageNum = baseRequestBean.getData().getPacketNum();
                mActualAmount = baseRequestBean.getData().getActualAmount();
                mAmount = baseRequestBean.getData().getAmount();
                mPacketNum = baseRequestBean.getData().getPacketNum();
                // The balance fetch starts only after these fields are set, because its callback
                // compares mActualAmount with mAmount and caps the deduction by mMaxRedPackage.
                getRedPackage();
                // A discounted order hides the red-packet row.
                if (baseRequestBean.getData().getActualAmount() != baseRequestBean.getData().getAmount()){
                    rlRedPackage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(RespondBean baseRequestBean) {
                Log.e("GsonF", new Gson().toJson(baseRequestBean));
                showToast(baseRequestBean.getMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A row and its checkbox share one action, and the three boxes are set by hand so
            // exactly one route is checked.
            case R.id.rl_ali_pay:
            case R.id.cb_ali_pay:
                mPayType = AliPay;
                cbAliPay.setChecked(true);
                cbWxPay.setChecked(false);
                cbUnderLinePay.setChecked(false);
                llBankTransfer.setVisibility(View.GONE);
                // Online routes show the red-packet row and uncheck its box; if it was checked,
                // the listener restores the full price and sets mPacketNum to 0.
                rlRedPackage.setVisibility(View.VISIBLE);
                cbRedPackage.setChecked(false);
                break;
            case R.id.rl_wx_pay:
            case R.id.cb_wx_pay:
                mPayType = WXPay;
                cbWxPay.setChecked(true);
                cbAliPay.setChecked(false);
                cbUnderLinePay.setChecked(false);
                llBankTransfer.setVisibility(View.GONE);
                rlRedPackage.setVisibility(View.VISIBLE);
                cbRedPackage.setChecked(false);
                break;
            case R.id.rl_under_line_pay:
            case R.id.cb_under_line_pay:
                mPayType = UnderLine;
                cbUnderLinePay.setChecked(true);
                cbAliPay.setChecked(false);
                cbWxPay.setChecked(false);
                // Bank transfer shows the account details, hides red packets, clears mPacketNum
                // and resets the displayed price directly, since unchecking an already unchecked
                // box fires no listener.
                llBankTransfer.setVisibility(View.VISIBLE);
                rlRedPackage.setVisibility(View.GONE);
                mPacketNum = 0;
                tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount));
                cbRedPackage.setChecked(false);
                break;
            case R.id.tv_copy_opening_information:
                ClipboardManager cm = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clipData = ClipData.newPlainText("Label", "订单日期：" + DateUtils.formatPhpTime("yyyy年MM月dd日", mBean.getCreateAt()) + "\n" +
                        "订单号：" + mBean.getOrderid() + "\n" + "业务名称：" + mBean.getSubject() + "\n" + "合计费用：" + NumberUtil.priceFormat(mBean.getActualAmount()) + "元" +
                        "\n收款方：示例商户\n开户行：" + getString(R.string.zhonghe_bank) + "\n账号：" + getString(R.string.zhonghe_bank_number) + "\n提醒：转账请备注订单编号后六位");
                cm.setPrimaryClip(clipData);
                showToast("已复制开户信息至剪切板");
                // After copying, a popup repeats the order date, number and subject so the user
                // can check them.
                copy();
                break;
            case R.id.rl_line_contract:
                // Unsigned with no PDF opens the signing screen for a result; unsigned with a PDF
                // only toasts that it is generating; signed opens the contract detail; status 2
                // does nothing.
                if ("0".equals(mSignedContract)) {
                    if (TextUtils.isEmpty(pdfUrl)) {
                        Intent intent = new Intent();
                        intent.putExtra("OrderNumber", mOrderNumber);
                        intent.setClass(this, TMServiceElectronicContractActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        showToast(R.string.contract_generating);
                    }
                } else if ("1".equals(mSignedContract)) {
                    Intent intent = new Intent();
                    intent.putExtra("OrderNumber", mOrderNumber);
                    intent.setClass(this, ContractDetailActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_invoice:
            case R.id.cb_invoice:
                if (mInvoiceChecked) {
                    cbInvoice.setChecked(false);
                    mInvoiceChecked = false;
                } else {
                    cbInvoice.setChecked(true);
                    mInvoiceChecked = true;
                }
                break;
            case R.id.tv_confirm_pay:
                // Disabled to block repeated submits; each of the three payment paths re-enables
                // it in both its success and failure callbacks.
                tvConfirmPay.setClickable(false);
                if (mPayType.equals(AliPay)) {
                    aliPay();
                } else if (mPayType.equals(WXPay)) {
                    wxPay();
                } else if (mPayType.equals(UnderLine)) {
                    underLinePay();
                }
                break;
            default:
        }
    }

    /**
     * Builds the popup from popup_copy, shows it centered through PopupWindowUtils, and fills its
     * text views from mBean.
     */
    private void copy() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_copy, null);
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenter(view, mPopupWindow, this);
        TextView tv_order_date = view.findViewById(R.id.tv_order_date);
        TextView tv_order_number = view.findViewById(R.id.tv_order_number);
        TextView tv_order_name = view.findViewById(R.id.tv_order_name);
        tv_order_date.setText(DateUtils.formatPhpTime("yyyy年MM月dd日", mBean.getCreateAt()));
        tv_order_number.setText(mBean.getOrderid());
        tv_order_name.setText(mBean.getSubject());
        // The close button dismisses whichever popup mPopupWindow holds, which each new copy
        // replaces.
        view.findViewById(R.id.tv_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Registers the order for offline bank transfer, passing empty strings for the fourth and
     * fifth arguments; on success it opens the wait-pay screen with the order code and number and
     * closes this one.
     */
    private void underLinePay() {
        PayNetWork.UnderLine(this, StringUtils.toString(PreferencesUtils.get("token", "")), mOrderNumber, "", "", new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                tvConfirmPay.setClickable(true);
                showToast(baseRequestBean.getMsg());
                // The server message is shown in both cases, but only a success flag moves on to
                // the wait-pay screen.
                if (baseRequestBean.isSucc()) {
                    Intent intent = new Intent();
                    intent.putExtra("OrderType", mOrderType);
                    intent.putExtra("OrderNumber", mOrderNumber);
                    intent.setClass(getApplication(), WaitPayActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    finish();
                }
            }

            @Override
            public void onFailure(RespondBean baseRequestBean) {
                showToast(baseRequestBean.getMsg());
                tvConfirmPay.setClickable(true);
            }
        });
    }

    /**
     * Requests a charge with channel argument "2" and mPacketNum as the red-packet amount, then
     * passes the response data as a string, with the displayed price, to Pay.doAlipay.
     */
    private void aliPay() {
        PayNetWork.NormalPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), "2", mOrderNumber, StringUtils.toString(mPacketNum), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                String totalPrice = StringUtils.toString(baseRequestBean.getData());
                String actualPrice = tvActualPrice.getText().toString();
                // Strips the currency sign so only the number is passed; e.g. a label "￥800"
                // becomes "800".
                if (actualPrice.contains("￥")) {
                    actualPrice = actualPrice.replace("￥", "");
                }
                Pay.doAlipay(mActivity, totalPrice, mBean.getOrderCode(), mOrderNumber, actualPrice);
                tvConfirmPay.setClickable(true);
            }

            @Override
            public void onFailure(RespondBean baseRequestBean) {
                showToast(baseRequestBean.getMsg());
                tvConfirmPay.setClickable(true);
            }
        });
    }

    /**
     * Same flow as aliPay, but with channel argument "1" and ending in Pay.doWXPay.
     */
    private void wxPay() {
        PayNetWork.NormalPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), "1", mOrderNumber, StringUtils.toString(mPacketNum), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                // The data is serialized to JSON with Gson here instead of being turned into a
                // string directly as in the Alipay path.
                String totalPrice = new Gson().toJson(baseRequestBean.getData());
                String actualPrice = tvActualPrice.getText().toString();
                if (actualPrice.contains("￥")) {
                    actualPrice = actualPrice.replace("￥", "");
                }
                Pay.doWXPay(mActivity, totalPrice, mBean.getOrderCode(), mOrderNumber, actualPrice);
                tvConfirmPay.setClickable(true);
            }

            @Override
            public void onFailure(RespondBean baseRequestBean) {
                showToast(baseRequestBean.getMsg());
                tvConfirmPay.setClickable(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After signing, takes the order number returned by the signing screen and reloads the
        // detail so contract status and PDF state refresh.
        if (resultCode == SignElectronicContractActivity.RESULT_CODE && requestCode == REQUEST_CODE) {
            mOrderNumber = data.getStringExtra("OrderNumber");
            getOrderDetail();
        }
        // Payment results arrive with the Pingpp payment request code and carry a pay_result extra
        // of success, fail or cancel.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                Log.e("Result", result);
                /**
                 * 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 **/
                if (result.equals("success")) {
                    showToast(R.string.pay_success);
                    // Calling finish before startActivity still launches the success screen, and
                    // this screen leaves the back stack.
                    finish();
                    Intent intent = new Intent();
                    intent.putExtra("OrderType", mOrderType);
                    intent.putExtra("OrderNumber", mOrderNumber);
                    intent.setClass(getApplication(), PaySuccessActivity.class);
                    startActivity(intent);
                } else if (result.equals("cancel")) {
                    showToast(R.string.pay_cancel);
                } else if (result.equals("fail")) {
                    showToast(R.string.pay_fail);
                }
                // error_msg is checked after the result toast, so a missing WeChat app adds a
                // second toast after the fail message.
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                data.getExtras().getString("extra_msg");
                if (errorMsg.equals("wx_app_not_installed")) {
                    showToast(R.string.wechat_not_installed);
                }
            }
        }
    }

    /**
     * Fetches the red-packet balance; it is called only from the detail callback, so the amounts
     * and cap it reads are already set.
     */
    private void getRedPackage() {
        ConsumerInfoNetWork.RedPackage(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<RedPackageBean>() {
            @Override
            public void onSuccess(RedPackageBean redPackageBean) {
                mRedPackage = redPackageBean.getData();
                // Full-price order: the box is usable and offers the smaller of balance and cap;
                // e.g. balance 30 and cap 50 shows 30, while balance 80 and cap 50 shows 50.
                if (mActualAmount == mAmount) {
                    cbRedPackage.setEnabled(true);
                    tvRedPackageDescribe.setVisibility(View.VISIBLE);
                    if (mMaxRedPackage > mRedPackage) {
                        tvRedPackage.setText("可抵用" + mRedPackage + "元");
                        tvRedPackageDescribe.setText("本订单红包使用上限：" + mMaxRedPackage + "元，已有" + mRedPackage + "元");
                    } else {
                        tvRedPackage.setText("可抵用" + mMaxRedPackage + "元");
                        tvRedPackageDescribe.setText("本订单红包使用上限：" + mMaxRedPackage + "元，已有" + mRedPackage + "元");
                    }
                } else {
                    // Discounted order: the box is disabled, given the selected-coupon background,
                    // and the label reports the packet amount already applied.
                    tvRedPackageDescribe.setVisibility(View.GONE);
                    cbRedPackage.setEnabled(false);
                    cbRedPackage.setBackgroundResource(R.mipmap.selected_coupon);
                    if (mPackageNum != 0) {
                        tvRedPackage.setText("已使用" + mPackageNum + "元（不可修改）");
                    } else {
                        tvRedPackage.setText("可使用红包为" + mPackageNum + "元");
                    }
                }
                // The listener is attached only once the balance arrives, so setChecked calls in
                // onClick before then leave the price unchanged.
                cbRedPackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Deducts the smaller of balance and cap from the payable amount and
                            // records it in mPacketNum; e.g. actual 800, balance 30 and cap 50
                            // gives 770 and mPacketNum 30, and equal values take the else branch
                            // with the same result.
                            if (mMaxRedPackage > mRedPackage) {
                                tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount - mRedPackage));
                                mPacketNum = mRedPackage;
                            } else {
                                tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount - mMaxRedPackage));
                                mPacketNum = mMaxRedPackage;
                            }
                        } else {
                            // Unchecking restores the payable amount from the detail and sends no
                            // red packet.
                            tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount));
                            mPacketNum = 0;
                        }
                    }
                });
            }

            @Override
            public void onFailure(RespondBean baseRequestBean) {
                showToast(baseRequestBean.getMsg());
                // Without a balance the box cannot be checked, so mPacketNum keeps its value from
                // the detail.
                cbRedPackage.setEnabled(false);
            }
        });
    }
}
