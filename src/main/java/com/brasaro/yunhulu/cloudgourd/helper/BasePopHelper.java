/*
 * Base class for activity-scoped popups. The constructor inflates the subclass layout, binds
 * ButterKnife fields and wraps the view in a PopupWindow. It then calls initData and initView, so
 * bound views are ready in both hooks.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public abstract class BasePopHelper {

    protected Activity activity;

    protected PopupWindow popupWindow;
    /** contentView:popupWindow中的布局 */
    protected View contentView;

    public BasePopHelper(Activity activity) {
        this.activity = activity;
        // getLayoutResId and the hooks run before the subclass constructor body and its field
        // initializers, so fields set in these hooks must have no initializers.
        contentView = LayoutInflater.from(activity).inflate(getLayoutResId(), null);
        ButterKnife.bind(this, contentView);
        popupWindow = new PopupWindow(contentView);
        initData();
        initView(contentView);
    }

    protected abstract int getLayoutResId();

    protected void initData() {
    }

    protected abstract void initView(View contentView);

    public abstract void showPop();

    protected View findViewById(int id) {
        return contentView.findViewById(id);
    }

    protected View getContentView() {
        return contentView;
    }

    public void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
