// Part of the replacement for the app's back end (stubs/server), see GourdServer.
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

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import static com.brasaro.yunhulu.server.Area.text;

/**
 * Search: patents (by number, title, inventor, applicant or first applicant, with the advanced
 * second conditions, type, status and order), a patent by its number, companies and their name
 * suggestions, trademarks and their procedure, patent agencies, and one company's patents and
 * trademarks with their risks. Lists are paged by "page" and "rows".
 * <p>
 * Patent searches count against a daily quota ("dailyQuota" a user, tokenless requests sharing
 * one): nobody is a member, so once it is used up every patent search is answered with resCode
 * "S01" and an empty page, which the app turns into its VIP prompt.
 * <p>
 * The patents are those of the store that management and annual fees share (Patents); a patent's
 * description and claims are served as the text files its "instruction" and "claims" name, under
 * the image host's uploads/ (from its "instructionText" and "claimsText").
 * <p>
 * Also kept: the deep-query requests (a search the user could not find) and the report
 * applications. Seeded from "search".
 */
public class SearchApi implements Area {

    public static final String QUOTA_CODE = "S01";
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private JsonObject seed;
    private int dailyQuota;
    private List<JsonObject> patents;
    private final List<JsonObject> companies = new ArrayList<>();
    private final List<JsonObject> trademarks = new ArrayList<>();
    private final List<JsonObject> agents = new ArrayList<>();
    /** user id ("" without a token) -> day -> patent searches served */
    private final Map<String, Map<LocalDate, Integer>> searches = new HashMap<>();
    /** The deep-query requests and report applications received (read by tests). */
    public static final List<Map<String, String>> REQUESTS = new ArrayList<>();

    @Override
    public void register(GourdServer server) {
        JsonElement data = server.seed("search");
        seed = data == null ? new JsonObject() : data.getAsJsonObject();
        dailyQuota = seed.has("dailyQuota") ? seed.get("dailyQuota").getAsInt() : 10;
        patents = server.patents().all();
        fill(companies, "companies");
        fill(trademarks, "trademarks");
        fill(agents, "agents");
        synchronized (REQUESTS) {
            REQUESTS.clear();
        }
        server.route("/search/new_patent/index", this::searchPatents);
        server.route("/search/new_patent/newpatentAnnualFeeSearch", this::searchPatents);
        server.route("/search/new_patent/detailByDocNo", this::patentByNumber);
        server.route("/search/new_enterprise/complementSearch", this::suggestCompanies);
        server.route("/search/new_enterprise/index", this::searchCompanies);
        server.route("/search/new_trademark/index", this::searchTrademarks);
        server.route("/search/new_trademark/listByfllows", this::trademarkFlows);
        server.route("/annualFee/createPatentAnnualFee", this::deepQuery);
        server.route("/patent/agent_count", this::agentCount);
        server.route("/search/new_agent/index", this::searchAgents);
        server.route("/enterprise/enterpriseStaticticBase/enterprise/profile/patent", this::companyPatents);
        server.route("/enterprise/enterpriseStaticticBase/enterprise/profile/patent/risks", this::companyPatentRisks);
        server.route("/enterprise/enterpriseStaticticBase/enterprise/profile/trademark", this::companyTrademarks);
        server.route("/enterprise/enterpriseStaticticBase/enterprise/profile/trademark/risks", this::companyTrademarkRisks);
        server.route("/enterprise/report/index.html", this::reportPage);
        server.route("/consumerEnterprise/add", this::applyReport);
        for (JsonObject patent : patents) {
            for (String[] file : new String[][]{{"instruction", "instructionText"}, {"claims", "claimsText"}}) {
                if (!text(patent, file[0]).isEmpty() && patent.has(file[1])) {
                    server.route("/uploads" + text(patent, file[0]), call -> Reply.text(text(patent, file[1])));
                }
            }
        }
    }

    private void fill(List<JsonObject> list, String key) {
        JsonElement array = seed.get(key);
        if (array != null) {
            for (JsonElement element : array.getAsJsonArray()) {
                list.add(element.getAsJsonObject());
            }
        }
    }

    // ---- patents ----

    private Reply searchPatents(Call call) {
        String value = call.param("value", "").trim();
        if (value.isEmpty()) {
            return Reply.fail("搜索内容不能为空");
        }
        if (!countSearch(call.user())) {
            return Reply.ok(page(new ArrayList<>(), 0), QUOTA_CODE, "今日查询量已达上限，升级VIP即可提高查询量");
        }
        String type = call.param("type", "");
        Predicate<JsonObject> match = patent -> {
            switch (type) {
                case "1":
                    return number(patent).contains(number(value));
                case "2":
                    return has(patent, "inventionTitle", value);
                case "3":
                    return has(patent, "inventor", value);
                case "4":
                    return text(patent, "applicantName").equals(value);
                case "6":
                    return has(patent, "firstApplicantName", value);
                default:
                    return has(patent, "applicantName", value);
            }
        };
        match = match.and(patent -> has(patent, "applicantName", call.param("second_applicant_name", ""))
                && has(patent, "inventionTitle", call.param("second_patent_name", ""))
                && has(patent, "inventor", call.param("second_inventor_name", ""))
                && text(patent, "applicationDate").startsWith(call.param("second_application_date", "").trim())
                && is(patent, "type", call.param("patent_type", ""))
                && is(patent, "status", call.param("second_status", "")));
        List<JsonObject> found = filter(patents, match);
        found.sort(order(call.param("sort_field", "")));
        return paged(call, found);
    }

    /** Counts one patent search of the user; false once today's quota is used up. */
    private synchronized boolean countSearch(User user) {
        Map<LocalDate, Integer> days = searches.computeIfAbsent(user == null ? "" : String.valueOf(user.id), k -> new HashMap<>());
        int done = days.getOrDefault(LocalDate.now(), 0);
        if (done >= dailyQuota) {
            return false;
        }
        days.put(LocalDate.now(), done + 1);
        return true;
    }

    private static Comparator<JsonObject> order(String sortField) {
        Comparator<JsonObject> byDate = Comparator.comparing(patent -> text(patent, "applicationDate"));
        if (sortField.startsWith("application_date.desc")) {
            return byDate.reversed();
        }
        if (sortField.startsWith("application_date")) {
            return byDate;
        }
        return Comparator.comparingInt(patent -> patent.get("status").getAsInt());
    }

    private Reply patentByNumber(Call call) {
        String value = number(call.param("value", ""));
        for (JsonObject patent : patents) {
            if (!value.isEmpty() && number(patent).equals(value)) {
                List<JsonObject> one = new ArrayList<>();
                one.add(patent(patent));
                return Reply.ok(page(one, 1));
            }
        }
        return Reply.fail("未找到该专利");
    }

    /** A patent as the lists give it, with the names the app's patent beans read. */
    private static JsonObject patent(JsonObject seed) {
        JsonObject patent = seed.deepCopy();
        patent.addProperty("patentNo", text(seed, "docNo"));
        patent.addProperty("patentName", text(seed, "inventionTitle"));
        patent.addProperty("patentType", text(seed, "type"));
        patent.addProperty("statusName", statusName(seed.get("status").getAsInt()));
        patent.addProperty("patentStatus", statusName(seed.get("status").getAsInt()));
        return patent;
    }

    private static String statusName(int status) {
        return status == 1 ? "有效" : status == 2 ? "无效" : status == 3 ? "待权利恢复" : status == 4 ? "审中" : "";
    }

    /** A patent number without "ZL", dots and spaces, so that every way of writing it matches. */
    private static String number(String text) {
        return text.toUpperCase().replace("ZL", "").replace(".", "").replace(" ", "").trim();
    }

    private static String number(JsonObject patent) {
        return number(text(patent, "docNo"));
    }

    private Reply deepQuery(Call call) {
        User user = call.requireUser();
        String applicant = call.param("applicant", "").trim();
        if (applicant.isEmpty()) {
            return Reply.fail("请输入查询内容");
        }
        record("deepQuery", user, call.param("inventor", ""), applicant);
        return Reply.ok(null, "提交成功，我们将尽快为您查询");
    }

    // ---- companies ----

    private Reply suggestCompanies(Call call) {
        String value = call.param("value", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject company : companies) {
            if (!value.isEmpty() && has(company, "name", value)) {
                JsonObject suggestion = new JsonObject();
                suggestion.add("id", company.get("id"));
                suggestion.add("name", company.get("name"));
                found.add(suggestion);
            }
        }
        return paged(call, found);
    }

    private Reply searchCompanies(Call call) {
        String value = call.param("value", "").trim();
        if (value.isEmpty()) {
            return Reply.fail("搜索内容不能为空");
        }
        return paged(call, filter(companies, company -> has(company, "name", value)));
    }

    private JsonObject company(String name) {
        for (JsonObject company : companies) {
            if (text(company, "name").equals(name)) {
                return company;
            }
        }
        throw new Refused("未找到该企业");
    }

    private Reply applyReport(Call call) {
        User user = call.requireUser();
        String id = call.param("enterpriseId", "");
        boolean known = false;
        for (JsonObject company : companies) {
            known |= text(company, "id").equals(id);
        }
        if (!known) {
            return Reply.fail("暂无匹配的企业");
        }
        if (!PHONE.matcher(call.param("phone", "")).matches()) {
            return Reply.fail("请输入正确的手机号");
        }
        if (call.param("postJob", "").trim().isEmpty()) {
            return Reply.fail("请输入职务");
        }
        record("report", user, id, call.param("phone", ""));
        return Reply.ok(null, "提交成功");
    }

    // ---- a company's patents and trademarks ----

    private Reply companyPatents(Call call) {
        String name = company(call.param("name", "")).get("name").getAsString();
        String type = call.param("type", "1");
        String value = call.param("value", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject patent : patents) {
            if (text(patent, "applicantName").equals(name)
                    && is(patent, "type", call.param("patent_types", ""))
                    && is(patent, "status", call.param("status", ""))
                    && ("2".equals(type) ? number(patent).contains(number(value)) : has(patent, "inventionTitle", value))) {
                found.add(patent(patent));
            }
        }
        return paged(call, found);
    }

    private Reply companyPatentRisks(Call call) {
        String name = company(call.param("name", "")).get("name").getAsString();
        String type = call.param("type", "0");
        Map<String, Object> data = new LinkedHashMap<>();
        String[] keys = {"annualPatent", "annualLatePatent", "annualQlPatent"};
        for (int risk = 1; risk <= 3; risk++) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement element : array("patentRisks")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject patent = patentByNo(text(entry, "patentNo"));
                if (entry.get("risk").getAsInt() == risk && patent != null && text(patent, "applicantName").equals(name)
                        && ("0".equals(type) || type.equals(String.valueOf(risk)))) {
                    JsonObject row = patent(patent);
                    row.addProperty("payType", text(entry, "payYear"));
                    row.addProperty("payDate", System.currentTimeMillis() + entry.get("dueInDays").getAsLong() * 86400000L);
                    row.addProperty("payMoney", entry.get("payMoney").getAsDouble());
                    list.add(row);
                }
            }
            data.put(keys[risk - 1], list);
        }
        return Reply.ok(data);
    }

    private JsonObject patentByNo(String docNo) {
        for (JsonObject patent : patents) {
            if (text(patent, "docNo").equals(docNo)) {
                return patent;
            }
        }
        return null;
    }

    private Reply companyTrademarks(Call call) {
        String name = company(call.param("name", "")).get("name").getAsString();
        String type = call.param("type", "1");
        String value = call.param("value", "").trim();
        List<String> groups = groups(call.param("group_types", ""));
        return paged(call, filter(trademarks, trademark -> text(trademark, "sqr").equals(name)
                && (groups.isEmpty() || groups.contains(text(trademark, "groupType")))
                && is(trademark, "status", call.param("status", ""))
                && ("2".equals(type) ? has(trademark, "trademarkNo", value) : has(trademark, "showName", value))));
    }

    private Reply companyTrademarkRisks(Call call) {
        JsonObject company = company(call.param("name", ""));
        String type = call.param("type", "0");
        Map<String, Object> data = new LinkedHashMap<>();
        String[] keys = {"sqTrademark", "xzTrademark", "changeTrademark", "suggestionOutUsed"};
        for (int risk = 1; risk <= 4; risk++) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement element : array("trademarkRisks")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject trademark = trademark(text(entry, "trademarkNo"));
                if (entry.get("risk").getAsInt() == risk && trademark != null
                        && text(trademark, "sqr").equals(text(company, "name"))
                        && ("0".equals(type) || type.equals(String.valueOf(risk)))) {
                    JsonObject row = trademark.deepCopy();
                    if (entry.has("similar")) {
                        row.addProperty("jcTrademark", entry.get("similar").toString());
                    }
                    list.add(row);
                }
            }
            data.put(keys[risk - 1], list);
        }
        data.put("enterprise", company);
        return Reply.ok(data);
    }

    /**
     * The company's analysis report page (opened in WebActivity): its patent and trademark counts
     * and risks, each a link in the schemes WebActivity routes (patent://patent?type=Arrow&name=…
     * to the company's patents, trademark://trademark?type=Arrow&name=… to its trademarks,
     * trademark://trademark?type=Details&trademarkNo=…&groupType=… to one trademark). Registered
     * after MineApi, it takes the place of the plain page that "mine"/"pages" seeds for this path.
     */
    private Reply reportPage(Call call) {
        String name = text(company(call.param("name", "")), "name");
        List<JsonObject> own = filter(patents, patent -> text(patent, "applicantName").equals(name));
        List<JsonObject> marks = filter(trademarks, trademark -> text(trademark, "sqr").equals(name));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>企业分析报告</title></head><body><h3>")
                .append(name).append("</h3><h4>专利</h4>");
        html.append("<p>专利 ").append(own.size()).append("件</p>");
        link(html, "patent://patent?type=Arrow&name=effectivePatent", "有效专利 "
                + filter(own, patent -> is(patent, "status", "1")).size() + "件");
        String[][] patentRisks = {{"annualPatent", "年费风险"}, {"annualLatePatent", "滞纳金风险"}, {"annualQlPatent", "权利恢复费风险"}};
        for (String[] risk : patentRisks) {
            link(html, "patent://patent?type=Arrow&name=" + risk[0], risk[1]);
        }
        html.append("<h4>商标</h4>");
        html.append("<p>商标 ").append(marks.size()).append("件</p>");
        link(html, "trademark://trademark?type=Arrow&name=effectiveTrademark", "有效商标 "
                + filter(marks, trademark -> is(trademark, "status", "1")).size() + "件");
        String[][] trademarkRisks = {{"sqTrademark", "授权前景"}, {"xzTrademark", "商标续展"},
                {"changeTrademark", "商标地址变更"}, {"suggestionOutUsed", "疑似闲置商标"}};
        for (String[] risk : trademarkRisks) {
            link(html, "trademark://trademark?type=Arrow&name=" + risk[0], risk[1]);
        }
        for (JsonObject trademark : marks) {
            link(html, "trademark://trademark?type=Details&trademarkNo=" + text(trademark, "trademarkNo")
                    + "&groupType=" + text(trademark, "groupType"), text(trademark, "showName") + " " + text(trademark, "trademarkNo"));
        }
        return Reply.html(html.append("</body></html>").toString());
    }

    private static void link(StringBuilder html, String href, String text) {
        html.append("<p><a href=\"").append(href).append("\">").append(text).append("</a></p>");
    }

    // ---- trademarks ----

    private Reply searchTrademarks(Call call) {
        String type = call.param("type", "1");
        String value = call.param("value", "").trim();
        if (value.isEmpty()) {
            return Reply.fail("搜索内容不能为空");
        }
        List<String> groups = "1".equals(call.param("need_group", "")) ? groups(call.param("group_types", "")) : new ArrayList<>();
        List<JsonObject> found = filter(trademarks, trademark -> ("2".equals(type) ? text(trademark, "trademarkNo").equals(value)
                : has(trademark, "showName", value)) && (groups.isEmpty() || groups.contains(text(trademark, "groupType"))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", call.page(found));
        data.put("totalRecord", found.size());
        return Reply.ok(data);
    }

    private JsonObject trademark(String trademarkNo) {
        for (JsonObject trademark : trademarks) {
            if (text(trademark, "trademarkNo").equals(trademarkNo)) {
                return trademark;
            }
        }
        return null;
    }

    private Reply trademarkFlows(Call call) {
        JsonElement flows = seed.has("trademarkFlows") ? seed.getAsJsonObject("trademarkFlows")
                .get(call.param("group_type", "") + "/" + call.param("trademark_no", "")) : null;
        if (flows == null) {
            return Reply.fail("暂无该商标的流程信息");
        }
        return Reply.ok(flows);
    }

    private static List<String> groups(String groupTypes) {
        List<String> groups = new ArrayList<>();
        for (String group : groupTypes.split(",")) {
            if (!group.trim().isEmpty()) {
                groups.add(group.trim().length() == 1 ? "0" + group.trim() : group.trim());
            }
        }
        return groups;
    }

    // ---- agencies ----

    private int patentsOf(String agent) {
        int count = 0;
        for (JsonObject patent : patents) {
            count += !agent.isEmpty() && has(patent, "agent", agent) ? 1 : 0;
        }
        return count;
    }

    private Reply agentCount(Call call) {
        return Reply.ok(patentsOf(call.param("name", "").trim()));
    }

    private Reply searchAgents(Call call) {
        String value = call.param("value", "").trim();
        String field = "2".equals(call.param("type", "1")) ? "address" : "name";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject agent : agents) {
            if (has(agent, field, value)) {
                JsonObject row = agent.deepCopy();
                row.addProperty("patentCount", patentsOf(text(agent, "name")));
                found.add(row);
            }
        }
        return paged(call, found);
    }

    // ---- shared ----

    private JsonArray array(String key) {
        JsonElement array = seed.get(key);
        return array == null ? new JsonArray() : array.getAsJsonArray();
    }

    /** True when the field contains the text (any field contains the empty text). */
    private static boolean has(JsonObject object, String key, String part) {
        return part == null || part.trim().isEmpty() || text(object, key).toLowerCase().contains(part.trim().toLowerCase());
    }

    /** True when the field equals the value, or the value is empty ("all"). */
    private static boolean is(JsonObject object, String key, String value) {
        return value == null || value.trim().isEmpty() || text(object, key).equals(value.trim());
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> match) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : list) {
            if (match.test(item)) {
                found.add(item);
            }
        }
        return found;
    }

    private static Map<String, Object> page(List<JsonObject> rows, int total) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", rows);
        data.put("totalRecord", total);
        return data;
    }

    /** The page of found that the request's page and rows (1 and 10 by default) name. */
    private static Reply paged(Call call, List<JsonObject> found) {
        List<JsonObject> rowsOfPage = new ArrayList<>();
        for (JsonObject row : call.page(found)) {
            rowsOfPage.add(row.has("docNo") ? patent(row) : row);
        }
        return Reply.ok(page(rowsOfPage, found.size()));
    }

    private static void record(String kind, User user, String first, String second) {
        Map<String, String> request = new LinkedHashMap<>();
        request.put("kind", kind);
        request.put("user", String.valueOf(user.id));
        request.put("first", first);
        request.put("second", second);
        synchronized (REQUESTS) {
            REQUESTS.add(request);
        }
    }
}
