/*
 * Binds a user's patents to rows of item_patent_manage, using the holder and helpers in
 * PatentRows. For each row, PatentRows.fill sets the type icon and status badge, the title with
 * the searched words in blue, and the number, filing-date and applicant lines. The row, its 出售
 * view and its 删除 view each report taps, with the row position, to their own listener. Each
 * listener is set separately and may be left null, in which case that tap does nothing.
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
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeePatentListBean;

import java.util.List;

/**
 * The user's own patents (or a claimed enterprise's), one a row: type icon, title (the searched words
 * in blue), number, filing date, applicant and status, with selling and deleting; taps on the row,
 * on 出售 and on 删除 are reported to their listeners.
 */
public class PatentManageAdapter extends RecyclerView.Adapter<PatentRows.Holder> {

    private List<AnnualFeePatentListBean.DataBean.RowsBean> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Fixed when the adapter is built. When null or empty, highlight returns titles unchanged.
     */
    private String mKeywords;
    private OnItemClickListener mClickListener;
    private OnItemClickListener mSellListener;
    /**
     * Null until setOnDelClickListener is called. Until then, taps on 删除 do nothing.
     */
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
    public PatentRows.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PatentRows.Holder(mLayoutInflater.inflate(R.layout.item_patent_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PatentRows.Holder holder, final int position) {
        AnnualFeePatentListBean.DataBean.RowsBean bean = mList.get(position);
        // highlight colors every non-overlapping, case-sensitive match found with String.indexOf.
        // For title "ABAB" and keywords "AB", blue spans cover 0–2 and 2–4. A null title stays
        // null.
        PatentRows.fill(holder, bean.getType(), bean.getStatus(),
                PatentRows.highlight(mContext, bean.getPatentName(), mKeywords), bean.getPatentNo(),
                bean.getApplicationDate(), bean.getApplicantName());
        // The shared holder includes an ellipsis view. This list hides it on every bind, so no
        // reused row shows it.
        holder.tvEllipsis.setVisibility(View.GONE);
        // All three handlers carry the same bind-time position. PatentRows.click skips the call
        // when its listener is null.
        PatentRows.click(holder.itemView, mClickListener, position);
        PatentRows.click(holder.tvSell, mSellListener, position);
        PatentRows.click(holder.tvDelete, mDelClickListener, position);
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return mList != null ? mList.size() : 0;
    }
}
