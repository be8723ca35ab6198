package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the screen the user sees: the activity resumed last, for code that has no activity of
 * its own (a web page's links, an expired login). The application registers TRACKER once.
 */
public class AppUtils {

    private static WeakReference<Activity> sCurrent = new WeakReference<>(null);

    /**
     * Follows the activities of the app: each resumed one becomes the current one until another
     * is resumed or it is destroyed.
     */
    public static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sCurrent = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sCurrent = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (sCurrent.get() == activity) {
                sCurrent = new WeakReference<>(null);
            }
        }
    };

    /**
     * The current activity, or null when none is known.
     */
    public static Activity getActivity() {
        return sCurrent.get();
    }
}
