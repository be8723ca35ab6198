/*
 * Each test drives real activities under Robolectric. It builds an activity, types and taps
 * through the Ui helpers, and follows navigation by building the next screen from the Intent that
 * nextStarted returns. The GourdServer from TestServer.get is read back for the SMS and picture
 * codes it issued and the users it stores, so a test can type the code the app was sent. Work that
 * finishes later is awaited with TestServer.waitUntil. Login state and saved values are checked
 * through LoginHelper and PreferencesUtils.
 */
package com.brasaro.yunhulu.cloudgourd;

import static com.brasaro.yunhulu.cloudgourd.Ui.tap;
import static com.brasaro.yunhulu.cloudgourd.Ui.nextStarted;
import static com.brasaro.yunhulu.cloudgourd.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewLoginActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewRegisterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PhoneLoginActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PhoneLoginBeforeActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SetPassWordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemSettingActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.server.GourdServer;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Registering with SMS and picture codes, logging out, logging in by SMS code and by
 * password, each from its screen against the server replacement; then the refusals these screens
 * check for.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Password for accounts registered in these tests; TestServer.PASSWORD belongs to the preset
     * account.
     */
    private static final String PASSWORD = "abcd1234";

    private final GourdServer server = TestServer.get();

    @Test
    public void registerThenLogInBySmsWithPictureCode() throws Exception {
        // Each test uses its own number, so codes and accounts from one test do not mix with
        // another's.
        String phone = "13712340001";
        NewLoginActivity passwordLogin = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        tap(passwordLogin, R.id.tv_register_new_account);
        // The register screen is built from the Intent the login screen started, as the app would
        // open it.
        NewRegisterActivity register = Robolectric.buildActivity(NewRegisterActivity.class, nextStarted()).setup().get();
        type(register, R.id.et_phone_number, phone);
        tap(register, R.id.tv_send_sms_verify_code);
        // The SMS code is issued later; the test waits until the server has it and then types that
        // code.
        TestServer.waitUntil(() -> server.smsCode(phone) != null);
        type(register, R.id.et_verification_code, server.smsCode(phone));
        type(register, R.id.et_pass_word, PASSWORD);
        type(register, R.id.et_confirm_pass_word, PASSWORD);
        tap(register, R.id.cb_check);
        tap(register, R.id.tv_submit);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(LoginHelper.isLogin());
        // Confirms that the password typed on the screen is the one the server stored.
        assertTrue(server.userByPhone(phone).passwordMatches(PASSWORD));

        // log out in the system settings
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        RecyclerView switches = settings.findViewById(R.id.rv_switch);
        // Logout is tapped only after the settings list has loaded.
        TestServer.waitUntil(() -> switches.getAdapter() != null && switches.getAdapter().getItemCount() > 0);
        tap(settings, R.id.tv_safety_exit);
        assertFalse(LoginHelper.isLogin());
        assertTrue(settings.isFinishing());
        // Clearing the saved chat name makes the wait at the end prove that this login fetched it
        // again.
        PreferencesUtils.put("pref_ease_mob_name", "");
        Robolectric.buildActivity(MainActivity.class).setup();
        PhoneLoginBeforeActivity before = Robolectric.buildActivity(PhoneLoginBeforeActivity.class).setup().get();
        type(before, R.id.et_phone_number, phone);
        tap(before, R.id.cb_check);
        tap(before, R.id.tv_login);
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, nextStarted()).setup().get();
        // this number had a code already: the server asks for the picture code first
        TestServer.waitUntil(() -> Ui.popup() != null);
        // The picture code is keyed by the serial number the screen requested it with, read from
        // the screen's private field.
        String serial = (String) field(login, "serialNo");
        // Also waits until the popup's image holds a bitmap, meaning the picture has arrived,
        // before entering its code.
        TestServer.waitUntil(() -> server.pictureCode(serial) != null
                && ((ImageView) Ui.popup().findViewById(R.id.iv_code)).getDrawable() instanceof BitmapDrawable);
        // Filling the boxes sends the code; only after that does the server issue the SMS code
        // awaited next.
        enterPictureCode(Ui.popup(), server.pictureCode(serial));
        TestServer.waitUntil(() -> server.smsCode(phone) != null);
        type(login, R.id.et_verification_code, server.smsCode(phone));
        tap(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The logged-in number is saved under "user_phone".
        assertEquals(phone, PreferencesUtils.get("user_phone", ""));
        assertTrue(LoginHelper.isLogin());
        // the chat account that the server names is fetched for customer service
        TestServer.waitUntil(() -> String.valueOf(PreferencesUtils.get("pref_ease_mob_name", "")).startsWith("gourd_"));
    }

    @Test
    public void logInWithPassword() {
        PhoneLoginBeforeActivity before = Robolectric.buildActivity(PhoneLoginBeforeActivity.class).setup().get();
        tap(before, R.id.tv_psw_login);
        // Switching to password login closes the phone screen.
        assertTrue(before.isFinishing());
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, nextStarted()).setup().get();
        type(login, R.id.et_phone_number, TestServer.PHONE);
        type(login, R.id.et_pass_word, TestServer.PASSWORD);
        tap(login, R.id.cb_check);
        tap(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(LoginHelper.isLogin());
        // The profile name is saved after a later fetch, so the test waits for it.
        TestServer.waitUntil(() -> "葫芦测试".equals(PreferencesUtils.get("name", "")));
    }

    @Test
    public void emptyOrWrongSmsCodeIsRefused() {
        String phone = "13712340004";
        // The number arrives as the PhoneNumber extra, as the pre-login screen passes it, and
        // opening the screen sends the code.
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class,
                new Intent().putExtra("PhoneNumber", phone)).setup().get();
        Ui.waitForToast("验证码已发送");
        tap(login, R.id.atv_verify_help);
        tap(Ui.popup().findViewById(R.id.atv_known));
        // The help popup's button closes it.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        tap(login, R.id.tv_login);
        // An empty code is refused on the screen with an immediate toast, so no wait is needed.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a wrong code that cannot equal the issued one: "111111" if the server sent
        // "000000", otherwise "000000".
        type(login, R.id.et_verification_code, "000000".equals(server.smsCode(phone)) ? "111111" : "000000");
        tap(login, R.id.tv_login);
        Ui.waitForToast("验证码错误或已失效");
        assertFalse(LoginHelper.isLogin());
        // the right code logs the new number in; having no password, it is asked to set one
        type(login, R.id.et_verification_code, server.smsCode(phone));
        tap(login, R.id.tv_login);
        Intent toSet = nextStarted();
        assertEquals(SetPassWordActivity.class.getName(), toSet.getComponent().getClassName());
        // The set-password screen is opened with Tag "1".
        assertEquals("1", toSet.getStringExtra("Tag"));
    }

    @Test
    public void badPhoneNumberIsRefused() {
        PhoneLoginBeforeActivity before = Robolectric.buildActivity(PhoneLoginBeforeActivity.class).setup().get();
        type(before, R.id.et_phone_number, "1234567");
        tap(before, R.id.cb_check);
        tap(before, R.id.tv_login);
        assertEquals(before.getString(R.string.wrong_phone_number), ShadowToast.getTextOfLatestToast());
        // A refused number starts no screen.
        assertNull(shadowOf(before).getNextStartedActivity());
    }

    @Test
    public void differentPasswordsAreRefused() {
        NewRegisterActivity register = Robolectric.buildActivity(NewRegisterActivity.class).setup().get();
        type(register, R.id.et_phone_number, "13712340005");
        type(register, R.id.et_verification_code, "123456");
        type(register, R.id.et_pass_word, PASSWORD);
        type(register, R.id.et_confirm_pass_word, PASSWORD + "9");
        tap(register, R.id.tv_submit);
        assertEquals(register.getString(R.string.pass_word_different), ShadowToast.getTextOfLatestToast());
        // The mismatch is caught before sending, so the server has no user for this number.
        assertNull(server.userByPhone("13712340005"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(login, R.id.et_phone_number, TestServer.PHONE);
        type(login, R.id.et_pass_word, "not-the-password");
        tap(login, R.id.cb_check);
        tap(login, R.id.tv_login);
        Ui.waitForToast("账号或密码错误");
        // After the refusal, the password screen opens the phone-login screen.
        assertEquals(PhoneLoginBeforeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(LoginHelper.isLogin());
    }

    /**
     * Puts one character into each child EditText in order, so the code must not be longer than
     * the number of boxes.
     */
    private static void enterPictureCode(View popup, String code) {
        ViewGroup input = popup.findViewById(R.id.vic_input);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
