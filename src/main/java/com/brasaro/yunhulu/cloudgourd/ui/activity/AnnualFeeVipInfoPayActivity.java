/*
 * Shows a VIP annual-fee order for one patent and takes payment for it. onCreate binds the views,
 * then getBundle reads the intent extras, fills the header and sums the fee list into the amounts.
 * initView wires the click listeners, and initList shows the fee rows. onClick keeps the payment
 * choice, the invoice toggle and the displayed total in step, and the pay button sends an order
 * request through VipNetWork.ZLBPay, whose returned charge goes to the Alipay or WXPay client.
 * onActivityResult takes the invoice picked in InvoiceInfoActivity and the result of a Pingpp
 * payment.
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
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeeInfoPayAdapter2;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.InvoiceListBean;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.alipay.Alipay;
import com.brasaro.yunhulu.cloudgourd.pay.wxpay.WXPay;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AnnualFeeVipInfoPayActivity extends GourdBaseActivity {
    @BindView(R.id.tv_patent_title)
    TextView tvTitle;
    @BindView(R.id.tv_application_number)
    TextView tvApplicationNumber;
    @BindView(R.id.tv_jh)
    TextView tvJh;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.rl_under_line_pay)
    RelativeLayout rlUnderLinePay;
    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;
    @BindView(R.id.tv_copy_opening_information)
    TextView tvCopyOpeningInformation;
    @BindView(R.id.rv_annual_fee)
    RecyclerView rvAnnualFee;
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
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;
    @BindView(R.id.et_agency_fee)
    EditText etAgencyFee;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_size)
    TextView tvSize;
    /**
     * Values of mPayType; onClick compares mPayType against them with equals, so the three strings
     * must stay distinct.
     */
    public static String AliPay = "alipay";
    public static String WeChatPay = "wx";
    public static String UnderLine = "UnderLine";
    /**
     * Starts as AliPay to match cbAliPay being checked in initView.
     */
    private String mPayType = AliPay;
    private AnnualFeeInfoPayAdapter2 mFeeAdapter;
    /**
     * Fee rows from the "List" extra; getBundle replaces this empty list, and both the totals and
     * the adapter read it.
     */
    private List<AnnualFeeInfoBean.DataBean> mList = new ArrayList<>();
    private String mId = "";
    /**
     * Invoice flag sent with the order: "1" when an invoice is wanted, "0" otherwise. It is set by
     * the invoice checkbox and by a picked invoice.
     */
    private String mInvoice = "0";
    /**
     * Id of the picked invoice; it must be non-empty before paying while mInvoice is "1".
     */
    private String mInvoiceId = "";
    private String mEnterpriseId = "";
    /**
     * Sum of the rounded-up official fees of each row, without service price, tax or courier fee.
     */
    private double mAmount = 0.0d;
    private double mInvoiceAmount = 0.0d;
    /**
     * Accumulated exactly like mAmount; the 6% tax in the invoice total is taken on this value.
     */
    private double mTaxAmount = 0.0d;
    private String mOrderType = "";
    private String mOrderNumber = "";
    private List<String> mStringList = new ArrayList<>();
    private String mTypeName = "";
    private String mPatentName = "";
    private String mApplicationNum = "";
    /**
     * Fee reduction factor from the "JH" extra, 1 when the extra is absent; getBundle shows it as
     * a percentage.
     */
    private float mJh;
    /**
     * Sum of every row's service price, used as the starting agency fee.
     */
    private double totalServicePrice;
    /**
     * Optional extras, kept as empty strings when absent and sent unchanged with the order
     * request.
     */
    private String groupID="";
    private String type_patent="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_info_pay);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        // getBundle writes into bound views, so it must run after ButterKnife.bind; initList reads
        // mList, so it must run after getBundle.
        getBundle();
        initView();
        initList();
    }


    /**
     * Reads the intent extras into fields, fills the header, computes the totals and attaches the
     * agency-fee watcher. TypeName and List must be present, since equals and size are called on
     * them directly.
     */
    private void getBundle() {
        if(getIntent().getStringExtra("groupID")!=null){
            groupID = getIntent().getStringExtra("groupID");
        }
        if(getIntent().getStringExtra("type_patent")!=null){
            type_patent = getIntent().getStringExtra("type_patent");
        }

        mId = getIntent().getStringExtra("Id");
        mEnterpriseId = getIntent().getStringExtra("EnterpriseId");
        mTypeName = getIntent().getStringExtra("TypeName");
        mPatentName = getIntent().getStringExtra("PatentName");
        mApplicationNum = getIntent().getStringExtra("ApplicationNum");
        mJh = getIntent().getFloatExtra("JH",1);
        mList = (List<AnnualFeeInfoBean.DataBean>) getIntent().getSerializableExtra("List");
        // A1, A2 and A3 each pick a different icon; any other value leaves the layout's default
        // image.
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
        // The cast truncates, so any factor from 1 up to just below 2 counts as no reduction.
        // Otherwise the digits of 1 - mJh become the percentage: mJh 0.85 gives 0.15, formatted as
        // ".15", which becomes "15%减缓"; mJh 0.3 gives ".70" and "70%减缓".
        if ((int)mJh==1) {
            tvJh.setText("不减缓");
        }else{
            DecimalFormat df = new DecimalFormat(".00");//格式化小数
            String num = df.format(1-mJh);//返回的是String类型的
            tvJh.setText(num.replace(".","")+"%减缓");
        }

        // Each row's annual, late and recovery fees are rounded up together before adding, so rows
        // of 900.40 and 99.10 give 901 + 100 = 1001 rather than ceil(999.5) = 1000.
        for (int i = 0; i < mList.size(); i++) {
            mAmount = mAmount + new Double(Math.ceil(mList.get(i).getAnnualFee() + mList.get(i).getLateFee() + mList.get(i).getRightRecoveryFee())).intValue();
            mTaxAmount = mTaxAmount + new Double(Math.ceil(mList.get(i).getAnnualFee() + mList.get(i).getLateFee() + mList.get(i).getRightRecoveryFee())).intValue();
            totalServicePrice +=mList.get(i).getServicePrice();
        }

        // This text is set before the watcher is attached, so it does not trigger a recalculation.
        // The shown total is ceil(mAmount + service prices); for example, 1001 + 200.5 gives 1202.
        etAgencyFee.setText(StringUtils.toString(Double.valueOf(totalServicePrice)));
        tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + totalServicePrice)).intValue());
        tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + totalServicePrice)).intValue());
        // The field is disabled, so the watcher below reacts only to text set by code.
        etAgencyFee.setEnabled(false);

        // Recomputes both price labels whenever the agency fee text changes, adding the invoice
        // charges when cbInvoice is checked.
        etAgencyFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is replaced by "0". That setText re-enters this watcher with "0", and
                // s is also set to "0" so the current pass can still parse a number.
                if (TextUtils.isEmpty(s)){
                    etAgencyFee.setText("0");
                    s ="0";
                }
                // With an invoice the total is mAmount plus 6% of mTaxAmount plus 30 plus the fee,
                // rounded up once: 1001 + 60.06 + 30 + 200 = 1291.06 becomes 1292.
                if(cbInvoice.isChecked()){
                    tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * 0.06) +30+Double.valueOf(StringUtils.toString(s)))).intValue());
                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * 0.06) +30+Double.valueOf(StringUtils.toString(s)))).intValue());
                }else{
                    tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount+Double.valueOf(StringUtils.toString(s)))).intValue());
                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount+Double.valueOf(StringUtils.toString(s)))).intValue());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Logs the summed official fees at error level.
        Log.e("Amount", "" + mAmount);
    }

    /**
     * Sets up the title, the vertical fee list and click handling; the activity itself is the
     * listener for every control, and onClick dispatches the clicks.
     */
    private void initView() {
        showBackBtn();
        setTitle(getString(R.string.confirm_order)+"VIP");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnnualFee.setLayoutManager(linearLayoutManager);
        rvAnnualFee.addItemDecoration(new DividerItemDecoration(this, 0, 0, getResources().getColor(R.color.white)));
        rlOpen.setOnClickListener(this);
        // Alipay is checked and the invoice unchecked to match the initial values of mPayType and
        // mInvoice.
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
        // The invoice details row stays hidden until the invoice checkbox is ticked.
        rlInvoiceInfo.setVisibility(View.GONE);
        rlInvoiceInfoValue.setOnClickListener(this);
        tvPay.setOnClickListener(this);
    }

    /**
     * With more than three rows, 3 is passed as the adapter's third argument and rlOpen is shown;
     * otherwise the full row count is passed and rlOpen is hidden. Tapping rlOpen later swaps in
     * an adapter built with the full count.
     */
    private void initList() {
        if (mList.size() > 3) {
            mFeeAdapter = new AnnualFeeInfoPayAdapter2(this, mList, 3);
            rlOpen.setVisibility(View.VISIBLE);
        } else {
            mFeeAdapter = new AnnualFeeInfoPayAdapter2(this, mList, mList.size());
            rlOpen.setVisibility(View.GONE);
        }
        rvAnnualFee.setAdapter(mFeeAdapter);
    }

    @Override
    public void onClick(View view) {
        // Handles every listener registered in initView.
        switch (view.getId()) {
            // Builds a new adapter with the full row count and hides the control, so the expansion
            // happens once.
            case R.id.rl_open:
                mFeeAdapter = new AnnualFeeInfoPayAdapter2(this, mList, mList.size());
                mFeeAdapter.notifyDataSetChanged();
                rvAnnualFee.setAdapter(mFeeAdapter);
                rlOpen.setVisibility(View.GONE);
                break;
            // Each payment option unchecks the other two so that exactly one stays checked, and
            // only the offline option shows the bank transfer panel.
            case R.id.rl_ali_pay:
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
                // Copies the three account text resources, one per line, so the user can paste
                // them for a bank transfer.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData textCd = ClipData.newPlainText("Label", getString(R.string.zhonghe) + "\n" + getString(R.string.zhonghe_bank) + "\n" + getString(R.string.zhonghe_bank_number));
                clipboardManager.setPrimaryClip(textCd);
                showToast("已复制开户信息至剪切板");
                break;
            // By the time onClick runs, the checkbox has already toggled, so isChecked gives the
            // new state.
            case R.id.cb_invoice:
                if (cbInvoice.isChecked()) {
                    // The tax label shows ceil(6% of mTaxAmount) with the Double concatenated
                    // directly, so 1001 gives 60.06 and shows "61.0".
                    tvInvoice.setText("30元快递费+" + new Double(Math.ceil(mTaxAmount * 0.06)) + "元税费");
                    tvInvoice.setVisibility(View.VISIBLE);
                    rlInvoiceInfo.setVisibility(View.VISIBLE);
                    // Here the tax is rounded up together with mAmount before 30 and the agency
                    // fee are added, and intValue drops any fraction of the fee: 1001 + 60.06
                    // rounds up to 1062, then 1062 + 30 + 200 = 1292.
                    tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * 0.06)) +30+Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString()))).intValue());
                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount + (mTaxAmount * 0.06)) +30+Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString()))).intValue());
                    mInvoice = "1";
                } else {
                    // Unticking hides the invoice rows and restores the total without tax or
                    // courier fee.
                    tvInvoice.setVisibility(View.GONE);
                    rlInvoiceInfo.setVisibility(View.GONE);
                    mInvoice = "0";
                    tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(mAmount+Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString())))).intValue());
                    tvPay.setText("确认支付年费" + getString(R.string.rmb) + new Double(Math.ceil(mAmount+Double.valueOf(StringUtils.toString(etAgencyFee.getText().toString())))).intValue());
                }
                break;
            // Both invoice rows open InvoiceInfoActivity with request code 1, and the pick comes
            // back in onActivityResult.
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
                // An invoice order cannot be sent until an invoice has been picked.
                if (mInvoice.equals("1") && TextUtils.isEmpty(mInvoiceId)) {
                    showToast("请选择发票信息");
                } else {
                    // Disabling the button keeps repeated taps from creating several orders. It is
                    // re-enabled when the order response arrives or no request is sent.
                    tvPay.setClickable(false);
                    showToast("请求中...");
                    // Only AliPay and WeChatPay start a request. The offline branch sends no
                    // request.
                    if (mPayType.equals(AliPay)) {
                        aliPay();
                    } else if (mPayType.equals(WeChatPay)) {
                        wxPay();
                    } else {
                        tvPay.setClickable(true);
                    }
                }
                break;
        }
    }

    /**
     * Requests an order for the Alipay path. It sends the token from preferences, the record id,
     * the invoice flag and id, the agency fee text, groupID and type_patent, and passes "2" where
     * wxPay passes "1".
     */
    private void aliPay() {//VIP支付
        VipNetWork.ZLBPay(this,
                StringUtils.toString(PreferencesUtils.get("token", "")),
                mId, mInvoice, "2",
                mInvoiceId,etAgencyFee.getText().toString(),groupID,type_patent,
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean response) {
                        // The response data is used as a string and handed to the Alipay client;
                        // the button is re-enabled in both callbacks.
                        String charge = StringUtils.toString(response.getData());
                        doAlipay(charge);
                        tvPay.setClickable(true);
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast("请求失败，请重试");
                        tvPay.setClickable(true);
                    }
                });
    }

    /**
     * Starts the Alipay flow with the server charge. mAmount is passed as its decimal string, so
     * 1001 becomes "1001.0". The results only show toasts; success also records the tracking event
     * but leaves the activity open.
     */
    private void doAlipay(String charge) {
        Alipay alipay = new Alipay(this, charge, mOrderNumber, String.valueOf(mAmount), "年费", new Alipay.AlipayResultCallBack() {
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
            public void onError(int error_code) {
                // Known error codes get their own message, and any other code falls to the default
                // one.
                switch (error_code) {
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
     * Sends the same order request as aliPay, with "1" as the channel argument.
     */
    private void wxPay() {//微信支付
        VipNetWork.ZLBPay(this,
                StringUtils.toString(PreferencesUtils.get("token", "")),
                mId, mInvoice, "1",
                mInvoiceId,etAgencyFee.getText().toString(),groupID,type_patent,
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean response) {
                        // Unlike the Alipay path, the response data is serialized back to JSON
                        // with Gson before it is passed to WXPay.
                        String charge = new Gson().toJson(response.getData());
                        doWXPay(charge);
                        tvPay.setClickable(true);
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast("请求失败，请重试");
                        tvPay.setClickable(true);
                    }
                });


    }

    private void doWXPay(String charge) {
        // init runs before getInstance on every payment, so the instance is set up before doPay is
        // called.
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID");
        WXPay.getInstance().doPay(charge, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                // On success the stored phone number, order number and amount go to the analytics
                // event, and the activity closes.
                String account = String.valueOf(PreferencesUtils.get("user_phone", ""));
                UMengHelper.successPayEvent(AnnualFeeVipInfoPayActivity.this, account, mOrderNumber, "年费", String.valueOf(mAmount));
                TrackHelper.dyTrackEvent(Constant.TRACK_PAY);
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Codes not listed here show no message.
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

    /**
     * Handles two kinds of result: an invoice chosen in InvoiceInfoActivity under request code 1,
     * and a Pingpp payment result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == InvoiceInfoActivity.RESULT_PICK) {
            // A picked invoice turns the invoice flag on even if the checkbox is unticked, and
            // replaces the placeholder text with the filled details row.
            mInvoice = "1";
            InvoiceListBean.DataBean dataBean = (InvoiceListBean.DataBean) data.getSerializableExtra("Invoice");
            tvInvoiceInfo.setVisibility(View.GONE);
            rlInvoiceInfoValue.setVisibility(View.VISIBLE);
            tvInvoiceTitleValue.setText(dataBean.getTitle());
            // Types 1 and 2 get labels; any other type leaves the previous text.
            if (dataBean.getType() == 1) {
                tvInvoiceTypeValue.setText("个人");
            } else if (dataBean.getType() == 2) {
                tvInvoiceTypeValue.setText("单位");
            }
            tvTaxNumberValue.setText(dataBean.getTaxNo());
            tvAddressesInfoValue.setText(dataBean.getTitle() + "\n" + dataBean.getPhone() + "\n" + dataBean.getAddress());
            // The id goes through Integer.valueOf, so it must be numeric.
            mInvoiceId = StringUtils.toString(Integer.valueOf(dataBean.getId()));
        }
        // pay_result decides the toast, and only "success" closes the activity. error_msg is
        // checked separately, so a missing WeChat app is reported after the result message.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
            String result = data.getExtras().getString("pay_result");
            Log.e("Result", result);
            if (result.equals("success")) {
                showToast(R.string.pay_success);
                finish();
            } else if (result.equals("cancel")) {
                showToast(R.string.pay_cancel);
            } else if (result.equals("fail")) {
                showToast(R.string.pay_fail);
            }
            String errorMsg = data.getExtras().getString("error_msg");
            data.getExtras().getString("extra_msg");
            if (errorMsg.equals("wx_app_not_installed")) {
                showToast(R.string.wechat_not_installed);
            }
        }
    }
}
