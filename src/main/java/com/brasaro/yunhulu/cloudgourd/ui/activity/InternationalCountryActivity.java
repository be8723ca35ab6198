/*
 * Lets the user pick one or more countries or regions from a list loaded over the network and
 * hands the picks back to the calling screen. onCreate binds views, initView prepares the list and
 * a zero-count label, and getData fetches the entries, after which initList attaches the adapter
 * and its two click listeners. Row clicks toggle each entry's selected flag and keep mAddList, the
 * shared selection, in step with the count label, while a layout click opens that country's detail
 * page. Confirm returns mAddList under the "Country" key with result code 1, and search scrolls to
 * an entry whose name matches the query.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnLayoutClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.InternationalCountryAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeContrastBean;
import com.brasaro.yunhulu.cloudgourd.network.AnnualFeeNetWork;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InternationalCountryActivity extends GourdBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_country)
    RecyclerView rvCountry;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * search scrolls through this reference, so it must be the manager actually installed on
     * rvCountry.
     */
    private LinearLayoutManager mLinearLayoutTypeManager;
    private InternationalCountryAdapter mAdapter;
    /**
     * Whole list from the server; its reference is replaced on every successful load.
     */
    private List<AnnualFeeContrastBean.DataBean> mList = new ArrayList<>();
    /**
     * Selected entries in click order; this is the list confirm returns.
     */
    private List<AnnualFeeContrastBean.DataBean> mAddList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_country);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));

        initView();
        getData();
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        mLinearLayoutTypeManager = (LinearLayoutManager) rvCountry.getLayoutManager();
        // A fresh vertical LinearLayoutManager replaces the one read just above, and this instance
        // is the one installed and later scrolled by search.
        mLinearLayoutTypeManager = new LinearLayoutManager(this);
        mLinearLayoutTypeManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCountry.setLayoutManager(mLinearLayoutTypeManager);

        rvCountry.addItemDecoration(new DividerItemDecoration(this, 0,1,getResources().getColor(R.color.bg_color)));

        String size = "已选" + "0" + "个国家/地区";
        // Colours the "0" inside the label golden; the label starts at zero because nothing has
        // been selected before data loads.
        StringChangeColorUtils changeColorUtils = new StringChangeColorUtils(getApplication(),size,"0",R.color.yellow_golden).fillColor();
        tvSize.setText(changeColorUtils.getResult());
    }

    private void getData(){
        showLoading();

        // Fetches with an empty-string argument; the success path rebuilds the adapter and shows
        // the empty-state view when no entries come back.
        AnnualFeeNetWork.GetAnnualFeeContrast("", new SuccessCallBack<AnnualFeeContrastBean>() {
            @Override
            public void onSuccess(AnnualFeeContrastBean annualFeeContrastBean) {
                mList.clear();
                // The field now points at the response list, so initList must run afterwards for
                // the adapter to see the new data.
                mList = annualFeeContrastBean.getData();
                initList();
                hideLoading();

                if (mList.size() == 0){
                    showNull(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                hideLoading();
                // Tapping the empty-state view hides it and calls getData again, so a failed load
                // can be retried as often as the user taps.
                showNull(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideNull();
                        getData();
                    }
                });
            }
        });
    }


    private void initList() {
        mAdapter = new InternationalCountryAdapter(InternationalCountryActivity.this, mList,false);
        rvCountry.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new InternationalCountryAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<AnnualFeeContrastBean.DataBean> mList) {
                // position indexes the adapter's list; the add and remove below read the same
                // position from the activity's mList, which is the list the adapter was built
                // from.
                AnnualFeeContrastBean.DataBean dataBean = mList.get(position);
                if(!dataBean.isSelected()){
                    dataBean.setSelected(true);
                    //添加进选中数据
                    mAddList.add(InternationalCountryActivity.this.mList.get(position));

                }else{
                    dataBean.setSelected(false);
                    // remove(Object) drops the first element equal to this entry, keeping mAddList
                    // in step with the flag just cleared.
                    mAddList.remove(InternationalCountryActivity.this.mList.get(position));
                }
                // Redraws every row so the selection state shown matches the toggled flags.
                mAdapter.notifyDataSetChanged();

                String size = mAddList.size() + "";
                String sizeAll = "已选" + size + "个国家/地区";
                // For example, after two taps on different rows size is "2", and only that digit
                // is coloured within the label.
                StringChangeColorUtils changeColorUtils = new StringChangeColorUtils(getApplication(),sizeAll,size,R.color.yellow_golden).fillColor();
                tvSize.setText(changeColorUtils.getResult());

            }
        });

        mAdapter.setOnLayoutClickListener(new OnLayoutClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(getApplication(), AnnualFeeContrastDetailActivity.class);
                // The detail page receives the country name under the "Country" key.
                intent.putExtra("Country",mList.get(pos).getCountryname());
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // With nothing selected, confirm only shows a toast and the screen stays open.
            if (mAddList.size() == 0){
                showToast("请选择国家或地区");
            } else {
                intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast holds because mAddList is created as an ArrayList, which is
                // Serializable.
                bundle.putSerializable("Country", (Serializable) mAddList);
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            }
        } else if (id == R.id.tv_search) {
            // An empty query shows a toast and skips the search.
            if (TextUtils.isEmpty(etSearch.getText().toString())){
                showToast("搜索内容不能为空");
            }else {
                search();
            }
        }
    }

    private void search() {
        // Exact, case-sensitive match against each name; the loop keeps going after a hit, so with
        // several matches the list ends at the last one, and with none it does not move.
        for (int i = 0;i<mList.size();i++){
            if (etSearch.getText().toString().equals(mList.get(i).getCountryname())){
                mLinearLayoutTypeManager.scrollToPositionWithOffset(i,0);
            }
        }

    }
}
