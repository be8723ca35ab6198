package com.brasaro.yunhulu.cloudgourd.manage;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Views for the manage tests: the rows a laid-out list makes, their texts, the popup shown last. */
final class Views {

    private Views() {
    }

    /** Lays view out at a phone's width and a tall height (so a list binds its rows), then every view with the id under it. */
    static List<View> rows(View view, int id) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        List<View> found = new ArrayList<>();
        collect(view, id, found);
        return found;
    }

    /** The texts of the views with the id under view, laid out first. */
    static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        for (View found : rows(view, id)) {
            texts.add(((TextView) found).getText().toString());
        }
        return texts;
    }

    /** The content of the popup window shown last, or null. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null ? null : window.getContentView();
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
