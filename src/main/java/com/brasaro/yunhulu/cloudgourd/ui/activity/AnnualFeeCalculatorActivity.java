/*
 * Keeps the chosen patent type and fee factor in two fields, updated by two single-choice grids.
 * 计算 checks that an application date was typed, then sends the type, the factor and the date to
 * PatentStandFee. The answer's year-by-year fees are drawn as text lines, with their count and sum
 * below them. The server's answer is the only check of the date's format.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentFilterAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.PatentStandFeeBean;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;
import com.brasaro.yunhulu.cloudgourd.network.AnnualFeeNetWork;

import java.util.ArrayList;
import java.util.List;

/**
 * Annual-fee calculator: the user picks the patent type and the fee reduction and types the
 * application date; 计算 asks for the standard fees (AnnualFeeNetWork.PatentStandFee) and lists
 * them year by year with their due dates and their sum.
 */
public class AnnualFeeCalculatorActivity extends GourdBaseActivity {

    private EditText etApplicationDate;
    private LinearLayout llFee;
    private TextView tvTotal;
    /**
     * Backing lists of the two grids; each item's selected flag drives its look, and its value is
     * what gets sent.
     */
    private final List<OrderTypeBean> mTypeList = new ArrayList<>();
    private final List<OrderTypeBean> mReductionList = new ArrayList<>();
    /**
     * Must match the item built with selected true below, A3, or the first request would not send
     * what the grid shows.
     */
    private String mType = "A3";
    /**
     * Matches the preselected 不减缴 item, whose value is "1".
     */
    private String mJh = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_calculator);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        setTitle("年费计算器");
        showBackBtn();
        etApplicationDate = findViewById(R.id.et_application_date);
        llFee = findViewById(R.id.ll_fee);
        tvTotal = findViewById(R.id.tv_total);
        findViewById(R.id.tv_calculate).setOnClickListener(this);

        mTypeList.add(new OrderTypeBean("发明专利", "A3", true));
        mTypeList.add(new OrderTypeBean("实用新型", "A2", false));
        mTypeList.add(new OrderTypeBean("外观专利", "A1", false));
        mReductionList.add(new OrderTypeBean("不减缴", "1", true));
        // The value sent is the share of the fee left to pay: 85% off sends 0.15, that is 1 −
        // 0.85.
        mReductionList.add(new OrderTypeBean("85%减缴", "0.15", false));
        mReductionList.add(new OrderTypeBean("70%减缴", "0.3", false));
        initChoice((RecyclerView) findViewById(R.id.rv_type), mTypeList, true);
        initChoice((RecyclerView) findViewById(R.id.rv_reduction), mReductionList, false);
    }

    /**
     * A single-choice grid; the picked value becomes the type or the reduction factor.
     */
    private void initChoice(RecyclerView recyclerView, final List<OrderTypeBean> list, final boolean isType) {
        // Three columns, so each list of three options fits on one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        final PatentFilterAdapter adapter = new PatentFilterAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every other flag so exactly one item stays selected, even when the same
                // item is tapped again.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(i == position);
                }
                // One listener class serves both grids; isType decides which field the picked
                // value replaces.
                if (isType) {
                    mType = list.get(position).getValue();
                } else {
                    mJh = list.get(position).getValue();
                }
                // The whole grid is redrawn because the old selection's flag changed as well.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_calculate) {
            // Trimmed, so a date of only spaces counts as empty and no request is sent.
            String date = etApplicationDate.getText().toString().trim();
            if (TextUtils.isEmpty(date)) {
                showToast("请输入申请日");
            } else {
                calculate(date);
            }
        }
    }

    private void calculate(String applicationDate) {
        // Both callbacks hide it again, so a second tap before the answer just starts another
        // request.
        showLoading();
        AnnualFeeNetWork.PatentStandFee("", "", mType, mJh, applicationDate, "", "", new SuccessCallBack<PatentStandFeeBean>() {
            @Override
            public void onSuccess(PatentStandFeeBean bean) {
                hideLoading();
                // Cleared on each answer so a new calculation replaces the old lines instead of
                // adding to them.
                llFee.removeAllViews();
                List<PatentStandFeeBean.DataBean> list = bean.getData();
                // An empty or missing list is taken as a bad date, so the user is shown the
                // expected yyyy-MM-dd format.
                if (list == null || list.isEmpty()) {
                    tvTotal.setText("");
                    showToast("申请日格式应为yyyy-MM-dd");
                    return;
                }
                // The sum is a double. For example, fees of 900 and 1200 give 2100.0, shown as
                // 共2年，合计： then the rmb string and 2100.0.
                double total = 0;
                for (PatentStandFeeBean.DataBean fee : list) {
                    TextView line = new TextView(AnnualFeeCalculatorActivity.this);
                    line.setText("第" + fee.getPayYear() + "年    " + getString(R.string.rmb) + fee.getAnnualFee()
                            + "    缴费截止日：" + fee.getPayDate());
                    llFee.addView(line);
                    total += fee.getAnnualFee();
                }
                tvTotal.setText("共" + list.size() + "年，合计：" + getString(R.string.rmb) + total);
            }

            @Override
            public void onFailure(RespondBean bean) {
                // The lines from an earlier calculation stay on screen; only the server's message
                // is shown.
                hideLoading();
                showToast(bean.getMsg());
            }
        });
    }
}
