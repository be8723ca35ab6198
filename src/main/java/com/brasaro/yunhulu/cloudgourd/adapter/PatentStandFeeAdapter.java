/*
 * Shows a patent's standard annual fees in rows of item_patent_stand_fee: the year as 第N年, the fee
 * after the currency string, and the due date. Only the first row shows the column-title block.
 * The row count is capped by the size given to the constructor, so a caller can show a short
 * preview of a longer list.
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
import com.brasaro.yunhulu.cloudgourd.bean.PatentStandFeeBean;

import java.util.List;

/**
 * A patent's standard annual fees, one row a year (year, fee, date due), the column titles over
 * the first row. Only the first size rows are shown: the detail screens fold the list to two rows
 * and unfold it to all.
 */
public class PatentStandFeeAdapter extends RecyclerView.Adapter<PatentStandFeeAdapter.ViewHolder> {

    private Context mContext;
    private List<PatentStandFeeBean.DataBean> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Upper bound on the rows shown. It is set once in the constructor and never changed.
     */
    private int mSize;

    public PatentStandFeeAdapter(Context context, List<PatentStandFeeBean.DataBean> list, int size) {
        mContext = context;
        mList = list;
        mSize = size;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_patent_stand_fee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The header is hidden on every other row because holders are reused. Otherwise a holder
        // that once showed row 0 would keep its header lower down.
        holder.llTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        PatentStandFeeBean.DataBean bean = mList.get(position);
        // A pay year of 3 reads "第3年".
        holder.tvPayYear.setText("第" + bean.getPayYear() + "年");
        // The fee is appended as returned by the bean, with no formatting of its own.
        holder.tvAnnualFee.setText(mContext.getString(R.string.rmb) + bean.getAnnualFee());
        holder.tvPayDate.setText(bean.getPayDate());
    }

    @Override
    public int getItemCount() {
        // With size 2 and ten fees, two rows show. With size 5 and three fees, three rows show. A
        // null list gives none.
        return mList != null ? Math.min(mSize, mList.size()) : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View llTitle;
        TextView tvPayYear;
        TextView tvAnnualFee;
        TextView tvPayDate;

        public ViewHolder(View itemView) {
            super(itemView);
            llTitle = itemView.findViewById(R.id.ll_title);
            tvPayYear = itemView.findViewById(R.id.tv_pay_year);
            tvAnnualFee = itemView.findViewById(R.id.tv_annual_fee);
            tvPayDate = itemView.findViewById(R.id.tv_pay_date);
        }
    }
}
