/*
 * Checks that web screens point their WebView at the test server's address and that the server
 * answers there. It reads the loaded URL from Robolectric's WebView shadow, then fetches the page
 * itself: the first test over HTTP with java.net.URL, the second through TestServer.post. No setUp
 * resets the server or logs in, so these pages are reached without an account.
 */
package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebViewActivity;
import com.brasaro.yunhulu.server.GourdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * A web screen (the member agreement, the home banner's page) loads its page from the app's
 * server address, which serves that page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void memberAgreementPageIsLoadedFromTheServer() throws Exception {
        GourdServer server = TestServer.get();
        // Built without an intent, the screen still loads the member agreement page.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        RelativeLayout parent = activity.findViewById(R.id.rl_web);
        WebView webView = (WebView) parent.getChildAt(0);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(server.url() + "/vip/index.html", url);
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token; reading it as UTF-8 keeps the Chinese title matchable.
        try (InputStream in = new URL(url).openStream()) {
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page.contains("云葫芦VIP会员服务协议"));
        }
    }

    @Test
    public void homeBannerPageIsServed() throws Exception {
        GourdServer server = TestServer.get();
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "专利年费免费提醒").putExtra("url", "https://join.ipportal.example/activity/annualfee.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, banner).setup().get();
        WebView webView = (WebView) ((RelativeLayout) activity.findViewById(R.id.rl_web)).getChildAt(0);
        assertEquals(server.url() + "/activity/annualfee.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(TestServer.post("/activity/annualfee.html", "").contains("专利年费免费提醒"));
    }
}
