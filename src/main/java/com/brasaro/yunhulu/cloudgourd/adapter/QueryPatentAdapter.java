package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.helper.PatentStatusHelper;
import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * Results of the patent query: title, number, applicant, inventor, application date and status.
 * The searched text is drawn in red in the field the search type names (1 number, 2 title,
 * 3 inventor, any other the applicant). A tap on the card (rl_layout) and on "加入我的" go to the
 * child click listener.
 */
public class QueryPatentAdapter extends BaseQuickAdapter<QueryPatentInfo, BaseViewHolder> {

    private String searchContent;
    private String type;

    public QueryPatentAdapter() {
        super(R.layout.item_query_patent);
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryPatentInfo item) {
        helper.setText(R.id.tv_invention_title, colored(item.getInventionTitle(), "2"));
        helper.setText(R.id.tv_patent_number, colored("专利号：" + item.getDocNo(), "1"));
        helper.setText(R.id.tv_proposer, colored("申请人：" + item.getApplicantName(), null));
        helper.setText(R.id.tv_inventor, colored("发明人：" + (TextUtils.isEmpty(item.getInventor()) ? "-" : item.getInventor()), "3"));
        helper.setText(R.id.tv_application_date, "申请日：" + (TextUtils.isEmpty(item.getApplicationDate()) ? "-"
                : DateUtils.toDate(item.getApplicationDate())));
        String status = PatentStatusHelper.getStatus(item.getStatus());
        helper.setText(R.id.tv_status, status == null ? "" : status);
        helper.addOnClickListener(R.id.rl_layout);
        helper.addOnClickListener(R.id.tv_add_to_mine);
    }

    /**
     * The text with the searched part in red when this field is the one searched; field null is the
     * applicant, searched by every type other than 1, 2 and 3.
     */
    private CharSequence colored(String text, String field) {
        boolean searched = field == null ? !"1".equals(type) && !"2".equals(type) && !"3".equals(type)
                : field.equals(type);
        if (!searched) {
            return text == null ? "" : text;
        }
        return new StringChangeColorUtils(mContext, text, searchContent, R.color.red_text).fillColor().getResult();
    }
}
