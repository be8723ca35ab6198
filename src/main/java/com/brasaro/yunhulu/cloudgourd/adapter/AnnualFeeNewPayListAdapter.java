/*
 * Binds each AnnualFeeOrderInfo of an order into one fee row, capping the row count at the size
 * given to the constructor so a caller can fold a long list. The nested ViewHolder looks up its
 * views through ButterKnife once, and onBindViewHolder fills them on every bind. The row total is
 * summed here from the four fee getters rather than read from the bean.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeePayResult;

import java.util.List;

/**
 * The patents of an annual-fee order on its pay screen: type icon, name, number, fee year, the
 * annual fee, late fee, right-recovery fee and agency fee of each, and their sum. Only the first
 * size rows are shown, so the screen can fold a long order.
 */
public class AnnualFeeNewPayListAdapter extends RecyclerView.Adapter<AnnualFeeNewPayListAdapter.ViewHolder> {

    private Context mContext;
    private List<AnnualFeePayResult.AnnualFeeOrderInfo> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Row cap. getItemCount shows the smaller of this and the list length, so with 10 orders and a
     * size of 3 only positions 0 to 2 are ever bound; a size at or above the list length shows
     * every row.
     */
    private int mSize;

    public AnnualFeeNewPayListAdapter(Context context, List<AnnualFeePayResult.AnnualFeeOrderInfo> list, int size) {
        mContext = context;
        mList = list;
        mSize = size;
        // Made once from the constructor's context and reused for every row that is created.
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_annual_fee_new_pay_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AnnualFeePayResult.AnnualFeeOrderInfo bean = mList.get(position);
        PatentRows.typeIcon(holder.ivIcon, bean.getTypeName());
        // Read once per bind and put before every amount, the total included.
        String rmb = mContext.getString(R.string.rmb);
        holder.tvPatentName.setText(bean.getPatentName());
        holder.tvPatentNumber.setText("申请号：" + bean.getPatentNo());
        holder.tvPayYear.setText("第" + bean.getPayYear() + "年");
        holder.tvAnnualFee.setText("年费：" + rmb + bean.getAnnualFee());
        holder.tvLateFee.setText("滞纳金：" + rmb + bean.getLateFee());
        holder.tvRightRecoveryFee.setText("恢复费：" + rmb + bean.getRightRecoveryFee());
        holder.tvAgenceFee.setText("服务费：" + rmb + bean.getAgentAmount());
        // The inner parentheses add the four fees as numbers before the string join; without them
        // the prefix would be followed by the four values' digits run together. For example, fees
        // of 900, 45, 0 and 100 show as the prefix and then 1045, with no rounding.
        holder.tvPrice.setText(rmb + (bean.getAnnualFee() + bean.getLateFee() + bean.getRightRecoveryFee() + bean.getAgentAmount()));
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows instead of failing.
        return mList != null ? Math.min(mSize, mList.size()) : 0;
    }

    /**
     * A fee row of item_annual_fee_new_pay_list; AnnualFeePayListAdapter shows its rows in it too.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_patent_name)
        TextView tvPatentName;
        @BindView(R.id.tv_patent_number)
        TextView tvPatentNumber;
        @BindView(R.id.tv_pay_year)
        TextView tvPayYear;
        @BindView(R.id.tv_annualFee)
        TextView tvAnnualFee;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_lateFee)
        TextView tvLateFee;
        @BindView(R.id.tv_rightRecoveryFee)
        TextView tvRightRecoveryFee;
        @BindView(R.id.tv_agenceFee)
        TextView tvAgenceFee;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. It must run before any bind reads them,
            // and AnnualFeePayListAdapter relies on this same constructor.
            ButterKnife.bind(this, itemView);
        }
    }
}
