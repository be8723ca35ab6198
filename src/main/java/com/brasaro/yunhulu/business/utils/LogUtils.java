package com.brasaro.yunhulu.business.utils;

import android.util.Log;

/**
 * Debug logging under the app's tag, or a tag of the caller's.
 */
public class LogUtils {

    private static final String TAG = "gourd";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
