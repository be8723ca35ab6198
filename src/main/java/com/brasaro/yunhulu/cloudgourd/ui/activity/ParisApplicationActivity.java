/*
 * Builds a Paris order the way the PCT screen does, but with no international-phase price and with
 * plain checkboxes instead of a list adapter. Each loaded country gets a CheckBox kept in
 * mCountryBoxes at the same index as its bean in mCountries, and the checkbox state, not the bean,
 * records the pick. showPrice and pickedIds walk both lists together by index. order() checks the
 * login, the type and the countries before ParisCreateOrder, then opens ParisCountryPayActivity
 * with the order number.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.ParisCountryBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentTypeBean;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.InternationalPatentNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PatentApplicationNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paris Convention international patent application (opened from ParisActivity): the user picks
 * the patent type (PatentApplicationNetWork.PatentType), then the countries to enter from the
 * type's Paris price list (InternationalPatentNetWork.ParisCountryList) and whether the grant
 * fees are included; the price is the picked countries' fees. Ordering (ParisCreateOrder) needs a
 * login and goes on to the order's payment screen.
 */
public class ParisApplicationActivity extends GourdBaseActivity {

    private RadioGroup rgPatentType;
    private LinearLayout llCountries;
    private CheckBox cbAuthorize;
    private TextView tvPrice;

    private final List<PatentTypeBean.DataBean> mTypes = new ArrayList<>();
    private final List<ParisCountryBean.DataBean> mCountries = new ArrayList<>();
    /**
     * Parallel to mCountries: box i belongs to country i, so both lists must be cleared and filled
     * together.
     */
    private final List<CheckBox> mCountryBoxes = new ArrayList<>();
    private PatentTypeBean.DataBean mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_international_apply);
        showBackBtn();
        setTitle(getString(R.string.home_paris_application));

        rgPatentType = findViewById(R.id.rg_patent_type);
        llCountries = findViewById(R.id.ll_countries);
        cbAuthorize = findViewById(R.id.cb_authorize);
        // The shared layout's international-price line is hidden, because the total here covers
        // the countries only.
        findViewById(R.id.tv_international_price).setVisibility(View.GONE);
        tvPrice = findViewById(R.id.tv_price);
        cbAuthorize.setOnClickListener(this);
        findViewById(R.id.tv_immediately_order).setOnClickListener(this);
        rgPatentType.setOnCheckedChangeListener((group, checkedId) -> {
            // Radio ids are the index + 1, so id 2 selects mTypes[1]; -1, from a cleared check, is
            // ignored.
            if (checkedId > 0 && checkedId <= mTypes.size()) {
                mType = mTypes.get(checkedId - 1);
                getCountries();
            }
        });
        getPatentTypes();
    }

    private void getPatentTypes() {
        // Uses the same type dictionary as the PCT screen.
        PatentApplicationNetWork.PatentType(PCTActivity.PATENT_TYPE_CODE, new SuccessCallBack<PatentTypeBean>() {
            @Override
            public void onSuccess(PatentTypeBean bean) {
                if (bean.getData() == null) {
                    return;
                }
                mTypes.clear();
                mTypes.addAll(bean.getData());
                rgPatentType.removeAllViews();
                for (int i = 0; i < mTypes.size(); i++) {
                    RadioButton button = new RadioButton(ParisApplicationActivity.this);
                    button.setId(i + 1);
                    button.setText(mTypes.get(i).getDescription());
                    rgPatentType.addView(button);
                }
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    private void getCountries() {
        InternationalPatentNetWork.ParisCountryList(String.valueOf(mType.getId()), new SuccessCallBack<ParisCountryBean>() {
            @Override
            public void onSuccess(ParisCountryBean bean) {
                mCountries.clear();
                // Both lists and the old boxes are cleared before refilling, which keeps box and
                // country indexes aligned and drops picks made for the previous type.
                mCountryBoxes.clear();
                llCountries.removeAllViews();
                if (bean.getData() != null) {
                    mCountries.addAll(bean.getData());
                }
                for (ParisCountryBean.DataBean country : mCountries) {
                    CheckBox box = new CheckBox(ParisApplicationActivity.this);
                    // The label carries the country's name and its application and grant fees,
                    // each rounded up to a whole number.
                    box.setText(getString(R.string.home_country_fees, country.getCName(),
                            (int) Math.ceil(country.getApplyPrice()), (int) Math.ceil(country.getAuthorizePrice())));
                    // Box clicks go to onClick, whose non-order branch refreshes the total.
                    box.setOnClickListener(ParisApplicationActivity.this);
                    llCountries.addView(box);
                    mCountryBoxes.add(box);
                }
                // Recomputed at once, so a type change to fewer or no countries updates the total,
                // which is 0 for none.
                showPrice();
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    /** Every picked country's fees. */
    private void showPrice() {
        double total = 0;
        for (int i = 0; i < mCountryBoxes.size(); i++) {
            if (mCountryBoxes.get(i).isChecked()) {
                // Box i is checked against country i; a checked country adds its application fee,
                // plus its grant fee when cb_authorize is checked. Two checked countries at 800
                // and 1200.4 with no grant fees give 2000.4, shown as 2001.
                total += mCountries.get(i).getApplyPrice() + (cbAuthorize.isChecked() ? mCountries.get(i).getAuthorizePrice() : 0);
            }
        }
        tvPrice.setText(getString(R.string.rmb) + (int) Math.ceil(total));
    }

    private String pickedIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mCountryBoxes.size(); i++) {
            if (mCountryBoxes.get(i).isChecked()) {
                // Ids join in list order with commas: checked boxes 0 and 2 over ids 5, 9 and 12
                // give "5,12".
                ids.append(ids.length() == 0 ? "" : ",").append(mCountries.get(i).getId());
            }
        }
        return ids.toString();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_immediately_order) {
            order();
        } else {
            // Reached by cb_authorize and by every country box.
            showPrice();
        }
    }

    private void order() {
        // The checks run in order: the login first, then a type, then at least one country.
        if (!LoginHelper.isLogin()) {
            LoginHelper.launchLoginActivity(this);
            return;
        }
        if (mType == null) {
            showToast(R.string.home_pick_patent_type);
            return;
        }
        String ids = pickedIds();
        if (ids.isEmpty()) {
            showToast(R.string.home_pick_country);
            return;
        }
        // Uses PCTActivity.ORDER_TYPE, so both screens create orders of the same type; the
        // grant-fee flag is sent as "1" or "0".
        InternationalPatentNetWork.ParisCreateOrder(StringUtils.toString(PreferencesUtils.get("token", "")), PCTActivity.ORDER_TYPE, ids,
                String.valueOf(mType.getId()), "1", cbAuthorize.isChecked() ? "1" : "0",
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean bean) {
                        // Without an order number the server's message is shown and the screen
                        // stays open.
                        if (bean.getData() == null) {
                            showToast(bean.getMsg());
                            return;
                        }
                        Intent intent = new Intent().setClass(ParisApplicationActivity.this, ParisCountryPayActivity.class);
                        // Opens the same payment screen with the same extra as PCT orders.
                        intent.putExtra("OrderNumber", String.valueOf(bean.getData()));
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast(bean.getMsg());
                    }
                });
    }
}
