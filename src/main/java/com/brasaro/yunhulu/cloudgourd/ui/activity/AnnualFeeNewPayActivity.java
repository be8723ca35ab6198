/*
 * Runs the payment screen for an annual-fee order: it loads the order and its reduction amount,
 * lists the patents, lets the user pick Alipay, WeChat or bank transfer and optionally an invoice,
 * then sends the payment request. initData starts two parallel OkGo requests, and the order
 * callback then runs getBundle, initView, initList and loadInvoiceTypeAdapter in that order,
 * because the later steps read the amounts and the list that the earlier ones set. mAmount,
 * mTaxAmount, mTotalAmount, mInvoice, mInvoiceId, mPayType and invoice_type are shared by the
 * click handlers, the invoice-type list and the pay calls. The total shown, and later passed to
 * Alipay and the analytics event, is recomputed whenever the invoice checkbox or the invoice type
 * changes.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pingplusplus.android.Pingpp;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.helper.UMengHelper;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.NetworkUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeeNewPayListAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeePayResult;
import com.brasaro.yunhulu.cloudgourd.bean.BaseData;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;
import com.brasaro.yunhulu.cloudgourd.bean.InvoiceListBean;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.pay.alipay.Alipay;
import com.brasaro.yunhulu.cloudgourd.pay.wxpay.WXPay;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.StringUtil;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 年费订单支付页
 */

public class AnnualFeeNewPayActivity extends GourdBaseActivity {
    /**
     * The three payment checkboxes act as one radio group: onClick checks only the chosen one by
     * hand and keeps mPayType in step with it.
     */
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;

    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;

    @BindView(R.id.tv_copy_opening_information)
    TextView tvCopyOpeningInformation;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_invoice_info)
    TextView tvInvoiceInfo;
    @BindView(R.id.rv_annual_fee)
    RecyclerView rvAnnualFee;
    @BindView(R.id.rv_invoice_type)
    RecyclerView rvInvoiceType;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.rl_invoice_info)
    RelativeLayout rlInvoiceInfo;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.rl_under_line_pay)
    RelativeLayout rlUnderLinePay;
    @BindView(R.id.rl_invoice_info_value)
    RelativeLayout rlInvoiceInfoValue;
    @BindView(R.id.rl_invoice_type)
    RelativeLayout rlInvoiceType;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;

    @BindView(R.id.tv_patent_number)
    TextView tvTotalPatentNumber;

    @BindView(R.id.tv_invoice_title_value)
    TextView tvInvoiceTitleValue;
    @BindView(R.id.tv_invoice_type_value)
    TextView tvInvoiceTypeValue;
    @BindView(R.id.tv_tax_number_value)
    TextView tvTaxNumberValue;
    @BindView(R.id.tv_addresses_info_value)
    TextView tvAddressesInfoValue;
    @BindView(R.id.tv_remindfee_reduce)
    TextView tvRemindfeeReduce; //立减金额
    @BindView(R.id.iv_shouju)
    ImageView ivShouju;
    /**
     * Rebuilt by initList and again when the expand row is tapped, so a fresh instance with a
     * different third argument replaces the old one.
     */
    private AnnualFeeNewPayListAdapter mAdapter;

    /**
     * These are compared with equals in the tv_pay branch, so mPayType must hold exactly one of
     * these three values for any payment path to run.
     */
    public static String AliPay = "alipay";
    public static String WeChatPay = "wx";
    public static String UnderLine = "UnderLine";
    /**
     * Starts as AliPay to match initView, which checks cbAliPay by default.
     */
    private String mPayType = AliPay;
    /**
     * Sent to ZLBNewPay as "0" or "1". It is set to "1" when the invoice box is checked or an
     * invoice is picked in onActivityResult, and back to "0" when the box is unchecked.
     */
    private String mInvoice = "0";
    /**
     * Stays empty until onActivityResult stores the picked invoice's id. While mInvoice is "1" and
     * this is empty, tv_pay refuses to pay.
     */
    private String mInvoiceId = "";
    /**
     * The amount shown on the price label. It starts equal to mAmount, and the invoice handlers
     * rebuild it from mAmount, mTaxAmount, delivery cost and tax points.
     */
    private double mTotalAmount = 0;
    /**
     * The order amount from the server, used as the base of every total.
     */
    private double mAmount = 0;
    private double mInvoiceAmount = 0;
    /**
     * Set in getBundle to mAmount minus the agent amount. Both tax-point products, the order-level
     * one and the per-invoice-type one, are taken from this value.
     */
    private double mTaxAmount = 0;
    /**
     * Read from the launching intent and sent as the id both to the order and reduction requests
     * and to ZLBNewPay.
     */
    private String orderId = "";
    /**
     * Copied from the intent and passed on unchanged when the back popup creates a new order.
     */
    private String shuzu = "";
    private String mOrderType = "";
    private String mOrderNumber = "";
    private double mTax = 0;
    /**
     * The patent rows from the order response. Its size drives the counts in initView and the
     * collapsed or expanded list in initList.
     */
    List<AnnualFeePayResult.AnnualFeeOrderInfo> mList;
    /**
     * Holds the whole order response. The invoice handlers re-read its delivery costs and tax
     * point on every change instead of caching them.
     */
    AnnualFeePayResult mPayResult;
    private String invoice_type = "2180";//默认发票类型
    private BaseQuickAdapter<DictInfo, BaseViewHolder> mListAdapter;//发票类型列表adapter


    /**
     * ButterKnife.bind must run before initData, because the request callbacks write straight into
     * the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_pay);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Fires two independent OkGo requests tagged with this activity. Their callbacks can arrive in
     * either order: the order callback builds the page, and the reduction callback only fills
     * tvRemindfeeReduce.
     */
    private void initData() {
        // PreferencesUtils returns an object, so String.valueOf turns it into the token string
        // sent with each request.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        orderId = getIntent().getStringExtra("orderId");
        shuzu = getIntent().getStringExtra("shuzu");

        //获取订单信息
        OkGo.<DataResult<AnnualFeePayResult>>post(Constant.ShowAnnualFeeOrder)
                .tag(this)
                .params("token", token)
                .params("id", orderId)
                .execute(new JsonCallback<DataResult<AnnualFeePayResult>>() {

                    // The order is fixed: getBundle sets mAmount and mTaxAmount before
                    // loadInvoiceTypeAdapter's rows compute their tax, and initView and initList
                    // both read mList.
                    @Override
                    protected void onRequestSuccess(DataResult<AnnualFeePayResult> result) {
                        mPayResult = result.getData();
                        mList = mPayResult.getInfoList();
                        getBundle();
                        initView();
                        initList();
                        loadInvoiceTypeAdapter();
                    }

                    @Override
                    public void onError(Response<DataResult<AnnualFeePayResult>> response) {
                        System.out.println(response);
                        super.onError(response);
                    }

                    @Override
                    protected void onRequestError(DataResult<AnnualFeePayResult> result) {
                        super.onRequestError(result);
                    }
                });
        //获取年费享受的减免金额
        OkGo.<DataResult>post(Constant.REMINDFEE_SERVICECONFIG_AMOUNT)
                .tag(this)
                .params("token", token)
                .params("id", orderId)
                .execute(new JsonCallback<DataResult>() {
                    // The map comes from the generic DataResult, so remindPrice is read as a
                    // Double before it is formatted. A null or unsuccessful result shows the
                    // server error message, with a fixed fallback text.
                    @Override
                    protected void onRequestSuccess(DataResult dataResult) {
                        if (dataResult != null && dataResult.isSucc() && dataResult.getData() != null) {
                            Map map = (Map) dataResult.getData();
                            String servicePrice = "" + map.get("servicePrice");
                            // Builds text such as "已减30元" from a remindPrice of 30.0 (the exact
                            // digits depend on StringUtil.clearDotAndZero). The span below strikes
                            // through the whole string, from 0 to its length.
                            String lijian = "已减" + StringUtil.clearDotAndZero("" + (Double) map.get("remindPrice")) + "元";
                            SpannableString content = new SpannableString(lijian);
                            StrikethroughSpan span = new StrikethroughSpan();
                            content.setSpan(span, 0, lijian.length(), 0);
                            tvRemindfeeReduce.setText(content);
                        } else {
                            ToastUtil.shortToast(getErrorMsg("未知错误", dataResult));
                        }
                    }
                });
    }

    /**
     * Derives the base amounts once from the order response. For example, amount 500 with agent
     * amount 100 gives mTaxAmount 400, and the label shows the rmb string followed by 500.0.
     */
    private void getBundle() {
        System.out.println("====getBundle====");
        mAmount = mPayResult.getAmount();
        totalServicePrice = mPayResult.getAgentAmount();
        mTaxAmount = mAmount - totalServicePrice;
        mTotalAmount = mAmount;
        tvPrice.setText(getString(R.string.rmb) + mAmount);
        Log.e("Amount", mAmount + "");
    }

    /**
     * Holds the agent amount from the response and is used only to derive mTaxAmount in getBundle.
     */
    private double totalServicePrice;

    /**
     * Sets up the header, the patent list decoration and counts, and registers this activity as
     * click listener for every clickable view. It also hides the invoice rows, so they stay hidden
     * until the invoice checkbox is checked.
     */
    private void initView() {
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_back);
        layout.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) findViewById(R.id.iv_back);
        imageView.setVisibility(View.VISIBLE);
        // The back row does not simply close the page. It opens a centred popup whose two buttons
        // either finish the activity or create a new order and move to RemindFeeNewPayActivity.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View popupView = LayoutInflater.from(AnnualFeeNewPayActivity.this).inflate(R.layout.popup_remindfee_pay, null);
                PopupWindow mPopupWindow = new PopupWindow(popupView);
                PopupWindowUtils.showPopupWindowCenter(popupView, mPopupWindow, AnnualFeeNewPayActivity.this);
                TextView waitPayTv = popupView.findViewById(R.id.tv_remindfee_waitpay);
                TextView tvRemindfeeGopay = popupView.findViewById(R.id.tv_remindfee_gopay);
                // Dismisses the popup before finishing, so the window is not left attached to a
                // finishing activity.
                waitPayTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        //暂不支付直接关闭页面
                        finish();//关闭
                    }
                });
                // Creates a new order from shuzu with resource "zlb". On success this page
                // finishes and RemindFeeNewPayActivity opens with the new order id and the same
                // shuzu.
                tvRemindfeeGopay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        //创建新的支付订单
                        String token = String.valueOf(PreferencesUtils.get("token", ""));
                        // The request is tagged with the activity, like the ones cancelled in
                        // onDestroy.
                        OkGo.<DataResult>post(Constant.REMINDFEE_ORDER_ADD)
                                .tag(AnnualFeeNewPayActivity.this)
                                .params("token", token)
                                .params("shuzu", shuzu)
                                .params("resource", "zlb")
                                .execute(new JsonCallback<DataResult>() {
                                    @Override
                                    protected void onRequestSuccess(DataResult dataResult) {
                                        if (dataResult != null && dataResult.isSucc() && dataResult.getData() != null) {
                                            finish(); //关闭当前页
                                            // The id may arrive as a numeric value whose text ends
                                            // in a decimal part, so it goes through Double first.
                                            // For example, "12345.0" becomes 12345L and is put in
                                            // the bundle as "12345".
                                            long orderId = (long) Double.parseDouble(dataResult.getData().toString());
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderId", orderId + "");
                                            bundle.putString("shuzu", shuzu);
                                            intent.putExtras(bundle);
                                            intent.setClass(AnnualFeeNewPayActivity.this, RemindFeeNewPayActivity.class);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                                        } else {
                                            ToastUtil.shortToast(getErrorMsg("未知错误", dataResult));
                                        }
                                    }
                                });

                    }
                });
            }
        });

        // Both labels are built from mList.size(). For example, 5 patents give "已选专利5个", with the
        // 5 coloured golden, and "共5件专利，总计:".
        setTitle("确认并支付");
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnnualFee.setLayoutManager(linearLayoutManager1);
        DividerItemDecoration divider1 = new DividerItemDecoration(
                this, 0, 20, getResources().getColor(R.color.white));
        rvAnnualFee.addItemDecoration(divider1);
        String patentNumber = mList.size() + "";
        String total = "已选专利" + patentNumber + "个";
        //改变件数颜色
        StringChangeColorUtils scc = new StringChangeColorUtils(this.getApplication(), total,
                patentNumber, R.color.yellow_golden).fillColor();
        tvQuantity.setText(scc.getResult());
        String tvTotalPrice = "共" + patentNumber + "件专利，总计:";
        tvTotalPatentNumber.setText(tvTotalPrice);

        rlOpen.setOnClickListener(this);
        //支付方式选择
        cbAliPay.setChecked(true);
        rlAliPay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
        //默认不开具发票
        cbInvoice.setChecked(false);
        //线下打款
        rlUnderLinePay.setOnClickListener(this);
        cbAliPay.setOnClickListener(this);
        cbWxPay.setOnClickListener(this);
        cbUnderLinePay.setOnClickListener(this);
        tvCopyOpeningInformation.setOnClickListener(this);
        cbInvoice.setOnClickListener(this);
        tvInvoiceInfo.setOnClickListener(this);
        rlInvoiceInfo.setOnClickListener(this);
        // The invoice detail and type rows start hidden. The cb_invoice branch in onClick shows
        // and hides them together with tvInvoice.
        rlInvoiceInfo.setVisibility(View.GONE);
        rlInvoiceType.setVisibility(View.GONE);
        rlInvoiceInfoValue.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        ivShouju.setOnClickListener(this);
    }

    //根据专利数量初始化列表
    private void initList() {
        // With more than three patents the adapter gets 3 as its third argument and the expand row
        // is shown. With three or fewer it gets the full size and the row is hidden. For example,
        // 5 patents give 3, and tapping rl_open rebuilds the adapter with 5.
        if (mList.size() > 3) {
            mAdapter = new AnnualFeeNewPayListAdapter(this, mList, 3);
            rlOpen.setVisibility(View.VISIBLE);
        } else {
            mAdapter = new AnnualFeeNewPayListAdapter(this, mList, mList.size());
            rlOpen.setVisibility(View.GONE);
        }
        rvAnnualFee.setAdapter(mAdapter);
    }

    //发票类型列表
    private void loadInvoiceTypeAdapter() {
        // Builds the invoice-type list. Each row shows its description and, when its tax point is
        // above zero, the rounded-up tax ceil(mTaxAmount × tax point). The rows load
        // asynchronously through refresh.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvInvoiceType.setLayoutManager(linearLayoutManager1);
        DividerItemDecoration divider1 = new DividerItemDecoration(
                this, 0, 1, getResources().getColor(R.color.gray_bg));
        rvInvoiceType.addItemDecoration(divider1);
        mListAdapter = new BaseQuickAdapter<DictInfo, BaseViewHolder>(R.layout.item_invoice_type) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, DictInfo item) {
                helper.setText(R.id.tv_invoicetype_title, item.getDescription());
                // With mTaxAmount 400 and a tax point of 0.25 a row shows "(¥" followed by 100 and
                // "税)". A tax point of 0 or less shows no tax text.
                if (item.getTaxPointValue() > 0) {
                    Double ceil = Math.ceil(mTaxAmount * item.getTaxPointValue());
                    //非0，显示本地计算的税额
                    helper.setText(R.id.tv_invoicetype_tax, "(¥" + StringUtil.clearDotAndZero("" + ceil) + "税)");
                } else {
                    helper.setText(R.id.tv_invoicetype_tax, "");
                }
                if (item.isSelected()) {
                    helper.setChecked(R.id.cb_choice_invoicetype, true);
                } else {
                    helper.setChecked(R.id.cb_choice_invoicetype, false);
                }
            }
        };
        // Keeps exactly one item selected by clearing every other item's flag, then redraws all
        // rows so the checkboxes match the flags.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mListAdapter.getData().size(); i++) {
                if (i == position) {
                    mListAdapter.getData().get(i).setSelected(true);
                } else {
                    mListAdapter.getData().get(i).setSelected(false);
                }
            }
            mListAdapter.notifyDataSetChanged();
            //根据选中的taxpoint计算总年费
            float taxPointValue = mListAdapter.getData().get(position).getTaxPointValue();
            // This is the per-type tax that is added on top of the order total. invoice_type takes
            // the tapped item's id, so the next ZLBNewPay call sends the chosen type.
            Double ceil = Math.ceil(mTaxAmount * taxPointValue);
            invoice_type = mListAdapter.getData().get(position).getId() + "";
            //矫正运费和总年费
            double deliveryFee = 0;
            // Null or non-positive delivery costs and tax points count as 0, so an order without
            // them totals just ceil(mAmount) plus the type tax.
            if (mPayResult.getDeliveryCosts() != null && mPayResult.getDeliveryCosts() > 0) {
                deliveryFee = mPayResult.getDeliveryCosts();
            }
            double taxPoint = 0;
            if (mPayResult.getTaxPoint() != null && mPayResult.getTaxPoint() > 0) {
                taxPoint = mPayResult.getTaxPoint();
            }
            // Same formula as the cb_invoice branch. With mAmount 500, mTaxAmount 400, tax point
            // 0.5, delivery 10 and type tax point 0.25: ceil(500+200)+10 = 710, intValue gives
            // 710, plus ceil(100) gives 810.0.
            Double total = new Double(Math.ceil(mAmount + mTaxAmount * taxPoint) + deliveryFee);
            // intValue drops any fraction left by a non-integer delivery fee before the per-type
            // tax is added.
            mTotalAmount = total.intValue() + ceil;
            tvPrice.setText(getString(R.string.rmb) + mTotalAmount);
        });
        rvInvoiceType.setAdapter(mListAdapter);
        // refresh starts the dictionary request. The rows appear only when its callback calls
        // setNewData, not at the notifyDataSetChanged in refresh.
        refresh();
    }

    //刷新数据列表
    private void refresh() {
        // getDataRequest returns at once, so at this point the adapter still holds its earlier
        // data.
        getDataRequest();
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the invoice types for field code "f001". For each item it reads taxpoint.value from
     * the item's exif JSON into taxPointValue and pre-selects the item with id 2180, which matches
     * the default invoice_type.
     */
    private void getDataRequest() { //获取发票类型
        HashMap<String, String> params = new HashMap<>();
        params.put("fieldCode", "f001");
        NetworkUtils.POST("https://api.vendor.example/sys/dict/listDictValueByFieldCode", params, new SuccessCallBack<BaseData<DictInfo>>() {
            @Override
            public void onSuccess(BaseData<DictInfo> result) {
                List<DictInfo> list = result.getData();
                if (list != null && list.size() > 0) {
                    for (DictInfo item : list) {
                        Gson gson = new Gson();
                        // A null map, a missing taxpoint entry or a missing value all leave
                        // taxPointValue at 0. For example, exif {"taxpoint":{"value":0.06}} gives
                        // the string "0.06" and then 0.06f.
                        Map map = gson.fromJson(item.getExif(), Map.class);
                        Map taxpointMap = map == null ? null : (Map) map.get("taxpoint");
                        Object taxpointRaw = taxpointMap == null ? null : taxpointMap.get("value");
                        String taxpoint = taxpointRaw == null ? "" : "" + taxpointRaw;
                        float taxpointValue = 0;
                        if (!TextUtils.isEmpty(taxpoint)) {
                            taxpointValue = Float.parseFloat(taxpoint);
                        }
                        item.setTaxPointValue(taxpointValue);
                        if (item.getId() == 2180) { //默认选中
                            item.setSelected(true);
                        }else{
                            item.setSelected(false);
                        }
                    }
                }
                // Runs even when the list is null or empty, and replaces the adapter data with
                // whatever came back.
                mListAdapter.setNewData(list);
            }

            // A failed request leaves the adapter's current data as it is and shows nothing to the
            // user.
            @Override
            public void onFailure(RespondBean result) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All clicks registered in initView arrive here and are told apart by view id. A CheckBox
        // has already toggled its own state before this runs, so isChecked gives the new state.
        int i = v.getId();
        // Replaces the adapter with one given the full list size, then hides the expand row so it
        // cannot be tapped again.
        if (i == R.id.rl_open) { //展开订单
            mAdapter = new AnnualFeeNewPayListAdapter(this,
                    mList, mList.size());
            mAdapter.notifyDataSetChanged();
            rvAnnualFee.setAdapter(mAdapter);
            rlOpen.setVisibility(View.GONE);
        } else if (i == R.id.rl_ali_pay || i == R.id.cb_ali_pay) {
            // Hides the bank-transfer details that only the offline option shows.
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
            // Offline transfer reveals the bank details and sets mPayType to UnderLine.
            mPayType = UnderLine;
            cbUnderLinePay.setChecked(true);
            cbAliPay.setChecked(false);
            cbWxPay.setChecked(false);
            llBankTransfer.setVisibility(View.VISIBLE);
        } else if (i == R.id.tv_copy_opening_information) {
            // Copies three string resources, joined by newlines, as plain text. This only works
            // while the bank-transfer block is visible, since the copy link sits inside it.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", getString(R.string.zhonghe)
                    + "\n" + getString(R.string.zhonghe_bank) + "\n" + getString(R.string.zhonghe_bank_number));
            cm.setPrimaryClip(mClipData);
            showToast("已复制开户信息至剪切板");
        } else if (i == R.id.cb_invoice) {
            // Checking the box shows the delivery fee and order-level tax in tvInvoice, finds the
            // selected invoice type and recomputes mTotalAmount with the same formula as the
            // type-list click. Unchecking resets the total to ceil(mAmount).
            if (cbInvoice.isChecked()) { //需要开具发票
                //需要加上快递费
                Double deliveryCosts = mPayResult.getDeliveryCosts();
                // deliveryCosts is null-checked before the comparison because unboxing a null
                // Double would throw.
                double deliveryFee = 0;
                if (deliveryCosts != null && mPayResult.getDeliveryCosts() > 0) {
                    deliveryFee = mPayResult.getDeliveryCosts();
                }
                double taxPoint = 0;
                //矫正总年费
                if (mPayResult.getTaxPoint() != null && mPayResult.getTaxPoint() > 0) {
                    taxPoint = mPayResult.getTaxPoint();
                }
                // With delivery 10 and taxPoint 0.5 on mTaxAmount 400 this shows
                // "10.0元快递费+200.0税费". With no delivery fee and no tax point the text is empty.
                if (deliveryFee > 0) {
                    tvInvoice.setText(deliveryFee + "元快递费" + (taxPoint > 0 ? "+" + Math.ceil(mTaxAmount * taxPoint) + "税费" : ""));
                } else {
                    tvInvoice.setText((taxPoint > 0 ? Math.ceil(mTaxAmount * taxPoint) + "税费" : ""));
                }
                //根据发票类型初始化发票费用
                Double ceil = 0.0;
                // If the type list has not loaded, or no item is selected, the per-type tax stays
                // 0.0 and invoice_type keeps its previous value.
                if (mListAdapter != null && mListAdapter.getData() != null && mListAdapter.getData().size() > 0) {
                    for (int i1 = 0; i1 < mListAdapter.getData().size(); i1++) {
                        if (mListAdapter.getData().get(i1).isSelected()) {
                            DictInfo dictInfo = mListAdapter.getData().get(i1);
                            float taxPointValue = dictInfo.getTaxPointValue();
                            //非0，显示本地计算的税额
                            ceil = Math.ceil(mTaxAmount * taxPointValue);
                            invoice_type = mListAdapter.getData().get(i1).getId() + "";
                        }
                    }
                }
                tvInvoice.setVisibility(View.VISIBLE);
                rlInvoiceInfo.setVisibility(View.VISIBLE);
                rlInvoiceType.setVisibility(View.VISIBLE);
                // Same computation as the type-list click handler, so switching types after
                // checking the box gives a consistent total.
                Double total = new Double(Math.ceil(mAmount + mTaxAmount * taxPoint) + deliveryFee);
                mTotalAmount = total.intValue() + ceil;
                tvPrice.setText(getString(R.string.rmb) + mTotalAmount);
                tvPay.setText("确认支付年费");
                // Marks the order as needing an invoice, which makes tv_pay require mInvoiceId
                // before paying.
                mInvoice = "1";
            } else { //取消开具发票
                // Hides all invoice rows but keeps mInvoiceId and the selected type, so checking
                // the box again shows the earlier choice.
                tvInvoice.setVisibility(View.GONE);
                rlInvoiceInfo.setVisibility(View.GONE);
                rlInvoiceType.setVisibility(View.GONE);
                mInvoice = "0";
                // For example, mAmount 499.5 shows 500.0. The first load in getBundle shows
                // mAmount without rounding.
                mTotalAmount = new Double(Math.ceil(mAmount)); //初始化金额
                tvPrice.setText(getString(R.string.rmb) + mTotalAmount);
                tvPay.setText("确认支付年费");
            }
        } else if (i == R.id.tv_invoice_info || i == R.id.rl_invoice_info_value) {
            // The "Where" extra tells InvoiceInfoActivity which page opened it.
            Intent m = new Intent();
            m.putExtra("Where", "AnnualFee");
            m.setClass(getApplication(), InvoiceInfoActivity.class);
            // Request code 1 is matched in onActivityResult, which expects RESULT_PICK and an
            // "Invoice" extra.
            startActivityForResult(m, 1);
        } else if (i == R.id.tv_pay) {
            // An invoice must be picked before paying with the invoice on. Without one, only a
            // toast is shown and the button stays enabled.
            if (mInvoice.equals("1") && TextUtils.isEmpty(mInvoiceId)) {
                showToast("请选择发票信息");
            } else {
                // For online payments the button stays disabled until a payment callback sets it
                // back on cancel or error.
                tvPay.setEnabled(false);
                showToast("请求中...");
                // Bank transfer sends no request: it re-enables the button straight away and
                // leaves the user with the copied account details.
                if (mPayType.equals(AliPay)) {
                    aliPay();
                } else if (mPayType.equals(WeChatPay)) {
                    wxPay();
                } else if (mPayType.equals(UnderLine)) {
                    //under payment
                    tvPay.setEnabled(true);
                }
            }
        } else if (i == R.id.iv_shouju) {
            // Opens ImageActivity with a fixed title and the relative image path "app/shouju.png".
            Bundle bundle = new Bundle();
            bundle.putString("title", "图片详情"); //picture detail
            bundle.putString("imageUrl", "app/shouju.png");
            ActivityUtils.launchActivity(this, ImageActivity.class, true, bundle);
        }
    }

    /**
     * Asks the server for payment data for this order, passing "2" where wxPay passes "1", along
     * with the invoice flag, invoice id and type. The result's data is turned into a string and
     * handed to doAlipay.
     */
    private void aliPay() {
        VipNetWork.ZLBNewPay(AnnualFeeNewPayActivity.this, StringUtils.toString(PreferencesUtils.get("token", "")),
                orderId, mInvoice, "2", mInvoiceId, invoice_type, new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean result) {
                        // Alipay takes the data as text, while wxPay serializes its data to JSON
                        // with Gson, so the two branches prepare the payload differently.
                        String data = StringUtils.toString(result.getData());
                        doAlipay(data);
                    }

                    @Override
                    public void onFailure(RespondBean result) {
                        tvPay.setEnabled(true);
                        showToast("支付请求失败");
                    }
                });
    }

    /**
     * Same request as aliPay except for the "1" argument. On failure the pay button is re-enabled
     * so the user can try again.
     */
    private void wxPay() {
        VipNetWork.ZLBNewPay(AnnualFeeNewPayActivity.this, StringUtils.toString(PreferencesUtils.get("token", "")),
                orderId, mInvoice, "1", mInvoiceId, invoice_type, new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean result) {
                        // Gson turns the returned data object back into JSON text for WXPay.doPay.
                        String data = new Gson().toJson(result.getData());
                        doWXPay(data);
                    }

                    @Override
                    public void onFailure(RespondBean result) {
                        tvPay.setEnabled(true);
                        showToast("支付请求失败");
                    }
                });
    }

    // 支付宝
    private void doAlipay(String data) {
        // Passes mTotalAmount as text, for example "810.0", along with mOrderNumber and the label
        // "年费". On success it finishes this page and opens AnnualFeePaySuccessActivity.
        new Alipay(this, data, mOrderNumber, String.valueOf(mTotalAmount), "年费", new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                finish();
                Intent intent = new Intent();
                intent.setClass(getApplication(), AnnualFeePaySuccessActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            // Every error code re-enables the pay button. Codes other than the three named ones
            // get a generic message.
            @Override
            public void onError(int error_code) {
                tvPay.setEnabled(true);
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
                tvPay.setEnabled(true);
            }
        }).doPay();
    }

    // 微信支付
    private void doWXPay(String data) {
        // init must run before getInstance, since doPay is called on the instance that init sets
        // up.
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID");        //初始化微信api
        WXPay.getInstance().doPay(data, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                // On success, logs the payment event with the stored phone number, mOrderNumber
                // and mTotalAmount, then moves to the success page just as the Alipay path does.
                String mobileno = String.valueOf(PreferencesUtils.get("user_phone", ""));
                UMengHelper.successPayEvent(AnnualFeeNewPayActivity.this, mobileno, mOrderNumber, "年费", String.valueOf(mTotalAmount));
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                finish();
                Intent intent = new Intent();
                intent.setClass(getApplication(), AnnualFeePaySuccessActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(int error_code) {
                tvPay.setEnabled(true);
                // Codes not listed here still re-enable the button but show no message.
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
                tvPay.setEnabled(true);
            }
        });
    }

    /**
     * Handles two kinds of result: request code 1 from InvoiceInfoActivity, and the Pingpp payment
     * request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == InvoiceInfoActivity.RESULT_PICK) {
            mInvoice = "1";
            // Fills the invoice summary from the picked bean and switches from the "choose
            // invoice" link to the detail row.
            InvoiceListBean.DataBean InvoiceList = (InvoiceListBean.DataBean) data.getSerializableExtra("Invoice");
            tvInvoiceInfo.setVisibility(View.GONE);
            rlInvoiceInfoValue.setVisibility(View.VISIBLE);
            tvInvoiceTitleValue.setText(InvoiceList.getTitle());
            // Type 1 shows "个人" and type 2 shows "单位". Any other type leaves the previous label
            // text in place.
            if (InvoiceList.getType() == 1) {
                tvInvoiceTypeValue.setText("个人");
            } else if (InvoiceList.getType() == 2) {
                tvInvoiceTypeValue.setText("单位");
            }
            tvTaxNumberValue.setText(InvoiceList.getTaxNo());
            tvAddressesInfoValue.setText(InvoiceList.getTitle() + "\n" + InvoiceList.getPhone() + "\n" + InvoiceList.getAddress());
            // Stores the picked id, which lets tv_pay proceed and is sent to ZLBNewPay as the
            // invoice id.
            mInvoiceId = StringUtils.toString(InvoiceList.getId());
        }
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // The result string decides the toast: only "success" finishes this page and opens
                // AnnualFeePaySuccessActivity, while "cancel" and "fail" only show a message.
                String result = data.getExtras().getString("pay_result");
                Log.e("Result", result);
                if (result.equals("success")) {
                    // 支付成功
                    showToast(R.string.pay_success);
                    finish();
                    Intent intent = new Intent();
                    intent.setClass(getApplication(), AnnualFeePaySuccessActivity.class);
                    startActivity(intent);

                } else if (result.equals("cancel")) {
                    showToast(R.string.pay_cancel);
                } else if (result.equals("fail")) {
                    showToast(R.string.pay_fail);
                }
                // These are read after the success branch too. An "wx_app_not_installed" error
                // adds its own toast to any toast already shown above.
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 具体错误原因

                if ("wx_app_not_installed".equals(errorMsg)) {
                    showToast(R.string.wechat_not_installed);
                }

            }
        }
    }

    /**
     * Cancels the OkGo requests tagged with this activity: the order, reduction and new-order
     * calls. Their callbacks then do not touch views of a destroyed page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消所有正在执行的请求
        OkGo.getInstance().cancelTag(this);
    }
}
