/*
 * Shows each BaseFilterBean of the caller's list as a name and a switch in item_switch, holding a
 * reference to that list rather than a copy. Clicks go to the listener set through the method
 * named OnSwitchClickListener. The switch state comes only from status at bind time, and a click
 * leaves the bean itself unchanged.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.view.viewHolder.OnSwitchClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseFilterBean;

import java.util.List;

/**
 * One row per notification setting: its name and a switch that is on while the setting's status
 * is 1. A tap reports the switch's new state and the row's position.
 */
public class SwitchAdapter extends RecyclerView.Adapter<SwitchAdapter.ViewHolder> {
    private Context mContext;
    private List<BaseFilterBean> mList;
    private OnSwitchClickListener mListener;

    public SwitchAdapter(Context context, List<BaseFilterBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Registers the single click receiver; a later call replaces the earlier one, and with none
     * set, clicks are dropped.
     */
    public void OnSwitchClickListener(OnSwitchClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_switch, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BaseFilterBean bean = mList.get(position);
        holder.tvName.setText(bean.getKey());
        holder.sSwitch.setChecked(bean.getStatus() == 1);
        // A click listener is used rather than a checked-change listener, so the setChecked above
        // fires nothing during rebinding; the switch has already flipped by the time onClick runs.
        holder.sSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the holder was detached or its item removed while the click
                // was pending; the click is ignored in that case.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                boolean isChecked = holder.sSwitch.isChecked();
                if (mListener != null) {
                    mListener.OnItemClick(isChecked, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        Switch sSwitch;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            sSwitch = itemView.findViewById(R.id.s_switch);
        }
    }
}
