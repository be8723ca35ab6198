/*
 * Shows an enterprise's trademarks in one of two modes picked by menuType. Mode 0 pages through
 * the full trademark list ten rows at a time, with search and class and status filters. Mode 1
 * loads a single risk report and flattens its groups into one list. Intent extras seed the
 * enterprise name, the mode and the filters, and every filter change or search submit goes through
 * refresh, which resets mPageNo to 1 and calls getDataRequest. Each response reaches
 * dispatchQueryResults, which replaces or appends the adapter's rows and tells the
 * SmartRefreshLayout when nothing more remains; tapping a row opens TradeMarkDetailActivity.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.EMLog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.GroupTypeUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.EnterpriseProfileTMAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PopupListAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseDataPage;
import com.brasaro.yunhulu.cloudgourd.bean.FilterBean;
import com.brasaro.yunhulu.cloudgourd.bean.GroupInfo;
import com.brasaro.yunhulu.cloudgourd.bean.PopupListBean;
import com.brasaro.yunhulu.cloudgourd.bean.QueryCompanyInfo;
import com.brasaro.yunhulu.cloudgourd.bean.QueryTMInfo;
import com.brasaro.yunhulu.cloudgourd.bean.TrademarkRiskBean;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.service.ResponseCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.BusinessPopupWindowUtils;
import com.brasaro.yunhulu.cloudgourd.utils.ParameterUtil;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseProfileTrademark extends GourdBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_trademark_group)
    TextView tvTrademarkGroup;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    /**
     * Shared by the search-type popup and the export dialog. Each opening replaces it, so any
     * later dismiss acts on the window created most recently.
     */
    private PopupWindow mPopupWindow;
    @BindView(R.id.tv_trademark_all)
    TextView tvTrademarkAll;
    @BindView(R.id.iv_arrow_all)
    ImageView ivArrowAll;
    @BindView(R.id.tv_trademark_risk)
    TextView tvTrademarkRisk;
    @BindView(R.id.iv_arrow_risk)
    ImageView ivArrowRisk;
    @BindView(R.id.rl_trademark_all_head)
    RelativeLayout rlTrademarkAllHead;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_riskType)
    TextView tvRiskType;
    @BindView(R.id.tv_export_date)
    TextView tvExportDate;
    @BindView(R.id.rl_trademark_group)
    RelativeLayout rlTrademarkGroup;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.rl_trademark_risk_head)
    RelativeLayout rlTrademarkRiskHead;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Options for the search-type popup. getPopup rebuilds it in mode 0, and both onClick and the
     * popup's item listener flip its selected flags.
     */
    private List<PopupListBean> mPopupList = new ArrayList<>();
    /**
     * Sent as type in mode 0. "1" matches the 商标名 option and "2" the 商标号 option in getPopup, and
     * only the popup's item listener changes it.
     */
    private String mType = "1";
    /**
     * One-based page number for the mode-0 list. Load-more raises it before requesting, and
     * onFinish lowers it again when that page fails to load.
     */
    private int mPageNo = 1;
    /**
     * 0 for the full trademark list and 1 for risk monitoring. It is set from the intent and by
     * the two header tabs.
     */
    private int menuType = 0;
    /**
     * Class filter sent as group_types. It starts as the empty code of the 全部分类 entry and
     * otherwise holds a code from 01 to 45.
     */
    private String groupType = "";
    /**
     * Status filter sent in mode 0, matched against the codes of initStatusFilter when that popup
     * opens.
     */
    private String status = "";
    /**
     * Risk filter sent as type in mode 1. "0" is the 全部风险 entry, and "1" to "4" are the same
     * strings used to tag rows in the flattened report.
     */
    private String riskType = "0";
    /**
     * Replaced on each changeMenuType call, so rows from the previous mode are not carried over.
     */
    private EnterpriseProfileTMAdapter tMAdapter;
    /**
     * Sent as name in both requests.
     */
    private String enterpriseName;
    /**
     * The order matters here. ButterKnife.bind must run before initView, which uses the bound
     * views. getBundle must set menuType and the filters before changeMenuType styles the tabs and
     * sends the first request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterpriseprofile_trademark);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        getBundle();
        initView();
        changeMenuType(menuType);
    }

    /**
     * 获取传递参数
     */
    private void getBundle() {
        // The extras replace the field defaults, and menuType falls back to 0 when the extra is
        // absent.
        menuType = getIntent().getIntExtra("menuType",0);
        status = getIntent().getStringExtra("status");
        riskType = getIntent().getStringExtra("riskType");
        enterpriseName = getIntent().getStringExtra("enterpriseName");
    }

    /**
     * Tapping a tab rebuilds the list and resends the request even when that tab is already
     * active.
     */
    @OnClick({R.id.tv_trademark_all, R.id.tv_trademark_risk,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_trademark_all:
                //商标全库
                this.changeMenuType(0);
                break;
            case R.id.tv_trademark_risk:
                //商标风险监控
                this.changeMenuType(1);
                break;
        }
    }

    /**
     * 切换类型
     */
    private void changeMenuType(int menuType) {
        // The field is written first because refresh and the response callbacks read
        // this.menuType. The load-more lambda uses this parameter instead, which has the same
        // value.
        this.menuType = menuType;
        // A fresh adapter per switch drops the other mode's rows.
        tMAdapter = new EnterpriseProfileTMAdapter();
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 0, getResources().getColor(R.color.bg_color)));
        rvResults.setAdapter(tMAdapter);
        // Mode 0 is paged: pull-to-refresh restarts at page 1 and load-more fetches the next page.
        // Mode 1 gets one unpaged response, so both listeners are cleared and auto load-more is
        // turned off.
        if (menuType == 0) {
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // Raised before the request so getDataRequest sends the next page, and onFinish
                // undoes it if that page does not load. For example, after page 2 loads, a failing
                // page 3 leaves mPageNo at 2, so the next pull asks for 3 again.
                mPageNo++;
                getDataRequest(menuType);
            });
            tvTrademarkAll.setTextColor(getResources().getColor(R.color.blue_1));
            ivArrowAll.setVisibility(View.VISIBLE);
            tvTrademarkRisk.setTextColor(getResources().getColor(R.color.gray_1));
            ivArrowRisk.setVisibility(View.GONE);
            rlTrademarkAllHead.setVisibility(View.VISIBLE);
            rlTrademarkRiskHead.setVisibility(View.GONE);
            refreshLayout.setEnableAutoLoadMore(true);
        } else {
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshListener(null);
            refreshLayout.setOnLoadMoreListener(null);
            tvTrademarkAll.setTextColor(getResources().getColor(R.color.gray_1));
            ivArrowAll.setVisibility(View.GONE);
            tvTrademarkRisk.setTextColor(getResources().getColor(R.color.blue_1));
            ivArrowRisk.setVisibility(View.VISIBLE);
            rlTrademarkAllHead.setVisibility(View.GONE);
            rlTrademarkRiskHead.setVisibility(View.VISIBLE);
            refreshLayout.setEnableAutoLoadMore(false);
        }
        // Rows from both modes are read as QueryTMInfo. The trademark number and class are passed
        // to the detail screen as bundle extras.
        tMAdapter.setOnItemClickListener((adapter, view, position) -> {
            QueryTMInfo items = (QueryTMInfo) adapter.getItem(position);
            String trademarkNo = items.getTrademarkNo();
            String groupType = items.getGroupType();
            Bundle bundle = new Bundle();
            bundle.putString("trademarkNo", trademarkNo);
            bundle.putString("groupType", groupType);
            ActivityUtils.launchActivity(this, TradeMarkDetailActivity.class, true, bundle);
        });
        // Every switch ends with a first-page request for the new mode.
        refresh();
    }

    private void initView() {
        // All of these go to this activity's onClick. The two tab TextViews are handled separately
        // by onViewClicked.
        ivBack.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        tvTrademarkGroup.setOnClickListener(this);
        tvStatus.setOnClickListener(this);
        tvRiskType.setOnClickListener(this);
        tvExportDate.setOnClickListener(this);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                EMLog.i("EaseChatPrimaryMenu", "actionId: " + actionId);
                // Accepts either the keyboard's send action or a hardware Enter key-down.
                // Returning true marks the event as handled.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // The search text is read later, inside getDataRequest, and the query starts
                    // again at page 1.
                    refresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void refresh() {
        // Every new query passes through here, so the page number is back at 1 before the request
        // reads it.
        mPageNo = 1;
        getDataRequest(menuType);
    }

    /**
     * 请求网络数据
     */
    private void getDataRequest(int menuType) {
        // The token is read from preferences on each request rather than cached.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        if (menuType == 0) {
            // Sends every current mode-0 filter, the search text as value, the page number and a
            // fixed page size of 10.
            OkGo.<DataResult<BaseDataPage<QueryTMInfo>>>post(Constant.ENTERPRISE_PROFILE_TRADEMARK)
                    .params("token", token)
                    .params("name",enterpriseName)
                    .params("group_types", groupType)
                            .params("status",status)
                            .params("type",mType)
                            .params("value",etSearch.getText().toString())
                    .params("page", mPageNo)
                    .params("rows", 10)
                    .execute(new JsonCallback<DataResult<BaseDataPage<QueryTMInfo>>>() {
                        // A new callback object is created for each request, so this flag starts
                        // false and records only whether this particular page was accepted.
                        private boolean pageLoaded;

                        @Override
                        public void onStart(Request<DataResult<BaseDataPage<QueryTMInfo>>, ? extends Request> request) {
                            super.onStart(request);
                            // The loading dialog appears only for a first-page request. Load-more
                            // relies on the refresh layout's footer instead. A first page also
                            // clears the no-more-data state left by the previous query.
                            if (mPageNo == 1) {
                                showLoading();
                                refreshLayout.resetNoMoreData();
                            }
                        }

                        @Override
                        protected void onRequestSuccess(DataResult<BaseDataPage<QueryTMInfo>> listDataResult) {
                            if (listDataResult != null && listDataResult.isSucc() && listDataResult.getData() != null) {
                                //成功
                                pageLoaded = true;
                                // pageLoaded has just been set even if this page turns out to be
                                // empty, so an empty later page keeps mPageNo advanced instead of
                                // rolling it back.
                                List<QueryTMInfo> list = listDataResult.getData().getPage();
                                // On page 1 an empty result clears the rows and shows the empty
                                // layout. On later pages it only returns, keeping the rows already
                                // loaded, while onFinish still ends the load-more animation.
                                if (list == null || list.isEmpty()) {
                                    if (mPageNo == 1) {
                                        //显示空布局
                                        tMAdapter.setNewData(new ArrayList<>());
                                        rlNullLayout.setVisibility(View.VISIBLE);
                                    }
                                    return;
                                }
                                // The server's overall record count, which dispatchQueryResults
                                // compares with the adapter's item count to detect the last page.
                                int totalRecord = listDataResult.getData().getTotalRecord();
                                //分发处理查询结果
                                dispatchQueryResults(list, totalRecord,null);
                                rlNullLayout.setVisibility(View.GONE);
                            } else {
                                // A failed envelope or one with no data shows the empty layout and
                                // leaves pageLoaded false, so onFinish rolls back a load-more
                                // page.
                                rlNullLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        protected void onRequestError(DataResult<BaseDataPage<QueryTMInfo>> listDataResult) {
                            super.onRequestError(listDataResult);
                            // pageLoaded stays false on error as well, so the page number of a
                            // failed load-more is undone in onFinish.
                            rlNullLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Both finish calls are made because only one of refresh and
                            // load-more is active at a time.
                            if (mPageNo == 1) {
                                hideLoading();
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // For example, load-more raised mPageNo from 3 to 4 and page 4 failed,
                            // so it drops back to 3 and the next load-more asks for 4 again. The
                            // mPageNo > 1 check keeps a failed first page from going below 1.
                            if (!pageLoaded && mPageNo > 1) {
                                mPageNo--;
                            }
                        }
                    });
        } else {
            // Mode 1 sends no page or rows, only the enterprise name and the current riskType as
            // type, and the whole report arrives in one response.
            OkGo.<DataResult<TrademarkRiskBean>>post(Constant.ENTERPRISE_PROFILE_TRADEMARKRISK)
                    .params("token", token)
                    .params("name",enterpriseName)
                    .params("type", riskType)
                    .execute(new JsonCallback<DataResult<TrademarkRiskBean>>() {
                        @Override
                        public void onStart(Request<DataResult<TrademarkRiskBean>, ? extends Request> request) {
                            super.onStart(request);
                            // Only refresh reaches this branch (the load-more lambda always passes
                            // 0), so mPageNo is 1 here and the loading dialog shows.
                            if (mPageNo == 1) {
                                showLoading();
                                refreshLayout.resetNoMoreData();
                            }
                        }

                        @Override
                        protected void onRequestSuccess(DataResult<TrademarkRiskBean> listDataResult) {
                            if (listDataResult != null && listDataResult.isSucc() && listDataResult.getData() != null) {
                                //成功
                                List<QueryTMInfo> list=new ArrayList<>();
                                // The four groups are flattened into one list in a fixed order.
                                // First comes 授权前景 (tag 1), with each entry's similar trademarks
                                // (tag 1-1) placed right after it. Then come 续展 (2), 地址变更 (3) and
                                // 闲置 (4).
                                TrademarkRiskBean data = listDataResult.getData();
                                List<QueryTMInfo> sqTrademark =data.getSqTrademark();
                                List<QueryTMInfo> xzTrademark =data.getXzTrademark();
                                List<QueryTMInfo> changeTrademark =data.getChangeTrademark();
                                List<QueryTMInfo> suggestionOutUsed =data.getSuggestionOutUsed();
                                QueryCompanyInfo enterprise = data.getEnterprise();
                                // Only the first row of each group receives the group label as
                                // riskContent.
                                if (sqTrademark!=null && sqTrademark.size()>0){
                                    for (int i=0;i<sqTrademark.size();i++){
                                        sqTrademark.get(i).setRiskType("1");
                                        if (i==0){
                                            sqTrademark.get(i).setRiskContent("授权前景分析");
                                        }
                                        list.add(sqTrademark.get(i));
                                        // jcTrademark holds a JSON array of QueryTMInfo as a
                                        // string, which Gson parses so its rows can be inserted
                                        // right after their parent. For example, parents A and B,
                                        // A's array holding a1 and a2, and one renewal row X give
                                        // A(1, label), a1(1-1, label), a2(1-1), B(1), X(2, label).
                                        String jcTrademark = sqTrademark.get(i).getJcTrademark();
                                        if (!ParameterUtil.isNullOrBlankTrim(jcTrademark)){
                                            List<QueryTMInfo> trademarkBeans = new Gson().fromJson(jcTrademark, new TypeToken<List<QueryTMInfo>>() {}.getType());
                                            if (trademarkBeans!=null &&trademarkBeans.size()>0){
                                                for (int j=0;j<trademarkBeans.size();j++){
                                                    trademarkBeans.get(j).setRiskType("1-1");
                                                    if (j==0){
                                                        trademarkBeans.get(j).setRiskContent("近似商标");
                                                    }
                                                    list.add(trademarkBeans.get(j));
                                                }
                                            }
                                        }

                                    }

                                }
                                if (xzTrademark !=null && xzTrademark.size()>0){
                                    for (int i=0;i<xzTrademark.size();i++){
                                        xzTrademark.get(i).setRiskType("2");
                                        if (i==0){
                                            xzTrademark.get(i).setRiskContent("商标续展风险");
                                        }
                                        list.add(xzTrademark.get(i));
                                    }

                                }
                                if (changeTrademark !=null && changeTrademark.size()>0){
                                    for (int i=0;i<changeTrademark.size();i++){
                                        changeTrademark.get(i).setRiskType("3");
                                        if (i==0){
                                            changeTrademark.get(i).setRiskContent("商标地址变更");
                                        }
                                        list.add(changeTrademark.get(i));
                                    }

                                }
                                if (suggestionOutUsed !=null && suggestionOutUsed.size()>0){
                                    for (int i=0;i<suggestionOutUsed.size();i++){
                                        suggestionOutUsed.get(i).setRiskType("4");
                                        if (i==0){
                                            suggestionOutUsed.get(i).setRiskContent("疑似闲置商标");
                                        }
                                        list.add(suggestionOutUsed.get(i));
                                    }

                                }
                                // When all four groups are empty, the empty layout is shown and
                                // dispatchQueryResults is skipped.
                                if (list == null || list.isEmpty()) {
                                    if (mPageNo == 1) {
                                        //显示空布局
                                        rlNullLayout.setVisibility(View.VISIBLE);
                                    }
                                    return;
                                }
                                // The total passed on is the flattened size, similar-trademark
                                // rows included, because the whole report arrives in this one
                                // response.
                                int size = list.size();
                                //分发处理查询结果
                                dispatchQueryResults(list, size,enterprise);
                                rlNullLayout.setVisibility(View.GONE);
                            } else {
                                rlNullLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        protected void onRequestError(DataResult<TrademarkRiskBean> listDataResult) {
                            super.onRequestError(listDataResult);
                            rlNullLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (mPageNo == 1) {
                                hideLoading();
                            }
                            // No page rollback is needed here because nothing advances mPageNo in
                            // mode 1.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    });
        }
    }

    /**
     * 分发处理查询结果
     */
    private void dispatchQueryResults(List<QueryTMInfo> list, int totalCount, QueryCompanyInfo enterprise) {
            // Receives rows from both request branches. The search text, mode and enterprise are
            // set before the rows are handed over; enterprise is null in mode 0 and the report's
            // enterprise in mode 1.
            tMAdapter.setSearchContent(etSearch.getText().toString());
            tMAdapter.setMenuType(menuType);
            tMAdapter.setEnterprise(enterprise);
            // Mode 1 always replaces, because its single response is the whole report. Mode 0
            // replaces only on page 1 and appends every later page.
            if (mPageNo == 1 ||  menuType==1) {
                tMAdapter.setNewData(list);
                tMAdapter.notifyDataSetChanged();
                // A first page that already holds everything, for example 7 items out of 7
                // records, ends refresh with no more data, so load-more does not start.
                if (tMAdapter.getItemCount() == totalCount) {
                    refreshLayout.finishRefreshWithNoMoreData();
                }
            } else {
                tMAdapter.addData(list);
                tMAdapter.notifyDataSetChanged();
                // Example with 23 records and 10 rows per page: counts of 10 and 20 keep loading,
                // and the third page brings the count to 23, which matches the total and ends
                // load-more.
                if (tMAdapter.getItemCount() == totalCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

    }
    /**
     * 筛选条数
     */
    private void getPopup(int menuType) {
        // Only mode 0 fills the options. The list is rebuilt each time with 商标名 preselected, and
        // the caller then syncs the selection with mType.
        if (menuType == 0) {
            mPopupList.clear();
            mPopupList.add(new PopupListBean("商标名", "1", true));
            mPopupList.add(new PopupListBean("商标号", "2", false));
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_type:
                getPopup(menuType);
                // Marks the option whose value equals mType, so the popup shows the last choice
                // rather than getPopup's default.
                for (int i = 0; i < mPopupList.size(); i++) {
                    if (TextUtils.equals(mPopupList.get(i).getValue(), mType)) {
                        mPopupList.get(i).setSelected(true);
                    } else {
                        mPopupList.get(i).setSelected(false);
                    }
                }
                this.showPopupWindow();
                break;
            case R.id.tv_trademark_group:
                // A new list is built on every tap, and the first entry whose code equals the
                // current groupType is marked selected before the popup opens.
                List<FilterBean> list = this.initTrdemarkFilter();
                for (FilterBean bean:list){
                    if (groupType.equals(bean.getGroupType())){
                        bean.setSelect(true);
                        break;
                    }
                }
                new BusinessPopupWindowUtils().showPopupWindowByTrademarkGroup(this,rlTrademarkGroup,list, new ResponseCallback() {
                    @Override
                    public void onSuccess(DataResult dataResult) {
                        // The popup reports the choice through getMsg. It becomes groupType, and
                        // page 1 is requested again with the new class. onError does nothing, so
                        // the filter stays unchanged.
                        groupType =dataResult.getMsg();
                        refresh();
                    }

                    @Override
                    public void onError(DataResult dataResult) {

                    }
                });
                break;
            case R.id.tv_status:
                List<FilterBean> stauslist = this.initStatusFilter();
                for (FilterBean bean:stauslist){
                    // Same pattern as the class filter, anchored to rlStatus and writing status.
                    if (status.equals(bean.getGroupType())){
                        bean.setSelect(true);
                        break;
                    }
                }
                new BusinessPopupWindowUtils().showPopupWindowByTrademarkGroup(this,rlStatus,stauslist, new ResponseCallback() {
                    @Override
                    public void onSuccess(DataResult dataResult) {
                        status =dataResult.getMsg();
                        refresh();
                    }

                    @Override
                    public void onError(DataResult dataResult) {

                    }
                });
                break;
            case R.id.tv_riskType:
                List<FilterBean> riskTypeList = this.initRiskTypeFilter();
                for (FilterBean bean:riskTypeList){
                    // Anchored to the risk header row. The new riskType is used by a refresh under
                    // the current menuType.
                    if (riskType.equals(bean.getGroupType())){
                        bean.setSelect(true);
                        break;
                    }
                }
                new BusinessPopupWindowUtils().showPopupWindowByTrademarkGroup(this,rlTrademarkRiskHead,riskTypeList, new ResponseCallback() {
                    @Override
                    public void onSuccess(DataResult dataResult) {
                        riskType =dataResult.getMsg();
                        refresh();
                    }

                    @Override
                    public void onError(DataResult dataResult) {

                    }
                });
                break;
            case R.id.tv_export_date:
                // No export happens here. The dialog reuses popup_add_to_mine with its texts
                // replaced, and confirming opens customer service through KFHelper.
                View inflate = LayoutInflater.from(this).inflate(R.layout.popup_add_to_mine, null);
                mPopupWindow = new PopupWindow(inflate);
                PopupWindowUtils.showPopupWindowCenter(inflate, mPopupWindow, this);
                TextView tvTitle = inflate.findViewById(R.id.tv_title);
                // A local view that shadows the field of the same name; it holds the dialog's
                // remind text, not the header label.
                TextView tvExportDate = inflate.findViewById(R.id.tv_remind);
                TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);

                tvTitle.setText("是否导出数据？");
                tvExportDate.setText("导出数据请联系客服");
                tvConfirm.setText("联系客服");

                inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons dismiss mPopupWindow, which at this point is the dialog
                        // just created.
                        mPopupWindow.dismiss();
                        KFHelper.startKF(EnterpriseProfileTrademark.this, R.string.home_page);
                    }
                });
                inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }
    /**
     * 显示弹框
     */
    private void showPopupWindow(){
        // A new PopupWindow is built each time it opens and stored in mPopupWindow so the item
        // listener can dismiss it.
        View popupWindowContentView = getPopupWindowContentView();
        mPopupWindow=new PopupWindow(popupWindowContentView);
        PopupWindowUtils.showPopupDown(tvSearchType,mPopupWindow,this,popupWindowContentView,-30,15);
    }

    private View getPopupWindowContentView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_list, null);
        RecyclerView rvList=inflate.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));
        PopupListAdapter popupListAdapter = new PopupListAdapter(this, mPopupList);
        rvList.setAdapter(popupListAdapter);
        popupListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Keeps exactly one option selected, stores its value as mType and shows its
                // label. No request is sent until the next search submit or refresh.
                for (int i=0;i<mPopupList.size();i++){
                    if (i == position){
                        mPopupList.get(i).setSelected(true);
                    }else {
                        mPopupList.get(i).setSelected(false);
                    }
                }
                mType=mPopupList.get(position).getValue();
                mPopupWindow.dismiss();
                tvSearchType.setText(mPopupList.get(position).getKey());
            }
        });
        return inflate;
    }

    /**
     * 商标分类
     */
    private List<FilterBean> initTrdemarkFilter() {
        // Forty-six entries: 全部分类 with an empty code, then classes 01 to 45. Each class takes its
        // label from GroupTypeUtils and its second argument from the matching getter of a newly
        // created GroupInfo, passed through StringUtils.toString.
        List<FilterBean> list = new ArrayList<>();
        GroupInfo info = new GroupInfo();
        list.add(new FilterBean("全部分类","0",""));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("01"), StringUtils.toString(info.get_$01()),"01"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("02"),StringUtils.toString(info.get_$02()),"02"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("03"),StringUtils.toString(info.get_$03()),"03"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("04"),StringUtils.toString(info.get_$04()),"04"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("05"),StringUtils.toString(info.get_$05()),"05"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("06"),StringUtils.toString(info.get_$06()),"06"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("07"),StringUtils.toString(info.get_$07()),"07"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("08"),StringUtils.toString(info.get_$08()),"08"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("09"),StringUtils.toString(info.get_$09()),"09"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("10"),StringUtils.toString(info.get_$10()),"10"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("11"),StringUtils.toString(info.get_$11()),"11"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("12"),StringUtils.toString(info.get_$12()),"12"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("13"),StringUtils.toString(info.get_$13()),"13"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("14"),StringUtils.toString(info.get_$14()),"14"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("15"),StringUtils.toString(info.get_$15()),"15"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("16"),StringUtils.toString(info.get_$16()),"16"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("17"),StringUtils.toString(info.get_$17()),"17"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("18"),StringUtils.toString(info.get_$18()),"18"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("19"),StringUtils.toString(info.get_$19()),"19"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("20"),StringUtils.toString(info.get_$20()),"20"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("21"),StringUtils.toString(info.get_$21()),"21"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("22"),StringUtils.toString(info.get_$22()),"22"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("23"),StringUtils.toString(info.get_$23()),"23"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("24"),StringUtils.toString(info.get_$24()),"24"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("25"),StringUtils.toString(info.get_$25()),"25"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("26"),StringUtils.toString(info.get_$26()),"26"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("27"),StringUtils.toString(info.get_$27()),"27"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("28"),StringUtils.toString(info.get_$28()),"28"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("29"),StringUtils.toString(info.get_$29()),"29"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("30"),StringUtils.toString(info.get_$30()),"30"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("31"),StringUtils.toString(info.get_$31()),"31"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("32"),StringUtils.toString(info.get_$32()),"32"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("33"),StringUtils.toString(info.get_$33()),"33"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("34"),StringUtils.toString(info.get_$34()),"34"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("35"),StringUtils.toString(info.get_$35()),"35"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("36"),StringUtils.toString(info.get_$36()),"36"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("37"),StringUtils.toString(info.get_$37()),"37"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("38"),StringUtils.toString(info.get_$38()),"38"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("39"),StringUtils.toString(info.get_$39()),"39"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("40"),StringUtils.toString(info.get_$40()),"40"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("41"),StringUtils.toString(info.get_$41()),"41"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("42"),StringUtils.toString(info.get_$42()),"42"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("43"),StringUtils.toString(info.get_$43()),"43"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("44"),StringUtils.toString(info.get_$44()),"44"));
        list.add(new FilterBean(GroupTypeUtils.getGroupType("45"),StringUtils.toString(info.get_$45()),"45"));
        return list;
    }

    /**
     * 商标状态初始化
     */
    private List<FilterBean> initStatusFilter() {
        // Codes are empty for 全部状态, then 1 有效, 2 无效 and 3 审中. They are compared with status in
        // onClick and sent unchanged as the status parameter.
        List<FilterBean> list = new ArrayList<>();
        new GroupInfo();
        list.add(new FilterBean("全部状态","0",""));
        list.add(new FilterBean("有效","0","1"));
        list.add(new FilterBean("无效","0","2"));
        list.add(new FilterBean("审中","0","3"));
        return list;
    }

    /**
     * 风险类型筛选
     */
    private List<FilterBean> initRiskTypeFilter() {
        // Codes 0 to 4, where 0 is 全部风险 and 1 to 4 are the same strings used as riskType tags on
        // the flattened report rows.
        List<FilterBean> list = new ArrayList<>();
        new GroupInfo();
        list.add(new FilterBean("全部风险","0","0"));
        list.add(new FilterBean("授权前景","0","1"));
        list.add(new FilterBean("商标续展","0","2"));
        list.add(new FilterBean("商标地址变更","0","3"));
        list.add(new FilterBean("疑似闲置商标","0","4"));
        return list;
    }
}
