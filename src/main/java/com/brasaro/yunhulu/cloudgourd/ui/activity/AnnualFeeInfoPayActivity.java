/*
 * Confirms and pays the annual fees for one patent. The launching Intent supplies the patent's
 * details and its fee items, which are summed into the totals shown in tvPrice and on the tvPay
 * button. The user picks one of three payment modes (AliPay, WeChatPay or UnderLine) and may add
 * an invoice chosen in InvoiceInfoActivity. Tapping tvPay asks AnnualFeeNetWork.ZLBPay to create
 * an order, and the server's reply goes to the Alipay or WXPay helper. The click handlers, network
 * calls and result handler all read and write shared fields: mAmount, mTaxAmount, mPayType,
 * mInvoice and mInvoiceId.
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
import android.widget.ImageView;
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
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeeInfoPayAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.InvoiceListBean;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.network.AnnualFeeNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.alipay.Alipay;
import com.brasaro.yunhulu.cloudgourd.pay.wxpay.WXPay;
import com.brasaro.yunhulu.cloudgourd.utils.NumberUtil;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AnnualFeeInfoPayActivity extends GourdBaseActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.tv_patent_title)
    TextView tvTitle;

    @BindView(R.id.tv_application_number)
    TextView tvApplicationNumber;

    @BindView(R.id.rv_annual_fee)
    RecyclerView rvAnnualFee;

    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;

    @BindView(R.id.tv_size)
    TextView tvSize;

    @BindView(R.id.et_agency_fee)
    EditText etAgencyFee;

    @BindView(R.id.tv_jh)
    TextView tvJh;

    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;

    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;

    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;

    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;

    @BindView(R.id.rl_under_line_pay)
    RelativeLayout rlUnderLinePay;

    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;

    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;

    @BindView(R.id.tv_copy_opening_information)
    TextView tvCopyOpeningInformation;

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

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_pay)
    TextView tvPay;

    private AnnualFeeInfoPayAdapter mFeeAdapter;

    /**
     * Values that mPayType takes. onClick compares against these with equals, so changing a value
     * changes which payment branch runs.
     */
    public static String AliPay = "alipay";
    public static String WeChatPay = "wx";
    public static String UnderLine = "UnderLine";
    /**
     * Alipay is preselected, matching cbAliPay being checked in initView.
     */
    private String mPayType = AliPay;

    private List<AnnualFeeInfoBean.DataBean> mList = new ArrayList<>();

    private String mId = "";

    /**
     * "1" when an invoice is requested, "0" otherwise. It is sent to the server as is, and tv_pay
     * checks it for the value "1".
     */
    private String mInvoice = "0";

    /**
     * Id of the invoice chosen in InvoiceInfoActivity. While it is empty, an order with an invoice
     * is refused.
     */
    private String mInvoiceId = "";

    private String mEnterpriseId = "";

    /**
     * Sum of the fee items, each rounded up to a whole number in getBundle. The service price is
     * not included.
     */
    private double mAmount = 0;

    /**
     * Holds the same rounded fee sum as mAmount. The invoice tax of 6% is computed on this value.
     */
    private double mInvoiceAmount = 0;

    private double mTaxAmount = 0;

    private String mOrderType = "";

    private String mOrderNumber = "";

    private List<String> mStringList = new ArrayList<>();

    private String mTypeName = "";

    private String mPatentName = "";

    private String mApplicationNum = "";

    private String type_patent = "";

    /**
     * Reduction multiplier from the "JH" extra. It is 1 when the extra is absent.
     */
    private float mJh;

    /**
     * Unrounded sum of each item's service price. It becomes the initial agency fee text.
     */
    private double totalServicePrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before getBundle, because getBundle writes straight into the
        // bound views. Calling it later would leave those fields null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_annual_fee_info_pay);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        getBundle();
        initView();
        initList();

    }

    /**
     * Reads the Intent extras, fills the header views and computes the starting totals. The
     * "TypeName" and "List" extras must be present, because equals and size are called on them
     * without a null check.
     */
    private void getBundle() {
        mId = getIntent().getStringExtra("Id");
        mEnterpriseId = getIntent().getStringExtra("EnterpriseId");
        if (getIntent().getStringExtra("type_patent") != null) {
            type_patent = getIntent().getStringExtra("type_patent");
        }
        mTypeName = getIntent().getStringExtra("TypeName");
        mPatentName = getIntent().getStringExtra("PatentName");
        mApplicationNum = getIntent().getStringExtra("ApplicationNum");
        // The float read here drives the reduction label below.
        mJh = getIntent().getFloatExtra("JH", 1);


        mList = (List<AnnualFeeInfoBean.DataBean>) getIntent().getSerializableExtra("List");
        if (mTypeName.equals("A1")) {
            ivIcon.setImageResource(R.mipmap.icon_waiguan);
        } else if (mTypeName.equals("A2")) {
            ivIcon.setImageResource(R.mipmap.icon_shiyong);
        } else if (mTypeName.equals("A3")) {
            ivIcon.setImageResource(R.mipmap.icon_faming);
        }


        tvTitle.setText(TextUtils.isEmpty(mPatentName) ? "-" : mPatentName);

        if (TextUtils.isEmpty(mApplicationNum)) {
            tvApplicationNumber.setText("申请号：");
        } else {
            tvApplicationNumber.setText("申请号：" + mApplicationNum);
        }
        // The value is cast to int, so any mJh in [1, 2) counts as no reduction. For example, 0.15
        // gives 1 - 0.15 = 0.85, formatted with ".00" as ".85", which becomes "85" followed by
        // "%减缓".
        if ((int) mJh == 1) {
            tvJh.setText("不减缓");
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(".00");
            String reduction = decimalFormat.format(1 - mJh);
            tvJh.setText(reduction.replace(".", "") + "%减缓");
        }

        // Each item's annual fee plus late fee is rounded up before it is added. For example,
        // 900.3 + 0 gives ceil 901, so both mAmount and mTaxAmount grow by 901, while the service
        // price is added without rounding.
        for (int i = 0; i < mList.size(); i++) {
            mAmount += new Double(Math.ceil((mList.get(i).getAnnualFee() + mList.get(i).getLateFee()))).intValue();
            mTaxAmount += new Double(Math.ceil((mList.get(i).getAnnualFee() + mList.get(i).getLateFee()))).intValue();
            totalServicePrice += mList.get(i).getServicePrice();
        }

        // The agency fee text is set before the watcher is attached, so this setText does not
        // trigger the recalculation below.
        etAgencyFee.setText(StringUtils.toString(totalServicePrice));
        tvPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mAmount + totalServicePrice));
        tvPay.setText("确认支付年费" + getString(R.string.rmb) + NumberUtil.priceFormat(mAmount + totalServicePrice));

        // The field is disabled, so the watcher below fires only on text changes made by code.
        etAgencyFee.setEnabled(false);

        etAgencyFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is replaced with "0". The nested setText fires this callback again
                // with "0", and the local s is reset so the current pass also parses a number.
                // Text that is not numeric would make Double.valueOf throw NumberFormatException.
                if (TextUtils.isEmpty(s)) {
                    etAgencyFee.setText("0");
                    s = "0";
                }
                // With an invoice, the total adds 6% tax on the unrounded mTaxAmount plus a flat
                // 30. It is formatted by NumberUtil.priceFormat, unlike the rounded-up figures
                // used in onClick.
                if (cbInvoice.isChecked()) {
                    tvPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mAmount + mTaxAmount * 0.06 + 30 + Double.valueOf(StringUtils.toString(s))));
                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + NumberUtil.priceFormat(mAmount + mTaxAmount * 0.06 + 30 + Double.valueOf(StringUtils.toString(s))));
                } else {
                    tvPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mAmount + Double.valueOf(StringUtils.toString(s))));
                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + NumberUtil.priceFormat(mAmount + Double.valueOf(StringUtils.toString(s))));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Log.e("Amount", mAmount + "");

    }

    /**
     * Sets up the list layout and sends every clickable view to this activity's onClick. It also
     * sets the initial check states: Alipay on, invoice off.
     */
    private void initView() {
        showBackBtn();
        setTitle(getString(R.string.confirm_order));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnnualFee.setLayoutManager(layoutManager);
        rvAnnualFee.addItemDecoration(new DividerItemDecoration(this, 0, 0, getResources().getColor(R.color.white)));

        rlOpen.setOnClickListener(this);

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
        // The invoice picker row stays hidden until the invoice checkbox is ticked.
        rlInvoiceInfo.setVisibility(View.GONE);
        rlInvoiceInfoValue.setOnClickListener(this);

        tvPay.setOnClickListener(this);
    }


    /**
     * With more than three fee items, the adapter gets 3 as its third argument and the rlOpen
     * expander is shown. Otherwise it gets the full list size and the expander is hidden.
     */
    private void initList() {
        if (mList.size() > 3) {
            mFeeAdapter = new AnnualFeeInfoPayAdapter(this, mList, 3);
            rlOpen.setVisibility(View.VISIBLE);
        } else {
            mFeeAdapter = new AnnualFeeInfoPayAdapter(this, mList, mList.size());
            rlOpen.setVisibility(View.GONE);
        }
        rvAnnualFee.setAdapter(mFeeAdapter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Expanding builds a new adapter with the full item count and hides the expander. With the
        // expander hidden, it cannot be tapped again.
        if (i == R.id.rl_open) {
            mFeeAdapter = new AnnualFeeInfoPayAdapter(this, mList, mList.size());
            mFeeAdapter.notifyDataSetChanged();
            rvAnnualFee.setAdapter(mFeeAdapter);
            rlOpen.setVisibility(View.GONE);

        } else if (i == R.id.rl_ali_pay || i == R.id.cb_ali_pay) {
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
            mPayType = UnderLine;
            cbUnderLinePay.setChecked(true);
            cbAliPay.setChecked(false);
            cbWxPay.setChecked(false);
            llBankTransfer.setVisibility(View.VISIBLE);

        } else if (i == R.id.tv_copy_opening_information) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is three string resources joined by newlines.
            ClipData clipData = ClipData.newPlainText("Label", getString(R.string.zhonghe) + "\n" + getString(R.string.zhonghe_bank) + "\n" + getString(R.string.zhonghe_bank_number));
            clipboardManager.setPrimaryClip(clipData);
            showToast("已复制开户信息至剪切板");

        } else if (i == R.id.cb_invoice) {
            // The CheckBox has already toggled, so isChecked gives the new state. For example,
            // mTaxAmount 901 gives 54.06 tax, which the label rounds up to "55.0". The total 901 +
            // 54.06 + 30 + agency 100 = 1085.06 is rounded up to 1086.
            if (cbInvoice.isChecked()) {
                tvInvoice.setText("30元快递费+" + new Double(Math.ceil(mTaxAmount * 0.06)) + "元税费");
                tvInvoice.setVisibility(View.VISIBLE);
                rlInvoiceInfo.setVisibility(View.VISIBLE);
                //税率0.06 Math.ceil向上取整
                tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * 0.06) + 30 + Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString())))).intValue());
                tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * 0.06) + 30 + Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString())))).intValue());
                mInvoice = "1";
            } else {
                tvInvoice.setVisibility(View.GONE);
                rlInvoiceInfo.setVisibility(View.GONE);
                mInvoice = "0";
                tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString())))).intValue());
                tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString())))).intValue());

            }

        } else if (i == R.id.tv_invoice_info) {
            // Both the prompt text and the filled invoice row open the same picker with request
            // code 1, which onActivityResult matches.
            Intent intent = new Intent();
            intent.putExtra("Where", "AnnualFee");
            intent.setClass(getApplication(), InvoiceInfoActivity.class);
            startActivityForResult(intent, 1);

        } else if (i == R.id.rl_invoice_info_value) {
            Intent intent = new Intent();
            intent.putExtra("Where", "AnnualFee");
            intent.setClass(getApplication(), InvoiceInfoActivity.class);
            startActivityForResult(intent, 1);

        } else if (i == R.id.tv_pay) {
            // This check blocks an order that has an invoice flagged but no invoice chosen.
            if (mInvoice.equals("1") && TextUtils.isEmpty(mInvoiceId)) {
                showToast("请选择发票信息");
            } else {
                // This blocks repeated taps from creating duplicate orders. It is re-enabled when
                // the order request returns, or at once when no online payment is started.
                tvPay.setClickable(false);
                showToast("请求中...");
                if (mPayType.equals(AliPay)) {
                    aliPay();
                } else if (mPayType.equals(WeChatPay)) {
                    wxPay();
                } else {
                    tvPay.setClickable(true);
                }

            }

        }
    }


    /**
     * Creates the order for Alipay. The fifth argument "2" marks this route, where wxPay passes
     * "1". The agency fee goes as raw field text. The reply's data is turned into a string and
     * handed to doAlipay, and the pay button is re-enabled on both success and failure.
     */
    private void aliPay() {
        AnnualFeeNetWork.ZLBPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), mId, mInvoice, "2", mInvoiceId, etAgencyFee.getText().toString(), mEnterpriseId, type_patent, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean requestBean) {
                String orderInfo = (StringUtils.toString(requestBean.getData()));
                doAlipay(orderInfo);
                tvPay.setClickable(true);
            }

            @Override
            public void onFailure(RespondBean respond) {
                tvPay.setClickable(true);
                showToast("请求失败");
            }
        });
    }

    private void doAlipay(String response) {
        // The amount passed is mAmount alone, without service price, tax or delivery. On success
        // the activity stays open, unlike the WXPay path.
        Alipay aliPay = new Alipay(this, response, mOrderNumber, String.valueOf(mAmount), "年费", new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                TrackHelper.dyTrackEvent(Constant.TRACK_PAY);
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error) {
                // Each known Alipay error code maps to its own message. Any other code falls to a
                // generic "支付错误" message.
                switch (error) {
                    case Alipay.ERROR_PAY:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case Alipay.ERROR_RESULT:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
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

        aliPay.doPay();
    }


    /**
     * Same order request as aliPay, but with "1" as the route flag. The reply's data object is
     * serialized to JSON with Gson, because doWXPay takes the whole payload as one string.
     */
    private void wxPay() {
        AnnualFeeNetWork.ZLBPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), mId, mInvoice, "1", mInvoiceId, etAgencyFee.getText().toString(), mEnterpriseId, type_patent, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean requestBean) {
                String orderInfo = new Gson().toJson(requestBean.getData());
                Log.e("Key", orderInfo);
                doWXPay(orderInfo);
                tvPay.setClickable(true);
            }

            @Override
            public void onFailure(RespondBean respond) {
                tvPay.setClickable(true);
                showToast("请求失败");
            }
        });
    }


    private void doWXPay(String response) {
        // WXPay is initialised on every payment, right before getInstance is used.
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID");
        WXPay.getInstance().doPay(response, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                // A successful payment reports an analytics event with the stored phone number,
                // then a tracking event, and then closes the screen.
                String phoneNum = String.valueOf(PreferencesUtils.get("user_phone", ""));
                UMengHelper.successPayEvent(AnnualFeeInfoPayActivity.this, phoneNum, mOrderNumber, "年费", String.valueOf(mAmount));
                TrackHelper.dyTrackEvent(Constant.TRACK_PAY);
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Only these three codes show a message. Any other error code shows nothing.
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
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 with RESULT_PICK is the invoice picker returning a selection. Choosing
        // one also sets the invoice flag.
        if (requestCode == 1 && resultCode == InvoiceInfoActivity.RESULT_PICK) {

            // Picking an invoice also swaps the prompt text for the filled invoice row.
            mInvoice = "1";
            InvoiceListBean.DataBean invoiceInfo = (InvoiceListBean.DataBean) intent.getSerializableExtra("Invoice");
            tvInvoiceInfo.setVisibility(View.GONE);
            rlInvoiceInfoValue.setVisibility(View.VISIBLE);
            tvInvoiceTitleValue.setText(invoiceInfo.getTitle());
            // Types other than 1 and 2 leave the type label unchanged.
            if (invoiceInfo.getType() == 1) {
                tvInvoiceTypeValue.setText("个人");
            } else if (invoiceInfo.getType() == 2) {
                tvInvoiceTypeValue.setText("单位");
            }

            tvTaxNumberValue.setText(invoiceInfo.getTaxNo());
            tvAddressesInfoValue.setText(invoiceInfo.getTitle() + "\n" + invoiceInfo.getPhone() + "\n" + invoiceInfo.getAddress());
            // Storing the id here is what lets tv_pay accept an order that has an invoice.
            mInvoiceId = StringUtils.toString(invoiceInfo.getId());

        }

        // Handles a Pingpp payment result. Success shows a message and closes the screen, while
        // cancel and fail only show a message. The "error_msg" extra is checked whatever the
        // result, so a missing-app notice can follow the fail message.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = intent.getExtras().getString("pay_result");
                Log.e("Result", result);
                if (result.equals("success")) {
                    showToast(R.string.pay_success);
                    finish();
                } else if (result.equals("cancel")) {
                    showToast(R.string.pay_cancel);
                } else if (result.equals("fail")) {
                    showToast(R.string.pay_fail);
                }
                String errorMsg = intent.getExtras().getString("error_msg");
                String extraMsg = intent.getExtras().getString("extra_msg");
                if ("wx_app_not_installed".equals(errorMsg)) {
                    showToast(R.string.wechat_not_installed);
                }

            }
        }
    }


}
