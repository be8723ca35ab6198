package com.brasaro.yunhulu.cloudgourd;

import com.brasaro.yunhulu.business.GourdApplication;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.server.GourdServer;
import com.lzy.okgo.OkGo;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The server replacement for tests and the start command: started once, with gourd.server
 * pointing the app's client at it; a seeded user to log in; a wait for answers, which arrive
 * on the main looper; and a look at the server's state.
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

    /**
     * Waits until the app has no request in flight and its answers have been handled, so that
     * no answer of one test arrives in the next.
     */
    public static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        waitUntil(() -> true);
    }

    /** What the server answers a form posted to path (for checking its state). */
    public static String post(String path, String form) {
        try {
            Request request = new Request.Builder().url(get().url() + path)
                    .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return response.body().string();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
