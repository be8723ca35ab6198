/*
 * Feeds a RecyclerView with one card per BaseFilterBean plus one extra card at the end, so it
 * shows list size plus one rows. getItemViewType and getItemCount together decide the row kind:
 * every index below the list size is a group card held by ViewHolder1, and the final index is the
 * add card held by ViewHolder2. Binding a group card restyles it from the bean's selected, vip and
 * status values. It also wires up to four click targets, each reporting the row position to its
 * own registered OnItemClickListener. CardAdapterHelper1 is given every created row and every
 * bind, along with the item count.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.brasaro.yunhulu.cloudgourd.bean.BaseFilterBean;

import java.util.List;

public class PatentManageTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for rows backed by a list entry. TYPE_2 marks the single trailing row.
     */
    private static final int TYPE_1 = 0;
    private static final int TYPE_2 = 1;

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<BaseFilterBean> mList;
    /**
     * Receives taps on the whole card, for both list rows and the trailing add row. The three
     * numbered listeners below receive taps on rl1, rl2 and rl3 respectively.
     */
    private OnItemClickListener mClickListener;
    private OnItemClickListener mPopClickListener;
    private OnItemClickListener mClickListener1;
    private OnItemClickListener mClickListener2;
    private OnItemClickListener mClickListener3;
    /**
     * One helper instance is shared by all rows and is called at both create and bind time.
     */
    private CardAdapterHelper1 mCardAdapterHelper = new CardAdapterHelper1();

    public PatentManageTitleAdapter(Context context, List<BaseFilterBean> list) {
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }


    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }


    public void setOnItemClickListener1(OnItemClickListener clickListener1) {
        this.mClickListener1 = clickListener1;
    }

    public void setOnItemClickListener2(OnItemClickListener clickListener2) {
        this.mClickListener2 = clickListener2;
    }

    public void setOnItemClickListener3(OnItemClickListener clickListener3) {
        this.mClickListener3 = clickListener3;
    }

    public void setOnPopClickListener(OnItemClickListener clickListener) {
        this.mPopClickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only ever yields TYPE_1 or TYPE_2, so each call returns from one of
        // these cases.
        switch (viewType) {
            case TYPE_1:
                ViewGroup view = (ViewGroup) mLayoutInflater.inflate(R.layout.item_competitors_1, parent, false);
                // The inflated card goes to the helper before it is wrapped in a holder. The same
                // two values are passed for both row kinds.
                mCardAdapterHelper.onCreateViewHolder(parent, view, 20, 20);
                return new ViewHolder1(view);
            case TYPE_2:
                ViewGroup view2 = (ViewGroup) mLayoutInflater.inflate(R.layout.item_competitors_2, parent, false);
                mCardAdapterHelper.onCreateViewHolder(parent, view2, 20, 20);
                return new ViewHolder2(view2);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Runs for every row, including the add row, with a count that already includes that row.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        if (holder instanceof ViewHolder1) {
            // Background and text colors are set on every bind because holders are recycled.
            // Without these defaults, a card last used for a status-0 row would keep its gray
            // look.
            if (mList.get(position).isSelected()) {
                ((ViewHolder1) holder).rlLayout.setBackgroundResource(R.mipmap.vip_competitors_bg);
            } else {
                ((ViewHolder1) holder).rlLayout.setBackgroundResource(R.mipmap.vip_competitors_translucence);
            }
            ((ViewHolder1) holder).tvTitle.setText(mList.get(position).getKey());
            ((ViewHolder1) holder).tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            // ivVip is shown only for vip entries and explicitly hidden otherwise, so a recycled
            // card does not keep the previous state.
            if (mList.get(position).isVip()) {
                ((ViewHolder1) holder).ivVip.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder1) holder).ivVip.setVisibility(View.GONE);
            }
            ((ViewHolder1) holder).tv1.setText(mList.get(position).getTotalRecord1());
            ((ViewHolder1) holder).tv2.setText(mList.get(position).getTotalRecord2());
            ((ViewHolder1) holder).tv3.setText(mList.get(position).getTotalRecord3());
            ((ViewHolder1) holder).tv1.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder1) holder).tv2.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder1) holder).tv3.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder1) holder).tv4.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder1) holder).tv5.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder1) holder).tv6.setTextColor(mContext.getResources().getColor(R.color.white));
            // Status 0 overrides the styling set above. The title turns gray with a red suffix
            // appended by StringChangeColorBigUtils, the background turns gray, the text turns
            // gray, and the three figures become placeholders. Example: a selected entry with
            // status 0 still ends with the gray background, because this branch runs after the
            // selection check.
            if (mList.get(position).getStatus() == 0) {
                ((ViewHolder1) holder).tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray_1));
                ((ViewHolder1) holder).tvTitle.setText(StringChangeColorBigUtils.ChangeColorEnd(mContext, mList.get(position).getKey(), "(审核中)", R.color.red_text));
                ((ViewHolder1) holder).rlLayout.setBackgroundResource(R.mipmap.vip_competitors_gray_bg);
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

            // The first row never shows its first two figures, whatever its status. tv3 keeps its
            // value there unless status is 0.
            if (position == 0){
                ((ViewHolder1) holder).tv1.setText("-");
                ((ViewHolder1) holder).tv2.setText("-");
            }


            ((ViewHolder1) holder).rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the bind-time index captured by this listener, so the receiver
                    // gets the row as it was when bound.
                    mClickListener.onItemClick(view, position);
                }
            });

            ((ViewHolder1) holder).rl1.setOnClickListener(null);
            ((ViewHolder1) holder).rl2.setOnClickListener(null);
            ((ViewHolder1) holder).rl3.setOnClickListener(null);
            ((ViewHolder1) holder).rl1.setClickable(false);
            ((ViewHolder1) holder).rl2.setClickable(false);
            ((ViewHolder1) holder).rl3.setClickable(false);
            // Just above, the three sub-areas were stripped of listeners and made unclickable, so
            // a recycled card never keeps handlers from its previous row. They get handlers again
            // only when status is not 0. Android's setOnClickListener makes a view clickable
            // again, so each area that gets a listener here becomes clickable.
            if (mList.get(position).getStatus() != 0) {
                // rl1 and rl2 stay inactive on the first row, matching its placeholder figures,
                // while rl3 is wired there too. Example: a status-1 entry at position 0 responds
                // only on rl3 and on the whole card.
                if (position != 0) {
                    ((ViewHolder1) holder).rl1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mClickListener1.onItemClick(view, position);
                        }
                    });
                }


                if (position != 0) {
                    ((ViewHolder1) holder).rl2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mClickListener2.onItemClick(view, position);
                        }
                    });
                }


                ((ViewHolder1) holder).rl3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mClickListener3.onItemClick(view, position);
                    }
                });
            }
            ((ViewHolder1) holder).ivInformationMonitor.setVisibility(View.GONE);

        } else if (holder instanceof ViewHolder2) {
            ((ViewHolder2) holder).tvAdd.setText("VIP创建分组");
            ((ViewHolder2) holder).rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The add row reports through the same listener as the cards, with position
                    // equal to the list size, one past the last entry.
                    mClickListener.onItemClick(view, position);
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any index other than the list size is a list entry. Example: with 3 entries, positions 0
        // to 2 are TYPE_1 and position 3 is TYPE_2. With a null list, only position 0 exists and
        // it is TYPE_2.
        if (mList != null && position != mList.size()) {
            return TYPE_1;
        }
        return TYPE_2;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            // The extra one is the trailing add row, which is present even when the list is empty
            // or null.
            return mList.size() + 1;
        }
        return 1;
    }

    /**
     * Holder for list entries. ButterKnife.bind fills its fields through the matching _ViewBinding
     * class, so every id must exist in item_competitors_1.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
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
        @BindView(R.id.iv_vip)
        ImageView ivVip;

        public ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the trailing add row, bound the same way from item_competitors_2.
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
