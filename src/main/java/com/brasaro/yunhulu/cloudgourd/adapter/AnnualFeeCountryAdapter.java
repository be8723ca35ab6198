/*
 * Shows country entries for a fee comparison in a RecyclerView, one row per
 * AnnualFeeContrastBean.DataBean, with only the country name filled in. The constructor keeps the
 * given list, onCreateViewHolder inflates the item_country row, and onBindViewHolder writes the
 * country name for the row's position. Each ViewHolder gets its view fields through ButterKnife,
 * which runs the matching binding class when the holder is built.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeContrastBean;

import java.util.List;

/**
 * 价格对比
 * 各国费用情况
 */

public class AnnualFeeCountryAdapter extends RecyclerView.Adapter<AnnualFeeCountryAdapter.ViewHolder> {
    /**
     * Kept by reference rather than copied; a null list is allowed and yields no rows.
     */
    private List<AnnualFeeContrastBean.DataBean> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public AnnualFeeCountryAdapter(Context context, List<AnnualFeeContrastBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_country, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Hides tv_view on every bind, so a recycled row never shows it.
        viewHolder.tvView.setVisibility(View.GONE);
        viewHolder.tvCountry.setText(mList.get(i).getCountryname());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mList != null ? mList.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_country)
        TextView tvCountry;
        @BindView(R.id.tv_view)
        TextView tvView;
        @BindView(R.id.rl_layout)
        LinearLayout rlLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
