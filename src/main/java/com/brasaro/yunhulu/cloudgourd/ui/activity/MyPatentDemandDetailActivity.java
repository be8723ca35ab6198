/*
 * Builds the whole screen as one padded TextView from the demand bean carried in the intent, with
 * no network call. When the extra is missing the text stays empty, but the back button and title
 * are still set.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.bean.MyPatentDemandBean;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * One of the user's own demands, as MyDemandActivity passed it ("Bundle"): what is wanted, the
 * budget, the date, and how many views, leads and solutions it has had.
 */
public class MyPatentDemandDetailActivity extends GourdBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyPatentDemandBean.DataBean.PageBean bean = (MyPatentDemandBean.DataBean.PageBean) getIntent().getSerializableExtra("Bundle");
        TextView tvDetail = new TextView(this);
        tvDetail.setPadding(30, 30, 30, 30);
        if (bean != null) {
            // Type codes A1, A2 and A3 map to design, utility and invention, and anything else
            // shows "-". Authorization type 0 reads as granted and every other value as not yet
            // certified. An empty transfer type shows "-", and the publish time goes through
            // DateUtils.formatPhpTime with a year-month-day pattern.
            tvDetail.setText(bean.getContent()
                    + "\n\n专利类型：" + ("A1".equals(bean.getType()) ? "外观" : "A2".equals(bean.getType()) ? "实用" : "A3".equals(bean.getType()) ? "发明" : "-")
                    + "\n授权类型：" + (bean.getAuthorizationType() == 0 ? "已授权" : "未下证")
                    + "\n转让类型：" + (TextUtils.isEmpty(bean.getTransferType()) ? "-" : bean.getTransferType())
                    + "\n预算：" + PriceHelper.containsOfflinePrice(this, bean.getPrice())
                    + "\n发布时间：" + DateUtils.formatPhpTime("yyyy年MM月dd日", bean.getCreateAt())
                    + "\n浏览 " + bean.getPviews() + "  线索 " + bean.getClueNum() + "  方案 " + bean.getPlanNum());
        }
        // This runs whether or not bean was null, so the screen always opens.
        setContentView(tvDetail);
        showBackBtn();
        setTitle("需求详情");
    }
}
