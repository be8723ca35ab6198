/*
 * Reloads the first 20 collected patents each time the screen resumes. Each successful load
 * replaces mList and builds a new adapter over it. The click listeners read mList when clicked, so
 * positions refer to the list of the latest load. A deletion sends the row's id and, once the
 * server confirms, reloads the whole list instead of removing the row locally.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.adapter.NewPatentCollectionAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The patents the user collected in the mall (NewMallNetWork.PatentCollection): a patent opens
 * its detail, its delete button takes it off the collection (DeletePatentCollection).
 */
public class NewPatentCollectActivity extends GourdBaseActivity {

    private RecyclerView rvCollection;
    /**
     * Replaced rather than filled by each load; the new adapter receives the new list.
     */
    private List<NewPatentMallBean.DataBean.PageBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvCollection = new RecyclerView(this);
        rvCollection.setLayoutManager(new LinearLayoutManager(this));
        setContentView(rvCollection);
        showBackBtn();
        setTitle("收藏的专利");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Passes the token, page "1", size "20" and an empty fourth argument, so only the first 20
        // entries are fetched and there is no paging.
        NewMallNetWork.PatentCollection(StringUtils.toString(PreferencesUtils.get("token", "")), "1", "20", "",
                new SuccessCallBack<NewPatentMallBean>() {
                    @Override
                    public void onSuccess(NewPatentMallBean bean) {
                        // A null page becomes an empty list, so the check below and the adapter
                        // always get a list.
                        mList = bean.getData().getPage() == null ? new ArrayList<NewPatentMallBean.DataBean.PageBean>() : bean.getData().getPage();
                        if (mList.isEmpty()) {
                            // initList runs in both branches, so an empty answer also replaces the
                            // old adapter and its rows.
                            showNull(null);
                        } else {
                            hideNull();
                        }
                        initList();
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast(bean.getMsg());
                    }
                });
    }

    private void initList() {
        NewPatentCollectionAdapter adapter = new NewPatentCollectionAdapter(this, mList);
        adapter.setOnLayoutItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NewPatentCollectActivity.this, NewMallPatentDetailActivity.class);
                // The whole row bean is passed under "Bundle".
                intent.putExtra("Bundle", mList.get(position));
                startActivity(intent);
            }
        });
        adapter.setOnDeleteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The single row's id is sent as the ids string.
                delete(String.valueOf(mList.get(position).getId()));
            }
        });
        rvCollection.setAdapter(adapter);
    }

    private void delete(String ids) {
        NewMallNetWork.DeletePatentCollection(this, StringUtils.toString(PreferencesUtils.get("token", "")), ids,
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean data) {
                        showToast(data.getMsg());
                        // After a delete the whole list is fetched again, so the row disappears
                        // only once the server has confirmed.
                        getData();
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast(bean.getMsg());
                    }
                });
    }
}
