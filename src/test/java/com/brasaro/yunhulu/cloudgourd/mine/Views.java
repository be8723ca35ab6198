package com.brasaro.yunhulu.cloudgourd.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Reading what a screen shows (the texts of every view with an id, laid out at phone size) and what the server holds. */
final class Views {

    private Views() {
    }

    static List<String> texts(View root, int id) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    /** The first view with this id showing this text, or null. */
    static TextView find(View root, int id, String text) {
        texts(root, id);
        return findIn(root, id, text);
    }

    private static TextView findIn(View view, int id, String text) {
        if (view.getId() == id && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findIn(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until the app has no request in flight and its answers have been handled, so that
     * no answer of one test arrives in the next.
     */
    static void settle() {
        okhttp3.Dispatcher dispatcher = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        com.brasaro.yunhulu.cloudgourd.TestServer.waitUntil(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        com.brasaro.yunhulu.cloudgourd.TestServer.waitUntil(() -> true);
    }

    /** What the server answers a form posted to path (for checking its state). */
    static String post(String path, String form) {
        try {
            okhttp3.Request request = new okhttp3.Request.Builder().url(com.brasaro.yunhulu.cloudgourd.TestServer.get().url() + path)
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), form)).build();
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
                return response.body().string();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }
}
