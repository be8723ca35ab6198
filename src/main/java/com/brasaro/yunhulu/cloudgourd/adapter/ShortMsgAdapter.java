/*
 * Binds each BaseFilterBean to an item_switch row through BaseQuickAdapter's convert, showing its
 * key and setting the switch from its status. User toggles go to one optional
 * OnSwitchChangeListener, which can be set at any time after construction.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseFilterBean;

/**
 * The SMS reminder settings of the message settings screen: one switch per reminder, on while its
 * status is 1. A change by the user reports the row and the new state.
 */
public class ShortMsgAdapter extends BaseQuickAdapter<BaseFilterBean, BaseViewHolder> {

    private OnSwitchChangeListener mListener;

    public ShortMsgAdapter() {
        super(R.layout.item_switch);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final BaseFilterBean item) {
        helper.setText(R.id.tv_name, item.getKey());
        Switch sSwitch = helper.getView(R.id.s_switch);
        // Detaching the old listener first keeps setChecked on a recycled row from firing the
        // previous binding's callback, so only a change made by the user reaches mListener.
        sSwitch.setOnCheckedChangeListener(null);
        sSwitch.setChecked(item.getStatus() == 1);
        sSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null) {
                    // Reads the holder's adapter position when the change happens, not a captured
                    // one, so the reported row follows later inserts or removals; the bean's
                    // status is not updated here.
                    mListener.onSwitchChange(helper.getAdapterPosition(), isChecked);
                }
            }
        });
    }

    public interface OnSwitchChangeListener {
        void onSwitchChange(int position, boolean isChecked);
    }
}
