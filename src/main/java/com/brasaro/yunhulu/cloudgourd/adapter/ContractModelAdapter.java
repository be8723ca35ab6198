/*
 * Shows rows as cards, each inflated from item_contract_model. A card has an image, a title, a
 * description, a formatted creation date and a usage count line. onBindViewHolder reads all values
 * from the row at that position. A tap anywhere on the card container is passed on as that
 * position. A null list yields no cards.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.ContractModelBean;
import com.brasaro.yunhulu.framework.utils.DateUtils;

import java.util.List;

public class ContractModelAdapter extends RecyclerView.Adapter<ContractModelAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mClickListener;
    private Context mContext;
    /**
     * Stored as passed in, so later changes to the caller's list show on the next bind.
     */
    private List<ContractModelBean.DataBean.RowsBean> mList;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public ContractModelAdapter(Context context, List<ContractModelBean.DataBean.RowsBean> list) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_contract_model, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image address is Constant.IMAGE_URL with the row's dictValue appended directly, with
        // no separator added here.
        holder.sdvContractModel.setImageURI(Constant.IMAGE_URL + mList.get(position).getDictValue());
        holder.tvContractModel.setText(mList.get(position).getTitle());
        holder.tvTag.setText(mList.get(position).getDescription());
        // Formats createAt through DateUtils.formatPhpTime with a year, month and day pattern.
        holder.tvContractModelDate.setText(DateUtils.formatPhpTime("yyyy年MM月dd日", mList.get(position).getCreateAt()));
        // The usage count is wrapped in a fixed prefix and suffix; a count of 5 shows as the
        // prefix, then 5, then the suffix.
        holder.tvCollect.setText("收藏：" + mList.get(position).getUsageCount() + "次");

        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position received in this bind to the listener from
                // setOnItemClickListener.
                mClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Fields are package-private so the binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_contract_model)
        SimpleDraweeView sdvContractModel;
        @BindView(R.id.tv_contract_model)
        TextView tvContractModel;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_contract_model_date)
        TextView tvContractModelDate;
        @BindView(R.id.tv_collect)
        TextView tvCollect;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        public ViewHolder(View view) {
            super(view);

            // Fills all six fields from the inflated card; a missing id makes ButterKnife throw
            // here.
            ButterKnife.bind(this, view);
        }
    }
}
