/*
 * Runs the order search screen: a keyword typed in, or a tapped history entry, opens
 * SearchMyOrderListActivity with that text as "searchContent". The history is a list of
 * content-only entries stored in ACache under "MyOrder". It is reloaded on every resume, extended
 * by new searches and wiped by the delete button. Clicks go through this activity's onClick, and
 * the keyboard's search action takes the same path as the search button.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.dragRecyclerview.utils.ACache;
import com.brasaro.yunhulu.business.widget.flowlayout.FlowLayoutManager;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.RecentSearchAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.RecentSearchBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchMyOrderActivity extends GourdBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rv_recent_search)
    RecyclerView rvRecentSearch;

    /**
     * Recent searches held newest first, the reverse of the cached order.
     */
    private List<RecentSearchBean> mRecentSearchList = new ArrayList<>();
    private RecentSearchAdapter mRecentSearchAdapter;
    private String mSearchContent = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        initView();
    }

    private void initView() {
        // The activity itself is the listener for these three views; onClick tells them apart by
        // id.
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        etSearch.setHint("请输入关键字");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs the same search as tapping the button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                // Returning false leaves any other editor action to its default handling.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.iv_delete:
                // Overwrites the stored history under the same key, then empties the on-screen
                // list.
                ACache.get(this).put("MyOrder", "");
                mRecentSearchList.clear();
                // A new adapter on the emptied list makes the view clear at once.
                mRecentSearchAdapter = new RecentSearchAdapter(this, mRecentSearchList);
                rvRecentSearch.setAdapter(mRecentSearchAdapter);
                mRecentSearchAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 查询结果
     */
    private void search() {
        boolean flag = true;
        // Blank input only shows a toast; the keyboard stays up and nothing launches.
        if (!TextUtils.isEmpty(etSearch.getText())) {
            PhoneUtils.hideSoftKeyboard(this, etSearch);
            mSearchContent = etSearch.getText().toString();
            // Here a duplicate is matched on text alone, so searching "abc" twice stores one
            // entry.
            for (int i = 0; i < mRecentSearchList.size(); i++) {
                if (etSearch.getText().toString().equals(mRecentSearchList.get(i).getSearchContent())) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                //保存最近搜索记录
                saveRecentSearch();
            }
            Intent intent = new Intent();
            // Only the text is passed on; these history entries carry no type.
            intent.putExtra("searchContent", etSearch.getText().toString());
            intent.setClass(this, SearchMyOrderListActivity.class);
            startActivity(intent);
        } else {
            showToast(getString(R.string.search_content_null));
        }
    }

    /**
     * 初始化最近搜索数据，展示在界面
     */
    private void initRecentSearch() {
        //从缓存工具类中获取数据，然后进行展示
        mRecentSearchList.clear();
        // getAsObject returns null when nothing has been saved yet, which is why the null check
        // follows before adding.
        ArrayList<RecentSearchBean> searchList = (ArrayList<RecentSearchBean>) ACache.get(this).getAsObject("MyOrder");
        if (searchList != null) {
            mRecentSearchList.addAll(searchList);
        }
        // The cache holds entries oldest first; reversing gives [c, b, a] for saved [a, b, c], so
        // new entries belong at index 0.
        Collections.reverse(mRecentSearchList);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rvRecentSearch.setLayoutManager(flowLayoutManager);
        mRecentSearchAdapter = new RecentSearchAdapter(this, mRecentSearchList);
        rvRecentSearch.setAdapter(mRecentSearchAdapter);
        mRecentSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent();
                // The position indexes mRecentSearchList, the list this adapter was built on.
                intent.putExtra("searchContent", mRecentSearchList.get(postion).getSearchContent());
                intent.setClass(getApplication(), SearchMyOrderListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 保存最近搜索
     */
    private void saveRecentSearch() {
        // Inserting at index 0 keeps the newest-first order, and reversing the copy below writes
        // the cache oldest first.
        mRecentSearchList.add(0, new RecentSearchBean(etSearch.getText().toString()));
        ArrayList<RecentSearchBean> savedList = new ArrayList<>(mRecentSearchList);
        Collections.reverse(savedList);
        ACache.get(this).put("MyOrder", savedList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so searches saved before opening the list screen show on return.
        initRecentSearch();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
