/*
 * Lists downloadable technical documents in a RecyclerView, each row built from one
 * TechnicalDisclosureBean.DataBean in the caller's list. onBindViewHolder fills the picture,
 * title, formatted upload date, file size and count for the entry at the position. A tap on the
 * row layout is passed to the optional item click listener with that position.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TechnicalDisclosureBean;
import com.brasaro.yunhulu.framework.utils.DateUtils;

import java.util.List;

public class TechnicalDisclosureAdapter extends RecyclerView.Adapter<TechnicalDisclosureAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference. Changes the caller makes to this list show up after the adapter is
     * notified.
     */
    private List<TechnicalDisclosureBean.DataBean> mList;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public TechnicalDisclosureAdapter(Context context, List<TechnicalDisclosureBean.DataBean> mList) {
        this.mContext = context;
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_technical_disclosure, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //加载网络图片
        holder.sdvTechnicalDisclosure.setImageURI(Constant.IMAGE_URL + mList.get(position).getPicUrl());
        holder.tvTechnicalDisclosure.setText(mList.get(position).getTitle());
        // The creation time goes through DateUtils.formatPhpTime with a day-only pattern and is
        // shown after a fixed upload-time label.
        holder.tvUploadTime.setText("上传时间：" + DateUtils.formatPhpTime("yyyy-MM-dd", mList.get(position).getCreateAt()));
        holder.tvFileSize.setText(mList.get(position).getFileSize());
        // Shows the value of getUploadTime followed by the 次 suffix, which is separate from the
        // date shown above.
        holder.tvDownloadFrequency.setText(mList.get(position).getUploadTime() + "次");
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, taps on the row do nothing.
                if (mClickListener != null) {
                    mClickListener.onItemClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_technical_disclosure)
        SimpleDraweeView sdvTechnicalDisclosure;
        @BindView(R.id.tv_technical_disclosure)
        TextView tvTechnicalDisclosure;
        @BindView(R.id.tv_upload_time)
        TextView tvUploadTime;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R.id.tv_download_frequency)
        TextView tvDownloadFrequency;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
