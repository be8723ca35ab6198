/*
 * Feeds MessageInfo items to BaseQuickAdapter, which inflates item_message for each row and calls
 * convert to fill it.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.utils.TimeUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MessageInfo;

/**
 * The rows of MessageListActivity: title, HTML content, time and an unread dot.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public MessageAdapter() {
        // The base class inflates this layout for every row; no view type is chosen here.
        super(R.layout.item_message);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageInfo item) {
        helper.setText(R.id.tv_message_title, item.getMsgTitle());
        // Null content becomes an empty string before Html.fromHtml turns the markup into styled
        // text.
        helper.setText(R.id.tv_message_content, Html.fromHtml(item.getMsgContent() == null ? "" : item.getMsgContent()));
        helper.setText(R.id.tv_message_time, TimeUtils.getDateDiff(item.getCreateAt()));
        // Only a read status of 0 shows the dot; any other value hides it.
        helper.setVisible(R.id.iv_dot, item.getReadStatus() == 0);
    }
}
