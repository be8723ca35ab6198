/*
 * Shows each TradeMarkProcedure.DataBean as one row with a date and a name. The two strings are
 * set as the bean holds them, with no formatting, filtering or sorting here.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TradeMarkProcedure;

import java.util.List;

/**
 * A trademark's application procedure: one row a step, its date and its name, in the order the
 * server gives them.
 */
public class ApplicationProcedureAdapter extends RecyclerView.Adapter<ApplicationProcedureAdapter.ViewHolder> {

    /**
     * Held by reference, so changes to it reach the screen only after the caller notifies the
     * adapter.
     */
    private List<TradeMarkProcedure.DataBean> mList;
    private LayoutInflater mLayoutInflater;

    public ApplicationProcedureAdapter(Context context, List<TradeMarkProcedure.DataBean> list) {
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_application_procedure, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TradeMarkProcedure.DataBean bean = mList.get(position);
        // Date and name go straight to the text views, so any display formatting must already be
        // in the bean.
        holder.tvProcedureDate.setText(bean.getFlowDate());
        holder.tvProcedureName.setText(bean.getFlowName());
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Caches the two text views so each bind only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProcedureDate;
        TextView tvProcedureName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProcedureDate = itemView.findViewById(R.id.tv_procedure_date);
            tvProcedureName = itemView.findViewById(R.id.tv_procedure_name);
        }
    }
}
