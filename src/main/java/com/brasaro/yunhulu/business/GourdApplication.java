package com.brasaro.yunhulu.business;

import com.brasaro.yunhulu.cloudgourd.utils.AppUtils;
import com.brasaro.yunhulu.framework.BaseApplication;

/**
 * The app's Application class, named in the manifest.
 */
public class GourdApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(AppUtils.TRACKER);
    }
}
