/*
 * Shows the details of one single-country order, lets the user choose Alipay, WeChat or an offline
 * bank transfer, and starts the chosen payment. On creation it reads the order number from the
 * intent and loads the order detail. That response fills the fee, price and contract views, and
 * then starts two more requests: one for the user's red-packet balance and one that loads the same
 * order again to list the categories. Choosing a pay type and ticking the red-packet box change
 * mPayType, mPacketNum and the price shown, and the confirm button sends them to the chosen
 * payment call. The Ping++ result comes back through onActivityResult.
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
import com.brasaro.yunhulu.cloudgourd.bean.RedPackageBean;
import com.brasaro.yunhulu.cloudgourd.bean.SingleCountryOrderDetailBean;
import com.brasaro.yunhulu.cloudgourd.network.ConsumerInfoNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PayNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.Pay;
import com.brasaro.yunhulu.cloudgourd.utils.NumberUtil;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SingleCountryPayActivity extends GourdBaseActivity {

    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.tv_single_country_fee)
    TextView tvSingleCountryFee;
    @BindView(R.id.tv_add_fee)
    TextView tvAddFee;
    @BindView(R.id.tv_first_fee)
    TextView tvFirstFee;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.rl_line_contract)
    RelativeLayout rlLineContract;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.cb_red_package)
    CheckBox cbRedPackage;
    @BindView(R.id.rl_red_package)
    RelativeLayout rlRedPackage;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.rl_under_line_pay)
    RelativeLayout rlUnderLinePay;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;
    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    @BindView(R.id.tv_selected_country)
    TextView tvSelectedCountry;
    @BindView(R.id.tv_international_classify)
    TextView tvInternationalClassify;
    @BindView(R.id.tv_red_package_describe)
    TextView tvRedPackageDescribe;
    @BindView(R.id.tv_zhonghe)
    TextView tvZhonghe;
    @BindView(R.id.tv_copy_opening_information)
    TextView tvCopyOpeningInformation;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_bank_of_deposit)
    TextView tvBankOfDeposit;
    /**
     * These three strings are the only values onClick assigns to mPayType, and the confirm branch
     * compares against them to pick the payment call.
     */
    public static String AliPay = "alipay";
    public static String WXPay = "wx";
    public static String UnderLine = "UnderLine";
    private SingleCountryPayActivity mActivity;
    /**
     * Starts as Alipay, which matches initView ticking cbAliPay, so pressing confirm with no
     * choice made still pays through Alipay.
     */
    private String mPayType = AliPay;
    private String mOrderNumber;
    public static int REQUEST_CODE = 1;
    /**
     * Detail rows of the order. initList reduces them to one row per country id and joins their
     * names.
     */
    private List<SingleCountryOrderDetailBean.DataBean.DetailBean> mList = new ArrayList<>();
    /**
     * A second copy of the detail rows, fetched separately by classify. It is reduced to one row
     * per category name for the classification text.
     */
    private List<SingleCountryOrderDetailBean.DataBean.DetailBean> mAllList = new ArrayList<>();
    /**
     * Tracks the invoice checkbox by hand. Each invoice click flips this flag and then sets the
     * box to match it.
     */
    private boolean mInvoiceChecked = true;
    private String mOrderType = "";
    /**
     * Holds an empty DataBean until the order detail arrives, so the copy popup and clipboard text
     * read from this object.
     */
    private SingleCountryOrderDetailBean.DataBean mBean = new SingleCountryOrderDetailBean.DataBean();
    /**
     * The user's red-packet balance returned by getRedPackage.
     */
    private int mRedPackage = 0;
    /**
     * The packet amount recorded on the order. It is used only to word the "already used" text and
     * never changes here.
     */
    private int mPackageNum = 0;
    /**
     * The per-order cap on red-packet use. The amount that can be deducted is the smaller of this
     * and mRedPackage.
     */
    private int mMaxRedPackage = 0;
    /**
     * The payable amount from the server before any deduction chosen here. Red-packet math and the
     * offline price text start from it.
     */
    private double mActualAmount = 0;
    /**
     * The original amount. When it differs from mActualAmount, the order already has a packet
     * applied.
     */
    private double mAmount = 0;
    private String mSignedContract;
    /**
     * The packet amount sent with the Alipay or WeChat request. It starts from the order's value
     * and is then reset by the red-packet checkbox listener.
     */
    private int mPacketNum = 0;
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_country_pay);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // getBundle must run before initView, because initView writes mOrderNumber into the order
        // number text.
        getBundle();
        initView();
        // mActivity is set last. Only the payment callbacks read it, and those run after the user
        // presses confirm.
        mActivity = this;
    }

    private void getBundle() {
        // Null if the launching intent did not supply "OrderNumber". The null is then passed on to
        // every request.
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        getOrderDetail();
    }

    private void initView() {
        showBackBtn();
        setTitle(getString(R.string.confirm_and_pay));
        rlLineContract.setVisibility(View.GONE);
        cbAliPay.setChecked(true);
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

    private void getOrderDetail() {
        // The token is read from preferences with an empty default and converted to a string
        // before it goes to the order-detail request.
        PayNetWork.SingleCountryOrderDetail(StringUtils.toString(PreferencesUtils.get("token", "")),
                mOrderNumber, new SuccessCallBack<SingleCountryOrderDetailBean>() {
                    @Override
                    public void onSuccess(SingleCountryOrderDetailBean singleCountryOrderDetailBean) {
                        mBean = singleCountryOrderDetailBean.getData();
                        mList.clear();
                        // From here on, mList refers to the response's own list object instead of
                        // the initial ArrayList.
                        mList = singleCountryOrderDetailBean.getData().getDetail();
                        mOrderType = singleCountryOrderDetailBean.getData().getOrderCode();
                        tvBusinessName.setText(getString(R.string.business_name) + "         " + singleCountryOrderDetailBean.getData().getOrderName());
                        // All three fee lines take their values from the first detail row, so the
                        // response needs at least one row.
                        tvFirstFee.setText("首类注册费     " + NumberUtil.priceFormat(mList.get(0).getFirstAmount()) + "元");
                        tvAddFee.setText("增类注册费     " + NumberUtil.priceFormat(mList.get(0).getIncreaseAmount()) + "元");
                        tvSingleCountryFee.setText("单国检索费     " + NumberUtil.priceFormat(mList.get(0).getSearchAmount()) + "元");
                        tvOrderDate.setText("订单日期         " + DateUtils.formatPhpTime("yyyy-MM-dd", singleCountryOrderDetailBean.getData().getCreateAt()));
                        // When the original and payable amounts differ, the original is shown
                        // struck through next to the actual price. OR-ing the flag keeps the
                        // paint's other flags.
                        if (singleCountryOrderDetailBean.getData().getAmount() != singleCountryOrderDetailBean.getData().getActualAmount()) {
                            tvTotalPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(singleCountryOrderDetailBean.getData().getAmount()));
                            tvTotalPrice.getPaint().setFlags(tvTotalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(singleCountryOrderDetailBean.getData().getActualAmount()));
                        mSignedContract = StringUtils.toString(singleCountryOrderDetailBean.getData().getContractStatus());
                        // Contract status "0" splits on whether a PDF URL exists: with no PDF it
                        // shows "not signed" in red, otherwise "contract being generated" in gray.
                        // Status "1" shows signed. Status "2" hides the contract row, which
                        // initView has already hidden.
                        if (mSignedContract.equals("0")) {
                            if (singleCountryOrderDetailBean.getData().getPdfUrl() == null) {
                                tvSigned.setText(getString(R.string.not_signed));
                                tvSigned.setTextColor(getResources().getColor(R.color.red_text));
                            } else {
                                tvSigned.setText("合同生成中");
                                tvSigned.setTextColor(getResources().getColor(R.color.gray));
                            }
                        } else if (mSignedContract.equals("1")) {
                            tvSigned.setText(getString(R.string.signed));
                            tvSigned.setTextColor(getResources().getColor(R.color.gray));
                        } else if (mSignedContract.equals("2")) {
                            rlLineContract.setVisibility(View.GONE);
                        }
                        mMaxRedPackage = singleCountryOrderDetailBean.getData().getMaxPacketNum();
                        mPackageNum = singleCountryOrderDetailBean.getData().getPacketNum();
                        mActualAmount = singleCountryOrderDetailBean.getData().getActualAmount();
                        mAmount = singleCountryOrderDetailBean.getData().getAmount();
                        // mPacketNum starts from the same server value as mPackageNum. Unlike
                        // mPackageNum, it is overwritten when the red-packet box is toggled.
                        mPacketNum = singleCountryOrderDetailBean.getData().getPacketNum();
                        // The red-packet request and the list setup both start only after the
                        // detail has loaded, since both depend on the amounts and rows set above.
                        getRedPackage();
                        initList();
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        showToast(respondBean.getMsg());
                    }
                });
    }

    private void initList() {
        // Removes a row whenever a later row has the same country id, so the last occurrence of
        // each country is kept in order. Example: ids A, B, A — at i=0 the match at index 2
        // removes index 0, giving B, A. i steps back to -1 and the scan restarts at 0, finding no
        // more matches, so the text reads "B、A".
        for (int i = 0; i < mList.size(); i++) {
            for (int j = i + 1; j < mList.size(); j++) {
                if (mList.get(i).getCountryId() == mList.get(j).getCountryId()) {
                    mList.remove(i);
                    i--;
                    break;
                }
            }
        }
        String country = "";
        for (int i = 0; i < mList.size(); i++) {
            country += mList.get(i).getCountryName() + "、";
        }
        // Drops the trailing "、" added after the last name, which assumes at least one country was
        // joined.
        tvSelectedCountry.setText(country.substring(0, country.length() - 1));
        classify();
    }

    private void classify() {
        // Requests the same order detail again, so mAllList gets its own list to deduplicate by
        // category without changing mList.
        PayNetWork.SingleCountryOrderDetail(StringUtils.toString(PreferencesUtils.get("token", "")),
                mOrderNumber, new SuccessCallBack<SingleCountryOrderDetailBean>() {
                    @Override
                    public void onSuccess(SingleCountryOrderDetailBean singleCountryOrderDetailBean) {
                        mAllList.clear();
                        mAllList = singleCountryOrderDetailBean.getData().getDetail();
                        // Same keep-last deduplication as initList, but it compares category names
                        // with equals.
                        for (int i = 0; i < mAllList.size(); i++) {
                            for (int j = i + 1; j < mAllList.size(); j++) {
                                if (mAllList.get(i).getCategoryName().equals(mAllList.get(j).getCategoryName())) {
                                    mAllList.remove(i);
                                    i--;
                                    break;
                                }
                            }
                        }
                        String name = "";
                        for (int i = 0; i < mAllList.size(); i++) {
                            name += mAllList.get(i).getCategoryName() + "\n";
                        }
                        // The text is the industry name of the first remaining row, then a dash,
                        // then the categories one per line, with the final newline removed.
                        tvInternationalClassify.setText(mAllList.get(0).getIndustryName() + "-" + name.substring(0, name.length() - 1));
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        showToast(respondBean.getMsg());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each pay option's row and its checkbox share a case, and every case sets all three
            // boxes, so they behave as a single choice.
            case R.id.rl_ali_pay:
            case R.id.cb_ali_pay:
                mPayType = AliPay;
                cbAliPay.setChecked(true);
                cbWxPay.setChecked(false);
                cbUnderLinePay.setChecked(false);
                llBankTransfer.setVisibility(View.GONE);
                rlRedPackage.setVisibility(View.VISIBLE);
                // Unticking the red-packet box fires its listener only if the box was ticked and
                // getRedPackage has already set the listener. The listener then restores the
                // undiscounted price and sets mPacketNum to 0.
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
                // The offline option hides the red-packet row and shows the raw payable amount.
                // That amount is not run through priceFormat like the other price texts.
                rlRedPackage.setVisibility(View.GONE);
                tvActualPrice.setText(getString(R.string.rmb) + mActualAmount);
                cbRedPackage.setChecked(false);
                break;
            case R.id.tv_copy_opening_information:
                // The popup shows the date, order number and name, while the clipboard gets a
                // longer text that also includes the amount, payee and bank account.
                copy();
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label",
                        "订单日期：" + DateUtils.formatPhpTime("yyyy年MM月dd日", mBean.getCreateAt()) + "\n订单号：" + mBean.getOrderid() + "\n业务名称：" + mBean.getSubject()
                                + "\n合计费用：" + NumberUtil.priceFormat(mBean.getActualAmount()) + "元" + "\n收款方：示例收款公司\n"
                                + "开户行：" + getString(R.string.zhonghe_bank) + "\n账号：" + getString(R.string.zhonghe_bank_number) + "\n提醒：转账请备注订单编号后六位");
                manager.setPrimaryClip(clipData);
                showToast("已复制开户信息至剪切板");
                break;
            case R.id.rl_line_contract:
                if (mSignedContract.equals("0")) {
                    //未签订
                } else if (mSignedContract.equals("1")) {
                    //已签订
                }
                break;
            case R.id.rl_invoice:
            case R.id.cb_invoice:
                // Flips the flag and then sets the checkbox from it. A tap on the checkbox itself
                // has already toggled the box, so setting it here keeps the box and the flag in
                // agreement.
                if (mInvoiceChecked) {
                    //true Checked
                    cbInvoice.setChecked(false);
                    mInvoiceChecked = false;
                } else {
                    //false UnChecked
                    cbInvoice.setChecked(true);
                    mInvoiceChecked = true;
                }
                break;
            case R.id.tv_confirm_pay:
                // The button is made unclickable to block repeat taps while a request is in
                // flight. Each payment callback, success or failure, makes it clickable again.
                tvConfirmPay.setClickable(false);
                if (mPayType.equals(AliPay)) {
                    aliPay();
                } else if (mPayType.equals(WXPay)) {
                    wxPay();
                } else if (mPayType.equals(UnderLine)) {
                    underLinePay();
                }
                break;
        }
    }

    private void copy() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_copy, null);
        // The popup is kept in mPopupWindow so the "known" button's listener can dismiss it.
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenter(view, mPopupWindow, this);
        TextView date = view.findViewById(R.id.tv_order_date);
        TextView order = view.findViewById(R.id.tv_order_number);
        TextView name = view.findViewById(R.id.tv_order_name);
        date.setText(DateUtils.formatPhpTime("yyyy年MM月dd日", mBean.getCreateAt()));
        order.setText(mBean.getOrderid());
        name.setText(mBean.getSubject());
        view.findViewById(R.id.tv_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    private void underLinePay() {
        // The offline request sends the order number and two empty strings. It does not send
        // mPacketNum, which matches this option hiding the red-packet row.
        PayNetWork.UnderLine(this, StringUtils.toString(PreferencesUtils.get("token", "")),
                mOrderNumber, "", "", new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean baseRequestBean) {
                        tvConfirmPay.setClickable(true);
                        showToast(baseRequestBean.getMsg());
                        // The server's message is shown either way. Only a successful response
                        // moves on to WaitPayActivity, with the order type and number, and closes
                        // this screen.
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
                    public void onFailure(RespondBean respondBean) {
                        showToast(respondBean.getMsg());
                        tvConfirmPay.setClickable(true);
                    }
                });
    }

    private void aliPay() {
        // The Alipay request sends "2" as its type argument and the current mPacketNum as a
        // string, so the server applies whatever deduction the checkbox left.
        PayNetWork.NormalPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), "2",
                mOrderNumber, StringUtils.toString(mPacketNum), new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean baseRequestBean) {
                        String charge = StringUtils.toString(baseRequestBean.getData());
                        // The amount handed to the payment SDK is the displayed price with any "￥"
                        // removed, so it includes the deduction shown on screen.
                        String amount = tvActualPrice.getText().toString();
                        if (amount.contains("￥")) {
                            amount = amount.replace("￥", "");
                        }
                        // For Alipay the response data is passed through StringUtils.toString as
                        // the charge, while the WeChat path serializes it to JSON with Gson.
                        Pay.doAlipay(mActivity, charge, mBean.getOrderCode(), mOrderNumber, amount);
                        tvConfirmPay.setClickable(true);
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        showToast(respondBean.getMsg());
                        tvConfirmPay.setClickable(true);
                    }
                });
    }

    private void wxPay() {
        // Same flow as aliPay, except the type argument is "1" and the charge is built
        // differently.
        PayNetWork.NormalPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), "1", mOrderNumber,
                StringUtils.toString(mPacketNum), new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean baseRequestBean) {
                        Gson gson = new Gson();
                        String charge = gson.toJson(baseRequestBean.getData());
                        String amount = tvActualPrice.getText().toString();
                        if (amount.contains("￥")) {
                            amount = amount.replace("￥", "");
                        }
                        Pay.doWXPay(mActivity, charge, mBean.getOrderCode(), mOrderNumber, amount);
                        tvConfirmPay.setClickable(true);
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        showToast(respondBean.getMsg());
                        tvConfirmPay.setClickable(true);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the Ping++ payment request with RESULT_OK are handled, and data is
        // read without a null check.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /**
                 * 处理返回值
                 *
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 */
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                Log.e("Result", result);
                // On "success" the screen finishes and opens PaySuccessActivity. finish only
                // schedules the close, so startActivity still runs afterwards. "cancel" and "fail"
                // only show a toast and leave the user here to try again.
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
                // This check is separate from the result check, so a missing WeChat app gets its
                // own toast alongside the fail or cancel one.
                if ("wx_app_not_installed".equals(errorMsg)) {
                    showToast(R.string.wechat_not_installed);
                }
            }
        }
    }

    private void getRedPackage() {
        ConsumerInfoNetWork.RedPackage(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<RedPackageBean>() {
                    @Override
                    public void onSuccess(RedPackageBean packageBean) {
                        // mRedPackage is the user's balance, not an amount for this order.
                        mRedPackage = packageBean.getData();
                        //实付金额与原价不同：订单已使用红包，不可修改
                        if (mActualAmount != mAmount) {
                            tvRedPackageDescribe.setVisibility(View.GONE);
                            cbRedPackage.setEnabled(false);
                            cbRedPackage.setBackgroundResource(R.mipmap.selected_coupon);
                            // If the order already has a packet applied, the box is disabled and
                            // drawn as selected. The text shows the recorded amount, or a zero
                            // amount when none is recorded.
                            if (mPackageNum != 0) {
                                tvRedPackage.setText("已使用" + mPackageNum + "元（不可修改）");
                            } else {
                                tvRedPackage.setText("可使用红包为" + mPackageNum + "元");
                            }
                        } else {
                            //尚未使用红包：按上限与已有红包显示可抵用金额
                            cbRedPackage.setEnabled(true);
                            tvRedPackageDescribe.setVisibility(View.VISIBLE);
                            // The amount offered is the smaller of the cap and the balance.
                            // Example: a cap of 50 with a balance of 30 shows 30; a balance of 80
                            // shows 50.
                            if (mMaxRedPackage > mRedPackage) {
                                //已有红包少于上限
                                tvRedPackage.setText("可抵用" + mRedPackage + "元");
                                tvRedPackageDescribe.setText("本订单红包使用上限：" + mMaxRedPackage + "元，已有" + mRedPackage + "元");
                            } else {
                                //已有红包不少于上限
                                tvRedPackage.setText("可抵用" + mMaxRedPackage + "元");
                                tvRedPackageDescribe.setText("本订单红包使用上限：" + mMaxRedPackage + "元，已有" + mRedPackage + "元");
                            }
                        }
                        // The listener is added only after the balance has loaded, so ticking the
                        // box earlier does not change the price or mPacketNum.
                        cbRedPackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                //是否选择了红包抵用
                                if (isChecked) {
                                    //选中情况
                                    if (mMaxRedPackage > mRedPackage) {
                                        // The deduction is taken from mActualAmount each time, so
                                        // ticking and unticking repeatedly never stacks. Example:
                                        // payable 200, cap 50, balance 30 gives 170 and mPacketNum
                                        // 30.
                                        tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount - mRedPackage));
                                        mPacketNum = mRedPackage;
                                    } else {
                                        tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount - mMaxRedPackage));
                                        mPacketNum = mMaxRedPackage;
                                    }
                                } else {
                                    //未选中
                                    tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount));
                                    // Unticking restores the full payable price and sends no
                                    // packet with the next payment.
                                    mPacketNum = 0;
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        showToast(respondBean.getMsg());
                        // If the balance can't be loaded, the box is disabled and no listener is
                        // added, so mPacketNum keeps the order's server value.
                        cbRedPackage.setEnabled(false);
                    }
                });
    }
}
