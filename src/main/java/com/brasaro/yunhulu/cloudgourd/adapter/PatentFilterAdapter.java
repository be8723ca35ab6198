/*
 * Lays out patent-type choices in rows of item_patent_filter, each a ChoiceBgSquareText labeled
 * with the bean's key. The bean's selected flag drives both the view's selected state and its text
 * color. A tap on the choice view reports its position to the listener. The adapter never changes
 * the flags itself, so the listener has to set them for a single choice and notify the adapter.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceBgSquareText;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;

import java.util.List;

/**
 * Grid of patent-type choices (不限, 外观专利, 实用新型, 发明专利) in the monitoring forms; the selected
 * entry is drawn selected, and a tap is reported to the listener, which does the single choice.
 */
public class PatentFilterAdapter extends RecyclerView.Adapter<PatentFilterAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderTypeBean> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until set. Taps check it each time, so no listener means taps are ignored.
     */
    private OnItemClickListener mClickListener;

    public PatentFilterAdapter(Context context, List<OrderTypeBean> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_patent_filter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OrderTypeBean bean = mList.get(position);
        holder.tvFilter.setText(bean.getKey());
        // setSelected switches the choice view into or out of its selected state. It is set every
        // time because views are reused between entries.
        holder.tvFilter.setSelected(bean.isSelected());
        // The text color is set apart from the selected state but follows the same flag, so the
        // two stay in step.
        holder.tvFilter.setTextColor(mContext.getResources().getColor(bean.isSelected() ? R.color.blue_bg : R.color.black));
        // The handler sits on the choice view, not on itemView. Only touches on the view itself
        // are reported.
        holder.tvFilter.setOnClickListener(new View.OnClickListener() {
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
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_filter)
        ChoiceBgSquareText tvFilter;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills tvFilter from R.id.tv_filter here. It has to run before any bind
            // uses the field.
            ButterKnife.bind(this, itemView);
        }
    }
}
