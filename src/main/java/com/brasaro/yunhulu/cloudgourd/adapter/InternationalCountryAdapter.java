/*
 * Lists AnnualFeeContrastBean countries, each with a pick box and a view link. Picks go to the
 * OnItemClickListener and taps on the view link go to the OnLayoutClickListener. Each bind builds
 * one click handler and uses it for the box and, in editing mode, for the whole row. The adapter
 * only reads isSelected; flipping it is left to the receiver of the pick.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.view.viewHolder.OnLayoutClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeContrastBean;

import java.util.List;

/**
 * Countries and regions for international annual fees: a checkbox that picks the country (reported
 * to the OnItemClickListener, which toggles it) and its name; "查看" opens its fee table through the
 * OnLayoutClickListener. In editing mode a tap anywhere on the row picks it.
 */
public class InternationalCountryAdapter extends RecyclerView.Adapter<InternationalCountryAdapter.ViewHolder> {

    /**
     * Gets the adapter's own list, so a change to a bean's selected flag shows on the next bind.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<AnnualFeeContrastBean.DataBean> list);
    }

    private Context mContext;
    private List<AnnualFeeContrastBean.DataBean> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Fixed at construction; decides whether a tap on the row body picks the country.
     */
    private boolean mEditorStatus;
    private OnItemClickListener mItemClickListener;
    private OnLayoutClickListener mLayoutClickListener;

    public InternationalCountryAdapter(Context context, List<AnnualFeeContrastBean.DataBean> list, boolean editorStatus) {
        mContext = context;
        mList = list;
        mEditorStatus = editorStatus;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnLayoutClickListener(OnLayoutClickListener listener) {
        this.mLayoutClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_international_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AnnualFeeContrastBean.DataBean bean = mList.get(position);
        holder.tvCountry.setText(bean.getCountryname());
        // Re-set from the bean on every bind, so a recycled holder does not keep the previous
        // country's tick.
        holder.cbChoice.setChecked(bean.isSelected());
        // One handler serves both the box and the row, so either way the same position reaches the
        // listener.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener(position, mList);
                }
            }
        };
        holder.cbChoice.setOnClickListener(pick);
        if (mEditorStatus) {
            holder.rlLayout.setOnClickListener(pick);
        } else {
            // With editing off, the row gets no handler, so only the box and the view link
            // respond.
            holder.rlLayout.setOnClickListener(null);
        }
        // Passes the tapped view and the position to the layout listener so the caller can open
        // that country's fee table.
        holder.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLayoutClickListener != null) {
                    mLayoutClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Looks up the row, box, name and link views once; binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View rlLayout;
        CheckBox cbChoice;
        TextView tvCountry;
        TextView tvView;

        public ViewHolder(View itemView) {
            super(itemView);
            rlLayout = itemView.findViewById(R.id.rl_layout);
            cbChoice = itemView.findViewById(R.id.cb_choice);
            tvCountry = itemView.findViewById(R.id.tv_country);
            tvView = itemView.findViewById(R.id.tv_view);
        }
    }
}
