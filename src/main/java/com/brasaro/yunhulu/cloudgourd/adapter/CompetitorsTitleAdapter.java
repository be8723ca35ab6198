/*
 * Shows a list of page items as cards, followed by one extra trailing card of a second layout. The
 * item count and view type are worked out together: positions below the list size are list items,
 * and the position equal to the size is the trailing card. onBindViewHolder styles each list item
 * by its selected flag and its status. It wires clicks on the whole card, on three sub-areas and
 * on an icon to five separately settable listeners, each called with the view and the bound
 * position. Both view types share one CardAdapterHelper1, which is called on every create and
 * bind.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.utils.StringChangeColorBigUtils;
import com.brasaro.yunhulu.business.view.CardAdapterHelper1;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsTitleBean;

import java.util.List;

public class CompetitorsTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mClickListener;
    private OnItemClickListener mClickListener1;
    private OnItemClickListener mClickListener2;
    private OnItemClickListener mClickListener3;
    /**
     * Receives clicks on ivInformationMonitor of list items whose status is neither 1 nor 3.
     */
    private OnItemClickListener mPopClickListener;
    private Context mContext;
    /**
     * Stored as passed in, so later changes to the caller's list show on the next bind; may be
     * null.
     */
    private List<CompetitorsTitleBean.DataBean.PageBean> mList;
    /**
     * Only these two values are ever returned by getItemViewType.
     */
    private static final int TYPE_1 = 0;
    private static final int TYPE_2 = 1;
    /**
     * One instance serves every holder. It gets the parent, the inflated view and two values of 20
     * on create, and the position and total count on bind.
     */
    private CardAdapterHelper1 mCardAdapterHelper = new CardAdapterHelper1();

    /**
     * This listener is shared by the rlLayout of list items and by the trailing card, so the
     * receiver tells them apart by position.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Listeners 1, 2 and 3 receive clicks on rl1, rl2 and rl3 in that order, but only for items
     * whose status is neither 1 nor 3.
     */
    public void setOnItemClickListener1(OnItemClickListener listener) {
        this.mClickListener1 = listener;
    }

    public void setOnItemClickListener2(OnItemClickListener listener) {
        this.mClickListener2 = listener;
    }

    public void setOnItemClickListener3(OnItemClickListener listener) {
        this.mClickListener3 = listener;
    }

    public void setOnPopClickListener(OnItemClickListener listener) {
        this.mPopClickListener = listener;
    }

    public CompetitorsTitleAdapter(Context context, List<CompetitorsTitleBean.DataBean.PageBean> list) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * TYPE_1 inflates item_competitors_1 and TYPE_2 inflates item_competitors_2, without attaching
     * either to the parent. Any other viewType would return null, but getItemViewType produces
     * only these two.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = null;
        RecyclerView.ViewHolder methodHolder = null;
        switch (viewType) {
            case TYPE_1:
                v = (ViewGroup) mLayoutInflater.inflate(R.layout.item_competitors_1, parent, false);
                mCardAdapterHelper.onCreateViewHolder(parent, v, 20, 20);
                methodHolder = new ViewHolder1(v);
                break;
            case TYPE_2:
                v = (ViewGroup) mLayoutInflater.inflate(R.layout.item_competitors_2, parent, false);
                mCardAdapterHelper.onCreateViewHolder(parent, v, 20, 20);
                methodHolder = new ViewHolder2(v);
                break;
        }
        return methodHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The count passed includes the trailing card; with 3 items it is 4.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        if (holder instanceof ViewHolder1) {
            // Recycled holders may still show an earlier item's state, so every view is first
            // reset to the normal look. That means a background chosen by isSelected, a visible
            // icon, white text and the three totals in tv1 to tv3.
            if (mList.get(position).isSelected()==true) {
                ((ViewHolder1) holder).rlLayout.setBackgroundResource(R.mipmap.vip_competitors_bg);
            }else {
                ((ViewHolder1) holder).rlLayout.setBackgroundResource(R.mipmap.vip_competitors_translucence);
            }
            ((ViewHolder1) holder).ivInformationMonitor.setVisibility(View.VISIBLE);
            ((ViewHolder1) holder).tvTitle.setText(mList.get(position).getName());
            ((ViewHolder1) holder).tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder1) holder).tv1.setText(mList.get(position).getTotalRecord1());
            ((ViewHolder1) holder).tv2.setText(mList.get(position).getTotalRecord2());
            ((ViewHolder1) holder).tv3.setText(mList.get(position).getTotalRecord3());
            ((ViewHolder1) holder).tv1.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder1) holder).tv2.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder1) holder).tv3.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder1) holder).tv4.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder1) holder).tv5.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder1) holder).tv6.setTextColor(mContext.getResources().getColor(R.color.white));

            // Status 1 or 3 overrides the reset. It hides the icon, uses the gray background and
            // gray text, and appends a fixed red suffix to the name. It also shows "-" in tv1 to
            // tv3, while tv4 to tv6 are only recolored.
            if (mList.get(position).getStatus() == 1 || mList.get(position).getStatus() == 3) {
                ((ViewHolder1) holder).ivInformationMonitor.setVisibility(View.GONE);
                ((ViewHolder1) holder).rlLayout.setBackgroundResource(R.mipmap.vip_competitors_gray_bg);
                ((ViewHolder1) holder).tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray_1));
                ((ViewHolder1) holder).tvTitle.setText(StringChangeColorBigUtils.ChangeColorEnd(mContext, mList.get(position).getName(), "(审核中)", R.color.red_text));
                ((ViewHolder1) holder).tv1.setTextColor(mContext.getResources().getColor(R.color.gray_1));
                ((ViewHolder1) holder).tv2.setTextColor(mContext.getResources().getColor(R.color.gray_1));
                ((ViewHolder1) holder).tv3.setTextColor(mContext.getResources().getColor(R.color.gray_1));
                ((ViewHolder1) holder).tv4.setTextColor(mContext.getResources().getColor(R.color.gray_1));
                ((ViewHolder1) holder).tv5.setTextColor(mContext.getResources().getColor(R.color.gray_1));
                ((ViewHolder1) holder).tv6.setTextColor(mContext.getResources().getColor(R.color.gray_1));
                ((ViewHolder1) holder).tv1.setText("-");
                ((ViewHolder1) holder).tv2.setText("-");
                ((ViewHolder1) holder).tv3.setText("-");
            }
            ((ViewHolder1) holder).rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position received by this bind, so the callback gets the index
                    // into mList.
                    mClickListener.onItemClick(view, position);
                }
            });
            // Same test as above, inverted. Otherwise the three areas and the icon lose their
            // listeners and their clickable flag, because a recycled holder may still carry
            // listeners from an earlier item.
            if (!(mList.get(position).getStatus() == 1 || mList.get(position).getStatus() == 3)) {
                ((ViewHolder1) holder).rl1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mClickListener1.onItemClick(view, position);
                    }
                });

                ((ViewHolder1) holder).rl2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mClickListener2.onItemClick(view, position);
                    }
                });

                ((ViewHolder1) holder).rl3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mClickListener3.onItemClick(view, position);
                    }
                });
                ((ViewHolder1) holder).ivInformationMonitor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The icon uses its own listener rather than any of the three area
                        // listeners.
                        mPopClickListener.onItemClick(view, position);
                    }
                });
            } else {
                ((ViewHolder1) holder).rl1.setOnClickListener(null);
                ((ViewHolder1) holder).rl2.setOnClickListener(null);
                ((ViewHolder1) holder).rl3.setOnClickListener(null);
                ((ViewHolder1) holder).rl1.setClickable(false);
                ((ViewHolder1) holder).rl2.setClickable(false);
                ((ViewHolder1) holder).rl3.setClickable(false);
                ((ViewHolder1) holder).ivInformationMonitor.setOnClickListener(null);
                ((ViewHolder1) holder).ivInformationMonitor.setClickable(false);
            }
        } else if (holder instanceof ViewHolder2) {
            ((ViewHolder2) holder).rlLayout.setOnClickListener(new View.OnClickListener() {
                // The trailing card has no data to bind; only its container gets a click handler.
                @Override
                public void onClick(View view) {
                    // Here position equals mList.size(), one past the last list index; with 3
                    // items it is 3.
                    mClickListener.onItemClick(view, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Always one more than the list size, for the trailing card. A null list gives 1, so only
        // that card appears.
        return mList != null ? mList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are TYPE_1 and position 3 is TYPE_2. A null list makes
        // position 0 TYPE_2.
        return (mList != null && position != mList.size()) ? TYPE_1 : TYPE_2;
    }

    /**
     * Fields are package-private so the binding class can assign them.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.tv_3)
        TextView tv3;
        @BindView(R.id.tv_4)
        TextView tv4;
        @BindView(R.id.tv_5)
        TextView tv5;
        @BindView(R.id.tv_6)
        TextView tv6;
        @BindView(R.id.rl_1)
        RelativeLayout rl1;
        @BindView(R.id.rl_2)
        RelativeLayout rl2;
        @BindView(R.id.rl_3)
        RelativeLayout rl3;
        @BindView(R.id.iv_information_monitor)
        ImageView ivInformationMonitor;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        public ViewHolder1(View view) {
            super(view);

            // Fills the annotated fields from the inflated view; ButterKnife throws if a required
            // id is missing.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * tvAdd is never changed in onBindViewHolder, so its content comes from item_competitors_2.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        public ViewHolder2(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
