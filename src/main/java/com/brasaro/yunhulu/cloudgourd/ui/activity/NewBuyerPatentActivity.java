/*
 * Shows the current user's purchased patents as a paged list, with three tabs that filter the list
 * and a search button. onCreate binds the views, configures the list and tabs, and then loads page
 * 1 through onRefresh. getData replaces the list and rebuilds the adapter. loadMore appends the
 * next page to the same list. The tab filter (mAuthorization) and the page counter (mPageNo) are
 * shared by both request paths.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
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
import com.brasaro.yunhulu.cloudgourd.adapter.NewPatentMallAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.entity.TabEntity;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewBuyerPatentActivity extends GourdBaseActivity implements OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.ctl_tab_layout)
    CommonTabLayout ctlTabLayout;
    @BindView(R.id.irv_patent)
    IRecyclerView irvPatent;

    /**
     * Recreated by initList on every refresh. loadMore only notifies it, so it must exist before
     * any load-more can run.
     */
    private NewPatentMallAdapter mAdapter;
    private LoadMoreFooterView mLoadMoreFooterView;
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Page counter for the next request. Refresh resets it to 1 and load-more steps it up.
     */
    private int mPageNo = 1;
    /**
     * Backs the adapter: refresh swaps it for the server's page, and load-more appends to it.
     */
    private List<NewPatentMallBean.DataBean.PageBean> mList = new ArrayList<>();
    private List<NewPatentMallBean.DataBean.PageBean> mLoadMore = new ArrayList<>();
    /**
     * The filters are set by the tab listener. Only mAuthorization goes into the request.
     */
    private String mType = "";
    private String mAuthorization = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_buy);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Binding comes before initView, because initView uses ctlTabLayout and irvPatent right
        // away.
        ButterKnife.bind(this);


        initView();
        // Triggers the first load directly, without waiting for a pull-to-refresh gesture.
        onRefresh();

    }

    private void initView() {
        showBackBtn();
        setTitle("购买的专利");
        // Without a stored token, the user is sent to the login screen. finish() only schedules
        // the close, so the setup below still runs.
        if (TextUtils.isEmpty((String) PreferencesUtils.get("token", ""))) {
            LoginHelper.launchLoginActivity(this);
            this.finish();
        }
        showRightImageBtn(R.mipmap.search_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(NewBuyerPatentActivity.this.getApplication(), SearchBuyerPatentActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });

        ClassicRefreshHeaderView refreshHeaderView = new ClassicRefreshHeaderView(this);
        // The refresh header is 80dp tall, converted to pixels for this device.
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80.0F)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        irvPatent.setOnRefreshListener(this);
        irvPatent.setOnLoadMoreListener(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irvPatent.setLayoutManager(layoutManager);
        irvPatent.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));
        irvPatent.setRefreshHeaderView(refreshHeaderView);

        // The footer reference is kept so load-more can check canLoadMore() and set the footer's
        // status.
        mLoadMoreFooterView = (LoadMoreFooterView) irvPatent.getLoadMoreFooterView();

        // The titles and tab entities are cleared before they are filled, so the tabs never hold
        // duplicates.
        mTitle.clear();
        mTitle.add("全部");
        mTitle.add("未下证");
        mTitle.add("已下证");
        mTabEntities.clear();
        for (int i = 0; i < mTitle.size(); i++) {
            mTabEntities.add(new TabEntity(mTitle.get(i)));
        }

        ctlTabLayout.setTabData(mTabEntities);
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab maps to a filter pair. Position 0 sends an empty authorization, 1 sends
                // "1", and 2 sends "0". Any change reloads from page 1.
                if (position == 0) {
                    mAuthorization = "";
                    mType = "";
                } else if (position == 1) {
                    mAuthorization = "1";
                    mType = "A1";
                } else if (position == 2) {
                    mAuthorization = "0";
                    mType = "A2";
                }
                onRefresh();
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void getData() {
        // A refresh always restarts at page 1, whatever load-more had reached.
        mPageNo = 1;
        showLoading();
        // Requests pages of 10 items ("10"), matching the totalRecord threshold below.
        NewMallNetWork.BuyerPatentList(this, StringUtils.toString(PreferencesUtils.get("token", "")), StringUtils.toString(mPageNo),"10",mAuthorization, new SuccessCallBack<NewPatentMallBean>() {
            @Override
            public void onSuccess(NewPatentMallBean bean) {
                mList.clear();
                mList = bean.getData().getPage();
                // A new adapter is built on mList, because mList now points to the response's
                // list.
                initList();
                hideLoading();
                if (mList == null || mList.size() == 0) {
                    showNull(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    hideNull();
                }

                // With 10 records or fewer, everything fits on one page, so load-more is switched
                // off; with more it is switched on again.
                if (bean.getData().getTotalRecord() <= 10) {
                    irvPatent.setLoadMoreEnabled(false);
                } else {
                    irvPatent.setLoadMoreEnabled(true);
                }
                // The refresh spinner is stopped on both success and failure, so pull-to-refresh
                // can be used again.
                irvPatent.setRefreshing(false);
            }

            @Override
            public void onFailure(RespondBean bean) {
                irvPatent.setRefreshing(false);
                hideLoading();
            }
        });
    }
    private void initList() {
        mAdapter = new NewPatentMallAdapter(this,mList);
        irvPatent.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Passes the tapped item to the detail screen under the key "Bundle". The cast
                // assumes that PageBean is Serializable.
                bundle.putSerializable("Bundle", (Serializable) mList.get(position));
                intent.putExtras(bundle);
                intent.setClass(NewBuyerPatentActivity.this.getApplication(), NewMallPatentSellDetailActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }

        });
    }

    private void loadMore(String pageNo) {
        NewMallNetWork.BuyerPatentList(this, StringUtils.toString(PreferencesUtils.get("token", "")), pageNo,"10",mAuthorization, new SuccessCallBack<NewPatentMallBean>() {
            @Override
            public void onSuccess(NewPatentMallBean bean) {
                mLoadMore.clear();
                mLoadMore = bean.getData().getPage();
                // Appends to the same list the adapter was built on, so notifying it is enough to
                // show the new rows. For example, with 25 records and page 2 loaded, mList goes
                // from 10 to 20 items.
                mList.addAll(mLoadMore);
                irvPatent.setRefreshing(false);
                mAdapter.notifyDataSetChanged();
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }

            @Override
            public void onFailure(RespondBean bean) {
                // The counter steps back, so the next load-more asks for the same page again. For
                // example, a failed page 2 returns mPageNo to 1, and the next attempt requests 2.
                mPageNo -= 1;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onLoadMore() {
        // The request, and the page number's step, come only while the footer allows loading and
        // the adapter has items.
        if (mLoadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            // The counter is stepped up before the request, so loadMore receives the new page
            // number.
            mPageNo += 1;
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadMore(StringUtils.toString(mPageNo));
        }
    }

    @Override
    public void onRefresh() {
        // Used by pull-to-refresh, by tab changes and by onCreate. All of them reload page 1.
        getData();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
