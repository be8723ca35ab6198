/*
 * Shows unpaid annual fees on the same row layout as AnnualFeeInfoPayAdapter, but adds a right
 * recovery fee to the amount when a late fee is present. The caller supplies the list and the
 * number of rows, the first row carries the title, and each row shows the year and the amount due.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;

import java.util.List;

/**
 * 待缴费的年费情况
 */

public class AnnualFeeInfoPayAdapter2 extends RecyclerView.Adapter<AnnualFeeInfoPayAdapter2.ViewHolder> {
    private List<AnnualFeeInfoBean.DataBean> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Row count handed in by the caller; each position below it is looked up in mList, so the list
     * needs at least this many entries.
     */
    private int mSize;

    private OnItemClickListener mClickListener;

    public AnnualFeeInfoPayAdapter2(Context context, List<AnnualFeeInfoBean.DataBean> list, int size) {
        this.mContext = context;
        this.mList = list;
        this.mSize = size;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_annual_fee_info_pay, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        if (i == 0) {
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            // Hidden with INVISIBLE so the title still reserves its space on later rows.
            viewHolder.tvTitle.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvYear.setText("第" + mList.get(i).getPayYear() + "年");
        // 有滞纳金时，金额与滞纳费用中都计入权利恢复费
        if (mList.get(i).getLateFee() != 0) {
            // The recovery fee is added after rounding, so annual 900, late 45.5 and recovery 100
            // give ceil(945.5) = 946 plus 100, that is 1046, and the bracketed late amount is 45.5
            // + 100.
            viewHolder.tvPrice.setText(mContext.getString(R.string.rmb) +
                    (new Double(Math.ceil(mList.get(i).getAnnualFee() + mList.get(i).getLateFee())).intValue() + mList.get(i).getRightRecoveryFee())
                    + "（包含滞纳费用：" + mContext.getResources().getString(R.string.rmb) + (mList.get(i).getLateFee() + mList.get(i).getRightRecoveryFee()) + "）");
        }else {
            // Without a late fee the recovery fee is left out, and the total is the annual fee
            // rounded up.
            viewHolder.tvPrice.setText(mContext.getString(R.string.rmb) + new Double(Math.ceil(mList.get(i).getAnnualFee() + mList.get(i).getLateFee())).intValue());

        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mSize : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
