package com.brasaro.yunhulu.server.api;

import com.brasaro.yunhulu.server.Area;
import com.brasaro.yunhulu.server.Call;
import com.brasaro.yunhulu.server.GourdServer;
import com.brasaro.yunhulu.server.Refused;
import com.brasaro.yunhulu.server.Reply;
import com.brasaro.yunhulu.server.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Red packets: each user's balance, the daily sign-in (once a day, adding that weekday's packet
 * to the balance), the week's sign-in record, and the daily question (answered once a day; the
 * right answer adds a packet). Every packet won is also told in a red-packet message (type 6).
 * <p>
 * The balance is kept in the user's profile ("redPacketNum"), starting from the seed's
 * "redPackets" (by user id), so that every area reads and spends the same balance. Seeded from
 * "redPacketTask": the packet of each weekday (Monday first), the question bank and the packet of
 * a right answer.
 */
public class RedPacketApi implements Area {

    private static final String BALANCE = "redPacketNum";

    private GourdServer server;
    private int[] weekdayPackets = {1, 1, 2, 2, 3, 3, 5};
    private int answerPacket = 2;
    private final List<JsonObject> questions = new ArrayList<>();
    /** user id -> day -> packet won by signing in that day */
    private final Map<Integer, Map<LocalDate, Integer>> signIns = new HashMap<>();
    /** user id -> the last day the user answered the question */
    private final Map<Integer, LocalDate> answered = new HashMap<>();

    @Override
    public void register(GourdServer server) {
        this.server = server;
        JsonElement task = server.seed("redPacketTask");
        if (task != null) {
            JsonArray packets = task.getAsJsonObject().getAsJsonArray("weekdayPackets");
            for (int i = 0; i < weekdayPackets.length && i < packets.size(); i++) {
                weekdayPackets[i] = packets.get(i).getAsInt();
            }
            answerPacket = task.getAsJsonObject().get("answerPacket").getAsInt();
            for (JsonElement question : task.getAsJsonObject().getAsJsonArray("questions")) {
                questions.add(question.getAsJsonObject());
            }
        }
        server.route("/redPacket/getConsumerPacketNum", call -> Reply.ok(balance(server, call.requireUser())));
        server.route("/redPacket/getCurrWeekDay", this::currentWeek);
        server.route("/redPacket/sign", this::signIn);
        server.route("/redPacket/getQuestionBank", this::question);
        server.route("/redPacket/answerQuestionBank", this::answer);
    }

    /** The user's red-packet balance (read by the order area too). */
    public static int balance(GourdServer server, User user) {
        synchronized (user.profile) {
            if (!user.profile.has(BALANCE)) {
                JsonElement balances = server.seed("redPackets");
                JsonElement seeded = balances == null ? null : balances.getAsJsonObject().get(String.valueOf(user.id));
                user.profile.addProperty(BALANCE, seeded == null ? 0 : seeded.getAsInt());
            }
            return user.profile.get(BALANCE).getAsInt();
        }
    }

    private void addToBalance(User user, int amount, String title, String content) {
        synchronized (user.profile) {
            user.profile.addProperty(BALANCE, balance(server, user) + amount);
        }
        MessageApi.post(user, 6, title, content, null);
    }

    private synchronized Map<LocalDate, Integer> signIns(User user) {
        return signIns.computeIfAbsent(user.id, id -> new HashMap<>());
    }

    private Reply currentWeek(Call call) {
        User user = call.requireUser();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        Map<LocalDate, Integer> days = signIns(user);
        List<Map<String, Object>> week = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < 7; i++) {
                LocalDate day = monday.plusDays(i);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("day", day.toString());
                entry.put("packet_num", days.getOrDefault(day, 0));
                week.add(entry);
            }
        }
        return Reply.ok(week);
    }

    private Reply signIn(Call call) {
        User user = call.requireUser();
        LocalDate today = LocalDate.now();
        int packet = weekdayPackets[today.getDayOfWeek().getValue() - 1];
        synchronized (this) {
            Map<LocalDate, Integer> days = signIns(user);
            if (days.containsKey(today)) {
                return Reply.fail("今天已经签到过了，明天再来吧");
            }
            days.put(today, packet);
        }
        addToBalance(user, packet, "签到红包", "签到成功，获得红包¥" + packet);
        return Reply.ok(packet, "签到成功，获得红包¥" + packet);
    }

    private JsonObject todaysQuestion() {
        if (questions.isEmpty()) {
            throw new Refused("暂无题目");
        }
        return questions.get(LocalDate.now().getDayOfYear() % questions.size());
    }

    private Reply question(Call call) {
        User user = call.requireUser();
        JsonObject question = todaysQuestion().deepCopy();
        question.remove("rightAnswer");
        synchronized (this) {
            question.addProperty("has_done", LocalDate.now().equals(answered.get(user.id)) ? 1 : 0);
        }
        return Reply.ok(question);
    }

    private Reply answer(Call call) {
        User user = call.requireUser();
        JsonObject question = todaysQuestion();
        if (!question.get("id").getAsString().equals(call.param("question_id", ""))) {
            return Reply.fail("题目已更新，请重新答题");
        }
        String answerId = call.param("answer_id", "");
        boolean known = false;
        for (JsonElement answer : question.getAsJsonArray("answers")) {
            known |= answer.getAsJsonObject().get("id").getAsString().equals(answerId);
        }
        if (!known) {
            return Reply.fail("请选择答案");
        }
        synchronized (this) {
            if (LocalDate.now().equals(answered.get(user.id))) {
                return Reply.fail("今天已经答过题了，明天再来吧");
            }
            answered.put(user.id, LocalDate.now());
        }
        if (!question.get("rightAnswer").getAsString().equals(answerId)) {
            return Reply.ok(0, "回答错误，明天再来吧");
        }
        addToBalance(user, answerPacket, "答题红包", "回答正确，获得红包¥" + answerPacket);
        return Reply.ok(answerPacket, "回答正确，获得红包¥" + answerPacket);
    }
}
