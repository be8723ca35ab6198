/*
 * Shows a paged list of messages of one kind, chosen by the int extra "type" (default 5), and
 * opens a related screen when a message is tapped. onCreate binds the views and builds the model
 * and adapter. initView then wires the list and the pull-to-refresh/load-more layout and starts
 * the first load. Every load passes through getDataRequest to loadData, which asks MessageModel
 * for page mPageNo of ten rows; the callback fills or extends the adapter, or shows the empty
 * view. The shared mPageNo tells each callback whether it is serving page 1 or a later page.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MessageAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.Message;
import com.brasaro.yunhulu.cloudgourd.bean.MessageInfo;
import com.brasaro.yunhulu.cloudgourd.mvp.model.MessageModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.OrderDetailUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

public class MessageListActivity extends GourdBaseActivity {

    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;

    private MessageModel messageModel;

    private MessageAdapter messageAdapter;

    /**
     * Page number of the latest request, starting at 1; refresh resets it to 1, load-more raises
     * it before requesting, and a failed or empty later page steps it back.
     */
    private int mPageNo = 1;
    /**
     * Message kind taken from the intent; it picks the title, the click target and the empty-state
     * text, and it is sent with each request.
     */
    private int type = 5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_msg);
        // Binding has to come before initView, which touches the bound views; init runs before
        // initView because initView needs the adapter and type.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        init();
        initView();
    }

    private void init(){
        messageModel = new MessageModel();
        messageAdapter = new MessageAdapter();
        // When the extra is missing, the default 5 applies, the same as the field initializer.
        type = getIntent().getIntExtra("type", 5);
    }

    private void initView(){
        showBackBtn();
        // Types other than 5 to 13 get no title from this chain.
        if (type == 5)
            setTitle("年费提醒");
        else if (type == 6)
            setTitle("红包助手消息");
        else if (type == 7)
            setTitle("竞争对手监控消息");
        else if (type == 8)
            setTitle("领域监控消息");
        else if (type == 9)
            setTitle("管理提醒");
        else if (type == 10)//订单进度
            setTitle("订单进度消息");
        else if (type == 11)//客户订单进度
            setTitle("客户订单进度消息");
        else if (type == 12)//商标提醒
            setTitle("商标提醒");
        else if (type == 13)//专利提醒
            setTitle("专利提醒");

        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 20, getResources().getColor(R.color.bg_color)));
        rvResults.setAdapter(messageAdapter);

        // With auto load-more on, scrolling to the end of the list triggers onLoadMore without a
        // pull.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request; getDataRequest may reset it to 1,
                // and showEmptyWhenRefresh lowers it again if the page brings nothing.
                mPageNo++;
                getDataRequest();
            }
        });
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageInfo messageInfo = (MessageInfo) messageAdapter.getItem(position);
                if (messageInfo == null){
                    return;
                }
                if (type == 5){
                    if (!TextUtils.isEmpty(messageInfo.getUrl())) {
                        // The url holds JSON whose parameter, parameter2 and parameter3 members
                        // are saved under parameter1, parameter2 and parameter3, each only when
                        // present, before the manager screen opens; malformed JSON makes parse
                        // throw a JsonSyntaxException.
                        JsonParser parser = new JsonParser();
                        JsonElement root = parser.parse(messageInfo.getUrl());
                        if (root.isJsonObject() && root.getAsJsonObject().get("parameter") != null && !TextUtils.isEmpty(root.getAsJsonObject().get("parameter").toString())) {
                            // toString of a string element keeps its JSON quotes, so they are
                            // stripped: {"parameter":"A1"} is stored as A1.
                            PreferencesUtils.put("parameter1", root.getAsJsonObject().get("parameter").toString().replace("\"", ""));
                        }
                        if (root.isJsonObject() && root.getAsJsonObject().get("parameter2") != null && !TextUtils.isEmpty(root.getAsJsonObject().get("parameter2").toString())) {
                            PreferencesUtils.put("parameter2", root.getAsJsonObject().get("parameter2").toString().replace("\"", ""));
                        }
                        if (root.isJsonObject() && root.getAsJsonObject().get("parameter3") != null && !TextUtils.isEmpty(root.getAsJsonObject().get("parameter3").toString())) {
                            PreferencesUtils.put("parameter3", root.getAsJsonObject().get("parameter3").toString().replace("\"", ""));
                        }
                    }
                    ActivityUtils.launchActivity(MessageListActivity.this, PatentManagerActivity.class, true);
                } else if (type == 6) {
                } else if (type == 7) {//竞争对手
                    ActivityUtils.launchActivity(MessageListActivity.this, PatentCompetitorActivity.class, true);
                } else if (type == 8) {//领域监控
                    ActivityUtils.launchActivity(MessageListActivity.this, PatentFieldMonitorActivity.class, true);
                } else if (type == 9) {//管理订阅监控
                    ActivityUtils.launchActivity(MessageListActivity.this, PatentManagerActivity.class, true);
                } else if (type == 10) {//订单进度
                    if (!TextUtils.isEmpty(messageInfo.getUrl())) {
                        JsonParser parser = new JsonParser();
                        JsonElement root = parser.parse(messageInfo.getUrl());
                        // Both members must exist; parameter2 is passed to IntentOrderDetail
                        // before parameter, each with quotes removed, so
                        // {"parameter":"7","parameter2":"X"} gives the arguments X and 7.
                        if (root.isJsonObject() && root.getAsJsonObject().get("parameter") != null && root.getAsJsonObject().get("parameter2") != null) {
                            OrderDetailUtils.IntentOrderDetail(MessageListActivity.this, StringUtils.toString(root.getAsJsonObject().get("parameter2")).replaceAll("\"", ""), StringUtils.toString(root.getAsJsonObject().get("parameter")).replaceAll("\"", ""));
                        }
                    }
                } else if (type == 11) {//客户订单进度
                } else if (type == 12) {//商标提醒
                    // Types 12 and 13 open the same mall screen and differ only in the currentTag
                    // extra, 10 or 11.
                    ActivityUtils.launchActivity(MessageListActivity.this, NewMallActivity.class, true, "currentTag", 10);
                } else if (type == 13) {//专利提醒
                    ActivityUtils.launchActivity(MessageListActivity.this, NewMallActivity.class, true, "currentTag", 11);
                }
            }
        });

        // The first load of page 1 runs after the listeners and adapter are in place, so the
        // callbacks find them ready.
        refresh();
    }

    private void refresh(){
        // Setting the page back to 1 makes the callbacks replace the list, show the loading dialog
        // and clear the no-more-data state.
        mPageNo = 1;
        getDataRequest();
    }

    private void getDataRequest() {
        // Before a later page loads, the list is reloaded from page 1 if the last row shown has
        // read status 0, so the pending load-more turns into a refresh.
        if (mPageNo > 1 && messageAdapter != null && messageAdapter.getItemCount() > 0) {
            MessageInfo messageInfo = messageAdapter.getItem(messageAdapter.getItemCount() - 1);
            if (messageInfo != null && messageInfo.getReadStatus() == 0) {
                refresh();
                return;
            }
        }
        loadData();
    }

    private void loadData() {
        // The token is read again for every request, and a missing one becomes an empty string.
        String token = String.valueOf(PreferencesUtils.get("token",""));
        // Pages always hold ten rows, and type is passed along as the message kind.
        messageModel.annualFeeMsg(token, type, mPageNo, 10, new JsonCallback<DataResult<Message>>() {
            @Override
            public void onStart(Request<DataResult<Message>, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog is shown only for page 1; load-more relies on the refresh
                // layout's footer. Page 1 also clears any earlier no-more-data state, so that a
                // refreshed list can load more pages again.
                if (mPageNo == 1){
                    showLoading();
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            protected void onRequestSuccess(DataResult<Message> dataResult) {
                // A null result, a failed flag or null data are all handled the same way as an
                // empty page.
                if (dataResult != null && dataResult.isSucc() && dataResult.getData() != null){
                    List<MessageInfo> messageInfos = dataResult.getData().getRows();
                    // total is the row count across all pages and decides when loading stops.
                    int count = dataResult.getData().getTotal();
                    if (messageInfos != null && !messageInfos.isEmpty()){
                        dispatchQueryResults(messageInfos,count);
                    }else {
                        showEmptyWhenRefresh();
                    }
                }else {
                    showEmptyWhenRefresh();
                }
            }

            @Override
            protected void onRequestError(DataResult<Message> dataResult) {
                super.onRequestError(dataResult);
                // Errors take the empty path, so page 1 shows the empty view and a later page is
                // rolled back so it can be retried.
                showEmptyWhenRefresh();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This matches onStart, which shows the loading dialog only for page 1.
                if (mPageNo == 1){
                    hideLoading();
                }
                // Both finish calls run whatever the outcome, which ends the spinner of whichever
                // refresh or load-more started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }
    private void dispatchQueryResults(List<MessageInfo> results,int total){
        // Any non-empty page hides the empty view, even if an earlier page 1 showed it.
        rlNullLayout.setVisibility(View.GONE);
        if (mPageNo == 1){
            messageAdapter.setNewData(results);
            rvResults.scrollToPosition(0);
            // When the first page already holds every row, for example total 7 with 7 rows,
            // load-more is turned off at once.
            if (messageAdapter.getItemCount() == total) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        }else {
            messageAdapter.addData(results);
            messageAdapter.notifyDataSetChanged();
            // With total 25 and ten-row pages, the third page brings the count to 25 and further
            // load-more stops; if the count never equals total, load-more stays on.
            if (messageAdapter.getItemCount() == total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void showEmptyWhenRefresh(){
        // Only page 1 switches to the empty view and its per-type text; later pages keep the rows
        // already shown.
        if (mPageNo == 1){
            rlNullLayout.setVisibility(View.VISIBLE);
            if (type == 5)
                tvNull.setText("没有最新的年费提醒消息");
            else if (type == 6)
                tvNull.setText("没有最新的红包提醒消息");
            else if (type == 7)
                tvNull.setText("没有最新的竞争对手消息");
            else if (type == 8)
                tvNull.setText("没有最新的领域监控消息");
            else if (type == 9)
                tvNull.setText("没有最新的管理提醒消息");
            else if (type == 10)//订单进度
                tvNull.setText("没有最新的订单进度消息");
            else if (type == 11)//客户订单进度
                tvNull.setText("没有最新的客户订单进度消息");
            else if (type == 12 || type == 13)//商标、专利提醒
                tvNull.setText("暂无消息");
        } else {
            // Undoing the earlier increment makes the next load-more ask for the same page again,
            // so a failed page 3 leaves mPageNo at 2.
            mPageNo--;
        }
    }
}
