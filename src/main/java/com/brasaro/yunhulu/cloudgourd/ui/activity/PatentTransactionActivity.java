/*
 * onCreate builds a RecyclerView with a quick adapter over the platform two-line item layout and
 * sets it as the whole content. It then requests the first page of twenty transactions once. A
 * successful response swaps the adapter's data and shows the base class's empty view when nothing
 * came back. A failure only shows the message. The adapter is created before the request, so the
 * callback only has to hand over data.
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
import com.brasaro.yunhulu.cloudgourd.bean.PatentMallTransactionBean;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;
import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * The mall's newest transactions (NewMallNetWork.PatentTransaction): each sold patent with its
 * number, price and date.
 */
public class PatentTransactionActivity extends GourdBaseActivity {

    /**
     * Created once in onCreate and only fed new data afterwards; the success callback depends on
     * it already existing.
     */
    private BaseQuickAdapter<PatentMallTransactionBean.DataBean.PageBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvTransaction = new RecyclerView(this);
        rvTransaction.setLayoutManager(new LinearLayoutManager(this));
        // simple_list_item_2 provides the android.R.id.text1 and text2 views that convert() fills,
        // so no layout file of this app is needed.
        mAdapter = new BaseQuickAdapter<PatentMallTransactionBean.DataBean.PageBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, PatentMallTransactionBean.DataBean.PageBean item) {
                helper.setText(android.R.id.text1, item.getPatentName());
                // The second line joins the patent number, the price text from
                // PriceHelper.containsOfflinePrice and the creation time formatted as yyyy-MM-dd,
                // separated by two spaces each.
                helper.setText(android.R.id.text2, item.getPatentNo() + "  " + PriceHelper.containsOfflinePrice(mContext, item.getPrice())
                        + "  " + DateUtils.formatPhpTime("yyyy-MM-dd", item.getCreateAt()));
            }
        };
        rvTransaction.setAdapter(mAdapter);
        setContentView(rvTransaction);
        showBackBtn();
        setTitle("最新成交");
        // Page "1" of size "20": at most twenty transactions are shown, with no paging.
        NewMallNetWork.PatentTransaction("1", "20", new SuccessCallBack<PatentMallTransactionBean>() {
            @Override
            public void onSuccess(PatentMallTransactionBean bean) {
                // setNewData replaces the whole list; with no header, footer or load-more view
                // added, the item count below is just the number of rows.
                mAdapter.setNewData(bean.getData().getPage());
                // Checked after the swap, so an empty or missing page shows the base class's empty
                // view.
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
