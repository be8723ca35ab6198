/*
 * Sets up the service phone line from Constant.LOGIN_PHONE and starts one request for the office
 * list as the screen opens. Each office in the reply becomes a padded TextView, with its name,
 * address and phone on separate lines. These views are added in order to the address container. A
 * tap on the phone line passes the same constant number to CallPhoneHelper, so the number shown
 * and the number dialled cannot differ.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.CompanyAddressBean;
import com.brasaro.yunhulu.cloudgourd.helper.CallPhoneHelper;
import com.brasaro.yunhulu.cloudgourd.network.SystemNetWork;

import java.util.List;

/**
 * Contact us: the company's offices from SystemNetWork.CompanyAddress, one row each, and the
 * service phone, which a tap dials.
 */
public class ContactUsActivity extends GourdBaseActivity {

    private LinearLayout llAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        showBackBtn();
        setTitle("联系我们");
        llAddress = findViewById(R.id.ll_address);
        TextView tvPhone = findViewById(R.id.tv_service_phone);
        tvPhone.setText("客服电话：" + Constant.LOGIN_PHONE);
        tvPhone.setOnClickListener(this);
        // The list is fetched once per onCreate. If the request fails, only the toast appears and
        // the container stays as the layout left it.
        getCompanyAddress();
    }

    private void getCompanyAddress() {
        SystemNetWork.CompanyAddress(new SuccessCallBack<CompanyAddressBean>() {
            @Override
            public void onSuccess(CompanyAddressBean companyAddressBean) {
                // The container is cleared before filling, so a repeated reply cannot stack
                // duplicate rows. Because this happens before the null check, a reply without data
                // leaves the list empty.
                llAddress.removeAllViews();
                List<CompanyAddressBean.DataBean> list = companyAddressBean.getData();
                if (list == null) {
                    return;
                }
                for (CompanyAddressBean.DataBean bean : list) {
                    TextView tvAddress = new TextView(ContactUsActivity.this);
                    // For example, name A, address B and phone C show as three lines (A, B, C) in
                    // one view. Any part that is null shows as the text null, because that is how
                    // string concatenation renders null.
                    tvAddress.setText(bean.getName() + "\n" + bean.getAddress() + "\n" + bean.getPhone());
                    tvAddress.setPadding(30, 30, 30, 30);
                    llAddress.addView(tvAddress);
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                showToast(respondBean.getMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_service_phone) {
            // Dials the constant number, not the text of the view, so changing the label does not
            // change what is called.
            CallPhoneHelper.callPhoneSystem(this, Constant.LOGIN_PHONE);
        }
    }
}
