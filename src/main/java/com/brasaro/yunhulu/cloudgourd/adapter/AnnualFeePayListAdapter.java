package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeListBean;

import java.util.List;

/**
 * The picked annual fees on the pay screens: type icon, name, number, fee year, annual fee, late
 * fee, right-recovery fee and service fee, and the fee rounded up as the screen totals it. Only the
 * first size rows are shown, so the screen can fold a long pick.
 */
public class AnnualFeePayListAdapter extends RecyclerView.Adapter<AnnualFeeNewPayListAdapter.ViewHolder> {

    private Context mContext;
    private List<AnnualFeeListBean.DataBean.PageBean> mList;
    private LayoutInflater mLayoutInflater;
    private int mSize;

    public AnnualFeePayListAdapter(Context context, List<AnnualFeeListBean.DataBean.PageBean> list, int size) {
        mContext = context;
        mList = list;
        mSize = size;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AnnualFeeNewPayListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnnualFeeNewPayListAdapter.ViewHolder(mLayoutInflater.inflate(R.layout.item_annual_fee_new_pay_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnnualFeeNewPayListAdapter.ViewHolder holder, int position) {
        AnnualFeeListBean.DataBean.PageBean bean = mList.get(position);
        PatentRows.typeIcon(holder.ivIcon, bean.getTypeName());
        String rmb = mContext.getString(R.string.rmb);
        holder.tvPatentName.setText(bean.getPatentName());
        holder.tvPatentNumber.setText("申请号：" + bean.getPatentNo());
        holder.tvPayYear.setText("第" + bean.getPayYear() + "年");
        holder.tvAnnualFee.setText("年费：" + rmb + bean.getAnnualFee());
        holder.tvLateFee.setText("滞纳金：" + rmb + bean.getLateFee());
        holder.tvRightRecoveryFee.setText("恢复费：" + rmb + bean.getRightRecoveryFee());
        holder.tvAgenceFee.setText("服务费：" + rmb + bean.getServicePrice());
        holder.tvPrice.setText(rmb + new Double(Math.ceil(bean.getAnnualFee() + bean.getLateFee())).intValue());
    }

    @Override
    public int getItemCount() {
        return mList != null ? Math.min(mSize, mList.size()) : 0;
    }
}
