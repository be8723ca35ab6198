/*
 * The patent number and type are read from the intent, and one request is made for the first page
 * of twenty offers. A successful response replaces mList, toggles the empty hint and installs a
 * new adapter over that list. A tapped row sends its PageBean as "Bundle" to
 * NewMallPatentDetailActivity. A failure shows the empty hint together with the server's message.
 * No further pages are requested.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.NewPatentMallAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers of one patent in the mall (its number and type come as "PatentNo" and "Type"): the
 * mall's sale list for that patent; a tap opens the offer in the mall's detail screen.
 */
public class PatentOnSaleActivity extends GourdBaseActivity {

    private RecyclerView rvList;
    private TextView tvEmpty;
    /**
     * Replaced as a whole by each successful response; the click handler reads this field, so a
     * position always refers to the list that the current adapter shows.
     */
    private List<NewPatentMallBean.DataBean.PageBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_on_sale);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        setTitle("在售专利");
        showBackBtn();
        rvList = findViewById(R.id.rv_list);
        tvEmpty = findViewById(R.id.tv_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Missing extras are passed on as null; this screen does not check them.
        getSaleList(getIntent().getStringExtra("PatentNo"), getIntent().getStringExtra("Type"));
    }

    private void getSaleList(String patentNo, String type) {
        // Page "1" with size "20": at most twenty offers are shown, and no code here asks for the
        // next page.
        NewMallNetWork.PatentSellList(patentNo, type, "1", "20", new SuccessCallBack<NewPatentMallBean>() {
            @Override
            public void onSuccess(NewPatentMallBean data) {
                mList = data.getData().getPage();
                // A null page is treated as empty, so isEmpty() and the adapter do not throw and
                // the empty hint shows.
                if (mList == null) mList = new ArrayList<>();
                tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                // A fresh adapter is built per response instead of updating one in place; the list
                // view then redraws from the new data.
                NewPatentMallAdapter adapter = new NewPatentMallAdapter(PatentOnSaleActivity.this, mList);
                rvList.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        // Reads from mList, the same list given to the adapter, so the tapped row
                        // and the sent bean match.
                        bundle.putSerializable("Bundle", mList.get(position));
                        Intent intent = new Intent(PatentOnSaleActivity.this, NewMallPatentDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(RespondBean bean) {
                // A failed request leaves the list as it was but shows the empty hint, together
                // with the message from the response.
                tvEmpty.setVisibility(View.VISIBLE);
                showToast(bean.getMsg());
            }
        });
    }
}
