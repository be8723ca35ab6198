// Stand-in for com.mob.MobSDK (the ShareSDK core, served by no registry reached here): a plain
// stand-in that lets the code run. Written from the app's callers.
package com.mob;

import android.content.Context;

/**
 * The share SDK's entry. It is never set up here, so it holds no context.
 */
public class MobSDK {

    private MobSDK() {
    }

    /**
     * The context the SDK was set up with: none here, so null.
     */
    public static Context getContext() {
        return null;
    }
}
