/*
 * Fills each adviser row with an avatar, a name and an unread-message badge. The avatar is loaded
 * as a bitmap from Constant.IMAGE_URL plus the head image path into a CircleImageView, with a
 * placeholder while loading and on error.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.widget.CircleImageView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.Adviser;

public class HomeAdviserAdapter extends BaseQuickAdapter<Adviser, BaseViewHolder> {

    public HomeAdviserAdapter() {
        super(R.layout.item_adviser);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Adviser item) {
        CircleImageView cv = helper.getView(R.id.civ_adviser_img);
        Glide.with(mContext)
                .asBitmap()
                .load(Constant.IMAGE_URL + item.getHeadimage())
                .placeholder(R.mipmap.placeholderfigure)
                .error(R.mipmap.placeholderfigure)
                .into(cv);

        // The alias is shown when present; an empty alias falls back to consumername.
        helper.setText(R.id.tv_adviser_name, TextUtils.isEmpty(item.getAlias()) ? item.getConsumername() : item.getAlias());
        // A count of zero or below hides the badge; in BaseViewHolder, setVisible(false) makes the
        // view INVISIBLE, so its space is kept.
        helper.setVisible(R.id.tv_unread_count, item.getUnReadMsgCount() > 0);
        // The count text is set even while the badge is hidden, so the view always holds the
        // current value.
        helper.setText(R.id.tv_unread_count, String.valueOf(item.getUnReadMsgCount()));
    }
}
