/*
 * Lists technical-disclosure templates in a vertical RecyclerView and, on tap, records a download
 * before opening the file. getData refills the shared list from
 * PatentManageNetWork.TechnicalDisclosure and refreshes the adapter. download first calls
 * UpLoadSize, and only when it succeeds reloads the list and opens the file URL.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.TechnicalDisclosureAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.TechnicalDisclosureBean;
import com.brasaro.yunhulu.cloudgourd.network.PatentManageNetWork;

import java.util.ArrayList;
import java.util.List;

/**
 * 技术交底书: the technical-disclosure templates with their upload date, size and download count.
 * Tapping one counts a download and opens the document in the browser.
 */
public class TechnicalDisclosureActivity extends GourdBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.rv_technical_disclosure)
    RecyclerView rvTechnicalDisclosure;

    /**
     * The list handed to the adapter. getData clears and refills it, and item clicks index into it
     * by position.
     */
    private List<TechnicalDisclosureBean.DataBean> mList = new ArrayList<>();
    private TechnicalDisclosureAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technical_disclosure);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Must follow setContentView, because binding looks up the view under the content that has
        // already been set.
        ButterKnife.bind(this);
        showBackBtn();
        setTitle("技术交底书");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvTechnicalDisclosure.setLayoutManager(manager);
        rvTechnicalDisclosure.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.gray_bg)));
        mAdapter = new TechnicalDisclosureAdapter(this, mList);
        rvTechnicalDisclosure.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position maps straight into mList, so the adapter is expected to show
                // mList's items in order.
                download(mList.get(position));
            }
        });
        getData();
    }

    private void getData() {
        PatentManageNetWork.TechnicalDisclosure(new SuccessCallBack<TechnicalDisclosureBean>() {
            @Override
            public void onSuccess(TechnicalDisclosureBean result) {
                // Cleared even when data is null, so a null answer empties the list rather than
                // keeping stale rows.
                mList.clear();
                if (result.getData() != null) {
                    mList.addAll(result.getData());
                }
                // A full refresh after each reload; on failure only a toast appears and the list
                // is left as it was.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(RespondBean respond) {
                showToast(respond.getMsg());
            }
        });
    }

    /** Counts the download, shows the new count and opens the document. */
    private void download(final TechnicalDisclosureBean.DataBean bean) {
        // The id is sent as a string. The file opens only after this call succeeds, so a failed
        // count shows a toast and opens nothing.
        PatentManageNetWork.UpLoadSize(String.valueOf(bean.getId()), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean result) {
                // Reloads the list to pick up the new download count while the viewer starts.
                getData();
                // The file address is Constant.IMAGE_URL followed directly by the item's file URL,
                // opened with ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.IMAGE_URL + bean.getFileUrl())));
            }

            @Override
            public void onFailure(RespondBean respond) {
                showToast(respond.getMsg());
            }
        });
    }
}
