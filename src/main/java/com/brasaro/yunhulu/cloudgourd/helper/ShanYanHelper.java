/*
 * Runs the one-tap phone login of the ShanYan SDK and exchanges its token for an app session.
 * login applies the theme from getConfig, hides the SDK loading view, leaves the checkbox
 * unchecked and opens the auth page. Two listeners receive results, one for opening the page and
 * one for the login attempt. A successful attempt yields a token that shanYanLogin posts with
 * stored device and invite values; on success the user is saved through LoginHelper and the auth
 * page is closed. The custom button leaves this flow for the regular login screen.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.PhoneLogin;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ScreenUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.json.JSONObject;

public class ShanYanHelper {
    public static void login(Activity act) {
        // A new config is built on every call, so the custom title and button views are inflated
        // again each time login runs.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getConfig(act), null);
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        OneKeyLoginManager.getInstance().setCheckBoxValue(false);
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String msg) { //拉起授权页的回调
                // Any code other than 1000 is treated as a failure to open the page. msg is then
                // parsed as JSON and its innerDesc is shown; a msg that is not JSON only prints a
                // stack trace.
                if (code != 1000) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        String desc = jsonObject.optString("innerDesc");
                        ToastUtil.shortToast(act, desc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String msg) { //一键登录的回调
                try {
                    // Code 1000 carries the token inside msg's JSON. optString returns an empty
                    // string when the key is missing, and that empty token is still sent.
                    if (code == 1000) {
                        JSONObject jsonObject = new JSONObject(msg);
                        String token = jsonObject.optString("token");
                        shanYanLogin(act, token);

                    } else if (code == 1011) {
                        //1011 不提示

                    } else {
                        // Every other code shows the SDK's innerDesc, or shows nothing when msg is
                        // not JSON and the catch below prints the trace.
                        JSONObject jsonObject = new JSONObject(msg);
                        String desc = jsonObject.optString("innerDesc");
                        ToastUtil.shortToast(act, desc);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads three stored values with empty-string defaults, so a fresh install still posts with a
     * blank imei, inviteCode and temporaryInviteCode. The same stored IMEI value goes into both
     * imei and uuid, and consumer_id is sent as the temporary invite code.
     */
    private static void shanYanLogin(Activity act, String token) {
        String IMIE = String.valueOf(PreferencesUtils.get("IMEI", ""));
        String invite_code = String.valueOf(PreferencesUtils.get("invite_code",""));
        String consumer_id = String.valueOf(PreferencesUtils.get("consumer_id",""));

        OkGo.<DataResult<PhoneLogin>>post("https://api.service.example/consumer/shanyanLogin")
                .params("shanyan_token", token)
                .params("imei", IMIE)
                .params("platform", 0)
                .params("inviteCode", invite_code)
                .params("temporaryInviteCode", consumer_id)
                .params("source", "zlb")
                .params("uuid", IMIE)
                .execute(new DialogCallback<DataResult<PhoneLogin>>(act) {
                    @Override
                    public void onStart(Request<DataResult<PhoneLogin>, ? extends Request> request) {
                        // Calling super first keeps the callback's own start handling.
                        // CODE_FINISH_LOGIN is posted as soon as the request starts, before any
                        // result is known.
                        super.onStart(request);
                        EventBusHelper.post(new Event(Event.CODE_FINISH_LOGIN));
                    }

                    @Override
                    protected void onRequestSuccess(DataResult<PhoneLogin> result) {
                        // A non-empty server msg always wins as the toast. Otherwise the local
                        // text is shown: "登录成功" when data is present and "登录失败" when it is not.
                        // For example, a null result gives "登录失败" and no session change.
                        String msg = "";
                        // Only a non-null result with data reaches LoginHelper. The bean's token
                        // and consumer name are then saved as the user's info.
                        if (DataResultHelper.checkDataResultNotNull(result)) {
                            PhoneLogin bean = result.getData();
                            LoginHelper.loginSuccess(act, bean);
                            LoginHelper.saveUserInfo(bean.getToken(), bean.getConsumername());
                            msg = "登录成功";

                        } else {
                            msg = "登录失败";
                        }
                        if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                            ToastUtil.shortToast(result.getMsg());
                        } else {
                            ToastUtil.shortToast(msg);
                        }
                        // Clearing NEED_RELOGIN and closing the auth page depend on a separate
                        // success check. A result that passes the null check but not the success
                        // check therefore leaves the page open for another try.
                        if (DataResultHelper.checkDataResultSucceed(result)) {
                            Constant.NEED_RELOGIN = false;
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<PhoneLogin> errorData) {
                        // After the callback's own error handling, a generic request_error toast
                        // is shown and the auth page stays open.
                        super.onRequestError(errorData);
                        ToastUtil.shortToast(R.string.request_error);

                    }
                });
    }


    /**
     * Builds the auth-page theme: a close icon, a hidden logo and an empty title replaced by an
     * inflated title layout, and a bold number field. The login button is as wide as
     * ScreenUtils.getScreenWidth's value minus 60. It also adds an outlined other-login button,
     * two app privacy links in the unchecked state placed before the operator's terms, and a
     * slogan near the bottom. Builder offsets are passed as plain numbers, while the custom
     * button's size and margins are converted from dp with ViewUtils.
     */
    public static ShanYanUIConfig getConfig(Activity activity) {
        Drawable drawableBack = activity.getResources().getDrawable(R.mipmap.close);
        Drawable drawableLogin = activity.getResources().getDrawable(R.drawable.round_border_login);


        LinearLayout titleLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_shanyun_auth_title, null);
        RelativeLayout.LayoutParams titParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLayout.setLayoutParams(titParam);

        // The custom button spans the width between 30 dp side margins, is 46 dp tall and has a
        // top margin of 313 dp.
        AlphaTextView tvOtherAuth = new AlphaTextView(activity);
        tvOtherAuth.setText("使用其他方式登录");
        tvOtherAuth.setTextColor(activity.getResources().getColor(R.color.blue_bg));
        tvOtherAuth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvOtherAuth.setGravity(Gravity.CENTER);
        tvOtherAuth.setBackground(activity.getResources().getDrawable(R.drawable.shape_stroke_blue_25));

        RelativeLayout.LayoutParams tvOtherParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) ViewUtils.dp2px(activity, 46));
        tvOtherParam.setMargins((int) ViewUtils.dp2px(activity, 30), (int) ViewUtils.dp2px(activity, 313), (int) ViewUtils.dp2px(activity, 30), 0);
        tvOtherParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvOtherAuth.setLayoutParams(tvOtherParam);

        //自定义loading布局
        View loadingView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        RelativeLayout.LayoutParams loadingViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingViewLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setLayoutParams(loadingViewLP);

        //设置授权界面主题
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                //导航返回
                .setNavReturnImgPath(drawableBack)                          //返回按钮图标
                .setNavReturnBtnWidth(16)                                   //返回按钮图标大小
                .setNavReturnBtnHeight(16)                                  //返回按钮图标大小
                .setNavReturnBtnOffsetRightX(15)                            //返回按钮偏移自右侧相对位置
                //导航栏
                .setNavText("")                                            //导航栏标题
                //logo区
                .setLogoHidden(true)
                .addCustomView(titleLayout, false, false, null)
                //手机号码区
                .setNumFieldOffsetY(145)                                     //号码栏偏移位置
                .setNumberSize(29)                                          //号码大小
                .setNumberBold(true)
                //登录按钮区
                .setLogBtnOffsetY(255)
                .setLogBtnText("快速登录")
                .setLogBtnImgPath(drawableLogin)
                .setLogBtnWidth(ScreenUtils.getScreenWidth(activity, true) - 60)
                .setLogBtnTextSize(18)
                .setLogBtnHeight(46)
                .addCustomView(tvOtherAuth, false, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // The regular login screen is opened first, and only then is the SDK auth
                        // page closed.
                        LoginHelper.launchLoginActivity(activity);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                })
                .setCheckBoxHidden(false)
                .setPrivacyState(false)                                     //隐私条款未选中状态
                .setPrivacyOffsetY(389)                                      //隐私条款Y偏移
                .setPrivacyOffsetX(40)
                .setPrivacyNameUnderline(false)
                .setAppPrivacyOne("隐私政策", "https://docs.service.example/privacypolicy/privacy.html")
                .setAppPrivacyTwo("用户协议", "https://docs.service.example/registeragree/register.html")
                .setAppPrivacyColor(activity.getResources().getColor(R.color.gray), activity.getResources().getColor(R.color.blue_bg))
                .setPrivacyTextSize(14)
                .setPrivacyText("登录即代表您已同意", "、", "与", "", "并使用本机号码登录")
                .setOperatorPrivacyAtLast(true)                             //运营商协议文字放置在自定义条款后面
                .setSloganOffsetBottomY(30)                                 //slogan文字偏移位置
                .setSloganTextSize(14)                             //slogon文字大小
                .setSloganTextColor(activity.getResources().getColor(R.color.gray))
                .build();
        return uiConfig;
    }


}
