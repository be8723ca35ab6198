/*
 * Shows a searchable, filterable and paged list of patents for the group id passed in the
 * launching intent, and sends each row's actions to the detail, sale, delete and fee screens or
 * services. onCreate binds the views, reads the extras, builds the two filter menus and calls
 * onRefresh, which fetches page one. onLoadMore then appends later pages of ten rows to the same
 * list. Every list request reads the search box, mType, mStatus and mId, so a filter change only
 * needs another onRefresh. When type_patent is "2" it also asks the server for the claim status
 * and may offer the enterprise report, which opens in a web screen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.lzy.okgo.request.PostRequest;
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
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.refreshView.ClassicRefreshHeaderView;
import com.brasaro.yunhulu.business.widget.refreshView.LoadMoreFooterView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.MallPopAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.NewPatentManageAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatent;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.network.PatentManageNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.service.PatentFeeService;
import com.brasaro.yunhulu.cloudgourd.service.ResponseCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The refresh and load-more listeners of IRecyclerView are this class itself, and the view clicks
 * registered with this in initView arrive in onClick.
 */
public class PatentManageApplicationActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_fxbg)
    LinearLayout llFxbg;
    @BindView(R.id.ll_size)
    LinearLayout llSize;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_enterprise_report)
    TextView tvEnterpriseReport;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.irv_list)
    IRecyclerView irvList;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    /**
     * Footer of irvList, read in initView. The paging code sets it to LOADING while a page is
     * fetched and back to GONE once a page arrives or a load-more fails.
     */
    private LoadMoreFooterView mLoadMoreFooterView;
    private NewPatentManageAdapter mManageAdapter;
    private PopupWindow mPopupWindow1;

    /**
     * Page last requested. getData resets it to 1 and onLoadMore advances it before asking for the
     * next page.
     */
    private int mPageNo = 1;

    /**
     * Type filter value sent as the type parameter. It starts empty, which matches the first
     * type-menu entry that is preselected.
     */
    private String mType = "";
    private List<OrderTypeBean> mTypeList = new ArrayList<>();
    private List<OrderTypeBean> mStatusList = new ArrayList<>();
    private String mTitle = "";
    private String type_patent = "";
    private MallPopAdapter mClassifyAdapter;
    /**
     * Status filter value sent as status with each list request. It starts from the Status extra
     * when one is given.
     */
    private String mStatus = "";
    /**
     * A non-empty value from the IsNew extra hides the status filter and shows the size bar.
     */
    private String mIsNew = "";
    /**
     * Group id sent as id with the list, claim-status, report-status and fee calls.
     */
    private String mId = "";
    private boolean mIsVip = false;
    /**
     * mPosition and mIsVip are passed unchanged to NewPatentManageAdapter.
     */
    private int mPosition = 0;
    /**
     * Rows behind the adapter. A refresh replaces them and load-more extends them, and every row
     * listener looks its row up here by position.
     */
    private List<QueryPatentInfo> mList = new ArrayList<>();
    private List<QueryPatentInfo> mLoadMore = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competitor_application);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Views must be bound before getBundle, because getBundle changes the visibility of
        // several of them.
        ButterKnife.bind(this);
        getBundle();
        getTypePopData();
        getStatusPopData();
        // initView sets up the list and footer that getData's callback writes to, so it has to run
        // before the first onRefresh.
        initView();
        onRefresh();
    }

    /**
     * Copies the launch extras into fields and keeps the empty-string defaults when an extra is
     * absent, so these fields stay non-null for the request parameters. It then sets the filter
     * and report bars from them.
     */
    private void getBundle() {
        if (getIntent().getStringExtra("Id") != null) {
            mId = getIntent().getStringExtra("Id");
        }
        if (getIntent().getStringExtra("type_patent") != null) {
            type_patent = getIntent().getStringExtra("type_patent");
        }
        if (getIntent().getStringExtra("Title") != null) {
            mTitle = getIntent().getStringExtra("Title");
        }
        if (getIntent().getStringExtra("Status") != null) {
            mStatus = getIntent().getStringExtra("Status");
        }
        if (getIntent().getStringExtra("IsNew") != null) {
            mIsNew = getIntent().getStringExtra("IsNew");
        }
        mPosition = getIntent().getIntExtra("Position", 0);
        mIsVip = getIntent().getBooleanExtra("IsVip", false);
        if (!TextUtils.isEmpty(mIsNew)) {
            rlStatus.setVisibility(View.GONE);
            llSize.setVisibility(View.VISIBLE);
        }
        // Only type_patent "2" shows the report bar; any other value, including a missing one,
        // hides it.
        if ("2".equals(type_patent)) {
            llFxbg.setVisibility(View.VISIBLE);
        } else {
            llFxbg.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the click targets and sets the two menu labels to their default captions. It then
     * gives irvList a vertical layout, a divider, an 80dp refresh header and a footer.
     */
    private void initView() {
        tvTitle.setText(mTitle);
        ivBack.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        rlType.setOnClickListener(this);
        rlStatus.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvEnterpriseReport.setOnClickListener(this);
        tvType.setText("类型");
        tvStatus.setText("状态");
        final ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(this);
        // dip2px converts the 80dp header height into pixels for this device.
        classicRefreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        irvList.setOnRefreshListener(this);
        irvList.setOnLoadMoreListener(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irvList.setLayoutManager(linearLayoutManager);
        irvList.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.gray_bg)));
        irvList.setRefreshHeaderView(classicRefreshHeaderView);
        // The cast needs the list's footer to be a LoadMoreFooterView, whose status the paging
        // code switches.
        mLoadMoreFooterView = (LoadMoreFooterView) irvList.getLoadMoreFooterView();
        // The claim-status check runs once, here, after the views exist, and only for type_patent
        // "2".
        if ("2".equals(type_patent)) {
            popupWindowForEnterpriseClaim();
        }
    }

    /**
     * 查询当前客户是否是这个企业申请的
     */
    private void popupWindowForEnterpriseClaim() {
        // The token is read from preferences on each call and sent as a string; a missing token
        // becomes the empty default.
        String token = String.valueOf(PreferencesUtils.get("token", ""));

        OkGo.<DataResult<Map>>post(Constant.CONSUMER_ENTERPRISE_GETSCSTATUS)
                .tag(this)
                .params("token", token)
                .params("id", mId)
                .execute(new DialogCallback<DataResult<Map>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<Map> dataResult) {
                        if (dataResult.isSucc()) {
                            // scStatus is read from the response map as a Double. The popup opens
                            // only when the value is present and not above zero, so 0.0 shows it,
                            // while 1.0 or a missing key does not.
                            Double scStatus = (Double) dataResult.getData().get("scStatus");
                            if (scStatus != null && scStatus <= 0) {
                                View contentView = LayoutInflater.from(PatentManageApplicationActivity.this).inflate(R.layout.popup_enterprise_claimsucc, null);
                                // This popup is local and separate from mPopupWindow1, so its
                                // close button dismisses only this one.
                                PopupWindow mPopupWindow = new PopupWindow(contentView);
                                PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, PatentManageApplicationActivity.this);
                                //点击事件跳转至企业分析报告填写
                                contentView.findViewById(R.id.tv_claim_report).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        forwardReport();
                                    }
                                });
                                contentView.findViewById(R.id.iv_popup_close).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPopupWindow.dismiss();
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    protected void onRequestError(DataResult dataResult) {
                        super.onRequestError(dataResult);
                        // A failure is reported as a toast with the server message appended to the
                        // error text.
                        ToastUtil.shortToast("发生错误:" + dataResult.getMsg());
                    }
                });

    }

    /**
     * Fetches page one with the current keywords and filters, replaces mList and rebuilds the
     * adapter through initList. It then ends the refresh animation and turns load-more on only
     * when more than ten records exist.
     */
    private void getData() {
        // Resetting the page here makes every refresh, search or filter change restart paging from
        // the first page.
        mPageNo = 1;
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<QueryPatent>>post(Constant.PatentListJson)
                .tag(this)
                .params("token", token)
                .params("id", mId)
                .params("keywords", etSearch.getText().toString())
                .params("page", mPageNo)
                .params("rows", 10)
                .params("type_patent", type_patent)
                .params("type", mType)
                .params("status", mStatus)
                .execute(new JsonCallback<DataResult<QueryPatent>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<QueryPatent> dataResult) {
                        if (dataResult != null && dataResult.isSucc() && dataResult.getData() != null) {
                            QueryPatent queryPatent = dataResult.getData();
                            // totalNum drives both the total label and the load-more switch below.
                            int totalNum = queryPatent.getTotalRecord();
                            // The count is placed between the two fixed captions and coloured with
                            // yellow_golden.
                            tvTotal.setText(StringChangeColorBigUtils.ChangeColorMiddle(getApplicationContext(), "总计", StringUtils.toString(totalNum), "件", R.color.yellow_golden));

                            mList.clear();
                            // The page from the response becomes mList, so the adapter that
                            // initList builds works on the returned rows.
                            mList = dataResult.getData().getPage();
                            initList();

                            irvList.setRefreshing(false);
                            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            // The empty-state layout shows for a null or empty page and is hidden
                            // otherwise.
                            if (mList == null || mList.size() == 0) {
                                rlNullLayout.setVisibility(View.VISIBLE);
                            } else {
                                rlNullLayout.setVisibility(View.GONE);
                            }

                            // With ten rows per page, 10 or fewer records fit on page one. For
                            // example, 25 records turn load-more on, and it then fetches pages 2
                            // and 3.
                            if (totalNum <= 10) {
                                irvList.setLoadMoreEnabled(false);
                            } else {
                                irvList.setLoadMoreEnabled(true);
                            }

                        }
                    }
                });
    }

    /**
     * Creates a new adapter over mList on every refresh and wires its four row callbacks. Each
     * callback finds its row in mList by position, so mList must hold the rows the adapter shows.
     */
    private void initList() {
        mManageAdapter = new NewPatentManageAdapter(this, mList, mPosition, mIsVip);
        irvList.setIAdapter(mManageAdapter);
        mManageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail request sends the row's patent number as value. Only a successful
                // answer with at least one record opens the detail screen.
                OkGo.<DataResult<QueryPatent>>post(Constant.ShowPantentDetail)
                        .tag(PatentManageApplicationActivity.this)
                        .params("value", mList.get(position).getPatentNo())
                        .execute(new JsonCallback<DataResult<QueryPatent>>() {
                            @Override
                            protected void onRequestSuccess(DataResult<QueryPatent> dataResult) {
                                if (dataResult != null && dataResult.isSucc() && dataResult.getData() != null && !dataResult.getData().getPage().isEmpty()) {
                                    QueryPatent queryPatent = dataResult.getData();
                                    // Only the first record is used.
                                    QueryPatentInfo queryPatentInfo = queryPatent.getPage().get(0);
                                    // Before the record is passed as the Bean extra, it is given
                                    // this screen's context: menu type 0, create type "1", this
                                    // list's type_patent, list type 2 and the group id.
                                    queryPatentInfo.setMenuType(0);
                                    queryPatentInfo.setTypeCreate("1");
                                    queryPatentInfo.setTypePatent(type_patent);
                                    queryPatentInfo.setTypeList(2);
                                    queryPatentInfo.setGroupID(mId);
                                    ActivityUtils.launchActivity(PatentManageApplicationActivity.this, PatentNewDetailActivity.class, true, "Bean", queryPatentInfo);
                                }
                            }
                        });
            }
        });
        mManageAdapter.setOnSellListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The row id goes to the sale screen as a string extra named Id.
                intent.putExtra("Id", StringUtils.toString(mList.get(position).getId()));
                intent.setClass(getApplication(), NewPatentSaleExamineActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        mManageAdapter.setOnDelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Deletion goes through deletePatent, which reloads from page one when the server
                // accepts it.
                deletePatent(mList.get(position).getId());
            }
        });
        mManageAdapter.setOnEllipsisClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Builds the row's extra-actions popup in the shared mPopupWindow1, which the
                // fee-service calls also receive.
                View contentView = LayoutInflater.from(PatentManageApplicationActivity.this).inflate(R.layout.popup_ellipsis, null);
                mPopupWindow1 = new PopupWindow(contentView);
                PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow1, PatentManageApplicationActivity.this);
                contentView.findViewById(R.id.tv_addFeeManage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row whose status is 2 is refused with a toast. Any other status goes
                        // to the add call together with the group id and type_patent.
                        if (mList.get(position).getStatus() == 2) {
                            ToastUtil.shortToast("无效不能添加年费管理");
                        } else {
                            String patentNo = mList.get(position).getPatentNo();
                            PatentFeeService patentFeeService = new PatentFeeService();
                            patentFeeService.consumerEnterprisePatentNoAdd(PatentManageApplicationActivity.this, mPopupWindow1, patentNo, mId, type_patent, "2");
                        }
                    }
                });
                contentView.findViewById(R.id.tv_download_feeData).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String patentNo = mList.get(position).getPatentNo();
                        PatentFeeService patentFeeService = new PatentFeeService();
                        // Downloading the fee data needs only the row's patent number.
                        patentFeeService.downloadPatentFee(PatentManageApplicationActivity.this, patentNo);
                    }
                });
                // The cancel entry is shown only when type_patent is "1". A successful cancel
                // reloads the list from page one, and an error gets no handling here.
                if ("1".equals(type_patent)) {
                    contentView.findViewById(R.id.rl_patent_cancel).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.tv_patent_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String patentNo = mList.get(position).getPatentNo();
                            PatentFeeService patentFeeService = new PatentFeeService();
                            patentFeeService.consumerEnterprisePatentNoDel(PatentManageApplicationActivity.this, mPopupWindow1, patentNo, mId, type_patent, new ResponseCallback() {
                                @Override
                                public void onSuccess(DataResult dataResult) {
                                    onRefresh();
                                }

                                @Override
                                public void onError(DataResult dataResult) {

                                }
                            });
                        }
                    });
                } else {
                    contentView.findViewById(R.id.rl_patent_cancel).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests the given page with the same filters as getData and appends the rows to mList. It
     * reuses the adapter from initList, so a successful getData must have run first.
     */
    private void loadMore(String page) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<QueryPatent>>post(Constant.PatentListJson)
                .tag(this)
                .params("token", token)
                .params("id", mId)
                .params("keywords", etSearch.getText().toString())
                .params("page", page)
                .params("rows", 10)
                .params("type_patent", type_patent)
                .params("type", mType)
                .params("status", mStatus)
                .execute(new JsonCallback<DataResult<QueryPatent>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<QueryPatent> dataResult) {
                        // A refusal or an answer without data is handled as a failed page.
                        if (dataResult == null || !dataResult.isSucc() || dataResult.getData() == null) {
                            onRequestError(dataResult);
                            return;
                        }
                        mLoadMore.clear();
                        mLoadMore = dataResult.getData().getPage();
                        // New rows go after the existing ones, and notifyDataSetChanged then
                        // redraws the adapter built in initList.
                        mList.addAll(mLoadMore);
                        irvList.setRefreshing(false);
                        mManageAdapter.notifyDataSetChanged();
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        irvList.setRefreshing(false);
                    }

                    @Override
                    protected void onRequestError(DataResult<QueryPatent> dataResult) {
                        super.onRequestError(dataResult);
                        // The page is asked for again by the next load-more.
                        mPageNo--;
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                });
    }

    /**
     * Sends the id and token as strings. An accepted delete reloads the list from page one, and
     * accepted or not, the server's message is shown.
     */
    private void deletePatent(long id) {
        PatentManageNetWork.DeleteMyPatent(StringUtils.toString(PreferencesUtils.get("token", "")), StringUtils.toString(id), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean result) {
                if (result.isSucc()) {
                    onRefresh();
                }
                showToast(result.getMsg());
            }

            @Override
            public void onFailure(RespondBean respond) {
                // a refusal (see NetworkUtils) shows the server message too
                showToast(respond.getMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; clicks on any id not listed here do nothing.
        int id = v.getId();
        if (id == R.id.iv_search) {//搜索
            // A search is a refresh: getData reads the search box, so the typed text becomes the
            // keywords parameter for page one.
            onRefresh();
            PhoneUtils.HideKeyBoard(this);
        } else if (id == R.id.rl_type) {//类型
            // The arrow turns 180 degrees when the menu opens, and the popup's dismiss listener
            // turns it back.
            AnimationUtils.animationOpen180(ivType);
            showTypePopupWindow();
        } else if (id == R.id.rl_status) {//状态
            AnimationUtils.animationOpen180(ivStatus);
            showStatusPopupWindow();
        } else if (id == R.id.iv_back) {//返回
            finish();
        } else if (id == R.id.iv_close) {//返回首页
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP removes the activities above an existing MainActivity in the task instead
            // of adding another one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.in_left, R.anim.out_right);
            // Posted after the navigation so that listeners on the main screen receive CODE_MAIN_2_ITEM.
            EventBusHelper.post(new Event(Event.CODE_MAIN_2_ITEM));
        } else if (id == R.id.tv_enterprise_report) {//企业报告
            forwardReport();
        }
    }

    /**
     * Tells the server that the report was chosen and, without waiting for the answer, opens the
     * report page in WebActivity. Both the claim popup's button and the report bar lead here.
     */
    private void forwardReport() {
        //修改是否认领的状态
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.CONSUMER_ENTERPRISE_SETSCSTATUS)
                .tag(this)
                .params("token", token)
                .params("id", mId)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult dataResult) {
                        dataResult.isSucc();
                    }

                    @Override
                    protected void onRequestError(DataResult dataResult) {
                        super.onRequestError(dataResult);
                        ToastUtil.shortToast("发生错误:" + dataResult.getMsg());
                    }
                });
        // Uri.encode keeps spaces and non-ASCII characters of the title intact in the name query
        // parameter; for example, a space becomes %20.
        String formatUrl = "https://join.patentcloud.example/enterprise/report/index.html?name=" + Uri.encode(mTitle);
        Bundle bundle = new Bundle();
        // The bundle gives WebActivity the enterprise name, a fixed page title and the encoded
        // URL.
        bundle.putString("enterpriseName", mTitle);
        bundle.putString("title", "企业分析报告");
        bundle.putString("url", formatUrl);
        ActivityUtils.launchActivity(this, WebActivity.class, true, bundle);
    }

    /**
     * Opens the type menu below tvType in the shared mPopupWindow1, with the offsets -80 and 10
     * passed to showPopupDown.
     */
    private void showTypePopupWindow() {
        View contentView = getTypeContentView();
        mPopupWindow1 = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvType, mPopupWindow1, this, contentView, -80, 10);
        mPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivType);
            }
        });
    }

    /**
     * 浮动菜单内容
     */
    private View getTypeContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list_1, null);
        RecyclerView rvList = (RecyclerView) contentView.findViewById(R.id.rv_list);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(llManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.white)));
        // Selection flags live on the mTypeList entries, which are built only once in onCreate, so
        // the last choice stays marked the next time the menu is built.
        mClassifyAdapter = new MallPopAdapter(this, mTypeList);
        rvList.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks only the tapped entry as selected and copies its caption to tvType and its
                // value to mType; for example, tapping position 2 sets mType to "A2".
                for (int i = 0; i < mTypeList.size(); i++) {
                    if (i == position) {
                        mTypeList.get(i).setSelected(true);
                    } else {
                        mTypeList.get(i).setSelected(false);
                    }
                    tvType.setText(mTypeList.get(position).getKey());
                    mType = mTypeList.get(position).getValue();
                }
                // Dismissing the menu starts the arrow's close animation, and the refresh then
                // restarts from page one with the new type.
                mPopupWindow1.dismiss();
                onRefresh();
            }
        });
        return contentView;
    }

    /**
     * Opens the status menu below tvStatus in the same shared popup field and with the same
     * offsets as the type menu.
     */
    private void showStatusPopupWindow() {
        View contentView = getStatusContentView();
        mPopupWindow1 = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvStatus, mPopupWindow1, this, contentView, -80, 10);
        mPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtils.animationClose180(ivStatus);
            }
        });
    }

    /**
     * 浮动菜单内容
     */
    private View getStatusContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list_1, null);
        RecyclerView rvList = (RecyclerView) contentView.findViewById(R.id.rv_list);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(llManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.white)));
        // Status selection flags stay on the mStatusList entries between openings, just as the
        // type flags do.
        mClassifyAdapter = new MallPopAdapter(this, mStatusList);
        rvList.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the tapped status entry stays selected, and its caption and value go to
                // tvStatus and mStatus; for example, tapping position 1 sets mStatus to "1".
                for (int i = 0; i < mStatusList.size(); i++) {
                    if (i == position) {
                        mStatusList.get(i).setSelected(true);
                    } else {
                        mStatusList.get(i).setSelected(false);
                    }
                    tvStatus.setText(mStatusList.get(position).getKey());
                    mStatus = mStatusList.get(position).getValue();
                }
                // Closing the menu turns the status arrow back, and the refresh then applies the
                // new status from page one.
                mPopupWindow1.dismiss();
                onRefresh();
            }
        });
        return contentView;
    }

    @Override
    public void onLoadMore() {
        // The page counter advances only when the check below sends a request.
        // Requests the next page only when the footer allows loading and the list already has
        // rows.
        if (mLoadMoreFooterView.canLoadMore() && mManageAdapter.getItemCount() > 0) {
            mPageNo++;
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            // The counter is sent as a string, so the first load-more after a refresh asks for
            // page "2".
            loadMore(StringUtils.toString(mPageNo));
        }
    }

    /**
     * Both the pull-to-refresh header and the search, filter, delete and cancel paths land here,
     * so all of them restart at page one through getData.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Each menu entry pairs a caption that is shown with the value that is sent as type. The first
     * entry has an empty value and starts selected.
     */
    private void getTypePopData() {
        mTypeList.clear();
        mTypeList.add(new OrderTypeBean("全部", "", true));
        mTypeList.add(new OrderTypeBean("外观专利", "A1", false));
        mTypeList.add(new OrderTypeBean("实用新型", "A2", false));
        mTypeList.add(new OrderTypeBean("发明专利", "A3", false));
    }

    /**
     * Status entries send the values "1" to "4" as status. The first entry has an empty value and
     * starts selected.
     */
    private void getStatusPopData() {
        mStatusList.clear();
        mStatusList.add(new OrderTypeBean("全部", "", true));
        mStatusList.add(new OrderTypeBean("有效", "1", false));
        mStatusList.add(new OrderTypeBean("无效", "2", false));
        mStatusList.add(new OrderTypeBean("待权利恢复", "3", false));
        mStatusList.add(new OrderTypeBean("审中", "4", false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending OkGo requests tagged with this activity: the list, detail,
        // claim-status and report-status calls.
        OkGo.getInstance().cancelTag(this);
    }
}
