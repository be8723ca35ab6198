/*
 * Shows the user's entrusted patent purchases in a plain two-line list built entirely in code,
 * with no layout file. onCreate sets up the RecyclerView and its adapter before it sends the
 * request, so the callback can fill the adapter directly. The request asks for one page with the
 * stored token and three empty filter arguments. A reply with data replaces the list, and an empty
 * result shows the empty state. A failure toasts the server message.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.bean.PatentEntrustedPurchaseBean;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * The user's entrusted purchases (NewMallNetWork.PatentEntrustedPurchaseList): each patent
 * number asked for, with its state and date.
 */
public class MallEntrustedPurchaseActivity extends GourdBaseActivity {

    /**
     * Filled only by setNewData in the request callback; the convert method binds each row.
     */
    private BaseQuickAdapter<PatentEntrustedPurchaseBean.DataBean.PageBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvPurchase = new RecyclerView(this);
        rvPurchase.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<PatentEntrustedPurchaseBean.DataBean.PageBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, PatentEntrustedPurchaseBean.DataBean.PageBean item) {
                // text1 holds the patent number; text2 holds the state name and the creation time
                // formatted as yyyy-MM-dd through DateUtils.formatPhpTime.
                helper.setText(android.R.id.text1, "专利号：" + item.getPatentNo());
                helper.setText(android.R.id.text2, item.getStatusName() + "  " + DateUtils.formatPhpTime("yyyy-MM-dd", item.getCreateAt()));
            }
        };
        rvPurchase.setAdapter(mAdapter);
        setContentView(rvPurchase);
        showBackBtn();
        setTitle("委托采购");
        // Asks for page "1" with size "20"; only this page is loaded, because nothing here
        // requests more. With no stored token an empty string is sent.
        NewMallNetWork.PatentEntrustedPurchaseList(this, StringUtils.toString(PreferencesUtils.get("token", "")), "1", "20", "", "", "",
                new SuccessCallBack<PatentEntrustedPurchaseBean>() {
                    @Override
                    public void onSuccess(PatentEntrustedPurchaseBean bean) {
                        // A reply without data leaves the list unchanged and shows no empty state.
                        if (bean.getData() == null) {
                            return;
                        }
                        mAdapter.setNewData(bean.getData().getPage());
                        // Checked after setNewData so that a reply whose page list is empty shows
                        // the empty view instead of a blank screen.
                        if (mAdapter.getItemCount() == 0) {
                            showNull(null);
                        }
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast(bean.getMsg());
                    }
                });
    }
}
