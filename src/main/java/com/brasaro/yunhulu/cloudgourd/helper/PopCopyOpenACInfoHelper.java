/*
 * Shows a centered popup with an order's date, number and subject, and copies a longer payment
 * text to the system clipboard as soon as the data is set. The caller builds it with an activity,
 * then calls setData and showPop. The base helper supplies popupWindow, contentView, activity and
 * dismissPop, and the matching binding class fills the three text fields and routes the tv_known
 * click to onViewClicked.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;
import com.brasaro.yunhulu.cloudgourd.utils.NumberUtil;
import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * 描述：
 * 复制开户信息提示弹窗
 */
public class PopCopyOpenACInfoHelper extends BasePopHelper {
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;

    public PopCopyOpenACInfoHelper(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_copy;
    }

    @Override
    protected void initView(View contentView) {

    }

    @OnClick(R.id.tv_known)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_known:
                dismissPop();
                break;
        }
    }

    /**
     * Null info shows a toast and returns before any view or the clipboard is touched. Otherwise
     * the views fall back to "-" for an empty order id or subject, while copy() uses the values as
     * they are. The clipboard is written on every non-null call, even if the popup is never shown.
     */
    public void setData(BaseOrderInfo info) {
        if (info == null) {
            ToastUtil.shortToast("无订单信息");
            return;
        }
        tvOrderDate.setText(DateUtils.formatPhpTime("yyyy年MM月dd日", info.getCreateAt()));
        tvOrderNumber.setText(TextUtils.isEmpty(info.getOrderid()) ? "-" : info.getOrderid());
        tvOrderName.setText(TextUtils.isEmpty(info.getSubject()) ? "-" : info.getSubject());
        copy(info);
    }

    /**
     * Builds one plain-text clip with one line each for date, order number, subject, amount
     * formatted by NumberUtil with a yuan suffix, payee, bank name, account and a transfer
     * reminder. The bank name and account come from string resources. It then replaces the primary
     * clip and confirms with a toast.
     */
    private void copy(BaseOrderInfo info) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", "订单日期：" + DateUtils.formatPhpTime("yyyy年MM月dd日", info.getCreateAt()) +
                "\n订单号：" + info.getOrderid() + "\n业务名称：" + info.getSubject() + "\n合计费用：" + NumberUtil.priceFormat(info.getActualAmount()) + "元" +
                "\n收款方：示例收款单位" +
                "\n开户行：" + activity.getString(R.string.zhonghe_bank) +
                "\n账号：" + activity.getString(R.string.zhonghe_bank_number) +
                "\n提醒：转账请备注订单编号后六位");
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil.shortToast("已复制开户信息至剪切板");
    }

    @Override
    public void showPop() {
        // The popup is shown only when the window exists and is not already showing, so a repeated
        // call does nothing.
        if (popupWindow != null && !popupWindow.isShowing()) {
            PopupWindowUtils.showPopupWindowCenter(contentView, popupWindow, activity);
        }
    }
}
