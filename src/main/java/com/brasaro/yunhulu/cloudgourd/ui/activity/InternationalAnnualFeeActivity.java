/*
 * Lets the user request international annual-fee payment for a number of patents across chosen
 * countries. Taps on the country area open InternationalCountryActivity for a result, and
 * onActivityResult turns the returned list into a comma-joined id string and a display name
 * string. The plus and minus buttons change the patent count, which is kept in the text field. The
 * pay button checks that a country was chosen and the count is at least 1, asks for confirmation
 * in a popup, and then calls AnnualFeeNetWork.AnnualFeeAdd. On success it opens
 * AnnualFeeEntrustSuccessActivity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeeCountryAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeContrastBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.DictValueBean;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.network.AnnualFeeNetWork;
import com.brasaro.yunhulu.cloudgourd.network.InternationalPatentNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class InternationalAnnualFeeActivity extends GourdBaseActivity {
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_country)
    RecyclerView rvCountry;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.et_patent_number)
    EditText etPatentNumber;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_custom_service)
    TextView tvCustomService;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_select_country)
    TextView tvSelectCountry;
    /**
     * Country names joined by spaces, passed to the success screen.
     */
    private String mCountryName = "";
    private AnnualFeeCountryAdapter mAdapter;
    private List<DictValueBean.DataBean> mDictValue = new ArrayList<>();
    private String mPatentTypeId = "";
    private PopupWindow mPopupWindow;
    /**
     * mCountryIdList and mCountryNameList are rebuilt from mCountryList on each returned
     * selection.
     */
    private List<String> mCountryIdList = new ArrayList<>();
    private List<String> mCountryNameList = new ArrayList<>();
    private List<AnnualFeeContrastBean.DataBean> mCountryList = new ArrayList<>();
    /**
     * Ids of the selected countries as one comma-separated string; when it is empty, payment is
     * blocked.
     */
    private String mCountryId = "";
    /**
     * Cached count that is always re-read from the text field before the plus and minus buttons
     * change it.
     */
    private int mPatentNumber = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_international_annual_fee);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        initView();
        // The dictionary request starts once at creation; its result only sets mDictValue and
        // mPatentTypeId.
        getDictValue();
    }

    private void initView() {
        showBackBtn();
        setTitle("国际年费");
        etPatentNumber.setText("1");
        ivAdd.setOnClickListener(this);
        ivReduce.setOnClickListener(this);
        tvCustomService.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        // Clicks on the list, the arrow and the surrounding row are all routed to the same country
        // picker.
        rvCountry.setOnClickListener(this);
        rlCountry.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCountry.setLayoutManager(layoutManager);
        // Draws a 1-unit divider between country rows in the background color.
        rvCountry.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.bg_color)));
    }

    private void getDictValue() {
        InternationalPatentNetWork.DictValue("027", new SuccessCallBack<DictValueBean>() {
            @Override
            public void onSuccess(DictValueBean data) {
                mDictValue.clear();
                mDictValue = data.getData();
                // The first entry's id is taken as the patent type.
                mPatentTypeId = StringUtils.toString(mDictValue.get(0).getId());
            }

            @Override
            public void onFailure(RespondBean data) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_country:
            case R.id.iv_more:
            case R.id.rl_country:
                //选择国家
                Intent intent = new Intent();
                intent.setClass(getApplication(), InternationalCountryActivity.class);
                // Request code 1 is the one onActivityResult looks for.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_add:
                //专利件数+1
                mPatentNumber = parsePatentNumber();
                mPatentNumber++;
                etPatentNumber.setText(StringUtils.toString(mPatentNumber));
                break;
            case R.id.iv_reduce:
                //专利件数-1
                mPatentNumber = parsePatentNumber();
                mPatentNumber--;
                // Clamped at 1: "1" gives 0, which is raised back to 1, and unparsable text also
                // ends at 1.
                if (mPatentNumber < 1) {
                    mPatentNumber = 1;
                }
                etPatentNumber.setText(StringUtils.toString(mPatentNumber));
                break;
            // Customer service needs a stored token; without one, the login screen opens instead
            // of the chat.
            case R.id.tv_custom_service:
                //跳转环信页面，请求客服
                if (TextUtils.isEmpty((String) PreferencesUtils.get("token", ""))) {
                    LoginHelper.launchLoginActivity(this);
                } else {
                    intent = new Intent();
                    intent.setClass(getApplication(), ChatIntentActivity.class);
                    startActivity(intent);
                }
                break;
            // Payment checks, in order, that a country was chosen and that the typed count parses
            // to at least 1, so "0", "-2" or "abc" stop here.
            case R.id.tv_pay:
                //支付
                if (TextUtils.isEmpty(mCountryId)) {
                    showToast("请选择国家");
                } else if (parsePatentNumber() < 1) {
                    showToast("专利件数不能为0");
                } else {
                    confirm();
                }
                break;
        }
    }

    /**
     * Returns the field as an int, or 0 when the text is empty or not a number.
     */
    private int parsePatentNumber() {
        try {
            return Integer.parseInt(etPatentNumber.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //委托缴纳国际年费
    private void confirm() {

        View view = LayoutInflater.from(this).inflate(R.layout.popup_create_order, null);
        mPopupWindow = new PopupWindow(view);
        // The popup is kept in mMPopupWindow so both buttons can dismiss it.
        PopupWindowUtils.showPopupWindowCenter(view, mPopupWindow, this);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("确认委托缴纳国际年费?");
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // The popup is closed before the request starts.
                entrust();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

    }

    private void entrust() {
        // Sends the field's text as typed, not the parsed count, together with the comma-joined
        // country ids; nothing is done on failure.
        AnnualFeeNetWork.AnnualFeeAdd(this, StringUtils.toString(PreferencesUtils.get("token", "")),
                StringUtils.toString(etPatentNumber.getText().toString()), mCountryId, new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean data) {
                        // The success screen gets the joined country names and the typed count;
                        // the server's message is shown as a toast.
                        Intent intent = new Intent();
                        intent.putExtra("Country", mCountryName);
                        intent.putExtra("Number", etPatentNumber.getText().toString());
                        intent.setClass(getApplication(), AnnualFeeEntrustSuccessActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        showToast(data.getMsg());
                    }

                    @Override
                    public void onFailure(RespondBean data) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 is read, and the "Country" extra is expected to
        // hold a serializable list.
        if (requestCode == 1 && resultCode == 1) {
            mCountryList = (List<AnnualFeeContrastBean.DataBean>) data.getSerializableExtra("Country");
            mCountryIdList.clear();
            mCountryNameList.clear();

            for (int i = 0; i < mCountryList.size(); i++) {
                mCountryIdList.add("" + mCountryList.get(i).getId());
                mCountryNameList.add("" + mCountryList.get(i).getCountryname());
            }
            // The list's brackets and spaces are stripped, so ids 12 and 34 give "[12, 34]", which
            // becomes "12,34".
            mCountryId = mCountryIdList.toString().replace("[", "").replace("]", "").replaceAll(" ", "");
            // The brackets and commas are stripped but the spaces are kept, so names A and B give
            // "A B".
            mCountryName = mCountryNameList.toString().replace("[", "").replace("]", "").replace(",", "");
            // A fresh adapter replaces the list shown, so only the latest selection is displayed.
            mAdapter = new AnnualFeeCountryAdapter(this, mCountryList);
            rvCountry.setAdapter(mAdapter);
        }
    }
}
