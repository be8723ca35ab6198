/*
 * Shows one order's details: a title, the order number and three forms of its creation date.
 * onCreate inflates and binds the layout, reads the order id from the intent, sets the title bar,
 * then posts the token and id to Constant.OrderDetail through a DialogCallback. The callback fills
 * the text views on success and shows a toast on failure. The adapter and the process list fields
 * are not touched by this code.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.OrderProcessAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProcessBean;
import com.brasaro.yunhulu.cloudgourd.bean.UnitServiceOrder;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class GeneratingPriceDetailActivity extends GourdBaseActivity {
    @BindView(R.id.tv_generating_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_generating_year)
    TextView tvYear;
    @BindView(R.id.tv_generating_month)
    TextView tvMonth;
    private String mOrderNumber = "";
    private OrderProcessAdapter mAdapter;
    private List<OrderProcessBean.DataBean> mOrderProcess = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generating_price);
        // The views only exist after setContentView, so binding must follow it.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // getBundle has to run before getData, because getData sends mOrderNumber as the "id"
        // parameter.
        getBundle();
        initView();
        getData();
    }

    private void getBundle() {
        // If the "OrderNumber" extra is absent this sets null, which replaces the "" default.
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
    }

    private void initView() {
        setTitle("订单详情");
        showBackBtn();
    }

    /**
     * 获取订单数据
     */
    private void getData() {
        // String.valueOf turns whatever the preference holds into text; a stored value of "" is
        // sent as "".
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<UnitServiceOrder>>post(Constant.OrderDetail)
                .params("token", token)
                .params("id", mOrderNumber)
                .execute(new DialogCallback<DataResult<UnitServiceOrder>>(this) {

                    @Override
                    protected void onRequestError(DataResult<UnitServiceOrder> data) {
                        // The base handling runs first, then the generic request-error toast is
                        // shown.
                        super.onRequestError(data);
                        showToast(R.string.request_error);
                    }

                    @Override
                    protected void onRequestSuccess(DataResult<UnitServiceOrder> data) {
                        // The views are filled only when DataResultHelper.checkDataResultNotNull
                        // accepts the result; otherwise the order-fetch error message is shown.
                        if (DataResultHelper.checkDataResultNotNull(data)) {
                            UnitServiceOrder orderBean = data.getData();
                            // An empty or null body or order id is shown as "-".
                            tvTitle.setText(TextUtils.isEmpty(orderBean.getBody()) ? "-" : orderBean.getBody());
                            tvOrderNumber.setText(!TextUtils.isEmpty(orderBean.getOrderid()) ? orderBean.getOrderid() : "-");
                            // The same createAt value is formatted three ways: a full date, the
                            // year followed by the year character, and month-day.
                            tvDate.setText(DateUtils.formatPhpTime("yyyy-MM-dd", orderBean.getCreateAt()));
                            tvYear.setText(DateUtils.formatPhpTime("yyyy年", orderBean.getCreateAt()));
                            tvMonth.setText(DateUtils.formatPhpTime("MM-dd", orderBean.getCreateAt()));
                        } else {
                            showToast(getErrorMsg(R.string.get_order_fail, data));
                        }
                    }
                });
    }

    /**
     * No listeners are registered in this class, so this override has nothing to route.
     */
    @Override
    public void onClick(View view) {

    }
}
