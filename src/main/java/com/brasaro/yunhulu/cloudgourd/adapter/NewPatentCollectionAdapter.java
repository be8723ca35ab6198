/*
 * Shows a list of collected patents in a RecyclerView, one card per PageBean, in a normal mode or
 * an edit mode that shows a selection checkbox. onBindViewHolder fills each card from its bean and
 * attaches three click handlers. Which callback a card tap reaches depends on mEditMode at the
 * moment of the tap, while the checkbox goes to the edit listener and the delete label to the
 * delete listener. Selection state is each bean's isSelected flag, read during binding. The list
 * given to the constructor is kept as is, so getDataList and the edit callback hand out the same
 * list the adapter shows.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import java.util.ArrayList;
import java.util.List;

public class NewPatentCollectionAdapter extends RecyclerView.Adapter<NewPatentCollectionAdapter.ViewHolder> {
    private Context mContext;
    private List<NewPatentMallBean.DataBean.PageBean> mList;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mClickListener;
    private OnItemClickListener mLayoutClickListener;
    /**
     * Mode 0 hides the checkboxes and sends card taps to mLayoutClickListener; any other value
     * counts as edit mode.
     */
    private static final int MYLIVE_MODE_CHECK = 0;

    /**
     * Package-visible; setEditMode is the path that also rebinds the rows after a change.
     */
    int mEditMode = MYLIVE_MODE_CHECK;

    /**
     * Receives taps on a row's delete label, together with the position the row had when it was
     * bound.
     */
    public void setOnDeleteClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    //卡片点击事件
    public void setOnLayoutItemClickListener(OnItemClickListener listener) {
        this.mLayoutClickListener = listener;
    }

    //选中按钮点击监听
    public interface OnEditClickListener {

        /**
         * Called with the tapped position and the adapter's own list, for card taps in edit mode
         * and for checkbox taps.
         */
        void setOnEditClickListener(int position, List<NewPatentMallBean.DataBean.PageBean> boxMyLove);
    }

    private OnEditClickListener mOnItemClickListener;

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.mOnItemClickListener = listener;

    }

    public NewPatentCollectionAdapter(Context context, List<NewPatentMallBean.DataBean.PageBean> list) {
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * When no list was given, an empty one is created and becomes the adapter's data, so callers
     * never get null here.
     */
    public List<NewPatentMallBean.DataBean.PageBean> getDataList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_patent_collection, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NewPatentMallBean.DataBean.PageBean bean = mList.get(position);
        // The picture path is appended to the IMAGE_URL prefix; the placeholder shows while
        // loading and also on failure.
        Glide.with(mContext)
                .asBitmap()
                .load(Constant.IMAGE_URL + bean.getCertificatePic())
                .placeholder(R.mipmap.place_holder_image)
                .error(R.mipmap.place_holder_image)
                .into(holder.sdvPatent);

        // TextUtils.isEmpty covers both null and empty strings, so either shows "-" instead.
        holder.tvPatentName.setText(TextUtils.isEmpty(bean.getPatentName()) ? "-" : bean.getPatentName());
        holder.tvPrice.setText(PriceHelper.containsOfflinePrice(mContext, bean.getPrice()));
        holder.tvSalesMan.setText("申请人：" + (TextUtils.isEmpty(bean.getApplicantName()) ? "-" : bean.getApplicantName()));
        holder.tvIndustryClassify.setText("行业分类：" + (TextUtils.isEmpty(bean.getIndustryName()) ? "-" : bean.getIndustryName()));
        // A1, A2 and A3 each select their own icon; any other value, including null, clears the
        // image so a reused row does not keep the icon of the row it showed before.
        if ("A1".equals(bean.getTypeName())) {
            holder.ivDescription.setImageResource(R.mipmap.icon_waiguan);
        } else if ("A2".equals(bean.getTypeName())) {
            holder.ivDescription.setImageResource(R.mipmap.icon_shiyong);
        } else if ("A3".equals(bean.getTypeName())) {
            holder.ivDescription.setImageResource(R.mipmap.icon_faming);
        } else {
            holder.ivDescription.setImageDrawable(null);
        }

        // Only authorizationType 1 shows the badge; every other value hides it, which also resets
        // reused rows.
        if (bean.getAuthorizationType() == 1) {
            holder.tvAuthorizationType.setText("授权未下证");
            holder.tvAuthorizationType.setVisibility(View.VISIBLE);
        } else {
            holder.tvAuthorizationType.setVisibility(View.GONE);
        }
        holder.tvTransitionType.setText(!TextUtils.isEmpty(bean.getStatusName()) ? bean.getStatusName() : "-");

        // In edit mode the checked state is set on every bind, because a reused CheckBox would
        // otherwise keep the state of its previous row.
        if (mEditMode == MYLIVE_MODE_CHECK) {
            holder.cbChoice.setVisibility(View.GONE);
        } else {
            holder.cbChoice.setVisibility(View.VISIBLE);
            //根据此条目的boolean类型确定是否选中
            if (mList.get(position).isSelected()) {
                holder.cbChoice.setChecked(true);
            } else {
                holder.cbChoice.setChecked(false);
            }
        }

        // Listeners are replaced on each bind; the mode is read when the tap happens, while the
        // position is the one captured at bind time.
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mEditMode == MYLIVE_MODE_CHECK) {
                            mLayoutClickListener.onItemClick(view, position);

                        } else {
                            mOnItemClickListener.setOnEditClickListener(position, mList);
                        }

                    }
                }
        );
        //编辑状态
        holder.cbChoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.setOnEditClickListener(position, mList);
                    }
                }
        );
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mClickListener.onItemClick(view, position);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 从隐藏CheckBox----即普通模式切换成显示CheckButton的编辑模式
     */
    public void setEditMode(int mode) {

        mEditMode = mode;

        // Rebinds every row so checkbox visibility follows the new mode; rows already on screen
        // would otherwise keep the old mode until they are bound again.
        notifyDataSetChanged();

    }

    /**
     * Each annotated field is filled from the row view with the same id when ButterKnife.bind
     * runs; the fields are package-visible, which lets
     * NewPatentCollectionAdapter$ViewHolder_ViewBinding assign and clear them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_choice)
        CheckBox cbChoice;
        @BindView(R.id.sdv_patent)
        SimpleDraweeView sdvPatent;
        @BindView(R.id.tv_patent_name)
        TextView tvPatentName;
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
        @BindView(R.id.tv_authorization_type)
        TextView tvAuthorizationType;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs in the constructor, so all fields are set before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
