package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * What the patent rows of the management lists (item_patent_manage) share: their views, the type
 * icon (A1 外观, A2 实用新型, A3 发明), the status badge (1 有效, 2 无效, 3 待权利恢复, 4 审中), the
 * number, filing date and applicant lines, reporting a tap on a part of the row, and drawing the
 * searched words of a title in blue. The annual-fee rows show the same type icon.
 */
final class PatentRows {

    private PatentRows() {
    }

    /**
     * Shows one patent in the row; a missing date or applicant reads "-".
     */
    static void fill(Holder holder, String type, int state, CharSequence title, String number, String date,
                     String applicant) {
        bind(holder.ivIcon, holder.ivStatus, type, state);
        holder.tvTitle.setText(title);
        holder.tvNumber.setText("专利号：" + number);
        holder.tvDate.setText(TextUtils.isEmpty(date) ? "申请日：-" : "申请日：" + DateUtils.toDate(date));
        holder.tvApplicant.setText("申请人：" + (TextUtils.isEmpty(applicant) ? "-" : applicant));
    }

    private static void bind(ImageView icon, ImageView status, String type, int state) {
        typeIcon(icon, type);
        if (state == 1) {
            status.setImageResource(R.mipmap.icon_youxiao);
        } else if (state == 2) {
            status.setImageResource(R.mipmap.icon_wuxiao);
        } else if (state == 3) {
            status.setImageResource(R.mipmap.icon_dqlhf);
        } else if (state == 4) {
            status.setImageResource(R.mipmap.icon_shenzhong);
        } else {
            status.setImageDrawable(null);
        }
    }

    /**
     * The icon of the patent type: A1 外观, A2 实用新型, A3 发明, none for any other.
     */
    static void typeIcon(ImageView icon, String type) {
        if ("A1".equals(type)) {
            icon.setImageResource(R.mipmap.icon_waiguan);
        } else if ("A2".equals(type)) {
            icon.setImageResource(R.mipmap.icon_shiyong);
        } else if ("A3".equals(type)) {
            icon.setImageResource(R.mipmap.icon_faming);
        } else {
            icon.setImageDrawable(null);
        }
    }

    static void click(View view, final OnItemClickListener listener, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    static CharSequence highlight(Context context, String text, String keywords) {
        if (text == null || TextUtils.isEmpty(keywords)) {
            return text;
        }
        SpannableString result = new SpannableString(text);
        int color = context.getResources().getColor(R.color.blue_bg);
        for (int at = text.indexOf(keywords); at >= 0; at = text.indexOf(keywords, at + keywords.length())) {
            result.setSpan(new ForegroundColorSpan(color), at, at + keywords.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final ImageView ivStatus;
        final TextView tvTitle;
        final TextView tvNumber;
        final TextView tvDate;
        final TextView tvApplicant;
        final TextView tvSell;
        final TextView tvDelete;
        final TextView tvEllipsis;

        Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            ivStatus = itemView.findViewById(R.id.iv_status);
            tvTitle = itemView.findViewById(R.id.tv_patent_title);
            tvNumber = itemView.findViewById(R.id.tv_patent_number);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvApplicant = itemView.findViewById(R.id.tv_applicant_name);
            tvSell = itemView.findViewById(R.id.tv_sell);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvEllipsis = itemView.findViewById(R.id.tv_ellipsis);
        }
    }
}
