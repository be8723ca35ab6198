/*
 * The patent to show arrives as a serialized QueryPatentInfo under "Bean". onCreate sets up the
 * screen and calls initView once to fill all text views. onClick then sends the same bean to
 * PatentDescActivity, with a flag that tells which of the two links was tapped. Empty values are
 * shown as "-". A missing extra is replaced by a fresh bean, so the screen still opens instead of
 * failing.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.helper.PatentStatusHelper;
import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * The detail of a patent looked up by its number (the QueryPatentInfo passed as "Bean"): its
 * bibliographic data and abstract, and the way to its description and its claims
 * (PatentDescActivity, flag 0 and 1).
 */
public class PatentNewDetailActivity extends GourdBaseActivity {

    /**
     * Never null after onCreate, because of the fallback below, so initView and onClick can use it
     * without checks.
     */
    private QueryPatentInfo mBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_new_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        setTitle("专利详情");
        showBackBtn();
        mBean = (QueryPatentInfo) getIntent().getSerializableExtra("Bean");
        // Without this fallback, initView would throw on the first getter call when the extra is
        // absent.
        if (mBean == null) {
            mBean = new QueryPatentInfo();
        }
        initView();
    }

    private void initView() {
        text(R.id.tv_invention_title, orDash(mBean.getInventionTitle()));
        text(R.id.tv_application_number, "申请号：" + orDash(mBean.getApplicationNum()));
        text(R.id.tv_application_date, "申请日：" + date(mBean.getApplicationDate()));
        text(R.id.tv_announcement_number, "公告号：" + orDash(mBean.getPublicationNum()));
        text(R.id.tv_announcement_date, "公告日：" + date(mBean.getPublicationDate()));
        text(R.id.tv_proposer, "申请人：" + orDash(mBean.getApplicantName()));
        text(R.id.tv_inventor, "发明人：" + orDash(mBean.getInventor()));
        text(R.id.tv_agent, "代理机构：" + orDash(mBean.getAgent()));
        // All spaces are removed from the IPC code, so "H04L 29/06" is shown as "H04L29/06"; only
        // an empty value gets "-".
        text(R.id.tv_ipcr, "IPC分类号：" + (TextUtils.isEmpty(mBean.getClassificationIpcr()) ? "-"
                : mBean.getClassificationIpcr().replaceAll(" ", "")));
        // The helper may give null; that case shows an empty text, not the "-" used for other
        // missing values.
        String status = PatentStatusHelper.getStatus(mBean.getStatus());
        text(R.id.tv_status, status == null ? "" : status);
        text(R.id.tv_info, orDash(mBean.getParagraphs()));
        // The activity itself handles both clicks, in onClick below.
        findViewById(R.id.tv_instruction).setOnClickListener(this);
        findViewById(R.id.tv_claims).setOnClickListener(this);
    }

    /**
     * Assumes the view with this id is a TextView; any other type throws a ClassCastException.
     */
    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private static String orDash(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    /**
     * DateUtils.toDate is only called for a non-empty value; an empty one short-circuits to "-".
     */
    private static String date(String date) {
        return TextUtils.isEmpty(date) ? "-" : DateUtils.toDate(date);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_instruction || id == R.id.tv_claims) {
            Bundle bundle = new Bundle();
            // tv_instruction sends flag 0 and tv_claims sends flag 1, which is how
            // PatentDescActivity tells the two apart.
            bundle.putInt("flag", id == R.id.tv_instruction ? 0 : 1);
            // The whole bean goes along as "patent", so the next screen needs no new lookup.
            bundle.putSerializable("patent", mBean);
            Intent intent = new Intent(this, PatentDescActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
