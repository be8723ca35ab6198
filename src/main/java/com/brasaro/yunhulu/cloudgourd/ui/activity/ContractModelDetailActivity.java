/*
 * Loads one contract model by the id in the intent and fills in its title, description and full
 * text. A reply without a data block is reported as a request error and leaves the three views
 * blank. The collect button sends the same id and token to QybNetWork.CollectContractModel and
 * only shows the server's reply. The screen stays open, so each tap sends a new request. Both
 * requests get their token from token(), which reads the stored value at the moment of each call.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.ContractModelDetailBean;
import com.brasaro.yunhulu.cloudgourd.network.QybNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 合同模板详情: one contract model ("Id") with its text (QybNetWork.ContractModelDetail); the
 * collect button adds it to the user's models (QybNetWork.CollectContractModel).
 */
public class ContractModelDetailActivity extends GourdBaseActivity {

    private String mId;
    private TextView tvTitle;
    private TextView tvDescription;
    private TextView tvContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_model_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        setTitle(getString(R.string.contract_model_detail));
        showBackBtn();
        mId = getIntent().getStringExtra("Id");
        tvTitle = findViewById(R.id.tv_contract_title);
        // The description is shown in the view with the id tv_tag, not in a view named for
        // descriptions.
        tvDescription = findViewById(R.id.tv_tag);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_collect).setOnClickListener(this);
        QybNetWork.ContractModelDetail(token(), mId, new SuccessCallBack<ContractModelDetailBean>() {
            @Override
            public void onSuccess(ContractModelDetailBean bean) {
                // A reply can succeed yet carry no data. Without this check, the getData() calls
                // below would throw a NullPointerException.
                if (bean.getData() == null) {
                    showToast(getString(R.string.request_error));
                    return;
                }
                tvTitle.setText(bean.getData().getTitle());
                tvDescription.setText(bean.getData().getDescription());
                tvContent.setText(bean.getData().getContent());
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    /**
     * The token is read from preferences on every call, so a token stored after the screen opened
     * is still used for collecting.
     */
    private String token() {
        return StringUtils.toString(PreferencesUtils.get("token", ""));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_collect) {
            // mId is the same id used for loading, so the model collected is the one on screen
            // even before its details have arrived.
            QybNetWork.CollectContractModel(token(), mId, new SuccessCallBack<BaseRequestBean>() {
                @Override
                public void onSuccess(BaseRequestBean bean) {
                    showToast(bean.getMsg());
                }

                @Override
                public void onFailure(RespondBean bean) {
                    showToast(bean.getMsg());
                }
            });
        }
    }
}
