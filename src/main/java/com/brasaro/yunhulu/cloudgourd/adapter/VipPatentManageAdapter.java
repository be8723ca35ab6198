/*
 * Inflates item_patent_manage into PatentRows.Holder rows and fills them through PatentRows.fill
 * with the patent's type, status, title (highlighted by PatentRows.highlight against the
 * keywords), number, filing date and applicant. The keywords are fixed at construction, since this
 * class has no way to replace them. The sell, delete and ellipsis controls of the shared row are
 * hidden here, and taps go through PatentRows.click.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.VipPatentListBean;

import java.util.List;

/**
 * The patents of a member group, one a row: type icon, title (the searched words in blue), number,
 * filing date, applicant and status; a tap on a row is reported to the listener.
 */
public class VipPatentManageAdapter extends RecyclerView.Adapter<PatentRows.Holder> {

    private List<VipPatentListBean.DataBean.PageBean> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Passed unchanged to PatentRows.highlight for each title, on every bind.
     */
    private String mKeywords;
    private OnItemClickListener mClickListener;

    public VipPatentManageAdapter(Context context, List<VipPatentListBean.DataBean.PageBean> list, String keywords) {
        mContext = context;
        mList = list;
        mKeywords = keywords;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @NonNull
    @Override
    public PatentRows.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PatentRows.Holder(mLayoutInflater.inflate(R.layout.item_patent_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PatentRows.Holder holder, final int position) {
        VipPatentListBean.DataBean.PageBean bean = mList.get(position);
        // Uses the patent number when present and falls back to docNo only when patentNo is null.
        PatentRows.fill(holder, bean.getType(), bean.getStatus(),
                PatentRows.highlight(mContext, bean.getInventionTitle(), mKeywords),
                bean.getPatentNo() != null ? bean.getPatentNo() : bean.getDocNo(), bean.getApplicationDate(),
                bean.getApplicantName());
        // These three controls are set to GONE on every bind, so a recycled holder never shows
        // them.
        holder.tvSell.setVisibility(View.GONE);
        holder.tvDelete.setVisibility(View.GONE);
        holder.tvEllipsis.setVisibility(View.GONE);
        PatentRows.click(holder.itemView, mClickListener, position);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }
}
