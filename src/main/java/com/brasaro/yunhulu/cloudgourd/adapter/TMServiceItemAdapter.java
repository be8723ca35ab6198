package com.brasaro.yunhulu.cloudgourd.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.CrossClass;

/**
 * 服务内容适配器
 */

public class TMServiceItemAdapter extends BaseQuickAdapter<CrossClass, BaseViewHolder> {
    /**
     * A flag of 1 draws service names struck through and in grey. Any other value, including the
     * default 0, leaves them plain.
     */
    private int flag = 0;

    public TMServiceItemAdapter() {
        super(R.layout.item_tm_service);
    }

    public TMServiceItemAdapter(int flag) {
        super(R.layout.item_tm_service);
        this.flag = flag;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CrossClass item) {
        if(!TextUtils.isEmpty(item.getCode())){
            // The code is shown with a colon suffix, for example code 35 shows "35 :". An empty
            // code clears this view.
            baseViewHolder.setText(R.id.tv_service_code,item.getCode()+" :");
        }else{
            baseViewHolder.setText(R.id.tv_service_code,"");
        }
        baseViewHolder.setText(R.id.tv_service_item, item.getName());
        if(1==flag){
            TextView tv=baseViewHolder.getView(R.id.tv_service_item);
            // setFlags adds the strike-through flag to the paint's existing flags.
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
    }
}
