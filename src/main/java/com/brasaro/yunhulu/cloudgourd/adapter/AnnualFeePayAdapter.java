/*
 * Turns the annual-fee PageBeans of one year list into rows and sends the user's picks out through
 * two listeners. onBindViewHolder works out the price, due date and state text from each bean. It
 * then decides for each row whether the checkbox shows and whether a row tap picks the row or
 * opens it. The adapter only reads a bean's selected flag. The position and the shared list go to
 * the OnItemClickListener, and getDataList hands out that same list.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.view.viewHolder.OnLayoutClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeListBean;
import com.brasaro.yunhulu.framework.utils.DateUtils;

import java.util.List;

/**
 * Rows of annual fees due: type icon, patent name and number, fee year, the annual plus the late
 * fee, the due date and the fee's state. With checkboxes shown (the current-year list) a payable
 * row (status 1) can be picked; the pick is reported to the OnItemClickListener, a tap on the rest
 * of the row to the OnLayoutClickListener. The year position is 0 for the past year, 1 for this
 * year and 2 for next year.
 */
public class AnnualFeePayAdapter extends RecyclerView.Adapter<AnnualFeePayAdapter.ViewHolder> {

    /**
     * Receives the adapter's own list, not a copy, so whatever the receiver changes on a bean is
     * what the next bind shows.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<AnnualFeeListBean.DataBean.PageBean> list);
    }

    private Context mContext;
    private List<AnnualFeeListBean.DataBean.PageBean> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Fixed at construction; when true, a tap on the body of a checkable row picks it instead of
     * opening it.
     */
    private boolean mEditorStatus;
    /**
     * False hides the checkbox on every row, whatever the status.
     */
    private boolean mCbVisibility;
    private int mPosition;
    private OnItemClickListener mItemClickListener;
    private OnLayoutClickListener mLayoutClickListener;

    public AnnualFeePayAdapter(Context context, List<AnnualFeeListBean.DataBean.PageBean> list, boolean editorStatus,
                               boolean cbVisibility, int position) {
        mContext = context;
        mList = list;
        mEditorStatus = editorStatus;
        mCbVisibility = cbVisibility;
        mPosition = position;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnLayoutClickListener(OnLayoutClickListener listener) {
        this.mLayoutClickListener = listener;
    }

    /**
     * Returns the held list itself, so the caller sees the selected flags that were changed
     * through the listener.
     */
    public List<AnnualFeeListBean.DataBean.PageBean> getDataList() {
        return mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_annual_fee_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AnnualFeeListBean.DataBean.PageBean bean = mList.get(position);
        PatentRows.typeIcon(holder.ivIcon, bean.getTypeName());
        holder.tvPatentName.setText(bean.getPatentName());
        holder.tvPatentNumber.setText("申请号：" + bean.getPatentNo());
        holder.tvPayYear.setText("第" + bean.getPayYear() + "年");
        // Only the annual fee plus the late fee, rounded up by Math.ceil and cut to an int. For
        // example, 900.0 + 22.5 = 922.5 shows as 923; the right-recovery and service fees are left
        // out.
        holder.tvPrice.setText(mContext.getString(R.string.rmb) + new Double(Math.ceil(bean.getAnnualFee() + bean.getLateFee())).intValue());
        // The due date is in milliseconds, since it is compared with System.currentTimeMillis. A
        // value of 0 or less counts as unknown and leaves the line empty; any other value is
        // formatted as yyyy-MM-dd.
        holder.tvDate.setText(bean.getPayDate() > 0 ? "缴费截止日：" + DateUtils.getDateToString(bean.getPayDate(), "yyyy-MM-dd") : "");
        // Status 1 is payable and shows as overdue only when a known due date lies before now.
        // Status 2 is paid, and any other code shows blank text so a recycled row loses its old
        // label.
        if (bean.getStatus() == 1) {
            holder.tvStatus.setText(bean.getPayDate() > 0 && bean.getPayDate() < System.currentTimeMillis() ? "已逾期" : "待缴费");
        } else if (bean.getStatus() == 2) {
            holder.tvStatus.setText("已缴费");
        } else {
            holder.tvStatus.setText("");
        }

        // Only payable rows of the current-year list can be picked.
        boolean checkable = mCbVisibility && bean.getStatus() == 1;
        // GONE rather than INVISIBLE, so rows without a box are laid out without its space.
        holder.cbChoice.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // Re-set from the bean on every bind, because a recycled holder still carries the checked
        // state of the row it showed last.
        holder.cbChoice.setChecked(bean.isSelected());
        // The box toggles itself on tap and then reports the position. The state shown after the
        // next bind is whatever isSelected holds by then.
        holder.cbChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener(position, mList);
                }
            }
        });
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In editing mode the whole row picks, otherwise it opens the patent.
                if (mEditorStatus && checkable) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClickListener(position, mList);
                    }
                } else if (mLayoutClickListener != null) {
                    // Reached by any row outside editing mode, and by a row that cannot be picked;
                    // it passes the tapped view and the position.
                    mLayoutClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Looks up its views once with findViewById; binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbChoice;
        View rlLayout;
        ImageView ivIcon;
        TextView tvPatentName;
        TextView tvPatentNumber;
        TextView tvPayYear;
        TextView tvPrice;
        TextView tvDate;
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            cbChoice = itemView.findViewById(R.id.cb_choice);
            rlLayout = itemView.findViewById(R.id.rl_layout);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvPatentName = itemView.findViewById(R.id.tv_patent_name);
            tvPatentNumber = itemView.findViewById(R.id.tv_patent_number);
            tvPayYear = itemView.findViewById(R.id.tv_pay_year);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
