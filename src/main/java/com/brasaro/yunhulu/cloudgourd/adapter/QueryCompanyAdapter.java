/*
 * Shows company search results through BaseQuickAdapter, whose convert binds one company into
 * item_query_company. Missing details read "-". The company's selected flag shows or hides the
 * tick.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.QueryCompanyInfo;

/**
 * Companies found by name: the name with the searched text in red, the legal representative, the
 * registered capital and the date of establishment; the picked company carries a tick.
 */
public class QueryCompanyAdapter extends BaseQuickAdapter<QueryCompanyInfo, BaseViewHolder> {

    /**
     * Set in the constructor or later through setSearchContent. Rows already on screen keep their
     * old highlight until they are bound again.
     */
    private String searchContent;

    public QueryCompanyAdapter(String searchContent) {
        super(R.layout.item_query_company);
        this.searchContent = searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCompanyInfo item) {
        // StringChangeColorUtils receives the name, the searched text and red_text, and its result
        // becomes the row's title.
        helper.setText(R.id.tv_company_name, new StringChangeColorUtils(mContext, item.getName(), searchContent,
                R.color.red_text).fillColor().getResult());
        helper.setText(R.id.tv_corporation, "法定代表人：" + orDash(item.getCorporation()));
        helper.setText(R.id.tv_registered_capital, "注册资本：" + orDash(item.getRegisteredCapital()));
        helper.setText(R.id.tv_establish_date, "成立日期：" + orDash(item.getEstablishDate()));
        // In BaseViewHolder, setGone shows the view when the flag is true and sets it GONE
        // otherwise, so the tick appears only on the selected company.
        helper.setGone(R.id.iv_select, item.isSelected());
    }

    private static String orDash(String text) {
        // TextUtils.isEmpty covers both null and "".
        return TextUtils.isEmpty(text) ? "-" : text;
    }
}
