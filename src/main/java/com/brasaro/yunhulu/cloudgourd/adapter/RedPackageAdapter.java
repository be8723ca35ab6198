/*
 * Shows the days of the current sign-in week from item_red_package. Each day's cell shows its
 * label, its packet amount and a signed or unsigned state. A day whose string equals the
 * current-date string given to the constructor is labeled 今天. A day with a non-zero packet counts
 * as signed.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.CurrentWeekBean;

import java.util.List;

/**
 * The days of the current sign-in week: each day's red packet, marked as signed when its packet
 * is not 0, and "今天" for the current date.
 */
public class RedPackageAdapter extends RecyclerView.Adapter<RedPackageAdapter.ViewHolder> {
    private Context mContext;
    private List<CurrentWeekBean.DataBean> mList;
    /**
     * Compared with each day by exact string equality, so it has to use the same format as the
     * beans' day strings.
     */
    private String mCurrentDate;

    public RedPackageAdapter(Context context, List<CurrentWeekBean.DataBean> list, String currentDate) {
        this.mContext = context;
        this.mList = list;
        this.mCurrentDate = currentDate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the stored context rather than the parent's, because no inflater is kept.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_package, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CurrentWeekBean.DataBean bean = mList.get(position);
        String day = bean.getDay() == null ? "" : bean.getDay();
        // Any day other than today is shown without its first five characters, so a string shaped
        // YYYY-MM-DD shows as MM-DD. Strings of five characters or fewer are shown whole.
        holder.tvDay.setText(day.equals(mCurrentDate) ? "今天" : (day.length() > 5 ? day.substring(5) : day));
        // getPacket_num of 0 is treated as not signed. Any other value, including a negative one,
        // shows the amount and 已签到.
        if (bean.getPacket_num() != 0) {
            holder.tvPacket.setText(mContext.getString(R.string.rmb) + bean.getPacket_num());
            holder.tvState.setText("已签到");
        } else {
            // The amount is cleared on unsigned days because holders are reused and could
            // otherwise keep another day's amount.
            holder.tvPacket.setText("");
            holder.tvState.setText("未签到");
        }
    }

    @Override
    public int getItemCount() {
        // A null list means no days.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay;
        TextView tvPacket;
        TextView tvState;

        ViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvPacket = itemView.findViewById(R.id.tv_packet);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
