package com.brasaro.yunhulu.cloudgourd.utils;

import android.content.Context;

import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;

/**
 * Sets up the customer-service chat once per process, before the first log-in: from then on the
 * chat client's new messages are announced to the app (Event 5, the message count).
 */
public class HuanXinUtils {

    private static boolean sInitialized;

    public static synchronized void initKF(Context context) {
        if (sInitialized) {
            return;
        }
        KFHelper.registerMessageListener();
        sInitialized = true;
    }
}
