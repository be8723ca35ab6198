/*
 * Lets a user request a report for a company. Typing at least four characters into the company
 * field queries the search service and lists the matches. Picking a match records its id, and the
 * submit image then posts that id with a phone number and a job title. enterpriseId is the state
 * that ties these steps together: any edit to the name clears it, so a request can go out only
 * after a list pick. A search response is dropped if the field text has changed since the request.
 * A successful submission shows a centered popup with a close button.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.listener.OnTextWatcher;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.ComplementSearchAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.ComplementSearchBean;
import com.brasaro.yunhulu.cloudgourd.network.SearchNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ParameterUtil;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseApplyReportActivity extends GourdBaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_free_report)
    ImageView ivFreeReport;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_postJob)
    EditText etPostJob;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;

    private ComplementSearchAdapter mSearchAdapter;
    /**
     * Replaced with the response's page list on each accepted search; the adapter and the item
     * click handler both index into whatever list this field holds when they run.
     */
    private List<ComplementSearchBean.DataBean.ListBean> mSearchList = new ArrayList<>();

    /**
     * null means no company is selected; only a pick from the search list sets it, and every text
     * change resets it.
     */
    private Long enterpriseId = null;

    /**
     * Kept as a field so the popup's close button can dismiss the window created in the success
     * callback.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_apply_report);
        setStatusBarColor(getResources().getColor(R.color.white));

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvBack.setOnClickListener(this);
        ivFreeReport.setOnClickListener(this);
        // Runs on every edit, including the programmatic setText done when a list item is picked.
        etCompanyName.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                enterpriseId = null;
                // For example, "abc" hides the list, while "abcd" shows it and searches; each
                // further keystroke sends another request.
                if (s.length() >= 4) {
                    rvSearch.setVisibility(View.VISIBLE);
                    complementSearch();
                } else {
                    rvSearch.setVisibility(View.GONE);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(layoutManager);
        rvSearch.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.gray_bg)));
    }

    /**
     * 获取搜索列表
     */
    private void complementSearch() {
        // The text is captured at request time so both callbacks can check it against the field
        // when the response arrives.
        final String query = etCompanyName.getText().toString();
        SearchNetWork.Complement(query, "1", "8", new SuccessCallBack<ComplementSearchBean>() {

            @Override
            public void onSuccess(ComplementSearchBean successBean) {
                // A response for "abcd" that arrives after the user typed "abcde" is ignored, so
                // only the request matching the current text updates the list.
                if (!query.equals(etCompanyName.getText().toString())) {
                    return;
                }
                mSearchList.clear();
                mSearchList = successBean.getData().getPage();

                // An empty page shows the rlNullLayout placeholder instead of leaving a blank
                // list.
                if (successBean.getData().getPage().size() > 0) {
                    rlNullLayout.setVisibility(View.GONE);
                } else {
                    rlNullLayout.setVisibility(View.VISIBLE);
                }
                initComplementList();

            }

            @Override
            public void onFailure(RespondBean respondBean) {
                System.out.println(respondBean);
                // A failure for an outdated query is ignored, for the same reason as in onSuccess.
                if (!query.equals(etCompanyName.getText().toString())) {
                    return;
                }
                rvSearch.setVisibility(View.GONE);
                ToastUtil.shortToast("发生错误");
            }
        });
    }

    private void initComplementList() {
        // A new adapter is built for each accepted response from the new list and the current
        // query text, replacing the previous one.
        mSearchAdapter = new ComplementSearchAdapter(this, mSearchList, etCompanyName.getText().toString());
        rvSearch.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // setText fires the watcher, which clears enterpriseId and, for names of four or
                // more characters, shows the list and starts a new search; hiding the list and
                // setting the id must therefore come after it, or the pick would be lost.
                etCompanyName.setText(mSearchList.get(position).getName());
                rvSearch.setVisibility(View.GONE);
                enterpriseId = mSearchList.get(position).getId();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.iv_free_report:
                // Checks run in order: a selected company, a mobile number accepted by
                // ParameterUtil.isMobile, then a non-blank job title; the first check that fails
                // shows a toast and nothing is sent.
                if (enterpriseId == null) {
                    ToastUtil.shortToast("暂无匹配的企业，请返回首页联系客服");
                } else if (!ParameterUtil.isMobile(etPhone.getText().toString())) {
                    ToastUtil.shortToast("请输入正确的手机号");
                } else if (ParameterUtil.isNullOrBlankTrim(etPostJob.getText().toString())) {
                    ToastUtil.shortToast("请输入职务");
                } else {
                    // Falls back to an empty string when no token is stored, and String.valueOf
                    // turns the stored value into text.
                    String token = String.valueOf(PreferencesUtils.get("token", ""));
                    // Tagging the request with this activity lets OkGo cancel it by that tag.
                    OkGo.<DataResult>post(Constant.CONSUMER_ENTERPRISE_ADD)
                            .tag(this)
                            .params("token", token)
                            .params("enterpriseId", enterpriseId.longValue())
                            .params("phone", etPhone.getText().toString())
                            .params("postJob", etPostJob.getText().toString())
                            .execute(new DialogCallback<DataResult>(this) {
                                @Override
                                protected void onRequestSuccess(DataResult result) {
                                    // If the result is not marked successful, this callback shows
                                    // nothing.
                                    if (result.isSucc()) {
                                        View popupView = LayoutInflater.from(EnterpriseApplyReportActivity.this).inflate(R.layout.popup_enterpriseapply_submitsucc, null);
                                        // A new PopupWindow is created for each successful
                                        // submission and replaces the reference held in
                                        // mPopupWindow.
                                        mPopupWindow = new PopupWindow(popupView);
                                        PopupWindowUtils.showPopupWindowCenter(popupView, mPopupWindow, EnterpriseApplyReportActivity.this);
                                        popupView.findViewById(R.id.iv_popup_close).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mPopupWindow.dismiss();
                                            }
                                        });
                                    }
                                }

                                @Override
                                protected void onRequestError(DataResult result) {
                                    super.onRequestError(result);
                                    // Shows the message that getErrorMsg builds from the result,
                                    // with the given text as fallback.
                                    ToastUtil.shortToast(getErrorMsg("发生错误", result));
                                }
                            });

                }
                break;
        }
    }
}
