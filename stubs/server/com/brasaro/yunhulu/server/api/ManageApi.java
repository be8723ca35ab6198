/*
 * Serves the patent management, monitoring, membership and disclosure routes from in-memory JSON
 * records. register must run first: it takes the patent list and the groups from the server's
 * Patents store, loads competitors, fields, disclosures and membership levels from the "manage"
 * seed, and binds every route. Each handler that changes data is synchronized and edits the stored
 * JsonObjects in place, so a later list call sees the change. newId scans groups, competitors,
 * fields and membership orders and returns an id above the highest it finds. List routes pass a
 * patent list through filter or rows and then page, which wraps the requested slice with
 * totalRecord. Chart routes count the same lists by type (A1 to A3) and by application year. A
 * monitor's patents are those whose fields contain each of its non-empty conditions and whose IPC
 * class, with spaces removed, starts with the monitor's own.
 */
package com.brasaro.yunhulu.server.api;

import com.brasaro.yunhulu.server.Area;
import com.brasaro.yunhulu.server.Call;
import com.brasaro.yunhulu.server.GourdServer;
import com.brasaro.yunhulu.server.Patents;
import com.brasaro.yunhulu.server.Reply;
import com.brasaro.yunhulu.server.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import static com.brasaro.yunhulu.server.Area.text;

/**
 * Patent management, monitoring and membership, seeded from "manage":
 * <ul>
 * <li>the patents, each user's own (claimed) patents and each user's management groups, held by
 * the store that search and annual fees share (Patents: "patents", "owned" and "groups"; a group
 * says whether it is under patent and annual-fee management, and its review status);</li>
 * <li>monitored competitors and technical fields ("competitors", "fields"; a new one waits for
 * review), whose patents are the records matching their conditions, with type and yearly counts
 * for the charts;</li>
 * <li>the technical-disclosure templates ("disclosures") and the membership levels
 * ("vipLevels").</li>
 * </ul>
 * Membership (the member info itself is MineApi's: nobody is a member): the monitoring quota
 * checks answer false, a free membership is refused and a bought one stays an unpaid order:
 * nothing here grants membership. A caller without a valid token sees empty lists and is refused
 * any change.
 */
public class ManageApi implements Area {

    private Patents store;
    private List<JsonObject> patents;
    private List<JsonObject> groups;
    private final List<JsonObject> competitors = new ArrayList<>();
    private final List<JsonObject> fields = new ArrayList<>();
    private final List<JsonObject> disclosures = new ArrayList<>();
    private final List<JsonObject> levels = new ArrayList<>();
    private final List<JsonObject> vipOrders = new ArrayList<>();
    private int nextId = 1;
    private GourdServer server;

    @Override
    public void register(GourdServer server) {
        this.server = server;
        store = server.patents();
        patents = store.all();
        groups = store.groups();
        JsonElement seed = server.seed("manage");
        if (seed != null) {
            JsonObject data = seed.getAsJsonObject();
            addAll(competitors, data.getAsJsonArray("competitors"));
            addAll(fields, data.getAsJsonArray("fields"));
            addAll(disclosures, data.getAsJsonArray("disclosures"));
            addAll(levels, data.getAsJsonArray("vipLevels"));
        }
        // membership
        server.route("/vip/level/list", call -> Reply.ok(levels));
        server.route("/pay/vipPay", this::vipPay);
        server.route("/consumer/vipFreeEdit", call -> {
            call.requireUser();
            return Reply.fail("暂无可领取的免费会员");
        });
        // groups and the user's patents
        server.route("/vip/patent/group/list", call -> Reply.ok(groupRows(call, 1)));
        server.route("/vip/patent/group/add", this::addGroup);
        server.route("/consumer_enterprise/list", call -> Reply.ok(groupRows(call, 2)));
        server.route("/consumerEnterprise/list", call -> Reply.ok(managerRows(call, "patentManaged")));
        server.route("/consumerEnterprise/listAnnualFee", call -> Reply.ok(managerRows(call, "feeManaged")));
        server.route("/consumerEnterprise/addPatentNo", this::addToFeeManagement);
        server.route("/consumerEnterprise/delGroup", this::leaveManagement);
        server.route("/consumerEnterprise/delPatentNo", this::removePatent);
        server.route("/consumerEnterprise/getScStatus", this::scStatus);
        server.route("/consumerEnterprise/setScStatus", this::setScStatus);
        server.route("/patent/annualFeeAgencyPayment/list/json", this::groupPatentList);
        server.route("/patent/annualFeeAgencyPayment/typeCount", call -> Reply.ok(typeCount(groupPatents(call, call.param("enterprise_id", "0")))));
        server.route("/patent/annualFeeAgencyPayment/typeVipCount", call -> Reply.ok(typeCount(groupPatents(call, call.param("group_id", "0")))));
        server.route("/patent/annualFeeAgencyPayment/yearCount", call -> Reply.ok(yearCount(groupPatents(call, call.param("enterprise_id", "0")), call.param("type"))));
        server.route("/patent/annualFeeAgencyPayment/yearVipCount", call -> Reply.ok(yearCount(groupPatents(call, call.param("group_id", "0")), call.param("type"))));
        // the lists and counts of the user's own patents and of a group, by type and state
        server.route("/annualFee/getList", call -> Reply.ok(rows(call, groupPatents(call, call.param("enterprise_id", "0")), "rows")));
        server.route("/annualFeeAgencyPayment/getPatentNum", call -> Reply.ok(numbers(groupPatents(call, call.param("keywords", "0")))));
        server.route("/vip/consumer/patent/list", call -> Reply.ok(rows(call, groupPatents(call, call.param("group_id", "0")), "page")));
        server.route("/vip/consumer/patent/getPatentNum", call -> Reply.ok(numbers(groupPatents(call, call.param("group_id", "0")))));
        server.route("/patent/annualFeePayment/addTo", this::claim);
        server.route("/annualFee/deleteByIds", this::deleteOwned);
        server.route("/search/new_patent/exportByPatentNoExcel", this::export);
        // competitors
        server.route("/vip/patent/monitoring/list", call -> Reply.ok(page(call, monitors(call, competitors))));
        server.route("/vip/patent/monitoring/add", this::addCompetitor);
        server.route("/vip/patent/monitoring/checkPatentMonitoring", call -> Reply.ok(false));
        server.route("/vip/patent/monitoring/patentNewList", call -> Reply.ok(page(call, filter(call, monitorPatents(call, competitors)))));
        server.route("/vip/patent/monitoring/typeNewCount", call -> Reply.ok(typeCount(monitorPatents(call, competitors))));
        server.route("/vip/patent/monitoring/yearNewCount", call -> Reply.ok(yearCount(monitorPatents(call, competitors), call.param("type"))));
        // technical fields
        server.route("/vip/ipcr/monitoring/list", call -> Reply.ok(page(call, monitors(call, fields))));
        server.route("/vip/ipcr/monitoring/add", this::addField);
        server.route("/vip/ipcr/monitoring/checkIpcrMonitoring", call -> Reply.ok(false));
        server.route("/vip/ipcr/monitoring/patentNewList", call -> Reply.ok(page(call, filter(call, monitorPatents(call, fields)))));
        // technical disclosures
        server.route("/sys/patentTechnicalDisclosure", call -> Reply.ok(disclosures));
        server.route("/sys/uploadPatentTechnicalDisclosure", this::countDownload);
    }

    private static void addAll(List<JsonObject> list, JsonArray array) {
        if (array != null) {
            for (JsonElement element : array) {
                list.add(element.getAsJsonObject());
            }
        }
    }

    private synchronized int newId() {
        int id = nextId;
        for (List<JsonObject> list : Arrays.asList(groups, competitors, fields, vipOrders)) {
            for (JsonObject item : list) {
                id = Math.max(id, item.get("id").getAsInt() + 1);
            }
        }
        nextId = id + 1;
        return id;
    }

    private static boolean flag(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    // ---- membership ----

    /** Makes an unpaid membership order and hands the payment app what it needs to ask for it. */
    private synchronized Reply vipPay(Call call) {
        User user = call.requireUser();
        JsonObject level = null;
        for (JsonObject candidate : levels) {
            if (text(candidate, "id").equals(call.param("vip_id", ""))) {
                level = candidate;
            }
        }
        if (level == null) {
            return Reply.fail("请选择会员等级");
        }
        String channel = call.param("channel", "");
        int id = newId();
        String number = "VIP" + id;
        Object request = AnnualFeeApi.payRequest(channel, number, level.get("price").getAsString(), text(level, "name"));
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("consumerId", user.id);
        order.addProperty("vipId", level.get("id").getAsInt());
        order.addProperty("amount", level.get("price").getAsDouble());
        order.addProperty("channel", channel);
        order.addProperty("paid", false);
        vipOrders.add(order);
        server.log("membership order " + number + " (unpaid) for " + user.phone);
        return Reply.ok(request);
    }

    // ---- groups and the user's patents ----

    private List<JsonObject> userGroups(User user) {
        return store.groups(user);
    }

    private JsonObject group(User user, String id) {
        return store.group(user, id);
    }

    /** The groups (type 1) or claimed enterprises (type 2) of the caller, as the filters list them. */
    private synchronized JsonArray groupRows(Call call, int type) {
        JsonArray rows = new JsonArray();
        for (JsonObject group : userGroups(call.user())) {
            if (group.get("type").getAsInt() == type) {
                JsonObject row = new JsonObject();
                row.addProperty(type == 1 ? "id" : "enterpriseId", group.get("id").getAsInt());
                row.addProperty(type == 1 ? "groupName" : "enterpriseName", text(group, "name"));
                row.addProperty("status", group.get("status").getAsInt());
                rows.add(row);
            }
        }
        return rows;
    }

    /** The groups under patent management or annual-fee management, with their patent counts. */
    private synchronized JsonArray managerRows(Call call, String management) {
        JsonArray rows = new JsonArray();
        for (JsonObject group : userGroups(call.user())) {
            if (flag(group, management)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", group.get("id").getAsInt());
                row.addProperty("name", text(group, "name"));
                row.addProperty("status", group.get("status").getAsInt());
                row.addProperty("type", group.get("type").getAsInt());
                row.addProperty("num", group.getAsJsonArray("patentNos").size());
                row.addProperty("feeStatus", flag(group, "feeManaged") ? 1 : 0);
                row.addProperty("scStatus", group.has("scStatus") ? group.get("scStatus").getAsInt() : 0);
                rows.add(row);
            }
        }
        return rows;
    }

    /** A new member group: its patents are those whose applicant (and the other conditions given) match; it waits for review. */
    private synchronized Reply addGroup(Call call) {
        User user = call.requireUser();
        String name = call.param("group_name", "");
        String applicant = call.param("applicant", "");
        if (name.isEmpty() || applicant.isEmpty()) {
            return Reply.fail("请完善信息");
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", newId());
        group.addProperty("consumerId", user.id);
        group.addProperty("name", name);
        group.addProperty("type", 1);
        group.addProperty("status", 0);
        group.addProperty("patentManaged", true);
        group.addProperty("feeManaged", false);
        JsonArray numbers = new JsonArray();
        for (JsonObject patent : patents) {
            if (contains(patent, "applicantName", applicant) && contains(patent, "inventor", call.param("inventor", ""))
                    && contains(patent, "agent", call.param("agent", "")) && contains(patent, "address", call.param("address", ""))) {
                numbers.add(text(patent, "patentNo"));
            }
        }
        group.add("patentNos", numbers);
        groups.add(group);
        return Reply.ok(null, "添加成功，分组审核中");
    }

    private static boolean contains(JsonObject patent, String field, String value) {
        return value == null || value.isEmpty() || text(patent, field).contains(value);
    }

    /**
     * Puts a whole group (no patent numbers given) or some of its patents under annual-fee
     * management; id "0" names the caller's own patents, which the fee tab lists already.
     */
    private synchronized Reply addToFeeManagement(Call call) {
        User user = call.requireUser();
        String id = call.param("id", "");
        JsonObject group = group(user, id);
        if (group == null && !"0".equals(id)) {
            return Reply.fail("分组不存在");
        }
        List<JsonObject> held = store.of(user, id);
        String patentNos = call.param("patentNos", "");
        if (!patentNos.isEmpty()) {
            JsonArray feeNos = group != null && group.has("feePatentNos") ? group.getAsJsonArray("feePatentNos") : new JsonArray();
            for (String number : patentNos.split(",")) {
                if (held.stream().noneMatch(patent -> text(patent, "patentNo").equals(number))) {
                    return Reply.fail("专利不在该分组中");
                }
                feeNos.add(number);
            }
            if (group != null) {
                group.add("feePatentNos", feeNos);
            }
        }
        if (group != null) {
            group.addProperty("feeManaged", true);
        }
        return Reply.ok(null, "添加成功");
    }

    /** Takes a group out of patent management (del_group 1) or annual-fee management (2). */
    private synchronized Reply leaveManagement(Call call) {
        JsonObject group = group(call.requireUser(), call.param("id", ""));
        if (group == null) {
            return Reply.fail("分组不存在");
        }
        group.addProperty("2".equals(call.param("del_group")) ? "feeManaged" : "patentManaged", false);
        return Reply.ok(null, "取消成功");
    }

    private synchronized Reply removePatent(Call call) {
        JsonObject group = group(call.requireUser(), call.param("id", ""));
        if (group == null) {
            return Reply.fail("分组不存在");
        }
        JsonArray kept = new JsonArray();
        List<String> removed = Arrays.asList(call.param("patentNos", "").split(","));
        for (JsonElement number : group.getAsJsonArray("patentNos")) {
            if (!removed.contains(number.getAsString())) {
                kept.add(number);
            }
        }
        group.add("patentNos", kept);
        return Reply.ok(null, "取消成功");
    }

    private synchronized Reply scStatus(Call call) {
        JsonObject group = group(call.requireUser(), call.param("id", ""));
        if (group == null) {
            return Reply.fail("分组不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("scStatus", group.has("scStatus") ? group.get("scStatus").getAsInt() : 0);
        return Reply.ok(data);
    }

    private synchronized Reply setScStatus(Call call) {
        JsonObject group = group(call.requireUser(), call.param("id", ""));
        if (group == null) {
            return Reply.fail("分组不存在");
        }
        group.addProperty("scStatus", 1);
        return Reply.ok(null);
    }

    private JsonObject patentByNo(String number) {
        return store.byNumber(number);
    }

    /** The patents of group id, or the caller's own patents for id "0" (or none). */
    private List<JsonObject> groupPatents(Call call, String id) {
        return store.of(call.user(), id);
    }

    private Reply groupPatentList(Call call) {
        return Reply.ok(page(call, filter(call, groupPatents(call, call.param("id", "0")))));
    }

    /** A page of list filtered by keywords, patent_type and patent_status, its rows under key. */
    private static JsonObject rows(Call call, List<JsonObject> list, String key) {
        String keywords = call.param("keywords", "");
        String type = call.param("patent_type", "");
        String status = call.param("patent_status", "");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject patent : list) {
            if ((keywords.isEmpty() || text(patent, "inventionTitle").contains(keywords) || text(patent, "patentNo").contains(keywords))
                    && (type.isEmpty() || type.equals(text(patent, "type"))) && (status.isEmpty() || status.equals(text(patent, "status")))) {
                kept.add(patent);
            }
        }
        JsonObject page = page(call, kept);
        page.add(key, page.remove("page"));
        return page;
    }

    /** How many of the patents there are of each type (TYPE) and in each state (STATUS). */
    private static JsonObject numbers(List<JsonObject> list) {
        JsonObject status = new JsonObject();
        for (int state = 1; state <= 4; state++) {
            int count = 0;
            for (JsonObject patent : list) {
                if (String.valueOf(state).equals(text(patent, "status"))) {
                    count++;
                }
            }
            status.addProperty("STATUS_" + state, count);
        }
        JsonObject data = new JsonObject();
        data.add("TYPE", typeCount(list));
        data.add("STATUS", status);
        return data;
    }

    /**
     * Claims patents as the caller's own: shuzu names them as the screens send them, number and
     * type ("201510012340.0_A3"), several apart by commas (a bracketed list of record ids is read
     * too).
     */
    private synchronized Reply claim(Call call) {
        User user = call.requireUser();
        List<String> mine = store.owned(user);
        int added = 0;
        int known = 0;
        for (String item : call.param("shuzu", "").replaceAll("[\\[\\]\\s\"]", "").split(",")) {
            String number = item.contains("_") ? item.substring(0, item.lastIndexOf('_')) : item;
            for (JsonObject patent : patents) {
                if (!number.isEmpty() && (text(patent, "patentNo").equals(number) || text(patent, "id").equals(number))) {
                    known++;
                    if (!mine.contains(text(patent, "patentNo"))) {
                        mine.add(text(patent, "patentNo"));
                        added++;
                    }
                }
            }
        }
        if (known == 0) {
            return Reply.fail("未找到该专利");
        }
        return added == 0 ? Reply.fail("该专利已在我的专利中") : Reply.ok(null, "已加入我的专利");
    }

    /** Drops patents (ids: their record ids) from the caller's own. */
    private synchronized Reply deleteOwned(Call call) {
        User user = call.requireUser();
        List<String> mine = store.owned(user);
        List<String> ids = Arrays.asList(call.param("ids", "").split(","));
        boolean removed = mine.removeIf(number -> {
            JsonObject patent = patentByNo(number);
            return patent != null && ids.contains(text(patent, "id"));
        });
        return removed ? Reply.ok(null, "删除成功") : Reply.fail("专利不存在");
    }

    private Reply export(Call call) {
        User user = call.requireUser();
        String number = call.param("patentNo", "");
        if (patentByNo(number) == null) {
            return Reply.fail("专利不存在");
        }
        String file = "export/patentFee_" + user.id + "_" + number + ".xlsx";
        server.log("export the annual fees of " + number + " to " + file);
        return Reply.ok(file, "导出成功");
    }

    // ---- monitoring ----

    private synchronized List<JsonObject> monitors(Call call, List<JsonObject> all) {
        User user = call.user();
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject monitor : all) {
            if (user != null && monitor.get("consumerId").getAsInt() == user.id) {
                result.add(monitor);
            }
        }
        return result;
    }

    /** The patents matching the conditions of monitor id (a competitor or a field) of the caller. */
    private synchronized List<JsonObject> monitorPatents(Call call, List<JsonObject> all) {
        JsonObject monitor = null;
        for (JsonObject candidate : monitors(call, all)) {
            if (text(candidate, "id").equals(call.param("id", ""))) {
                monitor = candidate;
            }
        }
        List<JsonObject> result = new ArrayList<>();
        if (monitor == null) {
            return result;
        }
        for (JsonObject patent : patents) {
            boolean match = contains(patent, "applicantName", text(monitor, "applicantName"))
                    && contains(patent, "agent", text(monitor, "agent"))
                    && contains(patent, "inventor", text(monitor, "inventor"))
                    && contains(patent, "address", text(monitor, "address"))
                    && contains(patent, "type", text(monitor, "typeName"))
                    && text(patent, "classificationIpcr").replace(" ", "").startsWith(text(monitor, "classificationIpcr").replace(" ", ""));
            if (match) {
                result.add(patent);
            }
        }
        return result;
    }

    private synchronized Reply addCompetitor(Call call) {
        User user = call.requireUser();
        if (call.param("name", "").isEmpty()) {
            return Reply.fail("请输入监控名称");
        }
        if (call.param("applicant_name", "").isEmpty() && call.param("agent", "").isEmpty()) {
            return Reply.fail("申请人或代理公司至少填写一个");
        }
        JsonObject monitor = new JsonObject();
        monitor.addProperty("id", newId());
        monitor.addProperty("consumerId", user.id);
        monitor.addProperty("name", call.param("name"));
        monitor.addProperty("status", 1); // 1 (or 3): under review, 2: monitoring
        monitor.addProperty("applicantName", call.param("applicant_name", ""));
        monitor.addProperty("agent", call.param("agent", ""));
        monitor.addProperty("typeName", call.param("type_name", ""));
        monitor.addProperty("classificationIpcr", call.param("classification_ipcr", ""));
        monitor.addProperty("inventor", call.param("inventor", ""));
        monitor.addProperty("address", call.param("address", ""));
        competitors.add(monitor);
        return Reply.ok(null, "添加成功");
    }

    private synchronized Reply addField(Call call) {
        User user = call.requireUser();
        if (call.param("name", "").isEmpty()) {
            return Reply.fail("请输入监控名称");
        }
        if (call.param("classification_ipcr", "").isEmpty()) {
            return Reply.fail("请输入专利领域");
        }
        JsonObject monitor = new JsonObject();
        monitor.addProperty("id", newId());
        monitor.addProperty("consumerId", user.id);
        monitor.addProperty("name", call.param("name"));
        monitor.addProperty("status", 1); // 1 (or 3): under review, 2: monitoring
        monitor.addProperty("classificationIpcr", call.param("classification_ipcr"));
        monitor.addProperty("typeName", call.param("type_name", ""));
        fields.add(monitor);
        return Reply.ok(null, "添加成功");
    }

    // ---- lists and counts ----

    private static int year(JsonObject patent) {
        String date = text(patent, "applicationDate");
        return date.length() >= 4 ? Integer.parseInt(date.substring(0, 4)) : 0;
    }

    /**
     * The patents matching the request's filters: keywords (title, number or applicant), type,
     * status, year_type (1 the last five years, 2 the last ten) and is_new 1 (the last update only).
     */
    private static List<JsonObject> filter(Call call, List<JsonObject> list) {
        String keywords = call.param("keywords", "");
        String type = call.param("type", "");
        String status = call.param("status", "");
        String yearType = call.param("year_type", "");
        boolean onlyNew = "1".equals(call.param("is_new"));
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        Predicate<JsonObject> keep = patent -> (keywords.isEmpty() || text(patent, "inventionTitle").contains(keywords)
                || text(patent, "patentNo").contains(keywords) || text(patent, "applicantName").contains(keywords))
                && (!type.matches("A[123]") || type.equals(text(patent, "type")))
                && (status.isEmpty() || status.equals(text(patent, "status")))
                && (!"1".equals(yearType) || year(patent) > thisYear - 5)
                && (!"2".equals(yearType) || year(patent) > thisYear - 10)
                && (!onlyNew || flag(patent, "new"));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject patent : list) {
            if (keep.test(patent)) {
                result.add(patent);
            }
        }
        return result;
    }

    /** The request's page of list. */
    private static JsonObject page(Call call, List<JsonObject> list) {
        JsonArray items = new JsonArray();
        call.page(list).forEach(items::add);
        JsonObject data = new JsonObject();
        data.addProperty("totalRecord", list.size());
        data.add("page", items);
        return data;
    }

    private static JsonObject typeCount(List<JsonObject> list) {
        JsonObject data = new JsonObject();
        for (String type : new String[]{"A1", "A2", "A3"}) {
            int count = 0;
            for (JsonObject patent : list) {
                if (type.equals(text(patent, "type"))) {
                    count++;
                }
            }
            data.addProperty(type, count);
        }
        return data;
    }

    /** Filings a year and type over the last five years (type "1") or ten (type "2"). */
    private static JsonObject yearCount(List<JsonObject> list, String period) {
        int years = "2".equals(period) ? 10 : 5;
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        JsonObject data = new JsonObject();
        JsonArray yearList = new JsonArray();
        for (int y = thisYear - years + 1; y <= thisYear; y++) {
            yearList.add(String.valueOf(y));
        }
        data.add("yearList", yearList);
        for (String type : new String[]{"A1", "A2", "A3"}) {
            JsonObject counts = new JsonObject();
            for (int y = thisYear - years + 1; y <= thisYear; y++) {
                int count = 0;
                for (JsonObject patent : list) {
                    if (type.equals(text(patent, "type")) && year(patent) == y) {
                        count++;
                    }
                }
                counts.addProperty(String.valueOf(y), count);
            }
            // the line bean names the series in lower case (a1, a2, a3), unlike the pie's A1 …
            data.add(type.toLowerCase(), counts);
        }
        return data;
    }

    // ---- technical disclosures ----

    private synchronized Reply countDownload(Call call) {
        for (JsonObject disclosure : disclosures) {
            if (text(disclosure, "id").equals(call.param("id", ""))) {
                disclosure.addProperty("uploadTime", disclosure.get("uploadTime").getAsInt() + 1);
                return Reply.ok(null);
            }
        }
        return Reply.fail("文件不存在");
    }
}
