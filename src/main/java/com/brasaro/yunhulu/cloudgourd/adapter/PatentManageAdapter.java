package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeePatentListBean;
import com.brasaro.yunhulu.framework.utils.DateUtils;

import java.util.List;

/**
 * The user's own patents (or a claimed enterprise's), one a row: type icon, title (the searched words
 * in blue), number, filing date, applicant and status, with selling and deleting; taps on the row,
 * on 出售 and on 删除 are reported to their listeners.
 */
public class PatentManageAdapter extends RecyclerView.Adapter<PatentManageAdapter.ViewHolder> {

    private List<AnnualFeePatentListBean.DataBean.RowsBean> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private String mKeywords;
    private OnItemClickListener mClickListener;
    private OnItemClickListener mSellListener;
    private OnItemClickListener mDelClickListener;

    public PatentManageAdapter(Context context, List<AnnualFeePatentListBean.DataBean.RowsBean> list, String keywords) {
        mContext = context;
        mList = list;
        mKeywords = keywords;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public void setOnSellListener(OnItemClickListener listener) {
        mSellListener = listener;
    }

    public void setOnDelClickListener(OnItemClickListener listener) {
        mDelClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_patent_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AnnualFeePatentListBean.DataBean.RowsBean bean = mList.get(position);
        PatentRows.bind(holder.ivIcon, holder.ivStatus, bean.getType(), bean.getStatus());
        holder.tvTitle.setText(PatentRows.highlight(mContext, bean.getPatentName(), mKeywords));
        holder.tvNumber.setText("专利号：" + bean.getPatentNo());
        holder.tvDate.setText(TextUtils.isEmpty(bean.getApplicationDate()) ? "申请日：-" : "申请日：" + DateUtils.toDate(bean.getApplicationDate()));
        holder.tvApplicant.setText("申请人：" + (TextUtils.isEmpty(bean.getApplicantName()) ? "-" : bean.getApplicantName()));
        holder.tvEllipsis.setVisibility(View.GONE);
        PatentRows.click(holder.itemView, mClickListener, position);
        PatentRows.click(holder.tvSell, mSellListener, position);
        PatentRows.click(holder.tvDelete, mDelClickListener, position);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        ImageView ivStatus;
        TextView tvTitle;
        TextView tvNumber;
        TextView tvDate;
        TextView tvApplicant;
        TextView tvSell;
        TextView tvDelete;
        TextView tvEllipsis;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            ivStatus = itemView.findViewById(R.id.iv_status);
            tvTitle = itemView.findViewById(R.id.tv_patent_title);
            tvNumber = itemView.findViewById(R.id.tv_patent_number);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvApplicant = itemView.findViewById(R.id.tv_applicant_name);
            tvSell = itemView.findViewById(R.id.tv_sell);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvEllipsis = itemView.findViewById(R.id.tv_ellipsis);
        }
    }
}
