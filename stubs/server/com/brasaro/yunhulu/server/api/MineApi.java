package com.brasaro.yunhulu.server.api;

import com.brasaro.yunhulu.server.Area;
import com.brasaro.yunhulu.server.Call;
import com.brasaro.yunhulu.server.GourdServer;
import com.brasaro.yunhulu.server.Reply;
import com.brasaro.yunhulu.server.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mine tab and its entries: changing the profile, the membership state (no account is a
 * member; a member's details can still be saved), the account-cancellation applications (one
 * pending at a time, confirmed with the SMS code sent for it), the live-room check, the company's
 * offices, the advisers to chat with, the app's version records, the tracking of events, and a
 * plain page for each web page the app opens.
 * <p>
 * Seeded from "mine": "offices", "advisers", "liveConsumers" (ids of users with a live plan),
 * "configs" (version records by key) and "pages" (path -> title).
 */
public class MineApi implements Area {

    private static final List<String> EDITABLE = Arrays.asList("nickname", "address", "headimage");

    private GourdServer server;
    private JsonObject seed;
    /** user id -> saved member details */
    private final Map<Integer, Map<String, String>> memberDetails = new HashMap<>();
    /** user id -> cancellation applications, oldest first */
    private final Map<Integer, List<Map<String, Object>>> cancellations = new HashMap<>();
    /** The events and tracking clicks received since the last reset, oldest first (read by tests). */
    public static final List<Map<String, String>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void register(GourdServer server) {
        this.server = server;
        EVENTS.clear();
        JsonElement mine = server.seed("mine");
        seed = mine == null ? new JsonObject() : mine.getAsJsonObject();
        server.route("/consumer/updateConsumerInfo", this::updateProfile);
        server.route("/vip/consumer/getInfo", call -> {
            call.requireUser();
            return Reply.ok(null, "您还不是会员");
        });
        server.route("/vip/consumer/updateInfo", this::updateMemberDetails);
        server.route("/consumer/cancellation/getLastInfo", this::lastCancellation);
        server.route("/consumer/cancellation/save", this::applyCancellation);
        server.route("/live/liveInfo/checkLiveRoom", this::checkLiveRoom);
        server.route("/companyAddress/list", call -> Reply.ok(array("offices")));
        server.route("/legal/list/easemob", call -> Reply.ok(array("advisers")));
        server.route("/sys/configInfo", this::config);
        server.route("/consumer/eventListener/add", call -> record(call, "event"));
        server.route("/dyTrack/click", call -> record(call, "track"));
        JsonElement pages = seed.get("pages");
        if (pages != null) {
            for (Map.Entry<String, JsonElement> page : pages.getAsJsonObject().entrySet()) {
                final String title = page.getValue().getAsString();
                server.route(page.getKey(), call -> Reply.html("<html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h3>" + title + "</h3></body></html>"));
            }
        }
    }

    private JsonArray array(String key) {
        JsonElement element = seed.get(key);
        return element == null ? new JsonArray() : element.getAsJsonArray().deepCopy();
    }

    private Reply updateProfile(Call call) {
        User user = call.requireUser();
        String field = call.param("consumerField", "");
        String value = call.param("consumerValue", "");
        if (!EDITABLE.contains(field)) {
            return Reply.fail("该信息不能修改");
        }
        if (value.isEmpty()) {
            return Reply.fail("请填写要修改的内容");
        }
        synchronized (user.profile) {
            user.profile.addProperty(field, value);
        }
        return Reply.ok(null, "修改成功");
    }

    private Reply updateMemberDetails(Call call) {
        User user = call.requireUser();
        Map<String, String> details = new LinkedHashMap<>();
        for (String key : new String[]{"fullname", "company", "address"}) {
            String value = call.param(key, "");
            if (value.isEmpty()) {
                return Reply.fail("请填写姓名、公司和地址");
            }
            details.put(key, value);
        }
        synchronized (this) {
            memberDetails.put(user.id, details);
        }
        return Reply.ok(null, "保存成功");
    }

    private synchronized List<Map<String, Object>> cancellations(User user) {
        return cancellations.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    private Reply lastCancellation(Call call) {
        List<Map<String, Object>> list = cancellations(call.requireUser());
        synchronized (this) {
            return Reply.ok(list.isEmpty() ? null : list.get(list.size() - 1));
        }
    }

    private Reply applyCancellation(Call call) {
        User user = call.requireUser();
        List<Map<String, Object>> list = cancellations(user);
        synchronized (this) {
            if (!list.isEmpty() && Integer.valueOf(0).equals(list.get(list.size() - 1).get("status"))) {
                return Reply.fail("您已提交申请，请勿重复提交");
            }
        }
        if (!server.checkSmsCode(user.phone, call.param("serialNum", ""), call.param("smsCode"))) {
            return Reply.fail("验证码错误或已失效");
        }
        Map<String, Object> record = new LinkedHashMap<>();
        synchronized (this) {
            record.put("id", list.size() + 1);
            record.put("status", 0);
            record.put("createAt", System.currentTimeMillis());
            list.add(record);
        }
        MessageApi.post(user, 4, "注销申请已提交", "您的账号注销申请已提交，审核通过后账号将被注销。", null);
        return Reply.ok(record, "注销申请已提交");
    }

    private Reply checkLiveRoom(Call call) {
        User user = call.requireUser();
        boolean hasPlan = false;
        for (JsonElement id : array("liveConsumers")) {
            hasPlan |= id.getAsInt() == user.id;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("check", hasPlan ? 1 : 0);
        return Reply.ok(data);
    }

    private Reply config(Call call) {
        JsonElement configs = seed.get("configs");
        JsonElement config = configs == null ? null : configs.getAsJsonObject().get(call.param("key", ""));
        return config == null ? Reply.fail("配置不存在") : Reply.ok(config);
    }

    private Reply record(Call call, String kind) {
        Map<String, String> event = new LinkedHashMap<>(call.params());
        event.put("kind", kind);
        EVENTS.add(event);
        return Reply.ok(null);
    }
}
