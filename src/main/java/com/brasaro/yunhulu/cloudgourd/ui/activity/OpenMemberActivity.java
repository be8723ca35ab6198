/*
 * Loads the membership levels into a list, keeps one selected index and one payment channel, and
 * routes the pay tap through an order request and then the Alipay or WeChat SDK. The selection is
 * set only through select(), which keeps mSelected, each item's selected flag and the button's
 * price text in step. The pay button is disabled from the tap until an order failure, an SDK error
 * or a cancel re-enables it. Success shows a toast and closes the screen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.VipLevelAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipLevelBean;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.alipay.Alipay;
import com.brasaro.yunhulu.cloudgourd.pay.wxpay.WXPay;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通会员: buying a membership level (the one passed as "VipId", else the first) with Alipay or
 * WeChat Pay. The server makes the order (VipNetWork.VipPay) and the payment app decides; the
 * outcome is shown, and only a paid order makes the user a member.
 */
public class OpenMemberActivity extends GourdBaseActivity {

    private TextView tvAlipay;
    private TextView tvWxpay;
    private TextView tvPay;
    private VipLevelAdapter mAdapter;
    /**
     * Refilled in place on each load rather than reassigned, and the adapter is told of the change
     * through notifyDataSetChanged in select().
     */
    private List<VipLevelBean.DataBean> mLevels = new ArrayList<>();
    /**
     * Index into mLevels, or -1 while nothing is selected, either before the load or when the load
     * returned no levels.
     */
    private int mSelected = -1;
    /**
     * Alipay is the default channel until the user taps WeChat.
     */
    private String mChannel = Constant.PAY_CHANNEL_ZFB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_member);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        showBackBtn();
        setTitle("开通会员");

        RecyclerView rvLevel = findViewById(R.id.rv_level);
        tvAlipay = findViewById(R.id.tv_alipay);
        tvWxpay = findViewById(R.id.tv_wxpay);
        tvPay = findViewById(R.id.tv_pay);
        tvAlipay.setOnClickListener(this);
        tvWxpay.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        showChannel();

        rvLevel.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VipLevelAdapter(this, mLevels);
        rvLevel.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                select(position);
            }
        });
        getLevels(getIntent().getIntExtra("VipId", -1));
    }

    private void getLevels(final int vipId) {
        VipNetWork.VipLevel(new SuccessCallBack<VipLevelBean>() {
            @Override
            public void onSuccess(VipLevelBean result) {
                mLevels.clear();
                if (result.getData() != null) {
                    mLevels.addAll(result.getData());
                }
                // Defaults to the first level, and the loop then moves the choice to the level
                // whose id equals vipId. With ids 1, 2, 3 and vipId 2 the choice is index 1; with
                // vipId -1 (no extra) or an unknown id it stays 0.
                int chosen = mLevels.isEmpty() ? -1 : 0;
                for (int i = 0; i < mLevels.size(); i++) {
                    if (mLevels.get(i).getId() == vipId) {
                        chosen = i;
                    }
                }
                // Runs even when the list is empty, so the selection is reset to -1 and the button
                // shows no price.
                select(chosen);
            }

            @Override
            public void onFailure(RespondBean respond) {
                showToast(respond.getMsg());
            }
        });
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < mLevels.size(); i++) {
            mLevels.get(i).setSelected(i == position);
        }
        mAdapter.notifyDataSetChanged();
        // The price is cast to int, which drops any fraction: 99.9 shows as 99.
        tvPay.setText(position < 0 ? "立即开通" : "立即开通" + getString(R.string.rmb) + (int) mLevels.get(position).getPrice());
    }

    private void showChannel() {
        tvAlipay.setTextColor(getResources().getColor(Constant.PAY_CHANNEL_ZFB.equals(mChannel) ? R.color.blue_bg : R.color.black));
        tvWxpay.setTextColor(getResources().getColor(Constant.PAY_CHANNEL_WX.equals(mChannel) ? R.color.blue_bg : R.color.black));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_alipay) {
            mChannel = Constant.PAY_CHANNEL_ZFB;
            showChannel();
        } else if (id == R.id.tv_wxpay) {
            mChannel = Constant.PAY_CHANNEL_WX;
            showChannel();
        } else if (id == R.id.tv_pay) {
            // Guards the empty or not yet loaded list, where mSelected is -1.
            if (mSelected < 0) {
                showToast("请选择会员等级");
            } else {
                pay(mLevels.get(mSelected));
            }
        }
    }

    private void pay(final VipLevelBean.DataBean level) {
        // Disabled so that a second tap cannot create a second order while this one is pending.
        tvPay.setEnabled(false);
        VipNetWork.VipPay(this, StringUtils.toString(PreferencesUtils.get("token", "")), mChannel,
                String.valueOf(level.getId()), "", new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean result) {
                        if (Constant.PAY_CHANNEL_WX.equals(mChannel)) {
                            // WeChat Pay takes the order data re-serialized to JSON, while Alipay
                            // takes it as a plain string.
                            doWXPay(new Gson().toJson(result.getData()));
                        } else {
                            doAlipay(StringUtils.toString(result.getData()), level);
                        }
                    }

                    @Override
                    public void onFailure(RespondBean respond) {
                        tvPay.setEnabled(true);
                        showToast(respond.getMsg());
                    }
                });
    }

    private void doAlipay(String data, VipLevelBean.DataBean level) {
        new Alipay(this, data, String.valueOf(level.getId()), String.valueOf(level.getPrice()), "会员", new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                paid();
            }

            @Override
            public void onDealing() {
                // The button stays disabled while the payment is still processing.
                showToast("支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                tvPay.setEnabled(true);
                showToast("支付失败");
            }

            @Override
            public void onCancel() {
                tvPay.setEnabled(true);
                showToast("支付取消");
            }
        }).doPay();
    }

    private void doWXPay(String json) {
        // init runs on every payment, before getInstance is used.
        WXPay.init(getApplicationContext(), Constant.WeChatId);
        WXPay.getInstance().doPay(json, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                paid();
            }

            @Override
            public void onError(int error_code) {
                tvPay.setEnabled(true);
                // NO_OR_LOW_WX gets its own message; every other error code shows a generic
                // failure.
                showToast(error_code == WXPay.NO_OR_LOW_WX ? "未安装微信或微信版本过低" : "支付失败");
            }

            @Override
            public void onCancel() {
                tvPay.setEnabled(true);
                showToast("支付取消");
            }
        });
    }

    private void paid() {
        showToast("支付成功");
        // Closing the screen leaves the button disabled, so no further order can be started from
        // it.
        finish();
    }
}
