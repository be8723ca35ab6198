package com.brasaro.yunhulu.business.utils;

import android.view.View;
import android.view.Window;

/**
 * Status bar look: dark icons and text, for screens whose status bar is light.
 */
public class StatusBarUtils {

    public static void setStatusBarLightMode(Window window) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
