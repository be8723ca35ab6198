/*
 * Builds its layout in code: a two-tab bar, the empty text, and a list taking the remaining
 * height. Clicking a tab loads the first 20 entries for it. Both tabs share onClick and one
 * callback shape, and the selected state of the tab views decides whether a late response may
 * still be shown. onCreate ends by clicking the clue tab itself, so that tab is selected and
 * loaded on open.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentMyResponseDemandAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.MyResponsePatentDemandBean;
import com.brasaro.yunhulu.cloudgourd.network.DemandNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;

/**
 * The user's answers to patent demands, in two tabs: the leads given (DemandNetWork
 * .MyResponsePatentClue) and the solutions offered (MyResponsePatentPlanList).
 */
public class MyResponseDemandActivity extends GourdBaseActivity {

    private TextView tvClue;
    private TextView tvPlan;
    private RecyclerView rvResponse;
    // The empty text shows below the bar above the list, which stays usable.
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(this);
        // Each tab gets a fixed id so onClick can tell them apart. Both tabs must exist before
        // onClick first runs, since it touches both.
        tvClue = tab(tabs, R.id.tv_clue, "我的线索");
        tvPlan = tab(tabs, R.id.tv_plan, "我的方案");
        root.addView(tabs);
        rvResponse = new RecyclerView(this);
        rvResponse.setLayoutManager(new LinearLayoutManager(this));
        tvEmpty = new TextView(this);
        tvEmpty.setText("暂无数据");
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setPadding(0, 60, 0, 60);
        tvEmpty.setVisibility(View.GONE);
        root.addView(tvEmpty);
        // Height 0 with weight 1 makes the list fill whatever the tab bar and empty text leave.
        root.addView(rvResponse, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showBackBtn();
        setTitle("我的应答");
        onClick(tvClue);
    }

    /**
     * Each tab is added with width 0 and weight 1, so the two share the row equally, and each
     * reports its clicks to this activity.
     */
    private TextView tab(LinearLayout tabs, int id, String title) {
        TextView tab = new TextView(this);
        tab.setId(id);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        tab.setOnClickListener(this);
        tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return tab;
    }

    @Override
    public void onClick(View v) {
        // Any other view reaching onClick is ignored before any state changes.
        boolean clue = v.getId() == R.id.tv_clue;
        if (!clue && v.getId() != R.id.tv_plan) {
            return;
        }
        tvClue.setSelected(clue);
        tvPlan.setSelected(!clue);
        tvClue.setTextColor(getResources().getColor(clue ? R.color.blue_bg : R.color.gray));
        tvPlan.setTextColor(getResources().getColor(clue ? R.color.gray : R.color.blue_bg));
        // Removing the adapter and hiding the empty text clears the previous tab's rows while the
        // new request is out.
        rvResponse.setAdapter(null);
        tvEmpty.setVisibility(View.GONE);
        SuccessCallBack<MyResponsePatentDemandBean> show = new SuccessCallBack<MyResponsePatentDemandBean>() {
            @Override
            public void onSuccess(MyResponsePatentDemandBean bean) {
                // A response is dropped once its tab is no longer selected, so a slow answer for
                // the clue tab cannot overwrite the plan tab after a switch. Tapping the same tab
                // twice lets both responses through, and the one arriving last wins.
                if (!(clue ? tvClue : tvPlan).isSelected()) {
                    return;
                }
                // Each response gets a fresh list; null data or a null page gives an empty list
                // and shows the empty text.
                ArrayList<MyResponsePatentDemandBean.DataBean.PageBean> list = new ArrayList<>();
                if (bean.getData() != null && bean.getData().getPage() != null) {
                    list.addAll(bean.getData().getPage());
                }
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                rvResponse.setAdapter(new PatentMyResponseDemandAdapter(MyResponseDemandActivity.this, list));
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        };
        // The token is read again on every tab click, not once at start.
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        if (clue) {
            // Both calls pass page "1", size "20" and two empty filters, so only the first 20
            // entries are asked for and there is no paging.
            DemandNetWork.MyResponsePatentClue(token, "", "", "1", "20", show);
        } else {
            DemandNetWork.MyResponsePatentPlanList(token, "", "", "1", "20", show);
        }
    }
}
