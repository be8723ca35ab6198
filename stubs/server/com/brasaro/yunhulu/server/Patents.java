// Part of the replacement for the app's back end (stubs/server), see GourdServer.
package com.brasaro.yunhulu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.brasaro.yunhulu.server.Area.text;

/**
 * The one store of patents that search, management and annual fees share: a record a patent (the
 * "patents" of the seed keys search, manage and annualFee, in that order), each user's own patents
 * (manage's "owned": user id to patent numbers) and each user's management groups (manage's
 * "groups": type 1 a group the user defined, type 2 a claimed enterprise, with their "patentNos").
 * Every record carries the fields that every area reads: its number as docNo, patentNo and
 * applicationNum, its title as inventionTitle and patentName, its type code (A1, A2, A3) as type
 * and typeName, firstApplicantName, status (1 valid when not given), its IPC classes as ipcrArray,
 * the reduction factor jh (1 when not given) and the paid fee years paidYears.
 */
public class Patents {

    private final List<JsonObject> records = new ArrayList<>();
    private final Map<Integer, List<String>> owned = new HashMap<>();
    private final List<JsonObject> groups = new ArrayList<>();

    Patents(GourdServer server) {
        for (String key : new String[]{"search", "manage", "annualFee"}) {
            JsonElement area = server.seed(key);
            if (area != null && area.getAsJsonObject().has("patents")) {
                for (JsonElement record : area.getAsJsonObject().getAsJsonArray("patents")) {
                    records.add(complete(record.getAsJsonObject()));
                }
            }
        }
        JsonElement manage = server.seed("manage");
        if (manage != null) {
            for (Map.Entry<String, JsonElement> entry : manage.getAsJsonObject().getAsJsonObject("owned").entrySet()) {
                List<String> numbers = new ArrayList<>();
                entry.getValue().getAsJsonArray().forEach(number -> numbers.add(number.getAsString()));
                owned.put(Integer.parseInt(entry.getKey()), numbers);
            }
            manage.getAsJsonObject().getAsJsonArray("groups").forEach(group -> groups.add(group.getAsJsonObject()));
        }
    }

    private static JsonObject complete(JsonObject record) {
        String number = text(record, "docNo").isEmpty() ? text(record, "patentNo") : text(record, "docNo");
        String title = text(record, "inventionTitle").isEmpty() ? text(record, "patentName") : text(record, "inventionTitle");
        String type = text(record, "type").isEmpty() ? text(record, "typeName") : text(record, "type");
        put(record, "docNo", new JsonPrimitive(number));
        put(record, "patentNo", new JsonPrimitive(number));
        put(record, "applicationNum", new JsonPrimitive(number));
        put(record, "inventionTitle", new JsonPrimitive(title));
        put(record, "patentName", new JsonPrimitive(title));
        put(record, "type", new JsonPrimitive(type));
        put(record, "typeName", new JsonPrimitive(type));
        put(record, "firstApplicantName", new JsonPrimitive(text(record, "applicantName")));
        put(record, "status", new JsonPrimitive(1));
        JsonArray ipcr = new JsonArray();
        for (String ipc : text(record, "classificationIpcr").split(";")) {
            if (!ipc.trim().isEmpty()) {
                ipcr.add(ipc.trim());
            }
        }
        put(record, "ipcrArray", ipcr);
        put(record, "jh", new JsonPrimitive(1));
        put(record, "paidYears", new JsonArray());
        return record;
    }

    private static void put(JsonObject record, String field, JsonElement value) {
        if (!record.has(field) || record.get(field).isJsonNull()) {
            record.add(field, value);
        }
    }

    /** Every record (the store's own list). */
    public List<JsonObject> all() {
        return records;
    }

    public synchronized JsonObject byNumber(String number) {
        for (JsonObject record : records) {
            if (text(record, "patentNo").equals(number)) {
                return record;
            }
        }
        return null;
    }

    /** The numbers of the user's own patents (the store's own list; empty without a user). */
    public synchronized List<String> owned(User user) {
        return user == null ? new ArrayList<>() : owned.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    /** Every management group (the store's own list). */
    public List<JsonObject> groups() {
        return groups;
    }

    public synchronized List<JsonObject> groups(User user) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject group : groups) {
            if (user != null && group.get("consumerId").getAsInt() == user.id) {
                result.add(group);
            }
        }
        return result;
    }

    /** The user's group id, or null. */
    public synchronized JsonObject group(User user, String id) {
        for (JsonObject group : groups(user)) {
            if (text(group, "id").equals(id)) {
                return group;
            }
        }
        return null;
    }

    /** The patents of the user's group id, or the user's own patents for id "0" (or none). */
    public synchronized List<JsonObject> of(User user, String id) {
        List<String> numbers = new ArrayList<>();
        if (id == null || id.isEmpty() || "0".equals(id)) {
            numbers.addAll(owned(user));
        } else if (group(user, id) != null) {
            group(user, id).getAsJsonArray("patentNos").forEach(number -> numbers.add(number.getAsString()));
        }
        List<JsonObject> result = new ArrayList<>();
        for (String number : numbers) {
            JsonObject patent = byNumber(number);
            if (patent != null) {
                result.add(patent);
            }
        }
        return result;
    }

    /** True when the patent is one of the user's own or in one of the user's groups. */
    public synchronized boolean holds(User user, JsonObject patent) {
        boolean held = owned(user).contains(text(patent, "patentNo"));
        for (JsonObject group : groups(user)) {
            held |= group.getAsJsonArray("patentNos").contains(patent.get("patentNo"));
        }
        return held;
    }
}
