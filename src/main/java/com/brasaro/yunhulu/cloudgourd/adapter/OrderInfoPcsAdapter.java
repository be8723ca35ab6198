package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProChild;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The steps of one order-process section: what was done and when, and "查看凭证" on a step that has
 * a picture; a tap on it is reported as a child click so the screen can open the picture.
 */
public class OrderInfoPcsAdapter extends BaseQuickAdapter<OrderProChild, BaseViewHolder> {

    public OrderInfoPcsAdapter() {
        super(R.layout.item_order_info_pcs);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderProChild item) {
        helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getContent()) ? "-" : item.getContent());
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getCreate_at()) ? "" : item.getCreate_at());
        helper.setGone(R.id.tv_picture, !TextUtils.isEmpty(item.getImg_url()));
        helper.addOnClickListener(R.id.tv_picture);
    }
}
