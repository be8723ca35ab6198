/*
 * Lists annual-fee entries as RecyclerView rows showing year, status, annual fee, late fee, right
 * recovery fee and a selection checkbox. Entries come in through the constructor, either shared
 * with the caller or copied into a new list, and getDataList exposes that list for later changes.
 * Each bind reads one entry by position, turns its three fees into labels with a dash for
 * non-positive amounts, and sets the checkbox state and visibility. Row clicks go to the listener
 * registered through setOnItemClickListener along with the bound position.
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

public class AnnualFeeInfoPopAdapter3 extends RecyclerView.Adapter<AnnualFeeInfoPopAdapter3.ViewHolder> {
    private Context mContext;
    /**
     * Entries shown as rows; null means zero rows in getItemCount.
     */
    private List<AnnualFeeInfoBean.DataBean> mList;
    private LayoutInflater mLayoutInflater;

    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * When isReal is true, mList is null here, so getDataList makes a new ArrayList and the
     * caller's entries are copied in; when false, the caller's list is used directly and later
     * edits to it show after a notify call.
     */
    public AnnualFeeInfoPopAdapter3(Context context, List<AnnualFeeInfoBean.DataBean> mList, boolean isReal) {
        this.mContext = context;
        if (!isReal)
            this.mList = mList;
        else
            getDataList().addAll(mList);

        this.mLayoutInflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    /**
     * Creates the list the first time it is needed, so callers get a list they can add to; binding
     * reads the same object.
     */
    public List<AnnualFeeInfoBean.DataBean> getDataList() {
        if (mList == null)
            mList = new ArrayList<>();
        return mList;
    }

    @Override
    public AnnualFeeInfoPopAdapter3.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_annual_fee_pop3, parent, false);
        return new AnnualFeeInfoPopAdapter3.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnnualFeeInfoPopAdapter3.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        AnnualFeeInfoBean.DataBean bean = mList.get(position);
        // For description "X" and pay year 2 the label reads "X第2年".
        holder.tvYear.setText(bean.getDescription() + "第" + bean.getPayYear() + "年");
        holder.tv_status.setText(bean.getStatusName());
        // Non-positive fees show as a dash, e.g. an annual fee of 0 gives "年费￥：-" and 120 gives
        // "年费￥：120".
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
        // The right recovery fee follows the same rule: a positive value is printed, zero or less
        // shows a dash.
        if (bean.getRightRecoveryFee() > 0) {
            holder.tv_r_fee.setText("权利恢复费￥：" + bean.getRightRecoveryFee());
        } else {
            holder.tv_r_fee.setText("权利恢复费￥：-");
        }
        // Checked state comes only from the entry's selected flag, so it changes on screen after
        // the entry is updated and the row rebound.
        if (mList.get(position).isSelected()) {
            holder.cbChoice.setChecked(true);
        } else {
            holder.cbChoice.setChecked(false);
        }
        // Status 2 makes the checkbox invisible while keeping its space; status 1 and every other
        // status show it.
        if (mList.get(position).getStatus() == 1) {
            holder.cbChoice.setVisibility(View.VISIBLE);
        } else if (mList.get(position).getStatus() == 2) {
            holder.cbChoice.setVisibility(View.INVISIBLE);
        } else {
            holder.cbChoice.setVisibility(View.VISIBLE);
        }
        // The handler keeps the position from this bind and reads mClickListener when clicked, so
        // the listener must be set before any row can be tapped.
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
     * Row views filled by ButterKnife from the inflated item layout.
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
