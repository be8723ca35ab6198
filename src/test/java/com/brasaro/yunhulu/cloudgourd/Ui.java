package com.brasaro.yunhulu.cloudgourd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.ui.fragment.CompetitorsFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.NewManageFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.PatentFieldFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.PatentManageFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Driving a screen as a user does (typing, tapping) and reading what it shows or starts: the
 * rows a laid-out list makes, their texts, the popup shown last, the next screen started.
 */
public final class Ui {

    private Ui() {
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps the view as a finger does: at its centre in its window (the activity's, a dialog's or
     * a popup's), scrolled into view first, through the window's own touch dispatch. Fails when
     * the view is not shown, has no size, lies outside its window, or another view takes the
     * touch there (the topmost clickable view at that point must be the view, or one of its
     * ancestors when the view is not clickable itself).
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        if (view == null || !view.isShown()) {
            throw new AssertionError("not shown: " + name(view));
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no size (" + view.getWidth() + "x" + view.getHeight() + "): " + name(view));
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("outside its window (" + x + "," + y + " in " + root.getWidth() + "x"
                    + root.getHeight() + "): " + name(view));
        }
        View taker = taker(root, x, y);
        boolean ok = taker == view;
        if (!ok && taker != null && !view.isClickable()) {
            for (View parent = view; parent != null && !ok; parent = parent.getParent() instanceof View ? (View) parent.getParent() : null) {
                ok = parent == taker;
            }
        }
        if (!ok) {
            throw new AssertionError(name(taker) + " takes the touch at " + x + "," + y + ", not " + name(view));
        }
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with the id on the activity's screen. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The topmost clickable view under the point (window coordinates), or null. */
    private static View taker(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = taker(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static String name(View view) {
        if (view == null) {
            return "null";
        }
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            // an id made at run time
        }
        return view.getClass().getSimpleName() + id;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the latest toast shows text. */
    public static void waitForToast(String text) {
        TestServer.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen started (by a screen or by the application), once one is. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        TestServer.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The content of the popup window shown last, or null. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null ? null : window.getContentView();
    }

    /** Measures and lays out a view at a phone's width and a tall height, so a list binds its rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** Every view under root (root included) with the id, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    /** Lays the view out, then every view with the id under it. */
    public static List<View> rows(View view, int id) {
        layout(view);
        return all(view, id);
    }

    /** The texts of the text views with the id under view, laid out first. */
    public static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        for (View found : rows(view, id)) {
            if (found instanceof TextView) {
                texts.add(((TextView) found).getText().toString());
            }
        }
        return texts;
    }

    /** The first view with the id showing the text, or null. */
    public static TextView find(View root, int id, String text) {
        for (View found : rows(root, id)) {
            if (found instanceof TextView && text.equals(((TextView) found).getText().toString())) {
                return (TextView) found;
            }
        }
        return null;
    }

    /**
     * The card at position of a horizontal strip that shows about one card at a time: the strip
     * is scrolled to it and laid out.
     */
    public static View card(View strip, int position) {
        RecyclerView list = (RecyclerView) strip;
        list.scrollToPosition(position);
        layout(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger's swipe of a horizontal strip to its end, and the settling that follows. */
    public static void swipeToEnd(RecyclerView strip) {
        float y = strip.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, strip.getWidth() - 10, y, 0));
        for (int i = 1; i <= 20; i++) {
            strip.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, strip.getWidth() - 10 - i * 100, y, 0));
        }
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, strip.getWidth() - 2010, y, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The texts of the view with the id in each card of a horizontal strip. */
    public static List<String> cardTexts(View strip, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) strip).getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            View card = card(strip, i);
            View found = card == null ? null : card.findViewById(id);
            if (found != null) {
                texts.add(((TextView) found).getText().toString());
            }
        }
        return texts;
    }

    /** Waits until the screen's first list holds at least count rows; returns the rows' texts. */
    public static String waitForRows(Activity activity, int count) {
        return waitForRows(activity.getWindow().getDecorView(), View.NO_ID, count);
    }

    /** The same for the list listId (the first list for View.NO_ID) under root. */
    public static String waitForRows(View root, int listId, int count) {
        String[] texts = new String[1];
        TestServer.waitUntil(() -> {
            RecyclerView list = listId == View.NO_ID ? firstList(root) : (RecyclerView) root.findViewById(listId);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < count) {
                return false;
            }
            StringBuilder all = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                try {
                    RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                    list.getAdapter().bindViewHolder(row, i);
                    allTexts(row.itemView, all);
                } catch (IllegalStateException attached) {
                    // a pull-to-refresh list's own header or footer, already in place
                }
            }
            texts[0] = all.toString();
            return true;
        });
        return texts[0];
    }

    /** The first list under view, or null. */
    public static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The manage tab keeps its pages in static fields, made for one main screen a process: a
     * main screen of an earlier test may still hold them, so the next one starts with its own.
     */
    public static void forgetManagePages() {
        try {
            for (Class<?> page : new Class<?>[]{NewManageFragment.class, PatentManageFragment.class,
                    CompetitorsFragment.class, PatentFieldFragment.class}) {
                Field field = page.getDeclaredField("fragment");
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    private static void allTexts(View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                allTexts(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }
}
