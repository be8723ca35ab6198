/*
 * Fills chat conversation rows with a name, a Glide-loaded avatar, an unread badge and a short
 * digest of the last message; BaseQuickAdapter inflates item_chat_conversion and calls convert
 * once per bound row.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.widget.CircleImageView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.Conversion;

public class EMChatAdapter extends BaseQuickAdapter<Conversion, BaseViewHolder> {
    public EMChatAdapter() {
        super(R.layout.item_chat_conversion);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Conversion item) {
        CircleImageView circleImageView = helper.getView(R.id.civ_head_img);
        TextView tvName = helper.getView(R.id.tv_to_chat);

        // With no user name the conversation id is shown instead.
        tvName.setText(item.getUserName() == null ? item.getEmConversation().conversationId() : item.getUserName());
        // The head image path is appended to a base URL; one drawable serves as both placeholder
        // and error image.
        Glide.with(mContext).asBitmap().load(Constant.IMAGE_URL + item.getHeadImg())
                .error(R.drawable.service_ctr_ma)
                .placeholder(R.drawable.service_ctr_ma)
                .into(circleImageView);

        TextView tvCount = helper.getView(R.id.tv_message_count);

        // Any positive unread count shows as digits, e.g. 3 as "3"; zero makes the badge invisible
        // while still holding its space.
        if (item.getEmConversation().getUnreadMsgCount() > 0) {
            tvCount.setText(String.valueOf(item.getEmConversation().getUnreadMsgCount()));
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvCount.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_message, EaseCommonUtils.getMessageDigest(item.getEmConversation().getLastMessage(), mContext));

    }
}
