/*
 * Shows the system messages for the token stored in preferences in a pull-to-refresh, load-more
 * list, and lets the user delete or open them. onCreate binds the views, sets up the list and
 * refresh header, then calls onRefresh. That reloads page 1 through getData and rebuilds the
 * adapter via initList, while onLoadMore appends later pages into the same mList through loadMore.
 * Both click handlers index into mList by position. Deleting one message (item click) or every
 * loaded one (top-right button) goes through deleteMsg, which reloads from page 1 on success.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.brasaro.yunhulu.cloudgourd.adapter.SystemMessageAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.SystemMessageBean;
import com.brasaro.yunhulu.cloudgourd.network.MessageNetWork;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled by ButterKnife.bind in onCreate; rlNullLayout and tvNull form the empty state shown
     * when page 1 has no rows.
     */
    @BindView(R.id.irv_system_message)
    IRecyclerView irvSystemMessage;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    /**
     * Last page requested: reset to 1 by getData, raised by onLoadMore before each request and
     * lowered again if that request fails.
     */
    private int mPageNo = 1;
    private SystemMessageAdapter mAdapter;
    private LoadMoreFooterView mLoadMoreFooterView;
    /**
     * Rows the adapter shows; getData replaces the reference outright and loadMore appends to it.
     */
    private List<SystemMessageBean.DataBean.RowsBean> mList = new ArrayList<>();
    private List<SystemMessageBean.DataBean.RowsBean> mLoadMore = new ArrayList<>();
    /**
     * Comma-separated message ids sent by deleteMsg, set by the delete-all button or a single item
     * click just before the call.
     */
    private String mIds = "";
    private List<String> mId = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        //设置沉浸式
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        initView();
        showLoading();
        // Loads the first page; either getData callback hides the loading indicator shown above.
        onRefresh();
    }

    private void initView() {
        showBackBtn();
        setTitle("系统消息");
        showRightImageBtn(R.mipmap.delet_all_massege, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList == null || mList.size() == 0) {
                    showToast("暂无消息");
                    return;
                }
                // Collects the id of every row loaded so far, so delete-all covers only pages
                // already fetched.
                mId.clear();
                for (int i = 0; i < mList.size(); i++) {
                    mId.add(StringUtils.toString(mList.get(i).getId()));
                }
                // List.toString gives for example "[12, 15]"; stripping the brackets and spaces
                // leaves "12,15".
                mIds = mId.toString().replace("[", "").replace("]", "").replaceAll(" ", "");
                deleteMsg();
            }
        });
        ClassicRefreshHeaderView refreshHeaderView = new ClassicRefreshHeaderView(this);
        refreshHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        irvSystemMessage.setOnRefreshListener(this);
        irvSystemMessage.setOnLoadMoreListener(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irvSystemMessage.setLayoutManager(layoutManager);
        irvSystemMessage.addItemDecoration(new DividerItemDecoration(this, 0, 20, getResources().getColor(R.color.bg_color)));
        irvSystemMessage.setRefreshHeaderView(refreshHeaderView);
        // Kept so onLoadMore and loadMore can check and set the footer status.
        mLoadMoreFooterView = (LoadMoreFooterView) irvSystemMessage.getLoadMoreFooterView();

    }

    private void getData() {
        // A refresh always restarts at page 1, so the next load-more asks for page 2.
        mPageNo = 1;
        MessageNetWork.GetSystemMessage(StringUtils.toString(PreferencesUtils.get("token", "")), "4", StringUtils.toString(mPageNo), "10", new SuccessCallBack<SystemMessageBean>() {
            @Override
            public void onSuccess(SystemMessageBean respondBean) {
                // The old list is emptied and then swapped for the response rows; initList then
                // builds a new adapter on the new list instead of notifying the old one.
                mList.clear();
                mList = respondBean.getData().getRows();
                if (mList.size() == 0) {
                    rlNullLayout.setVisibility(View.VISIBLE);
                    tvNull.setText("没有最新的系统通知消息");
                } else {
                    rlNullLayout.setVisibility(View.GONE);
                }
                initList();
                hideLoading();
                irvSystemMessage.setRefreshing(false);
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                hideLoading();
                irvSystemMessage.setRefreshing(false);
                showToast(respondBean.getMsg());
            }
        });
    }

    private void initList() {
        // Runs on every successful refresh, replacing the adapter and both click listeners.
        mAdapter = new SystemMessageAdapter(this, mList);
        irvSystemMessage.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SystemMessageBean.DataBean.RowsBean rowsBean = mList.get(position);
                if (rowsBean == null) {
                    return;
                }
                // A plain item click deletes just this message.
                mIds = String.valueOf(rowsBean.getId());
                deleteMsg();
            }
        });
        mAdapter.setVipClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SystemMessageBean.DataBean.RowsBean rowsBean = mList.get(position);
                if (rowsBean == null) {
                    return;
                }
                // The VIP click opens a screen chosen from the row's url instead of deleting.
                itemClick(rowsBean);
            }
        });
    }

    private void itemClick(SystemMessageBean.DataBean.RowsBean rowsBean) {
        // The url holds a JSON object whose "parameter" value picks the target: "7" opens
        // MemberCenterActivity, "live_reply" opens MessageReplyActivity with the message text, and
        // any other value does nothing.
        if (!TextUtils.isEmpty(rowsBean.getUrl())) {
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = null;
            try {
                jsonElement = parser.parse(rowsBean.getUrl());
                // toString on a JSON string keeps its quotes, hence the replace; text that is not
                // a JSON object, or a missing parameter, throws and is caught below, so the click
                // does nothing.
                if (jsonElement != null && "7".equals(jsonElement.getAsJsonObject().get("parameter").toString().replace("\"", ""))) {
                    ActivityUtils.launchActivity(this, MemberCenterActivity.class, true);
                }
                if (jsonElement != null && "live_reply".equals(jsonElement.getAsJsonObject().get("parameter").toString().replace("\"", ""))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("msgContent", rowsBean.getMsgContent());
                    ActivityUtils.launchActivity(this, MessageReplyActivity.class, true, bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void deleteMsg() {
        MessageNetWork.DeleteSysMsg(StringUtils.toString(PreferencesUtils.get("token", "")), mIds, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                showToast(baseRequestBean.getMsg());
                // Reloads from page 1 so the list reflects the deletion.
                onRefresh();
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                showToast(respondBean.getMsg());
            }
        });
    }

    /**
     * Fetches page mPageStrSize with the same fixed query values as getData, appends its rows to
     * mList and notifies the existing adapter.
     */
    private void loadMore(String mPageStrSize) {
        MessageNetWork.GetSystemMessage(StringUtils.toString(PreferencesUtils.get("token", "")), "4", mPageStrSize, "10", new SuccessCallBack<SystemMessageBean>() {
            @Override
            public void onSuccess(SystemMessageBean respondBean) {
                mLoadMore.clear();
                mLoadMore = respondBean.getData().getRows();
                mList.addAll(mLoadMore);
                irvSystemMessage.setRefreshing(false);
                mAdapter.notifyDataSetChanged();
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);

            }

            @Override
            public void onFailure(RespondBean respondBean) {
                // Undoes the increment from onLoadMore so the same page is requested next time.
                mPageNo--;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                showToast(respondBean.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Skips when the footer is not in a loadable state or the adapter has no items.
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

    @Override
    public void onClick(View view) {

    }
}
