/*
 * Shows a Madrid order's fees, countries, classes and contract state, lets the user pick Alipay,
 * WeChat or bank transfer, optionally applies red-packet balance, and submits the payment.
 * onCreate reads the order number and starts the detail request. Its success callback fills the
 * labels, keeps one row per country, starts a second detail request for the class list, then
 * fetches the red-packet balance. onClick keeps the chosen method in mPayType and the red-packet
 * amount in mPacketNum, which the confirm button sends through PayNetWork. Online payments come
 * back through onActivityResult, while bank transfer goes straight to the waiting-payment screen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.brasaro.yunhulu.cloudgourd.bean.MadridOrderDetailBean;
import com.brasaro.yunhulu.cloudgourd.bean.RedPackageBean;
import com.brasaro.yunhulu.cloudgourd.network.ConsumerInfoNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PayNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.Pay;
import com.brasaro.yunhulu.cloudgourd.utils.NumberUtil;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 马德里下单
 */
public class MadridPayActivity extends GourdBaseActivity {
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.tv_drawing_type)
    TextView tvDrawingType;
    @BindView(R.id.tv_office_fee)
    TextView tvOfficeFee;
    @BindView(R.id.tv_exchange_rate)
    TextView tvExchangeRate;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.rl_red_package)
    RelativeLayout rlRedPackage;
    @BindView(R.id.cb_red_package)
    CheckBox cbRedPackage;
    @BindView(R.id.rl_under_line_pay)
    RelativeLayout rlUnderLinePay;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.tv_selected_country)
    TextView tvSelectedCountry;
    @BindView(R.id.tv_international_classify)
    TextView tvInternationalClassify;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.rl_line_contract)
    RelativeLayout rlLineContract;
    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;
    @BindView(R.id.tv_bank_of_deposit)
    TextView tvBankOfDeposit;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_copy_opening_information)
    TextView tvCopyOpeningInformation;
    @BindView(R.id.tv_red_package_describe)
    TextView tvRedPackageDescribe;
    @BindView(R.id.tv_zhonghe)
    TextView tvZhonghe;
    /**
     * Set in onCreate and passed to the Pay helpers from the payment callbacks; those only run
     * after a confirm tap, by which time it is assigned.
     */
    private MadridPayActivity mActivity;

    public static int REQUEST_CODE = 1;
    private String mOrderNumber;//单号
    /**
     * Holds the contract status as text, "0", "1" or "2" as the detail callback reads it; stays
     * null until that callback runs.
     */
    private String mSignedContract;//是否签订合同
    /**
     * Only the most recent copy popup is kept, so its known button closes that one.
     */
    private PopupWindow mPopupWindow;

    public static String AliPay = "alipay";//支付宝支付
    public static String WXPay = "wx";//微信支付
    public static String UnderLine = "UnderLine";//汇款支付

    /**
     * Starts as Alipay to match the checkbox ticked in initView; the confirm button dispatches on
     * this value.
     */
    private String mPayType = AliPay;//支付方式
    /**
     * Country rows of the order; replaced by the server list and then cut down in place to one row
     * per country.
     */
    private List<MadridOrderDetailBean.DataBean.DetailBean> mList = new ArrayList<>();
    /**
     * Class rows from the second detail request, cut down to one row per class name.
     */
    private List<MadridOrderDetailBean.DataBean.DetailBean> mAllList = new ArrayList<>();
    /**
     * Mirrors cbInvoice, starting checked; only the invoice clicks change it.
     */
    private boolean mInvoiceChecked = true;
    /**
     * Order code from the detail response, forwarded as the "OrderType" extra to the next screen.
     */
    private String mOrderType = "";
    /**
     * Replaced by the loaded order; until then the copy action reads an empty bean.
     */
    private MadridOrderDetailBean.DataBean mBean = new MadridOrderDetailBean.DataBean();
    private int mRedPackage = 0;//红包余额
    private int mPackageNum = 0;//当前订单已使用红包
    private int mMaxRedPackage = 0;//当前订单最大可使用红包
    private double mActualAmount = 0;//实际支付金额
    /**
     * Red-packet amount sent with an online payment: starts at the server's used packet number,
     * becomes the deducted amount when cbRedPackage is ticked, and goes back to 0 when it is
     * unticked or bank transfer is chosen.
     */
    private int mPacketNum = 0;//支付中金额
    /**
     * Order total before any reduction; compared with mActualAmount to tell whether the price is
     * already reduced.
     */
    private double mAmount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_madrid_pay);
        ButterKnife.bind(this);

        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // getBundle must run before initView, because initView prints mOrderNumber into the order
        // label.
        getBundle();
        initView();
        mActivity = this;
    }

    /**
     * 获取参数
     */
    private void getBundle() {
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        // The request starts only after ButterKnife has bound the views its callback fills.
        getOrderDetail();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        showBackBtn();
        setTitle(getString(R.string.confirm_and_pay));
        // The offline-contract row stays hidden; nothing here makes it visible again.
        rlLineContract.setVisibility(View.GONE);
        cbAliPay.setChecked(true);
        // Both the rows and their checkboxes route to onClick, so tapping either one selects the
        // same payment method.
        rlAliPay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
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
     * 加载数据
     */
    private void getOrderDetail() {
        // Loads the order detail and drives the rest of the screen: labels, country list, class
        // list through initList, and the red-packet section.
        PayNetWork.MadridOrderDetail(StringUtils.toString(PreferencesUtils.get("token", "")), mOrderNumber,
                new SuccessCallBack<MadridOrderDetailBean>() {
                    @Override
                    public void onSuccess(MadridOrderDetailBean bean) {
                        mBean = bean.getData();
                        mList.clear();
                        mList = bean.getData().getDetail();
                        mOrderType = bean.getData().getOrderCode();
                        tvBusinessName.setText(getString(R.string.business_name) + "   " + bean.getData().getOrderName());
                        // The type, fees and rate come from the first detail row, so the list must
                        // hold at least one row.
                        tvDrawingType.setText("图样类型   " + mList.get(0).getTypeName());
                        // The official fee in CHF is the total minus the first row's service fee,
                        // divided by the exchange rate; e.g. amount 3500, service fee 1500 and
                        // rate 8 give 2000 / 8 = 250 before formatting.
                        tvOfficeFee.setText("官费           " + NumberUtil.priceFormat(
                                (bean.getData().getAmount() - mList.get(0).getServiceFee()) / mList.get(0).getExchangeFee()) + "CHF");
                        tvExchangeRate.setText("汇率           " + "1CHF=" + NumberUtil.priceFormat(mList.get(0).getExchangeFee()) + "元");
                        tvServiceFee.setText("代理费       " + NumberUtil.priceFormat(mList.get(0).getServiceFee()) + "元");
                        tvOrderDate.setText("订单日期   " + DateUtils.formatPhpTime("yyyy-MM-dd", bean.getData().getCreateAt()));
                        // When the payable amount differs from the total, the total is shown
                        // struck through; otherwise tvTotalPrice keeps its layout text.
                        if (bean.getData().getActualAmount() != bean.getData().getAmount()) {
                            tvTotalPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(bean.getData().getAmount()));
                            //设置中划线
                            tvTotalPrice.getPaint().setFlags(tvTotalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(bean.getData().getActualAmount()));
                        mSignedContract = StringUtils.toString(bean.getData().getContractStatus());
                        // Status "0" with a PDF URL already present is shown as contract being
                        // generated; without one it is shown in red as not signed.
                        if (mSignedContract.equals("0")) {
                            //未签订
                            if (bean.getData().getPdfUrl() != null) {
                                tvSigned.setText("合同生成中");
                                tvSigned.setTextColor(getResources().getColor(R.color.gray));
                            } else {
                                tvSigned.setText(getString(R.string.not_signed));
                                tvSigned.setTextColor(getResources().getColor(R.color.red_text));
                            }
                        } else if (mSignedContract.equals("1")) {
                            //已签订
                            tvSigned.setText(getString(R.string.signed));
                            tvSigned.setTextColor(getResources().getColor(R.color.gray));
                        } else if (mSignedContract.equals("2")) {
                            //离线签订
                            rlLineContract.setVisibility(View.GONE);
                        }

                        // initList needs the populated mList, so it runs after the labels above.
                        initList();

                        //红包
                        mMaxRedPackage = bean.getData().getMaxPacketNum();
                        mPackageNum = bean.getData().getPacketNum();
                        mActualAmount = bean.getData().getActualAmount();
                        mAmount = bean.getData().getAmount();
                        mPacketNum = bean.getData().getPacketNum();
                        getRedPackage();
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        // On failure only a toast appears; no country list, class list or
                        // red-packet request follows.
                        showToast(bean.getMsg());
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void initList() {
        // When a later row has the same country id, this row is removed and i stepped back, so
        // only the last occurrence of each country survives in order; e.g. countries A, B, A
        // become B, A.
        for (int i = 0; i < mList.size(); i++) {
            for (int j = i + 1; j < mList.size(); j++) {
                if (mList.get(i).getCountryId() == mList.get(j).getCountryId()) {
                    mList.remove(i);
                    i--;
                    break;
                }
            }
        }
        // Each name is followed by 、 and the last character is then cut off, so A, B shows as A、B;
        // at least one country is needed, as substring(0, -1) throws.
        String temp = "";
        for (int i = 0; i < mList.size(); i++) {
            temp += mList.get(i).getCountryName() + "、";
        }
        tvSelectedCountry.setText(temp.substring(0, temp.length() - 1));
        // The class list comes from a separate request started only after the countries are shown.
        classify();
    }

    /**
     * 分类
     */
    private void classify() {
        // Requests the same order detail a second time and builds the class label from that
        // response's detail list.
        PayNetWork.MadridOrderDetail(StringUtils.toString(PreferencesUtils.get("token", "")),
                mOrderNumber, new SuccessCallBack<MadridOrderDetailBean>() {
                    @Override
                    public void onSuccess(MadridOrderDetailBean bean) {
                        mAllList.clear();
                        mAllList = bean.getData().getDetail();
                        // Same removal as in initList, keyed on category name; e.g. classes 9, 35,
                        // 9 become 35, 9.
                        for (int i = 0; i < mAllList.size(); i++) {
                            for (int j = i + 1; j < mAllList.size(); j++) {
                                if (mAllList.get(i).getCategoryName().equals(mAllList.get(j).getCategoryName())) {
                                    mAllList.remove(i);
                                    i--;
                                    break;
                                }
                            }
                        }
                        String temp = "";
                        for (int i = 0; i < mAllList.size(); i++) {
                            temp += mAllList.get(i).getCategoryName()+"\n";
                        }
                        // Shows the first surviving row's industry name, a dash, then one class
                        // per line with the trailing newline cut off; e.g. industry X with classes
                        // 35 and 9 gives X-35, then 9 on the next line.
                        tvInternationalClassify.setText(mAllList.get(0).getIndustryName() + "-" + temp.substring(0, temp.length() - 1));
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
            case R.id.rl_ali_pay:
            case R.id.cb_ali_pay:
                // Choosing an online method hides the bank details and shows the red-packet row;
                // unticking cbRedPackage fires its listener, which resets the price and
                // mPacketNum, if the box was ticked.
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
            case R.id.rl_under_line_pay:
            case R.id.cb_under_line_pay:
                mPayType = UnderLine;
                cbUnderLinePay.setChecked(true);
                cbAliPay.setChecked(false);
                cbWxPay.setChecked(false);
                llBankTransfer.setVisibility(View.VISIBLE);
                rlRedPackage.setVisibility(View.GONE);
                // The red packet is reset directly rather than through the checkbox, so the price
                // and mPacketNum are restored even when the listener is not attached yet or the
                // box was already unticked.
                mPacketNum = 0;
                tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount));
                cbRedPackage.setChecked(false);
                break;
            case R.id.tv_copy_opening_information:
                // Shows the popup, then puts the transfer details on the clipboard; both read
                // mBean, so they show the loaded order.
                copy();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text holds date, order number, subject, actual amount, payee, bank
                // and account from string resources, plus a note to quote the last six digits of
                // the order number.
                ClipData mClipData = ClipData.newPlainText("Label", "订单日期："
                        + DateUtils.formatPhpTime("yyyy年MM月dd日", mBean.getCreateAt()) + "\n"
                        + "订单号：" + mBean.getOrderid() + "\n"
                        + "业务名称：" + mBean.getSubject() + "\n"
                        + "合计费用：" + NumberUtil.priceFormat(mBean.getActualAmount()) + "元\n"
                        + "收款方：示例收款单位\n"
                        + "开户行：" + getString(R.string.zhonghe_bank) + "\n"
                        + "账号：" + getString(R.string.zhonghe_bank_number) + "\n"
                        + "提醒：转账请备注订单编号后六位");
                cm.setPrimaryClip(mClipData);
                showToast("已复制开户信息至剪切板");
                break;
            case R.id.rl_line_contract:
                if (mSignedContract.equals("0")) {
                    //未签订
                } else if (mSignedContract.equals("1")) {
                    //已签订
                }
                break;
            case R.id.cb_invoice:
            case R.id.rl_invoice:
                // The flag is flipped and the box set to match it, so a tap on the checkbox
                // itself, which toggles it first, still ends in step with the flag.
                if (mInvoiceChecked) {
                    cbInvoice.setChecked(false);
                    mInvoiceChecked = false;
                } else {
                    cbInvoice.setChecked(true);
                    mInvoiceChecked = true;
                }
                break;
            case R.id.tv_confirm_pay:
                // The button stays unclickable until the chosen request's callback re-enables it,
                // so repeated taps do not send several requests.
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
                break;
        }
    }

    /**
     * 弹出复制弹窗
     */
    private void copy() {
        // A new popup is built on each tap and stored in mPopupWindow so the known button can
        // dismiss it.
        View copy = LayoutInflater.from(this).inflate(R.layout.popup_copy, null);
        mPopupWindow = new PopupWindow(copy);
        PopupWindowUtils.showPopupWindowCenter(copy, mPopupWindow, this);
        TextView mTvOrderDate = (TextView) copy.findViewById(R.id.tv_order_date);
        // This local shadows the mOrderNumber field; here it is the popup's order-number view,
        // filled from mBean's order id.
        TextView mOrderNumber = (TextView) copy.findViewById(R.id.tv_order_number);
        TextView mTvOrderName = (TextView) copy.findViewById(R.id.tv_order_name);
        mTvOrderDate.setText(DateUtils.formatPhpTime("yyyy年MM月dd日", mBean.getCreateAt()));
        mOrderNumber.setText(mBean.getOrderid());
        mTvOrderName.setText(mBean.getSubject());
        copy.findViewById(R.id.tv_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 汇款支付
     */
    private void underLinePay() {
        // Registers the order for bank transfer with two empty string arguments; the button is
        // re-enabled on any response.
        PayNetWork.UnderLine(this, StringUtils.toString(PreferencesUtils.get("token", "")), mOrderNumber, "", "",
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean bean) {
                        tvConfirmPay.setClickable(true);
                        showToast(bean.getMsg());
                        // Only a successful response opens WaitPayActivity with the order type and
                        // number and closes this screen; otherwise the user stays here after the
                        // server message.
                        if (bean.isSucc()) {
                            Intent mIntent = new Intent();
                            mIntent.putExtra("OrderType", mOrderType);
                            mIntent.putExtra("OrderNumber", mOrderNumber);
                            mIntent.setClass(MadridPayActivity.this.getApplication(), WaitPayActivity.class);
                            startActivity(mIntent);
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
        // Channel "2" selects Alipay and mPacketNum is sent as the red-packet amount; the returned
        // data goes as text to Pay.doAlipay with the shown price.
        PayNetWork.NormalPay(this, StringUtils.toString(PreferencesUtils.get("token", "")),
                "2", mOrderNumber, StringUtils.toString(mPacketNum), new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean bean) {
                        String AliData = StringUtils.toString(bean.getData());
                        // The price comes from the label, so it includes any red-packet deduction;
                        // a ￥ sign is stripped, e.g. ￥470 becomes 470.
                        String price = tvActualPrice.getText().toString();
                        if (price.contains("￥")) {
                            price = price.replace("￥", "");
                        }
                        Pay.doAlipay(mActivity, AliData, mBean.getOrderCode(), mOrderNumber, price);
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
        // Same request as aliPay with channel "1"; the response data object is serialized to JSON
        // with Gson before going to Pay.doWXPay.
        PayNetWork.NormalPay(this, StringUtils.toString(PreferencesUtils.get("token", "")),
                "1", mOrderNumber, StringUtils.toString(mPacketNum), new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean bean) {
                        String WxData = new Gson().toJson(bean.getData());
                        String price = tvActualPrice.getText().toString();
                        if (price.contains("￥")) {
                            price = price.replace("￥", "");
                        }
                        Pay.doWXPay(mActivity, WxData, mBean.getOrderCode(), mOrderNumber, price);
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
        super.onActivityResult(requestCode, resultCode, data);
        // 支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                Log.e("Result", result);
                if (result.equals("success")) {
                    // 支付成功后续处理
                    showToast(R.string.pay_success);
                    // finish only marks this activity to close, so the following startActivity
                    // still opens PaySuccessActivity with the order type and number.
                    finish();
                    Intent mIntent = new Intent();
                    mIntent.putExtra("OrderType", mOrderType);
                    mIntent.putExtra("OrderNumber", mOrderNumber);
                    mIntent.setClass(getApplication(), PaySuccessActivity.class);
                    startActivity(mIntent);
                } else if (result.equals("cancel")) {
                    showToast(R.string.pay_cancel);
                } else if (result.equals("fail")) {
                    showToast(R.string.pay_fail);
                }
                // After the outcome toast, a wx_app_not_installed error also shows the
                // WeChat-not-installed message.
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                data.getExtras().getString("extra_msg");
                if (errorMsg.equals("wx_app_not_installed")) {
                    showToast(R.string.wechat_not_installed);
                }
            }
        }
    }

    /**
     * 获取红包余额
     */
    private void getRedPackage() {
        // Fetches the user's red-packet balance and sets up cbRedPackage; the order amounts, cap
        // and used packet must already be set.
        ConsumerInfoNetWork.RedPackage(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<RedPackageBean>() {
                    @Override
                    public void onSuccess(RedPackageBean bean) {
                        mRedPackage = bean.getData();
                        // A payable amount different from the total means the order is already
                        // reduced, so the box is disabled with a fixed background and only the
                        // used amount is shown.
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
                            // The usable amount is the smaller of balance and per-order cap; e.g.
                            // balance 30 with cap 50 shows 30, balance 80 with cap 50 shows 50.
                            if (mMaxRedPackage > mRedPackage) {
                                tvRedPackage.setText("可抵用" + mRedPackage + "元");
                                tvRedPackageDescribe.setText("本订单红包使用上限："
                                        + mMaxRedPackage + "元，已有" + mRedPackage + "元");
                            } else {
                                tvRedPackage.setText("可抵用" + mMaxRedPackage + "元");
                                tvRedPackageDescribe.setText("本订单红包使用上限：" +
                                        mMaxRedPackage + "元，已有" + mRedPackage + "元");
                            }
                        }
                        // The listener is attached only after the balance arrives, so ticking the
                        // box earlier does not change the price.
                        cbRedPackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Ticking deducts that smaller amount from mActualAmount and
                                // stores it in mPacketNum; e.g. 500 with balance 30 and cap 50
                                // shows 470 and sends 30. Unticking restores the full amount and
                                // sends 0.
                                if (isChecked) {
                                    if (mMaxRedPackage > mRedPackage) {
                                        tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount - mRedPackage));
                                        mPacketNum = mRedPackage;
                                    } else {
                                        tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount - mMaxRedPackage));
                                        mPacketNum = mMaxRedPackage;
                                    }
                                } else {
                                    tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount));
                                    mPacketNum = 0;
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast(bean.getMsg());
                        // Without a balance the box is disabled and no listener is attached, so
                        // mPacketNum keeps its current value.
                        cbRedPackage.setEnabled(false);
                    }
                });
    }


}
