/*
 * Lists annual fee payments, one row per entry, with year number, amount owed, payment date and
 * payment status. The row count comes from a size passed in separately from the list, so the
 * caller decides how many leading entries appear. Only the first row shows the column titles,
 * which makes the list read as one table with a single header.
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
import com.brasaro.yunhulu.framework.utils.DateUtils;

import java.util.List;

/**
 * 年费详情
 */

public class AnnualFeeInfoAdapter extends RecyclerView.Adapter<AnnualFeeInfoAdapter.ViewHolder> {
    private List<AnnualFeeInfoBean.DataBean> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Number of rows to show; it must not exceed the list size, because onBindViewHolder reads
     * mList.get(i) for every position below it.
     */
    private int mSize;
    private OnItemClickListener mClickListener;

    public AnnualFeeInfoAdapter(Context context, List<AnnualFeeInfoBean.DataBean> list, int size) {
        this.mContext = context;
        this.mList = list;
        this.mSize = size;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_annual_fee_pay_info, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Titles appear on position 0 only; the else branch must hide them again because a row
        // that was once position 0 may be recycled for another position.
        if (i == 0) {
            viewHolder.tvPayYearTitle.setVisibility(View.VISIBLE);
            viewHolder.tvPayValueTitle.setVisibility(View.VISIBLE);
            viewHolder.tvEndYearTitle.setVisibility(View.VISIBLE);
            viewHolder.tvPayStatusTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvPayYearTitle.setVisibility(View.GONE);
            viewHolder.tvPayValueTitle.setVisibility(View.GONE);
            viewHolder.tvEndYearTitle.setVisibility(View.GONE);
            viewHolder.tvPayStatusTitle.setVisibility(View.GONE);
        }
        // Labels the year in Chinese form, so a pay year of 3 shows as year 3 with the surrounding
        // characters.
        viewHolder.tvPayYear.setText("第" + mList.get(i).getPayYear() + "年");
        // Amount is annual fee plus late fee, rounded up to a whole unit and prefixed by the rmb
        // string resource: 800 + 12.4 = 812.4, and ceil gives 813.
        viewHolder.tvPayValue.setText(mContext.getString(R.string.rmb) + new Double(Math.ceil(mList.get(i).getAnnualFee() + mList.get(i).getLateFee())).intValue());
        // Status 1 shows pending payment, 2 shows paid, and any other value clears the text so a
        // recycled row does not keep an old status.
        if (mList.get(i).getStatus() == 1) {
            viewHolder.tvPayStatus.setText("待支付");
        } else if (mList.get(i).getStatus() == 2) {
            viewHolder.tvPayStatus.setText("已支付");
        } else {
            viewHolder.tvPayStatus.setText("");
        }
        viewHolder.tvEndYear.setText(DateUtils.getDateToString(mList.get(i).getPaymentDate(), "yyyy-MM-dd"));
    }

    @Override
    public int getItemCount() {
        return mList != null ? mSize : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pay_year_title)
        TextView tvPayYearTitle;
        @BindView(R.id.tv_pay_year)
        TextView tvPayYear;
        @BindView(R.id.tv_pay_value_title)
        TextView tvPayValueTitle;
        @BindView(R.id.tv_pay_value)
        TextView tvPayValue;
        @BindView(R.id.tv_end_year_title)
        TextView tvEndYearTitle;
        @BindView(R.id.tv_end_year)
        TextView tvEndYear;
        @BindView(R.id.tv_pay_status_title)
        TextView tvPayStatusTitle;
        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
