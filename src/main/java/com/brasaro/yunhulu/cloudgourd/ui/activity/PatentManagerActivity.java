/*
 * Shows a two-tab screen of patent groups: tab 0 is patent management and tab 1 is annual-fee
 * management, and each tab fetches its list from a different endpoint. onCreate binds the views
 * and routes their clicks to onClick. It then builds the list adapter, requests the first page and
 * may show a guide overlay. The shared field currentTab drives four things: how each row is bound,
 * where a row tap leads, which URL is requested and which guide flag is read. Row buttons open a
 * confirm popup that posts an add or delete request. A successful delete rebuilds the adapter and
 * fetches the list again.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.framework.utils.SystemUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 专利管理
 */
public class PatentManagerActivity extends GourdBaseActivity {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate and stay null until that call
     * has run.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_manager)
    TextView tvManager;

    @BindView(R.id.tv_patent_add)
    TextView tvPatentAdd;

    @BindView(R.id.tv_zlgl)
    TextView tvZlgl;
    @BindView(R.id.tv_nfgl)
    TextView tvNfgl;
    @BindView(R.id.iv_glsm)
    GifImageView ivGlsm;
    @BindView(R.id.rl_pay_record)
    RelativeLayout rlPayRecord;
    @BindView(R.id.tv_create_group)
    TextView tvCreateGroup;
    @BindView(R.id.rv_results)
    RecyclerView rvResults;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.tv_cover_confirm)
    TextView tvCoverConfirm;
    @BindView(R.id.tv_cover_text1)
    TextView tvCoverText1;
    @BindView(R.id.tv_cover_btn_cancel)
    TextView tvCoverBtnCancel;


    /**
     * Holds only the most recently shown popup; each new popup overwrites it, and the confirm and
     * cancel handlers dismiss through this field, so they act on whichever popup was created last.
     */
    private PopupWindow mPopupWindow;

    /**
     * Replaced by a fresh instance each time initAdapter runs, which happens on start, on each tab
     * switch and after a successful delete.
     */
    private BaseQuickAdapter<ManagerBean, BaseViewHolder> mChatListAdapter;

    /**
     * Page counter that refresh sets to 1; while it is 1, results replace the list, the loading
     * view is shown and hidden, and an empty result shows the empty view.
     */
    private int mPageNo = 1;
    /**
     * Read by row binding, row-click routing, the list URL choice and the guide preference key, so
     * changing it must be followed by initAdapter and getDataRequest, as onClick does.
     */
    private int currentTab = 0;//0专利管理，1年费管理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_manager);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Must run after setContentView, because binding looks the ids up in the inflated layout,
        // and before the listener calls below, which would otherwise hit null fields.
        ButterKnife.bind(this);

        // The activity itself is the listener for every view here; the onClick override below
        // tells them apart by view id.
        ivBack.setOnClickListener(this);
        tvManager.setOnClickListener(this);
        ivGlsm.setOnClickListener(this);
        tvZlgl.setOnClickListener(this);
        tvNfgl.setOnClickListener(this);
        rlPayRecord.setOnClickListener(this);
        tvCreateGroup.setOnClickListener(this);
        tvPatentAdd.setOnClickListener(this);

        // Confirming the guide cover both hides it and records it as seen; see the
        // tv_cover_confirm branch of onClick.
        tvCoverConfirm.setOnClickListener(this);

        // Must come before refresh, which calls notifyDataSetChanged on mChatListAdapter and would
        // fail if the adapter were still null.
        initAdapter();

        refreshLayout.setEnableAutoLoadMore(true);
        // A pull-down goes through refresh, so each pull restarts from page 1 and replaces the
        // list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            PatentManagerActivity.this.refresh();
        });

        refresh();

        // At startup currentTab is 0, so only the patent-management guide can appear here.
        showGuide();
    }

    //引导蒙层
    private void showGuide() {
        // Guide flags are keyed by tab and app version name, e.g. version 2.1 on tab 0 reads
        // guide_patent_2.1; an unwritten key defaults to true, so each tab's cover shows until
        // confirmed once per version.
        String name = SystemUtil.getVersionName(this);
        if (currentTab == 0) {
            if ((boolean) PreferencesUtils.get("guide_patent_" + name, true)) {
                rlCover.setVisibility(View.VISIBLE);
                tvCoverBtnCancel.setText("取消专利管理");
                tvCoverText1.setText("专利管理");
            }
        } else {
            if ((boolean) PreferencesUtils.get("guide_fee_" + name, true)) {
                rlCover.setVisibility(View.VISIBLE);
                tvCoverBtnCancel.setText("取消年费管理");
                tvCoverText1.setText("年费管理");
            }
        }
    }

    /**
     * Builds a new adapter whose row binding depends on currentTab and attaches it, discarding any
     * rows the previous adapter held.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvResults.setLayoutManager(layoutManager);
        // initAdapter runs again on every tab switch, so this check keeps the dividers from being
        // added more than once to the same RecyclerView.
        if (rvResults.getItemDecorationCount() == 0) {
            rvResults.addItemDecoration(new DividerItemDecoration(this, 0,1,getResources().getColor(R.color.gray_bg)));
        }

        // Row layout item_group_field. In this adapter's API, setGone(id, true) shows a view and
        // false collapses it to GONE, whereas setVisible(false) only hides it and keeps its space.
        mChatListAdapter = new BaseQuickAdapter<ManagerBean, BaseViewHolder>(R.layout.item_group_field) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ManagerBean item) {

                // A null or empty name is skipped, so the name view keeps whatever text it already
                // has.
                if (!TextUtils.isEmpty(item.getName()))
                    holder.setText(R.id.tv_group_name, item.getName());

                // A negative count hides the count label; zero or more is shown, e.g. 0 gives
                // 专利数量：0.
                if (item.getNum() < 0) {
                    holder.setVisible(R.id.tv_group_count, false);
                } else {
                    holder.setVisible(R.id.tv_group_count, true);
                    holder.setText(R.id.tv_group_count, "专利数量：" + item.getNum());
                }

                // For status 0 the status label is shown and the action bar and report icon
                // collapse. Child clicks are registered only in the else branch.
                if (item.getStatus() == 0) {//审核中
                    holder.setVisible(R.id.tv_group_status, true);
                    holder.setGone(R.id.ll_opt, false);
                    holder.setGone(R.id.iv_enterprise_report, false);
                } else {
                    holder.setVisible(R.id.tv_group_status, false);
                    holder.setVisible(R.id.ll_opt, true);

                    // On the patent tab, the add-to-fee button is always shown. Type 2 also shows
                    // the cancel button and report icon, while every other type collapses them.
                    // The three registered child ids are the ones the listener below checks for
                    // this tab.
                    if (currentTab == 0) {//专利管理
                        holder.setGone(R.id.tv_opt_patent_add, true);
                        if (item.getType() == 2) {
                            holder.setGone(R.id.tv_opt_patent_cancel, true);
                            holder.setGone(R.id.iv_enterprise_report, true);
                        } else {
                            holder.setGone(R.id.tv_opt_patent_cancel, false);
                            holder.setGone(R.id.iv_enterprise_report, false);
                        }
                        holder.setGone(R.id.tv_opt_fee_cancel, false);
                        holder.addOnClickListener(R.id.rl_layout).addOnClickListener(R.id.tv_opt_patent_add).addOnClickListener(R.id.tv_opt_patent_cancel);
                    } else {//年费管理
                        holder.setGone(R.id.tv_opt_patent_add, false);
                        holder.setGone(R.id.tv_opt_patent_cancel, false);
                        if (item.getType() == 1) {
                            holder.setGone(R.id.tv_opt_fee_cancel, false);
                        } else {
                            holder.setGone(R.id.tv_opt_fee_cancel, true);
                        }
                        holder.addOnClickListener(R.id.rl_layout).addOnClickListener(R.id.tv_opt_fee_cancel);
                    }
                }
            }
        };
        rvResults.setAdapter(mChatListAdapter);

        // One listener handles all registered child views. It fetches the row by adapter position
        // and returns early if no item is found at that position.
        mChatListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ManagerBean info = (ManagerBean) adapter.getItem(position);
                if (info == null) return;
                if (view.getId() == R.id.rl_layout) {
                    if (info.getStatus() == 0) {
                        ToastUtil.shortToast("分组审核中，请联系客服");
                    } else {
                        // The detail screen receives the name, the id and the type as strings plus
                        // the list position; currentTab picks the target screen, and
                        // overridePendingTransition after startActivity sets the slide animation
                        // for this transition.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("Title", info.getName());
                        bundle.putString("Id", StringUtils.toString(info.getId()));
                        bundle.putString("type_patent", info.getType() + "");
                        bundle.putInt("Position", position);
                        intent.putExtras(bundle);
                        if (currentTab == 0) {
                            intent.setClass(PatentManagerActivity.this, PatentManageApplicationActivity.class);
                        } else {
                            intent.setClass(PatentManagerActivity.this, ExpPatentFeeActivity.class);
                        }
                        startActivity(intent);
                        PatentManagerActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    }
                } else if (view.getId() == R.id.tv_opt_patent_add) {//添加年费管理
                    // Each popup branch inflates the same confirm layout, shows it centered and
                    // then sets its texts; confirm dismisses before posting and uses info captured
                    // from this click.
                    View contentView = LayoutInflater.from(PatentManagerActivity.this).inflate(R.layout.popup_add_to_mine, null);
                    mPopupWindow = new PopupWindow(contentView);
                    PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, PatentManagerActivity.this);
                    TextView tvTitle = contentView.findViewById(R.id.tv_title);
                    TextView tvRemind = contentView.findViewById(R.id.tv_remind);
                    tvTitle.setText("确认添加年费管理?");
                    tvRemind.setText("添加年费管理后，系统将自动提醒 年费缴纳");
                    contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopupWindow.dismiss();
                            long id = info.getId();
                            int type = info.getType();
                            // Sends this row's id and type; no other row data is needed by the
                            // request.
                            consumerEnterprisePatentNoAdd(id, type);
                        }
                    });
                    contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopupWindow.dismiss();
                        }
                    });
                } else if (view.getId() == R.id.tv_opt_patent_cancel) {//取消管理
                    View contentView = LayoutInflater.from(PatentManagerActivity.this).inflate(R.layout.popup_add_to_mine, null);
                    mPopupWindow = new PopupWindow(contentView);
                    PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, PatentManagerActivity.this);
                    TextView tvTitle = contentView.findViewById(R.id.tv_title);
                    TextView tvRemind = contentView.findViewById(R.id.tv_remind);
                    tvTitle.setText("确认取消管理?");
                    tvRemind.setText("取消管理后，该分组将会从专利管理删除");
                    contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopupWindow.dismiss();
                            long id = info.getId();
                            int type = info.getType();
                            // del_group 1 is sent from the patent-tab cancel; the fee-tab cancel
                            // below sends 2 for the same endpoint.
                            consumerEnterpriseGroupDel(id, type, "1");
                        }
                    });
                    contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopupWindow.dismiss();
                        }
                    });
                } else if (view.getId() == R.id.tv_opt_fee_cancel) {//取消年费管理
                    View contentView = LayoutInflater.from(PatentManagerActivity.this).inflate(R.layout.popup_add_to_mine, null);
                    mPopupWindow = new PopupWindow(contentView);
                    PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, PatentManagerActivity.this);
                    TextView tvTitle = contentView.findViewById(R.id.tv_title);
                    TextView tvRemind = contentView.findViewById(R.id.tv_remind);
                    tvTitle.setText("确认取消年费管理?");
                    tvRemind.setText("取消管理后，该分组将会从年费管理删除");
                    contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopupWindow.dismiss();
                            long id = info.getId();
                            int type = info.getType();
                            // Same request as the patent-tab cancel, with del_group 2 instead of
                            // 1.
                            consumerEnterpriseGroupDel(id, type, "2");
                        }
                    });
                    contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopupWindow.dismiss();
                        }
                    });
                }
            }
        });
    }

    //添加分组到年费管理
    private void consumerEnterprisePatentNoAdd(long id, int type) {
        // The token is read from preferences with an empty default; String.valueOf turns whatever
        // is stored into text. The request is tagged with this activity so onDestroy can cancel
        // it. It posts the group id and type with an empty patentNos and add_group 2. On success
        // the list is left as it is.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.CONSUMER_ENTERPRISE_ADDPATENTNO)
                .tag(this)
                .params("token", token)
                .params("id", id)
                .params("type", type)
                .params("patentNos", "")
                .params("add_group", "2")
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        if (result.isSucc()) {
                            ToastUtil.shortToast("添加成功");
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult errorResult) {
                        // The fallback text 发生错误 is passed to getErrorMsg together with the error
                        // result to build the toast.
                        super.onRequestError(errorResult);
                        ToastUtil.shortToast(PatentManagerActivity.this.getErrorMsg("发生错误", errorResult));
                    }
                });

    }

    //取消分组管理
    private void consumerEnterpriseGroupDel(long id, int type, String type_del) {
        // Posts the id, type and del_group flag. Only a result that reports success triggers the
        // reload. The reload first swaps in a new, empty adapter and then fetches, so the rows
        // appear once the response is dispatched.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.CONSUMER_ENTERPRISE_DELGROUP)
                .tag(this)
                .params("token", token)
                .params("id", id)
                .params("type", type)
                .params("del_group", type_del)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        if (result.isSucc()) {
                            ToastUtil.shortToast("取消成功");
                            initAdapter();
                            getDataRequest();
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult errorResult) {
                        super.onRequestError(errorResult);
                        ToastUtil.shortToast(PatentManagerActivity.this.getErrorMsg("发生错误", errorResult));
                    }
                });

    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // Resets to the first page and starts the fetch; notifyDataSetChanged runs at once, before
        // any response arrives, so it redraws only the rows already held.
        mPageNo = 1;
        getDataRequest();
        mChatListAdapter.notifyDataSetChanged();
    }


    /**
     * 获取列表集合
     */
    private void getDataRequest() {
        // Tab 1 switches the URL to the annual-fee list; any other value keeps the group-list URL.
        // The request always sends the stored token and source zlb, and is tagged with the
        // activity for cancellation.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        String url = Constant.PatentManagerGroupList;

        url = currentTab == 1 ? Constant.PatentManagerGroupListAnnualFee : url;
        ((PostRequest) OkGo.<DataResult<List<ManagerBean>>>post(url).tag(this)
                .params("token", token)
                .params("source", "zlb"))
                .execute(new JsonCallback<DataResult<List<ManagerBean>>>() {
                    @Override
                    public void onStart(Request<DataResult<List<ManagerBean>>, ? extends Request> request) {
                        super.onStart(request);
                        // The loading view appears only for a first-page request; onFinish hides
                        // it under the same condition.
                        if (mPageNo == 1) {
                            showLoading();
                        }
                    }

                    @Override
                    protected void onRequestSuccess(DataResult<List<ManagerBean>> data) {
                        // A null response, a failed flag, null data or an empty list all fall back
                        // to the empty view; only a non-empty list clears that view and reaches
                        // dispatchQueryResults.
                        if (data != null && data.isSucc() && data.getData() != null) {
                            List<ManagerBean> files = data.getData();
                            List<ManagerBean> list = files;
                            if (list == null || list.isEmpty()) {
                                showEmptyWhenRefresh();
                            } else {
                                hideNull();
                                dispatchQueryResults(list);
                            }
                        } else {
                            showEmptyWhenRefresh();
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<List<ManagerBean>> errorResult) {
                        super.onRequestError(errorResult);
                        showEmptyWhenRefresh();
                    }


                    // onFinish follows both success and error. On page 1 it hides the loading view
                    // and clears the no-more-data flag. It always ends the refresh and load-more
                    // animations so the header and footer stop spinning.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mPageNo == 1) {
                            hideLoading();
                            refreshLayout.resetNoMoreData();
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    /**
     * Page 1 replaces the adapter's data with the new list; any other page appends the list after
     * the existing rows.
     */
    private void dispatchQueryResults(List<ManagerBean> requirementList) {
        if (mPageNo == 1) {
            mChatListAdapter.setNewData(requirementList);
        } else {
            mChatListAdapter.addData(requirementList);
        }
    }

    /**
     * Beyond page 1 an empty or failed result leaves the current rows in place; the empty view's
     * click listener does nothing.
     */
    private void showEmptyWhenRefresh() {
        if (mPageNo == 1) {
            showNull(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


    /**
     * Single click handler for the views registered in onCreate and for the guide cover's confirm
     * button, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {//返回
            finish();
        } else if (id == R.id.tv_cover_confirm) {//蒙层知道确定
            // Writes false under the current tab's versioned key, so showGuide skips this tab's
            // cover until the version name changes.
            rlCover.setVisibility(View.GONE);
            String name = SystemUtil.getVersionName(this);
            if (currentTab == 0) {
                PreferencesUtils.put("guide_patent_" + name, false);
            } else {
                PreferencesUtils.put("guide_fee_" + name, false);
            }
        } else if (id == R.id.tv_manager) {
            showPopupWindow();
        } else if (id == R.id.iv_glsm) {//管理说明

            Bundle bundle = new Bundle();
            bundle.putString("title", "管理说明");
            bundle.putString("imageUrl", "android/zlb/patent_manage_instruction.png");
            ActivityUtils.launchActivity(this, ImageActivity.class, true, bundle);
        } else if (id == R.id.tv_create_group) { //新建分组
            ActivityUtils.launchActivity(this, CreateManagerGroupActivity.class, true);
        } else if (id == R.id.tv_zlgl) { //专利管理
            // Acts only on a real change of tab. It recolors both tab labels, rebuilds the adapter
            // so the old tab's rows disappear at once, fetches the new tab's list and checks that
            // tab's guide.
            if (currentTab != 0) {
                currentTab = 0;
                tvZlgl.setTextColor(getResources().getColor(R.color.manage_tab_selected));
                tvNfgl.setTextColor(getResources().getColor(R.color.manage_tab_unselect));
                initAdapter();
                getDataRequest();
                showGuide();
            }
        } else if (id == R.id.tv_nfgl) {//年费管理
            // Mirror of the branch above for the fee tab; the order (state, colors, adapter,
            // fetch, guide) matters, as both initAdapter and getDataRequest read currentTab.
            if (currentTab != 1) {
                currentTab = 1;
                tvZlgl.setTextColor(getResources().getColor(R.color.manage_tab_unselect));
                tvNfgl.setTextColor(getResources().getColor(R.color.manage_tab_selected));
                initAdapter();
                getDataRequest();
                showGuide();
            }
        } else if (id == R.id.rl_pay_record) { //缴费记录
            ActivityUtils.launchActivity(this, AnnualFeePayRecordActivity.class, true);
        } else if (id == R.id.tv_patent_add) {//添加专利
            // menuType mirrors currentTab, 0 for the patent tab and 1 for the fee tab, and is
            // passed to the search screen.
            int menuType = 0;
            if (currentTab == 0) {
                menuType = 0;
            } else {
                menuType = 1;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("menuType", menuType);
            ActivityUtils.launchActivity(this, SearchEntranceActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback runs against views of a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 弹窗框
     */
    private void showPopupWindow() {
        // Shows the menu anchored to tvManager with zero offsets; the dismiss listener does
        // nothing.
        View releaseContentView = getPopupWindowContentView();
        mPopupWindow = new PopupWindow(releaseContentView);
        PopupWindowUtils.showPopupTransparent(tvManager, mPopupWindow, this, releaseContentView, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }

    /**
     * Inflates the two-item menu; each item only shows a toast, 删除 or 编辑.
     */
    private View getPopupWindowContentView() {
        View releaseRequirementsView = LayoutInflater.from(this).inflate(R.layout.popup_release_requirements, null);
        releaseRequirementsView.findViewById(R.id.tv_release_trade_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.shortToast("删除");
            }
        });
        releaseRequirementsView.findViewById(R.id.tv_release_patent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.shortToast("编辑");
            }
        });
        return releaseRequirementsView;
    }

    /**
     * Row model for both tabs; lists of it arrive in the list responses and are bound by convert.
     */
    class ManagerBean {
        private String name;
        private long id;
        private int status;//0：待审核
        private int feeStatus;
        private int scStatus;
        private int num;//分组下专利数量
        /**
         * Read in several places: on the patent tab 2 shows the cancel button and report icon, and
         * on the fee tab 1 collapses fee cancel. It is also sent with add and delete requests and
         * passed to the detail screens as a string.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * May be null or empty; convert checks for that before setting the name.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Sent as the group id in add and delete requests and passed to the detail screens as a
         * string.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFeeStatus() {
            return feeStatus;
        }

        public void setFeeStatus(int feeStatus) {
            this.feeStatus = feeStatus;
        }

        public int getScStatus() {
            return scStatus;
        }

        public void setScStatus(int scStatus) {
            this.scStatus = scStatus;
        }

    }

}
