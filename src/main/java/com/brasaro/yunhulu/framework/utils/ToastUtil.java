package com.brasaro.yunhulu.framework.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.brasaro.yunhulu.framework.BaseApplication;

/**
 * Short toasts from anywhere: a text or a string resource, optionally placed (Gravity), shown on
 * the main thread. An empty text shows nothing. business.utils.ToastUtil is the same class under
 * the name the business code imports.
 */
public class ToastUtil {

    public static void shortToast(String msg) {
        show(BaseApplication.getContext(), msg, -1);
    }

    public static void shortToast(int resId) {
        Context context = BaseApplication.getContext();
        show(context, context.getString(resId), -1);
    }

    public static void shortToast(Context context, String msg) {
        show(context, msg, -1);
    }

    public static void shortToast(String msg, int gravity) {
        show(BaseApplication.getContext(), msg, gravity);
    }

    private static void show(final Context context, final String msg, final int gravity) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                if (gravity != -1) {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
