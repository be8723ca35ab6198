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

    /**
     * The card at position of a horizontal strip that shows about one card at a time: the strip
     * is scrolled to it and laid out.
     */
    static View card(View strip, int position) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) strip;
        list.scrollToPosition(position);
        rows(list, View.NO_ID);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts of the view with the id in each card of a horizontal strip. */
    static List<String> cardTexts(View strip, int id) {
        List<String> texts = new ArrayList<>();
        int count = ((androidx.recyclerview.widget.RecyclerView) strip).getAdapter() == null ? 0
                : ((androidx.recyclerview.widget.RecyclerView) strip).getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View card = card(strip, i);
            View found = card == null ? null : card.findViewById(id);
            if (found != null) {
                texts.add(((TextView) found).getText().toString());
            }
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
