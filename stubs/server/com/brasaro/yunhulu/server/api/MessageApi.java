package com.brasaro.yunhulu.server.api;

import com.brasaro.yunhulu.server.Area;
import com.brasaro.yunhulu.server.Call;
import com.brasaro.yunhulu.server.GourdServer;
import com.brasaro.yunhulu.server.Reply;
import com.brasaro.yunhulu.server.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Messages and their settings. Each user's messages have a type (4 system, 5 annual fee, 6 red
 * packet, 7 competitors, 8 field monitoring, 9 management, 10 order progress …), a title, HTML
 * content, a JSON url naming where they lead, a time and a read state: a listed page is marked
 * read once it has been answered. Messages can be deleted one by one or by a list of ids.
 * <p>
 * The settings are one value per notification entry of the dictionary (codes "072" and "073" in
 * "dictValues"): 0 while its reminders are on, 1 once they are switched off.
 * <p>
 * Seeded from "messages" (each with the id of the user it belongs to and its age in minutes);
 * other areas post new messages with {@link #post}.
 */
public class MessageApi implements Area {

    private static final String[] SETTING_CODES = {"072", "073"};
    private static MessageApi current;

    private GourdServer server;
    private int nextId = 1;
    private final List<JsonObject> messages = new ArrayList<>();
    /** user id -> dict id -> 0 on, 1 off */
    private final Map<Integer, Map<String, Integer>> settings = new HashMap<>();
    /** code -> the dict ids of that code */
    private final Map<String, List<String>> settingIds = new LinkedHashMap<>();

    @Override
    public void register(GourdServer server) {
        this.server = server;
        current = this;
        JsonElement seed = server.seed("messages");
        long now = System.currentTimeMillis();
        if (seed != null) {
            for (JsonElement element : seed.getAsJsonArray()) {
                JsonObject message = element.getAsJsonObject();
                message.addProperty("id", nextId++);
                message.addProperty("createAt", now / 1000 - message.remove("minutesAgo").getAsLong() * 60);
                if (!message.has("readStatus")) {
                    message.addProperty("readStatus", 0);
                }
                messages.add(message);
            }
        }
        JsonElement dicts = server.seed("dictValues");
        for (String code : SETTING_CODES) {
            List<String> ids = new ArrayList<>();
            if (dicts != null && dicts.getAsJsonObject().has(code)) {
                for (JsonElement dict : dicts.getAsJsonObject().getAsJsonArray(code)) {
                    ids.add(dict.getAsJsonObject().get("id").getAsString());
                }
            }
            settingIds.put(code, ids);
        }
        server.route("/sysmsg/sysmsgList", this::list);
        server.route("/sysmsg/delete", this::delete);
        server.route("/sysMsg/groupCount", this::unreadCount);
        server.route("/sysMsg/lastMsg", this::lastMessage);
        server.route("/consumer/notification/getInfo", this::settings);
        server.route("/consumer/notification/add", call -> setting(call, 0));
        server.route("/consumer/notification/delete", call -> setting(call, 1));
    }

    /** Gives user a new unread message of type (from another area of the server). */
    public static void post(User user, int type, String title, String content, String url) {
        MessageApi api = current;
        if (api == null) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("consumerId", user.id);
        message.addProperty("type", type);
        message.addProperty("msgTitle", title);
        message.addProperty("msgContent", content);
        message.addProperty("url", url);
        message.addProperty("readStatus", 0);
        message.addProperty("createAt", System.currentTimeMillis() / 1000);
        synchronized (api) {
            message.addProperty("id", api.nextId++);
            api.messages.add(message);
        }
    }

    /** The user's messages of a type ("0" or empty: every type), newest first. */
    private synchronized List<JsonObject> messages(User user, String type) {
        List<JsonObject> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject message = messages.get(i);
            if (message.get("consumerId").getAsInt() == user.id
                    && ("0".equals(type) || type.isEmpty() || message.get("type").getAsString().equals(type))) {
                result.add(message);
            }
        }
        result.sort((a, b) -> Long.compare(b.get("createAt").getAsLong(), a.get("createAt").getAsLong()));
        return result;
    }

    private Reply list(Call call) {
        User user = call.requireUser();
        List<JsonObject> all = messages(user, call.param("type", "0"));
        List<JsonObject> pageRows = new ArrayList<>();
        synchronized (this) {
            for (JsonObject message : call.page(all)) {
                pageRows.add(message.deepCopy());
                message.addProperty("readStatus", 1);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rows", pageRows);
        data.put("total", all.size());
        data.put("page", Math.max(1, call.intParam("page", 1)));
        return Reply.ok(data);
    }

    private Reply delete(Call call) {
        User user = call.requireUser();
        Set<String> ids = new HashSet<>();
        for (String id : call.param("ids", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        int deleted = 0;
        synchronized (this) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject message = messages.get(i);
                if (message.get("consumerId").getAsInt() == user.id && ids.contains(message.get("id").getAsString())) {
                    messages.remove(i);
                    deleted++;
                }
            }
        }
        if (deleted == 0) {
            return Reply.fail("消息不存在或已删除");
        }
        return Reply.ok(deleted, "删除成功");
    }

    private Reply unreadCount(Call call) {
        User user = call.requireUser();
        int count = 0;
        synchronized (this) {
            for (JsonObject message : messages(user, call.param("type", "0"))) {
                if (message.get("readStatus").getAsInt() == 0) {
                    count++;
                }
            }
        }
        return Reply.ok(count);
    }

    private Reply lastMessage(Call call) {
        List<JsonObject> list = messages(call.requireUser(), call.param("type", "0"));
        return Reply.ok(list.isEmpty() ? null : list.get(0).get("msgTitle").getAsString());
    }

    private synchronized Map<String, Integer> settings(User user) {
        return settings.computeIfAbsent(user.id, id -> new HashMap<>());
    }

    private Reply settings(Call call) {
        User user = call.requireUser();
        String code = call.param("code", "");
        Map<String, Integer> own = settings(user);
        Map<String, Integer> data = new LinkedHashMap<>();
        synchronized (this) {
            for (Map.Entry<String, List<String>> entry : settingIds.entrySet()) {
                if (code.isEmpty() || code.equals(entry.getKey())) {
                    for (String id : entry.getValue()) {
                        data.put(id, own.getOrDefault(id, 0));
                    }
                }
            }
        }
        return Reply.ok(data);
    }

    private Reply setting(Call call, int value) {
        User user = call.requireUser();
        String id = call.param("dict_id", "");
        boolean known = false;
        for (List<String> ids : settingIds.values()) {
            known |= ids.contains(id);
        }
        if (!known) {
            return Reply.fail("设置项不存在");
        }
        synchronized (this) {
            settings(user).put(id, value);
        }
        return Reply.ok(value, "操作成功");
    }
}
