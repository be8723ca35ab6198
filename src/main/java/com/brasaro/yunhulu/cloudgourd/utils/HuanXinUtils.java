package com.brasaro.yunhulu.cloudgourd.utils;

import android.content.Context;

import com.hyphenate.chat.ChatClient;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;

/**
 * Sets up the customer-service chat client once per process, before the first log-in: the client
 * itself and the listener that announces new chat messages to the app.
 */
public class HuanXinUtils {

    private static boolean sInitialized;

    public static synchronized void initKF(Context context) {
        if (sInitialized) {
            return;
        }
        ChatClient.getInstance().init(context);
        KFHelper.registerMessageListener();
        sInitialized = true;
    }
}
