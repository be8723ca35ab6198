/*
 * Builds a search bar, an empty text and a list in code, and reads the optional filters from the
 * intent once. It searches with the box's text on open and on each tap of the search button. Every
 * request asks for page "1" with 20 rows and replaces the adapter with one over the new results,
 * so only the latest search is shown. The three filters are fixed after onCreate; the keyword is
 * the only input that changes between searches.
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
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.NewPatentMallAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the patent mall by keyword. Opened with "All" it searches every listing; opened from
 * the mall's "more" it keeps the mall tab's filters ("IsHot", "SpecialOffer", "mAuthorization").
 * A listing opens its detail.
 */
public class NewPatentMallSearchActivity extends GourdBaseActivity {

    /**
     * Page size in the string form the request takes; with page always "1", only one page is ever
     * asked for.
     */
    private static final String ROWS = "20";

    private EditText etSearch;
    private RecyclerView rvPatent;
    // The empty text shows below the bar above the list, which stays usable.
    private TextView tvEmpty;
    /**
     * These three stay empty unless the intent supplied them.
     */
    private String mIsHot = "";
    private String mSpecialOffer = "";
    private String mAuthorization = "";
    private List<NewPatentMallBean.DataBean.PageBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Any value under "All", even an empty string, skips the filters; they are read only when
        // that extra is missing. Example: "All" set to "" leaves all three filters empty.
        if (intent.getStringExtra("All") == null) {
            // valueOf keeps a missing extra from becoming a null parameter.
            mIsHot = valueOf(intent.getStringExtra("IsHot"));
            mSpecialOffer = valueOf(intent.getStringExtra("SpecialOffer"));
            mAuthorization = valueOf(intent.getStringExtra("mAuthorization"));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        etSearch = new EditText(this);
        etSearch.setId(R.id.et_search);
        etSearch.setHint("请输入专利名称或关键字");
        // Width 0 with weight 1 lets the search box take whatever room the button leaves in the
        // row.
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
        tvEmpty.setVisibility(View.GONE);
        root.addView(tvEmpty);
        root.addView(rvPatent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showBackBtn();
        setTitle("专利搜索");
        // The first search runs at once with an empty keyword, so the screen opens on results for
        // the filters alone.
        getData();
    }

    /**
     * Null becomes the empty string; any other value comes back unchanged.
     */
    private static String valueOf(String extra) {
        return extra == null ? "" : extra;
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled; other clicks do nothing.
        if (v.getId() == R.id.tv_search) {
            getData();
        }
    }

    private void getData() {
        // The keyword is trimmed, so "  pump " searches "pump". The arguments are positional:
        // page, rows, keyword, hot filter, then the special-offer and authorization filters, with
        // empty strings in the other slots.
        NewMallNetWork.PatentMall("1", ROWS, etSearch.getText().toString().trim(), mIsHot, "", mSpecialOffer, "", "", "",
                mAuthorization, new SuccessCallBack<NewPatentMallBean>() {
                    @Override
                    public void onSuccess(NewPatentMallBean bean) {
                        // A null page becomes an empty list, which shows the empty text and an
                        // empty adapter.
                        mList = bean.getData().getPage() == null ? new ArrayList<NewPatentMallBean.DataBean.PageBean>() : bean.getData().getPage();
                        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        NewPatentMallAdapter adapter = new NewPatentMallAdapter(NewPatentMallSearchActivity.this, mList);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(NewPatentMallSearchActivity.this, NewMallPatentDetailActivity.class);
                                // The whole row bean is passed under "Bundle", the same key the
                                // collection screen uses for this detail screen.
                                intent.putExtra("Bundle", mList.get(position));
                                startActivity(intent);
                            }
                        });
                        rvPatent.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        // On failure the previous results stay on screen; only a toast appears.
                        showToast(bean.getMsg());
                    }
                });
    }
}
