/*
 * Shows a paged list of patents returned by the annual-fee search endpoint. The list is filtered
 * by applicant, application number, first applicant and inventor values read once from the
 * launching Intent. onCreate binds the views, reads those extras, wires the list and the refresh
 * layout, then asks for page 1. Pull-to-refresh resets to page 1, and load-more advances mPageNo
 * before each getDataRequest. The request callback uses mPageNo to decide whether a page replaces
 * the adapter's data or is appended, and when the refresh layout reports no more data. The filter
 * popup stores its chosen values and requests page 1 again.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsPatentListBean;
import com.brasaro.yunhulu.cloudgourd.helper.pop.QueryPatentHighPop;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class PatentFeeSearchActivity extends GourdBaseActivity {
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.tv_search_quantity)
    TextView tvSearchQuantity;
    /**
     * Holds every row shown so far: page 1 replaces its data and later pages are appended, so the
     * adapter, not mList, is the full list.
     */
    private BaseQuickAdapter<CompetitorsPatentListBean.DataBean.PageBean, BaseViewHolder>
            mChatListAdapter;
    /**
     * Only the rows of the most recent successful response, reassigned on each success.
     */
    private List<CompetitorsPatentListBean.DataBean.PageBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent as "page". Load-more increments it before the request, and a failed
     * load-more steps it back.
     */
    private int mPageNo = 1;
    /**
     * Created on the first filter tap and reused on later taps.
     */
    QueryPatentHighPop highPop;
    private String applicantName;
    private String applicationNum;
    private String firstApplicantName;
    private String inventor;
    /**
     * Values chosen in the filter popup. Of these, getDataRequest reads only patentType, which it
     * sends as "type".
     */
    private String secondApplicant;
    private String secondPatentName;
    private String secondInventor;
    private String secondAppData;
    private String sortField;
    private String patentType;
    private String secondStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_fee_search);
        ButterKnife.bind(this);
        showBackBtn();
        getBundle();
        initView();
        // Runs after initView so the adapter exists when refresh notifies it and when the first
        // response arrives.
        refresh();
    }

    private void initView() {
        tvFilter.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvResults.setLayoutManager(manager);
        rvResults.addItemDecoration(new DividerItemDecoration(this,
                0, 1, getResources().getColor(R.color.gray_bg)));
        mChatListAdapter = new BaseQuickAdapter<CompetitorsPatentListBean.DataBean.PageBean,
                BaseViewHolder>(R.layout.item_patent_filed3) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, CompetitorsPatentListBean.DataBean.PageBean bean) {
                // The type code chooses the row icon. A2 and A3 use the same icon, and other codes
                // set no icon.
                if (bean.getType().equals("A1")) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.icon_waiguan);
                } else if (bean.getType().equals("A2")) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.icon_shiyong);
                } else if (bean.getType().equals("A3")) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.icon_shiyong);
                }
                //状态 1=有效 2=无效 3=待权利恢复 4=审中
                if (bean.getStatus() == 1) {
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.blue_bg));
                    helper.setText(R.id.tv_status, "有效");
                } else if (bean.getStatus() == 2) {
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.gray));
                    helper.setText(R.id.tv_status, "无效");
                } else if (bean.getStatus() == 3) {
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.red_text));
                    helper.setText(R.id.tv_status, "待权利恢复");
                } else if (bean.getStatus() == 4) {
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.red));
                    helper.setText(R.id.tv_status, "审中");
                } else {
                    helper.setText(R.id.tv_status, "");
                }

                helper.setText(R.id.tv_patent_title, bean.getInventionTitle());
                helper.setText(R.id.tv_patent_number, bean.getDocNo());
                // A missing or empty date blanks the field rather than showing a label with no
                // value.
                if (!TextUtils.isEmpty(bean.getApplicationDate())) {
                    helper.setText(R.id.tv_date, "申请日：" + DateUtils.toDate(bean.getApplicationDate()));
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                // Falls back from applicantName to applicationName, then "-". An empty string from
                // either also ends as "-" in the label below; for example, a null applicantName
                // with an empty applicationName gives "申请人：-".
                String applicantName;
                if (bean.getApplicantName() != null) {
                    applicantName = bean.getApplicantName();
                } else if (bean.getApplicationName() != null) {
                    applicantName = bean.getApplicationName();
                } else {
                    applicantName = "-";
                }
                helper.setText(R.id.tv_inventor, "申请人：" + (TextUtils.isEmpty(applicantName) ? "-" : applicantName));

            }
        };
        mChatListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompetitorsPatentListBean.DataBean.PageBean bean = mChatListAdapter.getItem(position);
                // The tapped bean is handed to the detail screen under the key "Bean".
                if (bean != null) {
                    ActivityUtils.launchActivity(PatentFeeSearchActivity.this, PatentAnnualFeeDetailsActivity.class
                            , true, "Bean", bean);
                }

            }
        });
        rvResults.setAdapter(mChatListAdapter);
        // Load-more fires as the list nears its end. Each trigger advances mPageNo before
        // requesting, and onRequestError undoes that on failure.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshlayout -> refresh());
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mPageNo++;
            getDataRequest();
        });
    }

    /**
     * 显示结果数量
     */
    private void showResultCount(int num) {
        // The number's text is passed as the part of the sentence to color golden yellow.
        String words = "已为您找到" + num + "个结果";
        StringChangeColorUtils stringUtils = new StringChangeColorUtils(this, words, String.valueOf(num), R.color.yellow_golden).fillColor();
        tvSearchQuantity.setText(stringUtils.getResult());
    }

    private void getBundle() {
        // Each extra is copied only when present, so a missing one leaves its field null.
        // getDataRequest sends all four unchanged on every page.
        if (getIntent().getStringExtra("applicantName") != null) {
            applicantName = getIntent().getStringExtra("applicantName");
        }
        if (getIntent().getStringExtra("applicationNum") != null) {
            applicationNum = getIntent().getStringExtra("applicationNum");
        }
        if (getIntent().getStringExtra("firstApplicantName") != null) {
            firstApplicantName = getIntent().getStringExtra("firstApplicantName");
        }

        if (getIntent().getStringExtra("inventor") != null) {
            inventor = getIntent().getStringExtra("inventor");
        }


    }

    /**
     * Page 1 makes the callback replace the adapter's data and clear any no-more-data state
     * instead of appending.
     */
    private void refresh() {
        mPageNo = 1;
        getDataRequest();
        mChatListAdapter.notifyDataSetChanged();
    }

    private void getDataRequest() {
        // The stored token is read again for every request and becomes "" when none is stored.
        String token = String.valueOf(PreferencesUtils.get("token", ""));

        // Each request asks for 10 rows. The tag lets onDestroy cancel it.
        OkGo.<DataResult<CompetitorsPatentListBean.DataBean>>post(Constant.PatentAnnualFeeSearch)
                .tag(this)
                .params("token", token)
                .params("page", mPageNo)
                .params("rows", 10)
                .params("applicantName", applicantName)
                .params("applicationNum", applicationNum)
                .params("firstApplicantName", firstApplicantName)
                .params("inventor", inventor)
                .params("type", patentType)
                .execute(new JsonCallback<DataResult<CompetitorsPatentListBean.DataBean>>() {
                    @Override
                    public void onStart(Request<DataResult<CompetitorsPatentListBean.DataBean>, ? extends Request> request) {
                        super.onStart(request);
                        // Page 1 clears an earlier no-more-data state before the result arrives.
                        if (mPageNo == 1) {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    protected void onRequestSuccess(DataResult<CompetitorsPatentListBean.DataBean> response) {
                        // A missing or unsuccessful body is handled like an empty result, which
                        // shows the empty view only on page 1.
                        if (response != null && response.isSucc() && response.getData() != null) {
                            // mList may be the adapter's own data list, so it is replaced instead of cleared
                            CompetitorsPatentListBean.DataBean bean = response.getData();
                            mList = bean.getPage();
                            int totalCount = response.getData().getTotalRecord();
                            // An empty page after page 1 leaves the rows already shown; onFinish
                            // just stops the indicators.
                            if (!mList.isEmpty()) {
                                hideNull();
                                dispatchQueryResults(mList, totalCount);
                                showResultCount(totalCount);
                            } else {
                                showEmptyWhenRefresh();
                            }
                        } else {
                            showEmptyWhenRefresh();
                        }

                    }

                    @Override
                    protected void onRequestError(DataResult<CompetitorsPatentListBean.DataBean> response) {
                        super.onRequestError(response);
                        showEmptyWhenRefresh();
                        // A failed load-more steps the page back so the next trigger asks for the
                        // same page again. For example, if page 3 fails, mPageNo returns to 2 and
                        // the next load-more requests 3.
                        if (mPageNo > 1) {
                            mPageNo--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error. Both indicators are stopped whichever one
                        // started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

    }

    /**
     * Replaces or appends according to mPageNo, then compares the adapter's item count with the
     * server total to stop further loading. Example with a total of 23 and 10 rows per request:
     * page 1 leaves 10 items, page 2 makes 20, and page 3 adds 3 to reach 23, which ends
     * load-more.
     */
    private void dispatchQueryResults(List<CompetitorsPatentListBean.DataBean.PageBean> list, int totalCount) {
        //             区分刷新还是加载更多
        if (mPageNo == 1) {
            mChatListAdapter.setNewData(list);
            // When page 1 already holds every record, the refresh ends with no more data, so
            // load-more never fires.
            if (mChatListAdapter.getItemCount() == totalCount) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            mChatListAdapter.addData(list);
            mChatListAdapter.notifyDataSetChanged();
            if (mChatListAdapter.getItemCount() == totalCount) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * The empty state is shown only for page 1. On later pages the rows already loaded stay
     * visible.
     */
    private void showEmptyWhenRefresh() {
        //刷新
        if (mPageNo == 1) {
            showNull(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //筛选
            case R.id.tv_filter:
                if (highPop == null) {
                    highPop = new QueryPatentHighPop(this, true);
                }
                // The listener is set again on every tap, replacing the one set before.
                highPop.setOnRetrievalListener(new QueryPatentHighPop.OnRetrievalListener() {
                    @Override
                    public void onReset() {
                        resetHighConditions();
                    }

                    @Override
                    public void onRetrieval(String name, String number, String debtor, String type, String data, String type2, String idea) {
                        secondApplicant = name;
                        secondPatentName = number;
                        secondInventor = debtor;
                        secondAppData = type;
                        sortField = data;
                        patentType = type2;
                        secondStatus = idea;
                        // New filter values restart from page 1, so the callback replaces the list
                        // instead of appending.
                        mPageNo = 1;
                        getDataRequest();
                    }
                });
                highPop.showPop();
                break;
            default:
                break;
        }
    }

    /**
     * 重置筛选条件
     */
    public void resetHighConditions() {
        // Clears the stored values to empty strings and resets the popup, but sends no new
        // request.
        secondApplicant = "";
        secondPatentName = "";
        secondInventor = "";
        secondAppData = "";
        sortField = "";
        patentType = "";
        secondStatus = "";
        if (highPop != null) {
            highPop.reset();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity so its callback does not touch views
        // after destruction.
        OkGo.getInstance().cancelTag(this);

    }
}
