/*
 * Shows country names from a list of AnnualFeeContrastBean.DataBean entries, each row in black
 * with its secondary text hidden, and hands row taps to an outside listener. RecyclerView calls
 * onCreateViewHolder to inflate item_country, whose holder fills its fields through ButterKnife,
 * then onBindViewHolder to fill a row from the list by position, with getItemCount giving the row
 * count.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeContrastBean;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept as passed; a null list counts as zero rows in getItemCount.
     */
    private List<AnnualFeeContrastBean.DataBean> mList;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public CountryAdapter(Context context, List<AnnualFeeContrastBean.DataBean> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_country, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvCountry.setText(mList.get(position).getCountryname());
        // Text colour and the hidden state are reset on every bind because holders are reused
        // between rows.
        holder.tvCountry.setTextColor(mContext.getResources().getColor(R.color.black));
        holder.tvView.setVisibility(View.GONE);
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener has to run before any tap; the listener gets the tapped
                // row view and the position captured when this row was bound.
                mClickListener.onItemClick(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_country)
        TextView tvCountry;
        @BindView(R.id.tv_view)
        TextView tvView;
        @BindView(R.id.rl_layout)
        LinearLayout rlLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
