package com.brasaro.yunhulu.cloudgourd.search;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.TestServer;

import java.lang.reflect.Field;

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
}
