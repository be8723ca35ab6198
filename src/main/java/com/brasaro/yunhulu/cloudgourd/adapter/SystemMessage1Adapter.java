/*
 * Binds each message row of the caller's list to item_system_message, setting the unread dot,
 * title, HTML-rendered content, a relative time from TimeUtils.getDateDiff and the visibility of
 * the delete and view buttons. mCanView is fixed at construction and controls both whether the
 * view button shows and whether any tap is passed on. The listener may be set later, because it is
 * read at click time.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.utils.TimeUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.SystemMessageBean;

import java.util.List;

/**
 * The messages of one type (annual fee, red packet, monitoring, management): title, HTML content,
 * time and an unread dot. When the list leads somewhere (canView), each row shows a view button
 * and a tap on the row or the button reports its position in the list (as bound, for lists
 * that wrap this adapter in headers).
 */
public class SystemMessage1Adapter extends RecyclerView.Adapter<SystemMessage1Adapter.ViewHolder> {
    private Context mContext;
    private List<SystemMessageBean.DataBean.RowsBean> mList;
    /**
     * Chosen per list by the caller; when false, taps on rows do nothing even if a listener is
     * set.
     */
    private boolean mCanView;
    private OnItemClickListener mClickListener;

    public SystemMessage1Adapter(Context context, List<SystemMessageBean.DataBean.RowsBean> list, boolean canView) {
        this.mContext = context;
        this.mList = list;
        this.mCanView = canView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SystemMessageBean.DataBean.RowsBean row = mList.get(position);
        // A readStatus of 0 counts as unread and shows the dot; any other value hides it, which
        // also clears a dot left on a recycled row.
        holder.ivDot.setVisibility(row.getReadStatus() == 0 ? View.VISIBLE : View.GONE);
        holder.tvTitle.setText(row.getMsgTitle());
        // A null content is replaced with an empty string before parsing, so Html.fromHtml always
        // receives text.
        holder.tvContent.setText(Html.fromHtml(row.getMsgContent() == null ? "" : row.getMsgContent()));
        holder.tvTime.setText(TimeUtils.getDateDiff(row.getCreateAt()));
        // The delete button is hidden on every row of this list.
        holder.tvDelete.setVisibility(View.GONE);
        holder.tvView.setVisibility(mCanView ? View.VISIBLE : View.GONE);
        // One listener serves both the view button and the whole content area, so both report the
        // same position and both stay silent while mCanView is false.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCanView && mClickListener != null) {
                    mClickListener.onItemClick(v, position);
                }
            }
        };
        holder.tvView.setOnClickListener(listener);
        holder.rlContent.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDot;
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        TextView tvDelete;
        TextView tvView;
        View rlContent;

        ViewHolder(View itemView) {
            super(itemView);
            ivDot = itemView.findViewById(R.id.iv_dot);
            tvTitle = itemView.findViewById(R.id.tv_system_message);
            tvTime = itemView.findViewById(R.id.tv_system_message_time);
            tvContent = itemView.findViewById(R.id.tv_system_message_content);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvView = itemView.findViewById(R.id.tv_view);
            rlContent = itemView.findViewById(R.id.rl_content);
        }
    }
}
