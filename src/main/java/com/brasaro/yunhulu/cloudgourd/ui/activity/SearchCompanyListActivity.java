/*
 * Shows the company search results for the query passed in the launching intent, fetches them from
 * the server ten at a time, and lets the user pick one company. onCreate binds the views, reads
 * the query, wires up the search box, the list and the refresh and load-more listeners, then sends
 * the first request through refresh. Every request goes through getDataRequest. mPageNo is shared
 * state: it decides whether a response replaces or extends the list, when the loading dialog
 * shows, and when no-more-data is set. Picking a row stores the company in preferences, opens the
 * next screen and finishes this one.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.dragRecyclerview.utils.ACache;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.QueryCompanyAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.QueryCompany;
import com.brasaro.yunhulu.cloudgourd.bean.QueryCompanyInfo;
import com.brasaro.yunhulu.cloudgourd.bean.RecentSearchBean;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 企业查询结果界面
 */
public class SearchCompanyListActivity extends GourdBaseActivity {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search_quantity)
    TextView tvSearchQuantity;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_count)
    RelativeLayout rlCount;

    /**
     * The query from the intent. It prefills the search box, and saveRecentSearch uses it to skip
     * recording an unchanged query; requests read the edit box instead.
     */
    private String mSearchContent;

    private QueryCompanyAdapter queryCompanyAdapter;

    /**
     * Sent as the "type" request parameter and stored with each recent search; only its initial
     * value is ever used here.
     */
    private String mType = "1";

    /**
     * Scratch list that saveRecentSearch rebuilds from the cache on every save.
     */
    private List<RecentSearchBean> mRecentSearchList = new ArrayList<>();
    /**
     * The 1-based page of the current request: refresh sets it to 1, load-more increments it
     * before requesting, and a failed request steps it back.
     */
    private int mPageNo = 1;
    /**
     * Posts the delayed runnable that re-enables the search button; it runs on the thread that
     * created the activity.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_company);

        // Binding must come after setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);

        setStatusBarColor(getResources().getColor(R.color.blue_bg));

        // Must run before initView, which puts mSearchContent into the search box that the first
        // request then reads.
        getBundle();
        initView();
    }

    private void getBundle() {
        mSearchContent = getIntent().getStringExtra("searchContent");
    }

    private void initView() {

        etSearch.setText(mSearchContent);
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        // The keyboard's search action takes the same path as the search button; returning true
        // consumes the action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });


        // Starts with an empty query string; dispatchQueryResults gives the adapter the real query
        // before each page is shown.
        queryCompanyAdapter = new QueryCompanyAdapter("");
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0,
                1, getResources().getColor(R.color.gray_bg)));
        rvResults.setAdapter(queryCompanyAdapter);


        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(layout -> {
            refresh();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is incremented before the request so getDataRequest asks for the next page;
            // onRequestError steps it back if the request fails.
            mPageNo++;
            getDataRequest();
        });

        queryCompanyAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            QueryCompanyInfo queryCompanyInfo = queryCompanyAdapter.getItem(position);
            // Toggles the tapped row and clears every other row, so at most one row stays
            // selected.
            for (QueryCompanyInfo queryCompanyInfo1 : queryCompanyAdapter.getData()) {
                if (queryCompanyInfo1.getId() == queryCompanyInfo.getId()) {
                    if (queryCompanyInfo.isSelected()) {
                        queryCompanyInfo.setSelected(false);
                    } else {
                        queryCompanyInfo.setSelected(true);
                    }
                } else {
                    queryCompanyInfo1.setSelected(false);
                }
            }
            queryCompanyAdapter.notifyDataSetChanged();
            ToastUtil.shortToast(queryCompanyInfo.getName());
            // The id is stored as a string by concatenating it with an empty string.
            PreferencesUtils.put("CompanyName", queryCompanyInfo.getName());
            PreferencesUtils.put("CompanyID", queryCompanyInfo.getId() + "");

            // A VipSourcePage value of 1 is reset to 0 and the selection goes to
            // FreeToVIPActivity, so the flag serves only one pick; any other value goes to
            // MainActivity.
            int vipSourcePage = (int)PreferencesUtils.get("VipSourcePage", 0);
            if(1 == vipSourcePage){
                PreferencesUtils.put("VipSourcePage",0);
                ActivityUtils.launchActivity(this, FreeToVIPActivity.class,true, "Company",queryCompanyInfo);
            }else{
                ActivityUtils.launchActivity(this, MainActivity.class,true, "Company",queryCompanyInfo);
            }
            // Finishing removes the results screen, so going back does not return to it.
            finish();
        });

        refresh();
    }

    /**
     * Item点击事件
     */
    public interface OnCompanyItemClickListener {
        void onNumberClick(String companyName);
    }

    private SearchCompanyListActivity.OnCompanyItemClickListener mOnCompanyItemClickListener = null;

    /**
     * 设置Item点击监听
     */
    public void setOnNumberClickListener(SearchCompanyListActivity.OnCompanyItemClickListener onCompanyItemClickListener) {
        // Replaces any previous listener; passing null clears it.
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    /**
     * Resetting to page 1 makes the response replace the list instead of adding to it.
     */
    private void refresh() {
        mPageNo = 1;
        getDataRequest();
    }

    private void getDataRequest() {
        // Missing token is sent as an empty string; String.valueOf turns whatever is stored into
        // text.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        String type = mType;
        // The query is read from the edit box when the request is made, not from mSearchContent.
        String searchContent = etSearch.getText().toString();

        // Fixed page size of 10; "page" is the 1-based mPageNo.
        PostRequest<DataResult<QueryCompany>> request = OkGo.<DataResult<QueryCompany>>post(Constant.NEW_SearchCompanyList)
                .params("token", token)
                .params("type", type)
                .params("value", searchContent)
                .params("page", mPageNo)
                .params("rows", 10);

        request.execute(new JsonCallback<DataResult<QueryCompany>>() {
            @Override
            public void onStart(Request<DataResult<QueryCompany>, ? extends Request> request) {
                super.onStart(request);
                // Only a first-page request shows the loading dialog; load-more relies on the
                // refresh footer. Resetting no-more-data there lets a new search load more again
                // after an earlier search reached its end.
                if (mPageNo == 1) {
                    showLoading();
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            protected void onRequestSuccess(DataResult<QueryCompany> result) {
                // A null result, a result that is not successful, or missing data all take the
                // empty path below.
                if (result != null && result.isSucc() && result.getData() != null) {
                    List<QueryCompanyInfo> page = result.getData().getPage();
                    // The total across all pages; it drives the count text and the no-more-data
                    // check.
                    int resultCount = result.getData().getTotalRecord();

                    if (page == null || page.isEmpty()) {
                        showEmptyWhenRefresh();
                    } else {
                        hideNull();
                        dispatchQueryResults(page, resultCount);
                    }
                    // The count is shown even when the page is empty, so zero hits shows
                    // "已为您找到0个结果".
                    showResultCount(resultCount);

                } else {
                    showEmptyWhenRefresh();
                }
            }

            @Override
            protected void onRequestError(DataResult<QueryCompany> result) {
                super.onRequestError(result);
                showEmptyWhenRefresh();
                // Rolls back a failed load-more. For example, if page 3 fails, mPageNo returns to
                // 2 and the next load-more asks for page 3 again; page 1 is never lowered.
                if (mPageNo > 1) {
                    mPageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mPageNo == 1) {
                    hideLoading();
                }
                // Both indicators are stopped because this callback cannot tell whether a pull or
                // a load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) {
        }
    }

    private void showResultCount(int resultCount) {
        // With 25 results the text is "已为您找到25个结果", and the string "25" is passed as the part to
        // color with yellow_golden.
        String result = "已为您找到" + resultCount + "个结果";
        StringChangeColorUtils stringChangeColorUtils = new StringChangeColorUtils(getApplication(), result, String.valueOf(resultCount), R.color.yellow_golden).fillColor();
        tvSearchQuantity.setText(stringChangeColorUtils.getResult());
    }

    private void dispatchQueryResults(List<QueryCompanyInfo> list, int totalRecord) {
        // The adapter receives the current query before its data changes.
        queryCompanyAdapter.setSearchContent(etSearch.getText().toString());
        if (mPageNo == 1) {
            queryCompanyAdapter.setNewData(list);
            // The list is complete when the row count equals the total. With 8 results, the first
            // page of 8 ends it here. With 25, the pages give 10, 20 and then 25 rows, and the
            // third page ends it in the else branch.
            if (queryCompanyAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            queryCompanyAdapter.addData(list);
            queryCompanyAdapter.notifyDataSetChanged();
            if (queryCompanyAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    private void search() {
        // An empty box only shows a toast; no request is sent and nothing is saved.
        if (TextUtils.isEmpty(etSearch.getText())) {
            showToast(getString(R.string.search_content_null));
        } else {
            // The search is saved before refresh. The button is disabled, and searchClick
            // re-enables it 2 seconds later.
            saveRecentSearch();
            refresh();
            tvSearch.setClickable(false);
            searchClick();
            PhoneUtils.hideSoftKeyboard(this, etSearch);
        }
    }

    private void saveRecentSearch() {
        mRecentSearchList.clear();
        // The cache entry must hold an ArrayList of RecentSearchBean for this cast; the result is
        // null when nothing is stored.
        ArrayList<RecentSearchBean> recentSearchList = (ArrayList<RecentSearchBean>) ACache.get(this).getAsObject(
                "SearchCompany");

        if (recentSearchList != null) {
            mRecentSearchList.addAll(recentSearchList);
        }

        // Only a query that differs from the one the screen opened with is appended, at the end,
        // even if an equal entry already exists.
        if (!etSearch.getText().toString().equals(mSearchContent)) {
            RecentSearchBean bean = new RecentSearchBean(etSearch.getText().toString(), mType);
            mRecentSearchList.add(bean);
        }

        // The whole list, old entries plus any new one, is written back under the same key.
        ACache.get(this).put("SearchCompany", (ArrayList<RecentSearchBean>) mRecentSearchList);
    }

    /*
     *防止频繁点击
     * */
    private void searchClick() {
        // After 2000 ms the button becomes clickable again; the runnable holds the activity until
        // it runs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvSearch.setClickable(true);
            }
        }, 2000L);
    }
}
