/*
 * Inflates the fragment_patent_manager_forward layout and colors the status bar blue_bg before
 * inflating. setStatusBarColor acts only on API 23 or later. It colors the status bar through
 * StatusBarUtil and makes the first child of the activity's content fit system windows. It
 * switches to dark status-bar text only when the color equals common_background.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.jaeger.library.StatusBarUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.framework.view.fragment.BaseFragment;

public class PatentManagerForwardFragment extends BaseFragment {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected int getFragmentLayout() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 设置状态栏颜色
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // The status bar is set before inflating, through the host activity's window, so the
        // activity must already be attached.
        View view = inflater.inflate(R.layout.fragment_patent_manager_forward, container, false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 设置状态栏
    @TargetApi(23)
    protected void setStatusBarColor(@ColorInt int staBarColor) {
        // Below API 23 the method does nothing, and the status bar keeps its current color and
        // text style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置背景颜色
            StatusBarUtil.setColor(getActivity(), staBarColor, 0);
            // 获取内容区域
            ViewGroup mContentView = (ViewGroup) getActivity()
                    .findViewById(android.R.id.content);
            // 作为根布局的第一个子View
            View mChildView = mContentView.getChildAt(0);
            // The content view may have no child yet; in that case the fit-system-windows step is
            // skipped.
            if (mChildView != null) {
                mChildView.setFitsSystemWindows(true);
            }
            // Compares the resolved color ints, so blue_bg takes the dark-text branch only if it
            // resolves to the same value as common_background.
            if (staBarColor == getResources().getColor(R.color.common_background)) {
                // 实现状态栏文字颜色为暗色
                getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                // 取消状态栏文字颜色为暗色
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }
}
