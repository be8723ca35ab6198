/*
 * Requests the region's fee rows, then rebuilds the table in llFee through addLine, or shows
 * tvNull when no rows come back. Views are found before getData runs because both callbacks write
 * to them.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeContrastBean;
import com.brasaro.yunhulu.cloudgourd.network.AnnualFeeNetWork;

import java.util.List;

/**
 * The annual-fee table of one country or region ("Country", its name), loaded with
 * AnnualFeeNetWork.GetAnnualFeeContrast: one line a fee year, with the fee of an invention, a
 * utility model and a design.
 */
public class AnnualFeeContrastDetailActivity extends GourdBaseActivity {

    private LinearLayout llFee;
    private TextView tvNull;
    /**
     * Holds the region read from the intent; it serves both as the title prefix and as the request
     * argument.
     */
    private String mCountry = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_contrast_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        mCountry = StringUtils.toString(getIntent().getStringExtra("Country"));
        setTitle(mCountry + "年费标准");
        showBackBtn();
        llFee = findViewById(R.id.ll_fee);
        tvNull = findViewById(R.id.tv_null);
        getData();
    }

    /**
     * showLoading runs before the request, and each callback branch hides the indicator again.
     */
    private void getData() {
        showLoading();
        AnnualFeeNetWork.GetAnnualFeeContrast(mCountry, new SuccessCallBack<AnnualFeeContrastBean>() {
            @Override
            public void onSuccess(AnnualFeeContrastBean bean) {
                hideLoading();
                List<AnnualFeeContrastBean.DataBean> list = bean.getData();
                // Old rows are removed before the empty check, so an empty reply also clears a
                // table shown earlier.
                llFee.removeAllViews();
                if (list == null || list.isEmpty()) {
                    tvNull.setVisibility(View.VISIBLE);
                    return;
                }
                tvNull.setVisibility(View.GONE);
                // The header has four cells in the same order as each data row: year, invention,
                // utility model, design.
                addLine("年度", "发明", "实用新型", "外观设计");
                for (AnnualFeeContrastBean.DataBean row : list) {
                    addLine(row.getYear(), row.getInvention(), row.getUtility(), row.getDesign());
                }
            }

            @Override
            public void onFailure(RespondBean bean) {
                // On failure the current rows and tvNull are left as they were; only the indicator
                // is hidden and the server message shown.
                hideLoading();
                showToast(bean.getMsg());
            }
        });
    }

    private void addLine(String... cells) {
        LinearLayout line = new LinearLayout(this);
        line.setOrientation(LinearLayout.HORIZONTAL);
        // This is 8 dp converted to pixels and truncated: density 1.5 gives 12 px, density 2.75
        // gives 22 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        line.setPadding(0, padding, 0, padding);
        for (String cell : cells) {
            TextView text = new TextView(this);
            // TextUtils.isEmpty is true for null as well as for "", so both show "-".
            text.setText(TextUtils.isEmpty(cell) ? "-" : cell);
            // Width 0 with weight 1 gives each cell an equal share, so four cells take a quarter
            // each and the columns line up from line to line.
            line.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        llFee.addView(line);
    }
}
