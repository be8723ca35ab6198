/*
 * Runs the search entry screen: two tabs (menuType 0 and any other value), a popup for picking
 * which field to search, and a recent-search list kept in ACache. onCreate reads the tab from the
 * intent, which sets the tab visuals, the popup rows and the default type code in mType. onResume
 * reloads the history from the cache every time the screen shows. A typed search and a tapped
 * history entry both go through launchResultActivity, which passes the content, a type code and
 * menuType to SearchPatent1Activity. mPopupList and mType are shared by getPopup, the popup's
 * click handler and search.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.dragRecyclerview.utils.ACache;
import com.brasaro.yunhulu.business.widget.flowlayout.FlowLayoutManager;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.PopupListAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.RecentSearchAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.PopupListBean;
import com.brasaro.yunhulu.cloudgourd.bean.RecentSearchBean;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchEntranceActivity extends GourdBaseActivity {
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_arrow_video)
    ImageView ivArrowVideo;
    @BindView(R.id.iv_arrow_info)
    ImageView ivArrowInfo;
    @BindView(R.id.rv_recent_search)
    RecyclerView rvRecentSearch;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    private PopupWindow mPopupWindow;
    private PopupListAdapter mPopupAdapter;
    private RecentSearchAdapter mRecentSearchAdapter;
    /**
     * Active tab: 0 is the first tab, and any other value is treated as the second by getPopup and
     * changeMenuType.
     */
    private int menuType = 0;
    /**
     * Type code of the chosen search field. getPopup sets it from the first popup row and a popup
     * click replaces it; it is stored with each history entry.
     */
    private String mType = "";
    /**
     * Popup rows for the current tab; their selected flags persist between popup openings until
     * getPopup rebuilds the list.
     */
    private List<PopupListBean> mPopupList = new ArrayList<>();
    /**
     * Recent searches held newest first, the reverse of the order kept in the cache.
     */
    private List<RecentSearchBean> mRecentSearchList = new ArrayList<>();
    /**
     * Created on the main thread, so the posted runnable that re-enables the search button also
     * runs there.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_entrance);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        getBundle();
        // getBundle must run first so the intent's menuType picks which popup list is built.
        // getPopup clears and rebuilds mPopupList, and tab switches through changeMenuType
        // rebuild it as well.
        getPopup(menuType);
    }

    /**
     * 初始化最近搜索数据，展示在界面
     */
    private void initRecentSearch() {
        //从缓存中获取数据，然后进行展示
        mRecentSearchList.clear();
        // getAsObject returns null when nothing has been saved yet, which is why the null check
        // follows before adding.
        ArrayList<RecentSearchBean> searchList = (ArrayList<RecentSearchBean>) ACache.get(this).getAsObject("PatentTreasureRecentSearch");
        if (searchList != null) {
            mRecentSearchList.addAll(searchList);
        }
        // The cache holds entries oldest first, so reversing puts the newest first; saved [a, b,
        // c] is shown as [c, b, a], matching saveRecentSearch inserting at index 0.
        Collections.reverse(mRecentSearchList);
        // A new layout manager and adapter are built on each resume, so the list always reflects
        // the freshly loaded entries.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rvRecentSearch.setLayoutManager(flowLayoutManager);
        mRecentSearchAdapter = new RecentSearchAdapter(this, mRecentSearchList);
        rvRecentSearch.setAdapter(mRecentSearchAdapter);
        mRecentSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The position indexes mRecentSearchList, the same list the adapter was built on.
                RecentSearchBean searchBean = mRecentSearchList.get(postion);
                String searchContent = searchBean.getSearchContent();
                // A history entry relaunches with its own stored type, not the type currently
                // picked in the popup.
                launchResultActivity(searchContent, searchBean.getType());
            }
        });
    }

    /**
     * 弹框数据
     */
    private void getPopup(int menuType) {
        // Clearing first keeps a tab switch from appending to the previous tab's rows.
        mPopupList.clear();
        // Tab 0 gets four search fields and the other tab adds a fifth; in both, the first row is
        // preselected and its key and value become the visible label and mType.
        if (menuType == 0) {
            mPopupList.add(new PopupListBean("申请人", "4", true));
            mPopupList.add(new PopupListBean("专利号", "1", false));
            mPopupList.add(new PopupListBean("专利名称", "2", false));
            mPopupList.add(new PopupListBean("发明人", "3", false));
            tvSearchType.setText(mPopupList.get(0).getKey());
            mType = mPopupList.get(0).getValue();
        } else {
            mPopupList.add(new PopupListBean("申请人", "4", true));
            mPopupList.add(new PopupListBean("专利号", "1", false));
            mPopupList.add(new PopupListBean("专利名称", "2", false));
            mPopupList.add(new PopupListBean("发明人", "3", false));
            mPopupList.add(new PopupListBean("第一申请人", "6", false));
            tvSearchType.setText(mPopupList.get(0).getKey());
            mType = mPopupList.get(0).getValue();
        }

    }

    /**
     * 获取从其他页面传递过来的bundle
     */
    private void getBundle() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, the first tab.
        menuType = intent.getIntExtra("menuType", 0);
        changeMenuType(menuType);
    }

    /**
     * The binding class routes clicks on these five ids here through debouncing listeners.
     */
    @OnClick({R.id.rl_video, R.id.rl_info, R.id.iv_back, R.id.tv_search_type, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_video:
                changeMenuType(0);
                break;
            case R.id.rl_info:
                changeMenuType(1);
                break;
            case R.id.tv_search_type:
                showPopupWindow();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    /**
     * 查询结果，跳转页面
     */
    private void search() {
        // Empty input only shows a toast; nothing is saved or launched.
        if (!TextUtils.isEmpty(etSearch.getText())) {
            boolean flag = true;
            // A duplicate needs the same text and the same type, so "abc" under type 4 and "abc"
            // under type 1 are stored as two entries.
            for (int i = 0; i < mRecentSearchList.size(); i++) {
                if (etSearch.getText().toString().equals(mRecentSearchList.get(i).getSearchContent())
                        && mType.equals(mRecentSearchList.get(i).getType())) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                //保存最近搜索记录
                saveRecentSearch();
            }
            // The button stays unclickable until searchClick's delayed runnable restores it,
            // blocking repeat launches.
            tvSearch.setClickable(false);
            launchResultActivity(etSearch.getText().toString(), mType);
            searchClick();
        } else {
            showToast(getString(R.string.search_content_null));
        }
    }

    /**
     * 跳转查询结果页面
     */
    private void launchResultActivity(String searchContent, String type) {
        //搜索结果跳转
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        bundle.putString("type", type);
        // menuType is forwarded so the result screen receives which tab the search came from.
        bundle.putInt("menuType", menuType);
        ActivityUtils.launchActivity(this, SearchPatent1Activity.class, true, bundle);
    }

    /**
     * 保存最近搜索
     */
    private void saveRecentSearch() {
        // Inserting at index 0 keeps the in-memory list newest first, so it matches what
        // initRecentSearch builds.
        mRecentSearchList.add(0, new RecentSearchBean(etSearch.getText().toString(), mType));
        // The whole list is written each time, oldest first, in the order initRecentSearch
        // expects before it reverses the entries.
        ArrayList<RecentSearchBean> saveList = new ArrayList<>(mRecentSearchList);
        Collections.reverse(saveList);
        ACache.get(this).put("PatentTreasureRecentSearch", saveList);
    }

    /**
     * 点击搜索两秒后取消禁止点击
     */
    private void searchClick() {
        // Re-enables the search button 2000 ms after a search started.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvSearch.setClickable(true);
            }
        }, 2000);
    }

    /**
     * 展示popupWindow
     */
    private void showPopupWindow() {
        // A new content view and PopupWindow are built on every tap, but they reuse the shared
        // mPopupList.
        View contentView = getPopupWindowContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupDown(tvSearchType, mPopupWindow, this, contentView, -30, 15);
    }

    /**
     * 带列表的PopupWindow
     */
    private View getPopupWindowContentView() {
        // Inflated with no parent because the view becomes the popup's content, not part of the
        // activity layout.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list, null);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 0,
                1, getResources().getColor(R.color.bg_color));
        rvList.addItemDecoration(itemDecoration);
        // The adapter wraps mPopupList directly, so the selection flags changed below are what it
        // shows the next time the popup opens.
        mPopupAdapter = new PopupListAdapter(this, mPopupList);
        rvList.setAdapter(mPopupAdapter);
        mPopupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Exactly one row ends up selected: the tapped one.
                for (int i = 0; i < mPopupList.size(); i++) {
                    if (i == postion) {
                        mPopupList.get(i).setSelected(true);
                    } else {
                        mPopupList.get(i).setSelected(false);
                    }
                }
                // mType changes before dismissing, so the next search uses the new field.
                mType = mPopupList.get(postion).getValue();
                mPopupWindow.dismiss();
                tvSearchType.setText(mPopupList.get(postion).getKey());
                // The hint depends on the position alone, so it relies on the row order that
                // getPopup builds; row 1 gets a sample-value hint and every other row gets the
                // generic one.
                if (postion == 1) {
                    etSearch.setHint("201809145777.X");
                } else {
                    etSearch.setHint("请输入搜索内容");
                }
            }
        });


        return contentView;
    }

    /**
     * 切换菜单类型
     */
    private void changeMenuType(int menuType) {
        // menuType and the tab visuals change here, and mPopupList and mType are rebuilt for the tab.
        this.menuType = menuType;
        getPopup(menuType);
        // The hint is reset because getPopup has just reset the selection to the first row.
        etSearch.setHint("请输入搜索内容");
        // The active tab shows its arrow and full opacity, and the other tab is dimmed to 0.7.
        if (menuType == 0) {
            ivArrowVideo.setVisibility(View.VISIBLE);
            ivArrowInfo.setVisibility(View.GONE);
            tvVideo.setAlpha(1.0F);
            tvInfo.setAlpha(0.7F);
        } else {
            ivArrowVideo.setVisibility(View.GONE);
            ivArrowInfo.setVisibility(View.VISIBLE);
            tvVideo.setAlpha(0.7F);
            tvInfo.setAlpha(1.0F);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes an entry saved just before opening the result screen
        // appear on return.
        initRecentSearch();
    }
}
