/*
 * Shows a paged list of competitor-monitoring messages with pull-to-refresh and load-more.
 * onCreate sets up the list, shows the loading view and calls onRefresh, which runs getData to
 * fetch page 1 and build a new adapter through initList. Reaching the list end calls onLoadMore,
 * which raises mPageNo and appends the next page through loadMore; if that request fails, the
 * counter is rolled back. Tapping a row parses its url field as a JSON object and, depending on
 * its parameter fields, opens CompetitorApplicationActivity with different extras.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.brasaro.yunhulu.cloudgourd.network.MessageNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CompetitorsMessageActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irv_system_message)
    IRecyclerView irvSystemMessage;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    @BindView(R.id.tv_null)
    TextView tvNull;

    /**
     * Rebuilt by initList on every refresh, while loadMore only notifies the current instance.
     */
    private SystemMessage1Adapter mAdapter;

    private LoadMoreFooterView mLoadMoreFooterView;

    /**
     * The page last requested. It is 1 after each refresh and is raised before each load-more
     * request.
     */
    private int mPageNo = 1;

    /**
     * Rows currently shown. A refresh replaces them with the response's list and a load-more
     * extends them; both the adapter and the click handler read this field.
     */
    private List<SystemMessageBean.DataBean.RowsBean> mList = new ArrayList<>();

    /**
     * Holds the rows of the latest extra page until they are appended to mList.
     */
    private List<SystemMessageBean.DataBean.RowsBean> mLoadMore = new ArrayList<>();

    private String mIds = "";

    private List<String> mId = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        initView();
        showLoading();
        // The first page loads through the same path as pull-to-refresh. The loading view is
        // hidden once the response arrives, whether it succeeds or fails.
        onRefresh();

    }

    private void initView() {
        showBackBtn();
        setTitle("竞争对手监控消息");
        ClassicRefreshHeaderView refreshHeaderView = new ClassicRefreshHeaderView(this);
        // The header height of 80 dp is converted to pixels for this screen.
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        irvSystemMessage.setOnRefreshListener(this);
        irvSystemMessage.setOnLoadMoreListener(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irvSystemMessage.setLayoutManager(linearLayoutManager);
        irvSystemMessage.addItemDecoration(new DividerItemDecoration(this, 0, 20, getResources().getColor(R.color.bg_color)));
        irvSystemMessage.setRefreshHeaderView(refreshHeaderView);
        // Kept so onLoadMore can call canLoadMore and the callbacks can switch the footer between
        // LOADING and GONE.
        mLoadMoreFooterView = (LoadMoreFooterView) irvSystemMessage.getLoadMoreFooterView();


    }

    private void getData() {
        // Resets to page 1 so that a later load-more continues from page 2.
        mPageNo = 1;
        MessageNetWork.GetSystemMessage(StringUtils.toString(PreferencesUtils.get("token", "")), "7", StringUtils.toString(mPageNo), "10", new SuccessCallBack<SystemMessageBean>() {
            @Override
            public void onSuccess(SystemMessageBean model) {
                mList.clear();
                mList = model.getData().getRows();
                // The empty view appears only when page 1 returns zero rows, and it shows the
                // no-competitor-message text.
                if (mList.size() == 0) {
                    rlNullLayout.setVisibility(View.VISIBLE);
                    tvNull.setText("没有最新的竞争对手消息");
                } else {
                    rlNullLayout.setVisibility(View.GONE);
                }

                // mList now refers to the response's own list, so a new adapter is built over it
                // instead of notifying the old one.
                initList();
                hideLoading();
                irvSystemMessage.setRefreshing(false);
            }

            @Override
            public void onFailure(RespondBean bean) {
                hideLoading();
                irvSystemMessage.setRefreshing(false);
            }
        });

    }

    private void initList() {
        mAdapter = new SystemMessage1Adapter(this, mList, true);
        irvSystemMessage.setIAdapter(mAdapter);
        //列表点击
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (!TextUtils.isEmpty(mList.get(i).getUrl())) {

                    // The url field holds a JSON object. With no parameter3, both parameter and
                    // parameter2 must be present to open the applicant page, using parameter2 as
                    // the title and parameter as the id.
                    JsonElement parse = new JsonParser().parse(mList.get(i).getUrl());
                    if (parse.getAsJsonObject().get("parameter3") == null) {
                        if (parse.getAsJsonObject().get("parameter") != null && parse.getAsJsonObject().get("parameter2") != null) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("Title", StringUtils.toString(parse.getAsJsonObject().get("parameter2")));//申请人
                            bundle.putString("Id", StringUtils.toString(parse.getAsJsonObject().get("parameter")));
                            intent.putExtras(bundle);
                            intent.setClass(getApplication(), CompetitorApplicationActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        }
                    } else {
                        // When parameter3 is present, its JSON text selects the page. A value of 1
                        // adds the suffix 最新授权 and Status 1, a value of 4 adds 最新申请 and Status 4,
                        // and both set YearType and IsNew to 1. toString returns JSON text, so a
                        // quoted string would keep its quotes and match neither branch, and other
                        // values open nothing.
                        if (parse.getAsJsonObject().get("parameter3").toString().equals("1")) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("Title", StringUtils.toString(parse.getAsJsonObject().get("parameter2")) + "最新授权");
                            bundle.putString("YearType", "1");
                            bundle.putString("Status", "1");
                            bundle.putString("IsNew", "1");//是否是最新动态
                            bundle.putString("Id", StringUtils.toString(parse.getAsJsonObject().get("parameter")));
                            intent.putExtras(bundle);
                            intent.setClass(getApplication(), CompetitorApplicationActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        } else if (parse.getAsJsonObject().get("parameter3").toString().equals("4")) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("Title", StringUtils.toString(parse.getAsJsonObject().get("parameter2")) + "最新申请");
                            bundle.putString("YearType", "1");
                            bundle.putString("Status", "4");
                            bundle.putString("IsNew", "1");//是否是最新动态
                            bundle.putString("Id", StringUtils.toString(parse.getAsJsonObject().get("parameter")));
                            intent.putExtras(bundle);
                            intent.setClass(getApplication(), CompetitorApplicationActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        }
                    }
                }

            }
        });
    }

    private void loadMore(String mPageNo) {
        // Same request as getData, except that the page number is the one onLoadMore passes in.
        MessageNetWork.GetSystemMessage(StringUtils.toString(PreferencesUtils.get("token", "")), "7", mPageNo, "10", new SuccessCallBack<SystemMessageBean>() {
            @Override
            public void onSuccess(SystemMessageBean model) {
                mLoadMore.clear();
                mLoadMore = model.getData().getRows();
                // New rows are appended to the same list the current adapter holds, so
                // notifyDataSetChanged is enough to show them.
                mList.addAll(mLoadMore);
                irvSystemMessage.setRefreshing(false);
                mAdapter.notifyDataSetChanged();
                // The footer goes back to GONE after both success and failure, ending the LOADING
                // state that onLoadMore set.
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }

            @Override
            public void onFailure(RespondBean bean) {
                // Undoes the increment from onLoadMore so the next attempt requests the same page.
                // For example, a failed page 3 leaves mPageNo at 2, and the retry asks for page 3
                // again.
                CompetitorsMessageActivity.this.mPageNo--;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page counter is raised only after the footer and item-count check. getData resets it to
        // 1 on every refresh.
        if (mLoadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            mPageNo++;
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadMore(StringUtils.toString(mPageNo));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Both the first load and every pull-to-refresh go through getData, which starts again at
        // page 1.
        getData();
    }

    @Override
    public void onClick(View v) {
    }
}
