// Stand-in for OkGo (com.lzy.okgo), an HTTP helper over OkHttp that no registry serves: only the
// members the app calls, sending through OkHttp 3 and answering on the Android main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Starts requests (post, get) on the one OkHttpClient that the application hands over, and
 * cancels the running requests of a tag.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient client;
    private final List<Object[]> running = new ArrayList<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public synchronized OkGo setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Cancels every running request started with this tag; their callbacks are not called. */
    public synchronized void cancelTag(Object tag) {
        for (Iterator<Object[]> it = running.iterator(); it.hasNext(); ) {
            Object[] entry = it.next();
            if (tag != null && tag.equals(entry[0])) {
                ((Call) entry[1]).cancel();
                it.remove();
            }
        }
    }

    /** Called by Request around each call. */
    public synchronized void started(Object tag, Call call) {
        running.add(new Object[]{tag, call});
    }

    public synchronized void finished(Call call) {
        for (Iterator<Object[]> it = running.iterator(); it.hasNext(); ) {
            if (it.next()[1] == call) {
                it.remove();
            }
        }
    }
}
