/*
 * Bottom popup offering two contract modes, seal or sign. A click on either row reports MODE_SEAL
 * or MODE_SIGN to OnContractModeListener and closes the popup. The rows are wired through
 * ButterKnife, so initView has nothing to do.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.cloudgourd.R;

public class ContractSignModeHelper extends BasePopHelper {

    /**
     * The listener is public as well as settable through setOnContractModeListener; either way, a
     * null listener only skips the callback.
     */
    public OnContractModeListener onContractModeListener;
    public static final int MODE_SEAL = 1;
    public static final int MODE_SIGN = 2;

    public ContractSignModeHelper(Activity activity) {
        super(activity);
    }

    @OnClick({R.id.rl_seal, R.id.rl_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_seal:
                if (onContractModeListener != null) {
                    onContractModeListener.onContractMode(MODE_SEAL);
                }
                // Dismisses even when no listener is set, so a click always closes the popup.
                dismissPop();
                break;
            case R.id.rl_sign:
                if (onContractModeListener != null) {
                    onContractModeListener.onContractMode(MODE_SIGN);
                }
                dismissPop();
                break;
        }
    }

    @Override
    public void showPop() {
        // Skips the call when the popup is already showing, so repeated showPop calls do not show
        // it twice.
        if (popupWindow != null && !popupWindow.isShowing()) {
            PopupWindowUtils.showPopupWindowBottom(contentView, popupWindow, activity);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_qyb_electronic_contract;
    }

    @Override
    protected void initView(View contentView) {

    }

    public void setOnContractModeListener(OnContractModeListener onContractModeListener) {
        this.onContractModeListener = onContractModeListener;
    }

    public interface OnContractModeListener {
        void onContractMode(int mode);
    }
}
