/*
 * Shows a selectable list of countries with two fees, where a row can expand to a nested
 * RecyclerView of its child entries. Every bind resets the row to collapsed and fills in the name
 * and both fees. It also syncs the checkbox with the entry's selected flag and gives the nested
 * list a fresh layout manager and a TestChildAdapter over the entry's getBaby list. Checkbox taps
 * go to the outer OnItemClickListener with the position and the whole list. Taps on the row layout
 * only toggle the nested list and its arrow icon within that holder.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.PCTCountryBean;

import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<PCTCountryBean.DataBean> mList;

    private OnItemClickListener mClickListener;
    private boolean mOpen = false;
    /**
     * Points at the child adapter created by the most recent bind, which may belong to any row.
     */
    public TestChildAdapter adapter;
    private List<String> content;

    private List<PCTCountryBean.DataBean.BabyBean> mChildList;

    public TestAdapter(Context context, List<PCTCountryBean.DataBean> mList) {
        this.mContext = context;
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_pct_country, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //bind data
        //父选项
        holder.tvCountry.setText(mList.get(position).getCName());
        // Fees are rounded up before being shown as whole numbers: 12.1 becomes 13, and 12.0 stays
        // 12.
        holder.tvFirstFee.setText(new Double(Math.ceil(mList.get(position).getApplyPrice())).intValue() + "");
        holder.tvAddFee.setText(new Double(Math.ceil(mList.get(position).getAuthorizePrice())).intValue() + "");
        // The row is set to collapsed on every bind because holders are reused, so an expanded
        // state does not survive a rebind.
        holder.ivOpen.setBackgroundResource(R.mipmap.unfold_pay);
        holder.rvCountryChild.setVisibility(View.GONE);

        // With no children the arrow is made INVISIBLE instead of GONE, so it still takes up its
        // space in the row.
        if (mList.get(position).getBaby() == null || mList.get(position).getBaby().size() == 0) {
            holder.ivOpen.setVisibility(View.INVISIBLE);
        } else {
            holder.ivOpen.setVisibility(View.VISIBLE);
        }

        // The checkbox mirrors the entry's selected flag. The click handler below does not change
        // that flag itself.
        if (mList.get(position).isSelected()) {
            holder.cbChoice.setChecked(true);
        } else {
            holder.cbChoice.setChecked(false);
        }
        holder.cbChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onItemClickListener(position, mList);
            }
        });

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle state is read from the nested list's own visibility, so each row
                // expands and collapses independently.
                if (holder.rvCountryChild.getVisibility() != View.VISIBLE) {
                    mOpen = true;
                    holder.rvCountryChild.setVisibility(View.VISIBLE);
                    holder.ivOpen.setBackgroundResource(R.mipmap.fold_pay);
                } else {
                    mOpen = false;
                    holder.rvCountryChild.setVisibility(View.GONE);
                    holder.ivOpen.setBackgroundResource(R.mipmap.unfold_pay);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvCountryChild.setLayoutManager(manager);

        // The decoration is added only while none is present. Otherwise each rebind of a reused
        // holder would stack another divider.
        if (holder.rvCountryChild.getItemDecorationCount() == 0) {
            holder.rvCountryChild.addItemDecoration(new DividerItemDecoration(mContext, 0, 1, mContext.getResources().getColor(R.color.bg_color)));
        }
        // A new child adapter is built on every bind, so the nested list always shows the current
        // entry's children.
        final TestChildAdapter childAdapter = new TestChildAdapter(mContext, mList.get(position).getBaby());
        adapter = childAdapter;
        holder.rvCountryChild.setAdapter(childAdapter);

        childAdapter.setOnItemClickListener(new TestChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position1, List<PCTCountryBean.DataBean.BabyBean> childList) {
                childAdapter.mClickListener.onItemClickListener(position1,childList);
                childAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        content = new ArrayList<>();
        for (int i = 0; i < 1000; i++) {
            content.add("CheckBox" + i);
        }
        // A null list counts as no rows.
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_country)
        TextView tvCountry;
        @BindView(R.id.iv_open)
        ImageView ivOpen;
        @BindView(R.id.rv_country_child)
        RecyclerView rvCountryChild;
        @BindView(R.id.tv_first_fee)
        TextView tvFirstFee;
        @BindView(R.id.tv_second_fee)
        TextView tvAddFee;
        @BindView(R.id.cb_choice)
        CheckBox cbChoice;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for checkbox taps. It receives the tapped index and the adapter's own list object.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<PCTCountryBean.DataBean> list);
    }

}
