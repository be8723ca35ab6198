/*
 * Fills a fixed layout from the patent row carried in the intent, with nothing fetched. An empty
 * filing date or applicant shows "-"; a non-empty date is formatted through DateUtils.toDate.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeePatentListBean;
import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * One patent of the user's patent list (passed as "Bean"): its title, number, filing date and
 * applicant.
 */
public class MyPatentDetailActivity extends GourdBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_patent_info);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        showBackBtn();
        setTitle("专利详情");
        // The row is read under "Bean"; an extra of another type there makes the cast throw.
        AnnualFeePatentListBean.DataBean.RowsBean bean =
                (AnnualFeePatentListBean.DataBean.RowsBean) getIntent().getSerializableExtra("Bean");
        // Without the extra, the layout keeps its own texts; the status bar, back button and title
        // are already set by then.
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_patent_title)).setText(bean.getPatentName());
        ((TextView) findViewById(R.id.tv_patent_number)).setText("专利号：" + bean.getPatentNo());
        ((TextView) findViewById(R.id.tv_date)).setText("申请日：" + (TextUtils.isEmpty(bean.getApplicationDate()) ? "-" : DateUtils.toDate(bean.getApplicationDate())));
        ((TextView) findViewById(R.id.tv_applicant_name)).setText("申请人：" + (TextUtils.isEmpty(bean.getApplicantName()) ? "-" : bean.getApplicantName()));
    }
}
