/*
 * Lists annual fees still to be paid, one row per entry, with the year number and the amount due.
 * The caller passes both the list and the row count, and the item_annual_fee_info_pay row shows
 * its title on the first row only. When a late fee exists, the amount line also spells out that
 * fee.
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

public class AnnualFeeInfoPayAdapter extends RecyclerView.Adapter<AnnualFeeInfoPayAdapter.ViewHolder> {
    private List<AnnualFeeInfoBean.DataBean> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Rows to display; positions up to mSize - 1 are read from mList, so it must not exceed the
     * list length.
     */
    private int mSize;

    private OnItemClickListener mClickListener;

    public AnnualFeeInfoPayAdapter(Context context, List<AnnualFeeInfoBean.DataBean> list, int size) {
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
            // INVISIBLE rather than GONE keeps the title's space in every later row.
            viewHolder.tvTitle.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvYear.setText("第" + mList.get(i).getPayYear() + "年");
        // 支付金额 = 年费 + 滞纳金，向上取整
        if (mList.get(i).getLateFee() != 0) {
            // With a late fee, the price gets a bracketed note naming the late fee as returned by
            // getLateFee(); for example, annual 900 and late 45.5 give a total of 946 and a note
            // carrying 45.5.
            viewHolder.tvPrice.setText(mContext.getString(R.string.rmb) + new Double(Math.ceil(mList.get(i).getAnnualFee() + mList.get(i).getLateFee())).intValue()
                    + "（包含滞纳费用：" + mContext.getResources().getString(R.string.rmb) + mList.get(i).getLateFee() + "）");
        }else {
            // With no late fee, the sum is just the annual fee rounded up.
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
