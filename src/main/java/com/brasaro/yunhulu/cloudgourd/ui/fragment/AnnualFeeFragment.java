/*
 * Shows the annual-fee list for one year, lets the user tick patents and sum their fees, and hands
 * the ticked ones to a payment screen. initView builds three year tabs, restores a filter from
 * saved preferences, and loads page one through getData or getVipData; isVipList chooses between
 * them. loadMore then appends later pages of ten. Row taps and select-all keep mStringList,
 * mAddList, mIndex and mTotalPrice in step, and every fresh first-page load resets all four. A
 * second chain, getClaimedList then getGroupList then getFilterList, builds the owner and
 * member-group choices for the filter popup, and a bottom popup can post a new member group.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DensityUtils;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorBigUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.view.viewHolder.OnLayoutClickListener;
import com.brasaro.yunhulu.business.widget.refreshView.ClassicRefreshHeaderView;
import com.brasaro.yunhulu.business.widget.refreshView.LoadMoreFooterView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeePayAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.DateAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentClaimFilterAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PopupListAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeListBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseFilterBean;
import com.brasaro.yunhulu.cloudgourd.bean.ClaimedBean;
import com.brasaro.yunhulu.cloudgourd.bean.DateBean;
import com.brasaro.yunhulu.cloudgourd.bean.PopupListBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipGroupListBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.entity.TabEntity;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.AnnualFeeNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PatentManageNetWork;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeePayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeVipDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeVipPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MemberCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OpenMemberActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchPatent1Activity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.framework.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 年费缴费列表
 */

public class AnnualFeeFragment extends GourdBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The views below are bound by ButterKnife.bind in onCreateView, so they are null until that
     * call has run.
     */
    @BindView(R.id.iv_annual_fee_close)
    ImageView ivAnnualFeeClose;
    @BindView(R.id.rl_selected_all)
    RelativeLayout rlSelectedAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.cb_choice)
    CheckBox cbChoice;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ctl_tab_layout)
    CommonTabLayout ctlTabLayout;
    @BindView(R.id.tv_patent)
    TextView tvPatent;
    @BindView(R.id.tv_search_patent)
    TextView tvSearchPatent;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    /**
     * List of fee rows. Its pull-to-refresh and load-more callbacks come back to this fragment's
     * onRefresh and onLoadMore, registered in initView.
     */
    @BindView(R.id.irv_ready_pay)
    IRecyclerView irvReadyPay;
    /**
     * Tip banner. It is shown only while isFirst is true, the current-year tab is active and the
     * list has rows; the close icon hides it on this and later launches.
     */
    @BindView(R.id.rl_annual_fee_remind)
    RelativeLayout rlAnnualFeeRemind;
    /**
     * 底部加载相关
     */
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * 列表数据
     */
    private AnnualFeePayAdapter mAdapter;
    /**
     * 时间数据
     */
    private DateAdapter mDateAdapter;
    /**
     * 专利权人数据
     */
    private PatentClaimFilterAdapter mFilterAdapter;
    /**
     * 时间数据
     */
    private List<DateBean> mDateList = new ArrayList<>();
    /**
     * 专利数据
     */
    private List<AnnualFeeListBean.DataBean.PageBean> mPatentList = new ArrayList<>();
    /**
     * 底部加载数据
     */
    private List<AnnualFeeListBean.DataBean.PageBean> mLoadMore = new ArrayList<>();
    /**
     * 添加到年费列表数据
     */
    private List<AnnualFeeListBean.DataBean.PageBean> mAddList = new ArrayList<>();
    /**
     * 页码
     */
    private int mPageNo = 1;
    /**
     * 编辑模式
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    private int mEditMode = MYLIVE_MODE_CHECK;
    /**
     * 是否全选
     */
    private boolean isSelectAll = false;
    private boolean editorStatus = false;
    /**
     * Ids of the selected rows as strings, in tap order. They are joined into mId for the payment
     * screen.
     */
    private List<String> mStringList = new ArrayList<>();
    /**
     * Count of rows ticked. When a single tap makes it equal the list size, the select-all box is
     * checked.
     */
    private int mIndex = 0;
    /**
     * Sum of annual and late fees of the rows in mAddList. Each fee is cast to int before it is
     * added.
     */
    private int mTotalPrice = 0;
    /**
     * Comma-joined ids with no spaces, for example "12,34". When it is empty nothing is selected
     * and the pay button only shows a toast.
     */
    private String mId = "";
    /**
     * Time filter value sent with each list request: "" for the default entry and "1" for the
     * three-month entry of mPopupList.
     */
    private String mType = "";
    /**
     * Owner or member-group id sent with each list request. "" means the user's own patents.
     */
    private String mEnterpriseId = "";
    /**
     * Shared by the date popup and the owner filter popup. Whichever was opened last is the one
     * that the click handlers dismiss.
     */
    private PopupWindow mPopupWindow;

    private List<ClaimedBean.DataBean> mClaimList = new ArrayList<>();
    /**
     * Rows of the owner filter popup: a fixed 我的专利 entry, then owners, then member groups, in the
     * order getFilterList builds them.
     */
    private List<BaseFilterBean> mFilterBean = new ArrayList<>();
    private String mUnitName = "";
    private String mYear = "";
    private String mKeyWords = "";
    /**
     * True only on the current-year tab. It controls whether new adapters show check boxes and
     * whether the select-all bar appears after a load.
     */
    private boolean cbVisibility = true;
    /**
     * Captured once in initView. All three tab years are derived from it, so they stay fixed while
     * the fragment lives.
     */
    private Calendar mCalendar;
    /**
     * 时间集合
     */
    private PopupListAdapter mPopupAdapter;
    /**
     * Entries of the time filter popup. getPopup rebuilds them on each resume.
     */
    private List<PopupListBean> mPopupList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mClickPosition = 0;
    /**
     * Name of the chosen filter entry. After each rebuild, getFilterList marks the entry whose key
     * equals it as selected.
     */
    private String mSelectName = "我的专利";
    /**
     * 专利权人及会员分组数据
     */
    private List<BaseFilterBean> mAllListBean = new ArrayList<>();
    /**
     * Member groups from the last VipGroupList response. Each one becomes a filter entry flagged
     * as VIP.
     */
    private List<VipGroupListBean.DataBean> mVipGroupList = new ArrayList<>();
    private PopupWindow mVipPopupWindow;
    /**
     * 是否为会员
     */
    private boolean isVip = false;
    /**
     * 会员专利组是否被选中，如果被选中为true
     */
    private boolean isVipList = false;
    /**
     * Days left on the membership, from getVipInfo. Zero sends a member to the member centre
     * instead of the create-group popup.
     */
    private int mRemainingDays = 0;
    /**
     * Tab index: 0 for last year, 1 for this year and 2 for next year. It is passed to every new
     * adapter.
     */
    private int mPosition = 1;
    /**
     * Login token read in initView and read again in onResume. loadMore and the other requests
     * read the token from preferences on each call instead.
     */
    private String mToken = "";

    /**
     * 首次进入年费缴费
     */
    private boolean isFirst = (Boolean) PreferencesUtils.get("isAnnualFeeFirstStart", true);

    /**
     * Returns a new fragment on each call. No arguments are set, so all of its state comes from
     * preferences and the network.
     */
    public static AnnualFeeFragment getInstant() {
        return new AnnualFeeFragment();
    }

    /**
     * Inflates the layout and binds the views before initView runs, because initView touches the
     * bound views right away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_annual_fee, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Sets up the fragment in a fixed order: the event bus and token, then the tab years, the
     * initial filter and first load, the click listeners, the list's header and footer, and last
     * the search-box listeners.
     */
    private void initView() {
        // Registration happens on every view creation. Unregistration happens only in onDestroy.
        EventBusHelper.register(this);
        mToken = StringUtils.toString(PreferencesUtils.get("token", ""));

        // Sizes the title spacer to the status-bar height, so the content starts below the status
        // bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = FullScreenUtils.getStatusBarHeight(getActivity());
        viewTitle.setLayoutParams(params);

        mCalendar = Calendar.getInstance();
        // mYear starts as the current year, which matches tab 1 being selected below.
        String mLastYear = StringUtils.toString(mCalendar.get(Calendar.YEAR));
        mYear = mLastYear;

        // Tab titles are last year, this year and next year with the 年 suffix. For calendar year Y
        // they read Y-1年, Y年 and Y+1年.
        String mTitPosition1 = StringUtils.toString(mCalendar.get(Calendar.YEAR) - 1) + "年";
        String mTitPosition2 = StringUtils.toString(mCalendar.get(Calendar.YEAR)) + "年";
        String mTitPosition3 = StringUtils.toString(mCalendar.get(Calendar.YEAR) + 1) + "年";
        String[] mTitleData = new String[]{mTitPosition1, mTitPosition2, mTitPosition3};

        mTabEntities.clear();
        for (int i = 0; i < mTitleData.length; i++) {
            mTabEntities.add(new TabEntity(mTitleData[i]));
        }

        ctlTabLayout.setTabData(mTabEntities);
        // Each tab switch clears the time filter, resets its label, shows the loader and reloads
        // page one for that tab's year. The load comes from the member-group source when one is
        // chosen and from the normal list otherwise.
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mType = "";
                tvDate.setText("默认");
                showLoading();
                /**
                 * position = 0,表示上一年的
                 * position = 1,表示当年的
                 * position = 2,表示下一年的
                 */
                if (position == 0) {
                    mPosition = 0;
                    mYear = StringUtils.toString(mCalendar.get(Calendar.YEAR) - 1);
                    // The past and next year tabs turn check boxes off and hide the select-all bar
                    // and the tip, so selection is offered only on the current-year tab.
                    cbVisibility = false;
                    if (isVipList) {
                        getVipData();
                    } else {
                        getData();
                    }
                    rlSelectedAll.setVisibility(View.GONE);

                    rlAnnualFeeRemind.setVisibility(View.GONE);
                } else if (position == 1) {
                    mPosition = 1;
                    mYear = StringUtils.toString(mCalendar.get(Calendar.YEAR));
                    cbVisibility = true;
                    if (isVipList) {
                        getVipData();
                    } else {
                        getData();
                    }
                    rlSelectedAll.setVisibility(View.VISIBLE);
                    // When the user returns to this tab, the tip reappears only if they have not
                    // yet closed it.
                    if (isFirst) {
                        rlAnnualFeeRemind.setVisibility(View.VISIBLE);
                    }
                } else if (position == 2) {
                    mPosition = 2;
                    mYear = StringUtils.toString(mCalendar.get(Calendar.YEAR) + 1);
                    cbVisibility = false;
                    if (isVipList) {
                        getVipData();
                    } else {
                        getData();
                    }
                    rlSelectedAll.setVisibility(View.GONE);

                    rlAnnualFeeRemind.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on the current-year tab and sets every filter back to its default. The
        // saved-parameter check below then decides what to load.
        ctlTabLayout.setCurrentTab(1);
        mPosition = 1;
        mClickPosition = 0;
        mSelectName = "我的专利";
        tvDate.setText("默认");
        etSearch.setText("");
        tvPatent.setText("我的专利");
        mEnterpriseId = "";
        mKeyWords = "";
        mType = "";
        isVipList = false;
        cbVisibility = true;
        // When none of the three saved parameters is set, the default list loads. Otherwise
        // parameter3 picks the source: "3" loads the member group with id parameter1, "2" loads
        // the owner with id parameter1, and "1" loads the user's own patents. In each of these
        // cases parameter2 becomes the label and mSelectName. Any other non-empty value loads
        // nothing here.
        if (TextUtils.isEmpty(PreferencesUtils.get("parameter1", "").toString()) && TextUtils.isEmpty(PreferencesUtils.get("parameter2", "").toString()) && TextUtils.isEmpty(PreferencesUtils.get("parameter3", "").toString())) {
            onRefresh();
        } else {
            if (PreferencesUtils.get("parameter3", "").equals("3")) {
                mEnterpriseId = PreferencesUtils.get("parameter1", "").toString();
                isVipList = true;
                getVipData();
                mSelectName = PreferencesUtils.get("parameter2", "").toString();
                tvPatent.setText(mSelectName);
            } else if (PreferencesUtils.get("parameter3", "").equals("2")) {
                mEnterpriseId = PreferencesUtils.get("parameter1", "").toString();
                getData();
                mSelectName = PreferencesUtils.get("parameter2", "").toString();
                tvPatent.setText(mSelectName);
            } else if (PreferencesUtils.get("parameter3", "").equals("1")) {
                mEnterpriseId = "";
                getData();
                mSelectName = PreferencesUtils.get("parameter2", "").toString();
                tvPatent.setText(mSelectName);
            }
        }

        // Builds the owner and member-group choices for the filter popup. It runs whichever list
        // was loaded above.
        getClaimedList();

        // All these views route to onClick, which first requires a login.
        tvSearch.setOnClickListener(this);
        tvPatent.setOnClickListener(this);
        tvSearchPatent.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        ivAnnualFeeClose.setOnClickListener(this);
        rlSelectedAll.setOnClickListener(this);
        cbChoice.setOnClickListener(this);

        // Pull-to-refresh header, 80dp tall. The footer taken from the list is later used to show
        // and gate load-more status.
        ClassicRefreshHeaderView header = new ClassicRefreshHeaderView(getActivity());
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getActivity(), 80)));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        irvReadyPay.setOnRefreshListener(this);
        irvReadyPay.setOnLoadMoreListener(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        irvReadyPay.setLayoutManager(manager);
        irvReadyPay.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.bg_color)));
        irvReadyPay.setRefreshHeaderView(header);
        loadMoreFooterView = (LoadMoreFooterView) irvReadyPay.getLoadMoreFooterView();

        etSearch.clearFocus();

        // The watcher is attached after the box was cleared above, so that reset does not trigger
        // an extra reload.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing swaps the time label for the search button. Clearing the box drops the
                // keyword and reloads page one at once, without a tap on search.
                if (s.length() >= 1) {
                    tvSearch.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvSearch.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    mKeyWords = "";
                    if (isVipList) {
                        getVipData();
                    } else {
                        getData();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs the same search as the search button. Other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 获取普通会员数据
     */
    private void getData() {
        // Resets to page one before the request, so later load-more pages count up from here.
        mPageNo = 1;
        AnnualFeeNetWork.AnnualFeeList(mToken, mYear, mKeyWords, mEnterpriseId, StringUtils.toString(mPageNo), "10", mType, new SuccessCallBack<AnnualFeeListBean>() {
            @Override
            public void onSuccess(AnnualFeeListBean bean) {
                // The response page replaces the list outright. If it is null or empty, the empty
                // view shows and the select-all bar and tip hide.
                mPatentList.clear();
                mPatentList = bean.getData().getPage();
                irvReadyPay.setRefreshing(false);
                if (mPatentList == null || mPatentList.size() == 0) {
                    rlNullLayout.setVisibility(View.VISIBLE);
                    rlSelectedAll.setVisibility(View.GONE);

                    rlAnnualFeeRemind.setVisibility(View.GONE);
                } else {
                    rlNullLayout.setVisibility(View.GONE);
                    // With check boxes on, the select-all bar shows and the tip shows while
                    // isFirst holds. With them off, only the bar is hidden here.
                    if (cbVisibility) {
                        rlSelectedAll.setVisibility(View.VISIBLE);
                        if (isFirst) {
                            rlAnnualFeeRemind.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rlSelectedAll.setVisibility(View.GONE);
                    }
                }
                // A new adapter is built over the fresh list on every first-page load.
                initPatentList();

                // Load-more is on only when the total is more than one page of ten. For a total of
                // 25 it turns on, and pages 2 and 3 follow on scroll.
                if (bean.getData().getTotalRecord() <= 10) {
                    irvReadyPay.setLoadMoreEnabled(false);
                } else {
                    irvReadyPay.setLoadMoreEnabled(true);
                }

                // Every fresh load clears the whole selection state: ids, count, the select-all
                // box, mId, the total and mAddList. Nothing ticked under an old page, tab or
                // filter can reach payment.
                mStringList.clear();
                mIndex = 0;
                cbChoice.setChecked(false);
                isSelectAll = false;

                // The list is empty at this point, so stripping the brackets from "[]" leaves mId
                // as "".
                String sList = mStringList.toString();
                sList = sList.replace("[", "").replace("]", "");
                mId = sList;

                Log.e("SelectAll", sList);
                mTotalPrice = 0;
                tvTotalPrice.setText(getString(R.string.rmb) + mTotalPrice);
                mAddList.clear();

                hideLoading();
            }

            @Override
            public void onFailure(RespondBean bean) {
                // On failure the list keeps its previous rows and selection. Only the spinner and
                // loader stop, and a toast shows.
                irvReadyPay.setRefreshing(false);
                hideLoading();
                ToastUtil.shortToast(R.string.request_error);
            }
        });
    }

    /**
     * 获取会员数据
     */
    private void getVipData() {
        // Same flow as getData but requests the member-group source. Unlike getData, it also hides
        // the tip when check boxes are off.
        mPageNo = 1;
        VipNetWork.AnnualFeeList(mToken, mYear, mKeyWords, mEnterpriseId, StringUtils.toString(mPageNo), "10", mType, new SuccessCallBack<AnnualFeeListBean>() {
            @Override
            public void onSuccess(AnnualFeeListBean bean) {
                mPatentList.clear();
                mPatentList = bean.getData().getPage();
                irvReadyPay.setRefreshing(false);

                if (mPatentList == null || mPatentList.size() == 0) {
                    rlNullLayout.setVisibility(View.VISIBLE);
                    rlSelectedAll.setVisibility(View.GONE);

                    rlAnnualFeeRemind.setVisibility(View.GONE);
                } else {
                    rlNullLayout.setVisibility(View.GONE);
                    if (cbVisibility) {
                        if (isFirst) {
                            rlAnnualFeeRemind.setVisibility(View.VISIBLE);
                        }
                        rlSelectedAll.setVisibility(View.VISIBLE);
                    } else {
                        rlSelectedAll.setVisibility(View.GONE);

                        rlAnnualFeeRemind.setVisibility(View.GONE);
                    }
                }
                initPatentList();

                if (bean.getData().getTotalRecord() <= 10) {
                    irvReadyPay.setLoadMoreEnabled(false);
                } else {
                    irvReadyPay.setLoadMoreEnabled(true);
                }

                // The selection reset mirrors getData, leaving no ids, a zero total and an empty
                // mAddList.
                mStringList.clear();
                mIndex = 0;
                cbChoice.setChecked(false);
                isSelectAll = false;

                String sList = mStringList.toString();
                sList = sList.replace("[", "").replace("]", "");
                mId = sList;

                Log.e("SelectAll", sList);
                mTotalPrice = 0;
                tvTotalPrice.setText(getString(R.string.rmb) + mTotalPrice);
                mAddList.clear();

                hideLoading();
            }

            @Override
            public void onFailure(RespondBean bean) {
                irvReadyPay.setRefreshing(false);
                hideLoading();
                ToastUtil.shortToast(R.string.request_error);
            }
        });
    }

    private void initPatentList() {
        // Rebuilds the adapter over mPatentList with the current check-box mode and tab. It then
        // wires row taps: the check area toggles selection and the totals, and the row body opens
        // a detail screen.
        mAdapter = new AnnualFeePayAdapter(getActivity(), mPatentList, false, cbVisibility, mPosition);
        irvReadyPay.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AnnualFeePayAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<AnnualFeeListBean.DataBean.PageBean> list) {
                // Toggles the tapped row's flag. Unticking subtracts the row's fees only if the
                // row is in mAddList, so a row is never taken off the total without having been
                // counted.
                boolean select = !list.get(position).isSelected();

                if (select == false) {
                    list.get(position).setSelected(false);
                    mIndex -= 1;
                    isSelectAll = false;
                    cbChoice.setChecked(false);

                    // Removes the id string and rebuilds mId. For example, [12, 34] becomes "12,
                    // 34" once the brackets are stripped, then "12,34" once the spaces are
                    // stripped.
                    mStringList.remove("" + mPatentList.get(position).getId());
                    String sList = mStringList.toString();
                    sList = sList.replace("[", "").replace("]", "");
                    String s = sList.replaceAll(" ", "");
                    mId = s;

                    Log.e("RemovePosition", sList);

                    if (mAddList.contains(mPatentList.get(position))) {
                        // Both fees are cast to int. For an annual fee of 900 and a late fee of
                        // 45, the total drops by 945.
                        mTotalPrice = mTotalPrice - (int) mPatentList.get(position).getAnnualFee() - (int) mPatentList.get(position).getLateFee();
                    }
                    tvTotalPrice.setText(getString(R.string.rmb) + mTotalPrice);

                    mAddList.remove(mPatentList.get(position));
                } else {
                    mIndex += 1;
                    list.get(position).setSelected(true);

                    // Ticking the last unticked row makes mIndex equal the list size, which also
                    // checks the select-all box. Unticking any row always clears it.
                    if (mIndex == list.size()) {
                        isSelectAll = true;
                        cbChoice.setChecked(true);
                    }

                    mStringList.add("" + mPatentList.get(position).getId());
                    String sList = mStringList.toString();
                    sList = sList.replace("[", "").replace("]", "");
                    String s = sList.replaceAll(" ", "");
                    mId = s;

                    Log.e("AddPosition", mId);

                    // Adds the row's fees the same way. A fractional fee such as 900.5 would count
                    // as 900.
                    mTotalPrice = mTotalPrice + (int) mPatentList.get(position).getAnnualFee() + (int) mPatentList.get(position).getLateFee();
                    tvTotalPrice.setText(getString(R.string.rmb) + mTotalPrice);

                    mAddList.add(mPatentList.get(position));
                }

                // Redraws every row so the check marks match the flags just changed.
                mAdapter.notifyDataSetChanged();
            }
        });

        mAdapter.setOnLayoutClickListener(new OnLayoutClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears the saved launch parameters before leaving. The next initView then starts
                // from the default filter unless they are set again.
                PreferencesUtils.put("parameter1", "");
                PreferencesUtils.put("parameter2", "");
                PreferencesUtils.put("parameter3", "");

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The detail screen receives the current owner or group id and the row bean.
                // Member groups open the VIP detail screen.
                bundle.putString("EnterpriseId", mEnterpriseId);
                bundle.putSerializable("Bean", (Serializable) mPatentList.get(position));
                intent.putExtras(bundle);
                if (isVipList) {
                    intent.setClass(getActivity(), AnnualFeeVipDetailActivity.class);
                } else {
                    intent.setClass(getActivity(), AnnualFeeDetailActivity.class);
                }
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
    }

    /**
     * Fetches the given page from the same source as the current list and appends it. onLoadMore
     * has already advanced mPageNo.
     */
    private void loadMore(String page) {
        if (isVipList) {
            VipNetWork.AnnualFeeList(StringUtils.toString(PreferencesUtils.get("token", "")), mYear, mKeyWords, mEnterpriseId, page, "10", mType, new SuccessCallBack<AnnualFeeListBean>() {
                @Override
                public void onSuccess(AnnualFeeListBean bean) {
                    // Scrolls to the old end of the list before the new rows are appended and the
                    // adapter is rebuilt.
                    irvReadyPay.scrollToPosition(mPatentList.size());
                    mLoadMore.clear();
                    mLoadMore = bean.getData().getPage();
                    // Appends to mPatentList. Rows already ticked keep their flags and stay in
                    // mAddList, while isSelectAll and mIndex stay as they were.
                    mPatentList.addAll(mLoadMore);
                    initPatentList();
                    irvReadyPay.setRefreshing(false);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }

                @Override
                public void onFailure(RespondBean bean) {
                    // Steps the page number back, so the next load-more asks for the same page
                    // again.
                    mPageNo -= 1;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            });
        } else {
            AnnualFeeNetWork.AnnualFeeList(getActivity(), StringUtils.toString(PreferencesUtils.get("token", "")), mYear, mKeyWords, mEnterpriseId, page, "10", mType, new SuccessCallBack<AnnualFeeListBean>() {
                @Override
                public void onSuccess(AnnualFeeListBean bean) {
                    irvReadyPay.scrollToPosition(mPatentList.size());
                    mLoadMore.clear();
                    mLoadMore = bean.getData().getPage();
                    mPatentList.addAll(mLoadMore);
                    initPatentList();
                    irvReadyPay.setRefreshing(false);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }

                @Override
                public void onFailure(RespondBean bean) {
                    mPageNo -= 1;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        // Every click first needs a login. Without one the login screen opens and nothing else
        // runs.
        int id = v.getId();
        if (!LoginHelper.isLogin()) {
            LoginHelper.launchLoginActivity();
            return;
        }
        if (id == R.id.rl_selected_all || id == R.id.cb_choice) {
            selectAllMain();
        } else if (id == R.id.tv_patent) {
            // Shows the filter popup and fetches membership in the background. The popup's member
            // branches use isVip and mRemainingDays as last fetched, which are false and 0 before
            // any response arrives.
            showFilter(v);

            getVipInfo();
        } else if (id == R.id.tv_search) {
            search();
        } else if (id == R.id.tv_search_patent) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SearchPatent1Activity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (id == R.id.tv_pay) {
            // Payment needs at least one selected id. Otherwise a toast asks the user to choose
            // fees to pay.
            if (TextUtils.isEmpty(mId)) {
                Toast.makeText(getActivity(), "请选择代缴年费", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The payment screen gets the selected beans, the comma-joined ids and the current
                // owner or group id. Member groups go to the VIP payment screen.
                bundle.putSerializable("List", (Serializable) mAddList);
                intent.putExtra("EnterpriseId", mEnterpriseId);

                if (!TextUtils.isEmpty(mId)) {
                    // Any spaces left in mId are removed, so the ids go out in the "12,34" form.
                    if (mId.contains(" ")) {
                        mId = mId.replaceAll(" ", "");
                    }
                }
                bundle.putString("Id", mId);
                intent.putExtras(bundle);

                if (isVipList) {
                    intent.setClass(getActivity(), AnnualFeeVipPayActivity.class);
                } else {
                    intent.setClass(getActivity(), AnnualFeePayActivity.class);
                }
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        } else if (id == R.id.tv_date) {
            showPopupWindow();
        } else if (id == R.id.iv_annual_fee_close) {
            // Closing the tip stores false and reads it back into isFirst. The tip stays hidden
            // here and on later launches.
            PreferencesUtils.put("isAnnualFeeFirstStart", false);
            rlAnnualFeeRemind.setVisibility(View.GONE);
            isFirst = (Boolean) PreferencesUtils.get("isAnnualFeeFirstStart", false);
        }
    }

    private void search() {
        // Empty text only shows a toast. Otherwise the keyword is stored, the list reloads from
        // page one through onRefresh, and the keyboard is hidden.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            Toast.makeText(getActivity(), "搜索内容不能为空", Toast.LENGTH_LONG).show();
        } else {
            tvSearch.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            mKeyWords = etSearch.getText().toString();
            onRefresh();

            PhoneUtils.HideKeyBoard(getActivity());
        }
    }

    private void showPopupWindow() {
        // Builds a fresh popup on each tap and shows it below the date label, replacing whatever
        // mPopupWindow held.
        View view = getPopupWindowContentView();
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupDown(tvDate, mPopupWindow, getActivity(), view, -30, 15);
    }

    /**
     * 创建浮动层
     * @return View
     */
    @SuppressLint("InflateParams")
    private View getPopupWindowContentView() {
        // Lists mPopupList. Tapping an entry marks only that entry selected, sets mType from its
        // value, shows its key on the label and reloads page one.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_list, null);
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.bg_color)));

        mPopupAdapter = new PopupListAdapter(getActivity(), mPopupList);
        rvList.setAdapter(mPopupAdapter);
        mPopupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < mPopupList.size(); i++) {
                    if (i == position) {
                        mPopupList.get(i).setSelected(true);
                    } else {
                        mPopupList.get(i).setSelected(false);
                    }
                }

                mType = mPopupList.get(position).getValue();
                // The time popup must be the one held in mPopupWindow here. The owner filter popup
                // reuses that field when it is opened.
                mPopupWindow.dismiss();
                tvDate.setText(mPopupList.get(position).getKey());
                if (isVipList) {
                    getVipData();
                } else {
                    getData();
                }
            }
        });

        return view;
    }

    private void selectAllMain() {
        // Does nothing when no list has loaded yet. Otherwise it either selects everything or
        // clears everything, depending on isSelectAll.
        if (mAdapter == null) {
            return;
        }
        if (!isSelectAll) {
            int size = mAdapter.getDataList().size();
            mStringList.clear();
            mAddList.clear();
            mTotalPrice = 0;
            // Every row is flagged selected, but only rows with status 1 enter the ids, mAddList
            // and the total. Example: for rows with status 1, 0, 1, mIndex becomes 3, while
            // mStringList and mAddList hold the two status-1 rows and their summed fees.
            for (int i = 0; i < size; i++) {
                mAdapter.getDataList().get(i).setSelected(true);
            }
            mIndex = mAdapter.getDataList().size();
            cbChoice.setChecked(true);
            isSelectAll = true;

            for (int i = 0; i < mPatentList.size(); i++) {
                if (mPatentList.get(i).getStatus() == 1) {
                    mTotalPrice = mTotalPrice + (int) mPatentList.get(i).getAnnualFee() + (int) mPatentList.get(i).getLateFee();

                    mStringList.add(StringUtils.toString(mPatentList.get(i).getId()));

                    mAddList.add(mPatentList.get(i));
                }
            }
            // Ids are joined the same way as for single taps, for example "12,34".
            String sList = mStringList.toString();
            sList = sList.replace("[", "").replace("]", "");
            String id = sList.replaceAll(" ", "");
            mId = id;

            Log.e("SelectAll", sList);

            tvTotalPrice.setText(getString(R.string.rmb) + mTotalPrice);
        } else {
            // Clears every row flag and all selection state, then shows a zero total.
            int size = mAdapter.getDataList().size();
            for (int i = 0; i < size; i++) {
                mAdapter.getDataList().get(i).setSelected(false);
            }
            mStringList.clear();
            mIndex = 0;
            cbChoice.setChecked(false);
            isSelectAll = false;
            String sList = mStringList.toString();
            sList = sList.replace("[", "").replace("]", "");
            mId = sList;

            Log.e("SelectAll", sList);

            mTotalPrice = 0;
            tvTotalPrice.setText(getString(R.string.rmb) + mTotalPrice);
            mAddList.clear();
        }
        // Redraws all rows so they show the new flags.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // Runs only when the footer allows it and the list has rows. The page is incremented
        // before the request and rolled back on failure.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            mPageNo += 1;
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadMore(StringUtils.toString(mPageNo));
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page one from the member-group source when one is chosen, and from the normal
        // list otherwise.
        if (isVipList) {
            getVipData();
        } else {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets the time filter to default on every resume and re-reads the token. It does not
        // reload the list, so the shown rows may still reflect the earlier time filter.
        getPopup();

        mToken = StringUtils.toString(PreferencesUtils.get("token", ""));
    }

    private void getClaimedList() {
        // First step of the filter chain: turns each owner into a non-VIP filter entry, then
        // passes the list to getGroupList. On failure the chain stops and the popup keeps its
        // previous entries.
        PatentManageNetWork.EnterpriseList(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<ClaimedBean>() {
            @Override
            public void onSuccess(ClaimedBean bean) {
                mAllListBean.clear();
                mClaimList.clear();
                mClaimList = bean.getData();

                // The owner button is enabled here, once the owners have loaded.
                tvPatent.setEnabled(true);
                if (mClaimList.size() != 0) {
                    for (int i = 0; i < mClaimList.size(); i++) {
                        // Each entry holds the owner name as key, its id as a string value, its
                        // status, an empty field and the non-VIP flag.
                        mAllListBean.add(new BaseFilterBean(mClaimList.get(i).getEnterpriseName(), mClaimList.get(i).getEnterpriseId() + "", mClaimList.get(i).getStatus(), "", false));
                    }
                }
                getGroupList(mAllListBean);
            }

            @Override
            public void onFailure(RespondBean bean) {

            }
        });
    }

    /**
     * 获取会员专利组
     * @param listBean 获取非会员数据的集合
     */
    private void getGroupList(List<BaseFilterBean> listBean) {
        // Second step: appends each member group to the same list as a VIP entry. On failure it
        // still goes on to the last step with the owners alone.
        VipNetWork.VipGroupList(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<VipGroupListBean>() {
            @Override
            public void onSuccess(VipGroupListBean bean) {
                mVipGroupList.clear();
                mVipGroupList = bean.getData();

                for (int i = 0; i < mVipGroupList.size(); i++) {
                    listBean.add(new BaseFilterBean(mVipGroupList.get(i).getGroupName(), mVipGroupList.get(i).getId() + "", mVipGroupList.get(i).getStatus(), "", true));
                }

                getFilterList(listBean);
            }

            @Override
            public void onFailure(RespondBean bean) {
                getFilterList(listBean);
            }
        });
    }

    private void getFilterList(List<BaseFilterBean> listBean) {
        // Last step: rebuilds mFilterBean as 我的专利, with status 1 and an empty id, followed by
        // every collected entry. It then marks as selected each entry whose name equals
        // mSelectName, so two entries sharing that name would both be marked.
        mFilterBean.clear();
        mFilterBean.add(new BaseFilterBean("我的专利", "", 1, false, false));

        for (int i = 0; i < listBean.size(); i++) {
            mFilterBean.add(new BaseFilterBean(listBean.get(i).getKey(), listBean.get(i).getValue() + "", listBean.get(i).getStatus(), false, listBean.get(i).isVip()));
        }

        for (int i = 0; i < mFilterBean.size(); i++) {
            if (mFilterBean.get(i).getKey().equals(mSelectName)) {
                mFilterBean.get(i).setSelected(true);
            } else {
                mFilterBean.get(i).setSelected(false);
            }
        }
    }

    /**
     * 专利权人
     * @param anchor View
     */
    private void showFilter(View anchor) {
        View view = getContentView();
        // Full-width, focusable dropdown under the anchor. Its background alpha is set to 100 out
        // of 255.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        view.getBackground().setAlpha(100);
        mPopupWindow.showAsDropDown(anchor);
    }

    @SuppressLint("InflateParams")
    private View getContentView() {
        // Lists mFilterBean. Tapping an entry switches the list source, while positions past the
        // list and the create-group row lead to group creation or the membership screens.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_patent_claim_filter, null);
        RecyclerView rvFilter = (RecyclerView) view.findViewById(R.id.rv_patent_unit_filter);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(OrientationHelper.VERTICAL);
        rvFilter.setLayoutManager(mManager);
        rvFilter.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.gray_bg)));

        mFilterAdapter = new PatentClaimFilterAdapter(getActivity(), mFilterBean);
        rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < mFilterBean.size()) {
                    // isVipList follows the tapped entry, and this happens before the entry's
                    // status is checked.
                    isVipList = mFilterBean.get(position).isVip();

                    for (int i = 0; i < mFilterBean.size(); i++) {
                        if (i == position) {
                            mFilterBean.get(i).setSelected(true);
                        } else {
                            mFilterBean.get(i).setSelected(false);
                        }
                    }

                    /**
                     * status 为 0 表示审核中
                     */
                    if (mFilterBean.get(position).getStatus() == 0) {
                        // An entry under review leaves the popup open and loads nothing.
                        Toast.makeText(getActivity(), "审核中，无法查看", Toast.LENGTH_LONG).show();
                    } else {
                        mPopupWindow.dismiss();

                        mUnitName = mFilterBean.get(position).getKey();

                        tvPatent.setText(mUnitName);

                        Log.e("Id", mFilterBean.get(position).getValue() + "");
                        // The entry's value becomes mEnterpriseId. For 我的专利 it is "", which
                        // requests the user's own patents.
                        mEnterpriseId = mFilterBean.get(position).getValue();

                        mClickPosition = position;
                        mSelectName = mFilterBean.get(position).getKey();

                        showLoading();
                        onRefresh();
                    }
                } else {
                    mPopupWindow.dismiss();

                    // Members with days left get the create-group popup, members with zero days go
                    // to the member centre, and non-members go to the open-membership screen.
                    if (isVip) {
                        if (mRemainingDays != 0) {
                            showBottomPopupWindow();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), MemberCenterActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), OpenMemberActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    }
                }
            }
        });

        /**
         * 新建分组点击事件
         */
        view.findViewById(R.id.rl_vip_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same membership routing as a tap past the end of the list.
                mPopupWindow.dismiss();
                if (isVip) {
                    if (mRemainingDays != 0) {
                        showBottomPopupWindow();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), MemberCenterActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), OpenMemberActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
            }
        });

        view.findViewById(R.id.tv_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this view only closes the popup, with no filter change.
                mPopupWindow.dismiss();
            }
        });

        return view;
    }

    private void getPopup() {
        // Two fixed entries: 默认, selected, with value "", and 三个月 with value "1". The label and
        // mType are reset to the default.
        mPopupList.clear();
        mPopupList.add(new PopupListBean("默认", "", true));
        mPopupList.add(new PopupListBean("三个月", "1", false));
        tvDate.setText(mPopupList.get(0).getKey());
        mType = mPopupList.get(0).getValue();
    }

    @Override
    protected int getFragmentLayout() {
        // The layout is inflated directly in onCreateView.
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the saved launch parameters when the view goes away, so they apply to only one
        // view creation.
        PreferencesUtils.put("parameter1", "");
        PreferencesUtils.put("parameter2", "");
        PreferencesUtils.put("parameter3", "");
    }

    /**
     * 创建分组弹窗
     */
    public void showBottomPopupWindow() {
        // Builds the create-group form and shows it from the bottom. The confirm button posts the
        // form through addVipGroup.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_vip_group, null);

        mVipPopupWindow = new PopupWindow(popupView);

        PopupWindowUtils.showPopupWindowBottom(popupView, mVipPopupWindow, getActivity());

        TextView tvGroupName = (TextView) popupView.findViewById(R.id.tv_group_name);
        TextView tvApplicant = (TextView) popupView.findViewById(R.id.tv_applicant);

        // The group-name and applicant labels get a red asterisk.
        tvGroupName.setText(StringChangeColorBigUtils.ChangeColorStart(getActivity(), "*", "分组名称：", R.color.red_text));
        tvApplicant.setText(StringChangeColorBigUtils.ChangeColorStart(getActivity(), "*", "申请人：", R.color.red_text));

        final EditText etGroupName = (EditText) popupView.findViewById(R.id.et_group_name);
        final EditText etApplicant = (EditText) popupView.findViewById(R.id.et_applicant);
        final EditText etInventor = (EditText) popupView.findViewById(R.id.et_inventor);
        final EditText etAgency = (EditText) popupView.findViewById(R.id.et_agency);
        final EditText etAddress = (EditText) popupView.findViewById(R.id.et_address);
        final EditText etOther = (EditText) popupView.findViewById(R.id.et_other);

        popupView.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVipPopupWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group name, applicant, agency, address and the other field must all be filled.
                // Inventor may be left empty.
                if (TextUtils.isEmpty(etGroupName.getText().toString())
                        || TextUtils.isEmpty(etApplicant.getText().toString())
                        || TextUtils.isEmpty(etAgency.getText().toString())
                        || TextUtils.isEmpty(etAddress.getText().toString())
                        || TextUtils.isEmpty(etOther.getText().toString())) {
                    ToastUtil.shortToast("请完善信息");
                } else {
                    addVipGroup(etGroupName.getText().toString(), etApplicant.getText().toString(), etInventor.getText().toString(), etAgency.getText().toString(), etAddress.getText().toString(), etOther.getText().toString());
                }
            }
        });
    }

    private void getVipInfo() {
        VipNetWork.VipInfo(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<VipInfoBean>() {
            @Override
            public void onSuccess(VipInfoBean bean) {
                // A null data object means the user is not a member. Otherwise the user is marked
                // as a member and the remaining days are stored. On failure both values stay as
                // they were.
                if (bean.getData() == null) {
                    isVip = false;
                } else {
                    isVip = true;
                    mRemainingDays = bean.getData().getRemainingDays();
                }
            }

            @Override
            public void onFailure(RespondBean bean) {

            }
        });
    }

    /**
     * 添加分组
     * @param groupName 分组名称
     * @param applicant 申请人
     * @param inventor 发明人
     * @param agency 专利代理机构
     * @param address 设定的地址
     * @param remark 备注
     */
    private void addVipGroup(String groupName, String applicant, String inventor, String agency, String address, String remark) {
        // Posts the form fields together with the token. On success it closes the form if it is
        // open and re-runs the filter chain, so the new group appears in the popup.
        String mToken = String.valueOf(PreferencesUtils.get("token", ""));

        OkGo.<DataResult>post(Constant.AddVipGroup)
                .params("token", mToken)
                .params("group_name", groupName)
                .params("applicant", applicant)
                .params("inventor", inventor)
                .params("agent", agency)
                .params("address", address)
                .params("remark", remark)
                .execute(new DialogCallback<DataResult>(getActivity()) {
                    @Override
                    protected void onRequestSuccess(DataResult dataResult) {
                        String showInfo;
                        // DataResultHelper decides success from the response body. A body that
                        // fails the check shows 创建失败 even though the request itself completed.
                        if (DataResultHelper.checkDataResultSucceed(dataResult)) {
                            if (mVipPopupWindow != null) {
                                if (mVipPopupWindow.isShowing()) {
                                    mVipPopupWindow.dismiss();
                                }
                            }

                            getClaimedList();

                            showInfo = "创建成功";
                        } else {
                            showInfo = "创建失败";
                        }
                        ToastUtil.shortToast(showInfo);
                    }

                    @Override
                    protected void onRequestError(DataResult dataResult) {
                        super.onRequestError(dataResult);
                        ToastUtil.shortToast(R.string.request_error);
                    }
                });
    }

    /**
     * Events arrive on the main thread, so onRefresh can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        int type = event.getEventCode();

        // Only CODE_ADD_TO_MINE triggers a reload. Other codes are ignored.
        if (type == Event.CODE_ADD_TO_MINE) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initView.
        EventBusHelper.unRegister(this);
    }
}
