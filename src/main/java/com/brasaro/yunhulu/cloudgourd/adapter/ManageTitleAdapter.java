/*
 * Binds DictValueBean entries as tabs. The description is the title, and the dict value is a tag
 * shown only when it has text. The selected tab gets a blue title at 18 instead of a black one at
 * 16, and a tap is passed on with its position. Which tab is selected comes from the beans; the
 * caller changes it and refreshes.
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
import com.brasaro.yunhulu.cloudgourd.bean.DictValueBean;

import java.util.List;

/**
 * The tab strip of the manage tab (专利管理, 领域监控, 竞争对手): each tab's name with its tag ("VIP")
 * beside it, the selected tab larger and in blue; a tap is reported to the listener.
 */
public class ManageTitleAdapter extends RecyclerView.Adapter<ManageTitleAdapter.ViewHolder> {

    private Context mContext;
    private List<DictValueBean.DataBean> mList;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mClickListener;

    public ManageTitleAdapter(Context context, List<DictValueBean.DataBean> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_manage_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DictValueBean.DataBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getDescription());
        holder.tvTitle.setTextColor(mContext.getResources().getColor(bean.isSelected() ? R.color.blue_bg : R.color.black));
        // setTextSize(float) takes scaled pixels, so the selected tab is 18sp and the rest 16sp.
        // Both branches are set on every bind so recycled tabs reset.
        holder.tvTitle.setTextSize(bean.isSelected() ? 18 : 16);
        holder.tvVip.setText(bean.getDictValue());
        // A null or empty value hides the tag with GONE, so the title lays out without its space.
        // A value such as "VIP" shows it.
        holder.tvVip.setVisibility(bean.getDictValue() == null || bean.getDictValue().isEmpty() ? View.GONE : View.VISIBLE);
        // A new handler on each bind holds that bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // A null list gives no tabs.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Holds the title and tag views of one tab.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvVip;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvVip = itemView.findViewById(R.id.tv_vip);
        }
    }
}
