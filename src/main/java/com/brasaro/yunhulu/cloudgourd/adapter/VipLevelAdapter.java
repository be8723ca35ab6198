/*
 * Inflates item_vip_level for each VipLevelBean.DataBean of the caller's list and writes its name
 * and a price line, both coloured by whether the level is selected. Tap handling is handed to
 * PatentRows.click with the row view, the current listener and the bound position. Which level
 * counts as chosen comes only from the beans' selected flags.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.VipLevelBean;

import java.util.List;

/**
 * The membership levels, one a row with its price and term; the chosen level is drawn in blue and
 * a tap is reported to the listener.
 */
public class VipLevelAdapter extends RecyclerView.Adapter<VipLevelAdapter.ViewHolder> {

    private Context mContext;
    private List<VipLevelBean.DataBean> mList;
    private OnItemClickListener mClickListener;

    public VipLevelAdapter(Context context, List<VipLevelBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vip_level, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        VipLevelBean.DataBean bean = mList.get(position);
        // One colour serves both lines: blue_bg when the bean is selected and black otherwise. It
        // is reset on every bind, so recycled rows lose an old highlight.
        int color = mContext.getResources().getColor(bean.isSelected() ? R.color.blue_bg : R.color.black);
        holder.tvName.setText(bean.getName());
        holder.tvName.setTextColor(color);
        // The price is cast to int, which drops any fraction (99.9 shows as 99), then joined with
        // the days: for example, the rmb string, 99, "/", 365 and 天.
        holder.tvPrice.setText(mContext.getString(R.string.rmb) + (int) bean.getPrice() + "/" + bean.getDays() + "天");
        holder.tvPrice.setTextColor(color);
        // The listener passed is the value of mClickListener at bind time, so a listener set later
        // reaches only rows bound after it.
        PatentRows.click(holder.itemView, mClickListener, position);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
