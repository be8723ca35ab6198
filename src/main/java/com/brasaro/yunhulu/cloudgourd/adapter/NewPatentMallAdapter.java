/*
 * Shows patent listings in a RecyclerView, one card per PageBean, with a single callback for card
 * taps. onBindViewHolder fills every widget from its bean on each bind and sets both the shown and
 * the hidden state of each optional label, so a reused row never keeps values from the row it
 * showed before. The authorization flag also decides what the applicant and industry lines
 * contain. The list from the constructor is kept as is and read by position during binding.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;

import java.util.List;

public class NewPatentMallAdapter extends RecyclerView.Adapter<NewPatentMallAdapter.ViewHolder> {
    private Context mContext;
    private List<NewPatentMallBean.DataBean.PageBean> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Receives card taps; it is the only callback this adapter exposes.
     */
    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public NewPatentMallAdapter(Context context, List<NewPatentMallBean.DataBean.PageBean> list) {
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_patent_mall, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        NewPatentMallBean.DataBean.PageBean bean = mList.get(position);
        // The picture path is appended to the IMAGE_URL prefix; the placeholder shows while
        // loading and also on failure.
        Glide.with(mContext)
                .asBitmap()
                .load(Constant.IMAGE_URL + bean.getCertificatePic())
                .placeholder(R.mipmap.place_holder_image)
                .error(R.mipmap.place_holder_image)
                .into(holder.sdvTradeMark);
        // TextUtils.isEmpty covers null and empty names, both showing "-".
        holder.tvTradeMarkName.setText(TextUtils.isEmpty(bean.getPatentName()) ? "-" : bean.getPatentName());
        // A1, A2 and A3 each select their own icon; any other value, including null, clears the
        // image so a reused row drops its old icon.
        if ("A1".equals(bean.getTypeName())) {
            holder.ivDescription.setImageResource(R.mipmap.icon_waiguan);
        } else if ("A2".equals(bean.getTypeName())) {
            holder.ivDescription.setImageResource(R.mipmap.icon_shiyong);
        } else if ("A3".equals(bean.getTypeName())) {
            holder.ivDescription.setImageResource(R.mipmap.icon_faming);
        } else {
            holder.ivDescription.setImageDrawable(null);
        }
        // authorizationType 1 shows the badge, hides the applicant line with INVISIBLE so its
        // space stays, and reuses the industry line for the patent number; for example a bean with
        // type 1 and no patent number shows "专利号：-". Any other value hides the badge and restores
        // the applicant and industry text.
        if (bean.getAuthorizationType() == 1) {
            holder.tvAuthorizationType.setText("授权未下证");
            holder.tvAuthorizationType.setVisibility(View.VISIBLE);
            holder.tvSalesMan.setVisibility(View.INVISIBLE);
            holder.tvIndustryClassify.setText("专利号：" + (TextUtils.isEmpty(bean.getPatentNo()) ? "-" : bean.getPatentNo()));
        } else {
            holder.tvAuthorizationType.setVisibility(View.GONE);
            holder.tvSalesMan.setVisibility(View.VISIBLE);
            holder.tvSalesMan.setText("申请人：" + (TextUtils.isEmpty(bean.getApplicantName()) ? "-" : bean.getApplicantName()));
            holder.tvIndustryClassify.setText("行业分类：" + (TextUtils.isEmpty(bean.getIndustryName()) ? "-" : bean.getIndustryName()));
        }
        // isHot and specialOffer both treat 0 as off and any other value as on.
        if (bean.getIsHot() == 0) {
            holder.tvHot.setVisibility(View.GONE);
        } else {
            holder.tvHot.setVisibility(View.VISIBLE);
        }
        if (bean.getSpecialOffer() == 0) {
            holder.tvOnSale.setVisibility(View.GONE);
        } else {
            holder.tvOnSale.setVisibility(View.VISIBLE);
        }
        // A null or empty transfer type hides the label instead of showing a placeholder.
        if (!TextUtils.isEmpty(bean.getTransferType())) {
            holder.tvTransitionType.setVisibility(View.VISIBLE);
            holder.tvTransitionType.setText(mList.get(position).getTransferType());
        } else {
            holder.tvTransitionType.setVisibility(View.GONE);
        }
        // Price text comes from PriceHelper, using the bean's price and this adapter's context.
        holder.tvPrice.setText(PriceHelper.containsOfflinePrice(mContext, bean.getPrice()));
        // Card taps forward the position captured at bind time to mClickListener.
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Each annotated field is filled from the row view with the same id when ButterKnife.bind
     * runs; the fields are package-visible, so NewPatentMallAdapter$ViewHolder_ViewBinding can
     * assign and clear them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_trade_mark)
        SimpleDraweeView sdvTradeMark;
        @BindView(R.id.tv_trade_mark_name)
        TextView tvTradeMarkName;
        @BindView(R.id.iv_description)
        ImageView ivDescription;
        @BindView(R.id.tv_transition_type)
        TextView tvTransitionType;
        @BindView(R.id.tv_sales_man)
        TextView tvSalesMan;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_industry_classify)
        TextView tvIndustryClassify;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.tv_on_sale)
        TextView tvOnSale;
        @BindView(R.id.tv_authorization_type)
        TextView tvAuthorizationType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs in the constructor, so all fields are set before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
