/*
 * Pages through the user's orders with one POST per page and keeps every loaded row in a single
 * list that the adapter shares. onResume always reloads page 1, which clears that list. The "more"
 * button asks for the page after mPage, and mPage advances only when a page arrives. getKeyword is
 * a protected hook a subclass can override to narrow the list: a non-empty keyword hides the
 * search entry and is added to every request.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MyOrderAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.MyOrderListBean;
import com.brasaro.yunhulu.cloudgourd.network.NetworkUtils;
import com.brasaro.yunhulu.cloudgourd.utils.OrderDetailUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的订单: the user's orders, newest first, a page at a time (Constant.MyOrderList). An unpaid
 * order opens its pay screen, any other its detail; the search bar opens SearchMyOrderActivity.
 */
public class MyOrderListActivity extends GourdBaseActivity {
    /**
     * Page size, sent as "rows" with every request.
     */
    private static final int ROWS = 10;

    /**
     * Shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<MyOrderListBean.RowsBean> mList = new ArrayList<>();
    private MyOrderAdapter mAdapter;
    private TextView tvEmpty;
    private TextView tvMore;
    /**
     * Last page that loaded successfully; it starts at 1 and goes back to 1 whenever page 1
     * returns.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        setTitle(getString(R.string.my_order));
        showBackBtn();
        tvEmpty = findViewById(R.id.tv_empty);
        tvMore = findViewById(R.id.tv_more);
        View search = findViewById(R.id.tv_search);
        // The search entry shows only when getKeyword is empty, so a narrowed list offers no
        // further search of its own.
        search.setVisibility(getKeyword().isEmpty() ? View.VISIBLE : View.GONE);
        search.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        RecyclerView rvOrder = findViewById(R.id.rv_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyOrderAdapter(this, mList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mList directly, which works because the adapter was built over
                // this same list.
                MyOrderListBean.RowsBean row = mList.get(position);
                // An order still to be paid opens its pay screen, any other its detail.
                if (isUnpaid(row.getStatus())) {
                    OrderDetailUtils.IntentPay(MyOrderListActivity.this, row.getOrderCode(), row.getOrderid());
                } else {
                    OrderDetailUtils.IntentOrderDetail(MyOrderListActivity.this, row.getOrderCode(), row.getOrderid());
                }
            }
        });
        rvOrder.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a payment or a signature made meanwhile shows.
        getData(1);
    }

    /**
     * Four statuses count as unpaid: generated, contract signed, payment failed and payment
     * cancelled. Any other status, including unknown ones, leads to the detail screen.
     */
    private static boolean isUnpaid(int status) {
        return status == Constant.ORDER_STATUS_GENERATE || status == Constant.ORDER_STATUS_SIGN_CONTRACT
                || status == Constant.ORDER_STATUS_PAY_FAIL || status == Constant.ORDER_STATUS_PAY_CANCEL;
    }

    /**
     * The search term the list is narrowed to; the full list has none.
     */
    protected String getKeyword() {
        return "";
    }

    /**
     * The callback captures page, so each response is applied to the page that was asked for, even
     * if mPage changed in the meantime.
     */
    private void getData(final int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", StringUtils.toString(PreferencesUtils.get("token", "")));
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(ROWS));
        if (!getKeyword().isEmpty()) {
            params.put("keyword", getKeyword());
        }
        NetworkUtils.POST(this, Constant.MyOrderList, params, new SuccessCallBack<MyOrderListBean>() {
            @Override
            public void onSuccess(MyOrderListBean bean) {
                // mPage is set only on success, so after a failure the next "more" tap asks for
                // the same page again.
                mPage = page;
                // Page 1 replaces the list and later pages append to it. Example: with 25 orders,
                // page 1 gives 10 rows, and two taps on "more" bring the list to 20, then 25.
                if (page == 1) {
                    mList.clear();
                }
                if (bean.getData() != null && bean.getData().getRows() != null) {
                    mList.addAll(bean.getData().getRows());
                }
                mAdapter.notifyDataSetChanged();
                tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                // More pages are offered while fewer rows are held than the server's total: 20 of
                // 25 shows the button, 25 of 25 hides it. With no data block the button also
                // hides.
                boolean more = bean.getData() != null && mList.size() < bean.getData().getTotal();
                tvMore.setVisibility(more ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search) {
            startActivity(new Intent(this, SearchMyOrderActivity.class));
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (id == R.id.tv_more) {
            // Asks for the page after the last one loaded; getData appends it when it arrives.
            getData(mPage + 1);
        }
    }
}
