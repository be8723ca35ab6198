/*
 * Shows system messages in a RecyclerView, with one item_system_message row for each entry of the
 * caller's list. Each bind first resets the reusable parts of the row. It then reads the entry's
 * read status and the JSON in its url field to set the unread dot, the link color, whether the
 * view link appears and whether the content is clipped. Taps are passed out with the row position:
 * the delete text goes to the item click listener, while the view link and the whole content area
 * go to the vip listener.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.text.Html;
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

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.TimeUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.SystemMessageBean;

import java.util.List;

/**
 * Created to : 系统信息。
 */

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference, not copied. The caller changes it and then notifies the adapter, and
     * getItemCount reads its current size.
     */
    private List<SystemMessageBean.DataBean.RowsBean> mList;
    private OnItemClickListener mClickListener;
    private OnItemClickListener mVipClickListener;
    private OnItemClickListener mtzClickListener;

    public void setMtzClickListener(OnItemClickListener mtzClickListener) {
        this.mtzClickListener = mtzClickListener;
    }

    public void setVipClickListener(OnItemClickListener mVipClickListener) {
        this.mVipClickListener = mVipClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public SystemMessageAdapter(Context context, List<SystemMessageBean.DataBean.RowsBean> mList) {
        this.mContext = context;
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_system_message, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A read status of 0 marks the entry unread, with a visible dot and blue link text. A
        // status of 1 hides the dot and greys the link. Any other value leaves whatever the reused
        // holder showed before.
        if (mList.get(position).getReadStatus() == 0) {
            holder.ivDot.setVisibility(View.VISIBLE);
            holder.tvView.setTextColor(mContext.getResources().getColor(R.color.blue_bg));
        } else if (mList.get(position).getReadStatus() == 1) {
            holder.ivDot.setVisibility(View.GONE);
            holder.tvView.setTextColor(mContext.getResources().getColor(R.color.gray));
        }

        // Defaults are restored on every bind because holders are reused. Without this, a row that
        // once showed the link or a three-line clip would keep it for a different message.
        holder.tvView.setVisibility(View.GONE);
        holder.tvSystemMessageContent.setMaxLines(Integer.MAX_VALUE);
        holder.tvSystemMessageContent.setEllipsize(null);
        if (!TextUtils.isEmpty(mList.get(position).getUrl())) {
            JsonParser parser = new JsonParser();
            // The url field carries a JSON object, and only its parameter member is read below.
            JsonElement elementParams = parser.parse((mList.get(position).getUrl()));
            if (elementParams.getAsJsonObject().get("parameter") != null) {
                if (StringUtils.toString(elementParams.getAsJsonObject().get("parameter")).equals("7")) {
                    holder.tvView.setVisibility(View.VISIBLE);
                }
                // toString on a Gson string element keeps the JSON quotes, so the value arrives as
                // "live_reply" with its quotes. The quotes are stripped before the comparison.
                if (elementParams != null && "live_reply".equals(elementParams.getAsJsonObject().get("parameter").toString().replace("\"", ""))) {
                    //回复直播系统消息
                    holder.tvSystemMessageContent.setMaxLines(3);
                    holder.tvSystemMessageContent.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        }
        holder.tvSystemMessage.setText(mList.get(position).getMsgTitle());
        // The content is rendered as HTML, so tags in the message text become styling instead of
        // showing literally.
        holder.tvSystemMessageContent.setText(Html.fromHtml(mList.get(position).getMsgContent()));
        holder.tvSystemMessageTime.setText(TimeUtils.getDateDiff(mList.get(position).getCreateAt()));

        /**
         * 删除监听
         */
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemClick(view, position);
            }
        });

        holder.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVipClickListener.onItemClick(view, position);
            }
        });

        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVipClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_dot)
        ImageView ivDot;
        @BindView(R.id.tv_system_message)
        TextView tvSystemMessage;
        @BindView(R.id.tv_system_message_time)
        TextView tvSystemMessageTime;
        @BindView(R.id.tv_system_message_content)
        TextView tvSystemMessageContent;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_view)
        TextView tvView;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
