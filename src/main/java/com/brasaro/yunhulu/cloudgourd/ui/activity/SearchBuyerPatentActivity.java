/*
 * Builds its search screen in code: a bar with a text field and a search button, an empty-state
 * text and a list that fills the rest. Tapping search sends the trimmed text as the name, along
 * with the token, page 1 and size 20. Each reply replaces mList and gets a fresh adapter, and
 * tapping a row passes that row's patent to NewMallPatentSellDetailActivity under "Bundle".
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.NewPatentMallAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the patents the user is buying by keyword (NewMallNetWork.BuyerPatentList with a
 * name); a patent opens its sale detail.
 */
public class SearchBuyerPatentActivity extends GourdBaseActivity {

    private EditText etSearch;
    private RecyclerView rvPatent;
    // The empty text shows below the bar above the list, which stays usable.
    private TextView tvEmpty;
    /**
     * Results of the last search; each reply replaces the list rather than adding to it, and the
     * row click reads it.
     */
    private List<NewPatentMallBean.DataBean.PageBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        etSearch = new EditText(this);
        // The ids come from resources so that onClick can recognise the search button by
        // R.id.tv_search.
        etSearch.setId(R.id.et_search);
        etSearch.setHint("请输入专利名称");
        // Width 0 with weight 1 lets the field take all the space to the left of the button.
        bar.addView(etSearch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView tvSearch = new TextView(this);
        tvSearch.setId(R.id.tv_search);
        tvSearch.setText("搜索");
        tvSearch.setPadding(30, 20, 30, 20);
        tvSearch.setOnClickListener(this);
        bar.addView(tvSearch);
        root.addView(bar);
        rvPatent = new RecyclerView(this);
        rvPatent.setLayoutManager(new LinearLayoutManager(this));
        tvEmpty = new TextView(this);
        tvEmpty.setText("暂无数据");
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setPadding(0, 60, 0, 60);
        // Hidden until a search returns no rows.
        tvEmpty.setVisibility(View.GONE);
        root.addView(tvEmpty);
        // Height 0 with weight 1 gives the list all the height below the bar and the empty text.
        root.addView(rvPatent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showBackBtn();
        setTitle("搜索购买的专利");
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled.
        if (v.getId() != R.id.tv_search) {
            return;
        }
        // Asks for page "1" with size "20" and an empty last argument; an empty search text is
        // sent as it is.
        NewMallNetWork.BuyerPatentList(this, StringUtils.toString(PreferencesUtils.get("token", "")), etSearch.getText().toString().trim(),
                "1", "20", "", new SuccessCallBack<NewPatentMallBean>() {
                    @Override
                    public void onSuccess(NewPatentMallBean bean) {
                        // A null page becomes an empty list, which shows the empty text above an
                        // empty list.
                        mList = bean.getData().getPage() == null ? new ArrayList<NewPatentMallBean.DataBean.PageBean>() : bean.getData().getPage();
                        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        // A new adapter for each search drops the previous results.
                        NewPatentMallAdapter adapter = new NewPatentMallAdapter(SearchBuyerPatentActivity.this, mList);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(SearchBuyerPatentActivity.this, NewMallPatentSellDetailActivity.class);
                                // Reads the field at click time, which holds the list this adapter
                                // was built with until the next search replaces both.
                                intent.putExtra("Bundle", mList.get(position));
                                startActivity(intent);
                            }
                        });
                        rvPatent.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast(bean.getMsg());
                    }
                });
    }
}
