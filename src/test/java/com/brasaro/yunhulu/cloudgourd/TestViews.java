package com.brasaro.yunhulu.cloudgourd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * Views for tests: lay a list out so that it makes its rows, find every row view with an id, and
 * the content of the popup window shown last.
 */
public final class TestViews {

    private TestViews() {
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

    /** Lays the list out, then every view with the id in its rows. */
    public static List<View> rows(View list, int id) {
        layout(list);
        return all(list, id);
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null ? null : window.getContentView();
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
}
