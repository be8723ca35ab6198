/*
 * Lists search results by name, coloring the search term in red inside each name, and reports taps
 * with the item position. The search term is given once in the constructor and applied to every
 * row. Each row is one text view inflated from item_complement_search and bound through
 * ButterKnife.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.ComplementSearchBean;

import java.util.List;

public class ComplementSearchAdapter extends RecyclerView.Adapter<ComplementSearchAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mClickListener;
    private List<ComplementSearchBean.DataBean.ListBean> mList;
    /**
     * Set only by the constructor, so every row is highlighted against the same term.
     */
    private String mSearchContent;
    private LayoutInflater mLayoutInflater;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public ComplementSearchAdapter(Context context, List<ComplementSearchBean.DataBean.ListBean> list, String searchContent) {
        this.mContext = context;
        this.mList = list;
        this.mSearchContent = searchContent;
        this.mLayoutInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public ComplementSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_complement_search, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The suppressed lint check concerns using the position parameter inside the click listener,
     * which keeps the value from this bind.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ComplementSearchAdapter.ViewHolder holder, int position) {
        String name = mList.get(position).getName();
        // fillColor() result decides the text. When it yields a StringChangeColorUtils, its
        // colored result is shown; when it yields null, the plain name is used.
        StringChangeColorUtils colorUtils = new StringChangeColorUtils(mContext, name,
                mSearchContent, R.color.red_text).fillColor();
        if (colorUtils != null) {
            holder.tvComplementSearch.setText(colorUtils.getResult());
        } else {
            holder.tvComplementSearch.setText(mList.get(position).getName());
        }

        holder.tvComplementSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the tapped view and the bound position to the listener from
                // setOnItemClickListener.
                mClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_complement_search)
        TextView tvComplementSearch;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
