/*
 * Loads one order's details from the order number passed in the launching intent, fills the
 * confirmation screen, then asks for the user's red-packet balance to offer a capped discount. The
 * user picks one of three payment routes, and the choice is kept in mPayType until the confirm
 * button is tapped: Alipay and WeChat go through NormalPay and then Pay, while the offline
 * transfer goes through UnderLine. mPacketNum carries the red-packet amount from the checkbox
 * listener into the NormalPay request. Results come back through onActivityResult. A signed
 * contract reloads the order details, and a Pingpp payment result either opens the success screen
 * or shows a toast.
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
import com.brasaro.yunhulu.cloudgourd.bean.RedPackageBean;
import com.brasaro.yunhulu.cloudgourd.network.ConsumerInfoNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PayNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.Pay;
import com.brasaro.yunhulu.cloudgourd.utils.NumberUtil;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class PatentApplicationPayActivity extends GourdBaseActivity {

    @BindView(R.id.tv_zhonghe)
    TextView tvZhonghe;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;

    @BindView(R.id.tv_patent_name)
    TextView tvPatentName;

    @BindView(R.id.tv_applier)
    TextView tvPatentApplier;

    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;

    @BindView(R.id.tv_business_price)
    TextView tvBusinessPrice;

    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;

    @BindView(R.id.tv_officer_price)
    TextView tvOfficerPrice;

    @BindView(R.id.tv_Reduction_type)
    TextView tvReductionType;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.tv_selected_set_meal)
    TextView tvSelectedSetMeal;

    @BindView(R.id.tv_signed)
    TextView tvSigned;

    @BindView(R.id.tv_copy_opening_information)
    TextView tvCopyOpeningInformation;

    @BindView(R.id.rl_line_contract)
    RelativeLayout rlLineContract;

    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;

    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;

    @BindView(R.id.tv_red_package_describe)
    TextView tvRedPackageDescribe;

    @BindView(R.id.cb_red_package)
    CheckBox cbRedPackage;

    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;

    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;

    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;

    @BindView(R.id.rl_red_package)
    RelativeLayout rlRedPackage;

    @BindView(R.id.rl_under_line_pay)
    RelativeLayout rlUnderLinePay;

    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;

    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;

    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;

    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;

    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;

    @BindView(R.id.tv_bank_of_deposit)
    TextView tvBankOfDeposit;

    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;

    /**
     * Set at the end of onCreate and read only inside the payment callbacks, as the activity
     * passed to Pay.
     */
    private PatentApplicationPayActivity mActivity;
    private String mOrderNumber;
    /**
     * Name and applier default to empty strings so the payment requests get an empty value, not
     * null, when the order details lack them.
     */
    private String mPatentName = "";
    private String mPatentApplier = "";
    private List<PatentOrderDetailBean.DataBean.DetailBean> mDetailBean = new ArrayList<>();
    /**
     * Mirrors cbInvoice, which initView also checks at start. onClick flips this flag and then
     * forces the checkbox to match it.
     */
    private boolean mInvoiceChecked = true;
    /**
     * Contract status as a string, "0", "1" or "2". It stays empty until the details load, so
     * tapping the contract row before that does nothing.
     */
    private String mSignedContract = "";

    public static String AliPay = "alipay";
    public static String WXPay = "wx";
    public static String UnderLine = "UnderLine";
    /**
     * Alipay is the default, matching the checkbox that initView checks.
     */
    private String mPayType = AliPay;
    /**
     * Order code from the details, forwarded as the "OrderType" extra to the waiting-payment and
     * success screens.
     */
    private String mOrderType = "";
    private PopupWindow mPopupWindow;

    /**
     * Starts as an empty DataBean so mBean is never null before the details arrive; copy() and the
     * payment callbacks read from it.
     */
    private PatentOrderDetailBean.DataBean mBean = new PatentOrderDetailBean.DataBean();

    /**
     * mRedPackage is the user's red-packet balance, mPackageNum is the packet amount the server
     * already applied to this order, and mMaxRedPackage is the order's cap.
     */
    private int mRedPackage = 0;
    private int mPackageNum = 0;
    private int mMaxRedPackage = 0;
    /**
     * mActualAmount is the server's payable amount before any local red-packet deduction; mAmount
     * is the undiscounted business amount.
     */
    private double mActualAmount = 0;
    private double mAmount = 0;
    /**
     * The red-packet amount sent with NormalPay. It starts as the server's packet number and is
     * then rewritten by the checkbox listener.
     */
    private int mPacketNum = 0;

    /**
     * Request code for the contract-signing screen, matched again in onActivityResult.
     */
    public static int REQUEST_CODE = 1;

    /**
     * A non-empty pdfUrl while the status is "0" means the contract is still being generated, and
     * the signing screen is not opened.
     */
    private String pdfUrl;

    // 初始化
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_application_confirm_pay);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        // getBundle stores mOrderNumber and starts the details request before initView, so the
        // order-number label already has its value.
        getBundle();
        initView();
        mActivity = this;
    }

    private void getBundle() {
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        getOrderDetail();
    }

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

        tvOrderNumber.setText(getString(R.string.order_number_colon)+mOrderNumber);
    }

    private void getOrderDetail() {
        // Asynchronous request. It runs once from onCreate and again after a contract is signed,
        // and each successful run rebuilds the screen and then fetches the red-packet balance.
        PayNetWork.PatentOrderDetail(StringUtils.toString(PreferencesUtils.get("token", "")), mOrderNumber, new SuccessCallBack<PatentOrderDetailBean>() {
            @Override
            public void onSuccess(PatentOrderDetailBean bean) {
                // Re-enabled here because a failed load makes the confirm button unclickable.
                tvConfirmPay.setClickable(true);
                mBean = bean.getData();
                mOrderType = bean.getData().getOrderCode();

                // The stored copies fall back to "" for the payment requests, while the labels
                // below use the raw getter values.
                if(!TextUtils.isEmpty(bean.getData().getDetail().getPatentName())){
                    mPatentName = bean.getData().getDetail().getPatentName();
                }else{
                    mPatentName = "";
                }
                if(!TextUtils.isEmpty(bean.getData().getDetail().getApplier())){
                    mPatentApplier = bean.getData().getDetail().getApplier();
                }else{
                    mPatentApplier = "";
                }

                tvPatentName.setText("专利名称   " + bean.getData().getDetail().getPatentName());
                tvPatentApplier.setText("申请人       " + bean.getData().getDetail().getApplier());

                tvBusinessName.setText(getString(R.string.business_name)+"   " + bean.getData().getSubject());
                tvSelectedSetMeal.setText(getString(R.string.set_meal_select)+"   " + bean.getData().getContractData().getColumn02());
                tvReductionType.setText("减缓类型   "+bean.getData().getContractData().getColumn03());
                tvOfficerPrice.setText("官费           "+ bean.getData().getContractData().getColumn08()+getString(R.string.yuan));

                tvBusinessPrice.setText("业务费用   " + NumberUtil.priceFormat(bean.getData().getAmount()) +getString(R.string.yuan));
                tvOrderDate.setText(getString(R.string.order_date) +"   "+ DateUtils.formatPhpTime("yyyy-MM-dd",bean.getData().getCreateAt()));

                // Only when the business amount and the actual amount differ is the total shown,
                // with strike-through. ORing the flag keeps the paint's existing flags.
                if(bean.getData().getAmount() != bean.getData().getActualAmount()){
                    tvTotalPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(bean.getData().getAmount()));
                    tvTotalPrice.getPaint().setFlags(tvTotalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                }

                // On a reload, the listener attached by an earlier load may fire here. The price
                // text and mPacketNum assignments that follow overwrite whatever it set.
                cbRedPackage.setChecked(false);
                tvActualPrice.setText(getString(R.string.rmb)+NumberUtil.priceFormat(bean.getData().getActualAmount()));

                pdfUrl = bean.getData().getPdfUrl();
                // 是否签署合同 0：待签署 1：已经签署 2.不需要
                mSignedContract = bean.getData().getContractStatus()+"";

                // Status "0" with a PDF URL shows "generating" in gray, and without one shows "not
                // signed" in red. Status "2" hides the contract row, and any other value leaves
                // tvSigned unchanged.
                if(mSignedContract.equals("0")){
                    if(!TextUtils.isEmpty(bean.getData().getPdfUrl())){
                        tvSigned.setText("合同生成中");
                        tvSigned.setTextColor(getResources().getColor(R.color.gray));
                    }else{
                        tvSigned.setText(getString(R.string.not_signed));
                        tvSigned.setTextColor(getResources().getColor(R.color.red_text));
                    }
                }else if(mSignedContract.equals("1")){
                    tvSigned.setText(getString(R.string.signed));
                    tvSigned.setTextColor(getResources().getColor(R.color.gray));
                }else if(mSignedContract.equals("2")){
                    rlLineContract.setVisibility(View.GONE);
                }

                // These values feed getRedPackage, which is called last so it reads the fresh
                // values from this response.
                mMaxRedPackage = bean.getData().getMaxPacketNum();
                mPackageNum = bean.getData().getPacketNum();
                // 实付金额
                mActualAmount = bean.getData().getActualAmount();
                mAmount = bean.getData().getAmount();
                // Starts at the packet amount the server already applied, so an untouched checkbox
                // sends that amount back with NormalPay.
                mPacketNum = bean.getData().getPacketNum();

                getRedPackage();

            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
                // Without order details there is nothing to pay, so confirm stays disabled.
                tvConfirmPay.setClickable(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each option has both a row and a checkbox routed here, and both set all three checkboxes
        // explicitly. Only one appears checked, whatever the checkbox's own toggle did.
        switch (v.getId()){
            case R.id.rl_ali_pay:
            case R.id.cb_ali_pay:
                mPayType = AliPay;
                cbAliPay.setChecked(true);
                cbWxPay.setChecked(false);
                cbUnderLinePay.setChecked(false);
                llBankTransfer.setVisibility(View.GONE);
                rlRedPackage.setVisibility(View.VISIBLE);

                // Unchecking the red packet lets its listener, if set and the box was checked,
                // restore the full price and reset mPacketNum to 0.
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
                // Offline transfer shows the bank details and hides the red-packet row. The price
                // is reset explicitly as well, so it is restored even when the checkbox was
                // already unchecked and its listener does not fire.
                mPayType = UnderLine;
                cbUnderLinePay.setChecked(true);
                cbAliPay.setChecked(false);
                cbWxPay.setChecked(false);
                llBankTransfer.setVisibility(View.VISIBLE);

                rlRedPackage.setVisibility(View.GONE);
                tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount));
                cbRedPackage.setChecked(false);
                break;

            case R.id.tv_copy_opening_information:

                copy();

                // The clipboard text is built from mBean, so its total is the server's actual
                // amount and not the locally discounted price shown on screen.
                ClipboardManager cmb = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", "订单日期："+ DateUtils.formatPhpTime("yyyy年MM月dd日",mBean.getCreateAt())
                        +"\n订单号："+mBean.getOrderid()+"\n业务名称："+mBean.getSubject()+"\n合计费用："+NumberUtil.priceFormat(mBean.getActualAmount())+"元" +
                        "\n收款方：示例收款单位\n开户行：" + getString(R.string.zhonghe_bank)+"\n账号："+ getString(R.string.zhonghe_bank_number) +"\n提醒：转账请备注订单编号后六位"));
                showToast("已复制开户信息至剪切板");
                break;

            case R.id.rl_line_contract:

                // Status "0" opens signing unless the contract is still generating, and "1" opens
                // the contract details. For "2" the row is hidden, and an empty status before
                // loading falls through with no action.
                if(mSignedContract.equals("0")){

                    if(!TextUtils.isEmpty(pdfUrl)){
                        showToast(R.string.contract_generating);
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("OrderNumber",mOrderNumber);
                    intent.setClass(this ,PatentApplicationElectronicContractActivity.class);
                    // Started for a result so that a completed signing triggers a reload in
                    // onActivityResult.
                    startActivityForResult(intent,REQUEST_CODE);

                }else if(mSignedContract.equals("1")){

                    Intent intent = new Intent();
                    intent.putExtra("OrderNumber",mOrderNumber);
                    intent.setClass(this ,ContractDetailActivity.class);
                    startActivity(intent);

                }

                break;
            case R.id.rl_invoice:
            case R.id.cb_invoice:
                // Driven by the flag, not the checkbox state. For example, with the flag true,
                // tapping the checkbox unchecks it itself, the first branch keeps it unchecked,
                // and the flag becomes false.
                if(mInvoiceChecked){
                    cbInvoice.setChecked(false);
                    mInvoiceChecked=false;
                }else{
                    cbInvoice.setChecked(true);
                    mInvoiceChecked=true;
                }
                break;

            case R.id.tv_confirm_pay:

                // Made unclickable before the request, and each success or failure callback of the
                // three payment methods makes it clickable again, so a second tap cannot send
                // another request meanwhile.
                tvConfirmPay.setClickable(false);
                if(mPayType.equals(AliPay)){

                    aliPay();
                }else if(mPayType.equals(WXPay)){

                    wxPay();
                }else if(mPayType.equals(UnderLine)){

                    underLinePay();
                }
                break;
        }
    }

    private void copy() {


        View view = LayoutInflater.from(this).inflate(R.layout.popup_copy,null);
        // A new popup is created on every call and stored in the field. The close handler reads
        // the field, so it dismisses the most recently created popup.
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenter(view,mPopupWindow,this);


        TextView tvOrderDate = (TextView) view.findViewById(R.id.tv_order_date);
        TextView tvOrderNumber = (TextView) view.findViewById(R.id.tv_order_number);
        TextView tvOrderName = (TextView) view.findViewById(R.id.tv_order_name);



        // Shows the same date format, order id and subject that the copied clipboard text uses.
        tvOrderDate.setText(DateUtils.formatPhpTime("yyyy年MM月dd日",mBean.getCreateAt()));
        tvOrderNumber.setText(mBean.getOrderid());
        tvOrderName.setText(mBean.getSubject());

        view.findViewById(R.id.tv_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }

    private void underLinePay() {

        // Sends the applier and patent name stored by getOrderDetail. Their "" fallback matters
        // here if the details lacked them.
        PayNetWork.UnderLine(this,StringUtils.toString(PreferencesUtils.get("token","")),mOrderNumber,"","",
                mPatentApplier,mPatentName, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                tvConfirmPay.setClickable(true);
                // The server message is shown whether or not the request succeeded; only a
                // successful one navigates away.
                showToast(bean.getMsg());

                if(bean.isSucc()){
                    //跳转到待支付
                    Intent intent = new Intent();
                    intent.putExtra("OrderType",mOrderType);
                    intent.putExtra("OrderNumber",mOrderNumber);
                    intent.setClass(PatentApplicationPayActivity.this.getApplication(), WaitPayActivity.class);
                    PatentApplicationPayActivity.this.startActivity(intent);

                    // The transition is overridden right after startActivity so the slide
                    // animation applies to this switch, and finish() removes this screen from the
                    // back stack.
                    PatentApplicationPayActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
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

    // 支付宝支付
    private void aliPay() {
        // Payment channel code "2" goes with Alipay here, and wxPay passes "1". mPacketNum is sent
        // as a string, holding the amount set by the red-packet checkbox.
        PayNetWork.NormalPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), "2",mOrderNumber,mPatentApplier, mPatentName,StringUtils.toString(mPacketNum),new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {

                // The response data is passed on in its string form as the order for Pay.doAlipay.
                String order = StringUtils.toString(bean.getData());

                // The amount is read back from the price label, so it includes any local
                // red-packet deduction. For example, a label "￥770.00" gives "770.00".
                String amount = tvActualPrice.getText().toString();
                if (amount.contains("￥")) {
                    amount = amount.replace("￥", "");
                }

                Pay.doAlipay(mActivity,order,mBean.getOrderCode(),mOrderNumber,amount);
                tvConfirmPay.setClickable(true);

            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
                tvConfirmPay.setClickable(true);
            }
        });
    }

    // 微信支付
    private void wxPay() {
        PayNetWork.NormalPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), "1",mOrderNumber,mPatentApplier,mPatentName,StringUtils.toString(mPacketNum), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                // Unlike aliPay, the response data is serialized to JSON with Gson before it goes
                // to Pay.doWXPay.
                String order = new Gson().toJson(bean.getData());

                // Same label-derived amount as in aliPay, with "￥" stripped when present.
                String amount = tvActualPrice.getText().toString();
                if(amount.contains("￥")){
                    amount = amount.replace("￥","");
                }


                Pay.doWXPay(mActivity, order, mBean.getOrderCode(), mOrderNumber, amount);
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
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The signing screen returns the order number, and the details are reloaded so the
        // contract status, price and red packet refresh.
        if(resultCode == SignElectronicContractActivity.RESULT_CODE && requestCode == REQUEST_CODE){

            mOrderNumber = data.getStringExtra("OrderNumber");
            getOrderDetail();
        }

        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {

            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");

                Log.e("Result",result);

                 /* 处理返回值
                 * “success”- 支付成功
                 * “fail”    - 支付失败
                 * “cancel”  - 取消支付
                 */
                if(result.equals("success")){
                    // finish() is called before startActivity, but the activity can still start
                    // the success screen within this callback.
                    showToast(R.string.pay_success);
                    finish();

                    Intent intent = new Intent();
                    intent.putExtra("OrderType",mOrderType);
                    intent.putExtra("OrderNumber",mOrderNumber);
                    intent.setClass(getApplication(), PaySuccessActivity.class);
                    startActivity(intent);
                }else if(result.equals("cancel")){
                    showToast(R.string.pay_cancel);
                }else if(result.equals("fail")){
                    showToast(R.string.pay_fail);
                }

                // Read whatever the result was, so a "fail" toast may be followed by the
                // WeChat-not-installed toast.
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                if("wx_app_not_installed".equals(errorMsg)){
                    showToast(R.string.wechat_not_installed);
                }
            }
        }

    }

    private void getRedPackage() {
        // 获取可用红包
        ConsumerInfoNetWork.RedPackage(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<RedPackageBean>() {
            @Override
            public void onSuccess(RedPackageBean bean) {


                // The user's available red-packet balance, in the same units the labels show as
                // yuan.
                mRedPackage = bean.getData();

                // A differing actual amount means a discount is already applied on the server. The
                // checkbox is then locked in its selected look, and the text shows the applied
                // packet amount.
                if(mActualAmount != mAmount){
                    tvRedPackageDescribe.setVisibility(View.GONE);
                    cbRedPackage.setEnabled(false);
                    cbRedPackage.setBackgroundResource(R.mipmap.selected_coupon);

                    if(mPackageNum != 0){
                        tvRedPackage.setText("已使用"+mPackageNum+"元（不可修改）");
                    }else{
                        // This branch is reached only when mPackageNum is 0, so it always shows 0.
                        tvRedPackage.setText("可使用红包为"+mPackageNum+"元");
                    }
                }else{
                    cbRedPackage.setEnabled(true);
                    tvRedPackageDescribe.setVisibility(View.VISIBLE);
                    // The offer is the smaller of the balance and the cap. With a cap of 50 and a
                    // balance of 30 it shows 30; with a cap of 20 and a balance of 30 it shows 20.
                    if(mMaxRedPackage > mRedPackage){
                        tvRedPackage.setText("可抵用"+mRedPackage+"元");
                        tvRedPackageDescribe.setText("本订单红包使用上限："+mMaxRedPackage+"元，已有"+mRedPackage+"元");
                    }else{
                        tvRedPackage.setText("可抵用"+mMaxRedPackage+"元");
                        tvRedPackageDescribe.setText("本订单红包使用上限："+mMaxRedPackage+"元，已有"+mRedPackage+"元");
                    }
                }


                // Attached on every successful load, replacing any earlier listener, so it uses
                // the amounts from the latest load.
                cbRedPackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            // Checking subtracts min(cap, balance) from the server's actual
                            // amount. For example, 800 with a cap of 50 and a balance of 30 shows
                            // 770 and sets mPacketNum to 30. When the cap equals the balance, the
                            // else branch gives the same result.
                            if(mMaxRedPackage > mRedPackage){
                                tvActualPrice.setText(""+getString(R.string.rmb)+NumberUtil.priceFormat(mActualAmount-mRedPackage));
                                mPacketNum = mRedPackage;
                            }else{
                                tvActualPrice.setText(""+getString(R.string.rmb)+NumberUtil.priceFormat(mActualAmount-mMaxRedPackage));
                                mPacketNum = mMaxRedPackage;
                            }
                        }else{
                            // Unchecking restores the server's actual amount and sends no red
                            // packet.
                            tvActualPrice.setText(getString(R.string.rmb)+NumberUtil.priceFormat(mActualAmount));
                            mPacketNum = 0;
                        }
                    }
                });
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
                // On failure the balance stays 0 and the checkbox is disabled. On a first load no
                // listener is attached.
                cbRedPackage.setEnabled(false);
            }
        });
    }
}
