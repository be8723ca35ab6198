/*
 * Shows a paged list of a competitor's patents, filtered by type, status, year type and a keyword,
 * and opens a detail screen when a row is tapped. onCreate reads the intent extras, fills the two
 * filter option lists, wires the views and then calls onRefresh, which fetches page 1 through
 * getData and rebuilds the adapter in initList. Scrolling to the end runs onLoadMore, which
 * advances mPageNo and appends the next page through loadMore. The fields mId, mYearType, mType
 * and mStatus and the search text feed every list request, so a new query is made by changing one
 * of them and calling onRefresh. When an IsNew extra is present, getNew also fills a header with
 * the total count of recently updated records.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.AnimationUtils;
import com.brasaro.yunhulu.business.utils.DensityUtils;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorBigUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.refreshView.ClassicRefreshHeaderView;
import com.brasaro.yunhulu.business.widget.refreshView.LoadMoreFooterView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MallPopAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentFieldAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsPatentListBean;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatent;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.network.VipMonitorNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞争对手专利---申请
 */
public class CompetitorApplicationActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.irv_list)
    IRecyclerView irvList;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_size)
    LinearLayout llSize;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;

    /**
     * Shared by both filter popups: each show method replaces it, and the item click handlers
     * dismiss whichever one was built last.
     */
    private PopupWindow mPopupWindow;
    /**
     * Recreated by initList after each successful refresh; loadMore notifies it after appending
     * rows.
     */
    private PatentFieldAdapter mFieldAdapter;
    private LoadMoreFooterView mLoadMoreFooterView;
    /**
     * Reset to 1 by getData and raised by onLoadMore before each loadMore request, so the first
     * load-more after a refresh asks for page 2.
     */
    private int mPageNo = 1;              //加载页数
    /**
     * Points at the adapter of whichever popup was built most recently.
     */
    private MallPopAdapter mClassifyAdapter; //适配器
    /**
     * Type filter sent as the type parameter; it starts empty, matching the 全部 option that is
     * selected by default.
     */
    private String mType = "";
    private List<OrderTypeBean> mTypeList = new ArrayList<>();
    private List<OrderTypeBean> mStatusList = new ArrayList<>();
    private String mTitle = "";
    /**
     * Filled from the YearType extra and sent unchanged as year_type; no control in this screen
     * changes it.
     */
    private String mYearType = "";
    /**
     * Starts from the Status extra, then follows the status popup selection.
     */
    private String mStatus = ""; //状态
    /**
     * A non-empty value hides the status filter and triggers the header count request in
     * getBundle.
     */
    private String mIsNew = "";
    /**
     * Sent as id in every list request.
     */
    private String mId = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competitor_application);
        setStatusBarColor(getResources().getColor(R.color.white)); //修改状态栏颜色
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it may hide rlStatus and call getNew, which reads
        // etSearch.
        getBundle();
        // Both option lists are filled before any popup can be opened.
        getTypePopData();
        getStatusPopData();
        initView();
        // Loads the first page at once, without waiting for a pull.
        onRefresh();
    }


    /**
     * 读取传入的参数
     */
    private void getBundle() {
        // Each extra replaces its default only when present, so a missing extra leaves the empty
        // string rather than null.
        if (getIntent().getStringExtra("Title") != null) {
            mTitle = getIntent().getStringExtra("Title");
        }
        if (getIntent().getStringExtra("YearType") != null) {
            mYearType = getIntent().getStringExtra("YearType");
        }
        if (getIntent().getStringExtra("Status") != null) {
            mStatus = getIntent().getStringExtra("Status");
        }
        if (getIntent().getStringExtra("IsNew") != null) {
            mIsNew = getIntent().getStringExtra("IsNew");
        }
        if (getIntent().getStringExtra("Id") != null) {
            mId = getIntent().getStringExtra("Id");
        }
        // In this mode the status popup cannot be opened, so mStatus keeps whatever came from the
        // Status extra.
        if (!TextUtils.isEmpty(mIsNew)) {
            rlStatus.setVisibility(View.GONE);
            getNew();
            llSize.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 初始化
     */
    private void initView() {
        tvTitle.setText(mTitle);
        ivBack.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        rlType.setOnClickListener(this);
        rlStatus.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvType.setText("类型");
        tvStatus.setText("状态");
        // The refresh header is 80dp tall, converted to pixels for the current screen density.
        final ClassicRefreshHeaderView refreshHeaderView = new ClassicRefreshHeaderView(this);
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        irvList.setOnRefreshListener(this);
        irvList.setOnLoadMoreListener(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irvList.setLayoutManager(linearLayoutManager);
        irvList.addItemDecoration(new DividerItemDecoration(this, 0, 1,
                getResources().getColor(R.color.gray_bg)));
        irvList.setRefreshHeaderView(refreshHeaderView);
        // Kept so getData, loadMore and onLoadMore can read and set the footer's status.
        mLoadMoreFooterView = (LoadMoreFooterView) irvList.getLoadMoreFooterView();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search box reloads the list with an empty keyword, so undoing a
                // search needs no button press.
                if (s.length() == 0) {
                    onRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 顶部的最近一次更新了xx件数据
     */
    private void getNew() {
        // Requests page 1 with 10 rows using the same filters plus mIsNew, but only totalRecord is
        // used: with 7 records the header reads 最近一次更新了7件， with the number in the golden colour. A
        // failure leaves the header unchanged.
        VipMonitorNetWork.CompetitorsPatent(StringUtils.toString(PreferencesUtils.get("token", "")),
                mId, etSearch.getText().toString(), "1", "10",
                mYearType, mType, mStatus, mIsNew, new SuccessCallBack<CompetitorsPatentListBean>() {
                    @Override
                    public void onSuccess(CompetitorsPatentListBean competitorsPatentListBean) {
                        tvNew.setText(StringChangeColorBigUtils.ChangeColorMiddle(getApplication(), "最近一次更新了",
                                StringUtils.toString(competitorsPatentListBean.getData().getTotalRecord()), "件，", R.color.yellow_golden));
                    }

                    @Override
                    public void onFailure(RespondBean respond) {

                    }
                });
    }

    /**
     * 获取专利列表
     */
    private void getData() {
        // Every refresh starts again from page 1, so later load-more calls count on from there.
        mPageNo = 1;
        // Tagged with this activity so onDestroy can cancel it.
        OkGo.<DataResult<QueryPatent>>post(Constant.CompetitorsPatentList)
                .tag(this)
                .params("token", StringUtils.toString(PreferencesUtils.get("token", "")))
                .params("id", mId)
                .params("keywords", etSearch.getText().toString())
                .params("page", mPageNo)
                .params("rows", 10)
                .params("year_type", mYearType)
                .params("type", mType)
                .params("status", mStatus)
                .execute(new JsonCallback<DataResult<QueryPatent>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<QueryPatent> data) {
                        // Stops the refresh header even when the response fails the success check
                        // or carries no data.
                        irvList.setRefreshing(false);
                        if (data != null && data.isSucc()) {
                            if (data.getData() != null) {
                                mList.clear();
                                // The shown rows are replaced by the returned page, and initList
                                // then builds a new adapter around them.
                                mList = data.getData().getPage();
                                initList();
                                irvList.setRefreshing(false);
                                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                // A total of 10 or fewer fits in the first page of 10 rows, so
                                // load-more is switched off; with 25 records it stays on and pages
                                // 2 and 3 can follow.
                                if (data.getData().getTotalRecord() <= 10){
                                    irvList.setLoadMoreEnabled(false);
                                } else {
                                    irvList.setLoadMoreEnabled(true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Rows shown by the list: replaced on refresh and extended on load-more.
     */
    private List<QueryPatentInfo> mList = new ArrayList<>();


    /**
     * 初始化ListView
     */
    private void initList() {
        // A fresh adapter is built on each refresh and given the current mList.
        mFieldAdapter = new PatentFieldAdapter(this, mList);
        irvList.setIAdapter(mFieldAdapter);
        mFieldAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row is read from mList and passed as the Bean extra to the detail
                // screen; a null entry is ignored.
                QueryPatentInfo queryPatentInfo = mList.get(position);
                if (queryPatentInfo != null) {
                    ActivityUtils.launchActivity(CompetitorApplicationActivity.this,
                            PatentNewDetailActivity.class, true, "Bean", queryPatentInfo);
                }
            }
        });
    }

    /**
     * 加载更多
     */
    private List<QueryPatentInfo> mLoadMore = new ArrayList<>();

    /**
     * Fetches the given page with the same filters and keyword as getData, appends its rows to
     * mList and notifies the adapter, so it depends on initList having run after an earlier
     * successful refresh. A failed or empty response leaves the list and the footer as they were.
     */
    private void loadMore(String pageNo) {
        OkGo.<DataResult<QueryPatent>>post(Constant.CompetitorsPatentList)
                .tag(this)
                .params("token", StringUtils.toString(PreferencesUtils.get("token", "")))
                .params("id", mId)
                .params("keywords", etSearch.getText().toString())
                .params("page", pageNo)
                .params("rows", 10)
                .params("year_type", mYearType)
                .params("type", mType)
                .params("status", mStatus)
                .execute(new JsonCallback<DataResult<QueryPatent>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<QueryPatent> data) {
                        if (data != null && data.isSucc()) {
                            if (data.getData() != null) {
                                // mLoadMore only ever holds the latest page; the accumulated rows
                                // live in mList.
                                mLoadMore.clear();
                                mLoadMore = data.getData().getPage();
                                mList.addAll(mLoadMore);
                                irvList.setRefreshing(false);
                                mFieldAdapter.notifyDataSetChanged();
                                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                irvList.setRefreshing(false);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the listeners set in initView.
        int id = v.getId();
        if (id == R.id.iv_search) {
            // An empty keyword only shows a toast; clearing the search is handled by the text
            // watcher instead.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                showToast("搜索内容不能为空");
            } else {
                onRefresh();
                PhoneUtils.HideKeyBoard(this);
            }
        } else if (id == R.id.rl_type) {
            // The arrow turns 180 degrees on open; the popup's dismiss listener turns it back.
            AnimationUtils.animationOpen180(ivType);
            showTypePopupWindow();
        } else if (id == R.id.rl_status) {
            AnimationUtils.animationOpen180(ivStatus);
            showStatusPopupWindow();
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_close) {
            // CLEAR_TOP brings back an existing MainActivity and closes the activities above it,
            // including this one. CODE_MAIN_2_ITEM is then posted through EventBusHelper.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.in_left, R.anim.out_right);
            EventBusHelper.post(new Event(Event.CODE_MAIN_2_ITEM));
        }
    }

    /**
     * 选择类型
     */
    private void showTypePopupWindow() {
        // Builds fresh content on each open and anchors the popup under the type label, passing
        // -80 and 10 to PopupWindowUtils.
        View contentView = getTypeContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvType, mPopupWindow, this, contentView, -80, 10);
        /* popupWindow消失的监听方法 */
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivType);
            }
        });
    }

    /**
     * 新建父控件布局添加PopupWindow布局
     */
    private View getTypeContentView() {
        // Inflated with a null parent because the view becomes the popup's content rather than
        // part of the activity layout.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list_1, null, false);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 1,
                getResources().getColor(R.color.white)));
        mClassifyAdapter = new MallPopAdapter(this, mTypeList);
        recyclerView.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Marks only the tapped option as selected; the label and mType take the tapped
                // option's key and value, so choosing 实用新型 sets mType to A2.
                for (int i = 0; i < mTypeList.size(); i++) {
                    if (i == position) {
                        mTypeList.get(i).setSelected(true);
                    } else {
                        mTypeList.get(i).setSelected(false);
                    }
                    tvType.setText(mTypeList.get(position).getKey());
                    mType = mTypeList.get(position).getValue();
                }
                // Closing the popup rotates the arrow back, and the list then reloads from page 1
                // with the new filter.
                mPopupWindow.dismiss();
                onRefresh();
            }
        });
        return contentView;
    }

    /**
     * 选择状态
     */
    private void showStatusPopupWindow() {
        // Works like the type popup, but anchored under the status label and rotating the status
        // arrow.
        View contentView = getStatusContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvStatus, mPopupWindow, this, contentView, -80, 10);
        /* popupWindow消失的监听方法 */
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivStatus);
            }
        });
    }

    /**
     * 新建父控件布局添加PopupWindow布局
     */
    private View getStatusContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list_1, null, false);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 1,
                getResources().getColor(R.color.white)));
        mClassifyAdapter = new MallPopAdapter(this, mStatusList);
        recyclerView.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Same single-selection rule as the type list; choosing 审中 sends status 4.
                for (int i = 0; i < mStatusList.size(); i++) {
                    if (i == position) {
                        mStatusList.get(i).setSelected(true);
                    } else {
                        mStatusList.get(i).setSelected(false);
                    }
                    tvStatus.setText(mStatusList.get(position).getKey());
                    mStatus = mStatusList.get(position).getValue();
                }
                mPopupWindow.dismiss();
                onRefresh();
            }
        });
        return contentView;
    }

    @Override
    public void onLoadMore() {
        // The page counter advances only when the request is sent, which happens only while the
        // footer can load more and the adapter holds rows.
        if (mLoadMoreFooterView.canLoadMore() && mFieldAdapter.getItemCount() > 0) {
            mPageNo = mPageNo + 1;
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            // The page number goes out as a string, for example "2" on the first load-more after a
            // refresh.
            loadMore(StringUtils.toString(mPageNo));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, both filter popups, the search button and clearing the search text all
        // end up here.
        getData();
    }

    /**
     * 初始化PopWindow的数据
     */
    private void getTypePopData() {
        //初始化顺序
        mTypeList.clear();
        // 全部 is selected by default and carries an empty value, matching the initial empty mType.
        mTypeList.add(new OrderTypeBean("全部", "", true));
        mTypeList.add(new OrderTypeBean("外观专利", "A1", false));
        mTypeList.add(new OrderTypeBean("实用新型", "A2", false));
        mTypeList.add(new OrderTypeBean("发明专利", "A3", false));
    }

    /**
     * 初始化PopWindow的数据
     */
    private void getStatusPopData() {
        //初始化顺序
        mStatusList.clear();
        // 全部 is selected by default with an empty value, matching mStatus when no Status extra is
        // given.
        mStatusList.add(new OrderTypeBean("全部", "", true));
        mStatusList.add(new OrderTypeBean("有效", "1", false));
        mStatusList.add(new OrderTypeBean("无效", "2", false));
        mStatusList.add(new OrderTypeBean("待权利恢复", "3", false));
        mStatusList.add(new OrderTypeBean("审中", "4", false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending list requests tagged with this activity, so their callbacks do not
        // reach views after destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
