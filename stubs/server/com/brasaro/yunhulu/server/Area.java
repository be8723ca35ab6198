// Part of the replacement for the app's back end (stubs/server), see GourdServer.
package com.brasaro.yunhulu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One area of the back end (accounts, annual fees, the mall …): a class named *Api in
 * com.brasaro.yunhulu.server.api. The server creates each one on every reset and lets it
 * register its routes; the area keeps its own state, seeded from its key in seed.json
 * (server.seed("key")).
 */
public interface Area {

    void register(GourdServer server);

    /** A field of a record as text, "" when it is missing or null. */
    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
