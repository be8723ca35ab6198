/*
 * Shows annual-fee entries as RecyclerView rows, each with a year label, status text, annual fee,
 * late fee and a checkbox. The constructor either shares the caller's list or copies it into a
 * fresh one, and getDataList hands out that same list for outside changes. onBindViewHolder reads
 * one entry, formats its fees, sets the checkbox from the entry's selected flag and status, and
 * forwards row clicks with the bound position to the listener given to setOnItemClickListener.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;

import java.util.ArrayList;
import java.util.List;

public class AnnualFeeInfoPopAdapter extends RecyclerView.Adapter<AnnualFeeInfoPopAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Backing list; it may be null, in which case getItemCount reports zero rows.
     */
    private List<AnnualFeeInfoBean.DataBean> mList;
    private LayoutInflater mLayoutInflater;

    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * With isReal true, mList is still null at this point, so getDataList creates a new ArrayList
     * and the caller's entries are copied into it; with isReal false the caller's list object
     * itself is kept, so later edits to it appear after a notify call.
     */
    public AnnualFeeInfoPopAdapter(Context context, List<AnnualFeeInfoBean.DataBean> mList, boolean isReal) {
        this.mContext = context;
        if (!isReal)
            this.mList = mList;
        else
            getDataList().addAll(mList);

        this.mLayoutInflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use so callers always get a non-null list they can change; binding
     * reads this same list.
     */
    public List<AnnualFeeInfoBean.DataBean> getDataList() {
        if (mList == null)
            mList = new ArrayList<>();
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_annual_fee_pop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        AnnualFeeInfoBean.DataBean bean = mList.get(position);
        // Joins description, pay year and a year suffix, e.g. description "X" with pay year 3
        // gives "X第3年".
        holder.tvYear.setText(bean.getDescription() + "第" + bean.getPayYear() + "年");
        holder.tv_status.setText(bean.getStatusName());
        // A fee of zero or less shows a dash instead of the number, so a fee of 0 reads "年费￥：-".
        if (bean.getAnnualFee() > 0) {
            holder.tv_fee.setText("年费￥：" + bean.getAnnualFee());
        } else {
            holder.tv_fee.setText("年费￥：-");
        }
        if (bean.getLateFee() > 0) {
            holder.tv_late_fee.setText("滞纳金￥：" + bean.getLateFee());
        } else {
            holder.tv_late_fee.setText("滞纳金￥：-");
        }
        // The checkbox only mirrors the entry's selected flag; nothing here toggles it, so a
        // selection change shows once the entry is updated and the row is bound again.
        if (mList.get(position).isSelected()) {
            holder.cbChoice.setChecked(true);
        } else {
            holder.cbChoice.setChecked(false);
        }
        // Status 2 hides the checkbox but keeps its space so rows stay aligned; status 1 and any
        // other value show it.
        if (mList.get(position).getStatus() == 1) {
            holder.cbChoice.setVisibility(View.VISIBLE);
        } else if (mList.get(position).getStatus() == 2) {
            holder.cbChoice.setVisibility(View.INVISIBLE);
        } else {
            holder.cbChoice.setVisibility(View.VISIBLE);
        }
        // The click handler keeps the position from this bind, so it reports the index the row had
        // when last bound; mClickListener is read at click time and must already be set.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the inflated row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.cb_choice)
        CheckBox cbChoice;
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_fee)
        TextView tv_fee;
        @BindView(R.id.tv_late_fee)
        TextView tv_late_fee;
        @BindView(R.id.tv_r_fee)
        TextView tv_r_fee;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
