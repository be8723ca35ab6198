/*
 * Binds the tab layout and the paged list of NewBuyerPatentActivity to their layout views by id,
 * and clears both fields on unbind. Without an explicit root, the window's decor view is searched.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.flyco.tablayout.CommonTabLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class NewBuyerPatentActivity_ViewBinding implements Unbinder {
    private NewBuyerPatentActivity target;

    @UiThread
    public NewBuyerPatentActivity_ViewBinding(NewBuyerPatentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewBuyerPatentActivity_ViewBinding(NewBuyerPatentActivity target, View source) {
        this.target = target;

        target.ctlTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout, "field 'ctlTabLayout'", CommonTabLayout.class);
        target.irvPatent = Utils.findRequiredViewAsType(source, R.id.irv_patent, "field 'irvPatent'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewBuyerPatentActivity target = this.target;
        // Unbind may run only once. A second call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctlTabLayout = null;
        target.irvPatent = null;
    }
}
