/*
 * Shows a paged list of messages fetched through MessageNetWork.GetSystemMessage with the stored
 * token and the fixed arguments "9" and "10", and opens PatentManageApplicationActivity when a
 * message is tapped. Pulling down or first opening the screen calls onRefresh, which reloads page
 * 1, replaces mList and rebuilds the adapter. Scrolling to the end calls onLoadMore, which
 * advances mPageNo and appends the next page to the same mList. An item tap parses that item's url
 * text as a JSON object and picks the target extras from its parameter, parameter2, parameter3 and
 * parameter4 entries. mPageNo, mList and mAdapter are shared by the refresh path, the load-more
 * path and the click handler.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DensityUtils;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.refreshView.ClassicRefreshHeaderView;
import com.brasaro.yunhulu.business.widget.refreshView.LoadMoreFooterView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.SystemMessage1Adapter;
import com.brasaro.yunhulu.cloudgourd.bean.SystemMessageBean;
import com.brasaro.yunhulu.cloudgourd.network.MessageNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the IRecyclerView as both refresh and load-more listener, so the list
 * widget drives onRefresh and onLoadMore.
 */
public class ManageMessageActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irv_system_message)
    IRecyclerView irvSystemMessage;

    @BindView(R.id.tv_null)
    TextView tvNull;

    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;

    /**
     * Last page requested: getData resets it to 1, onLoadMore raises it before each request, and a
     * failed load-more lowers it again so the next attempt asks for the same page.
     */
    private int mPageNo = 1;

    private SystemMessage1Adapter mAdapter;

    /**
     * Rows shown by the adapter and read by position in the click handler; a refresh replaces it
     * with the server's list and a load-more appends to it.
     */
    private List<SystemMessageBean.DataBean.RowsBean> mList = new ArrayList<>();

    /**
     * Holds the rows of the most recent load-more page before they are appended to mList.
     */
    private List<SystemMessageBean.DataBean.RowsBean> mLoadMore = new ArrayList<>();

    /**
     * Taken from the recycler view in initView; onLoadMore reads canLoadMore from it and the
     * load-more callbacks set its status.
     */
    private LoadMoreFooterView mLoadMoreFooterView;

    private String mIds = "";

    private List<String> mId = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        // Binding must come before initView, which uses irvSystemMessage.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        initView();
        //进入当前页面加载数据
        showLoading();
        // Loads the first page; showLoading is ended by hideLoading in either getData callback.
        onRefresh();
    }

    private void initView() {
        showBackBtn();
        setTitle("管理提醒");
        ClassicRefreshHeaderView head = new ClassicRefreshHeaderView(this);
        // The refresh header is 80dp tall, converted to pixels for the current screen density.
        head.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(this, 80)));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        irvSystemMessage.setOnRefreshListener(this);
        irvSystemMessage.setOnLoadMoreListener(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irvSystemMessage.setLayoutManager(mLinearLayoutManager);
        irvSystemMessage.addItemDecoration(new DividerItemDecoration(this,
                0, 20,
                getResources().getColor(R.color.bg_color)));
        irvSystemMessage.setRefreshHeaderView(head);
        // The cast assumes the footer the recycler view supplies is a LoadMoreFooterView.
        mLoadMoreFooterView = (LoadMoreFooterView) irvSystemMessage.getLoadMoreFooterView();
    }


    private void getData() {
        // A refresh always restarts at page 1, whatever page load-more had reached.
        mPageNo = 1;
        MessageNetWork.GetSystemMessage(StringUtils.toString(PreferencesUtils.get("token", "")),
                "9", StringUtils.toString(mPageNo), "10",
                new SuccessCallBack<SystemMessageBean>() {
                    @Override
                    public void onSuccess(SystemMessageBean data) {
                        // The list is replaced, not merged, so rows appended by earlier load-mores
                        // are dropped.
                        mList.clear();
                        mList = data.getData().getRows();
                        // An empty first page shows the placeholder layout with its message; any
                        // rows hide it.
                        if (mList.size() == 0) {
                            rlNullLayout.setVisibility(View.VISIBLE);
                            tvNull.setText("没有最新的管理提醒消息");
                        } else {
                            rlNullLayout.setVisibility(View.GONE);
                        }
                        // A new adapter is built on each refresh so it holds the list just
                        // received rather than the replaced one.
                        initList();
                        hideLoading();
                        // The refresh spinner is stopped on success and on failure alike.
                        irvSystemMessage.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(RespondBean re) {
                        // On failure the rows already shown and mPageNo stay as they were.
                        hideLoading();
                        irvSystemMessage.setRefreshing(false);
                    }
                });
    }

    private void initList() {
        mAdapter = new SystemMessage1Adapter(this, mList, true);
        irvSystemMessage.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // TextUtils.isEmpty treats a null url like an empty one, so such items ignore
                // taps.
                if (!TextUtils.isEmpty(mList.get(position).getUrl())) {
                    JsonParser jsonParser = new JsonParser();
                    // The url text must parse to a JSON object, since every branch below calls
                    // getAsJsonObject on it.
                    JsonElement jsonElement = jsonParser.parse(mList.get(position).getUrl());
                    // Without parameter3 the item opens the target only when parameter4, parameter
                    // and parameter2 are all present; otherwise the tap does nothing.
                    if (jsonElement.getAsJsonObject().get("parameter3") == null) {
                        if (jsonElement.getAsJsonObject().get("parameter4") != null) {
                            if (jsonElement.getAsJsonObject().get("parameter") != null) {
                                if (jsonElement.getAsJsonObject().get("parameter2") != null) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    // A JSON string's text form keeps its quotes, so for
                                    // {"parameter2":"Abc"} the raw text "\"Abc\"" becomes the
                                    // title Abc after the replace.
                                    bundle.putString("Title", StringUtils.toString(jsonElement.getAsJsonObject().get("parameter2")).replace("\"", ""));
                                    bundle.putString("Id", StringUtils.toString(jsonElement.getAsJsonObject().get("parameter")));
                                    bundle.putInt("Position", position);
                                    // parameter4 is matched by its JSON text: the number 3 sets
                                    // IsVip true, 1 or 2 set it false, and anything else,
                                    // including the string "3" whose text is "\"3\"", leaves IsVip
                                    // unset.
                                    if (jsonElement.getAsJsonObject().get("parameter4").toString().equals("3")) {
                                        bundle.putBoolean("IsVip", true);
                                    } else if (jsonElement.getAsJsonObject().get("parameter4").toString().equals("1") || jsonElement.getAsJsonObject().get("parameter4").toString().equals("2")) {
                                        bundle.putBoolean("IsVip", false);
                                    }
                                    intent.putExtras(bundle);
                                    intent.setClass(getApplication(), PatentManageApplicationActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                                }
                            }
                        }
                    } else {
                        // parameter3 is matched by its JSON text; 1 opens the target with Status
                        // "1", 4 with Status "4", and any other value does nothing.
                        if (jsonElement.getAsJsonObject().get("parameter3").toString().equals("1")) {
                            //跳转最新授权页面
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("Title", StringUtils.toString(jsonElement.getAsJsonObject().get("parameter2")).replace("\"", "") + "最新授权");
                            bundle.putString("YearType", "1");
                            bundle.putString("Status", "1");
                            bundle.putString("IsNew", "1");
                            bundle.putInt("Position", position);
                            bundle.putString("Id", StringUtils.toString(jsonElement.getAsJsonObject().get("parameter")));
                            // String.valueOf turns a missing parameter4 into "null", so here its
                            // absence leaves IsVip unset instead of failing.
                            if (String.valueOf(jsonElement.getAsJsonObject().get("parameter4")).equals("3")) {
                                bundle.putBoolean("IsVip", true);
                            } else if (String.valueOf(jsonElement.getAsJsonObject().get("parameter4")).equals("1") || String.valueOf(jsonElement.getAsJsonObject().get("parameter4")).equals("2")) {
                                bundle.putBoolean("IsVip", false);
                            }
                            intent.putExtras(bundle);
                            intent.setClass(getApplication(), PatentManageApplicationActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        } else if (jsonElement.getAsJsonObject().get("parameter3").toString().equals("4")) {
                            //跳转最新申请页面
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("Title", StringUtils.toString(jsonElement.getAsJsonObject().get("parameter2")).replace("\"", "") + "最新申请");
                            bundle.putString("YearType", "1");
                            bundle.putString("Status", "4");
                            bundle.putString("IsNew", "1");
                            bundle.putInt("Position", position);
                            bundle.putString("Id", StringUtils.toString(jsonElement.getAsJsonObject().get("parameter")));
                            if (String.valueOf(jsonElement.getAsJsonObject().get("parameter4")).equals("3")) {
                                bundle.putBoolean("IsVip", true);
                            } else if (String.valueOf(jsonElement.getAsJsonObject().get("parameter4")).equals("1") || String.valueOf(jsonElement.getAsJsonObject().get("parameter4")).equals("2")) {
                                bundle.putBoolean("IsVip", false);
                            }
                            intent.putExtras(bundle);
                            intent.setClass(getApplication(), PatentManageApplicationActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        }
                    }

                }
            }
        });
    }


    /**
     * Requests the given page and appends its rows to mList, leaving the adapter in place and
     * notifying it of the change.
     */
    private void loadMore(String page) {
        MessageNetWork.GetSystemMessage(StringUtils.toString(PreferencesUtils.get("token", "")),
                "9", page, "10",
                new SuccessCallBack<SystemMessageBean>() {
                    @Override
                    public void onSuccess(SystemMessageBean data) {
                        mLoadMore.clear();
                        mLoadMore = data.getData().getRows();
                        // Appending to mList updates the adapter's rows because initList handed it
                        // this same list.
                        mList.addAll(mLoadMore);
                        irvSystemMessage.setRefreshing(false);
                        mAdapter.notifyDataSetChanged();
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }

                    @Override
                    public void onFailure(RespondBean re) {
                        // Undoes the increment from onLoadMore so the failed page is requested
                        // again next time.
                        mPageNo--;
                        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                });
    }

    /**
     * Has no click handling; list taps go through the adapter's item listener set in initList.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore() {
        // Loads more only when the footer allows it and at least one row is already listed, so
        // nothing is appended to an empty list.
        if (mLoadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            mPageNo++;
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadMore(StringUtils.toString(mPageNo));
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
