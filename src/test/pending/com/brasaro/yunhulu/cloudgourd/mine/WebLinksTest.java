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
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J32: the page named in the intent is loaded from the server, and its account-removal link
 * leads to the cancellation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebLinksTest {

    @Test
    public void removalLinkOpensTheCancellationScreen() {
        TestServer.get().reset();
        TestServer.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "隐私政策").putExtra("url", Constant.PRIVACY_POLICY);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = (WebView) ((RelativeLayout) activity.findViewById(R.id.rl_web)).getChildAt(0);
        assertEquals(TestServer.get().url() + "/privacypolicy/android_privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(Views.post("/privacypolicy/android_privacy.html", "").contains("隐私政策"));

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "removeaccount://removeaccount"));
        TestServer.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LogoffTipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
