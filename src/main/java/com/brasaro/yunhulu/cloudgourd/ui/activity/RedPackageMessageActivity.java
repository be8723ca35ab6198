/*
 * Shows a paged list of message rows fetched through MessageNetWork.GetSystemMessage, with
 * pull-to-refresh and load-more on an IRecyclerView. A refresh, which is also run once from
 * onCreate, resets paging to page 1, replaces mList with the response rows and builds a new
 * adapter over that list. Load-more advances mPageNo first, appends the returned rows to the same
 * mList the adapter holds, then notifies it; a failed load steps mPageNo back. An empty first page
 * shows a placeholder layout with a text message instead of rows.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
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
import com.brasaro.yunhulu.cloudgourd.network.MessageNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as both the refresh and load-more listener of the list in
 * initView.
 */
public class RedPackageMessageActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irv_system_message)
    IRecyclerView irvSystemMessage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    /**
     * Page most recently requested, counting from 1. For example, with pages 1 and 2 loaded it is
     * 2; the next scroll requests "3", and if that fails it falls back to 2, so the next attempt
     * asks for 3 again.
     */
    private int mPageNo = 1;
    /**
     * The list the current adapter displays; a refresh replaces the reference, while load-more
     * appends to it in place.
     */
    private List<SystemMessageBean.DataBean.RowsBean> mList = new ArrayList<>();
    /**
     * Holds only the rows of the latest load-more response; each success reassigns it.
     */
    private List<SystemMessageBean.DataBean.RowsBean> mLoadMore = new ArrayList<>();
    private SystemMessage1Adapter mAdapter;
    private LoadMoreFooterView mLoadMoreFooterView;
    private String mIds = "";
    private List<String> mId = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        initView();
        showLoading();
        // The first page is fetched through the same path as a pull-to-refresh. The loading
        // indicator shown just before is hidden in the success or failure callback.
        onRefresh();
    }

    private void initView() {
        showBackBtn();
        setTitle("红包助手");
                        /*构造下拉刷新*/
        ClassicRefreshHeaderView refreshHeaderView;
        LinearLayoutManager layoutManager;
        // The refresh header gets a height of 80 dp, converted to pixels for this screen's
        // density.
        refreshHeaderView = new ClassicRefreshHeaderView(this);
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px
                (this, 80)));
        layoutManager = new LinearLayoutManager(this);
        irvSystemMessage.setOnRefreshListener(this);
        irvSystemMessage.setOnLoadMoreListener(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        irvSystemMessage.setLayoutManager(layoutManager);
        irvSystemMessage.addItemDecoration(new DividerItemDecoration(this, 0, 20,
                getResources().getColor(R.color.bg_color)));
        irvSystemMessage.setRefreshHeaderView(refreshHeaderView);
        // Kept so onLoadMore can ask whether loading is allowed and both load paths can set the
        // footer status.
        mLoadMoreFooterView = (LoadMoreFooterView) irvSystemMessage.getLoadMoreFooterView();
    }

    private void getData() {
        // Resetting here means the next load-more asks for page 2, whatever was loaded before.
        mPageNo = 1;
        // The token comes from preferences; loadMore sends the same fixed arguments, and only the
        // page value differs.
        MessageNetWork.GetSystemMessage(StringUtils.toString(PreferencesUtils.get("token", "")), "6", StringUtils.toString(mPageNo), "10", new
                SuccessCallBack<SystemMessageBean>() {
                    @Override
                    public void onSuccess(SystemMessageBean botDetailBean) {

                        // clear() empties the old list, which the previous adapter still holds,
                        // before mList is pointed at the response rows.
                        mList.clear();
                        mList = botDetailBean.getData().getRows();

                        // Only an empty first page shows the placeholder; any rows hide it again.
                        if (mList.size() == 0) {
                            rlNullLayout.setVisibility(View.VISIBLE);
                            tvNull.setText("没有最新的红包提醒消息");
                        } else {
                            rlNullLayout.setVisibility(View.GONE);
                        }
                        // A fresh adapter is built on every successful refresh so it wraps the new
                        // mList, and load-more later works through this mAdapter.
                        initList();
                        hideLoading();
                        // The refresh animation is stopped on both success and failure, so a
                        // refresh never stays spinning.
                        irvSystemMessage.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(RespondBean failure) {
                        hideLoading();
                        irvSystemMessage.setRefreshing(false);
                    }
                });
    }

    private void initList() {
        mAdapter = new SystemMessage1Adapter(this, mList, false);
        irvSystemMessage.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

            }

        });


    }

    /**
     * pageNo is already the incremented mPageNo from onLoadMore.
     */
    private void loadMore(String pageNo) {
        MessageNetWork.GetSystemMessage(StringUtils.toString(PreferencesUtils.get("token", "")), "6", pageNo, "10", new
                SuccessCallBack<SystemMessageBean>() {
                    @Override
                    public void onSuccess(SystemMessageBean botDetailBean) {
                        mLoadMore.clear();
                        mLoadMore = botDetailBean.getData().getRows();
                        // The adapter holds this same mList, so the appended rows show after
                        // notifyDataSetChanged; an empty page appends nothing.
                        mList.addAll(mLoadMore);
                        irvSystemMessage.setRefreshing(false);
                        mAdapter.notifyDataSetChanged();
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }

                    @Override
                    public void onFailure(RespondBean failure) {
                        // Steps back the increment from onLoadMore, so a retry requests the same
                        // page.
                        mPageNo--;
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                });
    }


    @Override
    public void onLoadMore() {

        // Nothing is requested while the footer reports it cannot load more or while the list
        // shows no items.
        if (!mLoadMoreFooterView.canLoadMore() || mAdapter.getItemCount() <= 0) {
            return;

        }
        // The page is advanced before the request and is rolled back only by the failure callback.
        mPageNo++;
        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        loadMore(StringUtils.toString(mPageNo));
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always starts over at page 1.
        getData();

    }


    /**
     * Declared by a supertype; nothing here reacts to clicks.
     */
    @Override
    public void onClick(View view) {

    }
}
