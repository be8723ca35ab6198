/*
 * Shows each BabyBean child with its name, its apply and authorize prices rounded up to whole
 * numbers, and a checkbox that mirrors isSelected. The row and the checkbox share one click
 * handler. With an outside OnItemClickListener set, the tap and the list go to it, and the caller
 * decides what changes and what to refresh. Without one, the adapter flips the child through
 * mClickListener and redraws that row itself.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.PCTCountryBean;

import java.util.List;

/**
 * The child list of a PCT country row (TestAdapter): each child shows its name, its two fees and a
 * checkbox. A tap on a child is reported to the OnItemClickListener; mClickListener is the toggle
 * of the tapped child's selection, which that listener calls (with no listener set the tap toggles
 * it directly).
 */
public class TestChildAdapter extends RecyclerView.Adapter<TestChildAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<PCTCountryBean.DataBean.BabyBean> childList);
    }

    private LayoutInflater mLayoutInflater;
    private List<PCTCountryBean.DataBean.BabyBean> mList;
    /**
     * Outside receiver of taps; it is null until setOnItemClickListener is called, and whether it
     * is set decides which branch each tap takes.
     */
    private OnItemClickListener mItemClickListener;

    /** Flips the selection of the child at position in the given list. */
    public final OnItemClickListener mClickListener = new OnItemClickListener() {
        @Override
        public void onItemClickListener(int position, List<PCTCountryBean.DataBean.BabyBean> childList) {
            // Assumes position is a valid index in childList; an out-of-range position throws from
            // List.get.
            PCTCountryBean.DataBean.BabyBean child = childList.get(position);
            child.setSelected(!child.isSelected());
        }
    };

    public TestChildAdapter(Context context, List<PCTCountryBean.DataBean.BabyBean> list) {
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_pct_country_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PCTCountryBean.DataBean.BabyBean child = mList.get(position);
        holder.tvCountry.setText(child.getName());
        // Math.ceil rounds any fraction up before the int cast, so 120.2 shows as 121 and 120.0 as
        // 120.
        holder.tvFirstFee.setText((int) Math.ceil(child.getApplyPrice()) + "");
        holder.tvAddFee.setText((int) Math.ceil(child.getAuthorizePrice()) + "");
        // The checked state is reset from the bean on every bind, so a recycled row never keeps
        // the previous child's tick.
        holder.cbChoice.setChecked(child.isSelected());
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the adapter's own list, so any changes it makes to the
                // children show up here; this branch leaves the redraw to that listener.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener(position, mList);
                } else {
                    mClickListener.onItemClickListener(position, mList);
                    // Redraws only the tapped row so its checkbox matches the flipped flag;
                    // position is the value captured at bind time.
                    notifyItemChanged(position);
                }
            }
        };
        holder.itemView.setOnClickListener(pick);
        // The checkbox gets the same handler as the row, so tapping it runs the same path as
        // tapping the row.
        holder.cbChoice.setOnClickListener(pick);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCountry;
        TextView tvFirstFee;
        TextView tvAddFee;
        CheckBox cbChoice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCountry = itemView.findViewById(R.id.tv_country);
            tvFirstFee = itemView.findViewById(R.id.tv_first_fee);
            tvAddFee = itemView.findViewById(R.id.tv_second_fee);
            cbChoice = itemView.findViewById(R.id.cb_choice);
        }
    }
}
