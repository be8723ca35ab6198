/*
 * Shows one annual fee order that arrives as a serialized extra of the launching intent: order
 * number, creation time, agent and invoice amounts, payment status and channel, and a list of
 * per-patent fees. onCreate sets the layout and binds views with ButterKnife. Then getBundle reads
 * the extras into clickSource and mBean, and initView fills the header from mBean before
 * loadAdapter builds the list. The receipt button posts the order number with the stored token.
 * When images come back, it opens a picture viewer on them. The back icon finishes the activity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.NetworkUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeOrder;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProcessBean;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnnualFeePayDetailActivity extends GourdBaseActivity {

    @BindView(R.id.tv_serialNumber)
    TextView tvSerialNumber;
    @BindView(R.id.tv_createAtStr)
    TextView tvCreateAtStr;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.tv_agentAmount)
    TextView tvAgentAmount;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.tv_invoiceAmount)
    TextView tvInvoiceAmount;
    @BindView(R.id.tv_statusName)
    TextView tvStatusName;
    @BindView(R.id.rl_payChannel)
    RelativeLayout rlPayChannel;
    @BindView(R.id.tv_payChannelName)
    TextView tvPayChannelName;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_feebill_view)
    TextView tvFeebillView;
    @BindView(R.id.rl_feebill_view)
    RelativeLayout rlFeebillView;
    private BaseQuickAdapter<AnnualFeeOrder.AnnualFeeOrderInfo, BaseViewHolder> mListAdapter;
    /**
     * Replaced in getBundle by the "Bean" extra, so the launching intent must carry an
     * AnnualFeeOrder under that key before initView reads it.
     */
    private AnnualFeeOrder mBean = new AnnualFeeOrder();
    /**
     * Chooses what the price column of each row shows; only the value "remindFeePayRecord"
     * switches it to the agent amount.
     */
    private String clickSource = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_pay_detail);
        // Binding must follow setContentView so the views exist. getBundle must precede initView,
        // which reads mBean and clickSource.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        getBundle();
        initView();
    }

    private void getBundle() {
        clickSource = getIntent().getStringExtra("clickSource");
        mBean = (AnnualFeeOrder) getIntent().getSerializableExtra("Bean");
    }

    private void initView() {
        tvSerialNumber.setText("订单编号：" + mBean.getSerialNumber());
        tvCreateAtStr.setText(mBean.getCreateAtStr());
        tvAgentAmount.setText("¥" + mBean.getAgentAmount());
        // getIsInvoice is tested for null before comparing with 1, because that comparison unboxes
        // it. Only the value 1 makes the invoice row visible; otherwise the row keeps its layout
        // visibility.
        if(mBean.getIsInvoice() != null) {
            if (mBean.getIsInvoice() == 1) {
                rlInvoice.setVisibility(View.VISIBLE);
                // With delivery costs 10 and tax 6 this reads "¥10(快递费)+¥6(税)".
                tvInvoiceAmount.setText("¥" + mBean.getDeliveryCosts() + "(快递费)+¥" + mBean.getTaxAmount() + "(税)");
            }
        }
        String status;
        // Status 1 also reveals the receipt row. Codes 2 and 4 get their own labels, while 3 and
        // any unlisted code share the "未支付" label.
        if(mBean.getStatus() == 1){
            rlFeebillView.setVisibility(View.VISIBLE);
            status = "已支付";
        }else if (mBean.getStatus() == 2){
            status = "支付失败";
        }else if(mBean.getStatus() == 3){
            status = "未支付";
        }else if(mBean.getStatus() == 4){
            status = "已退款";
        }else {
            status = "未支付";
        }
        tvStatusName.setText(status);
        // The channel row is hidden only when the label is "未支付". Otherwise the channel code is
        // mapped to a name: the first two names accept either a numeric or a word code, and an
        // unmatched code leaves the name empty.
        if("未支付".equals(status)) {
            rlPayChannel.setVisibility(View.GONE);
        }else {
            String payChannel = "";
            if ("1".equals(mBean.getPayChannel()) || "wx".equals(mBean.getPayChannel())) {
                payChannel = "微信";
            } else if ("2".equals(mBean.getPayChannel()) || "alipay".equals(mBean.getPayChannel())) {
                payChannel = "支付宝";
            } else if ("ttdb".equals(mBean.getPayChannel())) {
                payChannel = "抖音";
            } else if ("manual_setting".equals(mBean.getPayChannel()) || "offline".equals(mBean.getPayChannel()) || "xxfk".equals(mBean.getPayChannel())) {
                payChannel = "线下";
            }
            tvPayChannelName.setText(payChannel);
        }
        // Shows the number of items, for example "3" for three entries, and "0" when the list is
        // null or empty.
        tvTotalNum.setText((mBean.getInfoList() != null && mBean.getInfoList().size() > 0) ? ""+ mBean.getInfoList().size() : "0");
        tvTotalPrice.setText("¥" + mBean.getAmount());
        loadAdapter();
    }

    private void loadAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvResults.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this,
                0, 1, getResources().getColor(R.color.gray_bg));
        rvResults.addItemDecoration(decoration);

        // Each row is drawn from one AnnualFeeOrderInfo using item_annual_fee_pay_detail.
        mListAdapter = new BaseQuickAdapter<AnnualFeeOrder.AnnualFeeOrderInfo, BaseViewHolder>(R.layout.item_annual_fee_pay_detail) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, AnnualFeeOrder.AnnualFeeOrderInfo bean) {
                // Only the type names A1, A2 and A3 set an icon; any other value clears it.
                if(bean.getTypeName().equals("A1")){
                    baseViewHolder.setImageResource(R.id.iv_icon, R.mipmap.icon_waiguan);
                }else if (bean.getTypeName().equals("A2")){
                    baseViewHolder.setImageResource(R.id.iv_icon, R.mipmap.icon_shiyong);
                }else if(bean.getTypeName().equals("A3")){
                    baseViewHolder.setImageResource(R.id.iv_icon, R.mipmap.icon_faming);
                }else{
                    baseViewHolder.<ImageView>getView(R.id.iv_icon).setImageDrawable(null);
                }
                // Besides the icon, each row shows the patent name, the number after "申请号：", and
                // the fee year as "第N年".
                baseViewHolder.setText(R.id.tv_patent_name, bean.getPatentName());
                baseViewHolder.setText(R.id.tv_patent_number,"申请号：" + bean.getPatentNo());
                baseViewHolder.setText(R.id.tv_pay_year,"第" + bean.getPayYear() + "年");
                // With clickSource "remindFeePayRecord" and an agent amount of 20 the row reads
                // "提醒费:¥20"; otherwise it shows "¥" plus the annual fee.
                if("remindFeePayRecord".equals(clickSource)){
                    baseViewHolder.setText(R.id.tv_price,"提醒费:¥" + bean.getAgentAmount());
                }else {
                    baseViewHolder.setText(R.id.tv_price,"¥" + bean.getAnnualFee());
                }
            }
        };
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        rvResults.setAdapter(mListAdapter);

        // Runs after the adapter is created and attached, because refresh calls methods on
        // mListAdapter.
        refresh();
    }

    //刷新
    private void refresh() {
        // No request is made here: getDataRequest only hands mBean's info list to the adapter, and
        // the notify then redraws the rows.
        getDataRequest();
        mListAdapter.notifyDataSetChanged();
    }

    private void getDataRequest() {
        // setNewData replaces the adapter's rows with the order's info list from the intent.
        mListAdapter.setNewData(mBean.getInfoList());
    }

    @OnClick({R.id.iv_back, R.id.tv_feebill_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_feebill_view:
                // The stored token is read with an empty default and turned into a String for the
                // request map.
                String userToken = String.valueOf(PreferencesUtils.get("token", ""));
                HashMap<String, String> params = new HashMap<>();
                params.put("token", userToken);
                params.put("orderid",mBean.getSerialNumber());
                // The order's serial number is sent as "orderid" together with the token.
                NetworkUtils.POST("https://api.host.example/annualFeeorderProcess/getMyConsumerOrderProcess", params, new SuccessCallBack<OrderProcessBean>() {
                    @Override
                    public void onSuccess(OrderProcessBean result) {
                        // Each returned imgUrl gets Constant.IMAGE_URL prefixed, in order, and the
                        // viewer opens at index 0. A null or empty result shows a "no receipt"
                        // toast instead.
                        List<OrderProcessBean.DataBean> data = result.getData();
                        if(data != null && data.size() > 0){
                            ArrayList<String> list = new ArrayList<>();
                            for (OrderProcessBean.DataBean bean: data) {
                                list.add(Constant.IMAGE_URL+bean.getImgUrl());
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("Position",0);
                            bundle.putStringArrayList("Image",list);
                            ActivityUtils.launchActivity(AnnualFeePayDetailActivity.this, OrderFlowPictureActivity.class, true, bundle);
                        }else {
                            showToast("年费收据暂无");
                        }
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        // Any failed request shows a retry toast and opens nothing.
                        showToast("发生异常，请重试");
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
