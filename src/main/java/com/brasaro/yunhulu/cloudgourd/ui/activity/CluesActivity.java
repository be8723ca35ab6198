/*
 * Builds its form in code rather than from a layout: a multi-line text box and a submit label,
 * each given an id from R so onClick can tell them apart. A tap on submit trims the typed text and
 * passes it, the stored token and the demand id from the intent to submit(). On success
 * DemandSuccessActivity opens and this screen closes; on failure the server's message is shown and
 * the typed text stays. hint(), title() and submit() are protected, so a subclass can change the
 * prompt, title and request while keeping the form and the result handling.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.network.DemandNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * Gives a lead for a patent demand (DemandNetWork.AddClue): the demand's id comes as "Id", the user types the text; once the server takes it,
 * DemandSuccessActivity follows.
 */
public class CluesActivity extends GourdBaseActivity {

    private EditText etContent;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra("Id");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(30, 30, 30, 30);
        etContent = new EditText(this);
        etContent.setId(R.id.et_content);
        // hint() is called inside onCreate before the layout is set, so an override cannot rely on
        // anything a subclass sets up afterwards.
        etContent.setHint(hint());
        etContent.setMinLines(5);
        root.addView(etContent);
        TextView tvSubmit = new TextView(this);
        tvSubmit.setId(R.id.tv_submit);
        tvSubmit.setText("提交");
        tvSubmit.setPadding(20, 40, 20, 20);
        tvSubmit.setOnClickListener(this);
        root.addView(tvSubmit);
        setContentView(root);
        showBackBtn();
        // title() is also read here during onCreate, with the same timing limit as hint().
        setTitle(title());
    }

    protected String hint() {
        return "请描述您掌握的专利线索";
    }

    protected String title() {
        return "提供线索";
    }

    /** Sends the typed text for the demand. */
    protected void submit(String token, String demandId, String content, SuccessCallBack<BaseRequestBean> callBack) {
        DemandNetWork.AddClue(token, demandId, content, callBack);
    }

    @Override
    public void onClick(View v) {
        // Only the submit label registers this listener here; the id check keeps any other view
        // that reaches onClick from sending.
        if (v.getId() != R.id.tv_submit) {
            return;
        }
        // Trimming means a box holding only spaces sends an empty string. The reply then decides
        // between the success screen and the toast.
        submit(StringUtils.toString(PreferencesUtils.get("token", "")), mId, etContent.getText().toString().trim(),
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean data) {
                        startActivity(new Intent(CluesActivity.this, DemandSuccessActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast(bean.getMsg());
                    }
                });
    }
}
