// Stand-in for the Hyphenate (Easemob) chat and customer-service SDKs (com.hyphenate, served by no
// registry reached here): a chat service kept in memory, written from the app's callers.
package com.hyphenate.util;

import android.util.Log;

/**
 * The chat SDK's log: Android's log.
 */
public class EMLog {

    private EMLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
