/*
 * Fills each row of a RecyclerView list of patent demands from the list passed to the constructor,
 * which is stored as given rather than copied. onCreateViewHolder inflates item_patent_my_demand,
 * and the ViewHolder constructor binds its nine text views through ButterKnife. onBindViewHolder
 * then reads the PageBean at the row's position and writes the date and the content. From the
 * demand detail it writes the transfer type, legal status, patent type, price and three counts.
 * Both branches set all nine views, so a recycled row never keeps an earlier item's text.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
import com.brasaro.yunhulu.cloudgourd.bean.MyResponsePatentDemandBean;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.framework.utils.DateUtils;

import java.util.List;

public class PatentMyResponseDemandAdapter extends RecyclerView.Adapter<PatentMyResponseDemandAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Read directly on every bind and count, so rows follow the caller's list; a null list shows
     * as zero rows through getItemCount.
     */
    private List<MyResponsePatentDemandBean.DataBean.PageBean> mList;
    private OnItemClickListener onItemClickListener;

    public PatentMyResponseDemandAdapter(Context context, List<MyResponsePatentDemandBean.DataBean.PageBean> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's layout params can be resolved.
        View view = mLayoutInflater.inflate(R.layout.item_patent_my_demand, parent, false);

        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyResponsePatentDemandBean.DataBean.PageBean pageBean = mList.get(position);
        holder.tvTitle.setText(DateUtils.formatPhpTime("yyyy年MM月dd日", pageBean.getCreateAt()));
        // A null or empty content shows "-" after the label.
        holder.tvContent.setText("专利需求需求：" + (TextUtils.isEmpty(pageBean.getContent()) ? "-" : pageBean.getContent()));
        // Every view below is filled from the demand detail when one exists. Rows without one show
        // "-" in these views.
        if (pageBean.getDemandDetail() != null) {
            holder.tvTransferType.setText("转让类型：" + (TextUtils.isEmpty(pageBean.getDemandDetail().getTransferType()) ? "-" : pageBean.getDemandDetail().getTransferType()));
            // Only an authorization type of 0 shows "已授权" (authorized). Every other value, not
            // just 1, shows "授权未下证" (authorized, certificate not issued).
            holder.tvLawStatus.setText("法律状态：" + ((pageBean.getDemandDetail().getAuthorizationType() == 0) ? "已授权" : "授权未下证"));

            // The patent type is read from the demand's type code. Codes other than A1, A2 and A3
            // show "-".
            if ("A1".equals(pageBean.getDemandDetail().getType())) {
                holder.tvPatentType.setText("专利类型：外观专利");
            } else if ("A2".equals(pageBean.getDemandDetail().getType())) {
                holder.tvPatentType.setText("专利类型：实用新型专利");
            } else if ("A3".equals(pageBean.getDemandDetail().getType())) {
                holder.tvPatentType.setText("专利类型：发明专利");
            } else {
                holder.tvPatentType.setText("专利类型：-");
            }
            // The price text is computed once so the same string is both appended to the budget
            // label and passed to StringChangeColorUtils as the part of that label to colour with
            // yellow_golden.
            String price = PriceHelper.containsOfflinePrice(mContext, mList.get(position).getDemandDetail().getPrice());
            String mark = mContext.getResources().getString(R.string.budget_price) + "：" + price;
            StringChangeColorUtils mRedChange = new StringChangeColorUtils(mContext, mark, price, R.color.yellow_golden);
            holder.tvPrice.setText(mRedChange.fillColor().getResult());
            // Appending "" turns each count into a String before it reaches setText.
            holder.tvView.setText(pageBean.getDemandDetail().getPviews() + "");
            holder.tvClue.setText(pageBean.getDemandDetail().getClueNum() + "");
            holder.tvSolve.setText(pageBean.getDemandDetail().getPlanNum() + "");
        } else {
            // These resets matter because the holder may come from a row that had a detail;
            // without them that row's values would stay on screen.
            holder.tvTransferType.setText("转让类型：-");
            holder.tvLawStatus.setText("法律状态：-");
            holder.tvPatentType.setText("专利类型：-");
            holder.tvPrice.setText(mContext.getResources().getString(R.string.budget_price) + "：-");
            holder.tvView.setText("-");
            holder.tvClue.setText("-");
            holder.tvSolve.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_transfer_type)
        TextView tvTransferType;
        @BindView(R.id.tv_law_status)
        TextView tvLawStatus;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_patent_type)
        TextView tvPatentType;
        @BindView(R.id.tv_view)
        TextView tvView;
        @BindView(R.id.tv_solve)
        TextView tvSolve;
        @BindView(R.id.tv_clue)
        TextView tvClue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs once per holder and fills the fields that onBindViewHolder reads; a missing
            // view id fails here rather than at bind time.
            ButterKnife.bind(this, itemView);
        }
    }



}
