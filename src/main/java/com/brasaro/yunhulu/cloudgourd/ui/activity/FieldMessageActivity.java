/*
 * Shows a paged list of domain-monitoring messages, fetched through MessageNetWork with the saved
 * token and the fixed values "8" and "10". onCreate shows the loading indicator and calls
 * onRefresh, which loads page 1, replaces mList and builds a fresh adapter over it. onLoadMore
 * asks for the next page and appends its rows to mList, and mPageNo is decremented again if that
 * request fails. Tapping a message parses its url as JSON, then either returns to MainActivity or
 * opens PatentFieldListActivity.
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
import com.brasaro.yunhulu.cloudgourd.bean.EventSystemMessageBean;
import com.brasaro.yunhulu.cloudgourd.bean.SystemMessageBean;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.network.MessageNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FieldMessageActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.irv_system_message)
  IRecyclerView irvSystemMessage;
  @BindView(R.id.tv_null)
  TextView tvNull;
  @BindView(R.id.rl_null_layout)
  RelativeLayout rlNullLayout;
  private SystemMessage1Adapter mAdapter;
  private LoadMoreFooterView mLoadMoreFooterView;
  /**
   * 1-based page number. Every refresh resets it to 1, and each load-more request increments it.
   */
  private int mPageNo = 1;
  private List<SystemMessageBean.DataBean.RowsBean> mList = new ArrayList<>();
  private List<SystemMessageBean.DataBean.RowsBean> mLoadMore = new ArrayList<>();
  private String mIds = "";
  private List<String> mId = new ArrayList<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_system_message);
    ButterKnife.bind(this);
    setStatusBarColor(getResources().getColor(R.color.blue_bg));
    initView();
    showLoading();
    onRefresh();
  }

  private void initView() {
    showBackBtn();
    setTitle("领域监控消息");
    ClassicRefreshHeaderView view = new ClassicRefreshHeaderView(this);
    // The refresh header is 80dp tall, converted to pixels for the current screen density.
    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 80)));
    LinearLayoutManager manager = new LinearLayoutManager(this);
    irvSystemMessage.setOnRefreshListener(this);
    irvSystemMessage.setOnLoadMoreListener(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    irvSystemMessage.setLayoutManager(manager);
    irvSystemMessage.addItemDecoration(new DividerItemDecoration(this, 0, 20, getResources().getColor(R.color.bg_color)));
    irvSystemMessage.setRefreshHeaderView(view);
    // The footer is kept so the load-more callbacks can set its status directly.
    mLoadMoreFooterView = (LoadMoreFooterView) irvSystemMessage.getLoadMoreFooterView();
  }

  private void getData() {
    // The reset happens before the request goes out, so a load-more after any refresh continues
    // from page 2.
    mPageNo = 1;
    MessageNetWork.GetSystemMessage(StringUtils.toString(PreferencesUtils.get("token", "")),
            "8",
            StringUtils.toString(mPageNo),
            "10",
            new SuccessCallBack<SystemMessageBean>() {
              @Override
              public void onSuccess(SystemMessageBean result) {
                // The fetched rows replace mList as a new list object, which is why initList runs
                // afterwards to build an adapter over the new list.
                mList.clear();
                mList = result.getData().getRows();
                // An empty first page shows the placeholder text, and the list still gets a new,
                // empty adapter below.
                if (mList.size() == 0) {
                  rlNullLayout.setVisibility(View.VISIBLE);
                  tvNull.setText("没有最新的领域监控消息");
                } else {
                  rlNullLayout.setVisibility(View.GONE);
                }
                initList();
                hideLoading();
                irvSystemMessage.setRefreshing(false);
              }

              @Override
              public void onFailure(RespondBean error) {
                // On failure the current list and adapter stay as they were; only the loading and
                // refresh indicators are cleared.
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
        // Only items with a non-empty url react. The url must parse to a JSON object, or
        // getAsJsonObject throws.
        if (!TextUtils.isEmpty(mList.get(position).getUrl())) {
          JsonParser parser = new JsonParser();
          JsonElement el = parser.parse(mList.get(position).getUrl());
          // With no parameter3 key, an EventSystemMessageBean(1) and a CODE_MAIN_2_ITEM event are
          // posted, MainActivity is brought forward with CLEAR_TOP, and this screen finishes.
          if (el.getAsJsonObject().get("parameter3") == null) {
            EventBus.getDefault().post(new EventSystemMessageBean(1));
            Intent intent = new Intent(getApplication(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.in_left, R.anim.out_right);
            EventBusHelper.post(new Event(Event.CODE_MAIN_2_ITEM));
            finish();
          } else {
            // Gson's toString returns the JSON text, so this matches a bare number 1 but not the
            // quoted string "1". Any other value does nothing.
            if (el.getAsJsonObject().get("parameter3").toString().equals("1")) {
              Intent toPatent = new Intent();
              Bundle patentBundle = new Bundle();
              // The extra holds the JSON text of parameter from toString, not its unwrapped string
              // value.
              patentBundle.putString("Id", el.getAsJsonObject().get("parameter").toString());
              toPatent.putExtras(patentBundle);
              toPatent.setClass(getApplication(), PatentFieldListActivity.class);
              startActivity(toPatent);
              overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
          }
        }
      }
    });
  }

  private void loadMore(final String pageNo) {
    MessageNetWork.GetSystemMessage(StringUtils.toString(PreferencesUtils.get("token", "")),
            "8",
            pageNo,
            "10",
            new SuccessCallBack<SystemMessageBean>() {
              @Override
              public void onSuccess(SystemMessageBean result) {
                // The previous page's rows were already copied into mList by addAll, so clearing
                // that old list leaves mList intact.
                mLoadMore.clear();
                mLoadMore = result.getData().getRows();
                mList.addAll(mLoadMore);
                irvSystemMessage.setRefreshing(false);
                mAdapter.notifyDataSetChanged();
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
              }

              @Override
              public void onFailure(RespondBean error) {
                // Undoing the increment from onLoadMore makes the next attempt ask for the same
                // page. For example, a failed request for page 3 leaves mPageNo at 2, and the
                // retry asks for 3 again.
                mPageNo = mPageNo - 1;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
              }
            });
  }

  @Override
  public void onLoadMore() {
    // A request goes out only when the footer allows loading more and at least one item is listed,
    // so an empty list never pages.
    if (mLoadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
      // The page number advances only when a request is sent.
      mPageNo = mPageNo + 1;
      mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
      loadMore(StringUtils.toString(mPageNo));
    }
  }

  @Override
  public void onRefresh() {
    getData();
  }

  @Override
  public void onClick(View v) {

  }
}
