/*
 * Each overload builds an explicit intent for the target class, adds its extras and passes it
 * through start, or straight through startIntent for the flags variant. startIntent supplies the
 * new-task flag that a non-activity context needs. The transition is applied only after the launch
 * and only when the context is an Activity.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brasaro.yunhulu.cloudgourd.R;

import java.io.Serializable;

/**
 * Starts screens. Where asked for (anim true), the new screen slides in from the right as the
 * old one slides out to the left; extras go along as a bundle or as one named value.
 */
public class ActivityUtils {

    public static void launchActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls), false);
    }

    public static void launchActivity(Context context, Class<?> cls, boolean anim) {
        start(context, new Intent(context, cls), anim);
    }

    public static void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        launchActivity(context, cls, false, bundle);
    }

    public static void launchActivity(Context context, Class<?> cls, boolean anim, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle is skipped, so the screen starts without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent, anim);
    }

    public static void launchActivity(Context context, Class<?> cls, String key, String value) {
        launchActivity(context, cls, false, key, value);
    }

    public static void launchActivity(Context context, Class<?> cls, boolean anim, String key, String value) {
        start(context, new Intent(context, cls).putExtra(key, value), anim);
    }

    public static void launchActivity(Context context, Class<?> cls, boolean anim, String key, int value) {
        start(context, new Intent(context, cls).putExtra(key, value), anim);
    }

    public static void launchActivity(Context context, Class<?> cls, boolean anim, String key, Serializable value) {
        start(context, new Intent(context, cls).putExtra(key, value), anim);
    }

    /**
     * Starts the screen with the given intent flags and transition animations.
     */
    public static void launchActivity(Context context, Class<?> cls, int flags, int enterAnim, int exitAnim) {
        Intent intent = new Intent(context, cls);
        // Flags are added to any already on the intent rather than replacing them, and startIntent
        // may add FLAG_ACTIVITY_NEW_TASK on top.
        intent.addFlags(flags);
        startIntent(context, intent);
        // overridePendingTransition must follow startActivity to apply to this launch. A context
        // that is not an Activity gets no custom animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    private static void start(Context context, Intent intent, boolean anim) {
        startIntent(context, intent);
        // When anim is false, or the context is not an Activity, the default transition is kept.
        if (anim && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    private static void startIntent(Context context, Intent intent) {
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK; without it Android throws at startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
