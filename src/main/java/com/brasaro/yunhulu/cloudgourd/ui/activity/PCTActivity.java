/*
 * Builds a PCT order from three server lists. Patent types become radio buttons, and picking one
 * loads that type's countries and its international-phase price. Country rows toggle a selected
 * flag on the beans themselves, and showPrice recomputes the total whenever a country, the
 * grant-fee checkbox or either reply changes. order() checks the login, the type and at least one
 * country before sending PCTCreateOrder, then opens ParisCountryPayActivity with the returned
 * order number.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.TestAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.PCTCountryBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentTypeBean;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.InternationalPatentNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PatentApplicationNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PCT international patent application: the user picks the patent type
 * (PatentApplicationNetWork.PatentType), then the countries to enter from the type's PCT price
 * list (InternationalPatentNetWork.PCTCountryList) and whether the grant fees are included; the
 * price is the international phase (PCTInternationalPrice, by the type's key) plus the picked
 * countries' fees; the countries are TestAdapter rows whose checkbox picks them. Ordering
 * (PCTCreateOrder) needs a login and goes on to the order's payment screen.
 */
public class PCTActivity extends GourdBaseActivity {

    /** The dictionary of patent types. */
    static final String PATENT_TYPE_CODE = "patent_type";
    /** Order type of international patent applications, PCT and Paris (PayNetWork.CreateOrder). */
    public static final String ORDER_TYPE = "11";

    private RadioGroup rgPatentType;
    /**
     * Its rows are TestAdapter items over mCountries, and their selection lives in each bean's
     * selected flag.
     */
    private TestAdapter mCountryAdapter;
    private CheckBox cbAuthorize;
    private TextView tvInternationalPrice;
    private TextView tvPrice;

    private final List<PatentTypeBean.DataBean> mTypes = new ArrayList<>();
    private final List<PCTCountryBean.DataBean> mCountries = new ArrayList<>();
    /**
     * Null until the user checks a type; order() refuses to go on without one.
     */
    private PatentTypeBean.DataBean mType;
    /**
     * Keeps the previous type's value until the new type's price reply arrives, and is 0 when the
     * reply is not a number.
     */
    private double mInternationalPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_international_apply);
        showBackBtn();
        setTitle(getString(R.string.home_pct_application));

        rgPatentType = findViewById(R.id.rg_patent_type);
        // The layout, which ParisApplicationActivity also uses, has a container ll_countries; the
        // list is created here and added to it.
        RecyclerView rvCountries = new RecyclerView(this);
        rvCountries.setLayoutManager(new LinearLayoutManager(this));
        mCountryAdapter = new TestAdapter(this, mCountries);
        mCountryAdapter.setOnItemClickListener(new TestAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<PCTCountryBean.DataBean> list) {
                // Flips the flag on the bean in the adapter's list, redraws that row and
                // recomputes the total.
                list.get(position).setSelected(!list.get(position).isSelected());
                mCountryAdapter.notifyItemChanged(position);
                showPrice();
            }
        });
        rvCountries.setAdapter(mCountryAdapter);
        ((LinearLayout) findViewById(R.id.ll_countries)).addView(rvCountries);
        cbAuthorize = findViewById(R.id.cb_authorize);
        tvInternationalPrice = findViewById(R.id.tv_international_price);
        tvPrice = findViewById(R.id.tv_price);
        cbAuthorize.setOnClickListener(this);
        findViewById(R.id.tv_immediately_order).setOnClickListener(this);
        rgPatentType.setOnCheckedChangeListener((group, checkedId) -> {
            // Button ids are the list index + 1 (set in getPatentTypes), so id 3 maps to
            // mTypes[2]; -1, which is sent when the check is cleared, and any other id are
            // ignored.
            if (checkedId > 0 && checkedId <= mTypes.size()) {
                mType = mTypes.get(checkedId - 1);
                // The two requests run independently and may return in either order; each reply
                // calls showPrice, so the total is right once both are in.
                getCountries();
                getInternationalPrice();
            }
        });
        getPatentTypes();
    }

    private void getPatentTypes() {
        PatentApplicationNetWork.PatentType(PATENT_TYPE_CODE, new SuccessCallBack<PatentTypeBean>() {
            @Override
            public void onSuccess(PatentTypeBean bean) {
                // A reply without data keeps the current types and buttons.
                if (bean.getData() == null) {
                    return;
                }
                mTypes.clear();
                mTypes.addAll(bean.getData());
                // The old buttons are removed so that a repeated load does not add duplicates.
                rgPatentType.removeAllViews();
                for (int i = 0; i < mTypes.size(); i++) {
                    RadioButton button = new RadioButton(PCTActivity.this);
                    // Ids start at 1 because the change listener subtracts 1 to index mTypes.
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
        InternationalPatentNetWork.PCTCountryList(String.valueOf(mType.getId()), new SuccessCallBack<PCTCountryBean>() {
            @Override
            public void onSuccess(PCTCountryBean bean) {
                mCountries.clear();
                if (bean.getData() != null) {
                    mCountries.addAll(bean.getData());
                }
                mCountryAdapter.notifyDataSetChanged();
                showPrice();
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    private void getInternationalPrice() {
        InternationalPatentNetWork.PCTInternationalPrice(mType.getDictValue(), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                // Any non-numeric data, including null, counts as a price of 0.
                mInternationalPrice = bean.getData() instanceof Number ? ((Number) bean.getData()).doubleValue() : 0;
                // Rounded up for display only; the exact value is kept for the total.
                tvInternationalPrice.setText(getString(R.string.home_international_phase_price, (int) Math.ceil(mInternationalPrice)));
                showPrice();
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    /** The international phase plus every picked country's fees. */
    private void showPrice() {
        double total = mInternationalPrice;
        for (PCTCountryBean.DataBean country : mCountries) {
            if (country.isSelected()) {
                // Each picked country adds its application fee, plus its grant fee when
                // cb_authorize is checked. With an international price of 1000 and one country at
                // 2000.5 with a grant fee of 500, checked: 1000 + 2000.5 + 500 = 3500.5, shown
                // rounded up as 3501.
                total += country.getApplyPrice() + (cbAuthorize.isChecked() ? country.getAuthorizePrice() : 0);
            }
        }
        tvPrice.setText(getString(R.string.rmb) + (int) Math.ceil(total));
    }

    private String pickedIds() {
        StringBuilder ids = new StringBuilder();
        for (PCTCountryBean.DataBean country : mCountries) {
            if (country.isSelected()) {
                // Joins the picked ids with commas and no trailing comma: ids 3 and 7 give "3,7",
                // and no pick gives an empty string.
                ids.append(ids.length() == 0 ? "" : ",").append(country.getId());
            }
        }
        return ids.toString();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_immediately_order) {
            order();
        } else {
            // Only cb_authorize also reaches this listener, so any other click is the grant-fee
            // toggle and the total is refreshed.
            showPrice();
        }
    }

    private void order() {
        // Without a login the login screen is opened and nothing is ordered.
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
        // Sends the token, the order type, the picked ids, the type's id and dictionary value, and
        // whether grant fees are included as "1" or "0".
        InternationalPatentNetWork.PCTCreateOrder(StringUtils.toString(PreferencesUtils.get("token", "")), ORDER_TYPE, ids,
                String.valueOf(mType.getId()), mType.getDictValue(), "1", "1", cbAuthorize.isChecked() ? "1" : "0",
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean bean) {
                        // A successful reply without an order number shows the server's message
                        // instead of moving on.
                        if (bean.getData() == null) {
                            showToast(bean.getMsg());
                            return;
                        }
                        Intent intent = new Intent().setClass(PCTActivity.this, ParisCountryPayActivity.class);
                        // The order number is passed to the payment screen as a string.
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
