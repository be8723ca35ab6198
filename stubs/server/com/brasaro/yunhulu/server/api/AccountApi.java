// Part of the replacement for the app's back end (stubs/server), see GourdServer.
package com.brasaro.yunhulu.server.api;

import com.brasaro.yunhulu.server.Area;
import com.brasaro.yunhulu.server.Call;
import com.brasaro.yunhulu.server.GourdServer;
import com.brasaro.yunhulu.server.Refused;
import com.brasaro.yunhulu.server.Reply;
import com.brasaro.yunhulu.server.User;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Accounts: SMS and picture codes, registration, SMS, password and one-key login, the user's
 * profile and chat account, and setting, changing and recovering the password. The accounts
 * themselves, their tokens and the codes live in the server core.
 * <p>
 * A phone number's first SMS code is sent at once; every further one first asks for the picture
 * code of the request's serialNum (resCode "verifyCode"). One-key login is refused: the sign-in
 * service that would vouch for its token is not available.
 */
public class AccountApi implements Area {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private GourdServer server;

    @Override
    public void register(GourdServer server) {
        this.server = server;
        server.route("/consumer/getVerifyImage", this::verifyImage);
        server.route("/consumer/sendLoginSmsCode", call -> sendCode(call, call.param("phone", "")));
        server.route("/consumer/sendNewSmsVerifyCode", call -> sendCode(call, call.param("phone", "")));
        server.route("/consumer/sendForgetSmsCode", this::sendForgetCode);
        server.route("/consumer/sendCancellationVerifyCode", call -> sendCode(call, call.requireUser().phone));
        server.route("/consumer/addSendNoSms", this::noSmsReport);
        server.route("/consumer/smsRegister", this::register);
        server.route("/consumer/smsLogin2", this::smsLogin);
        server.route("/consumer/login", this::login);
        server.route("/consumer/shanyanLogin", call -> Reply.fail("一键登录不可用，请使用其他方式登录"));
        server.route("/consumer/consumerInfo", call -> Reply.ok(call.requireUser().profile));
        server.route("/consumer/getEasemobConsumer", this::chatAccount);
        server.route("/consumer/checkHasPwd", call -> Reply.ok(call.requireUser().hasPassword() ? "1" : "0"));
        server.route("/consumer/setPwd", this::setPassword);
        server.route("/consumer/changePwd", this::changePassword);
        server.route("/consumer/forgetPassword", this::forgetPassword);
    }

    private Reply verifyImage(Call call) {
        return Reply.png(server.newPicture(call.param("serialNum", ""), call.intParam("width", 190), call.intParam("height", 80)));
    }

    private Reply sendCode(Call call, String phone) {
        checkPhone(phone);
        String serialNum = call.param("serialNum", "");
        String pictureCode = call.param("verifyCode", "");
        if (pictureCode.isEmpty()) {
            if (server.smsCount(phone) > 0) {
                return Reply.fail("verifyCode", "请输入图片验证码");
            }
        } else if (!server.checkPictureCode(serialNum, pictureCode)) {
            return Reply.fail("图片验证码错误");
        }
        server.sendSmsCode(phone, serialNum);
        return Reply.ok(null, "验证码已发送");
    }

    private Reply sendForgetCode(Call call) {
        String phone = call.param("phone", "");
        if (server.userByPhone(phone) == null) {
            return Reply.fail("该手机号未注册");
        }
        return sendCode(call, phone);
    }

    private Reply noSmsReport(Call call) {
        server.log("no SMS code arrived at " + call.param("phone"));
        return Reply.ok(null, "已提交，客服会尽快联系您");
    }

    private Reply register(Call call) {
        String phone = call.param("consumername", "");
        checkPhone(phone);
        if (server.userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册，请直接登录");
        }
        String password = call.param("newPassword", "");
        checkNewPassword(password, call.param("confirmPassword", ""));
        checkSmsCode(call, phone);
        User user = server.addUser(phone);
        user.setPassword(password);
        return Reply.ok(session(user), "注册成功");
    }

    private Reply smsLogin(Call call) {
        String phone = call.param("consumername", "");
        checkPhone(phone);
        checkSmsCode(call, phone);
        User user = server.userByPhone(phone);
        boolean isNew = user == null;
        if (isNew) {
            user = server.addUser(phone);
        }
        Map<String, Object> session = session(user);
        session.put("consumername", phone);
        session.put("is_new", isNew ? 1 : 0);
        return Reply.ok(session, "登录成功");
    }

    private Reply login(Call call) {
        User user = server.userByPhone(call.param("consumername", ""));
        if (user == null || !user.passwordMatches(call.param("password", ""))) {
            return Reply.fail("账号或密码错误");
        }
        return Reply.ok(session(user), "登录成功");
    }

    private Reply chatAccount(Call call) {
        User user = call.requireUser();
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("easemobConsumername", "gourd_" + user.id);
        account.put("easemobPassword", User.hash("chat" + user.id).substring(0, 16));
        return Reply.ok(account);
    }

    private Reply setPassword(Call call) {
        User user = call.requireUser();
        String password = call.param("newpassword", "");
        checkNewPassword(password, call.param("repassword", ""));
        user.setPassword(password);
        String inviteCode = call.param("inviteCode", "");
        if (!inviteCode.isEmpty()) {
            user.profile.addProperty("inviteConsumer", inviteCode);
        }
        return Reply.ok(null, "密码设置成功");
    }

    private Reply changePassword(Call call) {
        User user = call.requireUser();
        if (!user.passwordMatches(call.param("oldpassword", ""))) {
            return Reply.fail("原密码错误");
        }
        String password = call.param("newpassword", "");
        checkNewPassword(password, call.param("repassword", ""));
        user.setPassword(password);
        return Reply.ok(null, "密码修改成功");
    }

    private Reply forgetPassword(Call call) {
        String phone = call.param("consumername", "");
        User user = server.userByPhone(phone);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        String password = call.param("newPassword", "");
        checkNewPassword(password, call.param("confirmPassword", ""));
        checkSmsCode(call, phone);
        user.setPassword(password);
        return Reply.ok(null, "密码重置成功");
    }

    private Map<String, Object> session(User user) {
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("token", server.issueToken(user));
        session.put("time", GourdServer.TOKEN_SECONDS);
        return session;
    }

    private static void checkPhone(String phone) {
        if (!PHONE.matcher(phone).matches()) {
            throw new Refused("请输入正确的手机号");
        }
    }

    private static void checkNewPassword(String password, String again) {
        if (password.isEmpty()) {
            throw new Refused("请输入密码");
        }
        if (!password.equals(again)) {
            throw new Refused("两次输入的密码不一致");
        }
    }

    private void checkSmsCode(Call call, String phone) {
        if (!server.checkSmsCode(phone, call.param("serialNum", ""), call.param("smsCode"))) {
            throw new Refused("验证码错误或已失效");
        }
    }
}
