/*
 * Drives a patent search screen: the user picks a search field from a popup, types a query, and
 * results are fetched page by page into a pull-to-refresh list. The chosen field sets mType, which
 * goes into every list request along with the query text and a stored token. getData restarts at
 * page 1 and rebuilds the adapter, while onLoadMore increments mPageNo and appends to the same
 * list. For types "4" and "5", typing four or more characters fetches up to eight suggestions into
 * a second list, and picking one runs a search. A result code of S01 shows VIP prompts, and the
 * VIP status fetched at start decides which member screen the upgrade buttons open.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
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
import com.brasaro.yunhulu.business.utils.DensityUtils;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.refreshView.ClassicRefreshHeaderView;
import com.brasaro.yunhulu.business.widget.refreshView.LoadMoreFooterView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.ComplementSearchAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.PopupListAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.SearchPatentAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.ComplementSearchBean;
import com.brasaro.yunhulu.cloudgourd.bean.NewSearchPatent;
import com.brasaro.yunhulu.cloudgourd.bean.PopupListBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.network.PatentManageNetWork;
import com.brasaro.yunhulu.cloudgourd.network.SearchNetWork;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPatentActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.irv_list)
    IRecyclerView irvList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_quantity)
    TextView tvSearchQuantity;
    @BindView(R.id.rl_custom_service)
    RelativeLayout rlCustomService;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_vip_submit)
    TextView tvVipSubmit;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.tv_depth_query)
    TextView tvDepthQuery;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    @BindView(R.id.tv_custom_service)
    TextView tvCustomService;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.rl_vip_layout)
    LinearLayout rlVipLayout;

    /**
     * Rebuilt each time the search-type selector is tapped; kept in a field so the item click
     * handler can dismiss it.
     */
    private PopupWindow mPopupWindow;
    private PopupListAdapter mPopupAdapter;
    /**
     * Search-field choices, filled once by getPopup; the entry marked selected is the current one,
     * and its value becomes mType.
     */
    private List<PopupListBean> mPopupList = new ArrayList<>();
    /**
     * Search-field code sent with every list request. It is set from the popup, switched from "4"
     * to "5" when the search button is pressed, and set back to "4" when a suggestion is picked.
     */
    private String mType = "";
    private SearchPatentAdapter mAdapter;
    /**
     * Page counter for list requests: getData resets it to 1, onLoadMore adds one before each
     * request, and a failed load subtracts it again.
     */
    private int mPageNo = 1;
    /**
     * Rows shown by mAdapter. getData replaces it with the first page and loadMore appends later
     * pages, so click positions index straight into this list.
     */
    private List<NewSearchPatent.DataBean.PageBean> mList = new ArrayList<>();
    /**
     * Holds only the most recently appended page; its size decides whether paging continues.
     */
    private List<NewSearchPatent.DataBean.PageBean> mLoadMore = new ArrayList<>();
    private LoadMoreFooterView mLoadMoreFooterView;
    /**
     * List footer that repeats the VIP reminder; hidden on each fresh search and shown when a
     * later page returns S01.
     */
    private LinearLayout mBottomLayout;
    /**
     * Backs rvSearch; replaced by each suggestion response and indexed by the suggestion click
     * handler.
     */
    private List<ComplementSearchBean.DataBean.ListBean> mSearchList = new ArrayList<>();
    private ComplementSearchAdapter mSearchAdapter;
    /**
     * True whenever the VIP info response carries data. It stays false if that request fails or
     * has not answered yet.
     */
    private boolean isVip = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_patent);
        // Views must be bound before getPopup, which writes to tvSearchType, and before initView
        // attaches listeners.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        getPopup();
        // The lookup is asynchronous, so until it answers, both upgrade buttons treat the user as
        // non-VIP.
        getVipInfo();
        initView();
    }

    private void getVipInfo() {
        VipNetWork.VipInfo(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<VipInfoBean>() {
            @Override
            public void onSuccess(VipInfoBean result) {
                // Only the presence of data decides VIP status; its content is not read.
                if (result.getData() == null) {
                    isVip = false;
                } else {
                    isVip = true;
                }

            }

            @Override
            public void onFailure(RespondBean responseCode) {
            }
        });
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        tvDepthQuery.setOnClickListener(this);
        tvCustomService.setOnClickListener(this);
        tvVipSubmit.setOnClickListener(this);
        rlVipLayout.setOnClickListener(this);
        // Alpha 220 out of 255 leaves the overlay background about 86% opaque.
        rlVipLayout.getBackground().setAlpha(220);
        ClassicRefreshHeaderView view = new ClassicRefreshHeaderView(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        irvList.setOnRefreshListener(this);//添加下拉刷新监听器
        irvList.setOnLoadMoreListener(this);//添加上拉加载更多监听器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irvList.setLayoutManager(linearLayoutManager);
        irvList.addItemDecoration(new DividerItemDecoration(this, 0, 10, getResources().getColor(R.color.gray_bg)));
        // The footer container is passed so the layout params resolve, but with attachToRoot
        // false; addFooterView on the next line does the attaching.
        mBottomLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_vip_bottom, irvList.getFooterContainer(), false);
        irvList.addFooterView(mBottomLayout);
        // These lookups search the footer, so they return its own reminder and button, not the
        // tvRemind and tvVipSubmit bound on the activity.
        TextView tvHintText = mBottomLayout.findViewById(R.id.tv_remind);
        TextView tvSubmit = mBottomLayout.findViewById(R.id.tv_vip_submit);
        irvList.setRefreshHeaderView(view);
        mLoadMoreFooterView = (LoadMoreFooterView) irvList.getLoadMoreFooterView();
        // One reminder string feeds both the overlay and the footer, with the VIP phrase inside it
        // recoloured blue.
        String remind = "今日查询量已达上限，" + "升级VIP" + "即可提高查询量";

        StringChangeColorUtils changeColorUtils = new StringChangeColorUtils(this, remind, "升级VIP", R.color.blue_bg).fillColor();
        tvRemind.setText(changeColorUtils.getResult());
        tvHintText.setText(changeColorUtils.getResult());
        // Mirrors the tv_vip_submit branch of onClick: VIP users go to the member center, others
        // to the open-member screen, and this activity finishes either way.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVip) {
                    Intent intent = new Intent();
                    intent.setClass(getApplication(), MemberCenterActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getApplication(), OpenMemberActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
                finish();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only types "4" and "5" get suggestions. With type "4", typing "abcd" (length 4)
                // shows rvSearch and sends a request; deleting back to "abc" hides it. Every
                // keystroke at four or more characters sends a new request.
                if (mType.equals("4") || mType.equals("5")) {
                    if (s.length() >= 4) {
                        rvSearch.setVisibility(View.VISIBLE);
                        complementSearch();
                    } else {
                        rvSearch.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // rvSearch needs its own layout manager, because a RecyclerView cannot share one with
        // irvList.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(linearLayoutManager1);
        rvSearch.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.gray_bg)));

    }


    private void complementSearch() {
        // The query is captured so the response can be compared with the field's text when it
        // arrives.
        final String query = etSearch.getText().toString();
        // Page "1" and size "8" mean at most eight suggestions per request.
        SearchNetWork.Complement(query, "1", "8", new SuccessCallBack<ComplementSearchBean>() {
            @Override
            public void onSuccess(ComplementSearchBean result) {
                // A reply that arrives after the text has changed is dropped, so a slow answer for
                // "abcd" cannot overwrite suggestions for "abcde".
                if (!query.equals(etSearch.getText().toString())) {
                    return;
                }
                mSearchList.clear();
                // The list is replaced by the response's page, and initComplementList builds a new
                // adapter on it instead of notifying the old one.
                mSearchList = result.getData().getPage();
                // An empty suggestion page leaves the empty view as it was; only a non-empty one
                // hides it.
                if (result.getData().getPage().size() > 0) {
                    rlNullLayout.setVisibility(View.GONE);
                }
                initComplementList();
            }


            @Override
            public void onFailure(RespondBean responseCode) {

            }
        });
    }

    private void initComplementList() {
        mSearchAdapter = new ComplementSearchAdapter(this, mSearchList, etSearch.getText().toString());
        rvSearch.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Setting the text fires onTextChanged, which makes rvSearch visible and requests
                // suggestions again when the text is four or more characters long. The next line
                // hides the list again, and that late response only swaps the adapter without
                // showing it.
                etSearch.setText(mSearchList.get(position).getName());
                rvSearch.setVisibility(View.GONE);
                // Forces type "4" for this search, even if the search button had earlier switched
                // it to "5".
                mType = "4";
                getData();
                PhoneUtils.HideKeyBoard(getApplication());
            }
        });
    }

    private void getData() {
        // A fresh search always starts at page 1 and re-enables paging, which loadMore may have
        // turned off.
        mPageNo = 1;
        // Hides the VIP footer that a previous paging run may have shown.
        mBottomLayout.setVisibility(View.GONE);
        irvList.setLoadMoreEnabled(true);
        showLoading();
        // Requests the first page of ten rows; loadMore later asks for further pages with the same
        // type and text.
        SearchNetWork.SearchPatentList(StringUtils.toString(PreferencesUtils.get("token", "")), mType, etSearch.getText().toString(), "1", "10", new SuccessCallBack<NewSearchPatent>() {
            @Override
            public void onSuccess(NewSearchPatent result) {
                // The total is inserted into the message and coloured golden; for example, a total
                // of 37 gives a message with "37" highlighted.
                String total = StringUtils.toString(result.getData().getTotalRecord());
                String remind = "已为您找到" + total + "个结果";
                StringChangeColorUtils changeColorUtils = new StringChangeColorUtils(getApplication(), remind, total, R.color.yellow_golden).fillColor();
                tvSearchQuantity.setText(changeColorUtils.getResult());
                mList.clear();
                // mList now points at the response's list, and initList builds a new adapter on
                // it, so rows appended by earlier paging are dropped.
                mList = result.getData().getPage();
                initList();
                irvList.setRefreshing(false);
                hideLoading();
                // Any successful result hides the customer-service panel that the depth-query
                // button opens.
                rlCustomService.setVisibility(View.GONE);
                if (mList.size() == 0) {
                    rlNullLayout.setVisibility(View.VISIBLE);
                } else {
                    rlNullLayout.setVisibility(View.GONE);
                }
                // S01 shows the VIP overlay over the results; any other code hides it.
                if (StringUtils.toString(result.getResCode()).equals("S01")) {
                    rlVipLayout.setVisibility(View.VISIBLE);
                } else {
                    rlVipLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(RespondBean responseCode) {
                // On failure the previous rows, count and overlays stay as they were; only the
                // spinners stop.
                irvList.setRefreshing(false);
                hideLoading();
                showToast(responseCode.getMsg());
            }
        });
    }

    private void initList() {

        mAdapter = new SearchPatentAdapter(this, mList, etSearch.getText().toString());
        irvList.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The tapped row goes to the detail screen as a Serializable under the key "Bean".
                bundle.putSerializable("Bean", mList.get(position));
                intent.putExtras(bundle);
                intent.setClass(getApplication(), PatentDetailActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });

        mAdapter.setOnAddClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The claim request is built from the row's document number and type.
                addManage(mList.get(position).getId(), mList.get(position).getType(), mList.get(position).getDocNo());
            }
        });

    }

    private void loadMore(String pageNo) {
        SearchNetWork.SearchPatentList(StringUtils.toString(PreferencesUtils.get("token", "")), mType, etSearch.getText().toString(), pageNo, "10", new SuccessCallBack<NewSearchPatent>() {
            @Override
            public void onSuccess(NewSearchPatent result) {
                // S01 on a later page shows the VIP footer and turns paging off; rows already
                // shown stay, and mPageNo keeps the requested page number.
                if (StringUtils.toString(result.getResCode()).equals("S01")) {
                    mBottomLayout.setVisibility(View.VISIBLE);
                    irvList.setRefreshing(false);
                    irvList.setLoadMoreEnabled(false);
                    mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    mLoadMore.clear();
                    mLoadMore = result.getData().getPage();
                    // New rows are appended to the very list the adapter holds, so
                    // notifyDataSetChanged shows them after the earlier ones.
                    mList.addAll(mLoadMore);
                    irvList.setRefreshing(false);
                    mAdapter.notifyDataSetChanged();
                    mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    // An empty page ends paging. With 25 results and a page size of 10, page 2
                    // adds 10, page 3 adds 5 and keeps paging on, and page 4 returns none and
                    // turns it off.
                    if (mLoadMore.size() == 0 || mLoadMore == null) {
                        irvList.setLoadMoreEnabled(false);
                    } else {
                        irvList.setLoadMoreEnabled(true);
                    }
                }
            }

            @Override
            public void onFailure(RespondBean responseCode) {
                // Undoes the increment from onLoadMore, so the next scroll asks for the same page
                // again.
                mPageNo--;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                showToast(responseCode.getMsg());
            }
        });
    }

    private void addManage(long id, String type, String docNo) {
        // The claim key joins the document number and type with an underscore; for example, "X123"
        // and "1" give "X123_1".
        PatentManageNetWork.ClaimPatent(StringUtils.toString(PreferencesUtils.get("token", "")), docNo + "_" + type, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean result) {
                // The server's message is toasted before the success screen opens.
                showToast(result.getMsg());
                Intent intent = new Intent(getApplication(), OperationSuccessActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }

            @Override
            public void onFailure(RespondBean responseCode) {
                showToast(responseCode.getMsg());
            }
        });
    }


    private void getPopup() {
        // Four choices with codes "4", "1", "2" and "3"; the first is preselected, so searches
        // default to type "4".
        mPopupList.add(new PopupListBean("申请人", "4", true));
        mPopupList.add(new PopupListBean("专利号", "1", false));
        mPopupList.add(new PopupListBean("专利名称", "2", false));
        mPopupList.add(new PopupListBean("发明人", "3", false));
        tvSearchType.setText(mPopupList.get(0).getKey());
        mType = mPopupList.get(0).getValue();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {
            // An empty query is rejected with a toast before any request is sent.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                showToast("搜索内容不能为空");
            } else {
                rvSearch.setVisibility(View.GONE);
                // With type "4" chosen, the search button sends "5" instead. The change persists
                // until the popup or a suggestion pick sets mType again, and the text watcher
                // still offers suggestions under "5".
                if (mType.equals("4")) {
                    mType = "5";
                }
                // onRefresh goes straight to getData, so a button search behaves like
                // pull-to-refresh.
                onRefresh();
                PhoneUtils.HideKeyBoard(this);
            }
        } else if (id == R.id.tv_search_type) {
            showPopupWindow();
        } else if (id == R.id.tv_depth_query) {
            // Swaps the empty view for the customer-service panel, then sends the unmatched search
            // to the server.
            rlNullLayout.setVisibility(View.GONE);
            rlCustomService.setVisibility(View.VISIBLE);
            depthQuery();
        } else if (id == R.id.tv_custom_service) {
            String token = (String) PreferencesUtils.get("token", "");
            // Without a stored token, the user is sent to log in instead of the chat screen.
            if (TextUtils.isEmpty(token)) {
                LoginHelper.launchLoginActivity(this);
            } else {
                Intent intent = new Intent();
                intent.setClass(getApplication(), ChatIntentActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.tv_vip_submit) {
            // Same branch as the footer button set up in initView; the activity finishes after
            // either screen opens.
            if (isVip) {
                Intent intent = new Intent();
                intent.setClass(SearchPatentActivity.this, MemberCenterActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            } else {
                Intent intent = new Intent();
                intent.setClass(SearchPatentActivity.this, OpenMemberActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }

            finish();
        }
    }

    private void showPopupWindow() {
        // A new content view and PopupWindow are built on every tap. The adapter is recreated over
        // the same mPopupList, so the selected flags carry over.
        View contentView = getPopupWindowContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvSearchType, mPopupWindow, this, contentView, -30, 15);
    }

    private View getPopupWindowContentView() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list, null);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));
        mPopupAdapter = new PopupListAdapter(this, mPopupList);
        rvList.setAdapter(mPopupAdapter);
        mPopupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Exactly one entry ends up selected: the tapped one.
                for (int i = 0; i < mPopupList.size(); i++) {
                    if (i == position) {
                        mPopupList.get(i).setSelected(true);
                    } else {
                        mPopupList.get(i).setSelected(false);
                    }
                }
                // Only mType and the label change here; no search runs until the user presses
                // search.
                mType = mPopupList.get(position).getValue();
                mPopupWindow.dismiss();
                tvSearchType.setText(mPopupList.get(position).getKey());
                // Position 1 is the entry with code "1", which gets a sample value as its hint;
                // every other type gets the generic prompt.
                if (position == 1) {
                    etSearch.setHint("201809145777.X");
                } else {
                    etSearch.setHint("请输入搜索内容");
                }
            }
        });
        return contentView;
    }

    @Override
    public void onLoadMore() {
        // After a refresh the counter is 1, so the first load-more asks for page 2, the next for
        // page 3, and so on.
        // More pages are only requested when the footer allows it and the list already has items.
        if (mLoadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            mPageNo++;
            // The footer shows loading until loadMore's response or failure sets it back to GONE.
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadMore(StringUtils.toString(mPageNo));
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }


    private void depthQuery() {
        // Sends the displayed label of the search type, not the mType code, together with the
        // query text; the server's message is toasted on both success and failure.
        SearchNetWork.UnfindRecord(SearchPatentActivity.this, StringUtils.toString(PreferencesUtils.get("token", "")), tvSearchType.getText().toString(), etSearch.getText().toString(), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean result) {
                showToast(result.getMsg());
            }

            @Override
            public void onFailure(RespondBean responseCode) {
                showToast(responseCode.getMsg());
            }
        });
    }
}
