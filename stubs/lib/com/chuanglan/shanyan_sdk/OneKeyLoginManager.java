// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk, served by no registry
// reached here): a plain stand-in that answers that one-key login is not available, written from
// the app's callers.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * One-key login by the phone's own number. No carrier service is reachable here: every step
 * answers at once with {@link #CODE_NOT_AVAILABLE} and a JSON result whose innerDesc says so, so
 * the app stays with its other ways of logging in.
 */
public class OneKeyLoginManager {

    /** The answer of every step: one-key login is not available. */
    private static final int CODE_NOT_AVAILABLE = 1023;

    private static final String NOT_AVAILABLE =
            "{\"innerCode\":" + CODE_NOT_AVAILABLE + ",\"innerDesc\":\"本机号码一键登录不可用\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    public void setLoadingVisibility(boolean visible) {
    }

    public void setCheckBoxValue(boolean checked) {
    }

    /**
     * The login page can't be opened: the open listener hears that, and no login follows.
     */
    public void openLoginAuth(boolean fullScreen, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    public void finishAuthActivity() {
    }
}
