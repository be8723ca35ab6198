/*
 * Lists the entries of a drop-down in rows of item_popup_list, each showing a name colored blue
 * when its bean is selected. A tap reports the position to the listener. The adapter never changes
 * the flags itself, so the listener has to move the selection and notify the adapter for the color
 * change to appear.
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
import com.brasaro.yunhulu.cloudgourd.bean.PopupListBean;

import java.util.List;

/**
 * The entries of a drop-down list, the picked one drawn in blue; a tap is reported to the listener,
 * which does the single choice.
 */
public class PopupListAdapter extends RecyclerView.Adapter<PopupListAdapter.ViewHolder> {

    private Context mContext;
    private List<PopupListBean> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until set. It is read at tap time, so taps before then do nothing.
     */
    private OnItemClickListener mClickListener;

    public PopupListAdapter(Context context, List<PopupListBean> list) {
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
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_popup_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PopupListBean bean = mList.get(position);
        holder.tvName.setText(bean.getKey());
        // Black is set explicitly, not only blue, because reused rows would otherwise keep a
        // previous entry's highlight.
        holder.tvName.setTextColor(mContext.getResources().getColor(bean.isSelected() ? R.color.blue_bg : R.color.black));
        // The whole row is the target, and the position is the one captured at bind time.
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

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
