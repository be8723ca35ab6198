/*
 * Shows the user's published patent demands as a pull-to-refresh, paged list, filtered by patent
 * type and by status. Both filters are chosen from drop-down popups. onCreate binds the views,
 * sets up the list, fills both filter lists with their "all" entry selected, and then calls
 * onRefresh. onRefresh fetches page 1 with the current filter codes and builds a new adapter
 * around the result. Picking a filter entry stores its code and refreshes. Load-more asks for the
 * next page with the same filters and appends it to the list the adapter already holds. Tapping a
 * row opens a detail screen and passes it that row's object.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.refreshView.ClassicRefreshHeaderView;
import com.brasaro.yunhulu.business.widget.refreshView.LoadMoreFooterView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MallPopAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentMyDemandAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.MyPatentDemandBean;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;
import com.brasaro.yunhulu.cloudgourd.network.DemandNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的需求
 *
 */
public class MyDemandActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_demand)
    ImageView ivDemand;
    @BindView(R.id.irv_demand)
    IRecyclerView irvDemand;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    
    /**
     * Taken from irvDemand in initView. It is set to LOADING before a load-more request and to
     * GONE after either outcome.
     */
    private LoadMoreFooterView mLoadMoreFooterView;
    /**
     * The 1-based page number, sent to the server as a string.
     */
    private int mPageNo = 1;
    /**
     * Holds the adapter of whichever filter popup was built last, because both content builders
     * overwrite it.
     */
    private MallPopAdapter mStatusAdapter;
    /**
     * Each entry's key is the label shown and its value is the code sent to the server. Index 0 is
     * "all" with an empty code.
     */
    private List<OrderTypeBean> mTypeList = new ArrayList<>();
    /**
     * Replaced by the server's page on refresh and appended to on load-more. The adapter gets this
     * same reference, so appended rows show after notifyDataSetChanged.
     */
    private List<MyPatentDemandBean.DataBean.PageBean> mPatentList = new ArrayList<>();
    private List<MyPatentDemandBean.DataBean.PageBean> mPatentLoadList = new ArrayList<>();
    private PatentMyDemandAdapter mPatentAdapter;
    private List<OrderTypeBean> mPatentStatusList = new ArrayList<>();
    /**
     * A single reference is shared by both popups. Each show replaces it, and an item click
     * dismisses whichever popup is current.
     */
    private PopupWindow mPopupWindow;
    /**
     * An empty string stands for the "all" entry, and it is passed unchanged to MyPatentDemand.
     * The same holds for mPatentStatus.
     */
    private String mPatentType = "";
    private String mPatentStatus = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views must be bound before initView uses them, and both filter fields must be set before
        // onRefresh sends them in the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_demand);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        initView();
        getTypePop();
        getPatentStatusPop();

        onRefresh();
    }

    private void initView() {
        // All four views share the activity as their listener, and onClick tells them apart by id.
        tvTitle.setOnClickListener(this);
        ivDemand.setOnClickListener(this);
        rlType.setOnClickListener(this);
        rlStatus.setOnClickListener(this);
        
        tvTitle.setText("我发布的需求");
        ClassicRefreshHeaderView refreshHeaderView = new ClassicRefreshHeaderView(this);
        // The header height is 80dp, converted to pixels for the current screen density.
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        irvDemand.setOnRefreshListener(this);
        irvDemand.setOnLoadMoreListener(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irvDemand.setLayoutManager(layoutManager);
        irvDemand.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));
        irvDemand.setRefreshHeaderView(refreshHeaderView);
        // Cached so that onLoadMore and the load-more callbacks can read and set the footer
        // status.
        mLoadMoreFooterView = (LoadMoreFooterView) irvDemand.getLoadMoreFooterView();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title: // 标题
                finish();
                break;
            case R.id.iv_demand: // 发布
                Intent intent = new Intent();
                intent.setClass(getApplication(), ReleasePatentActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.rl_type: // 专利类型
                // The arrow rotates open here and is rotated back by the popup's dismiss listener.
                AnimationUtils.animationOpen180(ivType);
                showTypePopupWindow();
                break;
            case R.id.rl_status: // 专利状态
                AnimationUtils.animationOpen180(ivStatus);
                showPatentStatusPopupWindow();
                break;
        }
    }

    //专利类型
    private void showTypePopupWindow() {
        View contentView = getTypeContentView();

        // A new PopupWindow is made on every open and is placed below tvType at offsets -80 and
        // 10.
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvType, mPopupWindow, this, contentView, -80, 10);
        // Runs on any dismissal, whether from an item click or from touching outside, so the arrow
        // always returns.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivType);
            }
        });
    }

    private View getTypeContentView() {
        View mView = LayoutInflater.from(this).inflate(R.layout.popup_list_1, null);
        RecyclerView rv_list = mView.findViewById(R.id.rv_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        rv_list.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.white)));
        // The adapter wraps mTypeList itself, so the selected flags set below are still shown the
        // next time the popup opens.
        mStatusAdapter = new MallPopAdapter(MyDemandActivity.this, mTypeList);
        rv_list.setAdapter(mStatusAdapter);

        mStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Keeps exactly one entry selected. For example, tapping position 2 marks only
                // index 2, sets the label to "实用新型" and, after the loop, sets mPatentType to "A2".
                for (int i = 0; i < mTypeList.size(); i++) {
                    if (i == position) {
                        mTypeList.get(i).setSelected(true);
                    } else {
                        mTypeList.get(i).setSelected(false);
                    }
                    tvType.setText(mTypeList.get(position).getKey());
                }
                // Dismissing first closes the arrow, and the refresh then reloads page 1 with the
                // new code.
                mPopupWindow.dismiss();
                mPatentType = mTypeList.get(position).getValue();
                onRefresh();
            }
        });
        return mView;
    }

    //专利状态
    private void showPatentStatusPopupWindow() {
        View contentView = getPatentStatusContentView();

        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvStatus, mPopupWindow, this, contentView, -80, 10);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivStatus);
            }
        });
    }

    private View getPatentStatusContentView() {
        View mView1 = LayoutInflater.from(this).inflate(R.layout.popup_list_1, null);
        RecyclerView rv_list = mView1.findViewById(R.id.rv_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        rv_list.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.white)));
        // Follows the same pattern as the type popup but uses the status list. For example,
        // tapping position 3 makes mPatentStatus "3".
        mStatusAdapter = new MallPopAdapter(MyDemandActivity.this, mPatentStatusList);
        rv_list.setAdapter(mStatusAdapter);

        mStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the tapped status entry ends up selected, and tvStatus shows its key.
                for (int i = 0; i < mPatentStatusList.size(); i++) {
                    if (i == position) {
                        mPatentStatusList.get(i).setSelected(true);
                    } else {
                        mPatentStatusList.get(i).setSelected(false);
                    }
                    tvStatus.setText(mPatentStatusList.get(position).getKey());
                }
                mPopupWindow.dismiss();
                mPatentStatus = mPatentStatusList.get(position).getValue();
                onRefresh();
            }
        });
        return mView1;
    }

    // 我发布的专利需求
    private void getPatentData() {
        // The counter goes back to 1 so that the next load-more asks for page 2. This request
        // itself sends page "1" and page size "10".
        mPageNo = 1;
        // The token comes from preferences, with "" as the default, and is turned into a string by
        // StringUtils.toString.
        DemandNetWork.MyPatentDemand(StringUtils.toString(PreferencesUtils.get("token", "")), mPatentType, mPatentStatus,"1","10", new SuccessCallBack<MyPatentDemandBean>() {
            @Override
            public void onSuccess(MyPatentDemandBean model) {
                mPatentList.clear();
                // The list is replaced by the server's page, which may be null. The check below
                // handles that case.
                mPatentList = model.getData().getPage();
                irvDemand.setRefreshing(false);
                // A new adapter is built on every successful refresh, so the row click listener
                // reads the new list.
                initPatentList();
                // The empty-state layout is shown when the page is null or has no rows.
                if (mPatentList == null || mPatentList.size() == 0) {
                    rlNullLayout.setVisibility(View.VISIBLE);
                } else {
                    rlNullLayout.setVisibility(View.GONE);
                }
                hideLoading();
            }

            @Override
            public void onFailure(RespondBean restError) {
                // On failure the rows already shown stay in place, and only the spinner and the
                // loading indicator are cleared.
                irvDemand.setRefreshing(false);
                hideLoading();
            }
        });
    }

    private void initPatentList() {
        mPatentAdapter = new PatentMyDemandAdapter(MyDemandActivity.this, mPatentList);
        irvDemand.setIAdapter(mPatentAdapter);
        mPatentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // PageBean must implement Serializable or this cast throws. The row is stored
                // under the key "Bundle".
                bundle.putSerializable("Bundle", (Serializable) mPatentList.get(position));
                intent.putExtras(bundle);
                intent.setClass(getApplication(), MyPatentDemandDetailActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
    }

    /**
     * Asks for the given page with the current type and status codes and a page size of 10.
     */
    private void PatentLoadMore(String pageNo) {
        DemandNetWork.MyPatentDemand(StringUtils.toString(PreferencesUtils.get("token", "")), mPatentType, mPatentStatus, pageNo,"10", new SuccessCallBack<MyPatentDemandBean>() {
            @Override
            public void onSuccess(MyPatentDemandBean model) {
                // An empty page appends nothing, and the footer is still hidden below.
                if (model.getData().getPage().size() > 0) {
                    mPatentLoadList.clear();
                    mPatentLoadList = model.getData().getPage();
                    // Rows are appended into the same list object the adapter holds, so
                    // notifyDataSetChanged shows them.
                    mPatentList.addAll(mPatentLoadList);
                    irvDemand.setRefreshing(false);
                    mPatentAdapter.notifyDataSetChanged();
                }
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }

            @Override
            public void onFailure(RespondBean restError) {
                // Undoes the increment from onLoadMore so the next attempt asks for the same page.
                // For example, if page 3 fails the counter goes back to 2, and the next load-more
                // asks for 3 again.
                mPageNo--;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The counter advances only when a request is sent, and steps back if it fails. Only
        // getPatentData sets it back to 1.
        // A request is sent only when the footer allows loading and the current adapter already
        // shows at least one row.
        if (mLoadMoreFooterView.canLoadMore() && mPatentAdapter.getItemCount() > 0) {
            mPageNo++;
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            PatentLoadMore(StringUtils.toString(mPageNo));
        }
    }

    /**
     * Pull-to-refresh, the first load in onCreate and both filter picks all come through here.
     */
    @Override
    public void onRefresh() {
        getPatentData();
    }

    /**
     * Fills the type options with "all" preselected and an empty code, so the first request is not
     * filtered by type.
     */
    private void getTypePop() {
        mTypeList.clear();
        mTypeList.add(new OrderTypeBean("全部", "",true));
        mTypeList.add(new OrderTypeBean("外观专利", "A1",false));
        mTypeList.add(new OrderTypeBean("实用新型", "A2",false));
        mTypeList.add(new OrderTypeBean("发明专利", "A3",false));
        tvType.setText(mTypeList.get(0).getKey());
        mPatentType = "";
    }

    /**
     * Fills the status options the same way, with "all" preselected and its empty code stored in
     * mPatentStatus.
     */
    private void getPatentStatusPop() {
        mPatentStatusList.clear();
        mPatentStatusList.add(new OrderTypeBean("全部", "", true));
        mPatentStatusList.add(new OrderTypeBean("联系中", "1",false));
        mPatentStatusList.add(new OrderTypeBean("办理中", "2",false));
        mPatentStatusList.add(new OrderTypeBean("交易成功", "3",false));
        mPatentStatusList.add(new OrderTypeBean("交易失败", "4",false));
        tvStatus.setText(mPatentStatusList.get(0).getKey());
        mPatentStatus = mPatentStatusList.get(0).getValue();
    }

}
