/*
 * Binds MyOrderListBean.RowsBean orders into rows. Each row shows the subject, the order number
 * behind a label, a yyyy-MM-dd date, the formatted actual amount and two state labels. statusText
 * maps the order status code to a string resource. The contract label is picked from two Constant
 * codes, and a tap passes the position to the listener.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MyOrderListBean;
import com.brasaro.yunhulu.cloudgourd.utils.NumberUtil;
import com.brasaro.yunhulu.framework.utils.DateUtils;

import java.util.List;

/**
 * Rows of the user's orders: subject, number, date, amount, order state and contract state.
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    /**
     * Final references set once; the list's contents can still change, and the caller then
     * notifies the adapter.
     */
    private final Context mContext;
    private final List<MyOrderListBean.RowsBean> mList;
    private OnItemClickListener mClickListener;

    public MyOrderAdapter(Context context, List<MyOrderListBean.RowsBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is fetched from the context each time a holder is created rather than
        // cached.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MyOrderListBean.RowsBean row = mList.get(position);
        holder.tvSubject.setText(row.getSubject());
        // A string resource is used as the label, with the order id joined after it.
        holder.tvNumber.setText(mContext.getString(R.string.order_number_colon) + row.getOrderid());
        // createAt goes to DateUtils.formatPhpTime with the pattern, which yields the date only,
        // with no time of day.
        holder.tvDate.setText(DateUtils.formatPhpTime("yyyy-MM-dd", row.getCreateAt()));
        // The currency prefix is put before the amount as NumberUtil.priceFormat renders it.
        holder.tvAmount.setText(mContext.getString(R.string.rmb) + NumberUtil.priceFormat(row.getActualAmount()));
        // statusText returns a resource id, which setText(int) looks up as a string.
        holder.tvStatus.setText(statusText(row.getStatus()));
        // Contract codes other than signed and unsigned clear the label, so a recycled row shows
        // no earlier text.
        if (row.getContractStatus() == Constant.CONTRACT_STATUS_SIGNED) {
            holder.tvContract.setText(R.string.signed);
        } else if (row.getContractStatus() == Constant.CONTRACT_STATUS_UNSIGNED) {
            holder.tvContract.setText(R.string.not_signed);
        } else {
            holder.tvContract.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Every listed Constant maps to its own label, and any other code falls to the unpaid label.
     */
    private int statusText(int status) {
        switch (status) {
            case Constant.ORDER_STATUS_SIGN_CONTRACT:
                return R.string.order_status_signed;
            case Constant.ORDER_STATUS_WAIT_PAY:
                return R.string.order_status_paying;
            case Constant.ORDER_STATUS_PAY_FAIL:
                return R.string.pay_fail;
            case Constant.ORDER_STATUS_PAY_SUCCESS:
                return R.string.pay_success;
            case Constant.ORDER_STATUS_COMPLETE:
                return R.string.order_status_complete;
            case Constant.ORDER_STATUS_PAY_CANCEL:
                return R.string.pay_cancel;
            default:
                return R.string.order_status_unpaid;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Static, so it holds no reference to the adapter; its final views are found once when it is
     * built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSubject;
        final TextView tvNumber;
        final TextView tvDate;
        final TextView tvAmount;
        final TextView tvStatus;
        final TextView tvContract;

        ViewHolder(View itemView) {
            super(itemView);
            tvSubject = itemView.findViewById(R.id.tv_order_subject);
            tvNumber = itemView.findViewById(R.id.tv_order_number);
            tvDate = itemView.findViewById(R.id.tv_order_date);
            tvAmount = itemView.findViewById(R.id.tv_order_amount);
            tvStatus = itemView.findViewById(R.id.tv_order_status);
            tvContract = itemView.findViewById(R.id.tv_signed);
        }
    }
}
