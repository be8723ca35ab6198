/*
 * Takes an order number from the intent, shows it in the header and requests that order's
 * contracts with the stored login token. Each contract is inflated from item_contract into the
 * container and filled with its title, signer block, creation date and content. The empty hint
 * shows only when no row was added, which covers both a null list and an empty one. A failure only
 * shows the server's message and leaves the screen as the layout set it.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.ElectronicContractListBean;
import com.brasaro.yunhulu.cloudgourd.network.PayNetWork;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 合同详情: the signed contracts of one order ("OrderNumber"), from PayNetWork.GetContractList.
 */
public class ContractDetailActivity extends GourdBaseActivity {

    private LinearLayout llContract;
    private TextView tvEmpty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        setTitle(getString(R.string.contract_detail));
        showBackBtn();
        String orderNumber = getIntent().getStringExtra("OrderNumber");
        ((TextView) findViewById(R.id.tv_order_number)).setText(getString(R.string.order_number_colon) + orderNumber);
        llContract = findViewById(R.id.ll_contract);
        tvEmpty = findViewById(R.id.tv_empty);
        PayNetWork.GetContractList(StringUtils.toString(PreferencesUtils.get("token", "")), orderNumber, new SuccessCallBack<ElectronicContractListBean>() {
            @Override
            public void onSuccess(ElectronicContractListBean bean) {
                // Clearing first keeps rows from piling up if this callback runs more than once.
                llContract.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(ContractDetailActivity.this);
                int count = 0;
                if (bean.getData() != null) {
                    for (ElectronicContractListBean.DataBean contract : bean.getData()) {
                        // Passing the container with attachToRoot false lets the row take its
                        // layout params from llContract; the addView call below does the
                        // attaching.
                        View row = inflater.inflate(R.layout.item_contract, llContract, false);
                        ((TextView) row.findViewById(R.id.tv_contract_title)).setText(contract.getTitle());
                        ((TextView) row.findViewById(R.id.tv_contract_signer)).setText(contract.getContacts() + "  " + contract.getCellphone() + "\n" + contract.getAddress());
                        ((TextView) row.findViewById(R.id.tv_contract_date)).setText(DateUtils.formatPhpTime("yyyy-MM-dd", contract.getCreateAt()));
                        ((TextView) row.findViewById(R.id.tv_content)).setText(contract.getContent());
                        llContract.addView(row);
                        count++;
                    }
                }
                // The added-row count is used instead of the list size, so a null list and an
                // empty list both reveal the hint, and any rows hide it.
                tvEmpty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }
}
