/*
 * Shows one company's patents in two modes on one screen: a paged search list (menuType 0) and a
 * fee-risk list (menuType 1). onCreate reads the intent extras and wires the views, then
 * changeMenuType builds a fresh adapter and calls refresh, which resets mPageNo and hands off to
 * getDataRequest. getDataRequest posts to one of two endpoints using the filter fields (mType,
 * patentTypes, status, riskType and the search text) and passes the rows to dispatchQueryResults,
 * which either replaces or appends the adapter data. Filter popups write a new value into those
 * fields and call refresh, and tapping a row fetches that patent's detail and opens
 * PatentNewDetailActivity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.util.EMLog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.EnterpriseProfilePatentAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PopupListAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseDataPage;
import com.brasaro.yunhulu.cloudgourd.bean.FilterBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentRiskBean;
import com.brasaro.yunhulu.cloudgourd.bean.PopupListBean;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatent;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.service.ResponseCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.BusinessPopupWindowUtils;
import com.brasaro.yunhulu.cloudgourd.utils.ParameterUtil;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseProfilePatent extends GourdBaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.tv_export_date)
    TextView tvExportDate;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_patent_all)
    TextView tvPatentAll;
    @BindView(R.id.iv_arrow_all)
    ImageView ivArrowAll;
    @BindView(R.id.tv_patent_risk)
    TextView tvPatentRisk;
    @BindView(R.id.iv_arrow_risk)
    ImageView ivArrowRisk;
    @BindView(R.id.tv_trademark_group)
    TextView tvTrademarkGroup;
    @BindView(R.id.rl_trademark_group)
    RelativeLayout rlTrademarkGroup;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_riskType)
    TextView tvRiskType;
    @BindView(R.id.rl_patent_risk_head)
    RelativeLayout rlPatentRiskHead;
    @BindView(R.id.rl_patent_all_head)
    RelativeLayout rlPatentAllHead;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    /**
     * Backing list for the search-type popup. getPopup refills it in search mode, and onClick and
     * the popup's item handler decide which entries are marked selected.
     */
    private List<PopupListBean> mPopupList = new ArrayList<>();
    /**
     * Shared by the search-type popup and the export dialog. Each opening replaces it, so the
     * dismiss handlers act on whichever popup was created last.
     */
    private PopupWindow mPopupWindow;//弹窗
    /**
     * Replaced by changeMenuType on every tab switch, so it always belongs to the mode currently
     * shown.
     */
    private EnterpriseProfilePatentAdapter patentAdapter;//专利检索结果

    /**
     * Sent as the type parameter of a search request, holding "1" or "2" from the search-type
     * popup. Changing it does not reload the list by itself.
     */
    private String mType = "1";//查询条件
    /**
     * 1-based page for the search endpoint. Load more raises it before requesting, and a failed
     * load lowers it again so the next attempt asks for the same page. Risk mode never moves it
     * off 1.
     */
    private int mPageNo = 1;//页码
    private int menuType = 0; //0：搜索结果 1：风险规避

    /**
     * Sent as name in both modes. It comes straight from the intent and is null when the extra is
     * absent.
     */
    private String enterpriseName;//查询的企业名称

    /**
     * Order matters here. Views must be bound before initView and changeMenuType touch them, and
     * getBundle must run before changeMenuType so the intent's menuType picks the starting tab and
     * its first request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterpriseprofile_patent);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        getBundle();
        initView();
        changeMenuType(menuType);
    }

    private void getBundle() {
        // Intent extras override the field defaults declared below. getStringExtra returns null
        // for an absent key, so status and riskType keep their "" and "0" defaults in that case.
        menuType = getIntent().getIntExtra("menuType", 0);
        if (getIntent().getStringExtra("status") != null) {
            status = getIntent().getStringExtra("status");
        }
        if (getIntent().getStringExtra("riskType") != null) {
            riskType = getIntent().getStringExtra("riskType");
        }
        enterpriseName = getIntent().getStringExtra("enterpriseName");
    }

    /**
     * Patent-type filter, sent only by search mode. "" means all types; any other value is a code
     * from initPatentFilter.
     */
    private String patentTypes = "";
    /**
     * Status filter for search mode. "" means all statuses; any other value is a code from
     * initStatusFilter.
     */
    private String status = "";//专利状态
    /**
     * Risk filter, sent only by risk mode. "0" asks for all risks, and "1" to "3" pick a single
     * group.
     */
    private String riskType = "0";//风险类型


    /**
     * Tab handler. Every tap, even on the tab already shown, rebuilds the list and reloads from
     * page 1.
     */
    @OnClick({R.id.tv_patent_all, R.id
            .tv_patent_risk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_patent_all:
                changeMenuType(0);
                break;
            case R.id.tv_patent_risk:
                changeMenuType(1);
                break;
        }
    }

    /**
     * Switches the screen into mode 0 (search) or mode 1 (risk). A new adapter is made each time,
     * so rows from the other mode are dropped. The refresh and load-more listeners are installed
     * only for search, which pages through results, and are cleared for risk, which loads
     * everything in one request. Both modes share the item click handler and the closing refresh.
     */
    private void changeMenuType(int newTypes) {
        menuType = newTypes;
        patentAdapter = new EnterpriseProfilePatentAdapter();
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0,
                0,
                getResources().getColor(R.color.bg_color)));
        rvResults.setAdapter(patentAdapter);
        if (newTypes == 0) {
            //监听刷新加载
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
            // Load more asks for the next page. newTypes is captured as 0 here, so this always
            // hits the search endpoint.
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                mPageNo++;
                getDataRequest(newTypes);
            });
            tvPatentAll.setTextColor(getResources().getColor(R.color.blue_1));
            ivArrowAll.setVisibility(View.VISIBLE);
            tvPatentRisk.setTextColor(getResources().getColor(R.color.gray_1));
            ivArrowRisk.setVisibility(View.GONE);
            rlPatentAllHead.setVisibility(View.VISIBLE);
            rlPatentRiskHead.setVisibility(View.GONE);
            refreshLayout.setEnableAutoLoadMore(true);
        } else {
            //风险规避不用刷新加载
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshListener(null);
            refreshLayout.setOnLoadMoreListener(null);
            tvPatentAll.setTextColor(getResources().getColor(R.color.gray_1));
            ivArrowAll.setVisibility(View.GONE);
            tvPatentRisk.setTextColor(getResources().getColor(R.color.blue_1));
            ivArrowRisk.setVisibility(View.VISIBLE);
            rlPatentAllHead.setVisibility(View.GONE);
            rlPatentRiskHead.setVisibility(View.VISIBLE);
            refreshLayout.setEnableAutoLoadMore(false);
        }
        //设置监听
        patentAdapter.setOnItemClickListener((adapter, view, position) -> {
            QueryPatentInfo patentInfo = (QueryPatentInfo) adapter.getItem(position);
            // The document number is preferred; when it is null or blank after trimming, the
            // patent number is used as the lookup value.
            String docNo = ParameterUtil.isNullOrBlankTrim(patentInfo.getDocNo()) ? patentInfo.getPatentNo() :
                    patentInfo.getDocNo();
            OkGo.<DataResult<QueryPatent>>post(Constant.ShowPantentDetail)
                    .tag(this)
                    .params("value", docNo)
                    .execute(new JsonCallback<DataResult<QueryPatent>>() {
                        @Override
                        protected void onRequestSuccess(DataResult<QueryPatent> resultDataResult) {
                            if (resultDataResult != null && resultDataResult.isSucc() && resultDataResult.getData() != null && !resultDataResult.getData().getPage().isEmpty()) {
                                QueryPatentInfo patentInfo = (QueryPatentInfo) resultDataResult.getData().getPage()
                                        .get(0);
                                // The fetched object, not the tapped row, is passed on. It is
                                // marked with menuType 0 and typeCreate "2" whichever tab was
                                // active.
                                patentInfo.setMenuType(0);
                                patentInfo.setTypeCreate("2");
                                ActivityUtils.launchActivity(EnterpriseProfilePatent.this, PatentNewDetailActivity.class,
                                        true, "Bean", patentInfo);
                            }
                        }
                    });
        });
        //请求数据
        refresh();
    }

    /**
     * Routes the back button, the search type, the filter labels and the export label to onClick,
     * and turns the keyboard's action key into a search.
     */
    private void initView() {
        ivBack.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        tvTrademarkGroup.setOnClickListener(this);
        tvStatus.setOnClickListener(this);
        tvRiskType.setOnClickListener(this);
        tvExportDate.setOnClickListener(this);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                EMLog.i("EaseChatPrimaryMenu", "actionId: " + actionId);
                // A new search from page 1 starts on either the soft keyboard's search action or a
                // hardware Enter key-down. Returning true consumes the event; any other action
                // returns false and falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN)) {
                    refresh();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Every new query (tab switch, filter change, pull-to-refresh, search key) goes through here.
     * Resetting to page 1 makes dispatchQueryResults replace the list instead of appending to it.
     */
    private void refresh() {
        mPageNo = 1;
        getDataRequest(menuType);
    }

    /**
     * newTypes selects the endpoint: 0 posts the paged search, and any other value posts the risk
     * query. All filter values are read from the fields at send time, so callers only set fields
     * and call refresh.
     */
    private void getDataRequest(int newTypes) {
        //获取存储的用户信息
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        if (newTypes == 0) {
            // Search request with ten rows per page. It sends the text box's current content as
            // value, and mType tells the server how to match it.
            PostRequest<DataResult<BaseDataPage<QueryPatentInfo>>> dataResultPostRequest = OkGo.<DataResult<BaseDataPage<QueryPatentInfo>>>post(Constant.ENTERPRISE_PROFILE_PATENT)
                    .params("token", token)
                    .params("name", enterpriseName)
                    .params("patent_types", patentTypes)
                    .params("status", status)
                    .params("type", mType)
                    .params("value", etSearch.getText().toString())
                    .params("page", mPageNo)
                    .params("rows", 10);
            dataResultPostRequest.execute(new JsonCallback<DataResult<BaseDataPage<QueryPatentInfo>>>() {

                @Override
                public void onStart(Request<DataResult<BaseDataPage<QueryPatentInfo>>, ? extends Request> request) {
                    super.onStart(request);
                    // The loading dialog is shown only for a first page; load more relies on the
                    // footer indicator instead. A first page also clears the no-more-data state
                    // left by an earlier query.
                    if (mPageNo == 1) {
                        showLoading();
                        refreshLayout.resetNoMoreData();
                    }
                }

                @Override
                protected void onRequestSuccess(DataResult<BaseDataPage<QueryPatentInfo>> baseDataPageDataResult) {
                    // A successful non-empty page is shown and hides the empty view. An empty page
                    // shows the empty view only on page 1; on a later page the rows already shown
                    // are left alone.
                    if (baseDataPageDataResult != null && baseDataPageDataResult.isSucc() &&
                            baseDataPageDataResult.getData() != null) {
                        List<QueryPatentInfo> queryPatentInfos = baseDataPageDataResult.getData().getPage();
                        if (queryPatentInfos != null && !queryPatentInfos.isEmpty()) {
                            // totalRecord is the server's count for the whole query, not the size
                            // of this page. dispatchQueryResults compares it with the adapter
                            // count to decide when paging stops.
                            int queryPatentInfosSize = baseDataPageDataResult.getData().getTotalRecord();
                            dispatchQueryResults(queryPatentInfos, queryPatentInfosSize);
                            rlNullLayout.setVisibility(View.GONE);
                        } else if (mPageNo == 1) {
                            rlNullLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On an unsuccessful response the increment from load more is undone, so
                        // the same page is asked for again, and the empty view is shown.
                        if (mPageNo > 1) {
                            mPageNo--;
                        }
                        rlNullLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                protected void onRequestError(DataResult<BaseDataPage<QueryPatentInfo>> baseDataPageDataResult) {
                    super.onRequestError(baseDataPageDataResult);
                    // The error path applies the same rollback as an unsuccessful response.
                    if (mPageNo > 1) {
                        mPageNo--;
                    }
                    rlNullLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Page 1 means a fresh load. The loading dialog opened in onStart is closed
                    // here.
                    if (mPageNo == 1) {
                        hideLoading();
                    }
                    // Both finish calls are made whichever gesture started the request, so neither
                    // the header nor the footer indicator is left running.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            });
        } else {
            // The risk request carries only the token, the company name and riskType. The search
            // text and the other filters play no part in this mode.
            PostRequest<DataResult<PatentRiskBean>> dataResultPostRequest = OkGo.<DataResult<PatentRiskBean>>post(Constant.ENTERPRISE_PROFILE_PATENTRISK)
                    .params("token", token)
                    .params("name", enterpriseName)
                    .params("type", riskType);
            dataResultPostRequest.execute(new JsonCallback<DataResult<PatentRiskBean>>() {

                @Override
                public void onStart(Request<DataResult<PatentRiskBean>, ? extends Request> request) {
                    super.onStart(request);
                    // mPageNo stays 1 in risk mode, so the loading dialog appears for every risk
                    // request.
                    if (mPageNo == 1) {
                        showLoading();
                        refreshLayout.resetNoMoreData();
                    }
                }

                @Override
                protected void onRequestSuccess(DataResult<PatentRiskBean> patentRiskBean) {
                    // The response holds three patent lists: annual-fee, late-fee and
                    // right-recovery-fee risks. The three loops below put each list's payMoney
                    // into its own fee field, keyed by patent number. Afterwards the map holds,
                    // for each patent, the item from the last list it appears in, carrying the
                    // fees copied from the earlier lists.
                    if (patentRiskBean != null && patentRiskBean.isSucc() && patentRiskBean.getData() != null) {
                        List<QueryPatentInfo> queryPatentInfos = new ArrayList<>();
                        PatentRiskBean data = patentRiskBean.getData();
                        List<QueryPatentInfo> annualPatent = data.getAnnualPatent();//年费
                        List<QueryPatentInfo> annualLatePatent = data.getAnnualLatePatent();//滞纳金
                        List<QueryPatentInfo> annualQlPatent = data.getAnnualQlPatent();//权利恢复费

                        Map<String, QueryPatentInfo> itemMap = new HashMap<>();
                        if (annualPatent != null && annualPatent.size() > 0) {
                            for (QueryPatentInfo item : annualPatent) {
                                item.setAnnualFee(item.getPayMoney());
                                itemMap.put(item.getPatentNo(), item);
                            }
                        }
                        // Example: patent P has payMoney 100 in the annual list and 20 in the late
                        // list. The annual item gets annualFee 100. The late item copies annualFee
                        // 100, sets lateFee 20 and replaces the annual item in the map.
                        if (annualLatePatent != null && annualLatePatent.size() > 0) {
                            for (QueryPatentInfo item : annualLatePatent) {
                                QueryPatentInfo queryPatentInfo = itemMap.get(item.getPatentNo());
                                if (queryPatentInfo != null) {
                                    item.setAnnualFee(queryPatentInfo.getAnnualFee());
                                }
                                item.setLateFee(item.getPayMoney());
                                // If a patent number repeats within one list, the later item
                                // replaces the earlier one in the map.
                                itemMap.put(item.getPatentNo(), item);
                            }
                        }
                        // Recovery items copy both earlier fees from the map entry, take their own
                        // payMoney as rightRecoveryFee, and become the final map entry for their
                        // patent.
                        if (annualQlPatent != null && annualQlPatent.size() > 0) {
                            for (QueryPatentInfo item : annualQlPatent) {
                                QueryPatentInfo queryPatentInfo = itemMap.get(item.getPatentNo());
                                if (queryPatentInfo != null) {
                                    item.setAnnualFee(queryPatentInfo.getAnnualFee());
                                    item.setLateFee(queryPatentInfo.getLateFee());
                                }
                                item.setRightRecoveryFee(item.getPayMoney());
                                itemMap.put(item.getPatentNo(), item);
                            }
                        }

                        // Annual and late rows are their own list items, given the fees gathered
                        // across all lists from the map; recovery rows are the map items, which
                        // already hold them. Groups are appended in the order
                        // annual, late, recovery, with riskType "1", "2" and "3", which match the
                        // risk filter values. Only the first row of each group gets riskContent,
                        // marking where that group starts.
                        if (annualPatent != null && annualPatent.size() > 0) {
                            for (int i = 0; i < annualPatent.size(); i++) {
                                // Continuing the example, the annual row for P gets annualFee 100
                                // and lateFee 20 copied from the late item. The late row is its
                                // own map entry, so it is returned unchanged.
                                QueryPatentInfo queryPatentInfo = withMergedFees(annualPatent.get(i), itemMap, annualQlPatent);
                                queryPatentInfo.setRiskType("1");
                                if (i == 0) {
                                    queryPatentInfo.setRiskContent("年费风险");
                                }
                                queryPatentInfos.add(queryPatentInfo);
                            }
                        }
                        if (annualLatePatent != null && annualLatePatent.size() > 0) {
                            for (int i = 0; i < annualLatePatent.size(); i++) {
                                QueryPatentInfo queryPatentInfo = withMergedFees(annualLatePatent.get(i), itemMap, annualQlPatent);
                                queryPatentInfo.setRiskType("2");
                                if (i == 0) {
                                    queryPatentInfo.setRiskContent("滞纳金风险");
                                }
                                queryPatentInfos.add(queryPatentInfo);
                            }
                        }
                        if (annualQlPatent != null && annualQlPatent.size() > 0) {
                            for (int i = 0; i < annualQlPatent.size(); i++) {
                                // Recovery rows are taken from the map. If one patent number
                                // appears twice in this list, both rows are the same object: the
                                // later item.
                                QueryPatentInfo queryPatentInfo = itemMap.get(annualQlPatent.get(i).getPatentNo());
                                queryPatentInfo.setRiskType("3");
                                if (i == 0) {
                                    queryPatentInfo.setRiskContent("权利恢复费风险");
                                }
                                queryPatentInfos.add(queryPatentInfo);
                            }
                        }
                        // Risk results are never paged. The list size is passed as the total, so
                        // dispatchQueryResults replaces the data and then marks no more data when
                        // the adapter count matches.
                        if (!queryPatentInfos.isEmpty()) {
                            int queryPatentInfosSize = queryPatentInfos.size();
                            dispatchQueryResults(queryPatentInfos, queryPatentInfosSize);
                            rlNullLayout.setVisibility(View.GONE);
                        } else {
                            rlNullLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An unsuccessful response shows the empty view but leaves rows from an
                        // earlier request on the same adapter in place.
                        if (mPageNo == 1) {
                            rlNullLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                protected void onRequestError(DataResult<PatentRiskBean> patentRiskBean) {
                    super.onRequestError(patentRiskBean);
                    // The page number is not touched here, because it stays at 1 in this mode.
                    rlNullLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (mPageNo == 1) {
                        hideLoading();
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            });
        }
    }

    /**
     * Gives a raw list item the fees merged for its patent, so each row keeps its own object.
     */
    private QueryPatentInfo withMergedFees(QueryPatentInfo item, Map<String, QueryPatentInfo> itemMap,
                                           List<QueryPatentInfo> annualQlPatent) {
        // Returns item as is when the map has no entry for its patent, or when the entry is item
        // itself, meaning this is the last list the patent appears in. Otherwise the annual and
        // late fees are copied from the map entry onto item.
        QueryPatentInfo merged = itemMap.get(item.getPatentNo());
        if (merged == null || merged == item) {
            return item;
        }
        item.setAnnualFee(merged.getAnnualFee());
        item.setLateFee(merged.getLateFee());
        // The merged item comes from the recovery list only when the patent is in that list.
        if (annualQlPatent != null && annualQlPatent.contains(merged)) {
            // The fee is taken from merged's own payMoney. Membership is decided by List.contains,
            // which uses QueryPatentInfo's equals.
            item.setRightRecoveryFee(merged.getPayMoney());
        }
        return item;
    }

    /**
     * 将查询结果展示到列表中
     *
     * @param queryPatentInfos
     * @param queryPatentInfosSize 结果总数
     */
    private void dispatchQueryResults(List<QueryPatentInfo> queryPatentInfos, int queryPatentInfosSize) {
        // On every call, the current search text and mode are set on the adapter before its data
        // changes.
        patentAdapter.setSearchContent(etSearch.getText().toString());
        patentAdapter.setMenuType(menuType);
        // Page 1 replaces the data. Risk mode also always replaces it, since it has no paging.
        // Later search pages append.
        if (mPageNo == 1 || menuType == 1) {
            //刷新或者首次进入，风险规避没有刷新，所以也在这里
            patentAdapter.setNewData(queryPatentInfos);
            patentAdapter.notifyDataSetChanged();
            // On a first page that already holds the whole total, for example 7 of 7, the refresh
            // finishes with the no-more-data state set.
            if (patentAdapter.getItemCount() == queryPatentInfosSize) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            //加载更多
            patentAdapter.addData(queryPatentInfos);
            patentAdapter.notifyDataSetChanged();
            // Example: a total of 23 with ten rows per page gives adapter counts 10, 20 and 23.
            // Only the third page equals the total and switches the footer to no more data.
            if (patentAdapter.getItemCount() == queryPatentInfosSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 获取弹框信息
     *
     * @param menuType
     */
    private void getPopup(int menuType) {
        // Refills the search-type choices only in search mode. In risk mode the list keeps
        // whatever it held before, and onClick still shows it.
        if (menuType == 0) {
            mPopupList.clear();
            mPopupList.add(new PopupListBean("专利名", "1", true));
            mPopupList.add(new PopupListBean("专利号", "2", false));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Before the popup opens, the entry whose value equals mType is marked selected, so
            // the popup shows the current search type.
            case R.id.tv_search_type:
                getPopup(menuType);
                //初始化数据
                for (int i = 0; i < mPopupList.size(); i++) {
                    if (TextUtils.equals(mPopupList.get(i).getValue(), mType)) {
                        mPopupList.get(i).setSelected(true);
                    } else {
                        mPopupList.get(i).setSelected(false);
                    }
                }
                showPopupWindow();
                break;
            case R.id.tv_trademark_group:
                // Each filter popup starts from a fresh list with the current value marked. The
                // callback's message is the chosen value; it is written to the field and followed
                // by a reload from page 1. onError does nothing, so the field is only changed
                // through onSuccess.
                List<FilterBean> trademarkGroupFilterBeans = initPatentFilter();
                for (FilterBean groupFilterBean : trademarkGroupFilterBeans) {
                    // The loop stops at the first match, so at most one entry is marked; with no
                    // match, none is.
                    if (patentTypes.equals(groupFilterBean.getGroupType())) {
                        groupFilterBean.setSelect(true);
                        break;
                    }
                }
                BusinessPopupWindowUtils businessPopupWindowUtils = new BusinessPopupWindowUtils();
                businessPopupWindowUtils.showPopupWindowByTrademarkGroup(this, rlTrademarkGroup,
                        trademarkGroupFilterBeans, new ResponseCallback() {
                            @Override
                            public void onSuccess(DataResult dataResult) {
                                patentTypes = dataResult.getMsg();
                                refresh();
                            }

                            @Override
                            public void onError(DataResult dataResult) {
                            }
                        });
                break;
            case R.id.tv_status:
                List<FilterBean> statusFilterBeans = initStatusFilter();
                for (FilterBean filterBean : statusFilterBeans) {
                    if (status.equals(filterBean.getGroupType())) {
                        filterBean.setSelect(true);
                        break;
                    }
                }
                BusinessPopupWindowUtils businessPopupWindowUtils1 = new BusinessPopupWindowUtils();
                businessPopupWindowUtils1.showPopupWindowByTrademarkGroup(this, rlStatus,
                        statusFilterBeans, new ResponseCallback() {
                            @Override
                            public void onSuccess(DataResult dataResult) {
                                status = dataResult.getMsg();
                                refresh();
                            }

                            @Override
                            public void onError(DataResult dataResult) {
                            }
                        });
                break;
            case R.id.tv_riskType:
                List<FilterBean> riskTypeFilterBeans = initRiskTypeFilter();
                for (FilterBean filterBean : riskTypeFilterBeans) {
                    if (riskType.equals(filterBean.getGroupType())) {
                        filterBean.setSelect(true);
                        break;
                    }
                }
                BusinessPopupWindowUtils businessPopupWindowUtils2 = new BusinessPopupWindowUtils();
                // The risk filter popup is anchored on the risk header row rather than on a
                // dedicated container.
                businessPopupWindowUtils2.showPopupWindowByTrademarkGroup(this, rlPatentRiskHead,
                        riskTypeFilterBeans, new ResponseCallback() {
                            @Override
                            public void onSuccess(DataResult dataResult) {
                                riskType = dataResult.getMsg();
                                refresh();
                            }

                            @Override
                            public void onError(DataResult dataResult) {
                            }
                        });
                break;
            case R.id.tv_export_date:
                // The export label opens a centred confirm dialog. The confirm button dismisses it
                // and calls KFHelper.startKF, while cancel only dismisses it.
                View viewFindBuss = LayoutInflater.from(this)
                        .inflate(R.layout.popup_add_to_mine, null);
                mPopupWindow =
                        new PopupWindow(viewFindBuss);
                PopupWindowUtils.showPopupWindowCenter(viewFindBuss,
                        mPopupWindow, this);
                TextView tv_title = (TextView) viewFindBuss.findViewById(R.id.tv_title);
                TextView tv_remind = viewFindBuss.findViewById(R.id.tv_remind);
                TextView tv_confirm = viewFindBuss.findViewById(R.id.tv_confirm);
                tv_title.setText("是否导出数据？");
                tv_remind.setText("导出数据请联系客服");
                tv_confirm.setText("联系客服");
                viewFindBuss.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        KFHelper.startKF(EnterpriseProfilePatent.this, R.string.home_page);
                    }
                });
                viewFindBuss.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 展示弹出框
     */
    private void showPopupWindow() {
        // Makes a new popup on each call and stores it in mPopupWindow, so the item click handler
        // can dismiss it. It is shown below tvSearchType with the offsets -30 and 15 passed to
        // PopupWindowUtils.
        View contentView = getPopupWindowContentView();
        mPopupWindow =
                new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvSearchType, mPopupWindow,
                EnterpriseProfilePatent.this, contentView, -30, 15);
    }

    /**
     * 弹窗内容视图
     *
     * @return
     */
    private View getPopupWindowContentView() {
        // Builds a list view over mPopupList itself, so selection changes made here are seen by
        // the next onClick pass.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list, null);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, 0,
                1, getResources()
                .getColor
                        (R.color.bg_color)));
        PopupListAdapter popupListAdapter = new PopupListAdapter(this, mPopupList);
        rvList.setAdapter(popupListAdapter);
        popupListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A tap selects only the tapped entry, stores its value in mType and shows its key
                // as the label. No request is made until the next search or refresh.
                for (int i = 0; i < mPopupList.size(); i++) {
                    if (i == position) {
                        mPopupList.get(i).setSelected(true);
                    } else {
                        mPopupList.get(i).setSelected(false);
                    }
                }
                mType = mPopupList.get(position).getValue();
                mPopupWindow.dismiss();
                tvSearchType.setText(mPopupList.get(position).getKey());
            }
        });
        return contentView;
    }

    /**
     * Each entry holds a label, a second field that is always "0", and the value sent as
     * patent_types; "" means no type restriction.
     */
    private List<FilterBean> initPatentFilter() {
        List<FilterBean> statusFilterBeans = new ArrayList<>();
        statusFilterBeans.add(new FilterBean("全部类型", "0", ""));
        statusFilterBeans.add(new FilterBean("发明专利", "0", "A3"));
        statusFilterBeans.add(new FilterBean("外观专利", "0", "A1"));
        statusFilterBeans.add(new FilterBean("实用新型", "0", "A2"));
        return statusFilterBeans;
    }

    /**
     * The status values do not follow label order, since "4" comes before "3". The list order is
     * the order shown in the popup.
     */
    private List<FilterBean> initStatusFilter() {
        List<FilterBean> statusFilterBeans = new ArrayList<>();
        statusFilterBeans.add(new FilterBean("全部状态", "0", ""));
        statusFilterBeans.add(new FilterBean("有效", "0", "1"));
        statusFilterBeans.add(new FilterBean("无效", "0", "2"));
        statusFilterBeans.add(new FilterBean("审中", "0", "4"));
        statusFilterBeans.add(new FilterBean("待权利恢复", "0", "3"));
        return statusFilterBeans;
    }

    /**
     * Values "1" to "3" match the riskType set on each group of rows when the risk response is
     * handled, and "0" requests all groups.
     */
    private List<FilterBean> initRiskTypeFilter() {
        List<FilterBean> statusFilterBeans = new ArrayList<>();
        statusFilterBeans.add(new FilterBean("全部风险", "0", "0"));
        statusFilterBeans.add(new FilterBean("年费风险", "0", "1"));
        statusFilterBeans.add(new FilterBean("滞纳金风险", "0", "2"));
        statusFilterBeans.add(new FilterBean("权利恢复费风险", "0", "3"));
        return statusFilterBeans;
    }
}
