/*
 * Lists the user's own patent demands in a RecyclerView, one card per PageBean. Each bind formats
 * the entry's creation time, text fields, authorization status, type code and price into labelled
 * strings, with "-" as the fallback for missing text. Taps on the card go to one registered
 * OnItemClickListener along with the row position. A null list shows no rows.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.TimeUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MyPatentDemandBean;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;

import java.util.List;

/**
 * 专利市场-我的需求
 */
public class PatentMyDemandAdapter extends RecyclerView.Adapter<PatentMyDemandAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MyPatentDemandBean.DataBean.PageBean> mList;
    /**
     * This listener is read only when a card is tapped, so it can be registered after the adapter
     * is attached.
     */
    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PatentMyDemandAdapter(Context context, List<MyPatentDemandBean.DataBean.PageBean> list) {
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_patent_my_demand, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list is indexed directly, so position must be below getItemCount.
        MyPatentDemandBean.DataBean.PageBean pageBean = mList.get(position);
        // The title line shows the creation time as formatted by TimeUtils.getDateDiff.
        holder.tvTitle.setText(TimeUtils.getDateDiff(pageBean.getCreateAt()));
        String content;
        // TextUtils.isEmpty treats null and the empty string alike, so both show "-".
        if (TextUtils.isEmpty(pageBean.getContent())) {
            content = "-";
        } else {
            content = pageBean.getContent();
        }
        holder.tvContent.setText("专利需求需求：" + content);
        String typeTransfer;
        if (!TextUtils.isEmpty(pageBean.getTransferType())) {
            typeTransfer = pageBean.getTransferType();
        } else {
            typeTransfer = "-";
        }
        holder.tvTransferType.setText("转让类型：" + typeTransfer);

        // Only 0 gives the first label; every other value, not just 1, shows the second status
        // label.
        if (pageBean.getAuthorizationType() == 0) {
            holder.tvLawStatus.setText("法律状态：已授权");
        } else {
            holder.tvLawStatus.setText("法律状态：授权未下证");
        }

        // Codes other than A1, A2 and A3, and an empty type, show "-".
        if ("A1".equals(pageBean.getType())) {
            holder.tvPatentType.setText("专利类型：外观专利");
        } else if ("A2".equals(pageBean.getType())) {
            holder.tvPatentType.setText("专利类型：实用新型专利");
        } else if ("A3".equals(pageBean.getType())) {
            holder.tvPatentType.setText("专利类型：发明专利");
        } else {
            holder.tvPatentType.setText("专利类型：-");
        }

        // PriceHelper supplies the displayed price text. The same string is placed after the
        // budget label and then passed again, so StringChangeColorUtils colors only that part
        // golden yellow.
        String finalPrice = PriceHelper.containsOfflinePrice(mContext, pageBean.getPrice());
        String price = mContext.getResources().getString(R.string.budget_price) + "：" + finalPrice;
        StringChangeColorUtils changeTextViewBean1 = new StringChangeColorUtils(mContext, price, finalPrice, R.color.yellow_golden).fillColor();
        holder.tvPrice.setText(changeTextViewBean1.getResult());

        // Appending "" turns each count into a String, so setText takes it as text. If these
        // values are ints, passing one alone would select setText(int), which looks up a string
        // resource.
        holder.tvView.setText(pageBean.getPviews() + "");
        holder.tvClue.setText(pageBean.getClueNum() + "");
        holder.tvSolve.setText(pageBean.getPlanNum() + "");

        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the bind-time index captured by this listener. onItemClickListener
                // must be set before the first tap.
                onItemClickListener.onItemClick(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Row holder whose fields ButterKnife.bind fills from item_patent_my_demand. rlLayout is the
     * tappable card container.
     */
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
        @BindView(R.id.rl_layout)
        LinearLayout rlLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
