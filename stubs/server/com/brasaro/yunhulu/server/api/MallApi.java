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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.brasaro.yunhulu.server.Area.text;

/**
 * The patent mall and patent demands, seeded from seed.json's "mall" key: the listings (with
 * their owner), the latest transactions and the posted demands.
 * <p>
 * Kept per user: the patents they put up for sale (in review until the mall puts them on the
 * shelves), the listings they collected, the listings they asked to buy, the purchases they
 * entrusted, the demands they posted and the leads and solutions they gave. Listing answers are
 * pages {"page": [...], "totalRecord": n}, filtered and paged by the request. Everything a user
 * keeps needs their token; the mall itself, its transactions and the demand square do not.
 */
public class MallApi implements Area {

    /** saleStatus of a listing: in review, on the shelves, in trade. */
    private static final int IN_REVIEW = 1;
    private static final int ON_SALE = 2;
    private static final String[] SALE_STATUS_NAMES = {"", "审核中", "已上架", "交易中"};
    /** Names of a demand answer's state (status 1 to 4). */
    private static final String[] DEMAND_STATUS_NAMES = {"", "联系中", "办理中", "交易成功", "交易失败"};

    private final List<JsonObject> listings = new ArrayList<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final List<JsonObject> demands = new ArrayList<>();
    private final Map<Integer, Set<Integer>> collections = new HashMap<>();
    private final Map<Integer, Map<Integer, JsonObject>> purchases = new HashMap<>();
    private final Map<Integer, List<JsonObject>> entrusted = new HashMap<>();
    private final List<JsonObject> clues = new ArrayList<>();
    private final List<JsonObject> plans = new ArrayList<>();
    private int nextId = 1;

    @Override
    public void register(GourdServer server) {
        JsonElement seed = server.seed("mall");
        if (seed != null) {
            JsonObject mall = seed.getAsJsonObject();
            for (JsonElement listing : mall.getAsJsonArray("listings")) {
                listings.add(listing.getAsJsonObject());
            }
            for (JsonElement transaction : mall.getAsJsonArray("transactions")) {
                transactions.add(transaction.getAsJsonObject());
            }
            for (JsonElement demand : mall.getAsJsonArray("demands")) {
                demands.add(demand.getAsJsonObject());
            }
        }
        for (JsonObject record : all()) {
            nextId = Math.max(nextId, Math.max(intOf(record, "id"), intOf(record, "demandId")) + 1);
        }
        // The mall
        server.route("/mall/patent/list", this::mall);
        server.route("/mall/patent/saleList", this::saleList);
        server.route("/mall/patent/addPviews", call -> view(listing(call.param("id", ""))));
        server.route("/mall/sale/patent/list", call -> Reply.ok(page(call, transactions, t -> true)));
        server.route("/annualFeeAgencyPayment/getDetail", this::detail);
        // Selling
        server.route("/mall/patent/add", this::addToSale);
        server.route("/mall/patent/myList", this::myListings);
        // Collecting
        server.route("/mall/patent/hasCollection", this::hasCollection);
        server.route("/mall/patent/addCollection", this::collect);
        server.route("/annualFeeAgencyPayment/addCollection", this::collect);
        server.route("/mall/patent/delCollection", this::uncollect);
        server.route("/mall/patent/collectionList", this::collectionList);
        // Buying
        server.route("/mall/patent/applyBuy", this::buy);
        server.route("/annualFeeAgencyPayment/applyBuy", this::buy);
        server.route("/mall/patent/buyerList", this::buyerList);
        server.route("/annualFeeAgencyPayment/countNum", this::accountCounts);
        server.route("/patentEntrustedPurchase/add", this::entrust);
        server.route("/patentEntrustedPurchase/getList", this::entrustedList);
        // Demands
        server.route("/mall/demand/patentList", this::demandSquare);
        server.route("/mall/demand/addPviews", call -> view(demand(call.param("id", ""))));
        server.route("/mall/demand/addPatent", this::addDemand);
        server.route("/mall/demand/myPatentList", this::myDemands);
        server.route("/mall/demand/addClue", call -> answer(call, clues, "clueNum", "请填写线索内容"));
        server.route("/mall/demand/addPlan", call -> answer(call, plans, "planNum", "请填写方案内容"));
        server.route("/mall/demand/clueList", call -> answers(call, clues));
        server.route("/mall/demand/planList", call -> answers(call, plans));
    }

    // ---- the mall ----

    private synchronized Reply mall(Call call) {
        String name = call.param("name", "");
        String hot = call.param("is_hot", "");
        String offer = call.param("special_offer", "");
        String authorization = call.param("authorization", "");
        Set<String> industries = new HashSet<>(Arrays.asList(call.param("industryIds", "").split("\\|")));
        double from = number(call.param("st_price", ""), 0);
        double to = number(call.param("end_price", ""), Double.MAX_VALUE);
        List<JsonObject> shown = new ArrayList<>(listings);
        String sort = call.param("type", "");
        if ("1".equals(sort) || "2".equals(sort)) {
            shown.sort(Comparator.comparingDouble(l -> l.get("price").getAsDouble()));
        } else {
            shown.sort(Comparator.comparingLong(l -> l.get("createAt").getAsLong()));
        }
        if (!"1".equals(sort) && !"3".equals(sort)) {
            java.util.Collections.reverse(shown);
        }
        return Reply.ok(page(call, shown, l -> intOf(l, "saleStatus") == ON_SALE
                && matches(l, name, "patentName", "patentNo")
                && (hot.isEmpty() || hot.equals(String.valueOf(intOf(l, "isHot"))))
                && (offer.isEmpty() || offer.equals(String.valueOf(intOf(l, "specialOffer"))))
                && (authorization.isEmpty() || authorization.equals(String.valueOf(intOf(l, "authorizationType"))))
                && (industries.contains("") || industries.contains(String.valueOf(intOf(l, "industryId"))))
                && l.get("price").getAsDouble() >= from && l.get("price").getAsDouble() <= to));
    }

    private synchronized Reply saleList(Call call) {
        String patentNo = call.param("patent_no", "");
        return Reply.ok(page(call, listings, l -> intOf(l, "saleStatus") == ON_SALE && patentNo.equals(text(l, "patentNo"))));
    }

    private synchronized Reply detail(Call call) {
        User user = call.requireUser();
        JsonObject detail = listing(call.param("id", "")).deepCopy();
        detail.addProperty("collection", collected(user).contains(intOf(detail, "id")));
        return Reply.ok(detail);
    }

    // ---- selling ----

    private synchronized Reply addToSale(Call call) {
        User user = call.requireUser();
        String id = call.param("id", "");
        if (id.isEmpty()) {
            return Reply.fail("请选择要出售的专利");
        }
        if (number(call.param("expect_price", ""), -1) <= 0) {
            return Reply.fail("请输入正确的期望价格");
        }
        if (call.file("image") == null) {
            return Reply.fail("请上传专利注册证");
        }
        for (JsonObject listing : listings) {
            if (intOf(listing, "ownerId") == user.id && id.equals(text(listing, "patentId"))) {
                return Reply.fail("该专利已在出售中");
            }
        }
        JsonObject patent = seededPatent(call.server(), id);
        if (patent == null) {
            return Reply.fail("专利不存在");
        }
        JsonObject listing = new JsonObject();
        listing.addProperty("id", nextId++);
        listing.addProperty("ownerId", user.id);
        listing.addProperty("patentId", id);
        listing.addProperty("patentName", text(patent, "inventionTitle"));
        listing.addProperty("patentNo", text(patent, "docNo"));
        for (String field : new String[]{"applicantName", "inventor", "applicationNum", "applicationDate", "publicationNum", "publicationDate", "paragraphs"}) {
            listing.addProperty(field, text(patent, field));
        }
        listing.addProperty("typeName", call.param("type", ""));
        listing.addProperty("price", number(call.param("expect_price", ""), 0));
        listing.addProperty("pviews", 0);
        listing.addProperty("buyNum", 0);
        listing.addProperty("status", 1);
        listing.addProperty("saleStatus", IN_REVIEW);
        listing.addProperty("statusName", SALE_STATUS_NAMES[IN_REVIEW]);
        listing.addProperty("authorizationType", 0);
        listing.addProperty("isHot", 0);
        listing.addProperty("specialOffer", 0);
        listing.addProperty("certificatePic", "mall/certificate" + listing.get("id").getAsInt() + ".jpg");
        listing.addProperty("createAt", System.currentTimeMillis() / 1000);
        listings.add(listing);
        call.server().log("listing " + listing.get("id") + " of user " + user.id + " in review");
        return Reply.ok(null, "提交成功，请等待审核");
    }

    /** The seeded patent (the manage area's or search's) with this id, or null. */
    private static JsonObject seededPatent(GourdServer server, String id) {
        for (String area : new String[]{"manage", "search"}) {
            JsonElement seed = server.seed(area);
            if (seed != null && seed.getAsJsonObject().has("patents")) {
                for (JsonElement patent : seed.getAsJsonObject().getAsJsonArray("patents")) {
                    if (id.equals(text(patent.getAsJsonObject(), "id"))) {
                        return patent.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private synchronized Reply myListings(Call call) {
        User user = call.requireUser();
        String status = call.param("sale_status", "");
        String name = call.param("name", "");
        return Reply.ok(page(call, listings, l -> intOf(l, "ownerId") == user.id && matches(l, name, "patentName", "patentNo")
                && (status.isEmpty() || status.equals(String.valueOf(intOf(l, "saleStatus"))))));
    }

    // ---- collecting ----

    private synchronized Reply hasCollection(Call call) {
        User user = call.requireUser();
        return Reply.ok(String.valueOf(collected(user).contains(intOf(listing(call.param("id", "")), "id"))));
    }

    private synchronized Reply collect(Call call) {
        User user = call.requireUser();
        JsonObject listing = listing(call.param("id", ""));
        if (!collected(user).add(intOf(listing, "id"))) {
            return Reply.fail("您已收藏过该专利");
        }
        return Reply.ok(null, "收藏成功");
    }

    private synchronized Reply uncollect(Call call) {
        User user = call.requireUser();
        boolean removed = false;
        for (String id : call.param("ids", "").split(",")) {
            removed |= collected(user).remove((int) number(id.trim(), -1));
        }
        return removed ? Reply.ok(null, "已取消收藏") : Reply.fail("未收藏该专利");
    }

    private synchronized Reply collectionList(Call call) {
        User user = call.requireUser();
        String name = call.param("name", "");
        Set<Integer> ids = collected(user);
        return Reply.ok(page(call, listings, l -> ids.contains(intOf(l, "id")) && matches(l, name, "patentName", "patentNo")));
    }

    // ---- buying ----

    private synchronized Reply buy(Call call) {
        User user = call.requireUser();
        JsonObject listing = listing(call.param("id", ""));
        if (intOf(listing, "saleStatus") != ON_SALE) {
            return Reply.fail("该专利暂不可购买");
        }
        if (intOf(listing, "ownerId") == user.id) {
            return Reply.fail("不能购买自己出售的专利");
        }
        if (number(call.param("expectPrice", ""), -1) <= 0) {
            return Reply.fail("请输入正确的预算资金");
        }
        Map<Integer, JsonObject> mine = purchases.computeIfAbsent(user.id, k -> new LinkedHashMap<>());
        if (mine.containsKey(intOf(listing, "id"))) {
            return Reply.fail("您已申请购买该专利，请等待客服联系");
        }
        JsonObject purchase = new JsonObject();
        purchase.addProperty("month", call.param("month", "1"));
        purchase.addProperty("expectPrice", number(call.param("expectPrice", ""), 0));
        purchase.addProperty("purposeType", call.param("purpose_type", ""));
        mine.put(intOf(listing, "id"), purchase);
        listing.addProperty("buyNum", intOf(listing, "buyNum") + 1);
        return Reply.ok(null, "申请购买成功");
    }

    private synchronized Reply buyerList(Call call) {
        User user = call.requireUser();
        String name = call.param("name", "");
        String authorization = call.param("authorization", "");
        Set<Integer> ids = purchases.getOrDefault(user.id, new HashMap<>()).keySet();
        return Reply.ok(page(call, listings, l -> ids.contains(intOf(l, "id")) && matches(l, name, "patentName", "patentNo")
                && (authorization.isEmpty() || authorization.equals(String.valueOf(intOf(l, "authorizationType"))))));
    }

    private synchronized Reply accountCounts(Call call) {
        User user = call.requireUser();
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("COLLECTION_NUM", collected(user).size());
        counts.put("BUY_NUM", purchases.getOrDefault(user.id, new HashMap<>()).size());
        return Reply.ok(counts);
    }

    private synchronized Reply entrust(Call call) {
        User user = call.requireUser();
        String patentNo = call.param("patent_no", "");
        if (patentNo.isEmpty()) {
            return Reply.fail("专利号不能为空");
        }
        List<JsonObject> mine = entrusted.computeIfAbsent(user.id, k -> new ArrayList<>());
        for (JsonObject purchase : mine) {
            if (patentNo.equals(text(purchase, "patentNo"))) {
                return Reply.fail("您已委托采购该专利");
            }
        }
        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", nextId++);
        purchase.addProperty("patentId", call.param("patent_id", ""));
        purchase.addProperty("patentNo", patentNo);
        purchase.addProperty("type", call.param("type", ""));
        purchase.addProperty("status", 0);
        purchase.addProperty("statusName", "待处理");
        purchase.addProperty("createAt", System.currentTimeMillis() / 1000);
        mine.add(0, purchase);
        return Reply.ok(null, "委托成功，客服会尽快与您联系");
    }

    private synchronized Reply entrustedList(Call call) {
        User user = call.requireUser();
        String keywords = call.param("keywords", "");
        String status = call.param("status", "");
        return Reply.ok(page(call, entrusted.getOrDefault(user.id, new ArrayList<>()), p -> matches(p, keywords, "patentNo")
                && (status.isEmpty() || status.equals(String.valueOf(intOf(p, "status"))))));
    }

    // ---- demands ----

    private synchronized Reply demandSquare(Call call) {
        String keywords = call.param("keywords", "");
        String type = call.param("type", "");
        return Reply.ok(page(call, newestFirst(demands), d -> matches(d, keywords, "content", "industry")
                && (type.isEmpty() || type.equals(text(d, "type")))));
    }

    private synchronized Reply addDemand(Call call) {
        User user = call.requireUser();
        String content = call.param("content", "");
        if (content.isEmpty()) {
            return Reply.fail("请填写需求描述");
        }
        if (number(call.param("price", ""), -1) < 0) {
            return Reply.fail("请输入正确的预算价格");
        }
        JsonObject demand = new JsonObject();
        demand.addProperty("demandId", nextId++);
        demand.addProperty("ownerId", user.id);
        demand.addProperty("consumername", user.profile.has("nickname") ? user.profile.get("nickname").getAsString() : user.phone);
        demand.addProperty("headimage", "");
        demand.addProperty("content", content);
        demand.addProperty("type", call.param("type", ""));
        demand.addProperty("authorizationType", (int) number(call.param("authorization_type", ""), 0));
        demand.addProperty("transferType", call.param("transfer_type", ""));
        demand.addProperty("industry", call.param("industry", ""));
        demand.addProperty("price", number(call.param("price", ""), 0));
        demand.addProperty("pviews", 0);
        demand.addProperty("clueNum", 0);
        demand.addProperty("planNum", 0);
        demand.addProperty("status", 1);
        demand.addProperty("createAt", System.currentTimeMillis() / 1000);
        demands.add(demand);
        return Reply.ok(null, "发布成功");
    }

    private synchronized Reply myDemands(Call call) {
        User user = call.requireUser();
        String type = call.param("type", "");
        String status = call.param("status", "");
        return Reply.ok(page(call, newestFirst(demands), d -> intOf(d, "ownerId") == user.id
                && (type.isEmpty() || type.equals(text(d, "type")))
                && (status.isEmpty() || status.equals(String.valueOf(intOf(d, "status"))))));
    }

    /** A lead or a solution of the user for a demand (AddClue / AddSolve). */
    private synchronized Reply answer(Call call, List<JsonObject> answers, String counter, String emptyMsg) {
        User user = call.requireUser();
        JsonObject demand = demand(call.param("id", ""));
        String content = call.param("content", "");
        if (content.isEmpty()) {
            return Reply.fail(emptyMsg);
        }
        if (intOf(demand, "ownerId") == user.id) {
            return Reply.fail("不能应答自己发布的需求");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", user.id);
        answer.addProperty("demandId", intOf(demand, "demandId"));
        answer.addProperty("content", content);
        answer.addProperty("status", 1);
        answer.addProperty("statusName", DEMAND_STATUS_NAMES[1]);
        answer.addProperty("createAt", System.currentTimeMillis() / 1000);
        answers.add(answer);
        demand.addProperty(counter, intOf(demand, counter) + 1);
        return Reply.ok(null, "提交成功");
    }

    private synchronized Reply answers(Call call, List<JsonObject> answers) {
        User user = call.requireUser();
        String status = call.param("status", "");
        JsonObject page = page(call, newestFirst(answers), a -> intOf(a, "userId") == user.id
                && (status.isEmpty() || status.equals(String.valueOf(intOf(a, "status")))));
        for (JsonElement answer : page.getAsJsonArray("page")) {
            answer.getAsJsonObject().add("demandDetail", demand(String.valueOf(intOf(answer.getAsJsonObject(), "demandId"))).deepCopy());
        }
        return Reply.ok(page);
    }

    // ---- helpers ----

    private List<JsonObject> all() {
        List<JsonObject> all = new ArrayList<>(listings);
        all.addAll(transactions);
        all.addAll(demands);
        return all;
    }

    private synchronized Reply view(JsonObject record) {
        record.addProperty("pviews", intOf(record, "pviews") + 1);
        return Reply.ok(null);
    }

    private Set<Integer> collected(User user) {
        return collections.computeIfAbsent(user.id, k -> new LinkedHashSet<>());
    }

    private JsonObject listing(String id) {
        for (JsonObject listing : listings) {
            if (id.equals(String.valueOf(intOf(listing, "id")))) {
                return listing;
            }
        }
        throw new Refused("该专利不存在或已下架");
    }

    private JsonObject demand(String id) {
        for (JsonObject demand : demands) {
            if (id.equals(String.valueOf(intOf(demand, "demandId")))) {
                return demand;
            }
        }
        throw new Refused("该需求不存在");
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort(Comparator.comparingLong((JsonObject r) -> r.get("createAt").getAsLong()).reversed());
        return sorted;
    }

    /** The request's page (copies) of the records that pass. */
    private static JsonObject page(Call call, List<JsonObject> records, Predicate<JsonObject> filter) {
        List<JsonObject> passed = new ArrayList<>();
        for (JsonObject record : records) {
            if (filter.test(record)) {
                passed.add(record);
            }
        }
        JsonArray shown = new JsonArray();
        for (JsonObject record : call.page(passed)) {
            shown.add(record.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("page", shown);
        answer.addProperty("totalRecord", passed.size());
        return answer;
    }

    private static boolean matches(JsonObject record, String keyword, String... fields) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            if (text(record, field).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static int intOf(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static double number(String value, double def) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
