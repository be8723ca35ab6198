package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ModifyPasswordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewLoginActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewRegisterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PhoneLoginActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PhoneLoginBeforeActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SetPassWordActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.server.GourdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * J2-J5: registering with SMS and picture codes, logging in by SMS code and by password, setting,
 * changing and recovering the password, each from its screen against the server replacement;
 * then the refusals these screens check for.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PASSWORD = "abcd1234";

    private final GourdServer server = TestServer.get();

    @Test
    public void registerThenLogInBySmsWithPictureCode() throws Exception {
        String phone = "13712340001";
        NewRegisterActivity register = Robolectric.buildActivity(NewRegisterActivity.class).setup().get();
        type(register, R.id.et_phone_number, phone);
        click(register, R.id.tv_send_sms_verify_code);
        TestServer.waitUntil(() -> server.smsCode(phone) != null);
        type(register, R.id.et_verification_code, server.smsCode(phone));
        type(register, R.id.et_pass_word, PASSWORD);
        type(register, R.id.et_confirm_pass_word, PASSWORD);
        ((CheckBox) register.findViewById(R.id.cb_check)).setChecked(true);
        click(register, R.id.tv_submit);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(LoginHelper.isLogin());
        assertTrue(server.userByPhone(phone).passwordMatches(PASSWORD));

        LoginHelper.cleanNewLoginData();
        PhoneLoginBeforeActivity before = Robolectric.buildActivity(PhoneLoginBeforeActivity.class).setup().get();
        type(before, R.id.et_phone_number, phone);
        ((CheckBox) before.findViewById(R.id.cb_check)).setChecked(true);
        click(before, R.id.tv_login);
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, nextStarted()).setup().get();
        // this number had a code already: the server asks for the picture code first
        TestServer.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        String serial = (String) field(login, "serialNo");
        TestServer.waitUntil(() -> server.pictureCode(serial) != null);
        enterPictureCode(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), server.pictureCode(serial));
        TestServer.waitUntil(() -> server.smsCode(phone) != null);
        type(login, R.id.et_verification_code, server.smsCode(phone));
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(phone, PreferencesUtils.get("user_phone", ""));
        assertTrue(LoginHelper.isLogin());
    }

    @Test
    public void logInWithPassword() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(login, R.id.et_phone_number, TestServer.PHONE);
        type(login, R.id.et_pass_word, TestServer.PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(LoginHelper.isLogin());
        TestServer.waitUntil(() -> "葫芦测试".equals(PreferencesUtils.get("name", "")));
    }

    @Test
    public void newSmsUserSetsThenChangesPassword() {
        String phone = "13712340002";
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class,
                new Intent().putExtra("PhoneNumber", phone)).setup().get();
        TestServer.waitUntil(() -> server.smsCode(phone) != null);
        type(login, R.id.et_verification_code, server.smsCode(phone));
        click(login, R.id.tv_login);
        Intent toSet = nextStarted();
        assertEquals(SetPassWordActivity.class.getName(), toSet.getComponent().getClassName());
        SetPassWordActivity set = Robolectric.buildActivity(SetPassWordActivity.class, toSet).setup().get();
        type(set, R.id.et_pass_word, PASSWORD);
        type(set, R.id.et_confirm_pass_word, PASSWORD);
        click(set, R.id.tv_submit);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(server.userByPhone(phone).passwordMatches(PASSWORD));

        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(modify, R.id.et_old_pass_word, PASSWORD);
        type(modify, R.id.et_pass_word, "efgh5678");
        type(modify, R.id.et_confirm_pass_word, "efgh5678");
        click(modify, R.id.tv_submit);
        TestServer.waitUntil(modify::isFinishing);
        assertTrue(server.userByPhone(phone).passwordMatches("efgh5678"));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        String phone = "13712340003";
        server.addUser(phone);
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pass_word);
        ModifyPasswordActivity forget = Robolectric.buildActivity(ModifyPasswordActivity.class, nextStarted()).setup().get();
        type(forget, R.id.et_phone_number, phone);
        click(forget, R.id.tv_send_sms_verify_code);
        TestServer.waitUntil(() -> server.smsCode(phone) != null);
        type(forget, R.id.et_verification_code, server.smsCode(phone));
        type(forget, R.id.et_pass_word, PASSWORD);
        type(forget, R.id.et_confirm_pass_word, PASSWORD);
        click(forget, R.id.tv_submit);
        TestServer.waitUntil(forget::isFinishing);
        assertTrue(server.userByPhone(phone).passwordMatches(PASSWORD));
    }

    @Test
    public void emptyOrWrongSmsCodeIsRefused() {
        String phone = "13712340004";
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class,
                new Intent().putExtra("PhoneNumber", phone)).setup().get();
        TestServer.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_verification_code, "000000".equals(server.smsCode(phone)) ? "111111" : "000000");
        click(login, R.id.tv_login);
        TestServer.waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginHelper.isLogin());
    }

    @Test
    public void badPhoneNumberIsRefused() {
        PhoneLoginBeforeActivity before = Robolectric.buildActivity(PhoneLoginBeforeActivity.class).setup().get();
        type(before, R.id.et_phone_number, "1234567");
        ((CheckBox) before.findViewById(R.id.cb_check)).setChecked(true);
        click(before, R.id.tv_login);
        assertEquals(before.getString(R.string.wrong_phone_number), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(before).getNextStartedActivity());
    }

    @Test
    public void differentPasswordsAreRefused() {
        NewRegisterActivity register = Robolectric.buildActivity(NewRegisterActivity.class).setup().get();
        type(register, R.id.et_phone_number, "13712340005");
        type(register, R.id.et_verification_code, "123456");
        type(register, R.id.et_pass_word, PASSWORD);
        type(register, R.id.et_confirm_pass_word, PASSWORD + "9");
        click(register, R.id.tv_submit);
        assertEquals(register.getString(R.string.pass_word_different), ShadowToast.getTextOfLatestToast());
        assertNull(server.userByPhone("13712340005"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(login, R.id.et_phone_number, TestServer.PHONE);
        type(login, R.id.et_pass_word, "not-the-password");
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        click(login, R.id.tv_login);
        TestServer.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PhoneLoginBeforeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(LoginHelper.isLogin());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen started (by a screen or by the application), once one is. */
    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        TestServer.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void enterPictureCode(PopupWindow popup, String code) {
        ViewGroup input = popup.getContentView().findViewById(R.id.vic_input);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
