/*
 * Shows a paged, filterable list of patents for the id passed in the launching intent, with a
 * total count and a most-recent-update count above it. onCreate binds the views, reads the id,
 * fills the type and status choice lists, wires the list and then calls onRefresh. onRefresh
 * issues two PatentFieldList requests: one sets the total and replaces the list from page 1, and
 * the other only sets the recent-update count. The type filter, status filter and search text are
 * shared state read by every request, and each change to them goes through onRefresh again.
 * Scrolling to the end requests the next page and appends it to the same list.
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
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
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
import com.brasaro.yunhulu.cloudgourd.bean.MonitorPatentList;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.network.VipMonitorNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PatentFieldListActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView       ivBack;
    @BindView(R.id.iv_close)
    ImageView       ivClose;
    @BindView(R.id.tv_title)
    TextView        tvTitle;
    @BindView(R.id.tv_status)
    TextView        tvStatus;
    @BindView(R.id.iv_status)
    ImageView       ivStatus;
    @BindView(R.id.rl_status)
    RelativeLayout  rlStatus;
    @BindView(R.id.tv_type)
    TextView        tvType;
    @BindView(R.id.iv_type)
    ImageView       ivType;
    @BindView(R.id.rl_type)
    RelativeLayout  rlType;
    @BindView(R.id.et_search)
    EditText        etSearch;
    @BindView(R.id.iv_search)
    ImageView       ivSearch;
    @BindView(R.id.irv_list)
    IRecyclerView   irvList;
    @BindView(R.id.tv_new)
    TextView        tvNew;
    @BindView(R.id.tv_total)
    TextView        tvTotal;
    @BindView(R.id.ll_size)
    LinearLayout    llSize;
    /**
     * Page last requested. Each refresh resets it to 1, and it is raised before a load-more
     * request and lowered again if that request fails, so after a failed load-more it names the
     * last page that loaded.
     */
    private int mPageNo = 1;
    /**
     * Type filter value sent with each request; it starts equal to the value of the preselected
     * first entry of mTypeList.
     */
    private String mType = "";
    /**
     * Rows shown by the adapter and read by the item click handler; replaced as a whole on refresh
     * and extended on load more.
     */
    private List<CompetitorsPatentListBean.DataBean.PageBean> mList = new ArrayList<>();
    /**
     * Holds the latest page from a load-more request before its rows are appended to mList.
     */
    private List<CompetitorsPatentListBean.DataBean.PageBean> mLoadMore = new ArrayList<>();
    private List<OrderTypeBean> mTypeList = new ArrayList<>();
    private List<OrderTypeBean> mStatusList = new ArrayList<>();
    /**
     * Only the most recently opened popup is kept here, and item clicks in either filter popup
     * dismiss this one.
     */
    private PopupWindow mPopupWindow;
    /**
     * Reassigned each time either popup builds its content, so it refers to the type or the status
     * adapter, depending on which popup opened last.
     */
    private MallPopAdapter mClassifyAdapter;
    private PatentFieldAdapter mFieldAdapter;
    private LoadMoreFooterView mLoadMoreFooterView;
    private String mStatus = "";
    /**
     * Id taken from the intent extra "Id"; it stays empty if none was given and is sent as-is in
     * every request.
     */
    private String mId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competitor_application);
        setStatusBarColor(getResources().getColor(R.color.white));
        // Binding has to follow setContentView because the bindings look the views up in the
        // window's content.
        ButterKnife.bind(this);
        // getBundle must run before onRefresh so the first requests carry the id, and both choice
        // lists are filled before either popup can open.
        getBundle();
        getTypePopData();
        getStatusPopData();
        initView();
        onRefresh();
    }

    private void getBundle() {
        if (getIntent().getStringExtra("Id") != null) {
            mId = getIntent().getStringExtra("Id");
        }
    }

    private void initView() {
        tvTitle.setText("领域监控");
        // The activity itself is the click listener for these five views and tells them apart in
        // onClick by view id.
        ivBack.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        rlType.setOnClickListener(this);
        rlStatus.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        tvType.setText("类型");
        tvStatus.setText("状态");

        llSize.setVisibility(View.VISIBLE);

        ClassicRefreshHeaderView refreshHeaderView = new ClassicRefreshHeaderView(this);
        // The header height is 80 dp, converted to pixels for this device's density.
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        irvList.setOnRefreshListener(this);
        irvList.setOnLoadMoreListener(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        irvList.setLayoutManager(llm);
        irvList.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.gray_bg)));
        irvList.setRefreshHeaderView(refreshHeaderView);
        // The footer is the view supplied by the list itself; getData, loadMore and onLoadMore
        // drive its status.
        mLoadMoreFooterView = (LoadMoreFooterView) irvList.getLoadMoreFooterView();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the search box reloads at once, so clearing a search brings back the
                // unfiltered list without pressing search.
                if (s.length() == 0) {
                    onRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    //最近一次更新
    private void getNew() {
        // Requests page "1" of size "10" with the current filters and search text, passing "1" as
        // the last argument where getData passes "2". Only the total record count of the reply is
        // used, shown in tvNew with the number coloured. A failed request leaves tvNew unchanged.
        VipMonitorNetWork.PatentFieldList(StringUtils.toString(PreferencesUtils.get("token", "")), mId, "1", "10", mType, mStatus, etSearch.getText().toString(), "1",
                new SuccessCallBack<CompetitorsPatentListBean>() {
                    @Override
                    public void onSuccess(CompetitorsPatentListBean competitorsPatentListBean) {
                        tvNew.setText(StringChangeColorBigUtils.ChangeColorMiddle(getApplication(), "最近一次更新了", StringUtils.toString(competitorsPatentListBean.getData().getTotalRecord()), "件，", R.color.yellow_golden));
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {

                    }
                });
    }

    /**
     * Starts a fresh listing: it resets the page counter, requests page 1 with the current filters
     * and search, and on success replaces mList, rebuilds the adapter and hides the footer.
     */
    private void getData() {
        mPageNo = 1;
        VipMonitorNetWork.PatentFieldList(StringUtils.toString(PreferencesUtils.get("token", "")), mId, "1", "10", mType, mStatus, etSearch.getText().toString(), "2",
                new SuccessCallBack<CompetitorsPatentListBean>() {
                    @Override
                    public void onSuccess(CompetitorsPatentListBean competitorsPatentListBean) {
                        tvTotal.setText(StringChangeColorBigUtils.ChangeColorMiddle(getApplicationContext(), "总计", StringUtils.toString(competitorsPatentListBean.getData().getTotalRecord()), "件", R.color.yellow_golden));
                        mList.clear();
                        mList = competitorsPatentListBean.getData().getPage();
                        initList();
                        irvList.setRefreshing(false);
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        // Load more stays off when there are 10 or fewer records, matching the
                        // page size of "10" sent in the request. For example, a total of 25
                        // enables it, and the later pages are then fetched as "2" and "3".
                        if (competitorsPatentListBean.getData().getTotalRecord() <= 10) {
                            irvList.setLoadMoreEnabled(false);
                        } else {
                            irvList.setLoadMoreEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        // On failure the existing list and counts are kept; only the refresh
                        // spinner stops and a toast is shown.
                        irvList.setRefreshing(false);
                        showToast("加载失败");
                    }
                });
    }

    /**
     * A new adapter is built on every refresh rather than updating the old one, and its click
     * listener is attached to it each time.
     */
    private void initList() {
        mFieldAdapter = new PatentFieldAdapter(this, new MonitorPatentList(mList));
        irvList.setIAdapter(mFieldAdapter);
        mFieldAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundel = new Bundle();
                // The row is cast to Serializable and passed under the key "Bean" to the detail
                // screen. position indexes mList, the same list the adapter was built from.
                bundel.putSerializable("Bean", (Serializable) mList.get(position));
                intent.putExtras(bundel);
                intent.setClass(getApplication(), VipMonitorPatentDetailActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
    }

    /**
     * Fetches page pNo with the same filters and search text as getData, appends the returned rows
     * to mList, then asks the adapter to redraw.
     */
    private void loadMore(String pNo) {
        VipMonitorNetWork.PatentFieldList(StringUtils.toString(PreferencesUtils.get("token", "")), mId, pNo, "10", mType, mStatus, etSearch.getText().toString(), "2",
                new SuccessCallBack<CompetitorsPatentListBean>() {
                    @Override
                    public void onSuccess(CompetitorsPatentListBean competitorsPatentListBean) {
                        mLoadMore.clear();
                        mLoadMore = competitorsPatentListBean.getData().getPage();
                        mList.addAll(mLoadMore);

                        irvList.setRefreshing(false);
                        mFieldAdapter.notifyDataSetChanged();
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);

                        irvList.setRefreshing(false);

                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        // Undoing the increment from onLoadMore lets the next scroll retry the
                        // same page. For example, a failed request for page 3 leaves mPageNo at 2,
                        // so the next attempt asks for 3 again.
                        mPageNo--;
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP closes any activities above an existing MainActivity in the task, and
                // the event is posted after that activity is started.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                EventBusHelper.post(new Event(Event.CODE_MAIN_2_ITEM));
                break;
            case R.id.iv_search:
                // An empty search is refused with a toast; clearing the box is handled instead by
                // the text watcher, which reloads.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    showToast("搜索内容不能为空");
                } else {
                    onRefresh();
                    PhoneUtils.HideKeyBoard(this);
                }
                break;
            case R.id.rl_type:
                // The arrow icon is rotated open here and rotated back by the popup's dismiss
                // listener.
                AnimationUtils.animationOpen180(ivType);
                showTypePopupWindow();
                break;
            case R.id.rl_status:
                AnimationUtils.animationOpen180(ivStatus);
                showStatusPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * TypePop
     */
    private void showTypePopupWindow() {
        // A new PopupWindow is created each time the popup opens and stored in mPopupWindow,
        // replacing any earlier reference.
        View contentView = getTypeContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvType, mPopupWindow, this, contentView, -80, 10);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivType);
            }
        });
    }

    private View getTypeContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_list_1, null);
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.white)));
        mClassifyAdapter = new MallPopAdapter(this, mTypeList);
        rvList.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks only the tapped entry as selected; the flag persists in mTypeList, which
                // the next opening hands to a new adapter. The label and mType take the tapped
                // entry's key and value.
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
                // Dismissing the popup also closes the arrow through the dismiss listener, and the
                // refresh then reloads page 1 with the new type.
                onRefresh();
            }
        });
        return view;
    }

    /**
     * StatusPop
     */
    private void showStatusPopupWindow() {
        View contentView = getStatusContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvStatus, mPopupWindow, this, contentView, -80, 10);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivStatus);
            }
        });
    }

    private View getStatusContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_list_1, null);
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.white)));
        mClassifyAdapter = new MallPopAdapter(this, mStatusList);
        rvList.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same selection handling as the type popup, applied to mStatusList, the status
                // label and mStatus.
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
        return view;
    }

    @Override
    public void onLoadMore() {
        // Requests another page only if the footer reports it can load and the adapter already
        // holds rows. For example, after a refresh that showed page 1, mPageNo becomes 2 and "2"
        // is requested.
        if (mLoadMoreFooterView.canLoadMore() && mFieldAdapter.getItemCount() > 0) {
            mPageNo++;
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadMore(StringUtils.toString(mPageNo));
        }
    }

    @Override
    public void onRefresh() {
        // The two requests update separate views in their own callbacks, so neither depends on the
        // other finishing.
        getData();
        getNew();
    }

    private void getTypePopData() {
        mTypeList.clear();
        // The first entry, preselected with an empty value, is the no-filter choice equal to
        // mType's initial value; the other entries' values are sent as the type filter.
        mTypeList.add(new OrderTypeBean("全部", "", true));
        mTypeList.add(new OrderTypeBean("外观专利", "A1", false));
        mTypeList.add(new OrderTypeBean("实用新型", "A2", false));
        mTypeList.add(new OrderTypeBean("发明专利", "A3", false));
    }

    private void getStatusPopData() {
        mStatusList.clear();
        // Built the same way as the type list: an empty-valued preselected entry first, then the
        // codes sent as the status filter.
        mStatusList.add(new OrderTypeBean("全部", "", true));
        mStatusList.add(new OrderTypeBean("有效", "1", false));
        mStatusList.add(new OrderTypeBean("无效", "2", false));
        mStatusList.add(new OrderTypeBean("待权利恢复", "3", false));
        mStatusList.add(new OrderTypeBean("审中", "4", false));
    }
}
