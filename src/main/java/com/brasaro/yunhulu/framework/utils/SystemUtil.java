package com.brasaro.yunhulu.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the system and the installed app.
 */
public class SystemUtil {

    /**
     * The version name of the installed app, "" when unknown.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
