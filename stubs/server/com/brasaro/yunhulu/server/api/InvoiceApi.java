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
import java.util.List;

/**
 * Invoices: each user's invoice records (title, type 1 personal or 2 company, tax number,
 * receiver, phone and address), listed, added, changed (save with an id) and deleted. Seeded from
 * "invoices".
 */
public class InvoiceApi implements Area {

    private final List<JsonObject> invoices = new ArrayList<>();
    private int nextId = 1;

    @Override
    public void register(GourdServer server) {
        JsonElement seed = server.seed("invoices");
        if (seed != null) {
            for (JsonElement invoice : seed.getAsJsonArray()) {
                invoices.add(invoice.getAsJsonObject());
                nextId = Math.max(nextId, invoice.getAsJsonObject().get("id").getAsInt() + 1);
            }
        }
        server.route("/consumerInvoice/list", this::list);
        server.route("/consumerInvoice/save", this::save);
        server.route("/consumerInvoice/delete", this::delete);
    }

    private synchronized Reply list(Call call) {
        User user = call.requireUser();
        JsonArray rows = new JsonArray();
        for (JsonObject invoice : invoices) {
            if (invoice.get("consumerId").getAsInt() == user.id) {
                rows.add(invoice);
            }
        }
        return Reply.ok(rows);
    }

    private synchronized Reply save(Call call) {
        User user = call.requireUser();
        String title = call.param("title", "");
        int type = call.intParam("type", 0);
        String taxNo = call.param("tax_no", "");
        if (title.isEmpty()) {
            return Reply.fail("请输入发票抬头");
        }
        if (type != 1 && type != 2) {
            return Reply.fail("请选择发票类型");
        }
        if (type == 2 && taxNo.isEmpty()) {
            return Reply.fail("单位发票请输入税号");
        }
        if (call.param("contacts", "").isEmpty() || call.param("phone", "").isEmpty() || call.param("address", "").isEmpty()) {
            return Reply.fail("请填写收件人、联系电话和收件地址");
        }
        JsonObject invoice;
        String id = call.param("id", "");
        if (id.isEmpty()) {
            invoice = new JsonObject();
            invoice.addProperty("id", nextId++);
            invoice.addProperty("consumerId", user.id);
            invoices.add(invoice);
        } else {
            invoice = find(user, id);
            if (invoice == null) {
                return Reply.fail("发票信息不存在");
            }
        }
        invoice.addProperty("title", title);
        invoice.addProperty("type", type);
        invoice.addProperty("taxNo", type == 2 ? taxNo : "");
        invoice.addProperty("contacts", call.param("contacts"));
        invoice.addProperty("phone", call.param("phone"));
        invoice.addProperty("address", call.param("address"));
        return Reply.ok(invoice.get("id"), "保存成功");
    }

    private synchronized Reply delete(Call call) {
        User user = call.requireUser();
        int deleted = 0;
        for (String id : Arrays.asList(call.param("ids", "").split(","))) {
            JsonObject invoice = find(user, id.trim());
            if (invoice != null) {
                invoices.remove(invoice);
                deleted++;
            }
        }
        return deleted == 0 ? Reply.fail("发票信息不存在") : Reply.ok(deleted, "删除成功");
    }

    private JsonObject find(User user, String id) {
        for (JsonObject invoice : invoices) {
            if (invoice.get("id").getAsString().equals(id) && invoice.get("consumerId").getAsInt() == user.id) {
                return invoice;
            }
        }
        return null;
    }
}
