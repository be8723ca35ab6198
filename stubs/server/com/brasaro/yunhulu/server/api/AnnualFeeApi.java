package com.brasaro.yunhulu.server.api;

import com.brasaro.yunhulu.server.Area;
import com.brasaro.yunhulu.server.Call;
import com.brasaro.yunhulu.server.GourdServer;
import com.brasaro.yunhulu.server.Patents;
import com.brasaro.yunhulu.server.Refused;
import com.brasaro.yunhulu.server.Reply;
import com.brasaro.yunhulu.server.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Annual fees: the fees due on the user's patents (by year, with the keyword, enterprise, group and
 * three-month filters), one patent's fees, the standard fees of a patent type and application
 * date, claiming a patent, paying fees (the order is placed and kept unpaid: the payment services
 * are stand-ins that take no money), the fee and reminder-service orders with their records and
 * process pictures, and the international fee tables with the entrusting of their payment.
 * <p>
 * A fee is computed from its patent's record: the type fixes the term (design 15, utility model 10,
 * invention 20 years) and the official fee of each year; fee year N falls due on the application
 * date's anniversary in year N-1 after it; a reduction factor jh (the share still paid, 0.15 or
 * 0.3) applies to the first reduceYears years; a fee unpaid for more than a month after it fell
 * due carries a late fee of 5% a month after the first, at most 25%.
 * <p>
 * The patents, the user's own patents and the groups (an enterprise or group filter, a fee group)
 * are those of the store that search and management share (Patents).
 */
public class AnnualFeeApi implements Area {

    private static final String DAY = "yyyy-MM-dd";

    private GourdServer server;
    private JsonObject seed;
    private Patents store;
    private List<JsonObject> patents;
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> remindOrders = new ArrayList<>();
    private final List<JsonObject> claims = new ArrayList<>();
    private final List<JsonObject> entrusts = new ArrayList<>();
    private int nextOrderId = 1;

    @Override
    public void register(GourdServer server) {
        this.server = server;
        seed = server.seed("annualFee").getAsJsonObject();
        store = server.patents();
        patents = store.all();
        for (JsonElement order : seed.getAsJsonArray("orders")) {
            orders.add(order.getAsJsonObject());
            nextOrderId = Math.max(nextOrderId, order.getAsJsonObject().get("id").getAsInt() + 1);
        }
        // the tab's list, without and with a member group
        server.route("/annualFeePayment/getList", call -> feeList(call, "enterprise_id"));
        server.route("/vip/consumer/patent/getList", call -> feeList(call, "group_id"));
        // one patent's fees
        server.route("/patent/annualFeePayment/getPayFeeList", call -> patentFees(call, call.param("patentNo", "")));
        server.route("/patent/annualFeePayment/getAfapcfeelist", call -> patentFees(call, call.param("patentNo", "")));
        server.route("/annualFeePayment/getPayFeeList", call -> patentFees(call, call.param("patent_no", "")));
        server.route("/vip/consumer/patent/getPayFeeList", call -> patentFees(call, call.param("patent_no", "")));
        server.route("/annualFee/getPatentStandFee", this::standFee);
        server.route("/search/new_patent/patentAnnualFeeSearch", this::feeSearch);
        server.route("/claimRecord/add", this::claim);
        // a fee group's records: list, export, delete
        server.route("/patent/annualFeePayment/list/json", this::groupFees);
        server.route("/patent/annualFeePayment/exportAfapcExcel", this::export);
        server.route("/patent/annualFeePayment/delete", this::deleteFromGroup);
        // paying and the orders
        server.route("/pay/annualFeePay", this::payFees);
        server.route("/pay/search/annualFeePay", call -> payOrder(call, orders));
        server.route("/pay/search/annualRemindPay", call -> payOrder(call, remindOrders));
        server.route("/patent/annualFeeOrder/show", call -> Reply.ok(order(call, orders)));
        server.route("/patent/annualRemindOrder/show", call -> Reply.ok(order(call, remindOrders)));
        server.route("/patent/annualFeeOrder/list", call -> orderList(call, orders));
        server.route("/patent/annualRemindOrder/list", call -> orderList(call, remindOrders));
        server.route("/annualFeeServiceConfig/getAmount", this::remindAmount);
        server.route("/patent/annualRemindOrder/add", this::addRemindOrder);
        server.route("/annualFeeorderProcess/getMyConsumerOrderProcess", this::orderProcess);
        server.route("/sys/dict/listDictValueByFieldCode", this::dictByFieldCode);
        // international annual fees
        server.route("/yearfee/yearfeeList", this::countryFees);
        server.route("/internationalAnnualFee/add", this::entrust);
    }

    // ---- the fees ----

    private static int term(String type) {
        return "A1".equals(type) ? 15 : "A2".equals(type) ? 10 : 20;
    }

    /** The official fee of year n of a patent type, before any reduction. */
    private static double officialFee(String type, int n) {
        if ("A3".equals(type)) {
            return n <= 3 ? 900 : n <= 6 ? 1200 : n <= 9 ? 2000 : n <= 12 ? 4000 : n <= 15 ? 6000 : 8000;
        }
        return n <= 3 ? 600 : n <= 5 ? 900 : n <= 8 ? 1200 : n <= 10 ? 2000 : 3000;
    }

    private static Calendar day(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
            format.setLenient(false);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            return calendar;
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(calendar.getTime());
    }

    private static Calendar due(Calendar application, int year) {
        Calendar due = (Calendar) application.clone();
        due.add(Calendar.YEAR, year - 1);
        return due;
    }

    private static double fee(String type, int year, double jh, int reduceYears) {
        double fee = officialFee(type, year);
        return jh > 0 && jh < 1 && year <= reduceYears ? Math.round(fee * jh * 100) / 100.0 : fee;
    }

    /** 5% of the fee for every month past the first after it fell due, at most 25%. */
    private static double lateFee(double fee, Calendar due) {
        long days = (System.currentTimeMillis() - due.getTimeInMillis()) / 86400000L;
        if (days <= 0) {
            return 0;
        }
        int months = (int) Math.min(6, (days + 29) / 30);
        return Math.round(fee * 0.05 * Math.max(0, months - 1) * 100) / 100.0;
    }

    private static Set<Integer> paidYears(JsonObject patent) {
        Set<Integer> paid = new HashSet<>();
        for (JsonElement year : patent.getAsJsonArray("paidYears")) {
            paid.add(year.getAsInt());
        }
        return paid;
    }

    private JsonObject patentByNo(String patentNo) {
        return store.byNumber(patentNo);
    }

    /** Fee year n of a patent, as a row of the fee lists (the app's AnnualFeeListBean page rows). */
    private JsonObject feeRow(JsonObject patent, int year) {
        String type = patent.get("typeName").getAsString();
        Calendar due = due(day(patent.get("applicationDate").getAsString()), year);
        boolean paid = paidYears(patent).contains(year);
        double fee = fee(type, year, patent.get("jh").getAsDouble(), 10);
        JsonObject row = new JsonObject();
        row.addProperty("id", patent.get("id").getAsInt() * 100 + year);
        for (String key : new String[]{"patentNo", "patentName", "typeName", "applicationDate", "applicantName", "inventor",
                "agent", "publicationNum", "publicationDate", "paragraphs", "classificationIpcr"}) {
            row.add(key, patent.get(key));
        }
        row.addProperty("docNo", patent.get("patentNo").getAsString());
        row.addProperty("inventionTitle", patent.get("patentName").getAsString());
        row.addProperty("type", type);
        row.addProperty("source", "P1");
        row.addProperty("statusName", "有效");
        row.add("jh", patent.get("jh"));
        row.addProperty("payYear", year);
        row.addProperty("payDate", due.getTimeInMillis());
        row.addProperty("annualFee", fee);
        row.addProperty("lateFee", paid ? 0 : lateFee(fee, due));
        row.addProperty("rightRecoveryFee", 0);
        row.addProperty("servicePrice", seed.get("servicePrice").getAsDouble());
        row.addProperty("status", paid ? 2 : 1);
        row.addProperty("selected", false);
        return row;
    }

    /** The rows of one patent's fees (AnnualFeeInfoBean): every year of its term. */
    private JsonArray yearRows(JsonObject patent) {
        JsonArray rows = new JsonArray();
        for (int year = 1; year <= term(patent.get("typeName").getAsString()); year++) {
            JsonObject row = feeRow(patent, year);
            JsonObject fee = new JsonObject();
            for (String key : new String[]{"id", "payYear", "annualFee", "lateFee", "rightRecoveryFee", "servicePrice", "status", "selected"}) {
                fee.add(key, row.get(key));
            }
            fee.add("paymentDate", row.get("payDate"));
            fee.addProperty("statusName", row.get("status").getAsInt() == 2 ? "已支付" : "待支付");
            fee.addProperty("description", "第" + year + "年年费");
            rows.add(fee);
        }
        return rows;
    }

    private static boolean matches(JsonObject patent, String keywords) {
        return keywords.isEmpty() || patent.get("patentName").getAsString().contains(keywords)
                || patent.get("patentNo").getAsString().contains(keywords);
    }

    private static JsonObject page(Call call, JsonArray rows) {
        JsonArray part = new JsonArray();
        call.page(rows.asList()).forEach(part::add);
        JsonObject data = new JsonObject();
        data.addProperty("totalRecord", rows.size());
        data.add("page", part);
        return data;
    }

    /**
     * The fees falling due in one year on the user's patents, or on those of the user's enterprise
     * or group that the filter names; type "1" keeps the unpaid ones due within three months (or
     * already overdue). Without a user the list is empty.
     */
    private Reply feeList(Call call, String filterParam) {
        User user = call.user();
        JsonArray rows = new JsonArray();
        if (user != null) {
            int year = call.intParam("year", Calendar.getInstance().get(Calendar.YEAR));
            String keywords = call.param("keywords", "");
            String filter = call.param(filterParam, "");
            Calendar limit = Calendar.getInstance();
            limit.add(Calendar.MONTH, 3);
            for (JsonObject patent : store.of(user, filter)) {
                if (!matches(patent, keywords)) {
                    continue;
                }
                int feeYear = year - day(patent.get("applicationDate").getAsString()).get(Calendar.YEAR) + 1;
                if (feeYear < 1 || feeYear > term(patent.get("typeName").getAsString())) {
                    continue;
                }
                JsonObject row = feeRow(patent, feeYear);
                if ("1".equals(call.param("type", "")) && (row.get("status").getAsInt() != 1
                        || row.get("payDate").getAsLong() > limit.getTimeInMillis())) {
                    continue;
                }
                rows.add(row);
            }
        }
        return Reply.ok(page(call, rows));
    }

    private Reply patentFees(Call call, String patentNo) {
        JsonObject patent = patentByNo(patentNo);
        return Reply.ok(patent == null ? new JsonArray() : yearRows(patent));
    }

    /**
     * The standard fees from a patent record (patent_no) or from a type, an application date
     * (yyyy-MM-dd) and a reduction factor jh; pay_year keeps the years from it on, reduce_year is
     * how many years the reduction lasts (10 when not given).
     */
    private Reply standFee(Call call) {
        JsonObject patent = patentByNo(call.param("patent_no", ""));
        String type = patent != null ? patent.get("typeName").getAsString() : call.param("type", "");
        String date = patent != null ? patent.get("applicationDate").getAsString() : call.param("application_date", "");
        double jh = patent != null ? patent.get("jh").getAsDouble() : parse(call.param("jh", "1"));
        Calendar application = day(date);
        if (application == null || !Arrays.asList("A1", "A2", "A3").contains(type)) {
            return Reply.fail("请填写专利类型和申请日（yyyy-MM-dd）");
        }
        int from = call.intParam("pay_year", 1);
        int reduceYears = call.intParam("reduce_year", 10);
        JsonArray rows = new JsonArray();
        for (int year = Math.max(1, from); year <= term(type); year++) {
            JsonObject row = new JsonObject();
            row.addProperty("payYear", year);
            row.addProperty("annualFee", fee(type, year, jh, reduceYears));
            row.addProperty("payDate", format(due(application, year)));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Patents whose annual fees can be looked up, found by applicant, number, inventor and type. */
    private Reply feeSearch(Call call) {
        JsonArray rows = new JsonArray();
        String applicant = call.param("applicantName", call.param("firstApplicantName", ""));
        String number = call.param("applicationNum", "");
        String inventor = call.param("inventor", "");
        String type = call.param("type", "");
        for (JsonObject patent : patents) {
            if (!patent.get("applicantName").getAsString().contains(applicant)
                    || !patent.get("patentNo").getAsString().contains(number)
                    || !patent.get("inventor").getAsString().contains(inventor)
                    || (!type.isEmpty() && !type.equals(patent.get("typeName").getAsString()))) {
                continue;
            }
            JsonObject row = feeRow(patent, 1);
            row.addProperty("status", 1);
            row.addProperty("applicationNum", patent.get("patentNo").getAsString());
            rows.add(row);
        }
        return Reply.ok(page(call, rows));
    }

    private Reply claim(Call call) {
        User user = call.requireUser();
        String code = call.param("code", "");
        if (code.isEmpty()) {
            return Reply.fail("专利号不能为空");
        }
        if (patentByNo(code) == null) {
            return Reply.fail("未找到该专利");
        }
        for (JsonObject claim : claims) {
            if (claim.get("owner").getAsInt() == user.id && claim.get("code").getAsString().equals(code)) {
                return Reply.fail("您已认领过该专利");
            }
        }
        JsonObject claim = new JsonObject();
        claim.addProperty("owner", user.id);
        claim.addProperty("code", code);
        claim.addProperty("type", call.param("type", ""));
        claim.addProperty("name", call.param("name", ""));
        claims.add(claim);
        return Reply.ok(null, "认领成功，我们将尽快审核");
    }

    // ---- a fee group's records ----

    /** The group's fees: status 1 the unpaid fee of each patent's coming year, 2 the paid ones. */
    private Reply groupFees(Call call) {
        User user = call.requireUser();
        String group = call.param("id", "");
        boolean paid = call.intParam("status", 1) == 2;
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        JsonArray rows = new JsonArray();
        for (JsonObject patent : store.of(user, group)) {
            Set<Integer> paidYears = paidYears(patent);
            int first = thisYear - day(patent.get("applicationDate").getAsString()).get(Calendar.YEAR) + 1;
            for (int year = 1; year <= term(patent.get("typeName").getAsString()); year++) {
                if (paid ? paidYears.contains(year) : !paidYears.contains(year) && year >= first && year <= first + 1) {
                    rows.add(feeRow(patent, year));
                }
            }
        }
        return Reply.ok(page(call, rows));
    }

    private List<JsonObject> groupPatents(Call call, String group, String patentNos) {
        User user = call.requireUser();
        if (patentNos.isEmpty()) {
            throw new Refused("请选择专利");
        }
        List<JsonObject> found = new ArrayList<>();
        for (String patentNo : patentNos.split(",")) {
            JsonObject patent = patentByNo(patentNo.trim());
            if (patent == null || group.isEmpty() || !store.of(user, group).contains(patent)) {
                throw new Refused("专利" + patentNo + "不在该分组中");
            }
            found.add(patent);
        }
        return found;
    }

    private Reply export(Call call) {
        List<JsonObject> found = groupPatents(call, call.param("id", ""), call.param("patentNos", ""));
        String file = "export/annualFee_" + call.requireUser().id + "_" + System.currentTimeMillis() + ".xlsx";
        server.log("export " + found.size() + " patents to " + file);
        return Reply.ok(file, "导出成功");
    }

    private Reply deleteFromGroup(Call call) {
        String group = call.param("vip_patent_group_id", "");
        for (JsonObject patent : groupPatents(call, group, call.param("patentNos", ""))) {
            store.group(call.requireUser(), group).getAsJsonArray("patentNos").remove(patent.get("patentNo"));
        }
        return Reply.ok(null, "删除成功");
    }

    // ---- paying and the orders ----

    private static String serial(int id) {
        return "NF" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Calendar.getInstance().getTime()) + String.format(Locale.CHINA, "%04d", id);
    }

    private JsonObject newOrder(User user, JsonArray infoList, double amount, double agentAmount) {
        JsonObject order = new JsonObject();
        int id = nextOrderId++;
        order.addProperty("id", id);
        order.addProperty("owner", user.id);
        order.addProperty("serialNumber", serial(id));
        order.addProperty("status", 3);
        order.addProperty("payChannel", "");
        order.addProperty("createAtStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Calendar.getInstance().getTime()));
        order.addProperty("amount", amount);
        order.addProperty("agentAmount", agentAmount);
        order.addProperty("isInvoice", 0);
        order.addProperty("deliveryCosts", seed.get("deliveryCosts").getAsDouble());
        order.addProperty("taxPoint", seed.get("taxPoint").getAsDouble());
        order.addProperty("taxAmount", 0);
        order.add("infoList", infoList);
        return order;
    }

    /**
     * The invoice wish of a payment: "1" needs a picked invoice, and adds the tax on the fees and
     * the delivery of the invoice to the amount, as the pay screen asks; without one the amount
     * is the fees and the agency fee.
     */
    private static void takeInvoice(Call call, JsonObject order) {
        double delivery = order.get("deliveryCosts").getAsDouble();
        double base = order.get("amount").getAsDouble() - order.get("agentAmount").getAsDouble()
                - (order.get("isInvoice").getAsInt() == 1 ? order.get("taxAmount").getAsDouble() + delivery : 0);
        if ("1".equals(call.param("is_invoice", "0"))) {
            if (call.param("invoice_id", "").isEmpty()) {
                throw new Refused("请选择发票信息");
            }
            double tax = Math.ceil(base * order.get("taxPoint").getAsDouble());
            order.addProperty("isInvoice", 1);
            order.addProperty("invoiceId", call.param("invoice_id", ""));
            order.addProperty("taxAmount", tax);
            order.addProperty("amount", base + order.get("agentAmount").getAsDouble() + tax + delivery);
        } else {
            order.addProperty("isInvoice", 0);
            order.addProperty("taxAmount", 0);
            order.addProperty("amount", base + order.get("agentAmount").getAsDouble());
        }
    }

    /** The payment request of a fee order, which keeps the channel. */
    private static Object charge(Call call, JsonObject order) {
        order.addProperty("payChannel", call.param("channel", ""));
        return payRequest(call.param("channel", ""), order.get("serialNumber").getAsString(), order.get("amount").getAsString(), "年费");
    }

    /**
     * What the payment service is handed for order serial: WeChat (channel 1) its request fields,
     * Alipay (2) a signed order string; any other channel is refused. (The membership order's too.)
     */
    static Object payRequest(String channel, String serial, String amount, String subject) {
        if ("1".equals(channel)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerid", "gourd");
            wx.addProperty("prepayid", "prepay_" + serial);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", Long.toHexString(serial.hashCode()));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", Integer.toHexString((serial + amount).hashCode()));
            return wx;
        }
        if (!"2".equals(channel)) {
            throw new Refused("请选择支付方式");
        }
        return "app_id=gourd&out_trade_no=" + serial + "&total_amount=" + amount + "&subject=" + subject;
    }

    /**
     * Pays picked fees (ids "a,b"): an order is placed for them, unpaid until the payment service
     * reports otherwise, and kept in the records. The amount is each fee plus its late fee rounded
     * up, plus the agency fee.
     */
    private Reply payFees(Call call) {
        User user = call.requireUser();
        String ids = call.param("ids", "");
        if (ids.isEmpty()) {
            return Reply.fail("请选择代缴年费");
        }
        JsonArray infoList = new JsonArray();
        double fees = 0;
        for (String id : ids.split(",")) {
            int feeId;
            try {
                feeId = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                return Reply.fail("年费信息不存在");
            }
            JsonObject patent = null;
            for (JsonObject candidate : patents) {
                if (candidate.get("id").getAsInt() == feeId / 100 && store.holds(user, candidate)) {
                    patent = candidate;
                }
            }
            int year = feeId % 100;
            if (patent == null || year < 1 || year > term(patent.get("typeName").getAsString())) {
                return Reply.fail("年费信息不存在");
            }
            JsonObject row = feeRow(patent, year);
            if (row.get("status").getAsInt() == 2) {
                return Reply.fail("第" + year + "年年费已缴纳");
            }
            fees += Math.ceil(row.get("annualFee").getAsDouble() + row.get("lateFee").getAsDouble());
            JsonObject info = new JsonObject();
            for (String key : new String[]{"patentNo", "patentName", "typeName", "payYear", "annualFee", "lateFee", "rightRecoveryFee"}) {
                info.add(key, row.get(key));
            }
            info.addProperty("agentAmount", row.get("servicePrice").getAsDouble());
            infoList.add(info);
        }
        double agent = parse(call.param("agent_amount", "0"));
        JsonObject order = newOrder(user, infoList, fees + agent, agent);
        takeInvoice(call, order);
        Object charge = charge(call, order);
        orders.add(order);
        return Reply.ok(charge);
    }

    private JsonObject order(Call call, List<JsonObject> list) {
        User user = call.requireUser();
        int id = call.intParam("id", call.intParam("order_id", -1));
        for (JsonObject order : list) {
            if (order.get("id").getAsInt() == id && order.get("owner").getAsInt() == user.id) {
                return order;
            }
        }
        throw new Refused("订单不存在");
    }

    /** Pays a kept order again (from its record), with the invoice wish of this payment. */
    private Reply payOrder(Call call, List<JsonObject> list) {
        JsonObject order = order(call, list);
        if (order.get("status").getAsInt() == 1) {
            return Reply.fail("订单已支付");
        }
        takeInvoice(call, order);
        return Reply.ok(charge(call, order));
    }

    private Reply orderList(Call call, List<JsonObject> list) {
        User user = call.requireUser();
        JsonArray rows = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).get("owner").getAsInt() == user.id) {
                rows.add(list.get(i));
            }
        }
        return Reply.ok(page(call, rows));
    }

    /** What the reminder service costs for an order's patents, and what the fee order's agency part was. */
    private Reply remindAmount(Call call) {
        JsonObject order = order(call, orders);
        JsonObject amount = new JsonObject();
        amount.addProperty("servicePrice", order.get("agentAmount").getAsDouble());
        amount.addProperty("remindPrice", seed.get("remindPrice").getAsDouble() * order.getAsJsonArray("infoList").size());
        return Reply.ok(amount);
    }

    /** A reminder-service order for the patents of shuzu ("patentNo_year,…"); data is its id. */
    private Reply addRemindOrder(Call call) {
        User user = call.requireUser();
        String shuzu = call.param("shuzu", "");
        if (shuzu.isEmpty()) {
            return Reply.fail("请选择专利");
        }
        double price = seed.get("remindPrice").getAsDouble();
        JsonArray infoList = new JsonArray();
        for (String item : shuzu.split(",")) {
            String[] parts = item.split("_");
            JsonObject patent = patentByNo(parts[0]);
            if (patent == null) {
                return Reply.fail("专利" + parts[0] + "不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("patentNo", parts[0]);
            info.add("patentName", patent.get("patentName"));
            info.add("typeName", patent.get("typeName"));
            info.addProperty("payYear", parts.length > 1 ? (int) parse(parts[1]) : 0);
            info.addProperty("annualFee", 0);
            info.addProperty("lateFee", 0);
            info.addProperty("rightRecoveryFee", 0);
            info.addProperty("agentAmount", price);
            infoList.add(info);
        }
        JsonObject order = newOrder(user, infoList, price * infoList.size(), price * infoList.size());
        remindOrders.add(order);
        return Reply.ok(order.get("id").getAsInt());
    }

    /** The process of an order (orderid: its serial number): its steps with their pictures. */
    private Reply orderProcess(Call call) {
        User user = call.requireUser();
        String serial = call.param("orderid", "");
        for (JsonObject order : orders) {
            if (order.get("serialNumber").getAsString().equals(serial) && order.get("owner").getAsInt() == user.id) {
                return Reply.ok(order.has("process") ? order.get("process") : new JsonArray());
            }
        }
        return Reply.fail("订单不存在");
    }

    private Reply dictByFieldCode(Call call) {
        JsonElement values = seed.getAsJsonObject("dict").get(call.param("fieldCode", ""));
        return Reply.ok(values == null ? new JsonArray() : values);
    }

    // ---- international annual fees ----

    /** Without a name the countries and regions; with one that country's fee table. */
    private Reply countryFees(Call call) {
        String name = call.param("countryName", "");
        JsonArray rows = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("countries")) {
            JsonObject country = element.getAsJsonObject();
            if (name.isEmpty()) {
                JsonObject row = new JsonObject();
                row.add("id", country.get("id"));
                row.add("countryname", country.get("countryname"));
                row.addProperty("selected", false);
                rows.add(row);
            } else if (name.equals(country.get("countryname").getAsString())) {
                for (JsonElement fee : country.getAsJsonArray("fees")) {
                    JsonObject row = fee.getAsJsonObject().deepCopy();
                    row.add("id", country.get("id"));
                    row.add("countryname", country.get("countryname"));
                    rows.add(row);
                }
            }
        }
        return Reply.ok(rows);
    }

    private Reply entrust(Call call) {
        User user = call.requireUser();
        String cities = call.param("city_ids", "");
        int number = call.intParam("annual_num", 0);
        if (cities.isEmpty()) {
            return Reply.fail("请选择国家");
        }
        if (number < 1) {
            return Reply.fail("专利件数不能为0");
        }
        JsonObject entrust = new JsonObject();
        entrust.addProperty("owner", user.id);
        entrust.addProperty("annualNum", number);
        entrust.addProperty("cityIds", cities);
        entrusts.add(entrust);
        return Reply.ok(null, "委托成功，客服将尽快与您联系");
    }
}
