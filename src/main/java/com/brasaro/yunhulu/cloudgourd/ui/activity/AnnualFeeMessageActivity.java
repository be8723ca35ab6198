/*
 * Shows a refreshable, paged list of annual fee reminder messages fetched with
 * MessageNetWork.GetSystemMessage using the stored token. A refresh resets mPageNo to 1, replaces
 * mList with the first page and builds a new adapter over it. Load-more raises mPageNo, appends
 * the next page to mList and asks the current adapter to redraw, so a refresh must have produced
 * an adapter first. Tapping an item saves up to three values from the item's url JSON into
 * preferences, reopens MainActivity, posts an event and closes this screen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DensityUtils;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.refreshView.ClassicRefreshHeaderView;
import com.brasaro.yunhulu.business.widget.refreshView.LoadMoreFooterView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.SystemMessage1Adapter;
import com.brasaro.yunhulu.cloudgourd.bean.SystemMessageBean;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.network.MessageNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class AnnualFeeMessageActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irv_system_message)
    IRecyclerView irvSystemMessage;
    private SystemMessage1Adapter mAdapter;
    private LoadMoreFooterView mLoadMoreFooterView;
    /**
     * Page last requested; reset to 1 by every refresh and rolled back by one when a load-more
     * fails.
     */
    private int mPageNo = 1;
    /**
     * Rows shown in the list; replaced wholesale on refresh and extended on load-more.
     */
    private List<SystemMessageBean.DataBean.RowsBean> mList = new ArrayList<>();
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    @BindView(R.id.tv_null)
    TextView tvNull;

    private List<SystemMessageBean.DataBean.RowsBean> mLoadMore = new ArrayList<>();
    private String mIds = "";
    private List<String> mId = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        initView();
        // The loading indicator shown here is hidden in both callbacks of the first fetch.
        showLoading();
        onRefresh();
    }

    private void initView() {
        showBackBtn();
        setTitle("年费提醒");
        ClassicRefreshHeaderView refreshHeaderView = new ClassicRefreshHeaderView(this);
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        irvSystemMessage.setOnRefreshListener(this);
        irvSystemMessage.setOnLoadMoreListener(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irvSystemMessage.setLayoutManager(manager);
        irvSystemMessage.addItemDecoration(new DividerItemDecoration(this, 0, 20, getResources().getColor(R.color.bg_color)));
        irvSystemMessage.setRefreshHeaderView(refreshHeaderView);
        // Kept so load-more can switch the footer between LOADING and GONE.
        mLoadMoreFooterView = (LoadMoreFooterView) irvSystemMessage.getLoadMoreFooterView();

    }

    @Override
    public void onClick(View view) {

    }

    private void getData() {
        // Reset before the request so a refresh always starts from the first page, whatever pages
        // were loaded before.
        mPageNo = 1;
        MessageNetWork.GetSystemMessage(StringUtils.toString(PreferencesUtils.get("token", "")), "5", StringUtils.toString(mPageNo), "10", new SuccessCallBack<SystemMessageBean>() {
            @Override
            public void onSuccess(SystemMessageBean result) {
                mList.clear();
                mList = result.getData().getRows();
                // An empty first page shows the placeholder layout with its text; any rows hide it
                // again.
                if (mList.size()==0){
                    rlNullLayout.setVisibility(View.VISIBLE);
                    tvNull.setText("没有最新的年费提醒消息");
                }else {
                    rlNullLayout.setVisibility(View.GONE);
                }
                // A new adapter is built on every successful refresh, so later load-more calls act
                // on the one created here.
                initList();
                hideLoading();
                // Stops the pull-to-refresh animation whether or not rows came back; failure does
                // the same without touching the list.
                irvSystemMessage.setRefreshing(false);
            }

            @Override
            public void onFailure(RespondBean error) {
                hideLoading();
                irvSystemMessage.setRefreshing(false);
            }
        });
    }

    private void initList() {
        mAdapter = new SystemMessage1Adapter(this, mList, true);
        irvSystemMessage.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The item's url holds a JSON object whose parameters are stored for MainActivity
                if (!TextUtils.isEmpty(mList.get(postion).getUrl())){
                    JsonParser parser = new JsonParser();
                    JsonElement element = parser.parse(mList.get(postion).getUrl());
                    // JsonElement.toString keeps the quotes of a JSON string, so replace strips
                    // them; a value "\"abc\"" is stored as abc.
                    if (!TextUtils.isEmpty(element.getAsJsonObject().get("parameter").toString())){
                        PreferencesUtils.put("parameter1", element.getAsJsonObject().get("parameter").toString().replace("\"",""));
                    }

                    if (!TextUtils.isEmpty(element.getAsJsonObject().get("parameter2").toString())){
                        PreferencesUtils.put("parameter2", element.getAsJsonObject().get("parameter2").toString().replace("\"",""));
                    }

                    if (!TextUtils.isEmpty(element.getAsJsonObject().get("parameter3").toString())){
                        PreferencesUtils.put("parameter3", element.getAsJsonObject().get("parameter3").toString().replace("\"",""));
                    }
                }
                Intent intent = new Intent(getApplication(), MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity forward and removes activities above
                // it in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.in_left, R.anim.out_right );
                // Posted after startActivity so subscribers learn which item to show; then this
                // screen finishes.
                EventBusHelper.post(new Event(Event.CODE_MAIN_1_ITEM));
                finish();
            }
        });
    }

    private void loadMore(String mPageNo) {
        MessageNetWork.GetSystemMessage(StringUtils.toString(PreferencesUtils.get("token", "")), "5", mPageNo, "10", new SuccessCallBack<SystemMessageBean>() {
            @Override
            public void onSuccess(SystemMessageBean result) {
                mLoadMore.clear();
                // The page's rows are then copied into mList with addAll.
                mLoadMore = result.getData().getRows();
                mList.addAll(mLoadMore);
                irvSystemMessage.setRefreshing(false);
                mAdapter.notifyDataSetChanged();
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
            @Override
            public void onFailure(RespondBean error) {
                // Rolls the page back so the next load-more asks for the same page again; e.g.
                // page 2 fails, mPageNo returns to 1, the next attempt requests 2.
                AnnualFeeMessageActivity.this.mPageNo -= 1;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Skipped while the footer refuses loading or the list is empty, which also keeps mAdapter
        // from being used before the first refresh has built it.
        if (mLoadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            mPageNo += 1;
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            // The page is raised before the request; the failure callback undoes it.
            loadMore(StringUtils.toString(mPageNo));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the initial load both go through getData.
        getData();

    }

}
