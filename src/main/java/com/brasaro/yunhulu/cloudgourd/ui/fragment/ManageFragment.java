/*
 * Shows a paged list of patents, pulled down to refresh and extended by load-more, for the
 * signed-in user, for one chosen enterprise, or for a member group. Tapping the title chains three
 * steps: an enterprise request, then a group request, then a drop-down popup. Choosing an entry
 * sets isVipList and mEnterpriseId, reloads the type and status counts, and refreshes the list.
 * The filter popup narrows the active list by type and status, and the search box adds a keyword.
 * Every request reads the token from preferences, and the two list modes share the same paging,
 * keyword and filter fields.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DensityUtils;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.refreshView.ClassicRefreshHeaderView;
import com.brasaro.yunhulu.business.widget.refreshView.LoadMoreFooterView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.OrderTypeAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentClaimFilterAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentManageAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.VipPatentManageAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeePatentListBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseFilterBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.ClaimedBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentNumberBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipGroupListBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipPatentListBean;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;
import com.brasaro.yunhulu.cloudgourd.entity.TabEntity;
import com.brasaro.yunhulu.cloudgourd.network.AnnualFeeNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PatentManageNetWork;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MemberCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyPatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyVipPatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OpenMemberActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewPatentSaleExamineActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchPatent1Activity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the recycler's refresh and load-more listener. It also receives the view
 * clicks wired in initView through the onClick override below. Most state lives in the fields, and
 * the network callbacks read and change them.
 */
public class ManageFragment extends GourdBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.irv_list)
    IRecyclerView irvList;
    @BindView(R.id.tv_search_patent)
    TextView tvSearchPatent;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private PatentManageAdapter mAdapter;
    private VipPatentManageAdapter mVipAdapter;
    /**
     * Replaced by the server's enterprise list on each title tap, then copied into mAllListBean.
     */
    private List<ClaimedBean.DataBean> mClaimList = new ArrayList<>();
    /**
     * Replaced by the server's group list in getGroupList; each group becomes a popup entry
     * flagged as member.
     */
    private List<VipGroupListBean.DataBean> mVipGroupList = new ArrayList<>();
    /**
     * Entries shown in the subject popup. Index 0 is the fixed personal entry, and index i + 1
     * maps to mAllListBean[i], so indexes here match mClickPosition.
     */
    private List<BaseFilterBean> mFilterBean = new ArrayList<>();
    /**
     * Enterprises first, then member groups appended by getGroupList, in server order.
     */
    private List<BaseFilterBean> mAllListBean = new ArrayList<>();
    private PopupWindow mPopupWindow, mVipPopupWindow;
    private PatentClaimFilterAdapter mFilterAdapter;
    /**
     * Value of the chosen popup entry. It is empty for the personal entry, and it is sent with
     * every list and count request.
     */
    private String mEnterpriseId = "";
    /**
     * Title text. Once an entry is chosen it is also placed into the name-based chart URLs.
     */
    private String mUnitName = "我的专利";
    /**
     * Rows of the normal list. The adapter built in initList holds this list, and loadMore appends
     * to it.
     */
    private List<AnnualFeePatentListBean.DataBean.RowsBean> mList = new ArrayList<>();
    private List<AnnualFeePatentListBean.DataBean.RowsBean> mLoadMore = new ArrayList<>();
    /**
     * Rows of the member list, the counterpart of mList for initVipList and vipLoadMore.
     */
    private List<VipPatentListBean.DataBean.PageBean> mVipList = new ArrayList<>();
    private List<VipPatentListBean.DataBean.PageBean> mLoadVipList = new ArrayList<>();
    /**
     * Page currently loaded. getData and getVipPatentList set it to 1, and a failed load-more
     * steps it back.
     */
    private int mPageNo = 1;
    private LoadMoreFooterView mLoadMoreFooterView;
    /**
     * Search keyword sent with list requests. It is set only by the search button and cleared when
     * the box becomes empty.
     */
    private String mKeywords = "";
    /**
     * Type and status codes taken from the tapped filter entry. Both are cleared whenever a new
     * subject is chosen.
     */
    private String mType = "", mStatus = "";
    /**
     * Set true while a filter popup is showing and false when it is dismissed.
     */
    private boolean mTypeCheck = false;
    private boolean mStatusCheck = false;
    private PopupWindow mTypePopup;
    private OrderTypeAdapter mTypeAdapter, mStatusAdapter;
    /**
     * Type and status filter entries for the normal list; the lists ending in 1 serve the member
     * list. getPatentNumber fills them.
     */
    private List<OrderTypeBean> mTypeList = new ArrayList<>();
    private List<OrderTypeBean> mTypeList1 = new ArrayList<>();
    private List<OrderTypeBean> mStatusList = new ArrayList<>();
    private List<OrderTypeBean> mStatusList1 = new ArrayList<>();
    /**
     * Two tab entries built from mTitleList for the filter popup; tab index 0 shows types and
     * index 1 shows statuses.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Index in mFilterBean of the last accepted choice, starting at the personal entry; used to
     * mark it selected the next time the popup opens.
     */
    private int mClickPosition = 0;
    /**
     * Chart URLs built from the stored token. mLineUrl ends with its type parameter left open.
     */
    private String mPieUrl = "";
    private String mLineUrl = "";
    /**
     * Membership flag and remaining days, set by getVipInfo. Handlers in the subject popup read
     * them to choose where to go.
     */
    private boolean isVip = false;
    /**
     * True when a member group is the chosen subject. It decides which endpoint, adapter, filter
     * lists and load-more path are used.
     */
    private boolean isVipList = false;
    private int mRemainingDays = 0;

    /**
     * Returns a fresh instance with no arguments; every value starts at its field default.
     */
    public static ManageFragment getInstant() {
        return new ManageFragment();
    }

    @Override
    protected int getFragmentLayout() {
        // onCreateView below inflates the layout itself rather than relying on this value.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound before initView, because initView sets text and listeners on them.
        View view = inflater.inflate(R.layout.fragment_manage, container, false);
        ButterKnife.bind(this, view);
        initView();
        // At creation isVipList is false and mEnterpriseId is empty, so these load the personal
        // counts and the first personal page.
        getPatentNumber();
        getData();
        return view;
    }

    private void initView() {
        // Both lists are cleared before filling, so a recreated view does not get duplicate tabs.
        mTitleList.clear();

        mTitleList.add("类型");
        mTitleList.add("状态");

        mTabEntities.clear();

        tvTitle.setText(mUnitName);

        for (int i = 0; i < mTitleList.size(); i++) {
            mTabEntities.add(new TabEntity(mTitleList.get(i)));
        }

        // Each of these taps is handled by onClick below, keyed on the view id.
        tvTitle.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvSearchPatent.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        // The pull-to-refresh header is 80 dp tall, converted to pixels for the current screen
        // density.
        ClassicRefreshHeaderView headerView = new ClassicRefreshHeaderView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getActivity(), 80));
        headerView.setLayoutParams(layoutParams);

        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        irvList.setOnRefreshListener(this);
        irvList.setOnLoadMoreListener(this);

        manager.setOrientation(RecyclerView.VERTICAL);
        irvList.setLayoutManager(manager);
        irvList.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 10, getResources().getColor(R.color.gray_bg)));
        irvList.setRefreshHeaderView(headerView);

        // Kept so onLoadMore can check the footer's state and the load callbacks can set it.
        mLoadMoreFooterView = (LoadMoreFooterView) irvList.getLoadMoreFooterView();

        //搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box triggers a reload: the keyword is cleared and page 1 of the
                // active list is fetched. Typing text does nothing until the search button is
                // tapped.
                if (s.length() == 0) {
                    mKeywords = "";
                    if (isVipList) {
                        getVipPatentList();
                    } else {
                        getData();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Until an entity is chosen, the personal chart forms are used, with only the token as a
        // parameter.
        mPieUrl = "https://oldapi.service.example/bi/personal/pie?token=" + StringUtils.toString(PreferencesUtils.get("token", ""));
        mLineUrl = "https://oldapi.service.example/bi/personal/line?token=" + StringUtils.toString(PreferencesUtils.get("token", "")) + "&type=";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                // The title stays disabled until the enterprise request answers, so repeated taps
                // cannot start overlapping popup chains.
                tvTitle.setEnabled(false);
                getClaimedList(v);
                // Runs alongside the list request. Its answer updates isVip and mRemainingDays,
                // which the popup handlers read only when tapped.
                getVipInfo();
                break;
            case R.id.tv_filter:
                // The filter popup must match the active list, because each popup variant reloads
                // through its own request.
                if (isVipList) {
                    showType1();
                } else {
                    showType();
                }
                break;
            case R.id.tv_search:
                // An empty query is refused with a toast; clearing the box is instead handled by
                // the text watcher.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    Toast.makeText(getActivity(), "搜索内容不能为空", Toast.LENGTH_LONG).show();
                } else {
                    // The keyword is stored first so the reload and any later load-more pages all
                    // send it.
                    mKeywords = etSearch.getText().toString();
                    if (isVipList) {
                        getVipPatentList();
                    } else {
                        getData();
                    }
                }
                break;
            // Both the search-patent text and the add button open the same search screen.
            case R.id.tv_search_patent:
                startActivity(new Intent(getActivity(), SearchPatent1Activity.class));
                break;
            case R.id.tv_add:
                startActivity(new Intent(getActivity(), SearchPatent1Activity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 获取主体列表
     *
     * @param v
     */
    private void getClaimedList(View v) {
        // Fetches the enterprise list, maps each enterprise into a non-member BaseFilterBean, then
        // hands off to getGroupList. On failure the title is re-enabled and no popup appears.
        PatentManageNetWork.EnterpriseList(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<ClaimedBean>() {
                    @Override
                    public void onSuccess(ClaimedBean claimedBean) {
                        mAllListBean.clear();
                        mClaimList.clear();
                        mClaimList = claimedBean.getData();
                        tvTitle.setEnabled(true);
                        for (int i = 0; i < mClaimList.size(); i++) {
                            // The numeric enterprise id is turned into text by concatenation and
                            // becomes the entry's value.
                            mAllListBean.add(new BaseFilterBean(mClaimList.get(i).getEnterpriseName(), mClaimList.get(i).getEnterpriseId() + "", mClaimList.get(i).getStatus(), "", false));
                        }

                        // Hands the filled mAllListBean on, so the groups are appended after the
                        // enterprises.
                        getGroupList(mAllListBean, v);
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        tvTitle.setEnabled(true);
                    }
                });
    }

    /**
     * 获取主题组列表
     *
     * @param list
     * @param v
     */
    private void getGroupList(List<BaseFilterBean> list, View v) {
        // Appends each member group, flagged true, to the list passed in. Both outcomes continue
        // to getFilterList, so a failed group request still shows the enterprises.
        VipNetWork.VipGroupList(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<VipGroupListBean>() {
                    @Override
                    public void onSuccess(VipGroupListBean bean) {
                        mVipGroupList.clear();
                        mVipGroupList = bean.getData();
                        for (int i = 0; i < mVipGroupList.size(); i++) {
                            list.add(new BaseFilterBean(mVipGroupList.get(i).getGroupName(), mVipGroupList.get(i).getId() + "", mVipGroupList.get(i).getStatus(), "", true));
                        }
                        getFilterList(list, v);
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        getFilterList(list, v);
                    }
                });
    }


    /**
     * 设置主题筛选条件
     *
     * @param list
     * @param v
     */
    private void getFilterList(List<BaseFilterBean> list, View v) {
        // Example: with two enterprises and one group, mFilterBean gets four entries: personal at
        // 0, enterprises at 1 and 2, the group at 3. If mClickPosition is 3, only the group is
        // marked selected.
        mFilterBean.clear();
        if (mClickPosition == 0) {
            // The personal entry has status 1, so the status-0 check in the item handler never
            // rejects it.
            mFilterBean.add(new BaseFilterBean("我的专利", "", 1, true, false));
        } else {
            mFilterBean.add(new BaseFilterBean("我的专利", "", 1, false, false));
        }
        for (int i = 0; i < list.size(); i++) {
            if (mClickPosition == i + 1) {
                mFilterBean.add(new BaseFilterBean(list.get(i).getKey(), list.get(i).getValue() + "", list.get(i).getStatus(), true, list.get(i).isVip()));
            } else {
                mFilterBean.add(new BaseFilterBean(list.get(i).getKey(), list.get(i).getValue() + "", list.get(i).getStatus(), false, list.get(i).isVip()));
            }
        }
        showFilter(v);
    }

    /**
     * 主体选择
     */
    private void showFilter(View v) {
        View upView = getContentView();
        // A new popup is built on each open. The fourth argument makes it focusable, so it takes
        // touches and can be dismissed from outside.
        mPopupWindow = new PopupWindow(upView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Sets the background alpha to 100 out of 255, so the area behind the list shows through
        // partly.
        upView.getBackground().setAlpha(100);
        // Anchored below the tapped title view passed down from onClick.
        mPopupWindow.showAsDropDown(v);
    }

    /**
     * 主体选择
     *
     * @return
     */
    private View getContentView() {
        // Builds the subject list bound to mFilterBean and wires its taps, the member-group row
        // and the dismiss area.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_patent_claim_filter, null);
        RecyclerView rvFilter = view.findViewById(R.id.rv_patent_unit_filter);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFilter.setLayoutManager(layoutManager);
        rvFilter.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.gray_bg)));
        mFilterAdapter = new PatentClaimFilterAdapter(getActivity(), mFilterBean);
        rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            // A position inside mFilterBean selects a subject. Any position at or past its end
            // takes the same membership path as the rl_vip_group row.
            @Override
            public void onItemClick(View view, int pos) {
                if (pos < mFilterBean.size()) {
                    // The selection marks are updated before the status check, so they change
                    // even when the entry is rejected as under review.
                    for (int i = 0; i < mFilterBean.size(); i++) {
                        if (i == pos) {
                            mFilterBean.get(i).setSelected(true);
                        } else {
                            mFilterBean.get(i).setSelected(false);
                        }
                    }

                    // Entries with status 0 show a toast and the popup stays open, so nothing else
                    // changes.
                    if (mFilterBean.get(pos).getStatus() == 0) {
                        Toast.makeText(getActivity(), "审核中，无法查看", Toast.LENGTH_LONG).show();
                    } else {
                        mPopupWindow.dismiss();
                        mUnitName = mFilterBean.get(pos).getKey();
                        tvTitle.setText(mUnitName);
                        Log.e("Id", mFilterBean.get(pos).getValue() + "");
                        // isVipList must be set before getPatentNumber, because that method picks
                        // its endpoint and target filter lists from the flag.
                        isVipList = mFilterBean.get(pos).isVip();
                        mEnterpriseId = mFilterBean.get(pos).getValue();
                        getPatentNumber();
                        // The personal entry's value is empty, so it keeps the token-only chart
                        // forms. An enterprise or group uses the name forms built from mUnitName.
                        if (TextUtils.isEmpty(mEnterpriseId)) {
                            mPieUrl = "https://oldapi.service.example/bi/personal/pie?token=" + StringUtils.toString(PreferencesUtils.get("token", ""));
                            mLineUrl = "https://oldapi.service.example/bi/personal/line?token=" + StringUtils.toString(PreferencesUtils.get("token", "")) + "&type=";
                        } else {
                            mPieUrl = "https://oldapi.service.example/bi/pie?token=" + StringUtils.toString(PreferencesUtils.get("token", "")) + "&name=" + mUnitName;
                            mLineUrl = "https://oldapi.service.example/bi/line?token=" + StringUtils.toString(PreferencesUtils.get("token", "")) + "&name=" + mUnitName + "&type=";
                        }
                        // The position is remembered so the next getFilterList marks this entry
                        // again.
                        mClickPosition = pos;
                        // The filters are cleared because getPatentNumber rebuilds the lists with
                        // their first entry selected; keeping old codes would mismatch the marks.
                        mType = "";
                        mStatus = "";
                        // Reloads page 1 of whichever list isVipList now selects.
                        onRefresh();
                    }
                } else {
                    mPopupWindow.dismiss();
                    // A member with non-zero remaining days gets the new-group form. A member with
                    // zero days goes to the member center. A non-member goes to the
                    // open-membership screen.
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

        // Same three-way choice as the out-of-range item above, for taps on the member-group row.
        view.findViewById(R.id.rl_vip_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // A tap on this area only closes the popup and leaves the current subject unchanged.
        view.findViewById(R.id.tv_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        return view;
    }

    /**
     * 新建主题组dialog
     */
    public void showBottomPopupWindow() {
        // Builds a new bottom popup on each call; the utility sizes and shows it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_vip_group, null);
        mVipPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowBottom(view, mVipPopupWindow, getActivity());

        EditText etName = view.findViewById(R.id.et_group_name);
        EditText etMain = view.findViewById(R.id.et_applicant);
        EditText etInventor = view.findViewById(R.id.et_inventor);
        EditText etAgency = view.findViewById(R.id.et_agency);
        EditText etLaw = view.findViewById(R.id.et_address);
        EditText etOther = view.findViewById(R.id.et_other);
        // This tv_title belongs to the popup's own layout, not the fragment's title, and it only
        // closes the form.
        view.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVipPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the group name and applicant are required; the other four fields are sent
                // even when empty.
                if (TextUtils.isEmpty(etName.getText().toString()) || TextUtils.isEmpty(etMain.getText().toString())) {
                    Toast.makeText(getActivity(), "请完善信息", Toast.LENGTH_LONG).show();
                } else {
                    //添加主题组
                    addVipGroup(etName.getText().toString(), etMain.getText().toString(), etInventor.getText().toString(),
                            etAgency.getText().toString(), etLaw.getText().toString(), etOther.getText().toString());
                    // Closed as soon as the request is sent; the success callback in addVipGroup
                    // dismisses it again.
                    mVipPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // mPageNo is advanced only when a request is sent. Only getData and getVipPatentList
        // reset it to 1. The guard checks the adapter of the list that is showing.
        if (mLoadMoreFooterView.canLoadMore() && (isVipList ? mVipAdapter != null && mVipAdapter.getItemCount() > 0 : mAdapter.getItemCount() > 0)) {
            mPageNo++;
            // Both load-more callbacks set the footer back to GONE on success or failure, so it
            // cannot stay stuck in LOADING.
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            if (isVipList) {
                vipLoadMore(StringUtils.toString(mPageNo));
            } else {
                loadMore(StringUtils.toString(mPageNo));
            }
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh and a subject change both land here, and both reload page 1 of the
        // active list.
        if (isVipList) {
            getVipPatentList();
        } else {
            getData();
        }
    }

    /**
     * 获取我的专利列表
     */
    private void getData() {
        // Always restarts at page 1 with a page size of 10. It sends the current keyword,
        // enterprise id, type and status.
        mPageNo = 1;
        AnnualFeeNetWork.MyPatentList(StringUtils.toString(PreferencesUtils.get("token", "")),
                mKeywords, mEnterpriseId, StringUtils.toString(mPageNo), "10", mType, mStatus, new SuccessCallBack<AnnualFeePatentListBean>() {
                    @Override
                    public void onSuccess(AnnualFeePatentListBean bean) {
                        mList.clear();
                        // The rows list from the response replaces mList. An empty result shows
                        // the empty-state layout instead of hiding it.
                        mList = bean.getData().getRows();
                        if (mList.size() == 0) {
                            rlNullLayout.setVisibility(View.VISIBLE);
                        } else {
                            rlNullLayout.setVisibility(View.GONE);
                        }
                        // A new adapter is built on each first-page load, so rows appended by
                        // earlier load-more calls are dropped.
                        initList();
                        irvList.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        // Stops the spinner on failure too; the earlier rows and adapter stay in
                        // place.
                        irvList.setRefreshing(false);
                        Toast.makeText(getActivity(), respondBean.getMsg(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 我的专利列表
     */
    private void initList() {
        // Each handler below reads mList by position. loadMore appends into this same list object,
        // so the positions stay valid after each notify.
        mAdapter = new PatentManageAdapter(getActivity(), mList, etSearch.getText().toString());
        irvList.setIAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("EnterpriseId", mEnterpriseId);
                // The whole row travels in the bundle. The cast throws ClassCastException at run
                // time if the row type is not Serializable.
                bundle.putSerializable("Bean", (Serializable) mList.get(pos));
                intent.putExtras(bundle);
                intent.setClass(getActivity(), MyPatentDetailActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });

        mAdapter.setOnSellListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent();
                // The detail screen gets only the row's id, passed as text.
                intent.putExtra("Id", StringUtils.toString(mList.get(pos).getId()));
                intent.setClass(getActivity(), NewPatentSaleExamineActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });

        mAdapter.setOnDelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Deletes by the row's id; deletePatent reloads the first page after a successful
                // delete.
                deletePatent(mList.get(pos).getId());
            }
        });
    }

    /**
     * 加载更多
     *
     * @param pageno
     */
    private void loadMore(String pageno) {
        // Same query as getData except the page number passed in by onLoadMore.
        AnnualFeeNetWork.MyPatentList(StringUtils.toString(PreferencesUtils.get("token", "")), mKeywords, mEnterpriseId, pageno, "10",
                mType, mStatus, new SuccessCallBack<AnnualFeePatentListBean>() {
                    @Override
                    public void onSuccess(AnnualFeePatentListBean bean) {
                        mLoadMore.clear();
                        mLoadMore = bean.getData().getRows();
                        // Appends to the list the current adapter holds, and the notify below
                        // redraws it.
                        mList.addAll(mLoadMore);

                        irvList.setRefreshing(false);
                        mAdapter.notifyDataSetChanged();

                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        // Steps the page back so the next load-more asks for the same page.
                        // Example: page 2 fails, mPageNo returns to 1, and the next scroll
                        // requests 2 again.
                        mPageNo--;
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        Toast.makeText(getActivity(), respondBean.getMsg(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 会员专利列表
     */
    private void getVipPatentList() {
        // Member-list counterpart of getData: page 1, size 10, the same filters, with rows read
        // from the page field of the response.
        mPageNo = 1;
        VipNetWork.VipPatentList(StringUtils.toString(PreferencesUtils.get("token", "")),
                mKeywords, mEnterpriseId, StringUtils.toString(mPageNo), "10", mType, mStatus, new SuccessCallBack<VipPatentListBean>() {
                    @Override
                    public void onSuccess(VipPatentListBean bean) {
                        mVipList.clear();
                        mVipList = bean.getData().getPage();
                        if (mVipList.size() == 0) {
                            rlNullLayout.setVisibility(View.VISIBLE);
                        } else {
                            rlNullLayout.setVisibility(View.GONE);
                        }
                        // A new member adapter is built, replacing the normal one in the recycler.
                        initVipList();
                        irvList.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        irvList.setRefreshing(false);
                        Toast.makeText(getActivity(), respondBean.getMsg(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 会员专利列表
     */
    private void initVipList() {
        // Only item taps are wired here; the member list has no sell or delete actions.
        mVipAdapter = new VipPatentManageAdapter(getActivity(), mVipList, etSearch.getText().toString());
        irvList.setIAdapter(mVipAdapter);

        mVipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("EnterpriseId", mEnterpriseId);
                // Passes the whole member row; the cast has the same Serializable requirement as
                // in initList.
                bundle.putSerializable("Bean", (Serializable) mVipList.get(pos));
                intent.putExtras(bundle);
                intent.setClass(getActivity(), MyVipPatentDetailActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
    }

    /**
     * 加载更多
     *
     * @param pageno
     */
    private void vipLoadMore(String pageno) {
        // Fetches the next member page and appends it to mVipList, with the same footer handling
        // and page rollback as loadMore.
        VipNetWork.VipPatentList(StringUtils.toString(PreferencesUtils.get("token", "")), mKeywords, mEnterpriseId, pageno, "10",
                mType, mStatus, new SuccessCallBack<VipPatentListBean>() {
                    @Override
                    public void onSuccess(VipPatentListBean bean) {
                        mLoadVipList.clear();
                        mLoadVipList = bean.getData().getPage();
                        mVipList.addAll(mLoadVipList);

                        irvList.setRefreshing(false);
                        mVipAdapter.notifyDataSetChanged();

                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        // The page is rolled back so a retry asks for the same page.
                        mPageNo--;
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        Toast.makeText(getActivity(), respondBean.getMsg(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 删除专利
     *
     * @param applyId
     */
    private void deletePatent(int applyId) {
        // Deletes one patent by its numeric id sent as text. The first page is reloaded only when
        // the server reports success; a failed request shows its message.
        PatentManageNetWork.DeleteMyPatent(StringUtils.toString(PreferencesUtils.get("token", "")), StringUtils.toString(applyId), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                if (baseRequestBean.isSucc()) {
                    Toast.makeText(getActivity(), baseRequestBean.getMsg(), Toast.LENGTH_LONG).show();
                    // Always reloads the normal list, since only the normal adapter offers delete.
                    getData();
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                Toast.makeText(getActivity(), respondBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 排序筛选
     */
    private void showType() {
        // Filter popup for the normal list. mTypeCheck stays true until the popup is dismissed.
        mTypeCheck = true;
        View upView = getTypeContentView();
        mTypePopup = new PopupWindow(upView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        upView.getBackground().setAlpha(100);
        // Shown 20 pixels below the filter button.
        mTypePopup.showAsDropDown(tvFilter, 0, 20);
        mTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTypeCheck = false;
            }
        });
    }

    /**
     * 创建排序筛选视图
     *
     * @return
     */
    private View getTypeContentView() {
        // One popup holds both filter lists, and the tabs switch which one is visible. The lists
        // use the normal-mode entries and reload through getData.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_my_patent_list, null);
        CommonTabLayout tabLayout = view.findViewById(R.id.ctl_tab_layout);
        tabLayout.setTabData(mTabEntities);
        RecyclerView rvBusinessType = view.findViewById(R.id.rv_order_type);
        RecyclerView rvOrderStatus = view.findViewById(R.id.rv_order_status);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        rvBusinessType.setLayoutManager(layoutManager);
        rvBusinessType.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.gray_bg)));
        rvOrderStatus.setLayoutManager(layoutManager1);
        rvOrderStatus.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.gray_bg)));

        // Bound to mTypeList as it stands. If getPatentNumber has not answered yet, the list is
        // empty.
        mTypeAdapter = new OrderTypeAdapter(getActivity(), mTypeList);
        rvBusinessType.setAdapter(mTypeAdapter);
        mTypeAdapter.notifyDataSetChanged();
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Each tap reloads at once and leaves the popup open; the code is set before the
                // reload so the request carries it.
                mType = mTypeList.get(pos).getValue();
                getData();
                for (int i = 0; i < mTypeList.size(); i++) {
                    if (i == pos) {
                        mTypeList.get(i).setSelected(true);
                    } else {
                        mTypeList.get(i).setSelected(false);
                    }
                }
                mTypeAdapter.notifyDataSetChanged();
            }
        });

        mStatusAdapter = new OrderTypeAdapter(getActivity(), mStatusList);
        rvOrderStatus.setAdapter(mStatusAdapter);
        mStatusAdapter.notifyDataSetChanged();
        mStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The status tap follows the same order: set the code, reload, then move the
                // selection mark.
                mStatus = mStatusList.get(pos).getValue();
                getData();
                Log.e("mOrderStatus", mStatus);
                for (int i = 0; i < mStatusList.size(); i++) {
                    if (i == pos) {
                        mStatusList.get(i).setSelected(true);
                    } else {
                        mStatusList.get(i).setSelected(false);
                    }
                }
                mStatusAdapter.notifyDataSetChanged();
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab order follows mTitleList, so index 0 shows types and index 1 shows statuses.
                if (position == 0) {
                    rvBusinessType.setVisibility(View.VISIBLE);
                    rvOrderStatus.setVisibility(View.GONE);
                } else if (position == 1) {
                    rvBusinessType.setVisibility(View.GONE);
                    rvOrderStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Each tap has already reloaded, so closing needs no further request.
        view.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypePopup.dismiss();
            }
        });

        view.findViewById(R.id.tv_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypePopup.dismiss();
            }
        });

        return view;
    }

    /**
     * 排序筛选
     */
    private void showType1() {
        // Member-list twin of showType, using getTypeContentView1.
        mTypeCheck = true;
        View upView = getTypeContentView1();
        mTypePopup = new PopupWindow(upView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        upView.getBackground().setAlpha(100);
        mTypePopup.showAsDropDown(tvFilter, 0, 20);
        mTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTypeCheck = false;
            }
        });
    }

    /**
     * 创建排序筛选视图
     *
     * @return
     */
    private View getTypeContentView1() {
        // Same layout as getTypeContentView, but bound to mTypeList1 and mStatusList1, and every
        // tap reloads through getVipPatentList.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_my_patent_list, null);
        CommonTabLayout tabLayout = view.findViewById(R.id.ctl_tab_layout);
        tabLayout.setTabData(mTabEntities);
        RecyclerView rvBusinessType = view.findViewById(R.id.rv_order_type);
        RecyclerView rvOrderStatus = view.findViewById(R.id.rv_order_status);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        rvBusinessType.setLayoutManager(layoutManager);
        rvBusinessType.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.gray_bg)));
        rvOrderStatus.setLayoutManager(layoutManager1);
        rvOrderStatus.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.gray_bg)));

        // Marks set here stay in mTypeList1 across popup openings until getPatentNumber rebuilds
        // it.
        mTypeAdapter = new OrderTypeAdapter(getActivity(), mTypeList1);
        rvBusinessType.setAdapter(mTypeAdapter);
        mTypeAdapter.notifyDataSetChanged();
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The code is stored before the reload so the member request sends it.
                mType = mTypeList1.get(pos).getValue();
                getVipPatentList();
                for (int i = 0; i < mTypeList1.size(); i++) {
                    if (i == pos) {
                        mTypeList1.get(i).setSelected(true);
                    } else {
                        mTypeList1.get(i).setSelected(false);
                    }
                }
                mTypeAdapter.notifyDataSetChanged();
            }
        });

        mStatusAdapter = new OrderTypeAdapter(getActivity(), mStatusList1);
        rvOrderStatus.setAdapter(mStatusAdapter);
        mStatusAdapter.notifyDataSetChanged();
        mStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The status tap sets the code before reloading the member list.
                mStatus = mStatusList1.get(pos).getValue();
                getVipPatentList();
                Log.e("mOrderStatus", mStatus);
                for (int i = 0; i < mStatusList1.size(); i++) {
                    if (i == pos) {
                        mStatusList1.get(i).setSelected(true);
                    } else {
                        mStatusList1.get(i).setSelected(false);
                    }
                }
                mStatusAdapter.notifyDataSetChanged();
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Index 0 shows the type list and index 1 the status list, as in the normal popup.
                if (position == 0) {
                    rvBusinessType.setVisibility(View.VISIBLE);
                    rvOrderStatus.setVisibility(View.GONE);
                } else if (position == 1) {
                    rvBusinessType.setVisibility(View.GONE);
                    rvOrderStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Closes without another request, since each tap has already reloaded.
        view.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypePopup.dismiss();
            }
        });

        view.findViewById(R.id.tv_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypePopup.dismiss();
            }
        });

        return view;
    }

    /**
     * 获取专利数量
     */
    private void getPatentNumber() {
        // Loads per-type and per-status counts for the current subject and rebuilds the matching
        // filter lists. isVipList picks both the endpoint and the target lists. On failure the
        // lists keep their previous entries.
        if (isVipList) {
            VipNetWork.PatentNumber(StringUtils.toString(PreferencesUtils.get("token", "")),
                    mEnterpriseId, new SuccessCallBack<PatentNumberBean>() {
                        @Override
                        public void onSuccess(PatentNumberBean bean) {
                            mTypeList1.clear();
                            // The first entry has an empty code and is pre-selected. It is
                            // followed by three type entries, each pairing a label, the code sent
                            // as mType, and its count from the response.
                            mTypeList1.add(new OrderTypeBean("全部", "", true));
                            mTypeList1.add(new OrderTypeBean("外观专利", "A1", StringUtils.toString(bean.getData().getTYPE().getA1()), false));
                            mTypeList1.add(new OrderTypeBean("实用新型", "A2", StringUtils.toString(bean.getData().getTYPE().getA2()), false));
                            mTypeList1.add(new OrderTypeBean("发明专利", "A3", StringUtils.toString(bean.getData().getTYPE().getA3()), false));

                            mStatusList1.clear();
                            // Four status entries with codes 1 to 4 follow the first entry; the
                            // chosen code is sent as mStatus.
                            mStatusList1.add(new OrderTypeBean("全部", "", "", true));
                            mStatusList1.add(new OrderTypeBean("有效", "1", StringUtils.toString(bean.getData().getSTATUS().getSTATUS_1()), false));
                            mStatusList1.add(new OrderTypeBean("无效", "2", StringUtils.toString(bean.getData().getSTATUS().getSTATUS_2()), false));
                            mStatusList1.add(new OrderTypeBean("待权利恢复", "3", StringUtils.toString(bean.getData().getSTATUS().getSTATUS_3()), false));
                            mStatusList1.add(new OrderTypeBean("审中", "4", StringUtils.toString(bean.getData().getSTATUS().getSTATUS_4()), false));
                        }

                        @Override
                        public void onFailure(RespondBean respondBean) {

                        }
                    });
        } else {
            AnnualFeeNetWork.PatentNumber(StringUtils.toString(PreferencesUtils.get("token", "")),
                    mEnterpriseId, new SuccessCallBack<PatentNumberBean>() {
                        @Override
                        public void onSuccess(PatentNumberBean bean) {
                            // Same layout as the member branch, written into the lists used by
                            // showType.
                            mTypeList.clear();
                            mTypeList.add(new OrderTypeBean("全部", "", true));
                            mTypeList.add(new OrderTypeBean("外观专利", "A1", StringUtils.toString(bean.getData().getTYPE().getA1()), false));
                            mTypeList.add(new OrderTypeBean("实用新型", "A2", StringUtils.toString(bean.getData().getTYPE().getA2()), false));
                            mTypeList.add(new OrderTypeBean("发明专利", "A3", StringUtils.toString(bean.getData().getTYPE().getA3()), false));

                            mStatusList.clear();
                            // The status list is rebuilt the same way, first entry selected, so it
                            // matches the cleared mStatus.
                            mStatusList.add(new OrderTypeBean("全部", "", "", true));
                            mStatusList.add(new OrderTypeBean("有效", "1", StringUtils.toString(bean.getData().getSTATUS().getSTATUS_1()), false));
                            mStatusList.add(new OrderTypeBean("无效", "2", StringUtils.toString(bean.getData().getSTATUS().getSTATUS_2()), false));
                            mStatusList.add(new OrderTypeBean("待权利恢复", "3", StringUtils.toString(bean.getData().getSTATUS().getSTATUS_3()), false));
                            mStatusList.add(new OrderTypeBean("审中", "4", StringUtils.toString(bean.getData().getSTATUS().getSTATUS_4()), false));
                        }

                        @Override
                        public void onFailure(RespondBean respondBean) {

                        }
                    });
        }

    }

    @Override
    public void onDestroyView() {
        // Only the base teardown runs; the fields and popups keep their values.
        super.onDestroyView();
    }

    /**
     * 会员信息
     */
    private void getVipInfo() {
        // A response with null data counts as not a member. Otherwise membership is set along with
        // the remaining days. On failure both fields keep their earlier values, false and 0 at
        // first.
        VipNetWork.VipInfo(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<VipInfoBean>() {
                    @Override
                    public void onSuccess(VipInfoBean bean) {
                        if (bean.getData() == null) {
                            isVip = false;
                        } else {
                            isVip = true;
                            mRemainingDays = bean.getData().getRemainingDays();
                        }
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {

                    }
                });
    }

    /**
     * 添加主题组
     *
     * @param groupName
     * @param applicant
     * @param inventor
     * @param patent
     * @param address
     * @param other
     */
    private void addVipGroup(String groupName, String applicant, String inventor, String patent, String address, String other) {
        // The form popup is closed on success and the message is shown. The group list is not
        // reloaded here; the next title tap fetches it again.
        VipNetWork.AddVipGroup(getActivity(), StringUtils.toString(PreferencesUtils.get("token", "")), groupName,
                applicant, inventor, patent, address, other, new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean bean) {
                        mVipPopupWindow.dismiss();
                        Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        Toast.makeText(getActivity(), respondBean.getMsg(), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
