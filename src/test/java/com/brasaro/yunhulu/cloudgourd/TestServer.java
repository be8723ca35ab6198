package com.brasaro.yunhulu.cloudgourd;

import com.brasaro.yunhulu.business.GourdApplication;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.server.GourdServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The server replacement for tests and the start command: started once, with gourd.server
 * pointing the app's client at it; a seeded user to log in; and a wait for answers, which arrive
 * on the main looper.
 */
public final class TestServer {

    /** The seeded test user (stubs/server/.../seed.json). */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "gourd123";

    private static GourdServer server;

    private TestServer() {
    }

    /** The server, started on first use; gourd.server points at it. */
    public static synchronized GourdServer get() {
        if (server == null) {
            server = GourdServer.start();
        }
        System.setProperty(GourdApplication.SERVER_PROPERTY, server.url());
        return server;
    }

    /**
     * Logs the test user in as a login screen does (LoginHelper.saveNewLoginData's keys), so the
     * app finds the token where it reads it. Returns the token.
     */
    public static String logIn() {
        GourdServer s = get();
        String token = s.issueToken(s.userByPhone(PHONE));
        PreferencesUtils.put("token", token);
        PreferencesUtils.put("user_phone", PHONE);
        PreferencesUtils.put("password", PASSWORD);
        PreferencesUtils.put("login_time_NEW", System.currentTimeMillis());
        PreferencesUtils.put("token_time_valid", GourdServer.TOKEN_SECONDS);
        PreferencesUtils.put("consumer_name", PHONE);
        return token;
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within ten seconds");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
