/*
 * Runs a two-tab patent search screen: the video tab and the info tab each post paged queries to
 * their own endpoint and show the results in a pull-to-refresh list. Launch extras pick the tab,
 * the search type and the starting text. getPopup fills the shared type list, initView selects the
 * matching entry, and search() fires the first request. Typing drives applicant suggestions and
 * clears any advanced filters, while the advanced-search popup sets those filters and re-queries.
 * mPageNo, mType and the filter fields are shared between the request builder and its callbacks,
 * so every callback reads whatever values are current when it runs.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.listener.OnTextWatcher;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.ComplementSearchAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PopupListAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.QueryPatentAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.ComplementSearchBean;
import com.brasaro.yunhulu.cloudgourd.bean.PopupListBean;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatent;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.pop.QueryPatentHighPop;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.EventPresenter;
import com.brasaro.yunhulu.cloudgourd.network.PatentManageNetWork;
import com.brasaro.yunhulu.cloudgourd.network.SearchNetWork;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查专利
 */
public class SearchPatent1Activity extends GourdBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_search_quantity)
    TextView tvSearchQuantity;
    @BindView(R.id.tv_depth_query)
    TextView tvDepthQuery;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_depth_query_bottom)
    TextView tvDepthQueryBottom;
    @BindView(R.id.tv_custom_service)
    TextView tvCustomService;
    @BindView(R.id.rl_custom_service)
    RelativeLayout rlCustomService;
    @BindView(R.id.rl_vip_layout)
    LinearLayout rlVipLayout;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_remind_footer)
    TextView tvRemindFooter;
    @BindView(R.id.tv_vip_submit)
    TextView tvVipSubmit;
    @BindView(R.id.tv_vip_submit_footer)
    TextView tvVipSubmitFooter;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    @BindView(R.id.ll_vip_footer)
    LinearLayout llVipFooter;
    @BindView(R.id.atv_high_search)
    AlphaTextView atvHighSearch;
    @BindView(R.id.iv_arrow_video)
    ImageView ivArrowVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.iv_arrow_info)
    ImageView ivArrowInfo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_count)
    RelativeLayout rlCount;

    /**
     * Built again on each open of the type menu; the menu's item listener dismisses whichever
     * instance is stored here.
     */
    private PopupWindow mPopupWindow;
    private PopupListAdapter mPopupAdapter;
    private ComplementSearchAdapter mSearchAdapter;
    /**
     * Shared by getPopup, initView, the type menu adapter and the tab click handler; getPopup
     * clears it and refills it in place, so the selection flags are lost on every rebuild.
     */
    private List<PopupListBean> mPopupList = new ArrayList<>();
    private QueryPatentAdapter queryPatentAdapter;
    /**
     * Besides the listed codes, the code also stores "5" (set when an applicant search is run
     * through search() or the advanced popup) and "6" (the extra info-tab type); it is null if the
     * launch intent had no "type" extra until initView replaces it.
     */
    private String mType = ""; //1 专利号，2专利名称，3发明人，4申请人（滚动列表）

    private String mSearchContent; //搜索内容
    /**
     * One-based page index sent with each request; page 1 replaces the list and controls the
     * loading and empty states, while higher pages append.
     */
    private int mPageNo = 1; //默认第一页
    /**
     * Replaced by each suggestion response rather than filled, and the suggestion adapter is
     * rebuilt around the new list.
     */
    private List<ComplementSearchBean.DataBean.ListBean> mSearchList = new ArrayList<>();

    /**
     * Filled asynchronously by getVipInfo, so a VIP button tap before that response arrives still
     * treats the user as non-VIP.
     */
    private boolean isVip = false;

    private int menuType = 0; //菜单类型，0-专利视频，1-专利资料

    /**
     * Only used to put the launch text into the search field in initView.
     */
    private String mRecentSearch = "";

    // 高级查询字段
    private String secondApplicant;
    /**
     * These filter fields start as null and are sent as empty strings until the advanced popup
     * sets them; any edit to the search text clears them through resetHighConditions.
     */
    private String secondPatentName;
    private String secondInventor;
    private String secondAppData;
    private String sortField;
    private String patentType;
    private String secondStatus;
    /**
     * Created lazily on the first advanced search and kept, so resetHighConditions can also clear
     * the popup's own inputs.
     */
    private QueryPatentHighPop highPop;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_patent);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Views are bound at this point, so getBundle can already update the tab indicators
        // through changeMenuType.
        getBundle();
        // This must run after getBundle() so the list matches the incoming menuType. It must also
        // run before initView(), which looks up mType in this list. A tab tap rebuilds the list.
        getPopup(menuType);
        // Runs in the background; the first search below does not wait for the VIP state.
        getVipInfo();
        initView();
        // Runs the first query with the launch text; if there was none, the field is empty and
        // search() only shows the empty-input toast.
        search();
    }

    private void getBundle() {
        // Defaults to the video tab (0) when the extra is absent; the string extras can be null
        // here.
        menuType = getIntent().getIntExtra("menuType", 0);
        mType = getIntent().getStringExtra("type");
        mSearchContent = getIntent().getStringExtra("searchContent");
        mRecentSearch = mSearchContent;
        changeMenuType(menuType);
    }

    @OnClick({R.id.rl_video, R.id.rl_info})
    public void onViewClicked(View view) {
        // Switching tabs only changes state and the type menu; the results on screen stay until
        // the next search.
        switch (view.getId()) {
            case R.id.rl_video:
                changeMenuType(0); //菜单类型，0-专利视频，1-专利资料
                break;
            case R.id.rl_info:
                changeMenuType(1);
                break;
        }
        // The tab's own type list, with its first type picked.
        getPopup(menuType);
        // getPopup always puts the applicant entry first, so a tab switch always resets the type
        // to "4" and the label to its key.
        mType = mPopupList.get(0).getValue();
        etSearch.setHint("请输入搜索内容");
    }

    private void changeMenuType(int menuType) {
        // The selected tab gets its arrow and full opacity; the other tab drops to 0.7 alpha.
        this.menuType = menuType;
        if (menuType == 0) {
            ivArrowVideo.setVisibility(View.VISIBLE);
            ivArrowInfo.setVisibility(View.GONE);
            tvVideo.setAlpha(1f);
            tvInfo.setAlpha(0.7f);
        } else {
            ivArrowVideo.setVisibility(View.GONE);
            ivArrowInfo.setVisibility(View.VISIBLE);
            tvVideo.setAlpha(0.7f);
            tvInfo.setAlpha(1f);
        }
    }

    private void getVipInfo() {
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        VipNetWork.VipInfo(token, new SuccessCallBack<VipInfoBean>() {
            @Override
            public void onSuccess(VipInfoBean bean) {
                // Any non-null data payload counts as VIP; on failure the flag keeps its previous
                // value.
                isVip = bean.getData() != null;
            }

            @Override
            public void onFailure(RespondBean bean) {

            }
        });
    }

    private void initView() {
        etSearch.setText(mRecentSearch);
        // Stays 0 when mType matches no entry (for example null, or "5" from an earlier search),
        // so the first entry, the applicant type, is used.
        int typeIndex = 0;
        for (int i = 0; i < mPopupList.size(); i++) {
            if (TextUtils.equals(mPopupList.get(i).getValue(), mType)) {
                mPopupList.get(i).setSelected(true);
                typeIndex = i;
            } else {
                mPopupList.get(i).setSelected(false);
            }
        }
        tvSearchType.setText(mPopupList.get(typeIndex).getKey());
        // The type searched is the one the label shows (the tabs start this screen with no type).
        mType = mPopupList.get(typeIndex).getValue();
        // Position 1 is the patent-number entry in both tab lists, so that type gets a
        // sample-number hint and all others get the generic hint.
        if (typeIndex == 1) {
            etSearch.setHint("201809145777.X");
        } else {
            etSearch.setHint("请输入搜索内容");
        }
        // These views all route to the onClick switch below.
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        tvDepthQuery.setOnClickListener(this);
        tvDepthQueryBottom.setOnClickListener(this);
        tvCustomService.setOnClickListener(this);
        rlVipLayout.setOnClickListener(this);
        tvVipSubmit.setOnClickListener(this);
        tvVipSubmitFooter.setOnClickListener(this);
        atvHighSearch.setOnClickListener(this);

        // 设置VIP提示布局背景的透明度
        rlVipLayout.getBackground().setAlpha(220);

        queryPatentAdapter = new QueryPatentAdapter();
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.addItemDecoration(new DividerItemDecoration(this, 0, 10, getResources().getColor(R.color.bg_color)));
        rvResults.setAdapter(queryPatentAdapter);
        // Load-more starts on its own when the list is scrolled to the bottom.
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
                // The page is advanced before the request; the request's error callback steps it
                // back so the same page is tried again next time.
                mPageNo++;
                getDataRequest(menuType);
            }
        });

        queryPatentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Tapping a result fetches the detail by its document number and opens the detail
                // screen with the first returned entry; an empty or failed response does nothing.
                if (view.getId() == R.id.rl_layout) {
                    OkGo.<DataResult<QueryPatent>>post(Constant.ShowPantentDetail)
                            .tag(this)
                            .params("value", queryPatentAdapter.getItem(position).getDocNo())
                            .execute(new JsonCallback<DataResult<QueryPatent>>() {
                                @Override
                                protected void onRequestSuccess(DataResult<QueryPatent> dataResult) {
                                    if (dataResult != null && dataResult.isSucc()) {
                                        if (dataResult.getData() != null && !dataResult.getData().getPage().isEmpty()) {
                                            QueryPatentInfo queryPatentInfo = dataResult.getData().getPage().get(0);
                                            // The detail object carries the current tab and a
                                            // create tag of "2" into the detail screen.
                                            queryPatentInfo.setMenuType(menuType);
                                            queryPatentInfo.setTypeCreate("2");
                                            if (queryPatentInfo != null) {
                                                ActivityUtils.launchActivity(SearchPatent1Activity.this, PatentNewDetailActivity.class, true, "Bean", queryPatentInfo);

                                            }
                                        }
                                    }
                                }
                            });
                } else if (view.getId() == R.id.tv_add_to_mine) { //加入我的
                    // Adds the tapped patent to the user's own list using its document number and
                    // type.
                    QueryPatentInfo queryPatentInfo = queryPatentAdapter.getItem(position);
                    addManage(queryPatentInfo.getId(), queryPatentInfo.getType(), queryPatentInfo.getDocNo());
                }
            }
        });

        //设置内容显示
        String content = "今日查询量已达上限，" + "升级VIP" + "即可提高查询量";
        // Builds the daily-limit notice once with the "升级VIP" part in the theme blue, and uses the
        // same text for both the top banner and the footer.
        StringChangeColorUtils stringChangeColorUtils = new StringChangeColorUtils(this, content, "升级VIP", R.color.blue_bg).fillColor();
        tvRemind.setText(stringChangeColorUtils.getResult());
        tvRemindFooter.setText(stringChangeColorUtils.getResult());

        etSearch.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                // Only the applicant codes "4" and "5" get live suggestions, and only from four
                // characters on; for example three characters hide the list and a fourth shows it
                // and fetches.
                if (mType.equals("4") || mType.equals("5")) {//申请人时候有滚动搜索
                    if (s.length() >= 4) {
                        rvSearch.setVisibility(View.VISIBLE);
                        complementSearch();
                    } else {
                        rvSearch.setVisibility(View.GONE);
                    }
                }
                // Every text change, including programmatic setText calls, throws away the
                // advanced filters, so they only apply to the exact text they were set with.
                resetHighConditions();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same path as the search button and
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        // Suggestion list set up once; its adapter is swapped in by initComplementList after each
        // suggestion response.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(manager);
        rvSearch.addItemDecoration(new DividerItemDecoration(this, 0, 1,
                getResources().getColor(R.color.gray_bg)));

        EventPresenter.sendEvent("查专利", "查询");
    }

    private void refresh() {
        // Resets to page 1 so the next response replaces the list instead of appending.
        mPageNo = 1;
        getDataRequest(menuType);
    }

    private void complementSearch() {
        // The typed text is captured so that a late response can be compared against the field's
        // current contents.
        final String query = etSearch.getText().toString();
        SearchNetWork.Complement(query, "1", "8", new SuccessCallBack<ComplementSearchBean>() {
            @Override
            public void onSuccess(ComplementSearchBean bean) {
                // Responses for text that has changed since the request are dropped, so an older
                // slow reply cannot overwrite newer suggestions.
                if (!query.equals(etSearch.getText().toString())) {
                    return;
                }
                mSearchList.clear();
                mSearchList = bean.getData().getPage();
                // A non-empty suggestion page also hides the no-results layout.
                if (bean.getData().getPage().size() > 0) {
                    rlNullLayout.setVisibility(View.GONE);
                }
                initComplementList();
            }

            @Override
            public void onFailure(RespondBean bean) {
                System.out.println(bean);
            }
        });
    }

    private void initComplementList() {
        // A fresh adapter is built for each response and given the current text.
        mSearchAdapter = new ComplementSearchAdapter(this, mSearchList, etSearch.getText().toString());
        rvSearch.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // setText runs the text watcher again, which clears the filters and may start
                // another suggestion fetch; the list is hidden after that so it stays closed.
                etSearch.setText(mSearchList.get(position).getName());
                rvSearch.setVisibility(View.GONE);
                // A picked suggestion is searched as type "4" through refresh(), skipping
                // search(), which would have turned it into "5".
                mType = "4";
                refresh();
            }
        });
    }

    /**
     * Called on every text edit and from the popup's reset action; it clears the stored filters
     * and, if the popup exists, its inputs.
     */
    public void resetHighConditions() {
        // 高级查询字段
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

    /**
     * @param menuType  菜单类型,0-专利视频，1-专利资料
     */
    private void getDataRequest(int menuType) {
        // Reads the same stored token as the other requests; the search value is the field's
        // current text, not mSearchContent.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        String value = etSearch.getText().toString();

        // Both tabs send the same parameters (type, text, page, ten rows, filters) to different
        // endpoints, and their callbacks handle results the same way.
        if (menuType == 0) {//专利视频
            // Empty filters go out as empty strings, and a missing sort falls back to
            // "score.desc,status.asc".
            OkGo.<DataResult<QueryPatent>>post(Constant.New_SearchPatent)
                    .params("token", token)
                    .params("type", mType)
                    .params("value", value)
                    //加上分页和每页显示条数
                    .params("page", mPageNo)
                    .params("rows", 10)
                    .params("second_applicant_name", TextUtils.isEmpty(secondApplicant) ? "" : secondApplicant)
                    .params("second_patent_name", TextUtils.isEmpty(secondPatentName) ? "" : secondPatentName)
                    .params("second_inventor_name", TextUtils.isEmpty(secondInventor) ? "" : secondInventor)
                    .params("second_application_date", TextUtils.isEmpty(secondAppData) ? "" : secondAppData)
                    .params("patent_type", TextUtils.isEmpty(patentType) ? "" : patentType)
                    .params("second_status", TextUtils.isEmpty(secondStatus) ? "" : secondStatus)
                    .params("sort_field", TextUtils.isEmpty(sortField) ? "score.desc,status.asc" : sortField)
                    .execute(new JsonCallback<DataResult<QueryPatent>>() {
                        @Override
                        public void onStart(Request<DataResult<QueryPatent>, ? extends Request> request) {
                            super.onStart(request);
                            // Only a first-page query shows the loading view and re-enables
                            // load-more after an earlier no-more-data state.
                            if (mPageNo == 1) {
                                showLoading();
                                refreshLayout.resetNoMoreData();
                            }
                        }

                        @Override
                        protected void onRequestSuccess(DataResult<QueryPatent> dataResult) {
                            // A failed flag or a missing data payload on page 1 shows the empty
                            // layout with a count of 0; on later pages the list is left as it is.
                            if (dataResult != null && dataResult.isSucc()) {
                                if (dataResult.getData() != null) {
                                    List<QueryPatentInfo> list = dataResult.getData().getPage();
                                    int totalRecord = dataResult.getData().getTotalRecord();
                                    // A first page of 10 or more hides the bottom prompt, while a
                                    // shorter one shows it, since fewer than 10 means nothing more
                                    // will load.
                                    if (list != null && !list.isEmpty()) {
                                        hideNull();
                                        dispatchQueryResults(list, totalRecord);
                                        rlNullLayout.setVisibility(View.GONE);
                                        if (mPageNo == 1) {
                                            //第一页查询结果数小于10时显示底部布局
                                            llBottom.setVisibility(list.size() >= 10 ? View.GONE : View.VISIBLE);
                                        } else {
                                            llBottom.setVisibility(View.GONE);
                                        }
                                    } else if (mPageNo == 1) {
                                        // An empty first page shows the no-results layout.
                                        rlNullLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        // An empty later page means the list has run out, so the
                                        // bottom prompt is shown and the VIP footer hidden before
                                        // the result-code check below.
                                        llBottom.setVisibility(View.VISIBLE);
                                        llVipFooter.setVisibility(View.GONE);
                                    }

                                    // The count shown is the server's total, not the number of
                                    // rows loaded so far.
                                    showResultCount(totalRecord);
                                    rlCustomService.setVisibility(View.GONE);
                                } else {
                                    showEmptyWhenRefresh();
                                }
                            } else {
                                showEmptyWhenRefresh();
                            }
                            if (dataResult != null) {
                                // The result code is checked even when the success flag is false,
                                // so the limit banner can appear next to an empty result.
                                showVIPWarningLayout(String.valueOf(dataResult.getResCode()));
                            }
                        }

                        @Override
                        protected void onRequestError(DataResult<QueryPatent> dataResult) {
                            // After a failure, page 1 shows the empty state and a later page
                            // number is stepped back so load-more retries it.
                            super.onRequestError(dataResult);
                            showEmptyWhenRefresh();
                            if (mPageNo > 1) {
                                mPageNo--;
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Only first-page requests showed the loading view, so only they hide
                            // it.
                            if (mPageNo == 1) {
                                hideLoading();
                            }
                            // Both indicators are finished whichever gesture started the request.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // The advanced-search button only appears once a request has
                            // completed.
                            atvHighSearch.setVisibility(View.VISIBLE);
                        }
                    });
        } else {//专利资料

            // Info-tab queries also log their own analytics event before the request.
            EventPresenter.sendEvent("查专利年费", "查询");

            // Same parameters and callback handling as the video branch above, sent to the fee
            // endpoint.
            OkGo.<DataResult<QueryPatent>>post(Constant.New_SearchPatent_Fee)
                    .params("token", token)
                    .params("type", mType)
                    .params("value", value)
                    //加上分页和每页显示条数
                    .params("page", mPageNo)
                    .params("rows", 10)
                    .params("patent_type", TextUtils.isEmpty(patentType) ? "" : patentType)
                    .params("second_applicant_name", TextUtils.isEmpty(secondApplicant) ? "" : secondApplicant)
                    .params("second_patent_name", TextUtils.isEmpty(secondPatentName) ? "" : secondPatentName)
                    .params("second_inventor_name", TextUtils.isEmpty(secondInventor) ? "" : secondInventor)
                    .params("second_application_date", TextUtils.isEmpty(secondAppData) ? "" : secondAppData)
                    .params("second_status", TextUtils.isEmpty(secondStatus) ? "" : secondStatus)
                    .params("sort_field", TextUtils.isEmpty(sortField) ? "score.desc,status.asc" : sortField)
                    .execute(new JsonCallback<DataResult<QueryPatent>>() {
                        @Override
                        public void onStart(Request<DataResult<QueryPatent>, ? extends Request> request) {
                            super.onStart(request);
                            if (mPageNo == 1) {
                                showLoading();
                                refreshLayout.resetNoMoreData();
                            }
                        }

                        @Override
                        protected void onRequestSuccess(DataResult<QueryPatent> dataResult) {
                            if (dataResult != null && dataResult.isSucc()) {
                                if (dataResult.getData() != null) {
                                    List<QueryPatentInfo> list = dataResult.getData().getPage();
                                    int totalRecord = dataResult.getData().getTotalRecord();
                                    if (list != null && !list.isEmpty()) {
                                        hideNull();
                                        dispatchQueryResults(list, totalRecord);
                                        rlNullLayout.setVisibility(View.GONE);
                                        if (mPageNo == 1) {
                                            //第一页查询结果数小于10时显示底部布局
                                            llBottom.setVisibility(list.size() >= 10 ? View.GONE : View.VISIBLE);
                                        } else {
                                            llBottom.setVisibility(View.GONE);
                                        }
                                    } else if (mPageNo == 1) {
                                        rlNullLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        llBottom.setVisibility(View.VISIBLE);
                                        llVipFooter.setVisibility(View.GONE);
                                    }

                                    showResultCount(totalRecord);
                                    rlCustomService.setVisibility(View.GONE);
                                } else {
                                    showEmptyWhenRefresh();
                                }
                            } else {
                                showEmptyWhenRefresh();
                            }
                            if (dataResult != null) {
                                showVIPWarningLayout(String.valueOf(dataResult.getResCode()));
                            }
                        }

                        @Override
                        protected void onRequestError(DataResult<QueryPatent> dataResult) {
                            super.onRequestError(dataResult);
                            showEmptyWhenRefresh();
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
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            atvHighSearch.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    private void showEmptyWhenRefresh() {
        // Only a failed first page clears the screen; on later pages the rows already loaded stay
        // visible.
        if (mPageNo == 1) {
            rlNullLayout.setVisibility(View.VISIBLE);
            showResultCount(0);
        }
    }

    private void dispatchQueryResults(List<QueryPatentInfo> list, int totalRecord) {
        // The adapter gets the text and type in effect when the response arrives.
        queryPatentAdapter.setSearchContent(etSearch.getText().toString());
        queryPatentAdapter.setType(mType);
        if (mPageNo == 1) {
            queryPatentAdapter.setNewData(list);
            // Load-more stops once the loaded count equals the server total; with a total of 23
            // that happens on page 3 (10, 20, then 23 rows).
            if (queryPatentAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            queryPatentAdapter.addData(list);
            // The notify call refreshes every row after the page has been appended.
            queryPatentAdapter.notifyDataSetChanged();
            if (queryPatentAdapter.getItemCount() == totalRecord) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void showResultCount(int totalRecord) {
        // With a total of 23 the text reads "已为您找到23个结果" and the "23" is drawn in golden yellow.
        String content = "已为您找到" + totalRecord + "个结果";
        StringChangeColorUtils stringChangeColorUtils = new StringChangeColorUtils(this, content, String.valueOf(totalRecord), R.color.yellow_golden).fillColor();
        tvSearchQuantity.setText(stringChangeColorUtils.getResult());
    }

    private void showVIPWarningLayout(String resCode) {
        // Result code "S01" shows the limit notice as the top banner on page 1 and as the list
        // footer on later pages; any other code hides both.
        if ("S01".equals(resCode)) {//VIP
            if (mPageNo == 1) {
                rlVipLayout.setVisibility(View.VISIBLE);
            } else {
                llVipFooter.setVisibility(View.VISIBLE);
            }
        } else {
            rlVipLayout.setVisibility(View.GONE);
            llVipFooter.setVisibility(View.GONE);
        }
    }

    private void addManage(long id, String type, String shenqingh) {
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        // The claim request identifies the patent as document number, underscore, type; for
        // example "A" and "B" give "A_B".
        String data = shenqingh + "_" + type;
        PatentManageNetWork.ClaimPatent(token, data, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                // On success the server message is shown and the success screen opens with type 1;
                // this screen stays open underneath.
                showToast(bean.getMsg());
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.setClass(SearchPatent1Activity.this, OperationSuccessActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    private void getPopup(int menuType) {
        // Both lists begin with the applicant entry marked selected and show its label; the info
        // tab adds "6", which gets no live suggestions because the watcher only handles "4" and
        // "5".
        mPopupList.clear();
        if (menuType == 0) {
            mPopupList.add(new PopupListBean("申请人", "4", true));
            mPopupList.add(new PopupListBean("专利号", "1", false));
            mPopupList.add(new PopupListBean("专利名称", "2", false));
            mPopupList.add(new PopupListBean("发明人", "3", false));
            tvSearchType.setText(mPopupList.get(0).getKey());
        } else {
            mPopupList.add(new PopupListBean("申请人", "4", true));
            mPopupList.add(new PopupListBean("专利号", "1", false));
            mPopupList.add(new PopupListBean("专利名称", "2", false));
            mPopupList.add(new PopupListBean("发明人", "3", false));
            //专利资料比专利视频多了一个第一申请人类型
            mPopupList.add(new PopupListBean("第一申请人", "6", false));
            tvSearchType.setText(mPopupList.get(0).getKey());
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
            case R.id.tv_search_type:
                showPopupWindow();
                break;
            case R.id.tv_depth_query:
            case R.id.tv_depth_query_bottom:
                // Asking for a deeper query swaps the empty and bottom layouts for the
                // customer-service block before the request is sent.
                rlNullLayout.setVisibility(View.GONE);
                rlCustomService.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                depthQuery();
                break;
            case R.id.tv_custom_service:
                KFHelper.startKF(this, R.string.search_patent);
                break;
            //升级vip，如果已经是vip则跳转到会员中心
            case R.id.tv_vip_submit:
            case R.id.tv_vip_submit_footer:
                // Both VIP buttons go to the member center for members and to the upgrade screen
                // otherwise, and close this screen.
                ActivityUtils.launchActivity(this, isVip ? MemberCenterActivity.class : OpenMemberActivity.class, true);
                finish();
                break;
            // The banner has a click listener only so that it takes taps itself and they do not
            // reach the list underneath.
            case R.id.rl_vip_layout:
                break;
            case R.id.atv_high_search: //高级搜索
                highSearch();
                break;
        }
    }

    private void search() {
        // An empty field only shows a toast; otherwise the suggestions and keyboard are hidden and
        // page 1 is loaded.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            showToast("搜索内容不能为空");
        } else {
            rvSearch.setVisibility(View.GONE);
            // A typed applicant search is sent as "5", so a later search keeps "5" because only
            // "4" is converted.
            if (mType.equals("4")) {
                mType = "5";
            }
            refresh();
            hideInput();
        }
    }

    private void highSearch() {
        // Same empty-text rule as search(); a valid input also hides the suggestion list.
        if (!checkInput(etSearch.getText().toString())) return;
        if (highPop == null) {
            highPop = new QueryPatentHighPop(this, false);
        }
        // The listener is set again on every open, so its callbacks always write into this
        // activity's current fields.
        highPop.setOnRetrievalListener(new QueryPatentHighPop.OnRetrievalListener() {
            @Override
            public void onReset() {
                resetHighConditions();
            }

            @Override
            public void onRetrieval(String applicant, String patentName, String inventor, String appDate, String sortField, String type, String status) {
                secondApplicant = applicant;
                secondPatentName = patentName;
                secondInventor = inventor;
                secondAppData = appDate;
                SearchPatent1Activity.this.sortField = sortField;
                patentType = type;
                secondStatus = status;
                // Applies the same "4" to "5" rule as search() before loading page 1 with the new
                // filters.
                if (mType.equals("4")) {
                    mType = "5";
                }
                mPageNo = 1;
                getDataRequest(menuType);
            }
        });
        highPop.showPop();
        // The keyboard is hidden after the popup is shown so the popup is not covered.
        hideInput();
    }

    private void hideInput() {
        // Hiding goes through the search button's window token.
        PhoneUtils.hideSoftKeyboard(this, tvSearch);
    }

    //检测输入是否合法
    private boolean checkInput(String input) {
        if (TextUtils.isEmpty(input)) {
            showToast("搜索内容不能为空");
            return false;
        }
        rvSearch.setVisibility(View.GONE);
        return true;
    }

    private void showPopupWindow() {
        View contentView = getPopupWindowContentView();
        // A new window is built on each tap; PopupWindowUtils places it below the type label with
        // the given offsets.
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvSearchType, mPopupWindow, this, contentView, -30, 15);
    }

    private View getPopupWindowContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list, null);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DividerItemDecoration(this, 0, 1,
                getResources().getColor(R.color.bg_color)));
        // The adapter is given the shared list, so the selection flags it shows are the ones
        // initView or a previous pick set.
        mPopupAdapter = new PopupListAdapter(this, mPopupList);
        rvList.setAdapter(mPopupAdapter);
        mPopupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Exactly one entry is marked selected, so the menu shows a single check next time
                // it opens.
                for (int i = 0; i < mPopupList.size(); i++) {
                    if (i == position) {
                        mPopupList.get(i).setSelected(true);
                    } else {
                        mPopupList.get(i).setSelected(false);
                    }
                }
                // Choosing a type updates mType, the label and the hint but does not run a search
                // or clear the filters.
                mType = mPopupList.get(position).getValue();
                mPopupWindow.dismiss();
                tvSearchType.setText(mPopupList.get(position).getKey());

                if (position == 1) {
                    etSearch.setHint("201809145777.X");
                } else {
                    etSearch.setHint("请输入搜索内容");
                }
            }
        });
        return contentView;
    }

    private void depthQuery() {
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        // The request sends the displayed type label rather than its code, together with the
        // current text; the server message is shown either way.
        SearchNetWork.UnfindRecord(this, token, tvSearchType.getText().toString(), etSearch.getText().toString(), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                showToast(bean.getMsg());
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

}
