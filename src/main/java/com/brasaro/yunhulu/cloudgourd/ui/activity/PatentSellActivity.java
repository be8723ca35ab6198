/*
 * The list view is built in code and set as the whole content. onCreate then issues one request
 * for the user's listings: the stored token, page "1" of size "20", and saleStatus() as the state
 * filter. Subclasses narrow the list only by overriding saleStatus(). On success mList is
 * replaced, the base class's empty view is shown or hidden, and a new adapter is installed. A tap
 * sends the listing under "Bundle" to NewMallPatentSellDetailActivity. A failure only shows a
 * toast.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentSellAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The patents the user put up for sale (NewMallNetWork.PatentSellList), in every state; a
 * listing opens its sale detail.
 */
public class PatentSellActivity extends GourdBaseActivity {

    private RecyclerView rvSell;
    /**
     * Reassigned on every success; the click listener reads it at tap time, so positions map onto
     * the list that the adapter was built from.
     */
    private List<NewPatentMallBean.DataBean.PageBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout resource is used: this RecyclerView is the entire content view.
        rvSell = new RecyclerView(this);
        rvSell.setLayoutManager(new LinearLayoutManager(this));
        setContentView(rvSell);
        showBackBtn();
        setTitle("出售的专利");
        // getData, and so saleStatus(), runs inside onCreate; an override can only rely on state
        // that is ready by then, such as the intent.
        getData();
    }

    /** The sale state to list: "" all, "1" in review, "2" on the shelves, "3" in trade. */
    protected String saleStatus() {
        return "";
    }

    private void getData() {
        // The token is read from preferences with "" as the default and turned into a String by
        // StringUtils.toString; at most twenty listings come back, from the first page only.
        NewMallNetWork.PatentSellList(StringUtils.toString(PreferencesUtils.get("token", "")), "", "1", "20", saleStatus(), "",
                new SuccessCallBack<NewPatentMallBean>() {
                    @Override
                    public void onSuccess(NewPatentMallBean bean) {
                        // A null page becomes an empty list, so the empty check and the adapter
                        // never see null.
                        mList = bean.getData().getPage() == null ? new ArrayList<NewPatentMallBean.DataBean.PageBean>() : bean.getData().getPage();
                        if (mList.isEmpty()) {
                            // Both branches go through the base activity, which owns the empty
                            // view; hideNull undoes an earlier showNull.
                            showNull(null);
                        } else {
                            hideNull();
                        }
                        PatentSellAdapter adapter = new PatentSellAdapter(PatentSellActivity.this, mList);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(PatentSellActivity.this, NewMallPatentSellDetailActivity.class);
                                // The listing is put into the intent directly under "Bundle"; the
                                // detail screen has to read that same key.
                                intent.putExtra("Bundle", mList.get(position));
                                startActivity(intent);
                            }
                        });
                        rvSell.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        // On failure the current list and adapter stay unchanged; only the
                        // server's message is shown.
                        showToast(bean.getMsg());
                    }
                });
    }
}
