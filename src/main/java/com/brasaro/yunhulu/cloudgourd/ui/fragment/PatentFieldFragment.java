/*
 * Shows the user's monitored patent fields as a horizontal strip of snapping cards, and below it a
 * pull-to-refresh, paged list of patents for the selected field, with type and status filters and
 * a keyword search. onCreateView builds the filter options, wires the views and calls getData,
 * which loads the field titles and then the first field's patents through getListData. When the
 * card strip settles, the scroll listener records the card in mPosition and getPatentList reloads
 * for it. Pull-to-refresh, filter picks and search all go through onRefresh to
 * refreshList(mPosition), and onLoadMore pages with mPageNo. Every patent request reads the shared
 * mType, mStatus and search-box text. onResume checks membership to show or hide the VIP overlay,
 * and an EventBus system-message event reloads everything.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.AnimationUtils;
import com.brasaro.yunhulu.business.utils.DensityUtils;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorBigUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.view.CardScaleHelper1;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.refreshView.ClassicRefreshHeaderView;
import com.brasaro.yunhulu.business.widget.refreshView.LoadMoreFooterView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MallPopAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentFieldAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentFiledTitleAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsPatentListBean;
import com.brasaro.yunhulu.cloudgourd.bean.EventSystemMessageBean;
import com.brasaro.yunhulu.cloudgourd.bean.MonitorPatentList;
import com.brasaro.yunhulu.cloudgourd.bean.PatentFieldTitleBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;
import com.brasaro.yunhulu.cloudgourd.network.VipMonitorNetWork;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MemberCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OpenMemberActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentFieldConditionsActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentFieldListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.VipMonitorPatentDetailActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh and load-more callbacks come from IRecyclerView through the two interfaces.
 * Clicks reach onClick because initView passes this fragment to setOnClickListener, so the base
 * type must supply a View.OnClickListener.
 */
public class PatentFieldFragment extends GourdBaseFragment implements OnRefreshListener, OnLoadMoreListener{
    @BindView(R.id.fl_view1)
    View flView1;
    /**
     * volatile lets the double-checked locking in getInstant publish a fully built instance to
     * other threads.
     */
    private static volatile PatentFieldFragment fragment;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    @BindView(R.id.irv_list)
    IRecyclerView irvList;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.rl_not_vip)
    RelativeLayout rlNotVip;
    @BindView(R.id.tv_remind)
    TextView tvRemind;

    /**
     * A single field holds whichever popup (type, status or VIP) was opened last. Each show
     * replaces it, and the item and button handlers dismiss whatever it currently holds.
     */
    private PopupWindow mPopupWindow;
    /**
     * Option lists for the two filter popups, filled by getTypePopData and getStatusPopData. Their
     * selected flags drive which row the popup adapter marks.
     */
    private List<OrderTypeBean> mTypeList = new ArrayList<>();
    private List<OrderTypeBean> mStatusList = new ArrayList<>();
    private LoadMoreFooterView mLoadMoreFooterView;
    /**
     * Page of the patent list last requested. getData, getPatentList and refreshList reset it to
     * 1. onLoadMore increments it, and a failed loadMore decrements it again so the next attempt
     * asks for the same page.
     */
    private int mPageNo = 1;
    /**
     * Filter values sent with every patent request. The empty string is the value of the default
     * "全部" option in both option lists.
     */
    private String mType = "";
    private String mStatus = "";

    /**
     * Lazily creates one shared instance, locking only when none exists yet and checking again
     * inside the lock so two threads cannot each create one.
     */
    public static PatentFieldFragment getInstant() {
        if (fragment == null) {
            synchronized (PatentFieldFragment.class) {
                if (fragment == null) {
                    fragment = new PatentFieldFragment();
                }
            }
        }
        return fragment;
    }

    /**
     * Unlike getInstant, returns a new, independent fragment on each call.
     */
    public static PatentFieldFragment getInstance() {
        PatentFieldFragment instance = new PatentFieldFragment();
        return instance;
    }

    @Override
    protected int getFragmentLayout() {
        // onCreateView below inflates fragment_patent_field itself and does not call the base
        // implementation.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patent_field, container, false);
        // Binding has to come first, because every following step touches the @BindView fields.
        ButterKnife.bind(this, view);
        // Registration is tied to the view's lifetime and undone in onDestroyView, so
        // onEventMainThread only runs while the views it refreshes exist.
        EventBus.getDefault().register(this);
        //初始化筛选数据
        getTypePopData();
        getStatusPopData();
        initView();
        // Attached after initView has added the scroll listener. The snap helper settles the strip
        // with one card centred, and that listener reads that card through findSnapView.
        snapHelper.attachToRecyclerView(rvTitle);
        // Starts the titles-then-patents load chain.
        getData();
        // These two views are made neither focusable, clickable nor enabled, so they do not handle
        // taps themselves.
        flView1.setFocusable(false);
        flView1.setClickable(false);
        flView1.setEnabled(false);
        rlNotVip.setFocusable(false);
        rlNotVip.setClickable(false);
        rlNotVip.setEnabled(false);
        return view;
    }
    //获取会员信息
    private void getVipInfo() {
        VipNetWork.VipInfo(StringUtils.toString(PreferencesUtils.get("token", "")),new SuccessCallBack<VipInfoBean>() {
            @Override
            public void onSuccess(VipInfoBean vipInfoBean) {
                if (null == vipInfoBean.getData()){//不是会员
                    rlNotVip.setVisibility(View.VISIBLE);
                    tvRemind.setText(StringChangeColorBigUtils.ChangeColorMiddle(getActivity(),"该功能属于VIP专属权益，","开通VIP","立享，",R.color.blue_bg));
                    tvVip.setText("升级VIP会员");
                }else if (vipInfoBean.getData().getRemainingDays() == 0){//已过期
                    rlNotVip.setVisibility(View.VISIBLE);
                    tvRemind.setText(StringChangeColorBigUtils.ChangeColorMiddle(getActivity(),"您的VIP已过期，","续费/升级","可继享优质服务，",R.color.blue_bg));
                    tvVip.setText("续费升级VIP");
                }else {
                    rlNotVip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(RespondBean msg) {

            }
        });
    }
    /**
     * Sets up click targets, default filter labels, both recycler views, the card-strip scroll
     * listener and the search box. onCreateView calls it once, before any data arrives.
     */
    private void initView() {
        // All four targets route to onClick, which tells them apart by view id.
        rlType.setOnClickListener(this);
        rlStatus.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvType.setText("类型");
        tvStatus.setText("状态");
        tvVip.setOnClickListener(this);
        //标题
        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(getContext());
        titleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(titleLayoutManager);
        rvTitle.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 20, getResources().getColor(R.color.white)));

        //列表
        ClassicRefreshHeaderView headerView = new ClassicRefreshHeaderView(getActivity());
        // The refresh header is 80dp tall, converted to pixels for the layout params.
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getActivity(), 80)));
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(getActivity());
        irvList.setOnRefreshListener(this);
        irvList.setOnLoadMoreListener(this);
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irvList.setLayoutManager(listLayoutManager);
        irvList.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.gray_bg)));
        irvList.setRefreshHeaderView(headerView);
        // Kept so the refresh and load methods can hide or show the footer and so onLoadMore can
        // ask it whether loading is allowed.
        mLoadMoreFooterView = (LoadMoreFooterView) irvList.getLoadMoreFooterView();

        rvTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On every scroll state change, the snapped field card's position becomes
                // mPosition. onRefresh and loadMore both query the field at that index.
                snap = snapHelper.findSnapView(recyclerView.getLayoutManager());
                int position = recyclerView.getLayoutManager().getPosition(snap);
                mStatusPosition = newState;
                // An index equal to the title count is the extra trailing card, which the click
                // handler treats as "add field". It has no patents to load, so mPosition keeps the
                // earlier field. A list is fetched only once scrolling is idle (state 0).
                if (position != mTitleList.size()){
                    mPosition = position;
                    if (newState == 0){
                        getPatentList(mPosition);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        //搜索框监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    getData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key behaves like the search icon, and returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Field adapter is rebuilt by every initList. mClassifyAdapter belongs to whichever filter
     * popup was built last.
     */
    private PatentFiledTitleAdapter mTitleAdapter;
    private MallPopAdapter mClassifyAdapter;
    private PatentFieldAdapter mFieldAdapter;
    private CardScaleHelper1 mCardScaleHelper = null;
    /**
     * mTitleList and mList are replaced by the response lists on each load, so other code must
     * read them after the callbacks, not keep earlier references. loadMore appends its pages to
     * mList.
     */
    private List<PatentFieldTitleBean.DataBean.PageBean> mTitleList = new ArrayList<>();
    private List<CompetitorsPatentListBean.DataBean.PageBean> mList = new ArrayList<>();
    private List<CompetitorsPatentListBean.DataBean.PageBean> mLoadMore = new ArrayList<>();
    //初始化顶部列表
    private void initTitleList() {
        mTitleAdapter = new PatentFiledTitleAdapter(getActivity(), mTitleList);
        rvTitle.setAdapter(mTitleAdapter);
        rvTitle.scrollToPosition(0);
        initTitleClick();
    }

    private void initTitleClick() {

        // Tapping a card scrolls it into view, and the scroll listener loads it once the strip is
        // idle. With no titles, or on the trailing card (index equal to the title count, e.g. 3
        // with three fields), the field quota is checked instead.
        mTitleAdapter.setOnItemClickListener(new com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                rvTitle.smoothScrollToPosition(position);
                if (mTitleList == null || mTitleList.size() == 0){
                    checkIpcr();
                }else if (position == mTitleList.size()) {
                    checkIpcr();
                }
            }
        });
        // The card's second click target opens the full list screen for that field, passing its id
        // as a string under "Id".
        mTitleAdapter.setOnItemClickListener1(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("Id",StringUtils.toString(mTitleList.get(position).getId()));
                intent.putExtras(bundle);
                intent.setClass(getActivity(),PatentFieldListActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
    }
    /**
     * Asks the server whether another field may be added. A data value whose string form is "true"
     * opens the condition screen to define one. Any other value, null included, shows the limit
     * popup from openVip. Failure does nothing.
     */
    private void checkIpcr() {
        VipMonitorNetWork.CheckIpcr(StringUtils.toString(PreferencesUtils.get("token", "")),new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean vipInfoBean) {
                if (StringUtils.toString(vipInfoBean.getData()).equals("true")){//未满
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PatentFieldConditionsActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }else {//满了
                    openVip();
                }
            }

            @Override
            public void onFailure(RespondBean msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_search) {
            search();
        } else if (id == R.id.rl_type) {
            // The arrow turns 180 degrees as the popup opens. The popup's dismiss listener turns
            // it back, whether it closes by a pick or otherwise.
            AnimationUtils.animationOpen180(ivType);
            showTypePopupWindow();
        } else if (id == R.id.rl_status) {
            AnimationUtils.animationOpen180(ivStatus);
            showStatusPopupWindow();
        } else if (id == R.id.tv_vip) {
            Intent i = new Intent();
            i.setClass(getActivity(), OpenMemberActivity.class);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * The keyword is not stored. Every patent request reads etSearch directly, so after onRefresh
     * here the keyword keeps filtering, through later scrolls and pages, until the box is emptied.
     */
    private void search() {
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtil.shortToast("搜索内容不能为空");
        } else {
            onRefresh();
            PhoneUtils.HideKeyBoard(getActivity());
        }
    }
    /**
     * Loads the title list with arguments "1" and "10". On success it resets mPosition to 0 and
     * replaces mTitleList. If the result is empty or null, it builds an empty strip and shows
     * tvNull. Otherwise it selects the first card and loads its patents. Failure leaves the screen
     * unchanged.
     */
    private void getData(){
        mPageNo = 1;
        VipMonitorNetWork.PatentFieldTitleList(StringUtils.toString(PreferencesUtils.get("token", "")), "1","10",new SuccessCallBack<PatentFieldTitleBean>() {
            @Override
            public void onSuccess(PatentFieldTitleBean vipInfoBean) {
                mPosition = 0;
                mTitleList.clear();
                mTitleList = vipInfoBean.getData().getPage();
                if (mTitleList == null || mTitleList.size() == 0){
                    initTitleList();
                    tvNull.setVisibility(View.VISIBLE);
                }else {
                    getFirstPosition(0);
                    tvNull.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(RespondBean msg) {

            }
        });
    }
    /**
     * Always marks the first title selected, then loads patents for the given position. getData
     * passes 0, so both refer to the same card.
     */
    private void getFirstPosition(int position) {
        mTitleList.get(0).setSelected(true);
        getListData(position);
    }
    /**
     * Sends two requests for the field at position with page 1 and size 10. The first replaces
     * mList and rebuilds the patent list. The second differs only in its final argument "2", and
     * only its total record count is used: it goes onto the title as a string, after which the
     * strip is rebuilt. The strip is also rebuilt when either request fails, so it appears even on
     * errors. The two responses may arrive in either order.
     */
    private void getListData(int position) {
        VipMonitorNetWork.PatentFieldList(StringUtils.toString(PreferencesUtils.get("token", "")),StringUtils.toString(mTitleList.get(position).getId()),"1","10",mType,mStatus,etSearch.getText().toString(),"",new SuccessCallBack<CompetitorsPatentListBean>() {
            @Override
            public void onSuccess(CompetitorsPatentListBean vipInfoBean) {
                mList.clear();
                mList = vipInfoBean.getData().getPage();
                irvList.setVisibility(View.VISIBLE);
                initList();
            }

            @Override
            public void onFailure(RespondBean msg) {
                initTitleList();
            }
        });

        VipMonitorNetWork.PatentFieldList(StringUtils.toString(PreferencesUtils.get("token", "")),StringUtils.toString(mTitleList.get(position).getId()),"1","10",mType,mStatus,etSearch.getText().toString(),"2",new SuccessCallBack<CompetitorsPatentListBean>() {
            @Override
            public void onSuccess(CompetitorsPatentListBean vipInfoBean) {
                mTitleList.get(position).setTotalRecord(""+vipInfoBean.getData().getTotalRecord());
                initTitleList();
            }

            @Override
            public void onFailure(RespondBean msg) {
                initTitleList();
            }
        });
    }
    /**
     * The adapter is built over a MonitorPatentList made from the current mList. The click
     * listener is attached again because it belongs to the new adapter.
     */
    private void initList() {
        mFieldAdapter = new PatentFieldAdapter(getActivity(), new MonitorPatentList(mList));
        irvList.setIAdapter(mFieldAdapter);
        initPatentClick();
        mFieldAdapter.notifyDataSetChanged();
    }

    private void initPatentClick() {
        mFieldAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Passes the tapped item, looked up by its index in mList, to the detail screen
                // under "Bean". This needs mList to still match what the adapter shows.
                bundle.putSerializable("Bean",(Serializable) mList.get(position));
                intent.putExtras(bundle);
                intent.setClass(getActivity(), VipMonitorPatentDetailActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
    }
    /**
     * mPosition is the card the list currently belongs to. The scroll listener sets it, getData
     * resets it to 0, and onRefresh and loadMore read it.
     */
    private int mPosition = 0;
    private int mStatusPosition = 0;
    /**
     * Called when the card strip settles. It moves the selected flag to the card at position,
     * resets paging and loads page 1. Unlike getListData, the count request here only notifies the
     * existing title adapter, so the strip keeps its scroll position instead of jumping back to
     * the first card.
     */
    private void getPatentList(int position) {
        for (int i = 0 ;i < mTitleList.size(); i++){
            if (position == i){
                mTitleList.get(i).setSelected(true);
            }else {
                mTitleList.get(i).setSelected(false);
            }
        }

        mPageNo = 1;
        VipMonitorNetWork.PatentFieldList(getActivity(),StringUtils.toString(PreferencesUtils.get("token", "")),StringUtils.toString(mTitleList.get(position).getId()),"1","10",mType,mStatus,etSearch.getText().toString(),"",new SuccessCallBack<CompetitorsPatentListBean>() {
            @Override
            public void onSuccess(CompetitorsPatentListBean vipInfoBean) {
                // An unsuccessful or empty result hides the list rather than showing stale rows of
                // the previous field.
                if (vipInfoBean.isSucc()){
                    mList.clear();
                    mList = vipInfoBean.getData().getPage();
                    if (mList == null || mList.size() == 0){
                        irvList.setVisibility(View.GONE);
                    }else {
                        irvList.setVisibility(View.VISIBLE);
                        if (mFieldAdapter != null) {
                            mFieldAdapter.notifyItemRangeRemoved(0,mList.size());
                        }
                        initList();
                        irvList.setRefreshing(false);
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        // A page holds 10 items. A total of 10 fits on page 1, so load-more is
                        // turned off. A total of 11 leaves one item for page 2, so it is turned
                        // on.
                        if (vipInfoBean.getData().getTotalRecord() <= 10) {
                            irvList.setLoadMoreEnabled(false);
                        } else {
                            irvList.setLoadMoreEnabled(true);
                        }
                    }
                }else {
                    irvList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(RespondBean msg) {
                irvList.setVisibility(View.GONE);
            }
        });

        VipMonitorNetWork.PatentFieldList(StringUtils.toString(PreferencesUtils.get("token", "")),StringUtils.toString(mTitleList.get(position).getId()),"1","10",mType,mStatus,etSearch.getText().toString(),"2",new SuccessCallBack<CompetitorsPatentListBean>() {
            @Override
            public void onSuccess(CompetitorsPatentListBean vipInfoBean) {
                if (vipInfoBean.isSucc()){

                    mTitleList.get(position).setTotalRecord(""+vipInfoBean.getData().getTotalRecord());
                    mTitleAdapter.notifyDataSetChanged();
                    irvList.setRefreshing(false);

                }
            }

            @Override
            public void onFailure(RespondBean msg) {

            }
        });
    }
    /**
     * Requests page pageNo for the current field with the same filters and appends its items to
     * mList. For example, after page 1 onLoadMore passes "2", so rows 11 to 20 follow the first
     * ten. On failure mPageNo goes back one, so the next scroll to the bottom asks for the same
     * page again.
     */
    private void loadMore(String pageNo) {
        VipMonitorNetWork.PatentFieldList(StringUtils.toString(PreferencesUtils.get("token", "")),StringUtils.toString(mTitleList.get(mPosition).getId()),pageNo,"10",mType,mStatus,etSearch.getText().toString(),"",new SuccessCallBack<CompetitorsPatentListBean>() {
            @Override
            public void onSuccess(CompetitorsPatentListBean vipInfoBean) {
                mLoadMore.clear();
                mLoadMore = vipInfoBean.getData().getPage();
                mList.addAll(mLoadMore);
                irvList.setRefreshing(false);
                mFieldAdapter.notifyDataSetChanged();
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                irvList.setRefreshing(false);

            }

            @Override
            public void onFailure(RespondBean msg) {
                mPageNo--;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        });
    }
    //弹出类型框
    private void showTypePopupWindow() {
        // Shows the type options below the type label, offset by -80 and 10 through
        // PopupWindowUtils. Dismissal rotates the arrow back.
        View contentView = getTypeContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvType, mPopupWindow, getActivity(), contentView, -80, 10);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivType);
            }
        });
    }

    /**
     * Inflates the shared popup list layout over mTypeList. A pick marks only that option
     * selected, shows its key on the label, stores its value in mType and closes the popup.
     */
    private View getTypeContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_list_1, null);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        LinearLayoutManager mManager1 = new LinearLayoutManager(getActivity());
        mManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(mManager1);
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.white)));
        mClassifyAdapter = new MallPopAdapter(getActivity(), mTypeList);
        rvList.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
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
                // Reloads page 1 of the current field with the new filter.
                onRefresh();
            }
        });
        return view;
    }

    //弹出状态框
    private void showStatusPopupWindow() {
        // Same as the type popup, anchored under the status label.
        View contentView = getStatusContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvStatus, mPopupWindow, getActivity(), contentView, -80, 10);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivStatus);
            }
        });
    }

    /**
     * Mirror of getTypeContentView over mStatusList. A pick stores the option's value in mStatus
     * and reloads the current field.
     */
    private View getStatusContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_list_1, null);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        LinearLayoutManager mManager1 = new LinearLayoutManager(getActivity());
        mManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(mManager1);
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.white)));
        mClassifyAdapter = new MallPopAdapter(getActivity(), mStatusList);
        rvList.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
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
        // Loads only when the footer allows it and rows are already shown, so an empty list never
        // requests page 2.
        if (mLoadMoreFooterView.canLoadMore() && mFieldAdapter.getItemCount() > 0) {
            mPageNo++;
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadMore(StringUtils.toString(mPageNo));
        }
    }

    @Override
    public void onRefresh() {
        refreshList(mPosition);
    }

    /**
     * The first option of each list is preselected and has an empty value, which matches the
     * initial mType and mStatus.
     */
    private void getTypePopData() {
        mTypeList.clear();
        mTypeList.add(new OrderTypeBean("全部", "", true));
        mTypeList.add(new OrderTypeBean("外观专利", "A1", false));
        mTypeList.add(new OrderTypeBean("实用新型", "A2", false));
        mTypeList.add(new OrderTypeBean("发明专利", "A3", false));
    }

    private void getStatusPopData() {
        mStatusList.clear();
        mStatusList.add(new OrderTypeBean("全部", "", true));
        mStatusList.add(new OrderTypeBean("有效", "1", false));
        mStatusList.add(new OrderTypeBean("无效", "2", false));
        mStatusList.add(new OrderTypeBean("待权利恢复", "3", false));
        mStatusList.add(new OrderTypeBean("审中", "4", false));
    }
    /**
     * Reached when checkIpcr reports the field limit. It shows a centred popup built by
     * getVipContentView.
     */
    private void openVip() {
        View contentView = getVipContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, getActivity());
    }

    private View getVipContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_vip_monitor, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        TextView tv2 = view.findViewById(R.id.tv_2);
        tv1.setText("您的监控领域已达上限");
        tv2.setText("VIP再升级可享更多权限");
        // The buy button opens the member centre and then closes the popup. The close icon only
        // closes it.
        view.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MemberCenterActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                mPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        return view;
    }

    //刷新列表
    private void refreshList(int position){
        mPageNo = 1;
        // With no titles, or on the trailing add-field card, there is no field id to query, and
        // get(position) would throw.
        if (mTitleList.size() <= 0 || position >= mTitleList.size()){
            // Stops the refresh header so a pull started on the trailing card or an empty strip
            // does not keep spinning.
            irvList.setRefreshing(false);
            return;
        }
        VipMonitorNetWork.PatentFieldList(StringUtils.toString(PreferencesUtils.get("token", "")),StringUtils.toString(mTitleList.get(position).getId()),"1","10",mType,mStatus,etSearch.getText().toString(),"",new SuccessCallBack<CompetitorsPatentListBean>() {
            @Override
            public void onSuccess(CompetitorsPatentListBean vipInfoBean) {
                if (vipInfoBean.isSucc()){
                    mList.clear();
                    mList = vipInfoBean.getData().getPage();
                    if (mList == null || mList.size() == 0){
                        irvList.setVisibility(View.GONE);
                    }else {
                        irvList.setVisibility(View.VISIBLE);
                        if (mFieldAdapter != null) {
                            mFieldAdapter.notifyItemRangeRemoved(0,mList.size());
                        }
                        initList();
                        irvList.setRefreshing(false);
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        if (vipInfoBean.getData().getTotalRecord() <= 10) {
                            irvList.setLoadMoreEnabled(false);
                        } else {
                            irvList.setLoadMoreEnabled(true);
                        }
                    }
                }else {
                    irvList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(RespondBean msg) {
                irvList.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Created with the fragment so it already exists when onCreateView attaches it. snap holds the
     * card found by the scroll listener.
     */
    private LinearSnapHelper snapHelper = new LinearSnapHelper();
    private View snap;

    @Override
    public void onResume() {
        super.onResume();
        // Checks membership on every resume, including return from the purchase screens this
        // fragment opens, so the overlay reflects a new or expired membership.
        getVipInfo();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
    //收到系统消息事件时重新加载数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSystemMessageBean event) {
        getData();
    }

}
