/*
 * Shows patent listings in a RecyclerView, with one item_patent_mall row per PageBean in the list
 * given to the constructor. Each bind loads the certificate image, writes the name, price,
 * applicant and industry text, and picks a type icon from the type code. It shows the
 * authorization badge only for type 1 and hides three tag views. A tap on the row's rlLayout goes
 * to the listener stored by setOnItemClickListener, together with the position the row was bound
 * at. That listener is called without a null check, so it has to be set before rows can be tapped.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;

import java.util.List;

/**
 * 专利
 */

public class PatentSellAdapter extends RecyclerView.Adapter<PatentSellAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<NewPatentMallBean.DataBean.PageBean> mList;
    private OnItemClickListener mClickListener ;

    /**
     * Each click reads this field when it happens, so a listener set after rows are shown still
     * receives their clicks.
     */
    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener ;
    }

    public PatentSellAdapter(Context mContext, List<NewPatentMallBean.DataBean.PageBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_patent_mall, parent, false);
        return new ViewHolder(view);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image URI is Constant.IMAGE_URL followed by the certificate picture path; a null
        // path is joined as the text "null".
        NewPatentMallBean.DataBean.PageBean pageBean = mList.get(position);
        /* 商标图片 */
        holder.sdvTradeMark.setImageURI(Constant.IMAGE_URL + pageBean.getCertificatePic());
        /* 专利名称 */
        holder.tvTradeMarkName.setText(TextUtils.isEmpty(pageBean.getPatentName()) ? "-" : pageBean.getPatentName());
        /* 专利类型 */
        if("A1".equals(pageBean.getTypeName())){
            // Type codes other than A1, A2 and A3 clear the icon, so a recycled row does not keep
            // the icon it showed before.
            holder.ivDescription.setImageResource(R.mipmap.icon_waiguan);
        } else if("A2".equals(pageBean.getTypeName())){
            holder.ivDescription.setImageResource(R.mipmap.icon_shiyong);
        } else if("A3".equals(pageBean.getTypeName())){
            holder.ivDescription.setImageResource(R.mipmap.icon_faming);
        } else {
            holder.ivDescription.setImageDrawable(null);
        }
        /* 授权情况 */
        if(mList.get(position).getAuthorizationType() == 1){
            // Only type 1 shows this badge. It is made visible explicitly because a recycled row
            // may have left it GONE.
            holder.tvAuthorizationType.setText("授权未下证");
            holder.tvAuthorizationType.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the badge takes no space in rows without it.
            holder.tvAuthorizationType.setVisibility(View.GONE);
        }
        /* 交易形式 */
        holder.tvHot.setVisibility(View.GONE);
        /* 是否转让 */
        holder.tvOnSale.setVisibility(View.GONE);
        /* 自荐 */
        holder.tvTransitionType.setVisibility(View.GONE);
        /* 获取价格 */
        String price = PriceHelper.containsOfflinePrice(mContext, pageBean.getPrice());
        // The price string from PriceHelper is shown as returned, with no label in front.
        holder.tvPrice.setText(price);
        /* 申请人 */
        holder.tvSalesMan.setText("申请人：" + (TextUtils.isEmpty(pageBean.getApplicantName()) ? "-" : pageBean.getApplicantName()));
        /* 行业分类 */
        holder.tvIndustryClassify.setText("行业分类：" + (!TextUtils.isEmpty(pageBean.getIndustryName()) ? pageBean.getIndustryName() : "-"));

        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so clicks go to the item now shown.
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this bind ran; it is not read again at click
                // time.
                mClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter constructed with null shows no rows.
        return mList != null ? mList.size() : 0;
    }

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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching binding class; onBindViewHolder
            // depends on this having run.
            ButterKnife.bind(this, itemView);
        }
    }

}
