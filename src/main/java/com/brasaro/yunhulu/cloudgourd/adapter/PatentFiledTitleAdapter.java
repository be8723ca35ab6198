/*
 * Shows patent classification entries as cards in a RecyclerView, followed by one extra add card
 * at the end. getItemCount reports the list size plus one, and getItemViewType gives that last
 * position TYPE_2. onCreateViewHolder inflates the matching layout, passes it to
 * CardAdapterHelper1 and wraps it in ViewHolder1 or ViewHolder2. onBindViewHolder fills entry
 * cards from the list and greys out entries with status 1 or 3. Taps on cards and on the add card
 * go to mClickListener. Taps on the tv2 and tv3 texts of other entries go to mClickListener1.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.utils.StringChangeColorBigUtils;
import com.brasaro.yunhulu.business.view.CardAdapterHelper1;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.PatentFieldTitleBean;

import java.util.List;

/**
 * 专利分类
 */
public class PatentFiledTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<PatentFieldTitleBean.DataBean.PageBean> mList;
    private LayoutInflater mLayoutInflater;

    /**
     * Receives taps on an entry card, with its list index, and on the add card, whose position
     * equals the list size.
     */
    private OnItemClickListener mClickListener;

    /**
     * Receives taps on tv2 and tv3, only for entries whose status is neither 1 nor 3.
     */
    private OnItemClickListener mClickListener1;

    /**
     * One instance serves every card. It is called when each card is created and again each time a
     * card is bound.
     */
    private CardAdapterHelper1 mCardAdapterHelper = new CardAdapterHelper1();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mClickListener = onItemClickListener;
    }

    public void setOnItemClickListener1(OnItemClickListener onItemClickListener1) {
        mClickListener1 = onItemClickListener1;
    }

    public PatentFiledTitleAdapter(Context context, List<PatentFieldTitleBean.DataBean.PageBean> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_1 = 0;
    private static final int TYPE_2 = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewGroup view;
        switch (i) {
            case TYPE_1:
                view = (ViewGroup) mLayoutInflater.inflate(R.layout.item_patent_field_1, viewGroup, false);
                mCardAdapterHelper.onCreateViewHolder(viewGroup, view, 20, 20);
                return new ViewHolder1(view);
            case TYPE_2:
                view = (ViewGroup) mLayoutInflater.inflate(R.layout.item_patent_field_2, viewGroup, false);
                mCardAdapterHelper.onCreateViewHolder(viewGroup, view, 20, 20);
                return new ViewHolder2(view);
            default:
                // getItemViewType returns only TYPE_1 or TYPE_2, so this branch is not reached for
                // types from this adapter.
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries, positions 0 to 2 are TYPE_1 and position 3 is TYPE_2. A null list yields
        // a single row at position 0, which is TYPE_2.
        return mList == null || position == mList.size() ? TYPE_2 : TYPE_1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The count passed here includes the add card, so the helper sees the add card as the last
        // position.
        mCardAdapterHelper.onBindViewHolder(viewHolder.itemView, position, getItemCount());
        if (viewHolder instanceof ViewHolder1) {
            // Selection sets the background first. Entries with status 1 or 3 then replace it with
            // the grey background further down.
            if (mList.get(position).isSelected()) {
                ((ViewHolder1) viewHolder).rlLayout.setBackgroundResource(R.mipmap.vip_competitors_bg);
            } else {
                ((ViewHolder1) viewHolder).rlLayout.setBackgroundResource(R.mipmap.vip_competitors_translucence);
            }
            ViewHolder1 holder1 = (ViewHolder1) viewHolder;

            // For example, classification "X" and name "Y" give the title "X Y".
            holder1.tv1.setText(mList.get(position).getClassificationIpcr() + " " + mList.get(position).getName());
            holder1.tv1.setTextColor(mContext.getResources().getColor(R.color.white));
            holder1.tv2.setText(mList.get(position).getTotalRecord());
            holder1.tv2.setTextColor(mContext.getResources().getColor(R.color.white));
            // Colours are reset to white on every bind so that a recycled card that was grey
            // before is restored.
            holder1.tv3.setTextColor(mContext.getResources().getColor(R.color.white));
            // Entries with status 1 or 3 get a grey background and grey text, the name with a red
            // "(审核中)" suffix from ChangeColorEnd, and "-" instead of the count.
            if (mList.get(position).getStatus() == 1 || mList.get(position).getStatus() == 3) {
                holder1.rlLayout.setBackgroundResource(R.mipmap.vip_competitors_gray_bg);
                holder1.tv1.setTextColor(mContext.getResources().getColor(R.color.gray_1));
                holder1.tv1.setText(StringChangeColorBigUtils.ChangeColorEnd(mContext,mList.get(position).getName(), "(审核中)", R.color.red_text));
                holder1.tv2.setText("-");
                holder1.tv2.setTextColor(mContext.getResources().getColor(R.color.gray_1));
                holder1.tv3.setTextColor(mContext.getResources().getColor(R.color.gray_1));
            }
            holder1.rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(v, position);
                }
            });

            // This is the inverse of the status check above: only entries that are not greyed out
            // get tap handlers on tv2 and tv3.
            if (mList.get(position).getStatus() != 1 && mList.get(position).getStatus() != 3) {
                holder1.tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener1.onItemClick(v, position);
                    }
                });
                holder1.tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener1.onItemClick(v, position);
                    }
                });
            } else {
                // A recycled holder may still have listeners from an earlier entry, so they are
                // removed here. setOnClickListener makes a view clickable even when it is given
                // null, so setClickable(false) must come after it.
                holder1.tv2.setOnClickListener(null);
                holder1.tv3.setOnClickListener(null);
                holder1.tv2.setClickable(false);
                holder1.tv3.setClickable(false);
            }
        } else if (viewHolder instanceof ViewHolder2) {
            ((ViewHolder2) viewHolder).rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position here equals the list size, which lets the listener tell the add
                    // card from an entry.
                    mClickListener.onItemClick(v, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // This is one more than the list size because of the add card. A null list still gives 1
        // row, the add card alone.
        return mList != null ? mList.size() + 1 : 1;
    }

    /**
     * Holder for the trailing add card, inflated from item_patent_field_2.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.tv_add)
        TextView tvAdd;

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    /**
     * Holder for an entry card, inflated from item_patent_field_1. tv2 shows the record total or
     * "-".
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.tv_3)
        TextView tv3;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
