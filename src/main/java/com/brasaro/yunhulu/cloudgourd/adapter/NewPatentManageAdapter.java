package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;

import java.util.List;

/**
 * The patents of a management group, one a row: type icon, title, number, filing date, applicant
 * and status. A row of the user's own patents (the first filter entry, not a member group) offers
 * selling and deleting; every row has the "···" menu of the group's patent actions.
 */
public class NewPatentManageAdapter extends RecyclerView.Adapter<PatentRows.Holder> {

    private List<QueryPatentInfo> mList;
    private LayoutInflater mLayoutInflater;
    /** Position of the filter entry the list belongs to; 0 is the user's own patents. */
    private int mPosition;
    private boolean mIsVip;
    private OnItemClickListener mClickListener;
    private OnItemClickListener mSellListener;
    private OnItemClickListener mDelClickListener;
    private OnItemClickListener mEllipsisClickListener;

    public NewPatentManageAdapter(Context context, List<QueryPatentInfo> list, int position, boolean isVip) {
        mList = list;
        mPosition = position;
        mIsVip = isVip;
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

    public void setOnEllipsisClickListener(OnItemClickListener listener) {
        mEllipsisClickListener = listener;
    }

    @NonNull
    @Override
    public PatentRows.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PatentRows.Holder(mLayoutInflater.inflate(R.layout.item_patent_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PatentRows.Holder holder, final int position) {
        QueryPatentInfo bean = mList.get(position);
        PatentRows.fill(holder, bean.getType(), bean.getStatus(), bean.getInventionTitle(),
                bean.getPatentNo() != null ? bean.getPatentNo() : bean.getDocNo(), bean.getApplicationDate(),
                bean.getApplicantName());
        boolean own = mPosition == 0 && !mIsVip;
        holder.tvSell.setVisibility(own ? View.VISIBLE : View.GONE);
        holder.tvDelete.setVisibility(own ? View.VISIBLE : View.GONE);
        PatentRows.click(holder.itemView, mClickListener, position);
        PatentRows.click(holder.tvSell, mSellListener, position);
        PatentRows.click(holder.tvDelete, mDelClickListener, position);
        PatentRows.click(holder.tvEllipsis, mEllipsisClickListener, position);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }
}
