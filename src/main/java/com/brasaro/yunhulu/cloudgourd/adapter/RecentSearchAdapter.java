/*
 * Shows recent searches as tags from item_recent_search, each holding the searched text of one
 * entry. A tap on the tag text reports its position in the given list to the listener. A null list
 * gives no tags.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.RecentSearchBean;

import java.util.List;

/**
 * The recent searches, one tag each showing the searched text; a tap is reported with the tag's
 * position in the list the adapter was given.
 */
public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {

    /**
     * The caller's list as given. Positions reported by taps index into this same list, so the
     * caller can look up the tapped entry directly.
     */
    private List<RecentSearchBean> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until setOnItemClickListener is called. It is checked at tap time, so an unset listener
     * makes taps a no-op.
     */
    private OnItemClickListener mClickListener;

    public RecentSearchAdapter(Context context, List<RecentSearchBean> list) {
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_recent_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvRecentSearch.setText(mList.get(position).getSearchContent());
        // The handler is on the tag text view rather than itemView, so only taps on the text are
        // reported. It carries the position from this bind.
        holder.tvRecentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means no tags.
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRecentSearch;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRecentSearch = itemView.findViewById(R.id.tv_recent_search);
        }
    }
}
