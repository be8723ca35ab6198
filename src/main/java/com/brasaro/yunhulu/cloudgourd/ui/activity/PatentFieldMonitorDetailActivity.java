/*
 * Shows the patents monitored under one field id, fetched ten at a time from the
 * PatentFieldPatentList endpoint, with two tabs (all patents and new patents), type and status
 * filter popups and a keyword box. Every request sends the same token, id, page, rows, type,
 * status and keywords parameters, and the tab only changes is_new, which is "2" for new patents
 * and empty for all. Full loads (first open, tab select, pull to refresh, filter pick) reset the
 * page to 1, replace mList and rebuild the adapter. Load-more appends the next page to mList in
 * place. The isNewAdd flag, set by the tab listener, decides which request variant refresh and
 * load-more use.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.AnimationUtils;
import com.brasaro.yunhulu.business.utils.DensityUtils;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.refreshView.ClassicRefreshHeaderView;
import com.brasaro.yunhulu.business.widget.refreshView.LoadMoreFooterView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MallPopAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentFieldAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatent;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;
import com.brasaro.yunhulu.cloudgourd.entity.TabEntity;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the list's refresh and load-more listener; onClick handles the back button and the two
 * filter headers registered in onCreate.
 */
public class PatentFieldMonitorDetailActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.iv_type)
    ImageView ivType;

    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.irv_list)
    IRecyclerView irvList;

    @BindView(R.id.ctl_tab_layout)
    CommonTabLayout ctlTabLayout;

    private MallPopAdapter mClassifyAdapter;

    private PopupWindow mPopupWindow;

    private LoadMoreFooterView mLoadMoreFooterView;

    private PatentFieldAdapter mFieldAdapter;

    /**
     * Page last requested. Full loads reset it to 1, and onLoadMore increments it before the
     * request, so the first load-more asks for page 2.
     */
    private int mPageNo = 1;

    /**
     * Empty matches the first, all-types option in mTypeList and is sent as an empty parameter.
     */
    private String mType = ""; // 专利类型，A1:外观专利; A2:实用新型; A3:发明专利;
    /**
     * Empty likewise matches the all-status option in mStatusList.
     */
    private String mStatus = ""; // 1:有效 2:无效 3:待权利恢复 4:审中

    /**
     * Tab titles, turned into mTabEntities in onCreate; index 0 is all patents and index 1 is new
     * patents, matching the checks in onTabSelect.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Options for the two popups; each entry holds the label shown, the value sent to the server
     * and a selected flag, and after any pick exactly one entry is selected.
     */
    private List<OrderTypeBean> mTypeList = new ArrayList<>();
    private List<OrderTypeBean> mStatusList = new ArrayList<>();

    /**
     * Backing list of the current adapter. Full loads point it at the server's page list, which is
     * why initList builds a new adapter each time, while load-more appends to it in place.
     */
    private List<QueryPatentInfo> mList = new ArrayList<>();
    /**
     * Holds the most recent load-more page just before it is appended to mList.
     */
    private List<QueryPatentInfo> mLoadMore = new ArrayList<>();

    /**
     * Stays -1 when the intent carries no "fieldId" extra; it is sent as the "id" parameter of
     * every request.
     */
    private long fieldId = -1;

    private int mPosition = 0;

    /**
     * True while the new-patents tab is selected; routes onRefresh and onLoadMore to the requests
     * that send is_new "2".
     */
    private boolean isNewAdd = false;

    /**
     * Opens this screen for one field, passing its id under the "fieldId" key that onCreate reads
     * back.
     */
    public static void startAction(Activity activity, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("fieldId", id);
        ActivityUtils.launchActivity(activity, PatentFieldMonitorDetailActivity.class, true, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_field_monitor_detail);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        fieldId = getIntent().getLongExtra("fieldId", -1);
        // All three views share this activity's onClick, which switches on the view id.
        rlType.setOnClickListener(this);
        rlStatus.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Builds an adapter over the still-empty mList so the list has one before any response
        // arrives; the two option lists are filled before any popup can open.
        initList();
        getTypePopData();
        getStatusPopData();

        mTitle.clear();
        mTitle.add("全部专利");
        mTitle.add("新增专利");
        mTabEntities.clear();
        for (int i = 0; i < mTitle.size(); i++) {
            mTabEntities.add(new TabEntity(mTitle.get(i)));
        }
        ctlTabLayout.setTabData(mTabEntities);
        // Switching tabs sets the mode flag and reloads page 1 of the chosen set; the type, status
        // and keyword filters carry over because they are read when each request is built.
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    isNewAdd = false;
                    getListData();
                } else if (position == 1) {
                    isNewAdd = true;
                    getNewData();
                }
            }

            // Tapping the already selected tab does nothing, so it does not reload.
            @Override
            public void onTabReselect(int position) {

            }
        });

        ClassicRefreshHeaderView headerView = new ClassicRefreshHeaderView(this);
        // The refresh header is 80dp tall, converted to pixels for the layout params.
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        irvList.setOnRefreshListener(this);
        irvList.setOnLoadMoreListener(this);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irvList.setLayoutManager(linearLayoutManager);
        irvList.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.gray_bg)));
        irvList.setRefreshHeaderView(headerView);

        // Kept so load-more can check canLoadMore and switch the footer between loading and
        // hidden.
        mLoadMoreFooterView = (LoadMoreFooterView) irvList.getLoadMoreFooterView();
        // On first creation isNewAdd is still false, so the all-patents list is fetched.
        if (isNewAdd) {
            getNewData();
        } else {
            getListData();
        }
    }

    /**
     * Loads page 1 of new patents (is_new "2"). On success it replaces mList with the returned
     * page and rebuilds the adapter; if the response is null, unsuccessful or has no data, the
     * current list is left as it is.
     */
    private void getNewData() {
        mPageNo = 1;
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        String fieldId1 = Long.toString(fieldId);
        OkGo.<DataResult<QueryPatent>>post(Constant.PatentFieldPatentList)
                .params("token", token)
                .params("id", fieldId1)
                .params("page", mPageNo)
                .params("rows", 10)
                .params("type", mType)
                .params("status", mStatus)
                .params("keywords", etSearch.getText().toString())
                .params("is_new", "2")
                .execute(new JsonCallback<DataResult<QueryPatent>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<QueryPatent> data) {
                        if (data != null && data.isSucc()) {
                            if (data.getData() != null) {
                                // Empties the old list object before mList is pointed at the page
                                // returned by the server.
                                mList.clear();
                                mList = data.getData().getPage();
                                // A new adapter is required because mList now refers to a
                                // different list than the one the old adapter was built over.
                                initList();
                                irvList.setVisibility(View.VISIBLE);
                                // Stops any pull-to-refresh spinner and hides the footer that a
                                // load-more may have left showing.
                                irvList.setRefreshing(false);
                                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                // Load-more is enabled only when more than one page of 10 exists:
                                // a total of 10 disables it, a total of 11 enables it.
                                if (data.getData().getTotalRecord() <= 10) {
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
     * Same request and success handling as getNewData, but with is_new empty so all patents of the
     * field are returned; used on first open and when tab 0 is selected.
     */
    private void getListData() {
        mPageNo = 1;
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        String fieldId1 = Long.toString(fieldId);
        OkGo.<DataResult<QueryPatent>>post(Constant.PatentFieldPatentList)
                .params("token", token)
                .params("id", fieldId1)
                .params("page", mPageNo)
                .params("rows", 10)
                .params("type", mType)
                .params("status", mStatus)
                .params("keywords", etSearch.getText().toString())
                .params("is_new", "")
                .execute(new JsonCallback<DataResult<QueryPatent>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<QueryPatent> data) {
                        if (data != null && data.isSucc()) {
                            if (data.getData() != null) {
                                mList.clear();
                                mList = data.getData().getPage();
                                initList();
                                irvList.setVisibility(View.VISIBLE);
                                irvList.setRefreshing(false);
                                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                if (data.getData().getTotalRecord() <= 10) {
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
     * Binds a fresh PatentFieldAdapter to whatever mList currently refers to; callers reassign
     * mList first and then call this.
     */
    private void initList() {
        mFieldAdapter = new PatentFieldAdapter(this, mList);
        irvList.setIAdapter(mFieldAdapter);
        // The click listener belongs to the adapter, so each new adapter must have it attached
        // again.
        initPatentClick();
        mFieldAdapter.notifyDataSetChanged();
    }

    /**
     * Clicks read mList at the clicked position, the same list the adapter displays, so the
     * indices line up; the chosen entity is passed to PatentNewDetailActivity under the "Bean"
     * key.
     */
    private void initPatentClick() {
        mFieldAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                QueryPatentInfo entity = mList.get(position);
                if (entity != null) {
                    ActivityUtils.launchActivity(PatentFieldMonitorDetailActivity.this, PatentNewDetailActivity.class, true, "Bean", entity);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                // The arrow is rotated open here and rotated back in each popup's dismiss
                // listener, so every open is paired with a close.
                AnimationUtils.animationOpen180(ivType);
                showTypePopupWindow();
                break;
            case R.id.rl_status:
                AnimationUtils.animationOpen180(ivStatus);
                showStatusPopupWindow();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void showStatusPopupWindow() {
        View popView = getStatusContentView();
        // mPopupWindow holds only the most recently opened popup, and the item click handlers
        // dismiss through this field.
        mPopupWindow = new PopupWindow(popView);

        PopupWindowUtils.showPopupDown(tvStatus, mPopupWindow, this, popView, -80, 10);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivStatus);
            }
        });

    }

    /**
     * 获取专利类型
     */
    private void getTypePopData() {
        // Clearing first keeps the options from doubling if this runs again. The first option,
        // "全部", has an empty value and starts selected, matching the initial empty mType.
        mTypeList.clear();
        mTypeList.add(new OrderTypeBean("全部", "", true));
        mTypeList.add(new OrderTypeBean("外观专利", "A1", false));
        mTypeList.add(new OrderTypeBean("实用新型", "A2", false));
        mTypeList.add(new OrderTypeBean("发明专利", "A3", false));
    }

    /**
     * 专利状态
     */
    private void getStatusPopData() {
        // Same pattern as the type options: cleared first, with the empty-valued "全部" entry
        // selected at the start to match the initial empty mStatus.
        mStatusList.clear();
        mStatusList.add(new OrderTypeBean("全部", "", true));
        mStatusList.add(new OrderTypeBean("有效", "1", false));
        mStatusList.add(new OrderTypeBean("无效", "2", false));
        mStatusList.add(new OrderTypeBean("待权利恢复", "3", false));
        mStatusList.add(new OrderTypeBean("审中", "4", false));
    }

    /**
     * 获取视图
     */
    @SuppressWarnings("ConstantConditions")
    private View getStatusContentView() {
        // Inflated with no parent; the popup created from it becomes its container.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list_1, null);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.white)));
        // A new adapter is built on each open over the shared mStatusList, so the selected flags
        // from the last pick show again.
        mClassifyAdapter = new MallPopAdapter(this, mStatusList);
        rvList.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks only the tapped entry as selected, shows its label and stores its value as
                // the filter. For example, tapping index 1 selects "有效", sets the label to "有效"
                // and sets mStatus to "1".
                for (int i = 0; i < mStatusList.size(); i++) {
                    if (i == position) {
                        mStatusList.get(i).setSelected(true);
                    } else {
                        mStatusList.get(i).setSelected(false);
                    }
                    tvStatus.setText(mStatusList.get(position).getKey());
                    mStatus = mStatusList.get(position).getValue();
                }
                // Dismissing also fires the dismiss listener that turns the arrow back; onRefresh
                // then reloads page 1 of the current tab with the new filter.
                mPopupWindow.dismiss();
                onRefresh();
            }
        });
        return contentView;
    }

    private void showTypePopupWindow() {
        View popView = getTypeContentView();
        // Reuses the shared mPopupWindow field, so at most one filter popup is reachable through
        // it at a time.
        mPopupWindow = new PopupWindow(popView);

        PopupWindowUtils.showPopupDown(tvType, mPopupWindow, this, popView, -80, 10);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivType);
            }
        });

    }

    /**
     * 获取视图
     */
    @SuppressWarnings("ConstantConditions")
    private View getTypeContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list_1, null);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.white)));
        // Built over mTypeList on each open, so the previous type selection is shown again.
        mClassifyAdapter = new MallPopAdapter(this, mTypeList);
        rvList.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection as in the status popup; tapping index 3 selects "发明专利" and sets
                // mType to "A3".
                for (int i = 0; i < mTypeList.size(); i++) {
                    if (i == position) {
                        mTypeList.get(i).setSelected(true);
                    } else {
                        mTypeList.get(i).setSelected(false);
                    }
                    tvType.setText(mTypeList.get(position).getKey());
                    mType = mTypeList.get(position).getValue();
                }
                mPopupWindow.dismiss();
                // Reloads from page 1 in the current tab with the new type filter, after the popup
                // is dismissed.
                onRefresh();
            }
        });
        return contentView;
    }

    /**
     * Runs only when the footer allows loading and the adapter already shows items; the page
     * number is incremented before the request, and the footer shows loading until the response
     * hides it.
     */
    @Override
    public void onLoadMore() {
        if (mLoadMoreFooterView.canLoadMore() && mFieldAdapter.getItemCount() > 0) {
            mPageNo++;
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            // The tab flag picks the request variant so the appended page comes from the same set
            // as the rows already shown.
            if (isNewAdd) {
                loadMoreNewData(StringUtils.toString(mPageNo));
            } else {
                loadMore(StringUtils.toString(mPageNo));
            }
        }
    }

    /**
     * 专利列表
     */
    private void loadMore(String pageNo) {
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        String fieldId1 = Long.toString(fieldId);
        OkGo.<DataResult<QueryPatent>>post(Constant.PatentFieldPatentList)
                .params("token", token)
                .params("id", fieldId1)
                .params("page", pageNo)
                .params("rows", 10)
                .params("type", mType)
                .params("status", mStatus)
                .params("keywords", etSearch.getText().toString())
                .params("is_new", "")
                .execute(new JsonCallback<DataResult<QueryPatent>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<QueryPatent> data) {
                        if (data != null && data.isSucc()) {
                            if (data.getData() != null) {
                                // Empties the previous page's list object, whose items were
                                // already copied into mList by addAll, then takes the new page.
                                mLoadMore.clear();
                                mLoadMore = data.getData().getPage();
                                // Appending in place keeps mList the same object the adapter
                                // holds.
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

    /**
     * Same as loadMore, but sends is_new "2" so the appended page comes from the new-patents set.
     */
    private void loadMoreNewData(String pageNo) {
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        String fieldId1 = Long.toString(fieldId);
        OkGo.<DataResult<QueryPatent>>post(Constant.PatentFieldPatentList)
                .params("token", token)
                .params("id", fieldId1)
                .params("page", pageNo)
                .params("rows", 10)
                .params("type", mType)
                .params("status", mStatus)
                .params("keywords", etSearch.getText().toString())
                .params("is_new", "2")
                .execute(new JsonCallback<DataResult<QueryPatent>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<QueryPatent> data) {
                        if (data != null && data.isSucc()) {
                            if (data.getData() != null) {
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

    /**
     * Called by the pull gesture and after each filter pick, and reloads page 1 for whichever tab
     * is active.
     */
    @Override
    public void onRefresh() {
        if (isNewAdd) {
            refreshNewAddList();
        } else {
            refreshList();
        }
    }

    /**
     * Reloads page 1 of new patents. Unlike getNewData, it hides the list when the request fails
     * or the page is empty, and it replaces a null page with an empty list so the adapter and
     * click handler always have a list to read.
     */
    private void refreshNewAddList() {
        mPageNo = 1;
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        String fieldId1 = Long.toString(fieldId);
        OkGo.<DataResult<QueryPatent>>post(Constant.PatentFieldPatentList)
                .params("token", token)
                .params("id", fieldId1)
                .params("page", mPageNo)
                .params("rows", 10)
                .params("type", mType)
                .params("status", mStatus)
                .params("keywords", etSearch.getText().toString())
                .params("is_new", "2")
                .execute(new JsonCallback<DataResult<QueryPatent>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<QueryPatent> data) {
                        if (data.isSucc()) {
                            mList.clear();
                            mList = data.getData().getPage();
                            // A null or zero-length page gives an empty adapter and a hidden list;
                            // for example, a filter that matches nothing makes the list disappear
                            // until a later load shows it again.
                            if (mList == null || mList.size() == 0) {
                                mList = new ArrayList<>();
                                initList();
                                irvList.setVisibility(View.GONE);
                            } else {
                                irvList.setVisibility(View.VISIBLE);
                                // Notifies the old adapter about the rows just replaced before a
                                // new adapter is bound over the new list.
                                mFieldAdapter.notifyItemRangeRemoved(0, mList.size());
                                initList();
                                irvList.setRefreshing(false);
                                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                // Same rule as the first load: a total of 10 or fewer records
                                // disables load-more, and anything above 10 enables it.
                                if (data.getData().getTotalRecord() <= 10) {
                                    irvList.setLoadMoreEnabled(false);
                                } else {
                                    irvList.setLoadMoreEnabled(true);
                                }
                            }
                        } else {
                            irvList.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Same as refreshNewAddList but with is_new empty, so it reloads page 1 of all patents with
     * the current type, status and keyword filters.
     */
    private void refreshList() {
        mPageNo = 1;
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        String fieldId1 = Long.toString(fieldId);
        OkGo.<DataResult<QueryPatent>>post(Constant.PatentFieldPatentList)
                .params("token", token)
                .params("id", fieldId1)
                .params("page", mPageNo)
                .params("rows", 10)
                .params("type", mType)
                .params("status", mStatus)
                .params("keywords", etSearch.getText().toString())
                .params("is_new", "")
                .execute(new JsonCallback<DataResult<QueryPatent>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<QueryPatent> data) {
                        if (data.isSucc()) {
                            mList.clear();
                            // mList now refers to the server's page, which may be null; the check
                            // below handles that case.
                            mList = data.getData().getPage();
                            if (mList == null || mList.size() == 0) {
                                mList = new ArrayList<>();
                                initList();
                                irvList.setVisibility(View.GONE);
                            } else {
                                irvList.setVisibility(View.VISIBLE);
                                mFieldAdapter.notifyItemRangeRemoved(0, mList.size());
                                initList();
                                irvList.setRefreshing(false);
                                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                if (data.getData().getTotalRecord() <= 10) {
                                    irvList.setLoadMoreEnabled(false);
                                } else {
                                    irvList.setLoadMoreEnabled(true);
                                }
                            }
                        } else {
                            // An unsuccessful response hides the list, and mList keeps its
                            // previous contents.
                            irvList.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
