/*
 * Builds each title row in code as a centered, padded TextView with no layout file, then binds the
 * entry's description, selected state and colour from the caller's list of DictValueBean entries.
 * Selection lives in the beans' selected flags. The adapter only shows it and reports taps, so the
 * caller must change the flags and refresh the list.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.DictValueBean;

import java.util.List;

/**
 * The row of filter titles above the mall's listing: one word per entry, the selected one
 * highlighted; a tap goes to the listener with the entry's position.
 */
public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.ViewHolder> {
    private Context mContext;
    private List<DictValueBean.DataBean> mList;
    private OnItemClickListener mClickListener;

    public TitleAdapter(Context context, List<DictValueBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(mContext);
        title.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, 20 left and right and 10 top and bottom, so its size on screen
        // varies with screen density.
        title.setPadding(20, 10, 20, 10);
        return new ViewHolder(title);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DictValueBean.DataBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getDescription());
        // setSelected lets selector-based drawables react, while the text colour is set by hand:
        // blue_bg for the selected entry and gray otherwise.
        holder.tvTitle.setSelected(bean.isSelected());
        holder.tvTitle.setTextColor(mContext.getResources().getColor(bean.isSelected() ? R.color.blue_bg : R.color.gray));
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // Reports the position captured at this bind along with the tapped view.
                    mClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView;
        }
    }
}
