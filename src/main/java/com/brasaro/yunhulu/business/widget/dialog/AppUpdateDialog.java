package com.brasaro.yunhulu.business.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Asks whether to update the app: a message with a cancel and a confirm button. Either button
 * closes the dialog and tells the listener which was tapped (0 cancel, 1 confirm).
 */
public class AppUpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * Told which button closed the dialog: 0 cancel, 1 confirm.
     */
    public interface OnUpdateClickListener {
        void onClick(int which);
    }

    private final TextView mTvContent;
    private OnUpdateClickListener mListener;

    public AppUpdateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_update);
        mTvContent = findViewById(R.id.tv_update_content);
        findViewById(R.id.tv_update_cancel).setOnClickListener(this);
        findViewById(R.id.tv_update_confirm).setOnClickListener(this);
    }

    public AppUpdateDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    public AppUpdateDialog setAppUpdateClickListener(OnUpdateClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener != null) {
            mListener.onClick(v.getId() == R.id.tv_update_confirm ? 1 : 0);
        }
    }
}
