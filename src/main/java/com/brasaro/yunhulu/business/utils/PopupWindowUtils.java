package com.brasaro.yunhulu.business.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Shows a PopupWindow that the caller built around its content view: as a dialog in the middle
 * of the screen, as a sheet at the bottom, or as a drop-down under an anchor view. Dialogs and
 * sheets dim the activity behind them until they are dismissed; drop-downs leave it as it is,
 * so that their callers may set a dismiss listener of their own. Every popup takes the focus and
 * closes on a touch outside it.
 */
public class PopupWindowUtils {

    private static final float DIM_ALPHA = 0.5f;
    private static final float DIALOG_WIDTH = 0.8f;

    /**
     * A dialog four fifths of the screen wide, in the middle of the screen.
     */
    public static void showPopupWindowCenter(View contentView, PopupWindow popupWindow, Activity activity) {
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * DIALOG_WIDTH);
        showDimmed(popupWindow, activity, width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /**
     * A page that covers the whole screen.
     */
    public static void showPopupWindowCenterMatch(View contentView, PopupWindow popupWindow, Activity activity) {
        showDimmed(popupWindow, activity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    /**
     * A dialog as wide as the screen and as tall as its content, in the middle of the screen.
     */
    public static void showPopupWindowCenterMatch2(View contentView, PopupWindow popupWindow, Activity activity) {
        showDimmed(popupWindow, activity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /**
     * A sheet as wide as the screen at its bottom edge.
     */
    public static void showPopupWindowBottom(View contentView, PopupWindow popupWindow, Activity activity) {
        showDimmed(popupWindow, activity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    /**
     * A sheet as wide as the screen at the given gravity; the window shrinks above the keyboard,
     * so that fields in the sheet stay in view.
     */
    public static void showPopupWindowMatch(View contentView, PopupWindow popupWindow, Activity activity, int gravity) {
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        showDimmed(popupWindow, activity, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }

    /**
     * A drop-down list under the anchor, moved by the given offsets in pixels.
     */
    public static void showPopupDown(View anchor, PopupWindow popupWindow, Activity activity, View contentView,
                                     int xOff, int yOff) {
        prepare(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    /**
     * A drop-down menu under the anchor that casts no shadow, so that only its content shows,
     * moved by the given offsets.
     */
    public static void showPopupTransparent(View anchor, PopupWindow popupWindow, Activity activity, View contentView,
                                            int xOff, int yOff) {
        prepare(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setElevation(0);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    private static void prepare(PopupWindow popupWindow, int width, int height) {
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static void showDimmed(PopupWindow popupWindow, final Activity activity, int width, int height,
                                   int gravity) {
        prepare(popupWindow, width, height);
        setWindowAlpha(activity, DIM_ALPHA);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
