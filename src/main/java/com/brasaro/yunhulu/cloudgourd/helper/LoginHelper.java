/*
 * Keeps the app's login state in preferences, where a non-empty token means logged in. The save
 * and clean methods write or wipe the token, phone, password, login time and token lifetime, and
 * verifyToken later checks the last two. loginSuccess is the usual entry point after a phone
 * login: it stores the session, starts a profile fetch, sends analytics and posts a login event.
 * Several routes lead to PhoneLoginBeforeActivity: checkLogin, launchLoginActivity from an
 * activity or from the application context, and verifyToken once the token's lifetime has passed.
 * Other helpers store profile fields, the chat credentials read by KFHelper, and a device id.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.helper.UMengHelper;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.bean.EasemobConsumerInfo;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.bean.PhoneLogin;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.MineInfoPresenter;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PhoneLoginBeforeActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.AppUtils;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.framework.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class LoginHelper {
    private static final String TAG = "LoginHelper";

    /**
     * Returns true when a token is stored. Otherwise it opens the login screen before returning
     * false, so callers only need to stop.
     */
    public static boolean checkLogin(Activity currentActivity) {
        if (!isLogin()) {
            ActivityUtils.launchActivity(currentActivity, PhoneLoginBeforeActivity.class);
            return false;
        } else return true;
    }

    public static void launchLoginActivity(Activity currentActivity) {
        ActivityUtils.launchActivity(currentActivity, PhoneLoginBeforeActivity.class, true);
    }

    /**
     * This starts from the application context, which is not an activity, so Android requires
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launchLoginActivity() {
        Intent intent = new Intent(BaseApplication.getContext(), PhoneLoginBeforeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getContext().startActivity(intent);
    }

    /**
     * 一键登录
     */
    public static void oneKeyLogin(Activity activity) {
        // The phone pre-fetch runs from the init callback whatever code init returns. Only
        // pre-fetch code 1022 goes on to ShanYanHelper.login; other codes are just logged.
        OneKeyLoginManager.getInstance().init(activity, "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                Log.e("VVV", "初始化： code==" + code + "   result==" + result);
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        Log.e("VVV", "预取号： code==" + code + "   result==" + result);
                        if (code == 1022) {
                            ShanYanHelper.login(activity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Login state is just a non-empty stored token; its age is checked separately by verifyToken.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(StringUtils.toString(PreferencesUtils.get("token", "")));
    }

    public static boolean hasPassword() {
        return !TextUtils.isEmpty(StringUtils.toString(PreferencesUtils.get("password", "")));
    }

    public static void saveLoginTime() {
        // Stores a formatted date string, not a number, in the device's default time zone;
        // verifyToken reads login_time_NEW instead.
        PreferencesUtils.put("login_time", (new SimpleDateFormat("yyyy年MM月dd日 HH:mm")).format(new Date(System.currentTimeMillis())));
    }

    public static void saveLoginData(String token, String phone, String password) {
        PreferencesUtils.put("token", token);
        PreferencesUtils.put("user_phone", phone);
        PreferencesUtils.put("password", password);
    }

    /**
     * time is the token lifetime in seconds, since verifyToken multiplies it by 1000. The login
     * moment is taken from the clock here, not from the caller.
     */
    public static void saveNewLoginData(String token, String phone, String password, long time) {
        PreferencesUtils.put("token", token);
        PreferencesUtils.put("user_phone", phone);
        PreferencesUtils.put("password", password);
        PreferencesUtils.put("login_time_NEW", System.currentTimeMillis());
        PreferencesUtils.put("token_time_valid", time);
    }

    /**
     * Emptying the token makes isLogin false. Only these keys are reset; the other profile fields
     * written by saveMineInfo, such as phone and address, stay.
     */
    public static void cleanNewLoginData() {
        PreferencesUtils.put("token", "");
        PreferencesUtils.put("user_phone", "");
        PreferencesUtils.put("password", "");
        PreferencesUtils.put("login_time_NEW", 0L);
        PreferencesUtils.put("token_time_valid", 0L);

        PreferencesUtils.put("consumer_name", "");
        PreferencesUtils.put("portrait", "");
    }

    public static void saveMineInfo(MineInfo mineInfo) {
        // consumer_id is always rewritten. Every other field is written only when non-null, so a
        // missing value keeps the one stored earlier.
        PreferencesUtils.put("consumer_id", StringUtils.toString(Integer.valueOf(mineInfo.getId())));
        if (mineInfo.getConsumername() != null) {
            PreferencesUtils.put("consumer_name", mineInfo.getConsumername());
        }
        if (mineInfo.getNickname() != null) {
            PreferencesUtils.put("name", mineInfo.getNickname());
        }
        if (mineInfo.getAddress() != null) {
            PreferencesUtils.put("address", mineInfo.getAddress());
        }
        if (mineInfo.getCellphone() != null) {
            PreferencesUtils.put("phone", mineInfo.getCellphone());
        }
        if (mineInfo.getHeadimage() != null) {
            PreferencesUtils.put("portrait", mineInfo.getHeadimage());
        }
        if (mineInfo.getInviteConsumer() != null) {
            PreferencesUtils.put("inviteConsumer", mineInfo.getInviteConsumer());
        }
        if (mineInfo.getInviteConsumerCode() != null) {
            PreferencesUtils.put("inviteConsumerCode", mineInfo.getInviteConsumerCode());
        }
    }

    /**
     * These two keys are the chat credentials KFHelper reads. Null input or null fields leave the
     * stored values unchanged.
     */
    public static void saveEaseMobInfo(EasemobConsumerInfo easemobConsumerInfo) {
        if (easemobConsumerInfo != null) {
            if (easemobConsumerInfo.getEasemobConsumername() != null) {
                PreferencesUtils.put("pref_ease_mob_name", easemobConsumerInfo.getEasemobConsumername());
            }
            if (easemobConsumerInfo.getEasemobPassword() != null) {
                PreferencesUtils.put("pref_ease_mob_pwd", easemobConsumerInfo.getEasemobPassword());
            }
        }
    }

    public static void loginSuccess(Activity activity, PhoneLogin phoneLogin) {
        if (phoneLogin == null) return;
        MineInfoPresenter mineInfoPresenter = new MineInfoPresenter();
        // The profile request gets the token as an argument, since the token is only written to
        // preferences a few lines later.
        mineInfoPresenter.getConsumerInfo(phoneLogin.getToken());
        if (phoneLogin.getConsumername() != null) {
            PreferencesUtils.put("consumer_name", phoneLogin.getConsumername());
        }
        PreferencesUtils.put("token", phoneLogin.getToken());
        PreferencesUtils.put("user_phone", phoneLogin.getConsumername());
        PreferencesUtils.put("login_time_NEW", System.currentTimeMillis());
        PreferencesUtils.put("token_time_valid", phoneLogin.getTime());

        UMengHelper.loginEvent(activity, phoneLogin.getConsumername());
        // getIs_new 1 marks a new account, which also sends the register analytics and track
        // event.
        if (phoneLogin.getIs_new() == 1) {
            //注册
            UMengHelper.registerEvent(activity, phoneLogin.getConsumername());
            TrackHelper.dyTrackEvent(Constant.TRACK_REGISTER);
        }
        // The login event is posted last, after all preferences are written, so subscribers that
        // read them find the new session.
        EventBusHelper.post(new Event(Event.CODE_LOGIN_SUCCESS, phoneLogin.getToken()));
    }

    /**
     * Null arguments leave the stored values unchanged.
     */
    public static void saveUserInfo(String token, String consumername) {
        if (token != null) {
            PreferencesUtils.put("token", token);
        }
        if (consumername != null) {
            PreferencesUtils.put("consumer_name", consumername);
        }
    }

    public static void initIMEI(Context context) {
        String imeid = DeviceConfig.getDeviceIdForGeneral(context);
        // Falls back to a fresh random UUID when the device id is empty, "unknown" or all zeros.
        // The fallback is new on each call, so the stored id then changes every time.
        PreferencesUtils.put("IMEI", TextUtils.isEmpty(imeid) || isSpecUUID(imeid) ? UUID.randomUUID().toString() : imeid);
    }

    /**
     * Matches "unknown" in any letter case, or an id made only of '0' characters. An empty string
     * would return true, but initIMEI checks for emptiness first.
     */
    private static boolean isSpecUUID(String imeid) {
        if ("unknown".equals(imeid.toLowerCase())) {
            return true;
        }
        char[] charArray = imeid.toCharArray();
        for (char c : charArray) {
            if (!"0".equals(String.valueOf(c))) {
                return false;
            }
        }
        return true;
    }

    public static void verifyToken() {
        verifyToken((String) PreferencesUtils.get("token", ""));
    }

    /**
     * An empty token does nothing. Otherwise the method compares elapsed time plus 10 seconds with
     * the lifetime. For a lifetime of 7200 s, the token counts as expired once more than 7190 s
     * have passed since login; the session is then cleared and the login screen opened.
     */
    public static void verifyToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            Long loginTime = (Long) PreferencesUtils.get("login_time_NEW", 0L);
            long tokenTimeValid = (Long) PreferencesUtils.get("token_time_valid", 0L);
            if ((System.currentTimeMillis() - (loginTime - 10 * 1000)) > (tokenTimeValid * 1000)) {
                ToastUtil.shortToast("用户签名已失效，请重新登录");
                LoginHelper.cleanNewLoginData();
                // With a current activity, SINGLE_TOP avoids a second login screen if one is
                // already on top. Without an activity, the application context needs NEW_TASK.
                Activity activity = AppUtils.getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, PhoneLoginBeforeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                } else {
                    Context context = BaseApplication.getContext();
                    Intent intent = new Intent(context, PhoneLoginBeforeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }
}
