/*
 * Lists patentee filter entries in rows of item_patent_claim_filter. Each row shows the name,
 * colored by the bean's selected flag; a status label, shown only when status is 0; and a VIP
 * label, shown when the bean is marked VIP. A tap sends the row position to the listener given
 * through setOnItemClickListener. The adapter never changes selection itself, so the listener has
 * to update the beans and notify the adapter.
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
import com.brasaro.yunhulu.cloudgourd.bean.BaseFilterBean;

import java.util.List;

/**
 * The patentee filter: "我的专利", the claimed enterprises and the member groups, one a row. The
 * chosen row is drawn in blue, a row still under review (status 0) says so, and a tap is reported
 * to the listener.
 */
public class PatentClaimFilterAdapter extends RecyclerView.Adapter<PatentClaimFilterAdapter.ViewHolder> {

    private Context mContext;
    private List<BaseFilterBean> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until set. It is checked at tap time, so a missing listener makes taps a no-op.
     */
    private OnItemClickListener mClickListener;

    public PatentClaimFilterAdapter(Context context, List<BaseFilterBean> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_patent_claim_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        BaseFilterBean bean = mList.get(position);
        holder.tvName.setText(bean.getKey());
        // Blue and black are both set on every bind, so a reused row cannot keep the highlight of
        // an entry it showed earlier.
        holder.tvName.setTextColor(mContext.getResources().getColor(bean.isSelected() ? R.color.blue_bg : R.color.black));
        // Status 0 shows the label, and any other value hides it. The label uses GONE rather than
        // INVISIBLE so that a hidden label takes no space.
        holder.tvStatus.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);
        // Both branches are set for the same reason as the color: reused rows must not keep
        // another entry's label.
        holder.tvVip.setVisibility(bean.isVip() ? View.VISIBLE : View.GONE);
        // The whole row is the tap target. The position is the one captured when the row was
        // bound.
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
        // A null list means no rows.
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvStatus;
        TextView tvVip;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvVip = itemView.findViewById(R.id.tv_vip);
        }
    }
}
