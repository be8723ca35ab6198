/*
 * Shows the fee orders fetched with the stored token as a paged list under two tabs, annual fee
 * orders and reminder fee orders, loaded 20 rows at a time from one of two endpoints chosen by
 * currentTab. First display, pull to refresh and a tab switch all go through refresh(), which
 * resets mPageNo to 1 so the reply replaces the list. Load more raises mPageNo first, so its reply
 * is appended. The request callback, showEmptyWhenRefresh and dispatchQueryResults all read
 * mPageNo to tell a first page from a later one. Tapping a row opens a pay screen for unpaid
 * orders and a detail screen for the rest.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeOrder;
import com.brasaro.yunhulu.cloudgourd.bean.BaseDataPage;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

public class AnnualFeePayRecordActivity extends GourdBaseActivity {

    @BindView(R.id.rl_search_result)
    RelativeLayout rlSearchResult;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.tv_annualfee_order)
    TextView tvAnnualfeeOrder;
    @BindView(R.id.tv_remindfee_order)
    TextView tvRemindfeeOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page number sent as the "page" parameter. Only 1 counts as a first page: it makes
     * a reply replace the list and lets an empty or failed reply show the empty view.
     */
    private int mPageNo = 1;
    private BaseQuickAdapter<AnnualFeeOrder, BaseViewHolder> mListAdapter;
    /**
     * Besides the tab highlight, this picks the list endpoint, the pay activity and the
     * clickSource passed to the detail screen. It only changes in onViewClicked, which then
     * reloads from page 1.
     */
    private int currentTab = 0;//0表示年费单，1表示提醒费单

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_pay_record);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set. It must also come before initView, which uses rvResults and refreshLayout.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        initView();
    }

    private void initView() {
        loadAdapter();
    }

    private void loadAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvResults.setLayoutManager(layoutManager);
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.gray_bg)));
        mListAdapter = new BaseQuickAdapter<AnnualFeeOrder, BaseViewHolder>(R.layout.item_annual_fee_pay_record) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, AnnualFeeOrder data) {
                helper.setText(R.id.tv_serialNumber,"订单编号："+data.getSerialNumber());
                String statusName = "";
                // Status codes map to labels: 1 paid, 2 payment failed, 3 unpaid, 4 refunded. Any
                // other value, 0 included, also shows as unpaid.
                if (data.getStatus()==1){
                    statusName = "已支付";
                }else if (data.getStatus()==2){
                    statusName = "支付失败";
                }else if (data.getStatus() == 3){
                    statusName = "未支付";
                }else if (data.getStatus() == 4){
                    statusName = "已退款";
                }else {
                    statusName = "未支付";
                }
                helper.setText(R.id.tv_statusName,statusName+"");

                Double agentAmount = data.getAgentAmount();

                // A null amount shows as blank instead of "¥null". Otherwise Double.toString is
                // used, so 120 shows as "¥120.0".
                helper.setText(R.id.tv_agentAmount, agentAmount==null?"":"¥"+data.getAgentAmount().toString());
                helper.setText(R.id.tv_amount, data.getAmount()==null?"":"¥"+data.getAmount().toString());
                String payChanelName = "";
                // Each code is compared with the literal on the left, so a null channel just
                // compares false. A known code in either its numeric or named form maps to one
                // channel label, and an unknown code leaves the label empty.
                if("1".equals(data.getPayChannel())||"wx".equals(data.getPayChannel())){
                    payChanelName="微信";
                }else if("2".equals(data.getPayChannel())||"alipay".equals(data.getPayChannel())){
                    payChanelName="支付宝";
                }else if("ttdb".equals(data.getPayChannel())){
                    payChanelName="抖音";
                }else if("manual_setting".equals(data.getPayChannel())||"offline".equals(data.getPayChannel())||"xxfk".equals(data.getPayChannel())){
                    payChanelName="线下";
                }
                helper.setText(R.id.tv_payChannelName,payChanelName);

                helper.setText(R.id.tv_createAtStr,data.getCreateAtStr());
            }
        };

        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            AnnualFeeOrder order = (AnnualFeeOrder) adapter.getItem(position);
            // Status 0 or 3 counts as unpaid here, which matches the rows that display the unpaid
            // label; 0 reaches that label through the default branch.
            if (order.getStatus()==0||order.getStatus() == 3) {
                // 未支付订单：拼接"专利号_年度"列表后进入支付页
                String shuz = "";
                boolean first = true;
                // Worked example: an order holding patent A for pay year 5 and patent B for pay
                // year 6 gives "A_5,B_6". An empty info list gives "".
                for (AnnualFeeOrder.AnnualFeeOrderInfo info :
                        order.getInfoList()) {
                    if (first) {
                        shuz+=info.getPatentNo()+"_"+info.getPayYear();
                        first = false;
                    }else {
                        shuz+=","+info.getPatentNo()+"_"+info.getPayYear();
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "" + order.getId());
                bundle.putString("shuzu", shuz);
                // The pay screen is chosen by the tab the order was listed under.
                if (currentTab==1){
                    ActivityUtils.launchActivity(this, RemindFeeNewPayActivity.class, true, bundle);
                }else {
                    ActivityUtils.launchActivity(this, AnnualFeeNewPayActivity.class, true, bundle);
                }
            } else {
                // Tells the detail screen which list opened it. The whole order travels as a
                // Serializable extra, so AnnualFeeOrder must implement Serializable.
                String clickSource = currentTab==1?"remindFeePayRecord":"annualFeePayRecord";
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bean", order);
                bundle.putString("clickSource", clickSource);
                ActivityUtils.launchActivity(this, AnnualFeePayDetailActivity.class, true, bundle);
            }
        });
        rvResults.setAdapter(mListAdapter);
        // 设置再次加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        // The page number is raised before the request. A failed load more lowers it again, and
        // the list keeps what it already shows.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNo++;
            getDataRequest();
        });
        refresh();
    }

    /**
     * The request is asynchronous, so the list only changes when its reply arrives.
     */
    private void refresh() {
        mPageNo = 1;
        // Clears any earlier "no more data" state so load more works again, for example after a
        // tab switch.
        refreshLayout.resetNoMoreData();
        getDataRequest();
        mListAdapter.notifyDataSetChanged();
    }

    private void getDataRequest() {
        // Reads the stored token with an empty default. String.valueOf turns whatever is stored
        // into text for the request.
        String token = String.valueOf(PreferencesUtils.get("token",""));
        String url = Constant.AnnualFeeOrderList;
        if (currentTab==1){
            url = Constant.AnnualRemindFeeOrderList;
        }

        // Sends the token, the current mPageNo and a fixed page size of 20, and tags the request
        // with this activity.
        PostRequest<DataResult<BaseDataPage<AnnualFeeOrder>>> request = OkGo.
                <DataResult<BaseDataPage<AnnualFeeOrder>>>post(url)
                .tag(this)
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 20);
        request.execute(new DialogCallback<DataResult<BaseDataPage<AnnualFeeOrder>>>(this) {

            @Override
            protected void onRequestSuccess(DataResult<BaseDataPage<AnnualFeeOrder>> result) {
                // A null reply, a failure flag or missing data is handled like an empty page, and
                // any load-more step is undone. For example, if loading page 3 fails, mPageNo
                // returns to 2 and the next load more asks for 3 again.
                if (result == null || !result.isSucc() || result.getData() == null) {
                    showEmptyWhenRefresh();
                    if (mPageNo > 1) {
                        mPageNo--;
                    }
                    return;
                }
                BaseDataPage<AnnualFeeOrder> baseDataPage = result.getData();

                List<AnnualFeeOrder> resultKeyWords = baseDataPage.getPage();
                int totalRecord = baseDataPage.getTotalRecord();
                // An empty page shows the empty view only on page 1; on a later page the rows
                // already shown stay as they are.
                if (resultKeyWords == null || resultKeyWords.isEmpty()) {
                    showEmptyWhenRefresh();
                } else {
                    rlSearchResult.setVisibility(View.VISIBLE);
                    hideNull();
                    dispatchQueryResults(resultKeyWords, totalRecord);
                }

            }

            @Override
            protected void onRequestError(DataResult<BaseDataPage<AnnualFeeOrder>> result) {
                super.onRequestError(result);
                // Handled the same way as a failed reply, plus a toast whose text getErrorMsg
                // builds from the request_error string and the reply.
                showEmptyWhenRefresh();
                if (mPageNo > 1) {
                    mPageNo--;
                }
                ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error.
                // Both indicators are stopped because either a refresh or a load more may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

        });
    }

    /**
     * Acts only on page 1, so an empty or failed load more never hides rows already listed. The
     * empty view's tap listener does nothing.
     */
    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) {
            showNull(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            rlSearchResult.setVisibility(View.GONE);
        }
    }
    /**
     * Page 1 replaces the adapter data and later pages append to it. Loading stops once the
     * adapter holds exactly totalRecord rows. With 45 records, pages bring the count to 20, 40,
     * then 45, and only after the third does load more report no more data.
     */
    private void dispatchQueryResults(List<AnnualFeeOrder> resultKeyWords, int totalRecord) {
        if (mPageNo == 1) {
            mListAdapter.setNewData(resultKeyWords);
            if (mListAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            mListAdapter.addData(resultKeyWords);
            mListAdapter.notifyDataSetChanged();
            if (mListAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * A tab tap only acts when it changes the tab, so tapping the active tab does not reload.
     * Otherwise it swaps the two tab colours and reloads page 1 of the other list.
     */
    @OnClick({R.id.iv_back, R.id.tv_annualfee_order, R.id.tv_remindfee_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_annualfee_order:
                if (currentTab != 0) {
                    currentTab = 0;
                    tvAnnualfeeOrder.setTextColor(getResources().getColor(R.color.manage_tab_selected));
                    tvRemindfeeOrder.setTextColor(getResources().getColor(R.color.manage_tab_unselect));
                    refresh();
                }
                break;
            case R.id.tv_remindfee_order:
                if (currentTab != 1) {
                    currentTab = 1;
                    tvAnnualfeeOrder.setTextColor(getResources().getColor(R.color.manage_tab_unselect));
                    tvRemindfeeOrder.setTextColor(getResources().getColor(R.color.manage_tab_selected));
                    refresh();
                }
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
