/*
 * Drives login, registration and profile retrieval against the server. A successful token is saved
 * through LoginHelper, then both the chat-account fetch and the profile fetch are started. One
 * constructor sets the LoginContract.View that login and register report to. The other sets the
 * MineInfoView used only by getConsumerName, so each instance holds just one of them. Both
 * follow-up fetches are asynchronous, so their replies can arrive in either order. onDestroy
 * cancels the requests tagged with this presenter.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.helper.UMengHelper;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.cloudgourd.bean.EasemobConsumerInfo;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.bean.TokenInfo;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.LoginContract;
import com.brasaro.yunhulu.cloudgourd.mvp.model.MineInfoModel;
import com.brasaro.yunhulu.cloudgourd.mvp.view.MineInfoView;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.HuanXinUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class NewLoginPresenter extends BaseQuickPresenter {

    /**
     * Set only by the LoginContract.View constructor; it is null when the presenter is built with
     * a MineInfoView.
     */
    private LoginContract.View view;
    /**
     * Set only by the MineInfoView constructor; getConsumerName checks it for null before every
     * use.
     */
    private MineInfoView mineInfoView;
    private String TAG = NewLoginPresenter.class.getSimpleName();

    public NewLoginPresenter(LoginContract.View _view) {
        this.view = _view;
    }

    public NewLoginPresenter(MineInfoView mineInfoView) {
        this.mineInfoView = mineInfoView;
    }

    /**
     * 登录
     */
    public void login(Activity context, String phoneNumber, String password) {
        // Passes showDialog as true, so the progress dialog is shown.
        login(context, phoneNumber, password, true);
    }

    /**
     * 登录（不初始化环信客服）
     */
    public void login(final String phoneNumber, final String password) {
        // A quiet login with no dialog and no view callbacks. The IMEI from preferences defaults
        // to "" and is sent as uuid.
        final String imei = String.valueOf(PreferencesUtils.get("IMEI", ""));
        // tag(this) lets onDestroy cancel this request. The password is sent through
        // MD5Utils.getMd5Value rather than as typed.
        PostRequest request = OkGo.post(Constant.NEW_LOGIN_URL).tag(this)
                .params("consumername", phoneNumber)
                .params("password", MD5Utils.getMd5Value(password))
                .params("source", "zlb")
                .params("uuid", imei);
        request.execute(new JsonCallback<DataResult<TokenInfo>>() {
            @Override
            protected void onRequestSuccess(DataResult<TokenInfo> result) {
                // A failed or unsuccessful reply does nothing here: no message is shown and no
                // login screen is launched.
                if (result != null && result.isSucc()) {
                    getErrorMsg("登录成功", result);
                    TokenInfo info = result.getData();
                    String token = info.getToken();
                    long time = info.getTime();
                    // The stored token is blanked before LoginHelper.saveNewLoginData receives the
                    // new token, the time and the raw password.
                    PreferencesUtils.put("token", "");
                    LoginHelper.saveNewLoginData(token, phoneNumber, password, time);
                    getEaseMobInfo(token);
                    getConsumerName(token);
                }
            }
        });
    }

    /**
     * 注册
     */
    public void register(Activity context, String phoneNum, String smsCode, String pwd,
                         String confirmPassword, String serialNum, final boolean showDialog) {
        // HuanXinUtils.initKF runs before the request is built, so it happens even when
        // registration fails.
        HuanXinUtils.initKF(context.getApplicationContext());
        final String imei = String.valueOf(PreferencesUtils.get("IMEI", ""));
        // Both passwords go through MD5Utils.getMd5Value. The stored IMEI is sent twice, as uuid
        // and as imei, and platform is fixed at "0".
        PostRequest request = OkGo.post(Constant.NEW_REGISTER_URL).tag(this)
                .params("confirmPassword", MD5Utils.getMd5Value(confirmPassword))
                .params("consumername", phoneNum)
                .params("newPassword", MD5Utils.getMd5Value(pwd))
                .params("platform", "0")
                .params("serialNum", serialNum)
                .params("smsCode", smsCode)
                .params("source", "zlb")
                .params("uuid", imei)
                .params("imei", imei);
        request.execute(new DialogCallback<DataResult<TokenInfo>>(context, showDialog) {
            @Override
            protected void onRequestSuccess(DataResult<TokenInfo> result) {
                String msg;
                // On success the steps run in this order. First the login data is saved. Next the
                // chat-account and profile fetches start. Then the register and login analytics
                // are recorded, and finally view.loginSuccess() is called. The message is shown
                // last in both branches.
                if (result != null && result.isSucc()) {
                    msg = getErrorMsg("登录成功", result);
                    TokenInfo info = result.getData();
                    String token = info.getToken();
                    long time = info.getTime();
                    LoginHelper.saveNewLoginData(token, phoneNum, pwd, time);//保存登录数据
                    getEaseMobInfo(token);
                    getConsumerName(token);
                    TrackHelper.dyTrackEvent(Constant.TRACK_REGISTER);//注册
                    UMengHelper.registerEvent(context, phoneNum);
                    UMengHelper.loginEvent(context, phoneNum);
                    view.loginSuccess();
                } else {
                    msg = getErrorMsg("登录失败", result);
                    // A failed reply sends the user back to the login screen through LoginHelper,
                    // and then the failure message is shown.
                    LoginHelper.launchLoginActivity();
                }
                view.showMessage(msg);
            }

            @Override
            protected void onRequestError(DataResult<TokenInfo> result) {
                // The error path shows a message but, unlike an unsuccessful reply, does not
                // relaunch the login screen.
                super.onRequestError(result);
                view.showMessage(getErrorMsg("登录错误", result));
            }
        });
    }

    /**
     * Follows the same flow as register, but against the login endpoint and with showDialog passed
     * to DialogCallback. getConsumerName starts before getEaseMobInfo, and only the login
     * analytics event is sent.
     */
    public void login(Activity context, final String phoneNumber, final String password, final boolean showDialog) {
        HuanXinUtils.initKF(context.getApplicationContext());
        String imei = String.valueOf(PreferencesUtils.get("IMEI", ""));

        // Sends the same four parameters as the quiet login(phoneNumber, password).
        PostRequest request = OkGo.post(Constant.NEW_LOGIN_URL).tag(this)
                .params("consumername", phoneNumber)
                .params("password", MD5Utils.getMd5Value(password))
                .params("source", "zlb")
                .params("uuid", imei);
        request.execute(new DialogCallback<DataResult<TokenInfo>>(context, showDialog) {
            @Override
            protected void onRequestSuccess(DataResult<TokenInfo> results) {
                String msg;
                if (results != null && results.isSucc()) {
                    msg = getErrorMsg("登录成功", results);
                    TokenInfo info = results.getData();
                    String token = info.getToken();
                    long time = info.getTime();
                    LoginHelper.saveNewLoginData(token, phoneNumber, password, time);//保存登录数据
                    getConsumerName(token);
                    getEaseMobInfo(token);
                    UMengHelper.loginEvent(context, phoneNumber);//友盟统计
                    view.loginSuccess();
                } else {
                    msg = getErrorMsg("登录失败", results);
                    LoginHelper.launchLoginActivity();
                }
                view.showMessage(msg);
            }

            @Override
            protected void onRequestError(DataResult<TokenInfo> results) {
                super.onRequestError(results);
                view.showMessage(getErrorMsg("登录错误", results));
            }
        });
    }

    /**
     * Fetches the profile for a token and saves it through LoginHelper.saveMineInfo, whether or
     * not a MineInfoView is set. When a view is present, it receives either the data or an error
     * text.
     */
    public void getConsumerName(String token) {
        PostRequest request = OkGo.post(Constant.ConsumerInfo).params("token", token);
        // The request is tagged only when a MineInfoView is set. During login it stays untagged,
        // so onDestroy does not cancel it and it can still finish and save after the screen
        // closes.
        if (mineInfoView != null) request.tag(this);
        request.execute(new JsonCallback<DataResult<MineInfo>>() {
            @Override
            protected void onRequestSuccess(DataResult<MineInfo> result) {
                // Requires a successful reply with non-null data. Anything else reaches the view
                // only as a message.
                if (result != null && result.isSucc() && result.getData() != null) {
                    LoginHelper.saveMineInfo(result.getData());//保存用户信息数据
                    if (mineInfoView != null)
                        mineInfoView.showMineInfo(result.getData());
                } else {
                    if (mineInfoView != null)
                        mineInfoView.showMsg(getErrorMsg("获取个人信息失败", result));
                }
            }

            @Override
            protected void onRequestError(DataResult<MineInfo> result) {
                super.onRequestError(result);
                if (mineInfoView != null)
                    mineInfoView.showMsg(getErrorMsg("获取个人信息错误", result));
            }
        });
    }

    /**
     * Static, so any caller can fetch chat credentials without a presenter instance. The request
     * is never tagged, so onDestroy cannot cancel it.
     */
    public static void getEaseMobInfo(String token) {
        MineInfoModel model = new MineInfoModel();
        model.easeMobInfo(token, new JsonCallback<DataResult<EasemobConsumerInfo>>() {
            @Override
            protected void onRequestSuccess(DataResult<EasemobConsumerInfo> result) {
                // Only non-null data is needed. The reply's name and password register the chat
                // client through KFHelper, and then LoginHelper stores the info.
                if (result != null && result.getData() != null) {
                    KFHelper.registerChatClient(result.getData().getEasemobConsumername(), result.getData().getEasemobPassword());
                    LoginHelper.saveEaseMobInfo(result.getData());//保存用户环信信息
                }
            }

            @Override
            protected void onRequestError(DataResult<EasemobConsumerInfo> result) {
                super.onRequestError(result);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and cancels every OkGo request tagged with this presenter.
        OkGo.getInstance().cancelTag(this);
    }
}
