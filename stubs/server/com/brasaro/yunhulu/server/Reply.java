// Part of the replacement for the app's back end (stubs/server), see GourdServer.
package com.brasaro.yunhulu.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * An answer of the server. JSON answers carry the envelope the app's beans read:
 * {"succ": true|false, "resCode": "0" or another code the app reads, "msg": text for the user,
 * "data": payload}.
 * A refusal is an HTTP 200 with succ false; HTTP errors are kept for what the app cannot ask
 * (an unknown path, a fault of the server).
 */
public class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply ok(Object data) {
        return ok(data, "操作成功");
    }

    public static Reply ok(Object data, String msg) {
        return envelope(200, true, "0", msg, data);
    }

    public static Reply fail(String msg) {
        return fail("-1", msg);
    }

    public static Reply fail(String resCode, String msg) {
        return envelope(200, false, resCode, msg, null);
    }

    /**
     * An answer that succeeded with a result code the app reads (a quota reached: "S01" with the
     * empty page that the app's onSuccess reads).
     */
    public static Reply ok(Object data, String resCode, String msg) {
        return envelope(200, true, resCode, msg, data);
    }

    public static Reply httpError(int status, String msg) {
        return envelope(status, false, String.valueOf(status), msg, null);
    }

    public static Reply png(byte[] bytes) {
        return new Reply(200, "image/png", bytes);
    }

    /** A web page. */
    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain text file, in GB2312 (as the app reads the patent texts). */
    public static Reply text(String text) {
        return new Reply(200, "text/plain; charset=GB2312", text.getBytes(Charset.forName("GB2312")));
    }

    private static Reply envelope(int status, boolean succ, String resCode, String msg, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("succ", succ);
        json.addProperty("resCode", resCode);
        json.addProperty("msg", msg);
        json.add("data", GSON.toJsonTree(data));
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** The answer as text (JSON), for the log. */
    String text() {
        return contentType.startsWith("application/json") ? new String(body, StandardCharsets.UTF_8) : contentType + ", " + body.length + " bytes";
    }
}
