/*
 * Shows the confirmation and payment screen for one order and lets the user pay by Alipay, WeChat
 * or offline bank transfer. onCreate reads the order number from the intent and requests the order
 * detail. That reply fills the summary views and stores the amounts, then chains into the
 * red-packet request, which sets up the discount checkbox and its listener. onClick keeps the
 * three payment checkboxes mutually exclusive through mPayType. The confirm button sends a server
 * request for the chosen method, then either hands the result to the Pay helper or opens
 * WaitPayActivity. The outcome of an online payment comes back through onActivityResult, which
 * opens PaySuccessActivity on success. mPacketNum is the red-packet amount sent with online
 * payments, and only the checkbox listener changes it after loading.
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
import com.brasaro.yunhulu.cloudgourd.bean.ParisOrderDetailBean;
import com.brasaro.yunhulu.cloudgourd.bean.RedPackageBean;
import com.brasaro.yunhulu.cloudgourd.network.ConsumerInfoNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PayNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.Pay;
import com.brasaro.yunhulu.cloudgourd.utils.NumberUtil;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ParisCountryPayActivity extends GourdBaseActivity {

    /**
     * Keys stored in mPayType; the confirm branch of onClick compares against them with equals to
     * pick the payment method.
     */
    public static String AliPay = "alipay";
    public static String WXPay = "wx";
    public static String UnderLine = "UnderLine";
    @BindView(R.id.tv_bank_of_deposit)
    TextView tvBankOfDeposit;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_zhonghe)
    TextView tvZhonghe;
    @BindView(R.id.tv_copy_opening_information)
    TextView tvCopyOpeningInformation;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.tv_selected_type)
    TextView tvSelectedType;
    @BindView(R.id.tv_country_fee)
    TextView tvCountryFee;
    @BindView(R.id.tv_application_fee)
    TextView tvApplicationFee;
    @BindView(R.id.tv_authorization_fee)
    TextView tvAuthorizationFee;
    @BindView(R.id.tv_selected_country)
    TextView tvSelectedCountry;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;
    @BindView(R.id.rl_under_line_pay)
    RelativeLayout rlUnderLinePay;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.rl_line_contract)
    RelativeLayout rlLineContract;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    @BindView(R.id.tv_red_package_describe)
    TextView tvRedPackageDescribe;
    @BindView(R.id.cb_red_package)
    CheckBox cbRedPackage;
    @BindView(R.id.rl_red_package)
    RelativeLayout rlRedPackage;
    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;
    public static int REQUEST_CODE = 0x0001;
    /**
     * Defaults to Alipay to match initView, which checks cbAliPay at startup.
     */
    private String mPayType = AliPay;//选择类型
    private String mOrderNumber;//订单号
    /**
     * Replaced wholesale by the detail reply; element 0 supplies the type and stage prices, and
     * every element supplies a country name.
     */
    private List<ParisOrderDetailBean.DataBean.DetailBean> mList = new ArrayList<>();
    /**
     * Empty placeholder until the detail reply replaces it; copy, the clipboard text and both
     * online payments read the order code, id, subject, date and amount from it.
     */
    private ParisOrderDetailBean.DataBean mBean = new ParisOrderDetailBean.DataBean();
    private PopupWindow mPopupWindow;//弹窗
    /**
     * Mirrors cbInvoice; onClick flips both together, so the flag and the box stay in step.
     */
    private boolean mInvoiceChecked = true;//开发票默认是选中的（true）否则为不选中（false）
    private String mOrderType = "";//跳转页面时传递的订单类型
    /**
     * The user's red-packet balance from getRedPackage; the discount offered is the smaller of
     * this and mMaxRedPackage.
     */
    private int mRedPackage = 0;//红包的可用额度
    /**
     * Red-packet amount the server already recorded on the order; shown only when the order is
     * already discounted.
     */
    private int mPackageNum = 0;//使用的红包数值
    private int mMaxRedPackage = 0;//本订单最大的红包使用金额
    private double mActualAmount = 0.00;//actual_amount
    private double mAmount = 0.00;//amount
    private String mSignedContract;//合同签署状态
    /**
     * Amount sent as the red-packet argument of NormalPay; it starts from the order's recorded
     * value and is then set by the red-packet checkbox to the discount or to 0.
     */
    private int mPacketNum = 0;
    /**
     * Self reference for use inside the anonymous payment callbacks, where this would be the
     * callback object.
     */
    private ParisCountryPayActivity mActivity;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pct_country_pay);
        ButterKnife.bind(this);
        // 设置状态栏颜色
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Must run before initView, because initView writes mOrderNumber into tvOrderNumber.
        getBundle();
        initView();
        mActivity = this;
    }

    private void getBundle() {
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

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        PayNetWork.ParisCountryOrderDetail(StringUtils.toString(PreferencesUtils.get("token", "")),
                mOrderNumber, new SuccessCallBack<ParisOrderDetailBean>() {
                    @Override
                    public void onSuccess(ParisOrderDetailBean data) {
                        mBean = data.getData();
                        mList.clear();
                        // The clear above empties the previous list object; mList then points at
                        // the reply's own list.
                        mList = data.getData().getDetail();
                        mOrderType = data.getData().getOrderCode();
                        tvBusinessName.setText(getString(R.string.business_name) + "    " + data.getData().getBody());
                        // Reads element 0 for the type description and both stage prices, so the
                        // whole order is assumed to share one type.
                        tvSelectedType.setText("类型已选    " + mList.get(0).getDescription());
                        tvCountryFee.setVisibility(View.GONE);
                        //申请阶段费用
                        tvApplicationFee.setText("申请阶段    " + NumberUtil.priceFormat(mList.get(0).getApplyPrice()) + "元");
                        tvAuthorizationFee.setText("授权阶段    " + NumberUtil.priceFormat(mList.get(0).getAuthorizePrice()) + "元");
                        tvOrderDate.setText("订单日期    " + DateUtils.formatPhpTime("yyyy-MM-dd", data.getData().getCreateAt()));
                        // A differing actual amount means a discount was already applied. The
                        // original amount is then shown struck through; for example, amount 1000
                        // and actual 900 shows 1000 crossed out above 900. Otherwise tvTotalPrice
                        // keeps its layout text.
                        if (data.getData().getActualAmount() != data.getData().getAmount()) {
                            tvTotalPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(data.getData().getAmount()));
                            tvTotalPrice.getPaint().setFlags(tvTotalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(data.getData().getActualAmount()));
                        // Status "0" shows "generating" when a PDF URL exists and "not signed"
                        // otherwise. "1" shows signed. "2" hides the contract row, which initView
                        // already hides.
                        mSignedContract = StringUtils.toString(data.getData().getContractStatus());//合同签署状态
                        if (mSignedContract.equals("0")) {
                            if (data.getData().getPdfUrl() != null) {
                                tvSigned.setText("合同生成中");
                                tvSigned.setTextColor(getResources().getColor(R.color.gray));
                            } else {
                                tvSigned.setText(getString(R.string.not_signed));
                                tvSigned.setTextColor(getResources().getColor(R.color.red_text));
                            }
                        } else if (mSignedContract.equals("1")) {
                            tvSigned.setText(getString(R.string.signed));
                            tvSigned.setTextColor(getResources().getColor(R.color.gray));
                        } else if (mSignedContract.equals("2")) {
                            rlLineContract.setVisibility(View.GONE);
                        }
                        List<String> name = new ArrayList<>();
                        for (int i = 0; i < mList.size(); i++) {
                            String sName = mList.get(i).getCountryName();
                            name.add(sName);
                        }
                        // List.toString gives "[France, Germany]", and stripping brackets and all
                        // spaces leaves "France,Germany". Spaces inside a name are removed too.
                        String countryName = name.toString().replace("[", "").replace("]", "").replaceAll(" ", "");
                        tvSelectedCountry.setText(countryName);
                        mMaxRedPackage = data.getData().getMaxPacketNum();
                        // mPackageNum and mPacketNum both start from the order's recorded packet
                        // number.
                        mPackageNum = data.getData().getPacketNum();
                        mActualAmount = data.getData().getActualAmount();
                        mAmount = data.getData().getAmount();
                        mPacketNum = data.getData().getPacketNum();
                        // Chained here so the red-packet logic compares the amounts just stored;
                        // before this point both are still 0.00.
                        getRedPackage();
                    }

                    @Override
                    public void onFailure(RespondBean data) {
                        showToast(data.getMsg());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each row and its checkbox share one case, so tapping either selects the method. The
        // boxes are independent CheckBoxes, so each branch unchecks the other two itself.
        switch (v.getId()) {
            //支付宝支付
            case R.id.rl_ali_pay:
            case R.id.cb_ali_pay:
                mPayType = AliPay;
                cbAliPay.setChecked(true);
                cbWxPay.setChecked(false);
                cbUnderLinePay.setChecked(false);
                llBankTransfer.setVisibility(View.GONE);
                rlRedPackage.setVisibility(View.VISIBLE);
                // setChecked(false) fires the red-packet listener only when the state actually
                // changes. In that case it restores the undiscounted price and resets mPacketNum
                // to 0, so switching methods drops any chosen discount.
                cbRedPackage.setChecked(false);
                break;
            //微信支付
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
            //线下转账
            case R.id.rl_under_line_pay:
            case R.id.cb_under_line_pay:
                mPayType = UnderLine;
                cbUnderLinePay.setChecked(true);
                cbAliPay.setChecked(false);
                cbWxPay.setChecked(false);
                llBankTransfer.setVisibility(View.VISIBLE);
                rlRedPackage.setVisibility(View.GONE);
                // The red-packet row is hidden for offline transfer, so the full actual amount is
                // shown again; underLinePay does not send mPacketNum.
                tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount));
                cbRedPackage.setChecked(false);
                break;
            //复制开户信息
            case R.id.tv_copy_opening_information:
                // Shows the summary popup first, then puts the same order data plus the payee's
                // bank details on the clipboard.
                copy();
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", "订单日期：" + DateUtils.formatPhpTime("yyyy年MM月dd日", mBean.getCreateAt()) + "\n订单号：" + mBean.getOrderid() + "\n业务名称：" + mBean.getSubject() + "\n合计费用：" + NumberUtil.priceFormat(mBean.getActualAmount())
                        + "元" + "\n收款方：示例企业" + "\n开户行：" + getString(R.string.zhonghe_bank) + "\n账号：" + getString(R.string.zhonghe_bank_number) + "\n提醒：转账请备注订单编号后六位");
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showToast("已复制开户信息至剪切板");
                break;
            //签订纸质合同
            case R.id.rl_line_contract:
                if (mSignedContract.equals("0")) {
                } else if (mSignedContract.equals("1")) {
                }
                break;
            //开发票
            case R.id.rl_invoice:
            case R.id.cb_invoice:
                // Flips the box and the flag together. Clicking the box itself also lets it toggle
                // on its own, and the explicit setChecked here fixes the final state from the
                // flag.
                if (mInvoiceChecked) {
                    cbInvoice.setChecked(false);
                    mInvoiceChecked = false;
                } else {
                    cbInvoice.setChecked(true);
                    mInvoiceChecked = true;
                }
                break;
            //确认支付
            case R.id.tv_confirm_pay:
                // Disabled to block repeat submissions while the request is in flight. Every
                // success and failure callback of the three payment requests makes it clickable
                // again.
                tvConfirmPay.setClickable(false);
                if (mPayType.equals(AliPay)) {
                    //支付宝支付
                    aliPay();
                } else if (mPayType.equals(WXPay)) {
                    //微信支付
                    wxPay();
                } else if (mPayType.equals(UnderLine)) {
                    //线下转账
                    underLinePay();
                }
                break;
        }
    }

    /**
     * Builds a new PopupWindow on each call and overwrites mPopupWindow, so the dismiss handler
     * closes the most recent popup.
     */
    private void copy() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_copy, null);
        mPopupWindow = new PopupWindow(popupView);
        PopupWindowUtils.showPopupWindowCenter(popupView, mPopupWindow, this);
        TextView tvOrderDate = popupView.findViewById(R.id.tv_order_date);
        TextView tvOrderNumber = popupView.findViewById(R.id.tv_order_number);
        TextView tvOrderName = popupView.findViewById(R.id.tv_order_name);
        tvOrderDate.setText(DateUtils.formatPhpTime("yyyy年MM月dd日", mBean.getCreateAt()));
        tvOrderNumber.setText(mBean.getOrderid());
        tvOrderName.setText(mBean.getSubject());
        popupView.findViewById(R.id.tv_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 线下转账，成功后跳转等待支付页面
     */

    private void underLinePay() {
        // Each call ends with the confirm button re-enabled. The server message is shown whether
        // or not the request succeeded.
        PayNetWork.UnderLine(this, StringUtils.toString(PreferencesUtils.get
                        ("token", "")), mOrderNumber, "", "",
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean data) {
                        tvConfirmPay.setClickable(true);
                        showToast(data.getMsg());
                        // On success, opens the waiting page with the order type and number, then
                        // finishes so Back does not return to this screen.
                        if (data.isSucc()) {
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
                    public void onFailure(RespondBean data) {
                        showToast(data.getMsg());
                        tvConfirmPay.setClickable(true);
                    }
                });
    }

    /**
     * 支付宝支付
     */

    private void aliPay() {
        // Sends "2" as the method argument, where wxPay sends "1", along with the current
        // red-packet amount.
        PayNetWork.NormalPay(this, StringUtils.toString(PreferencesUtils.get("token",
                "")), "2", mOrderNumber, StringUtils.toString(mPacketNum), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean data) {
                // The server's data is passed as a string to the Alipay helper.
                String price = StringUtils.toString(data.getData());
                // The displayed price already reflects any red-packet deduction. Stripping "￥"
                // turns "￥870.00" into "870.00" before it is passed as the total.
                String totalPrice = tvActualPrice.getText().toString();
                if (totalPrice.contains("￥")) {
                    totalPrice = totalPrice.replace("￥", "");
                }
                Pay.doAlipay(mActivity, price, mBean.getOrderCode(), mOrderNumber, totalPrice);
                tvConfirmPay.setClickable(true);
            }

            @Override
            public void onFailure(RespondBean data) {
                showToast(data.getMsg());
                tvConfirmPay.setClickable(true);
            }
        });
    }

    /**
     * 微信支付
     */

    private void wxPay() {
        PayNetWork.NormalPay(this, StringUtils.toString(PreferencesUtils.get("token",
                "")), "1", mOrderNumber, StringUtils.toString(mPacketNum), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean data) {
                // The server's data object is serialized back to JSON with Gson, because
                // Pay.doWXPay takes a JSON string.
                String json = new Gson().toJson(data.getData());
                String totalPrice = tvActualPrice.getText().toString();
                if (totalPrice.contains("￥")) {
                    totalPrice = totalPrice.replace("￥", "");
                }
                Pay.doWXPay(mActivity, json, mBean.getOrderCode(), mOrderNumber, totalPrice);
                tvConfirmPay.setClickable(true);
            }

            @Override
            public void onFailure(RespondBean data) {
                showToast(data.getMsg());
                tvConfirmPay.setClickable(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                //错误信息
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                Log.e("Result", result);
                if (result.equals("success")) {
                    //支付成功跳转到支付成功页面
                    showToast(R.string.pay_success);
                    // finish is called before startActivity. The new activity still launches, and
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
                // Checked separately from pay_result, so a missing WeChat app gets its own toast
                // in addition to any result toast.
                if ("wx_app_not_installed".equals(errorMsg)) {
                    showToast(R.string.wechat_not_installed);
                }
            }
        }
    }

    /**
     * 获取用户的红包数据
     */
    private void getRedPackage() {
        ConsumerInfoNetWork.RedPackage(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<RedPackageBean>() {
            @Override
            public void onSuccess(RedPackageBean data) {
                mRedPackage = data.getData();
                // Differing amounts mean the server already applied a discount. The checkbox is
                // then locked with the selected icon and the text reports mPackageNum. Otherwise
                // the box is enabled and offers the smaller of balance and cap.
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
                    // With a cap of 50 and a balance of 30, 30 is offered. With a balance of 80,
                    // the cap of 50 is offered. When they are equal, the else branch gives the
                    // same value.
                    if (mMaxRedPackage > mRedPackage) {
                        tvRedPackage.setText("可抵用" + mRedPackage + "元");
                        tvRedPackageDescribe.setText("本订单红包使用上限：" + mMaxRedPackage + "元，已有" + mRedPackage + "元");
                    } else {
                        tvRedPackage.setText("可抵用" + mMaxRedPackage + "元");
                        tvRedPackageDescribe.setText("本订单红包使用上限：" + mMaxRedPackage + "元，已有" + mRedPackage + "元");
                    }
                }
                // Registered only after this reply arrives, so toggling the box earlier changes
                // neither the price nor mPacketNum.
                cbRedPackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Same minimum as the display above. For example, actual 900, balance
                            // 30 and cap 50 show 870 and set mPacketNum to 30. Unchecking restores
                            // 900 and sets mPacketNum to 0.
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
            public void onFailure(RespondBean data) {
                showToast(data.getMsg());
                // Without a balance no discount can be computed, so the checkbox is disabled.
                cbRedPackage.setEnabled(false);
            }
        });
    }
}
