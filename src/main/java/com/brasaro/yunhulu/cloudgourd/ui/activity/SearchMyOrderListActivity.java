/*
 * Reuses MyOrderListActivity to show search results, supplying the search text through getKeyword
 * and adding it to the title.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * The user's orders that match the search text typed in SearchMyOrderActivity ("searchContent").
 */
public class SearchMyOrderListActivity extends MyOrderListActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.search_result) + "：" + getKeyword());
    }

    @Override
    protected String getKeyword() {
        String content = getIntent().getStringExtra("searchContent");
        // A missing extra gives "", so the title then ends right after "：".
        return content == null ? "" : content;
    }
}
