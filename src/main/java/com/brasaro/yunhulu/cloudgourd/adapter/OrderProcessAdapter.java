/*
 * Shows the steps of one order in rows of item_order_process, each row giving the step's text and
 * its time. The list is kept as given and is not copied, so changes to it appear only after the
 * owner notifies the adapter. A null list gives zero rows. No taps are handled.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProcessBean;

import java.util.List;

/**
 * The process of an order, one step a row: what was done and when.
 */
public class OrderProcessAdapter extends RecyclerView.Adapter<OrderProcessAdapter.ViewHolder> {

    /**
     * The caller's own list and may be null; every read goes through getItemCount or a position
     * that count allowed.
     */
    private List<OrderProcessBean.DataBean> mList;
    private LayoutInflater mLayoutInflater;

    public OrderProcessAdapter(Context context, List<OrderProcessBean.DataBean> list) {
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_order_process, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderProcessBean.DataBean bean = mList.get(position);
        // TextUtils.isEmpty treats null and "" alike, so a step with no content reads "-" rather
        // than leaving the row blank.
        holder.tvContent.setText(TextUtils.isEmpty(bean.getContent()) ? "-" : bean.getContent());
        // A missing time is left blank, not "-", so only the content line shows a placeholder.
        holder.tvTime.setText(TextUtils.isEmpty(bean.getCreateAt()) ? "" : bean.getCreateAt());
    }

    @Override
    public int getItemCount() {
        // With a null list the RecyclerView asks for no rows, so onBindViewHolder never calls
        // mList.get on null.
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
