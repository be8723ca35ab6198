// Stand-in for the Umeng analytics SDK's DeviceConfig (com.umeng.commonsdk, served by no registry
// reached here): a plain stand-in written from the app's callers.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

/**
 * Device facts for analytics.
 */
public class DeviceConfig {

    private DeviceConfig() {
    }

    /**
     * An id of this device: its ANDROID_ID, or null when it has none.
     */
    public static String getDeviceIdForGeneral(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
