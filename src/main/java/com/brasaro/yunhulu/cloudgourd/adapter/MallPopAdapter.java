/*
 * Renders each OrderTypeBean's key as one choice row. The row is coloured blue when isSelected is
 * true and black otherwise, and a tap passes the view and position to the listener. Which choice
 * is selected is decided by the caller on the beans; the adapter only reads it.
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
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;

import java.util.List;

/**
 * The choices of a drop-down filter (type, status …), one a row; the chosen one is drawn in blue
 * and a tap is reported to the listener.
 */
public class MallPopAdapter extends RecyclerView.Adapter<MallPopAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderTypeBean> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * May stay unset; taps then do nothing.
     */
    private OnItemClickListener mClickListener;

    public MallPopAdapter(Context context, List<OrderTypeBean> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_mall_pop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OrderTypeBean bean = mList.get(position);
        // The key is the label shown to the user.
        holder.tvName.setText(bean.getKey());
        // The colour is set on every bind in both directions, so a recycled row never keeps the
        // blue of a choice made earlier.
        holder.tvName.setTextColor(mContext.getResources().getColor(bean.isSelected() ? R.color.blue_bg : R.color.black));
        // A new handler on each bind holds that bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Holds the single label view of a choice.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
