package com.brasaro.yunhulu.cloudgourd.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;
import com.brasaro.yunhulu.cloudgourd.helper.PopCopyOpenACInfoHelper;
import com.brasaro.yunhulu.cloudgourd.network.PayNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.Pay;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PaySuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WaitPayActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

/**
 * Base of an order's confirm-and-pay screen ("OrderNumber"): the pay choice (Alipay, WeChat or
 * bank transfer), the invoice switch, the contract row, copying the bank details, and paying:
 * online through Pay (the result comes back from Ping++ and a paid order opens
 * PaySuccessActivity), by transfer through PayNetWork.UnderLine (then WaitPayActivity). A
 * subclass loads the order and supplies it, its type and what its contract row opens.
 */
public abstract class BaseOrderPayActivity extends GourdBaseActivity {
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;
    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.rl_line_contract)
    RelativeLayout rlLineContract;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    @BindView(R.id.tv_red_package_describe)
    TextView tvRedPackageDescribe;
    @BindView(R.id.cb_red_package)
    CheckBox cbRedPackage;
    @BindView(R.id.rl_red_package)
    RelativeLayout rlRedPackage;

    protected String mOrderNumber;
    /** The red packet amount sent with an online payment. */
    protected int mPacketNum = 0;
    private String mPayChannel = Constant.PAY_CHANNEL_ZFB;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_order_pay);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        setTitle(getString(R.string.confirm_and_pay));
        showBackBtn();
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        tvOrderNumber.setText(getString(R.string.order_number_colon) + mOrderNumber);
        cbAliPay.setChecked(true);
        cbInvoice.setChecked(true);
    }

    /**
     * The loaded order, or null while it is loading.
     */
    protected abstract BaseOrderInfo getOrderInfo();

    /**
     * The order's type code, handed on to the result screens.
     */
    protected abstract String getOrderType();

    /**
     * Opens the order's contract: to sign it, or to read it once signed.
     */
    protected abstract void onContractClicked();

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_ali_pay || id == R.id.cb_ali_pay) {
            choosePay(Constant.PAY_CHANNEL_ZFB);
        } else if (id == R.id.rl_wx_pay || id == R.id.cb_wx_pay) {
            choosePay(Constant.PAY_CHANNEL_WX);
        } else if (id == R.id.rl_under_line_pay || id == R.id.cb_under_line_pay) {
            choosePay(Constant.PAY_CHANNEL_UNDERLINE);
        } else if (id == R.id.rl_invoice) {
            cbInvoice.setChecked(!cbInvoice.isChecked());
        } else if (id == R.id.rl_line_contract) {
            onContractClicked();
        } else if (id == R.id.tv_copy_opening_information) {
            PopCopyOpenACInfoHelper helper = new PopCopyOpenACInfoHelper(this);
            helper.setData(getOrderInfo());
            helper.showPop();
        } else if (id == R.id.tv_confirm_pay) {
            tvConfirmPay.setClickable(false);
            if (Constant.PAY_CHANNEL_UNDERLINE.equals(mPayChannel)) {
                underLinePay();
            } else {
                onlinePay();
            }
        }
    }

    private void choosePay(String channel) {
        mPayChannel = channel;
        boolean underLine = Constant.PAY_CHANNEL_UNDERLINE.equals(channel);
        cbAliPay.setChecked(Constant.PAY_CHANNEL_ZFB.equals(channel));
        cbWxPay.setChecked(Constant.PAY_CHANNEL_WX.equals(channel));
        cbUnderLinePay.setChecked(underLine);
        llBankTransfer.setVisibility(underLine ? View.VISIBLE : View.GONE);
        rlRedPackage.setVisibility(underLine ? View.GONE : View.VISIBLE);
        cbRedPackage.setChecked(false);
    }

    private String token() {
        return StringUtils.toString(PreferencesUtils.get("token", ""));
    }

    private void onlinePay() {
        PayNetWork.NormalPay(this, token(), mPayChannel, mOrderNumber, String.valueOf(mPacketNum), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                tvConfirmPay.setClickable(true);
                String price = tvActualPrice.getText().toString().replace(getString(R.string.rmb), "");
                if (Constant.PAY_CHANNEL_WX.equals(mPayChannel)) {
                    Pay.doWXPay(BaseOrderPayActivity.this, new Gson().toJson(bean.getData()), getOrderType(), mOrderNumber, price);
                } else {
                    Pay.doAlipay(BaseOrderPayActivity.this, StringUtils.toString(bean.getData()), getOrderType(), mOrderNumber, price);
                }
            }

            @Override
            public void onFailure(RespondBean bean) {
                tvConfirmPay.setClickable(true);
                showToast(bean.getMsg());
            }
        });
    }

    private void underLinePay() {
        PayNetWork.UnderLine(this, token(), mOrderNumber, "", "", new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                tvConfirmPay.setClickable(true);
                showToast(bean.getMsg());
                startResult(WaitPayActivity.class);
            }

            @Override
            public void onFailure(RespondBean bean) {
                tvConfirmPay.setClickable(true);
                showToast(bean.getMsg());
            }
        });
    }

    private void startResult(Class<? extends Activity> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("OrderType", getOrderType());
        intent.putExtra("OrderNumber", mOrderNumber);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != Pingpp.REQUEST_CODE_PAYMENT || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String result = data.getStringExtra("pay_result");
        if ("success".equals(result)) {
            showToast(getString(R.string.pay_success));
            startResult(PaySuccessActivity.class);
        } else if ("cancel".equals(result)) {
            showToast(getString(R.string.pay_cancel));
        } else {
            showToast(getString(R.string.pay_fail));
        }
    }
}
