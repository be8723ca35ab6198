package com.brasaro.yunhulu.cloudgourd.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import butterknife.internal.DebouncingOnClickListener;

/** What every search test starts from: a fresh server and the test user logged in. */
final class SearchTests {

    private SearchTests() {
    }

    static void start() {
        // ButterKnife lets one click through until the main looper runs again; a test that ends
        // right after a click leaves the next test's first click swallowed.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        TestServer.get().reset();
        TestServer.logIn();
    }

    /** A finger drags the view up from its bottom, as a user pulls a list to load more. */
    static void pullUp(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 900, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** The list row that holds this view (a tap on the row, not on the view, reaches the list's listener). */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Opens the company's analysis report page as the enterprise's 查看企业报告 does, finds the
     * link whose text starts with text and follows it as the page's WebView does on a tap: the
     * screen the link starts.
     */
    /** The text of the link followed last (what the page says of the list it opens). */
    static String followed;

    static Intent followReportLink(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("enterpriseName", "云葫芦科技有限公司").putExtra("title", "企业分析报告")
                .putExtra("url", "https://join.patentcloud.example/enterprise/report/index.html?name=云葫芦科技有限公司");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = (WebView) ((RelativeLayout) web.findViewById(R.id.rl_web)).getChildAt(0);
        String page;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(view).getLastLoadedUrl()).build()).execute()) {
            page = response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\">([^<]+)</a>").matcher(page);
        while (link.find()) {
            if (link.group(2).startsWith(text)) {
                followed = link.group(2);
                assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link.group(1)));
                return Ui.nextStarted();
            }
        }
        throw new AssertionError("no link " + text + " on " + page);
    }
}
