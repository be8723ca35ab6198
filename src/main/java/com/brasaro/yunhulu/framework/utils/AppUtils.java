package com.brasaro.yunhulu.framework.utils;

import android.content.Context;

/**
 * Facts about the installed app.
 */
public class AppUtils {

    /**
     * The version name of the installed app (for example "1.0"), "" when unknown.
     */
    public static String getVersionName(Context context) {
        return SystemUtil.getVersionName(context);
    }
}
