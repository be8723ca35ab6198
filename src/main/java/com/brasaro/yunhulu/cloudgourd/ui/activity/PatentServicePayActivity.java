/*
 * Shows the confirm-and-pay screen for one patent service order and starts its payment. onCreate
 * reads the order number, and getOrderDetail fills the price and contract rows. Its callback then
 * calls getRedPackage, whose callback installs the red-package checkbox listener that sets the
 * displayed price and mPacketNum. onClick keeps one of three payment choices in mPayType. The
 * confirm button locks itself and hands off to aliPay, wxPay or underLinePay, whose callbacks
 * unlock it. onActivityResult handles both the return from contract signing, which reloads the
 * order, and results delivered under Pingpp.REQUEST_CODE_PAYMENT.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.brasaro.yunhulu.cloudgourd.bean.PatentOrderDetailBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentServiceOrderBean;
import com.brasaro.yunhulu.cloudgourd.bean.RedPackageBean;
import com.brasaro.yunhulu.cloudgourd.network.ConsumerInfoNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PatentServiceNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PayNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.Pay;
import com.brasaro.yunhulu.cloudgourd.utils.NumberUtil;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专利服务确认并支付
 */
public class PatentServicePayActivity extends GourdBaseActivity {
    @BindView(R.id.tv_zhonghe)
    TextView tvZhonghe;
    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;
    @BindView(R.id.tv_copy_opening_information)
    TextView tvCopyOpeningInformation;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    /**
     * These three values are the only ones mPayType takes; onClick compares against them with
     * equals to choose the payment call.
     */
    public static String AliPay = "alipay";
    public static String WXPay = "wx";
    public static String UnderLine = "UnderLine";
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.rl_under_line_pay)
    RelativeLayout rlUnderLinePay;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.tv_bank_of_deposit)
    TextView tvBankOfDeposit;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.rl_applicant)
    RelativeLayout rlApplicant;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.rl_line_contract)
    RelativeLayout rlLineContract;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.tv_selected_set_meal)
    TextView tvSelectedSetMeal;
    @BindView(R.id.tv_officer_price)
    TextView tvOfficerPrice;
    @BindView(R.id.tv_business_price)
    TextView tvBusinessPrice;
    @BindView(R.id.tv_Reduction_type)
    TextView tvReductionType;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    @BindView(R.id.rl_red_package)
    RelativeLayout rlRedPackage;
    @BindView(R.id.cb_red_package)
    CheckBox cbRedPackage;
    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;
    @BindView(R.id.rl_tm_name)
    RelativeLayout rlTmName;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_red_package_describe)
    TextView tvRedPackageDescribe;
    private List<PatentOrderDetailBean.DataBean.DetailBean> mDetailBean = new ArrayList<>();
    private String mOrderNumber;
    /**
     * Mirrors cbInvoice; it starts true to match the checked box set in initView, and onClick
     * flips the flag and the box together.
     */
    private boolean mInvoiceChecked = true;
    private PopupWindow mPopupWindow;
    /**
     * Defaults to Alipay, matching cbAliPay being checked in initView, so confirming without a
     * choice pays by Alipay.
     */
    private String mPayType = AliPay;
    /**
     * Assigned at the end of onCreate and passed to the Pay helpers from network callbacks; it
     * stays null until onCreate finishes.
     */
    public PatentServicePayActivity mActivity = null;
    private String mOrderType = "";
    /**
     * Starts as an empty bean so the copy handler has an object to read before the detail request
     * returns; the detail callback replaces it.
     */
    private PatentServiceOrderBean.DataBean mBean = new PatentServiceOrderBean.DataBean();
    /**
     * The user's red-package balance as returned by the red-package request; it is zero until that
     * request succeeds.
     */
    private int mRedPackage = 0;
    /**
     * Request code for the electronic contract screen, matched again in onActivityResult to
     * trigger a reload.
     */
    public static int REQUEST_CODE = 1;
    /**
     * Contract status as text: "0" not signed, "1" signed, "2" hides the contract row; it is null
     * before the detail loads, and then neither click branch runs.
     */
    private String mSignedContract;
    /**
     * Holds the server's packet amount for display only, while mPacketNum starts from the same
     * value but is changed by the checkbox and sent with online payments.
     */
    private int mPackageNum = 0;
    /**
     * Per-order cap on red-package use; the usable amount is the smaller of this and mRedPackage.
     */
    private int mMaxRedPackage = 0;
    /**
     * Payable amount after any deduction; when it differs from mAmount, a red package is treated
     * as already applied to the order.
     */
    private double mActualAmount = 0;
    private double mAmount = 0;
    private int mPacketNum = 0;
    private String pdfUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getBundle must run before initView because initView prints mOrderNumber. The detail
        // request it starts answers asynchronously, after the views are bound and set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_service_pay);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        getBundle();
        initView();
        mActivity = this;
    }

    private void getBundle() {
        // If the extra is missing, mOrderNumber is null, and string concatenation in initView
        // shows the literal text "null".
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        getOrderDetail();
    }

    private void initView() {
        // Hides the trademark name, applicant, package and price breakdown rows, which this screen
        // does not use, and sets the Alipay and invoice defaults.
        setTitle(getString(R.string.confirm_and_pay));
        showBackBtn();
        //默认支付宝支付
        cbAliPay.setChecked(true);
        rlAliPay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
        //默认开发票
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
        rlTmName.setVisibility(View.GONE);
        rlApplicant.setVisibility(View.GONE);
        tvOrderNumber.setText(getString(R.string.order_number_colon) + mOrderNumber);
        tvSelectedSetMeal.setVisibility(View.GONE);
        tvReductionType.setVisibility(View.GONE);
        tvOfficerPrice.setVisibility(View.GONE);
        tvBusinessPrice.setVisibility(View.GONE);
    }

    private void getOrderDetail() {
        // Loads the order with the stored token; on success it fills the screen and chains the
        // red-package request, and on failure it only shows the server message.
        PatentServiceNetWork.OrderDetail(StringUtils.toString(PreferencesUtils.get("token", "")), mOrderNumber, new SuccessCallBack<PatentServiceOrderBean>() {
            @Override
            public void onSuccess(PatentServiceOrderBean bean) {
                // Logs the whole response as JSON at error level.
                Log.e("GsonS", new Gson().toJson(bean));
                mBean = bean.getData();
                mOrderType = bean.getData().getOrderCode();
                tvBusinessName.setText(getString(R.string.business_name) + "   " + bean.getData().getBody());
                tvOrderDate.setText(getString(R.string.order_date) + "   " + DateUtils.formatPhpTime("yyyy-MM-dd", bean.getData().getCreateAt()));
                // The original total is shown, struck through, only when it differs from the
                // payable amount; for example, 1000 and 900 show a crossed-out 1000 beside 900.
                if (bean.getData().getAmount() != bean.getData().getActualAmount()) {
                    tvTotalPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(bean.getData().getAmount()));
                    tvTotalPrice.getPaint().setFlags(tvTotalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(bean.getData().getActualAmount()));
                pdfUrl = bean.getData().getPdfUrl();
                // The status is turned into a string by concatenation. When status is "0" and a
                // PDF URL already exists, the contract is being generated rather than unsigned.
                // Statuses other than 0, 1 and 2 leave the row text untouched.
                mSignedContract = bean.getData().getContractStatus() + "";//判断是否签约
                if ("0".equals(mSignedContract)) {
                    if (!TextUtils.isEmpty(bean.getData().getPdfUrl())) {
                        tvSigned.setText("合同生成中");
                        tvSigned.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tvSigned.setText(getString(R.string.not_signed));
                        tvSigned.setTextColor(getResources().getColor(R.color.red_text));
                    }
                } else if ("1".equals(mSignedContract)) {
                    tvSigned.setText(getString(R.string.signed));
                    tvSigned.setTextColor(getResources().getColor(R.color.gray));
                } else if ("2".equals(mSignedContract)) {
                    rlLineContract.setVisibility(View.GONE);
                }
                // These fields must be set before getRedPackage runs, because its callback and
                // listener read them to decide whether the red package can still be chosen.
                mMaxRedPackage = bean.getData().getMaxPacketNum();
                mPackageNum = bean.getData().getPacketNum();
                mActualAmount = bean.getData().getActualAmount();
                mAmount = bean.getData().getAmount();
                mPacketNum = bean.getData().getPacketNum();
                getRedPackage();
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Choosing Alipay or WeChat clears the other boxes, hides the bank-transfer details
            // and shows the red-package row. Unchecking the red-package box makes its listener, if
            // installed and the box was checked, restore the full price and zero mPacketNum.
            case R.id.rl_ali_pay:
            case R.id.cb_ali_pay:
                mPayType = AliPay;
                cbAliPay.setChecked(true);
                cbWxPay.setChecked(false);
                cbUnderLinePay.setChecked(false);
                llBankTransfer.setVisibility(View.GONE);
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
            // Offline transfer hides the red-package row and explicitly resets the shown price to
            // the payable amount, since no red package applies to this path.
            case R.id.rl_under_line_pay:
            case R.id.cb_under_line_pay:
                mPayType = UnderLine;
                cbUnderLinePay.setChecked(true);
                cbAliPay.setChecked(false);
                cbWxPay.setChecked(false);
                llBankTransfer.setVisibility(View.VISIBLE);
                rlRedPackage.setVisibility(View.GONE);
                tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount));
                cbRedPackage.setChecked(false);
                break;
            // Both shows the popup with the order details and puts a fuller plain-text block on
            // the clipboard. That block includes the payee name, bank and account from resources,
            // and a reminder to quote the order number's last six digits.
            case R.id.tv_copy_opening_information:
                copy();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                String label = "订单日期：" + DateUtils.formatPhpTime("yyyy年MM月dd日", mBean.getCreateAt()) + "\n订单号：" + mBean.getOrderid() + "\n业务名称：" + mBean.getSubject() + "\n合计费用：" +
                        NumberUtil.priceFormat(mBean.getActualAmount()) + "元\n收款方：示例收款公司\n开户行：" + getString(R.string.zhonghe_bank) + "\n账号：" +
                        getString(R.string.zhonghe_bank_number) + "\n提醒：转账请备注订单编号后六位";
                cmb.setPrimaryClip(ClipData.newPlainText("Label", label));
                showToast("已复制开户信息至剪切板");
                break;
            case R.id.rl_line_contract:
                //签署电子合同
                if ("0".equals(mSignedContract)) {
                    if (!TextUtils.isEmpty(pdfUrl)) {
                        showToast(R.string.contract_generating);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("OrderNumber", mOrderNumber);
                    intent.setClass(this, PatentServiceElectronicContractActivity.class);
                    // Started for a result so a successful signing can reload the order and
                    // refresh the contract status.
                    startActivityForResult(intent, REQUEST_CODE);
                } else if ("1".equals(mSignedContract)) {
                    //合同详情
                    Intent intent = new Intent();
                    intent.putExtra("OrderNumber", mOrderNumber);
                    intent.setClass(this, ContractDetailActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_invoice:
            case R.id.cb_invoice:
                // The box is set from the flag instead of being read, so a tap on the row or on
                // the box itself ends in the same state.
                if (mInvoiceChecked) {
                    cbInvoice.setChecked(false);
                    mInvoiceChecked = false;
                } else {
                    cbInvoice.setChecked(true);
                    mInvoiceChecked = true;
                }
                break;
            case R.id.tv_confirm_pay:
                //支付宝支付
                tvConfirmPay.setClickable(false);
                if (mPayType.equals(AliPay)) {
                    aliPay();
                }
                //微信支付
                else if (mPayType.equals(WXPay)) {
                    wxPay();
                }
                //线下转账
                else if (mPayType.equals(UnderLine)) {
                    underLinePay();
                }
                break;
        }
    }

    private void copy() {
        // Each call inflates a new popup and overwrites mPopupWindow; the "known" button dismisses
        // whichever popup was created last.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_copy, null);
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenter(view, mPopupWindow, this);
        TextView tv_order_date = view.findViewById(R.id.tv_order_date);
        TextView tv_order_number = view.findViewById(R.id.tv_order_number);
        TextView tv_order_name = view.findViewById(R.id.tv_order_name);
        tv_order_date.setText(DateUtils.formatPhpTime("yyyy年MM月dd日", mBean.getCreateAt()));
        tv_order_number.setText(mBean.getOrderid());
        tv_order_name.setText(mBean.getSubject());
        view.findViewById(R.id.tv_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 线下转账
     */
    private void underLinePay() {
        // Registers the offline transfer for this order, with the two extra arguments left empty.
        // On a success flag it opens WaitPayActivity with a slide transition and finishes this
        // screen; otherwise it stays so the user can retry.
        PayNetWork.UnderLine(this, StringUtils.toString(PreferencesUtils.get("token", "")), mOrderNumber, "", "", new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                tvConfirmPay.setClickable(true);
                showToast(bean.getMsg());
                if (bean.isSucc()) {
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
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
                tvConfirmPay.setClickable(true);
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        // Channel "2" is Alipay and "1" is WeChat in wxPay; mPacketNum sends the red-package
        // amount currently chosen, which is 0 when the box is unchecked.
        PayNetWork.NormalPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), "2", mOrderNumber, StringUtils.toString(Integer.valueOf(mPacketNum)), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                // For Alipay the returned data is taken as a string; the WeChat path instead
                // serializes it to JSON.
                String charge = StringUtils.toString(bean.getData());
                // The price is read back from the displayed text with "￥" removed, so "￥850.00"
                // becomes "850.00", and it matches any red-package deduction the listener applied.
                String orderPrice = tvActualPrice.getText().toString();
                if (orderPrice.contains("￥")) {
                    orderPrice = orderPrice.replace("￥", "");
                }
                Pay.doAlipay(mActivity, charge, mBean.getOrderCode(), mOrderNumber, orderPrice);
                tvConfirmPay.setClickable(true);
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
                tvConfirmPay.setClickable(true);
            }
        });
    }

    /**
     * 微信支付
     */
    private void wxPay() {
        // Same request as aliPay but with channel "1", and the charge is built by converting the
        // data object to JSON.
        PayNetWork.NormalPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), "1", mOrderNumber, StringUtils.toString(Integer.valueOf(mPacketNum)), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                String charge = new Gson().toJson(bean.getData());
                String orderPrice = tvActualPrice.getText().toString();
                if (orderPrice.contains("￥")) {
                    orderPrice = orderPrice.replace("￥", "");
                }
                Pay.doWXPay(mActivity, charge, mBean.getOrderCode(), mOrderNumber, orderPrice);
                tvConfirmPay.setClickable(true);
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
                tvConfirmPay.setClickable(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the contract screen first: when both codes match, it takes the order number sent
        // back and reloads the detail, which also re-runs the red-package setup.
        super.onActivityResult(requestCode, resultCode, data);
        //签约成功
        if (resultCode == SignElectronicContractActivity.RESULT_CODE && requestCode == REQUEST_CODE) {
            mOrderNumber = data.getStringExtra("OrderNumber");
            getOrderDetail();
        }
        //支付reqcode
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            //支付页面返回处理
            if (Activity.RESULT_OK != resultCode) {
                // A cancelled or non-OK return from the payment screen is ignored, leaving the
                // user on this page.
                return;
            }
            String result = data.getExtras().getString("pay_result");
            Log.e("Result", result);
            // On success, it finishes this screen and opens PaySuccessActivity with the order type
            // and number; "cancel" and "fail" only show toasts.
            if (result.equals("success")) {
                showToast(R.string.pay_success);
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
            // After the result toast, it checks the error message separately so a missing WeChat
            // app gets its own toast.
            String error_msg = data.getExtras().getString("error_msg"); // 错误信息
            data.getExtras().getString("extra_msg");
            if (error_msg.equals("wx_app_not_installed")) {
                showToast(R.string.wechat_not_installed);
            }
        }
    }
    private void getRedPackage() {
        // Fetches the user's red-package balance; on success it configures the red-package row and
        // installs the checkbox listener.
        ConsumerInfoNetWork.RedPackage(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<RedPackageBean>() {
            @Override
            public void onSuccess(RedPackageBean bean) {
                mRedPackage = bean.getData();
                // Differing amounts mean a red package is already on the order. The box is locked
                // and drawn as selected, and the text shows the amount used, or 0 if the packet
                // amount is zero.
                if (mActualAmount != mAmount) {
                    tvRedPackageDescribe.setVisibility(View.GONE);
                    cbRedPackage.setEnabled(false);
                    cbRedPackage.setBackgroundResource(R.mipmap.selected_coupon);
                    if (mPackageNum != 0) {
                        tvRedPackage.setText("已使用" + mPackageNum + "元（不可修改）");
                    } else {
                        tvRedPackage.setText("可使用红包为" + mPackageNum + "元");
                    }
                } else {
                    cbRedPackage.setEnabled(true);
                    tvRedPackageDescribe.setVisibility(View.VISIBLE);
                    // The usable amount is the smaller of the cap and the balance: cap 50 with
                    // balance 30 shows 30, and cap 50 with balance 80 shows 50.
                    if (mMaxRedPackage > mRedPackage) {
                        tvRedPackage.setText("可抵用" + mRedPackage + "元");
                        tvRedPackageDescribe.setText("本订单红包使用上限：" + mMaxRedPackage + "元，已有" + mRedPackage + "元");
                    } else {
                        tvRedPackage.setText("可抵用" + mMaxRedPackage + "元");
                        tvRedPackageDescribe.setText("本订单红包使用上限：" + mMaxRedPackage + "元，已有" + mRedPackage + "元");
                    }
                }
                // A new listener is installed on every successful load, replacing the previous
                // one, so a reload after signing uses the fresh amounts.
                cbRedPackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Checking deducts the usable amount and records it for payment:
                            // payable 900, cap 50 and balance 80 give a shown price of 850 and
                            // mPacketNum 50. Unchecking restores 900 and 0.
                            if (mMaxRedPackage > mRedPackage) {
                                tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount - mRedPackage));
                                mPacketNum = mRedPackage;
                            } else {
                                tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount - mMaxRedPackage));
                                mPacketNum =  mMaxRedPackage;
                            }
                        } else {
                            tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount));
                            mPacketNum =  0;
                        }
                    }
                });
            }

            @Override
            public void onFailure(RespondBean bean) {
                // On failure the box is disabled and no listener is installed, so mPacketNum keeps
                // the value loaded from the order.
                showToast(bean.getMsg());
                cbRedPackage.setEnabled(false);
            }
        });
    }

    @Override
    protected void onPause() {
        // Only defers to the base class; no payment or popup state is saved or released here.
        super.onPause();
    }
}
