/*
 * Runs the password screens against the shared test server and checks the stored user's password
 * after each flow, not the screens' own text. The first test gives a new user a token, then sets a
 * password and changes it. The second starts from the login screen and resets the password with
 * the SMS code the server records for the phone. Each flow is over when its screen is finishing.
 */
package com.brasaro.yunhulu.cloudgourd;

import static com.brasaro.yunhulu.cloudgourd.Ui.tap;
import static com.brasaro.yunhulu.cloudgourd.Ui.nextStarted;
import static com.brasaro.yunhulu.cloudgourd.Ui.type;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brasaro.yunhulu.cloudgourd.ui.activity.ModifyPasswordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewLoginActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SetPassWordActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.server.GourdServer;
import com.brasaro.yunhulu.server.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Setting a first password and changing it (as the system settings open these screens), and
 * recovering a forgotten one by SMS code (as the login screen opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Taken once per test instance with no reset, so each test adds its own user under a different
     * phone number.
     */
    private final GourdServer server = TestServer.get();

    @Test
    public void setThenChangePassword() {
        User user = server.addUser("13712340011");
        PreferencesUtils.put("token", server.issueToken(user));
        SetPassWordActivity set = Robolectric.buildActivity(SetPassWordActivity.class,
                new Intent().putExtra("Tag", "2")).setup().get();
        type(set, R.id.et_pass_word, "abcd1234");
        type(set, R.id.et_confirm_pass_word, "abcd1234");
        tap(set, R.id.tv_submit);
        TestServer.waitUntil(set::isFinishing);
        assertTrue(user.passwordMatches("abcd1234"));

        // The old password typed must be the one just set, or the change would not reach the
        // stored user.
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(modify, R.id.et_old_pass_word, "abcd1234");
        type(modify, R.id.et_pass_word, "efgh5678");
        type(modify, R.id.et_confirm_pass_word, "efgh5678");
        tap(modify, R.id.tv_submit);
        TestServer.waitUntil(modify::isFinishing);
        assertTrue(user.passwordMatches("efgh5678"));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        String phone = "13712340012";
        User user = server.addUser(phone);
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        tap(login, R.id.tv_forget_pass_word);
        ModifyPasswordActivity forget = Robolectric.buildActivity(ModifyPasswordActivity.class, nextStarted()).setup().get();
        type(forget, R.id.et_phone_number, phone);
        tap(forget, R.id.tv_send_sms_verify_code);
        // The code is read only after the server has recorded it; reading it earlier would type
        // null.
        TestServer.waitUntil(() -> server.smsCode(phone) != null);
        type(forget, R.id.et_verification_code, server.smsCode(phone));
        type(forget, R.id.et_pass_word, "abcd1234");
        type(forget, R.id.et_confirm_pass_word, "abcd1234");
        tap(forget, R.id.tv_submit);
        TestServer.waitUntil(forget::isFinishing);
        assertTrue(user.passwordMatches("abcd1234"));
    }
}
