/*
 * Shows a ProgressDialog over the activity from onStart until onFinish while a JsonCallback
 * request runs. The two constructors without a Type leave JsonCallback to derive the answer type
 * from the subclass's type argument; the third takes the type directly.
 */
package com.brasaro.yunhulu.cloudgourd.network.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;

/**
 * A JsonCallback that shows a loading dialog over the activity while the request runs (unless
 * showDialog is false).
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private final Activity activity;
    private final boolean showDialog;
    private ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        this(activity, true);
    }

    public DialogCallback(Activity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    public DialogCallback(Activity activity, boolean showDialog, Type type) {
        super(type);
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // A null or finishing activity gets no dialog, and onFinish then finds dialog null and
        // does nothing.
        if (showDialog && activity != null && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("加载中…");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        // A dialog exists only if activity was non-null in onStart; once that activity is
        // destroyed the dismiss is skipped.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        // Cleared in every case, so a repeated onFinish or a later request never reuses an old
        // dialog.
        dialog = null;
    }
}
