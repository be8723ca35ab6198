// Part of the replacement for the app's back end (stubs/server), see GourdServer.
package com.brasaro.yunhulu.server.api;

import com.brasaro.yunhulu.server.Area;
import com.brasaro.yunhulu.server.Call;
import com.brasaro.yunhulu.server.GourdServer;
import com.brasaro.yunhulu.server.Refused;
import com.brasaro.yunhulu.server.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home tab and the patent services: the home banners, the price of a service for the picked
 * option (order type and dictionary id, "servicePrices"), and the international applications:
 * the countries of the PCT and Paris routes with their fees for one patent type ("pctCountries",
 * "parisCountries", each country with its [application, grant] fees by patent type id) and the
 * PCT international phase by the type's key ("pctInternationalPrices"). Orders themselves are made by the order area,
 * which asks orderAmount what an order that names no amount costs.
 */
public class ServiceApi implements Area {

    private GourdServer server;

    @Override
    public void register(GourdServer server) {
        this.server = server;
        server.route("/web/webBanner/showLive", call -> Reply.ok(seed("homeBanners", new JsonArray())));
        server.route("/calculation/amount", this::amount);
        server.route("/internationalPatent/getPctPrice", call -> countries(call, "pctCountries"));
        server.route("/internationalPatent/parisPrice", call -> countries(call, "parisCountries"));
        server.route("/internationalPatent/getPctInternationalAmount", this::internationalAmount);
    }

    /**
     * The price of a service: order type and dictionary id, or null when it has none. The order
     * area may use it for an order that names no amount.
     */
    public static Double servicePrice(GourdServer server, String orderType, String dictBuzId) {
        JsonElement prices = server.seed("servicePrices");
        if (prices == null || !prices.getAsJsonObject().has(orderType)) {
            return null;
        }
        JsonElement price = prices.getAsJsonObject().getAsJsonObject(orderType).get(dictBuzId);
        return price == null ? null : price.getAsDouble();
    }

    /**
     * What an order that names no amount costs: a service by its option (dict_buz_id), or an
     * international application by its countries (ids) for its patent type, their application
     * and (isAuthorize "1") grant fees, plus for PCT (isPct "1") the international phase.
     */
    public static double orderAmount(GourdServer server, Call call) {
        if (!call.param("dict_buz_id", "").isEmpty()) {
            Double price = servicePrice(server, call.param("ordertype", ""), call.param("dict_buz_id", ""));
            if (price == null) {
                throw new Refused("暂无该服务的报价");
            }
            return price;
        }
        boolean pct = "1".equals(call.param("isPct"));
        double amount = 0;
        if (pct) {
            JsonElement phase = server.seed("pctInternationalPrices").getAsJsonObject().get(call.param("fieldKey", ""));
            if (phase == null) {
                throw new Refused("暂无该专利类型的报价");
            }
            amount += phase.getAsDouble();
        }
        for (JsonElement row : pickedCountries(server, call)) {
            amount += "1".equals(call.param("isApply")) ? row.getAsJsonObject().get("applyPrice").getAsDouble() : 0;
            amount += "1".equals(call.param("isAuthorize")) ? row.getAsJsonObject().get("authorizePrice").getAsDouble() : 0;
        }
        return amount;
    }

    /**
     * The countries an international application picks (ids, of the PCT route when isPct is "1",
     * else of the Paris route), one row each with its name, the patent type's name and the type's
     * application and grant fees: the order's detail rows. Refused unless every id has fees for
     * the type.
     */
    public static JsonArray pickedCountries(GourdServer server, Call call) {
        String type = call.param("patentTypeId", "");
        List<String> ids = Arrays.asList(call.param("ids", "").split(","));
        String typeName = "";
        for (JsonElement element : server.seed("dictValues").getAsJsonObject().getAsJsonArray("patent_type")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(type)) {
                typeName = element.getAsJsonObject().get("description").getAsString();
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.seed("1".equals(call.param("isPct")) ? "pctCountries" : "parisCountries").getAsJsonArray()) {
            JsonObject country = element.getAsJsonObject();
            JsonElement fees = country.getAsJsonObject("fees").get(type);
            if (fees != null && ids.contains(country.get("id").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("countryId", country.get("id"));
                row.add("countryName", country.get("cName"));
                row.addProperty("description", typeName);
                row.add("applyPrice", fees.getAsJsonArray().get(0));
                row.add("authorizePrice", fees.getAsJsonArray().get(1));
                rows.add(row);
            }
        }
        if (rows.size() != ids.size()) {
            throw new Refused("请选择申请国家");
        }
        return rows;
    }

    private JsonElement seed(String key, JsonElement def) {
        JsonElement element = server.seed(key);
        return element == null ? def : element;
    }

    private Reply amount(Call call) {
        Double price = servicePrice(server, call.param("order_type", ""), call.param("dict_buz_id", ""));
        if (price == null) {
            return Reply.fail("暂无该服务的报价");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amount", price);
        return Reply.ok(data);
    }

    /** The countries that have fees for the request's patent type, with those fees. */
    private Reply countries(Call call, String key) {
        String type = call.param("patentTypeId", "");
        JsonArray list = new JsonArray();
        for (JsonElement element : seed(key, new JsonArray()).getAsJsonArray()) {
            JsonObject country = element.getAsJsonObject();
            JsonElement fees = country.getAsJsonObject("fees").get(type);
            if (fees == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("id", country.get("id"));
            row.add("cName", country.get("cName"));
            row.add("applyPrice", fees.getAsJsonArray().get(0));
            row.add("authorizePrice", fees.getAsJsonArray().get(1));
            list.add(row);
        }
        return Reply.ok(list);
    }

    private Reply internationalAmount(Call call) {
        JsonElement price = seed("pctInternationalPrices", new JsonObject()).getAsJsonObject().get(call.param("fieldKey", ""));
        if (price == null) {
            return Reply.fail("暂无该专利类型的报价");
        }
        return Reply.ok(price.getAsDouble());
    }
}
