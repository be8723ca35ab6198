/*
 * Shows patent search results in rows of item_search_patent, each giving the title, application
 * number, applicant and status text of one patent. The title, number and applicant lines go
 * through StringChangeColorUtils with the searched text, which is fixed in the constructor. The
 * status code is turned into text by PatentStatusHelper.getStatus. The row and its 加入我的 view each
 * report taps, with the bind-time position, to separate listeners. Either listener may be left
 * unset, and then its taps do nothing.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.NewSearchPatent;
import com.brasaro.yunhulu.cloudgourd.helper.PatentStatusHelper;

import java.util.List;

/**
 * Patent search results: title, application number, applicant and status of each patent, the
 * searched text drawn in red where it occurs. A tap on the row and a tap on "加入我的" go to their
 * own listeners with the row's position.
 */
public class SearchPatentAdapter extends RecyclerView.Adapter<SearchPatentAdapter.ViewHolder> {

    private Context mContext;
    private List<NewSearchPatent.DataBean.PageBean> mList;
    /**
     * Given once in the constructor, with no setter. A new search needs a new adapter for the red
     * marking to follow it.
     */
    private String mSearchContent;
    private LayoutInflater mLayoutInflater;
    /**
     * Receives taps anywhere on the row. It is null until setOnItemClickListener is called.
     */
    private OnItemClickListener mClickListener;
    /**
     * Receives taps on 加入我的 only. It is set through setOnAddClickListener.
     */
    private OnItemClickListener mAddClickListener;

    public SearchPatentAdapter(Context context, List<NewSearchPatent.DataBean.PageBean> list, String searchContent) {
        mContext = context;
        mList = list;
        mSearchContent = searchContent;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public void setOnAddClickListener(OnItemClickListener listener) {
        this.mAddClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_search_patent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        NewSearchPatent.DataBean.PageBean bean = mList.get(position);
        holder.tvInventionTitle.setText(colored(bean.getInventionTitle()));
        // The label is joined before coloring. The searched text is therefore matched against the
        // whole line, label included.
        holder.tvApplicationNumber.setText(colored("申请号：" + bean.getApplicationNum()));
        holder.tvProposer.setText(colored("申请人：" + bean.getApplicantName()));
        // getStatus can return null, which is shown as empty text so a reused row does not keep an
        // old status.
        String status = PatentStatusHelper.getStatus(bean.getStatus());
        holder.tvStatus.setText(status == null ? "" : status);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(v, position);
                }
            }
        });
        // The child view gets its own handler, so a tap on 加入我的 goes to the add listener rather
        // than the row listener.
        holder.tvAddToMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddClickListener != null) {
                    mAddClickListener.onItemClick(v, position);
                }
            }
        });
    }

    private CharSequence colored(String text) {
        // A new StringChangeColorUtils is built for each field on every bind, and getResult after
        // fillColor gives the text to display.
        return new StringChangeColorUtils(mContext, text, mSearchContent, R.color.red_text).fillColor().getResult();
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInventionTitle;
        TextView tvApplicationNumber;
        TextView tvProposer;
        TextView tvStatus;
        TextView tvAddToMine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvInventionTitle = itemView.findViewById(R.id.tv_invention_title);
            tvApplicationNumber = itemView.findViewById(R.id.tv_application_number);
            tvProposer = itemView.findViewById(R.id.tv_proposer);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvAddToMine = itemView.findViewById(R.id.tv_add_to_mine);
        }
    }
}
