/*
 * Shows a row of date cells from DateBean items, enlarging and bolding the selected one, disabling
 * cells without date text, and sending taps to an outside listener by position. Holders inflate
 * item_date and bind a text view and two image views through ButterKnife; onBindViewHolder styles
 * only the text view.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.DateBean;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {

    private Context mContext;
    private List<DateBean> mList;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public DateAdapter(Context context, List<DateBean> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_date, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvDate.setText(mList.get(position).getDate());
        // Both branches set size and bold so a reused holder does not keep an earlier row's style:
        // a selected cell gets 16sp bold text, any other 14sp plain.
        if (mList.get(position).isSelected()) {
            holder.tvDate.setTextSize(16f);
            holder.tvDate.getPaint().setFakeBoldText(true);
        } else {
            holder.tvDate.setTextSize(14f);
            holder.tvDate.getPaint().setFakeBoldText(false);
        }

        // TextUtils.isEmpty treats null and empty alike; such a cell is disabled, and a disabled
        // view does not deliver clicks, so only cells with a date reach the listener.
        if (TextUtils.isEmpty(mList.get(position).getDate())) {
            holder.tvDate.setEnabled(false);
        } else {
            holder.tvDate.setEnabled(true);
        }
        holder.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setOnItemClickListener to have run; passes the tapped view and the
                // bound position.
                mClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_left)
        ImageView ivLeft;
        @BindView(R.id.iv_right)
        ImageView ivRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
