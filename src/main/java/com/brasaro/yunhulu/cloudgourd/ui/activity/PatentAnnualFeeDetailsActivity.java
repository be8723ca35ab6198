/*
 * Shows one patent's name and number as a header and lists its annual fees vertically, fetched
 * once when the screen opens. onCreate calls getBundle, initView and getData in that order.
 * getBundle fills mPatentNo and mPatentName from the intent, and initView writes them into the
 * header and sets up the list. getData sends mPatentNo with the stored token and fills the list
 * from the response. A loading indicator covers the request and is hidden on both success and
 * failure.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeeInfoAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsPatentListBean;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.network.AnnualFeeNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every annual fee of one patent (year, amount, due date, paid or not), loaded with
 * AnnualFeeNetWork.AnnualFeeInfo for the patent the caller passed: a QueryPatentInfo under
 * "QueryPatentInfo" (patent detail) or a search row under "Bean" (fee search).
 */
public class PatentAnnualFeeDetailsActivity extends GourdBaseActivity {

    private TextView tvPatentName;
    private TextView tvPatentNumber;
    private TextView tvNull;
    private RecyclerView rvAnnualFee;
    /**
     * Both fields stay "" when the intent carries neither extra. The header then shows "-" for the
     * name, and the request goes out with an empty number.
     */
    private String mPatentNo = "";
    private String mPatentName = "";
    /**
     * Starts as an empty list and is replaced only by a non-null response list. A response whose
     * data is null therefore leaves it empty, and the empty text is shown.
     */
    private List<AnnualFeeInfoBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_annual_fee_details);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // getBundle must come before initView, which writes the number and name into the header.
        // initView must come before getData, whose callback uses tvNull and rvAnnualFee.
        getBundle();
        initView();
        getData();
    }

    private void getBundle() {
        Serializable patent = getIntent().getSerializableExtra("QueryPatentInfo");
        if (patent instanceof QueryPatentInfo) {
            QueryPatentInfo info = (QueryPatentInfo) patent;
            // A blank patent number falls back to the document number, and a blank name to the
            // invention title. For example, patentNo "" with a non-empty docNo puts docNo into
            // mPatentNo.
            mPatentNo = !TextUtils.isEmpty(info.getPatentNo()) ? info.getPatentNo() : info.getDocNo();
            mPatentName = !TextUtils.isEmpty(info.getPatentName()) ? info.getPatentName() : info.getInventionTitle();
        }
        // Read after the QueryPatentInfo extra, so if both extras are present this row's docNo and
        // invention title win. Unlike the branch above, it has no fallback for blank values.
        Serializable bean = getIntent().getSerializableExtra("Bean");
        if (bean instanceof CompetitorsPatentListBean.DataBean.PageBean) {
            CompetitorsPatentListBean.DataBean.PageBean row = (CompetitorsPatentListBean.DataBean.PageBean) bean;
            mPatentNo = row.getDocNo();
            mPatentName = row.getInventionTitle();
        }
    }

    private void initView() {
        setTitle("年费详情");
        showBackBtn();
        tvPatentName = findViewById(R.id.tv_patent_name);
        tvPatentNumber = findViewById(R.id.tv_patent_number);
        tvNull = findViewById(R.id.tv_null);
        rvAnnualFee = findViewById(R.id.rv_annual_fee);
        // An empty name shows as "-". The number line always carries the "申请号：" prefix, even when
        // the number is empty.
        tvPatentName.setText(TextUtils.isEmpty(mPatentName) ? "-" : mPatentName);
        tvPatentNumber.setText("申请号：" + StringUtils.toString(mPatentNo));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnnualFee.setLayoutManager(manager);
        rvAnnualFee.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));
    }

    private void getData() {
        showLoading();
        // The token comes from preferences with "" as default, and mPatentNo is the only
        // patent-specific argument.
        AnnualFeeNetWork.AnnualFeeInfo(StringUtils.toString(PreferencesUtils.get("token", "")), "", mPatentNo,
                new SuccessCallBack<AnnualFeeInfoBean>() {
                    @Override
                    public void onSuccess(AnnualFeeInfoBean bean) {
                        hideLoading();
                        if (bean.getData() != null) {
                            mList = bean.getData();
                        }
                        // Decided after the assignment above. With no fees, tvNull becomes visible
                        // and the adapter below receives an empty list.
                        tvNull.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        // A new adapter is built for the response and handed the list together
                        // with its current size.
                        rvAnnualFee.setAdapter(new AnnualFeeInfoAdapter(PatentAnnualFeeDetailsActivity.this, mList, mList.size()));
                    }

                    // On failure only the server message is shown. No adapter is set, and tvNull
                    // keeps the visibility the layout gave it.
                    @Override
                    public void onFailure(RespondBean bean) {
                        hideLoading();
                        showToast(bean.getMsg());
                    }
                });
    }
}
