/*
 * Builds the demand square's layout entirely in code: a search bar with an input and a 搜索 button,
 * an empty-state text and a list. Demands load when the screen opens and again each time 搜索 is
 * tapped. getData sends the trimmed keyword and replaces the adapter's rows with the response
 * page. It then shows the empty text only if no rows remain. Tapping a row opens
 * PatentDemandDetailActivity with that row under the "Bundle" extra.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.PatentDemandBean;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.cloudgourd.network.DemandNetWork;

/**
 * The demand square (DemandNetWork.PatentDemand): every posted patent demand, searchable by
 * keyword; a demand opens its detail, where the user can answer it.
 */
public class PatentDemandActivity extends GourdBaseActivity {

    /**
     * Read on every search. Its text is trimmed, so input of only spaces sends an empty keyword.
     */
    private EditText etSearch;
    // The empty text shows below the bar above the list, which stays usable.
    private TextView tvEmpty;
    /**
     * Created in onCreate before getData runs, since the response callback writes its rows into
     * it.
     */
    private BaseQuickAdapter<PatentDemandBean.DataBean.PageBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        etSearch = new EditText(this);
        // The ids come from the app's resources, so onClick can recognise the search button by id.
        etSearch.setId(R.id.et_search);
        etSearch.setHint("请输入关键字");
        // Width 0 with weight 1 lets the input take all the bar width the search button does not
        // use.
        bar.addView(etSearch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView tvSearch = new TextView(this);
        tvSearch.setId(R.id.tv_search);
        tvSearch.setText("搜索");
        tvSearch.setPadding(30, 20, 30, 20);
        // The activity itself is the click listener, so a tap arrives in onClick below.
        tvSearch.setOnClickListener(this);
        bar.addView(tvSearch);
        root.addView(bar);
        RecyclerView rvDemand = new RecyclerView(this);
        rvDemand.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<PatentDemandBean.DataBean.PageBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, PatentDemandBean.DataBean.PageBean item) {
                // text1 shows the demand content. text2 shows the budget formatted by
                // PriceHelper.containsOfflinePrice, followed by the clue and plan counts.
                helper.setText(android.R.id.text1, item.getContent());
                helper.setText(android.R.id.text2, "预算：" + PriceHelper.containsOfflinePrice(mContext, item.getPrice())
                        + "  线索 " + item.getClueNum() + "  方案 " + item.getPlanNum());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PatentDemandActivity.this, PatentDemandDetailActivity.class);
                // The clicked row's bean is passed whole under the key "Bundle", so the detail
                // screen must read that same key.
                intent.putExtra("Bundle", mAdapter.getItem(position));
                startActivity(intent);
            }
        });
        rvDemand.setAdapter(mAdapter);
        tvEmpty = new TextView(this);
        tvEmpty.setText("暂无数据");
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setPadding(0, 60, 0, 60);
        tvEmpty.setVisibility(View.GONE);
        // tvEmpty is added before the list, so it sits between the bar and the list. The list gets
        // height 0 and weight 1 so it fills the remaining screen.
        root.addView(tvEmpty);
        root.addView(rvDemand, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showBackBtn();
        setTitle("需求广场");
        getData();
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled. Any other click is ignored here and not passed on to
        // the base class.
        if (v.getId() == R.id.tv_search) {
            getData();
        }
    }

    private void getData() {
        // The keyword is the only argument that varies; the remaining strings are fixed. So the
        // screen shows only what one call returns, and no further rows are loaded.
        DemandNetWork.PatentDemand(etSearch.getText().toString().trim(), "", "1", "20", new SuccessCallBack<PatentDemandBean>() {
            @Override
            public void onSuccess(PatentDemandBean bean) {
                // setNewData replaces the rows instead of appending them, so a new search never
                // mixes with earlier results.
                mAdapter.setNewData(bean.getData().getPage());
                tvEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(RespondBean bean) {
                // On failure the previous rows and the empty-state visibility stay as they were.
                showToast(bean.getMsg());
            }
        });
    }
}
