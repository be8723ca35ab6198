/*
 * Builds the whole patent-demand form in code (two radio groups and four text fields) and sends it
 * with one DemandNetWork.AddPatent call when the submit text is tapped. Each radio button carries
 * the value to send in its tag, so checkedTag reads the selection without looking at the labels.
 * Both groups start with their first option checked. On success the form closes and is replaced by
 * DemandSuccessActivity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Posts a patent demand (DemandNetWork.AddPatent): the patent type wanted (A1 外观, A2 实用,
 * A3 发明), granted or not, the transfer type, the industry, the budget and what is needed. Once
 * the server takes it, DemandSuccessActivity follows and the demand shows in MyDemandActivity.
 */
public class ReleasePatentActivity extends GourdBaseActivity {

    /**
     * TYPES and TYPE_NAMES are parallel arrays: index 0 pairs "A3" with 发明, 1 pairs "A2" with 实用,
     * and 2 pairs "A1" with 外观. They must stay the same length and order.
     */
    private static final String[] TYPES = {"A3", "A2", "A1"};
    private static final String[] TYPE_NAMES = {"发明", "实用", "外观"};

    private RadioGroup rgType;
    private RadioGroup rgAuthorization;
    private EditText etTransferType;
    private EditText etIndustry;
    private EditText etPrice;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding values are raw pixels, so the spacing varies with screen density.
        root.setPadding(30, 20, 30, 20);
        rgType = new RadioGroup(this);
        rgType.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < TYPES.length; i++) {
            RadioButton type = new RadioButton(this);
            // Each button gets a generated id, since RadioGroup tracks and checks its selection by
            // view id.
            type.setId(View.generateViewId());
            type.setTag(TYPES[i]);
            type.setText(TYPE_NAMES[i]);
            rgType.addView(type);
        }
        // Checking the first child makes "A3" the default. A RadioGroup cannot be cleared by
        // tapping, so checkedTag always finds a checked button.
        rgType.check(rgType.getChildAt(0).getId());
        root.addView(rgType);
        rgAuthorization = new RadioGroup(this);
        rgAuthorization.setOrientation(RadioGroup.HORIZONTAL);
        String[] authorizations = {"已授权", "未下证"};
        for (int i = 0; i < authorizations.length; i++) {
            RadioButton authorization = new RadioButton(this);
            authorization.setId(View.generateViewId());
            // The tag is the option's index as text: "0" for 已授权 and "1" for 未下证.
            authorization.setTag(String.valueOf(i));
            authorization.setText(authorizations[i]);
            rgAuthorization.addView(authorization);
        }
        rgAuthorization.check(rgAuthorization.getChildAt(0).getId());
        root.addView(rgAuthorization);
        etTransferType = field(root, R.id.et_transfer_type, "转让类型（如：专利权转让）");
        etIndustry = field(root, R.id.et_industry, "所属行业");
        etPrice = field(root, R.id.et_price, "预算价格（元）");
        // Digits with a decimal point only, for example 1500.50. No range is checked before
        // sending.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etContent = field(root, R.id.et_content, "需求描述");
        etContent.setMinLines(4);
        TextView tvSubmit = new TextView(this);
        tvSubmit.setId(R.id.tv_submit);
        tvSubmit.setText("发布需求");
        tvSubmit.setPadding(20, 40, 20, 20);
        tvSubmit.setOnClickListener(this);
        root.addView(tvSubmit);
        setContentView(root);
        showBackBtn();
        setTitle("发布需求");
    }

    /**
     * Adds a hinted EditText to the form in call order, so the calls in onCreate decide the field
     * order on screen.
     */
    private EditText field(LinearLayout root, int id, String hint) {
        EditText field = new EditText(this);
        field.setId(id);
        field.setHint(hint);
        root.addView(field);
        return field;
    }

    private static String checkedTag(RadioGroup group) {
        // Reads the tag of the checked button, such as "A2" for 实用, as a String.
        return String.valueOf(group.findViewById(group.getCheckedRadioButtonId()).getTag());
    }

    @Override
    public void onClick(View v) {
        // onClick also receives other views, so anything but the submit text is ignored.
        if (v.getId() != R.id.tv_submit) {
            return;
        }
        // AddPatent puts its arguments under other keys than their names say: patent_number goes
        // out as authorization_type, domain as transfer_type, price as industry, content as price
        // and demand as content.
        DemandNetWork.AddPatent(StringUtils.toString(PreferencesUtils.get("token", "")), "", checkedTag(rgType),
                checkedTag(rgAuthorization), etTransferType.getText().toString().trim(), etIndustry.getText().toString().trim(),
                etPrice.getText().toString().trim(), etContent.getText().toString().trim(), new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean data) {
                        startActivity(new Intent(ReleasePatentActivity.this, DemandSuccessActivity.class));
                        // Finishing after the launch keeps the filled form out of the back stack,
                        // so Back from the success screen does not return to it.
                        finish();
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        // On failure the form stays open with its input kept, so the user can
                        // correct it and submit again.
                        showToast(bean.getMsg());
                    }
                });
    }
}
