/*
 * Feeds a RecyclerView with one row per patent record in the supplied list, showing a type icon, a
 * status badge, the title, the number, the filing date and the applicant. onCreateViewHolder
 * inflates the row layout, and ViewHolder fills its widgets through ButterKnife. onBindViewHolder
 * then sets every widget from the record at that position. The list is stored as given, so the
 * caller's later changes show once the adapter is notified. Row taps go to the listener passed to
 * setOnItemClickListener, which has to be set before any row is tapped.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.framework.utils.DateUtils;

import java.util.List;

public class PatentFieldAdapter extends RecyclerView.Adapter<PatentFieldAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Caller's list, used directly. getItemCount treats null as zero rows.
     */
    private List<QueryPatentInfo> mList;
    private LayoutInflater mLayoutInflater;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public PatentFieldAdapter(Context context, List<QueryPatentInfo> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing viewGroup with attachToRoot false gives the row layout params from the
        // RecyclerView, which attaches the row itself later.
        View view = mLayoutInflater.inflate(R.layout.item_patent_filed, viewGroup, false);
        return new PatentFieldAdapter.ViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // Both views are hidden on every bind and never shown here, so a recycled row cannot carry
        // them over from an earlier item.
        viewHolder.tvInventor.setVisibility(View.GONE);
        viewHolder.tvEllipsis.setVisibility(View.GONE);
        // Only types A1, A2 and A3 set an icon. Any other value clears the image.
        if (mList.get(position).getType().equals("A1")) {
            viewHolder.ivIcon.setImageResource(R.mipmap.icon_waiguan);
        } else if (mList.get(position).getType().equals("A2")) {
            viewHolder.ivIcon.setImageResource(R.mipmap.icon_shiyong);
        } else if (mList.get(position).getType().equals("A3")) {
            viewHolder.ivIcon.setImageResource(R.mipmap.icon_faming);
        } else {
            viewHolder.ivIcon.setImageDrawable(null);
        }
        // Status values 1 to 4 each pick a badge. Any other value clears the badge.
        if (mList.get(position).getStatus() == 1) {
            viewHolder.tvStatus.setImageResource(R.mipmap.icon_youxiao);
        } else if (mList.get(position).getStatus() == 2) {
            viewHolder.tvStatus.setImageResource(R.mipmap.icon_wuxiao);
        } else if (mList.get(position).getStatus() == 3) {
            viewHolder.tvStatus.setImageResource(R.mipmap.icon_dqlhf);
        } else if (mList.get(position).getStatus() == 4) {
            viewHolder.tvStatus.setImageResource(R.mipmap.icon_shenzhong);
        } else {
            viewHolder.tvStatus.setImageDrawable(null);
        }
        // Every text and image is set on each bind because holders are reused across positions.
        viewHolder.tvPatentTitle.setText(mList.get(position).getInventionTitle());
        viewHolder.tvPatentNumber.setText("专利号：" + mList.get(position).getDocNo());
        // A null or empty application date leaves the date blank instead of calling
        // DateUtils.toDate.
        if (!TextUtils.isEmpty(mList.get(position).getApplicationDate())) {
            viewHolder.tvDate.setText("申请日：" + com.brasaro.yunhulu.framework.utils.DateUtils.toDate(mList.get(position).getApplicationDate()));
        } else {
            viewHolder.tvDate.setText("");
        }
        String inventor;
        // A null applicant name becomes "-". An empty name is caught by the isEmpty check on the
        // setText line, so both show as "申请人：-".
        if (mList.get(position).getApplicantName() != null) {
            inventor = mList.get(position).getApplicantName();
        } else {
            if (mList.get(position).getApplicantName() != null) {
                inventor = mList.get(position).getApplicantName();
            } else {
                inventor = "-";
            }
        }
        // For example, applicant "ABC" shows as "申请人：ABC".
        viewHolder.tvApplicantName.setText("申请人：" + (TextUtils.isEmpty(inventor) ? "-" : inventor));


        // A new listener replaces the previous one on each bind and captures the position bound at
        // that time.
        viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view rather than an exception.
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_patent_title)
        TextView tvPatentTitle;
        @BindView(R.id.tv_patent_number)
        TextView tvPatentNumber;
        @BindView(R.id.tv_date)
        TextView tvDate;
        /**
         * Holds the status badge image chosen in onBindViewHolder from status values 1 to 4.
         */
        @BindView(R.id.tv_status)
        ImageView tvStatus;
        @BindView(R.id.tv_inventor)
        TextView tvInventor;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.tv_ellipsis)
        TextView tvEllipsis;
        @BindView(R.id.tv_applicant_name)
        TextView tvApplicantName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
