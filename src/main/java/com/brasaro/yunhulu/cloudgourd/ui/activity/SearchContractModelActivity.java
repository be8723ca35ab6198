/*
 * Searches contract templates by keyword and shows the hits in a list that supports
 * pull-to-refresh and loads ten more rows at a time. search copies the box text into
 * mSearchContent and calls getData, which resets to page 1, replaces mList and builds a fresh
 * adapter over it in initList. onRefresh repeats getData with the stored query. onLoadMore
 * advances mPageNo, and loadMore appends the next page to mList and notifies the adapter, so
 * mList, mAdapter and mPageNo must stay in step. Tapping a row opens ContractModelDetailActivity
 * with that row's id.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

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
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.refreshView.ClassicRefreshHeaderView;
import com.brasaro.yunhulu.business.widget.refreshView.LoadMoreFooterView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.ContractModelAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.ContractModelBean;
import com.brasaro.yunhulu.cloudgourd.network.QybNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchContractModelActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.irv_contract_model)
    IRecyclerView irvContractModel;

    /**
     * Taken from the list in initView; it gates load-more and shows the loading state.
     */
    private LoadMoreFooterView mLoadMoreFooterView;
    private ContractModelAdapter mAdapter;
    private int mPageNo = 1;
    private List<ContractModelBean.DataBean.RowsBean> mList = new ArrayList<>();
    /**
     * Holds only the most recent extra page before it is appended to mList.
     */
    private List<ContractModelBean.DataBean.RowsBean> mLoadMore = new ArrayList<>();
    /**
     * The query used by every request. Only search sets it, so a pull-to-refresh before any search
     * sends an empty string.
     */
    private String mSearchContent = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contract_model);
        ButterKnife.bind(this);

        setStatusBarColor(getResources().getColor(R.color.blue_bg));

        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        // The refresh header is 80 dp tall, converted to pixels for the layout params.
        ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(this);
        classicRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(this, 80)));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        irvContractModel.setOnRefreshListener(this);
        irvContractModel.setOnLoadMoreListener(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        irvContractModel.setLayoutManager(mLayoutManager);
        irvContractModel.addItemDecoration(new DividerItemDecoration(this,
                0, 1, getResources().getColor(R.color.bg_color)));
        irvContractModel.setRefreshHeaderView(classicRefreshHeaderView);
        // The cast requires the list's load-more footer to be a LoadMoreFooterView.
        mLoadMoreFooterView = (LoadMoreFooterView) irvContractModel.getLoadMoreFooterView();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                // Back closes the screen with a slide to the right.
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    private void search() {
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            showToast("搜索内容不能为空");
        } else {
            PhoneUtils.hideSoftKeyboard(this, etSearch);
            // The query is fixed here, so later refreshes and load-mores keep using it even if the
            // box is edited.
            mSearchContent = etSearch.getText().toString();
            getData();
        }
    }

    private void getData() {
        showLoading();
        // Every call restarts at page 1, whether it comes from search or from pull-to-refresh.
        mPageNo = 1;
        QybNetWork.ContractModel(StringUtils.toString(PreferencesUtils.get("token", "")), mSearchContent,
                StringUtils.toString(mPageNo), "10", new SuccessCallBack<ContractModelBean>() {
                    @Override
                    public void onSuccess(ContractModelBean model) {
                        mList.clear();
                        // The clear applies to the old list; the field then points at the response
                        // rows, which become the data for the new adapter.
                        mList = model.getData().getRows();
                        if (mList.size() == 0) {
                            // The empty view gets a click listener that does nothing.
                            showNull(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        } else {
                            hideNull();
                        }
                        hideLoading();
                        // Each successful first page builds a new adapter over the new mList, so
                        // the click handler below reads from the current list.
                        initList();
                        irvContractModel.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(RespondBean model) {
                        hideLoading();
                        irvContractModel.setRefreshing(false);
                        showToast("加载失败，请重试");
                    }
                });
    }

    private void initList() {
        mAdapter = new ContractModelAdapter(this, mList);
        irvContractModel.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The row id is passed as a string extra "Id", looked up in mList at tap time.
                intent.putExtra("Id", mList.get(position).getId() + "");
                intent.setClass(getApplication(), ContractModelDetailActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
    }

    /**
     * The parameter shadows the page field, so the failure path reaches the field through
     * SearchContractModelActivity.this.
     */
    private void loadMore(String mPageNo) {
        QybNetWork.ContractModel(StringUtils.toString(PreferencesUtils.get("token", "")), mSearchContent,
                mPageNo, "10", new SuccessCallBack<ContractModelBean>() {
                    @Override
                    public void onSuccess(ContractModelBean model) {
                        mLoadMore.clear();
                        mLoadMore = model.getData().getRows();
                        // Appends to the list shared with the adapter; after page 2 of 10 rows the
                        // list holds 20.
                        mList.addAll(mLoadMore);
                        irvContractModel.setRefreshing(false);
                        mAdapter.notifyDataSetChanged();
                        // The footer is hidden after each successful page, whether or not more
                        // pages remain.
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }

                    @Override
                    public void onFailure(RespondBean model) {
                        // Steps the page back so the next load-more requests the same page. For
                        // example, if page 3 fails, the field returns to 2 and the retry sends 3.
                        SearchContractModelActivity.this.mPageNo--;
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The page number advances only when the check below sends a request.
        if (mLoadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            mPageNo++;
            // The footer shows LOADING during the request; both loadMore callbacks set it back to
            // GONE.
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadMore(StringUtils.toString(mPageNo));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 for the stored query.
        getData();
    }
}
