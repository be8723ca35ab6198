/*
 * Opens web screens with a URL extra and checks, through Robolectric's WebView shadow, where the
 * page was loaded from and what the page's client does. The first test hands the client a
 * custom-scheme link directly and checks that the cancellation screen is started. The second
 * checks that opening the AI service screen records an event with its name and source page.
 */
package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LogoffTipActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebAIActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;
import com.brasaro.yunhulu.server.api.MineApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page named in the intent is loaded from the server, its account-removal link
 * leads to the cancellation screen, and opening the AI service is recorded as an event.
 */
@RunWith(RobolectricTestRunner.class)
public class WebLinksTest {

    @After
    public void tearDown() {
        TestServer.settle();
    }

    @Test
    public void removalLinkOpensTheCancellationScreen() {
        TestServer.get().reset();
        TestServer.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "隐私政策").putExtra("url", Constant.PRIVACY_POLICY);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is reached as the container's first child; another view placed first would
        // break the cast.
        WebView webView = (WebView) ((RelativeLayout) activity.findViewById(R.id.rl_web)).getChildAt(0);
        // The constant's host is replaced by the test server's address and its path kept; the
        // server is then asked for that path to show the page is really served.
        assertEquals(TestServer.get().url() + "/privacypolicy/android_privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(TestServer.post("/privacypolicy/android_privacy.html", "").contains("隐私政策"));

        // A true result means the client takes the link itself instead of letting the WebView load
        // it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "removeaccount://removeaccount"));
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume what the
        // next line reads.
        TestServer.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LogoffTipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aiServicePageIsRecordedAsAnEvent() {
        TestServer.get().reset();
        TestServer.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAIActivity.class)
                .putExtra("title", "AI客服").putExtra("url", Constant.PRIVACY_POLICY);
        Robolectric.buildActivity(WebAIActivity.class, intent).setup();
        // The event is recorded asynchronously; the first one must give the page name and the home
        // page as its source.
        TestServer.waitUntil(() -> !MineApi.EVENTS.isEmpty());
        assertEquals("AI客服", MineApi.EVENTS.get(0).get("name"));
        assertEquals("首页", MineApi.EVENTS.get(0).get("pageSource"));
    }
}
