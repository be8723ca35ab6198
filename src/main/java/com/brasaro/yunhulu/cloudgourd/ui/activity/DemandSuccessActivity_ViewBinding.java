/*
 * Connects DemandSuccessActivity's tvView field to the tv_view widget and clears it again on
 * unbind. The one-argument constructor searches the window's decor view. unbind may run only once,
 * because a second call throws IllegalStateException.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class DemandSuccessActivity_ViewBinding implements Unbinder {
    private DemandSuccessActivity target;

    @UiThread
    public DemandSuccessActivity_ViewBinding(DemandSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DemandSuccessActivity_ViewBinding(DemandSuccessActivity target, View source) {
        this.target = target;

        target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemandSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the field makes any later unbind call fail fast.
        this.target = null;

        target.tvView = null;
    }
}
