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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.brasaro.yunhulu.server.Area.text;

/**
 * Service orders and what hangs on them: creating an order, its detail by number, the user's
 * orders (paged, searchable), payment requests with a red packet (a charge is made but nothing
 * is ever marked paid: the payment services answer unpaid), bank transfers (accepted: the order
 * waits for the money), and each order's electronic contract (content, hand signature or seal, the
 * signed contract, which marks the order signed). Also the signing service ("签一半"): the seal
 * password, the contracts other people send the user to sign, and the contract models.
 * Seeded from "orders", "qybContracts" and "contractModels"; an order is named after its service
 * ("serviceNames"); the red-packet balance is RedPacketApi's.
 */
public class OrderApi implements Area {

    /** Order states, as the app numbers them. */
    static final int ORDER_GENERATE = 0;
    static final int ORDER_SIGN_CONTRACT = 1;
    static final int ORDER_WAIT_PAY = 3;
    static final int ORDER_PAY_SUCCESS = 5;
    static final int ORDER_COMPLETE = 6;
    /** Contract states of an order. */
    static final int CONTRACT_UNSIGNED = 0;
    static final int CONTRACT_SIGNED = 1;
    /** States of a contract sent to sign. */
    static final int QYB_WAITING = 0;
    static final int QYB_SIGNED = 1;
    static final int QYB_REFUSED = 2;

    private GourdServer server;
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, List<JsonObject>> orderContracts = new HashMap<>();
    private final Map<String, String> signPics = new HashMap<>();
    private final Map<Integer, String> sealPasswords = new HashMap<>();
    private final List<JsonObject> qybContracts = new ArrayList<>();
    private final List<JsonObject> contractModels = new ArrayList<>();
    private final Map<Integer, List<String>> collectedModels = new HashMap<>();
    private int nextOrder = 1;
    private int nextCharge = 1;

    @Override
    public void register(GourdServer server) {
        this.server = server;
        JsonElement seed = server.seed("orders");
        if (seed != null) {
            for (JsonElement order : seed.getAsJsonArray()) {
                orders.add(order.getAsJsonObject());
            }
        }
        seed = server.seed("qybContracts");
        if (seed != null) {
            for (JsonElement contract : seed.getAsJsonArray()) {
                qybContracts.add(contract.getAsJsonObject());
            }
        }
        seed = server.seed("contractModels");
        if (seed != null) {
            for (JsonElement model : seed.getAsJsonArray()) {
                contractModels.add(model.getAsJsonObject());
            }
        }
        server.route("/order/createOrder", this::createOrder);
        server.route("/order/orderDetail", this::orderDetail);
        server.route("/order/orderList", this::orderList);
        server.route("/pay/create", this::pay);
        server.route("/orderUnderLinePayment/add", this::underLine);
        server.route("/order/isShowContract", this::isShowContract);
        server.route("/order/getContractContent", this::contractContent);
        server.route("/order/getNewContractContent", this::contractContent);
        server.route("/order/createSignPic", this::createSignPic);
        server.route("/order/createNewContract", this::createContract);
        server.route("/orderContracts/getContractList", this::contractList);
        server.route("/order/checkSignInfo", this::sealImage);
        server.route("/qyb/checkHasPwd", call -> Reply.ok(sealPassword(call.requireUser()) == null ? "0" : "1"));
        server.route("/qyb/setPwd", this::setSealPassword);
        server.route("/qyb/changePwd", this::changeSealPassword);
        server.route("/qyb/forgetPwd", this::forgetSealPassword);
        server.route("/qyb/getImg", this::sealInfo);
        server.route("/consumer/sendSmsVerifyCode2", this::sendSmsCode);
        server.route("/contract/willDo", call -> qybList(call, QYB_WAITING));
        server.route("/contract/hasDo", call -> qybList(call, QYB_SIGNED));
        server.route("/contract/retrieveContractById", this::qybDetail);
        server.route("/contract/editContract", this::qybEdit);
        server.route("/contract/doContract", this::qybPreview);
        server.route("/contract/createSignPic", this::qybSign);
        server.route("/contract/submitContract", this::qybSubmit);
        server.route("/contract/sendContract", this::qybSend);
        server.route("/contract/refuseContract", this::qybRefuse);
        server.route("/contract/delWillDoContract", this::qybDelete);
        server.route("/contractTemplate/retrieveContractTemplate", this::models);
        server.route("/contractTemplate/retrieveContractTemplateById", this::modelDetail);
        server.route("/contractTemplate/template2MyTemplate", this::collectModel);
    }

    // ---- orders ----

    private synchronized Reply createOrder(Call call) {
        User user = call.requireUser();
        String ordertype = call.param("ordertype", "");
        if (ordertype.isEmpty() || (call.param("dict_buz_id", "").isEmpty() && call.param("ids", "").isEmpty())) {
            return Reply.fail("请选择服务项目");
        }
        // an order that names no amount costs what the service area prices it at
        double amount = call.param("amount", "").isEmpty() ? ServiceApi.orderAmount(server, call)
                : Double.parseDouble(call.param("amount"));
        JsonObject order = new JsonObject();
        String orderid = String.format("YH%d%04d", user.id, nextOrder++);
        String subject = call.param("name", call.param("patent_name", serviceName(call)));
        order.addProperty("orderid", orderid);
        order.addProperty("consumerId", user.id);
        order.addProperty("orderCode", "13".equals(ordertype) ? "B2" : ordertype);
        order.addProperty("ordertype", ordertype);
        order.addProperty("subject", subject);
        order.addProperty("body", subject);
        order.addProperty("orderName", subject);
        order.addProperty("amount", amount);
        order.addProperty("actualAmount", amount);
        order.addProperty("packetNum", 0);
        order.addProperty("maxPacketNum", (int) Math.floor(amount * 0.05));
        order.addProperty("createAt", System.currentTimeMillis() / 1000);
        order.addProperty("contractStatus", CONTRACT_UNSIGNED);
        order.addProperty("pdfUrl", "");
        order.addProperty("status", ORDER_GENERATE);
        if (!call.param("ids", "").isEmpty()) {
            order.add("detail", ServiceApi.pickedCountries(server, call));
        }
        if (call.param("applier") != null) {
            JsonObject detail = new JsonObject();
            detail.addProperty("patentName", subject);
            detail.addProperty("applier", call.param("applier"));
            order.add("detail", detail);
        }
        orders.add(order);
        return Reply.ok(orderid, "下单成功");
    }

    /**
     * What an order is for: an international application by its route (isPct), a service by its
     * option (dict_buz_id, "serviceNames"), else 知识产权服务.
     */
    private String serviceName(Call call) {
        if (!call.param("ids", "").isEmpty()) {
            return "1".equals(call.param("isPct")) ? "PCT途径国际专利申请" : "巴黎公约途径国际专利申请";
        }
        JsonElement names = server.seed("serviceNames").getAsJsonObject().get(call.param("ordertype", ""));
        JsonElement name = names == null ? null : names.getAsJsonObject().get(call.param("dict_buz_id", ""));
        return name == null ? "知识产权服务" : name.getAsString();
    }

    private JsonObject order(User user, String orderid) {
        for (JsonObject order : orders) {
            if (order.get("orderid").getAsString().equals(orderid) && order.get("consumerId").getAsInt() == user.id) {
                return order;
            }
        }
        throw new Refused("订单不存在");
    }

    private synchronized Reply orderDetail(Call call) {
        return Reply.ok(order(call.requireUser(), call.param("id", "")));
    }

    private synchronized Reply orderList(Call call) {
        User user = call.requireUser();
        String keyword = call.param("keyword", "");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : orders) {
            if (order.get("consumerId").getAsInt() == user.id && (keyword.isEmpty()
                    || order.get("subject").getAsString().contains(keyword) || order.get("orderid").getAsString().contains(keyword))) {
                mine.add(order);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("createAt").getAsLong(), a.get("createAt").getAsLong()));
        return Reply.ok(page(mine, call));
    }

    private static JsonObject page(List<JsonObject> all, Call call) {
        JsonArray list = new JsonArray();
        call.page(all).forEach(list::add);
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("rows", list);
        return data;
    }

    // ---- paying ----

    private static boolean paid(JsonObject order) {
        int status = order.get("status").getAsInt();
        return status == ORDER_PAY_SUCCESS || status == ORDER_COMPLETE;
    }

    /**
     * A payment request: checks the order and the red packet, and answers with the charge that a
     * payment service would collect. Nothing is paid here.
     */
    private synchronized Reply pay(Call call) {
        User user = call.requireUser();
        JsonObject order = order(user, call.param("orderno", ""));
        if (paid(order)) {
            return Reply.fail("订单已支付");
        }
        String channel = call.param("channel", "");
        if (!"1".equals(channel) && !"2".equals(channel)) {
            return Reply.fail("请选择支付方式");
        }
        int packet = call.intParam("packet_num", 0);
        int allowed = order.get("amount").getAsDouble() == order.get("actualAmount").getAsDouble()
                ? Math.min(RedPacketApi.balance(server, user), order.get("maxPacketNum").getAsInt()) : 0;
        if (packet < 0 || packet > allowed) {
            return Reply.fail("红包金额不可用");
        }
        double amount = order.get("actualAmount").getAsDouble() - packet;
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "ch_" + nextCharge++);
        charge.addProperty("object", "charge");
        charge.addProperty("order_no", order.get("orderid").getAsString());
        charge.addProperty("channel", "1".equals(channel) ? "wx" : "alipay");
        charge.addProperty("amount", Math.round(amount * 100));
        charge.addProperty("packet_num", packet);
        charge.addProperty("paid", false);
        charge.addProperty("subject", order.get("subject").getAsString());
        server.log("charge " + charge + " made; it stays unpaid");
        return Reply.ok(charge);
    }

    private synchronized Reply underLine(Call call) {
        JsonObject order = order(call.requireUser(), call.param("order_no", ""));
        if (paid(order)) {
            return Reply.fail("订单已支付");
        }
        order.addProperty("status", ORDER_WAIT_PAY);
        return Reply.ok(null, "提交成功，请按开户信息转账");
    }

    // ---- the electronic contract of an order ----

    private synchronized Reply isShowContract(Call call) {
        JsonObject order = order(call.requireUser(), call.param("orderno", ""));
        JsonObject data = new JsonObject();
        data.addProperty("isShow", order.get("contractStatus").getAsInt() == CONTRACT_UNSIGNED);
        return Reply.ok(data);
    }

    private synchronized Reply contractContent(Call call) {
        User user = call.requireUser();
        return Reply.ok(contractContent(user, order(user, call.param("orderno", ""))));
    }

    private JsonObject contractContent(User user, JsonObject order) {
        JsonObject data = new JsonObject();
        data.addProperty("title", order.get("subject").getAsString() + "服务合同");
        data.addProperty("content", "委托方（甲方）：" + text(user.profile, "nickname") + "\n服务方（乙方）：云葫芦知识产权服务\n订单编号："
                + order.get("orderid").getAsString() + "\n服务项目：" + order.get("subject").getAsString() + "\n服务费用："
                + order.get("actualAmount").getAsString() + "元\n乙方按甲方委托办理上述服务，甲方按约支付服务费用。");
        data.addProperty("contacts", text(user.profile, "nickname"));
        data.addProperty("address", text(user.profile, "address"));
        data.addProperty("cellphone", user.phone);
        return data;
    }

    private synchronized Reply createSignPic(Call call) {
        JsonObject order = order(call.requireUser(), call.param("orderno", ""));
        String pic = call.param("sign_pic", "");
        if (pic.isEmpty()) {
            return Reply.fail("签名不能为空");
        }
        String url = "sign/" + order.get("orderid").getAsString() + "_" + (signPics.size() + 1) + ".png";
        signPics.put(url, pic);
        return Reply.ok(url, "签名已保存");
    }

    private synchronized Reply createContract(Call call) {
        User user = call.requireUser();
        JsonObject order = order(user, call.param("orderno", ""));
        if (order.get("contractStatus").getAsInt() != CONTRACT_UNSIGNED) {
            return Reply.fail("该订单合同已签署");
        }
        if (call.param("contacts", "").isEmpty() || call.param("address", "").isEmpty() || call.param("cellphone", "").isEmpty()) {
            return Reply.fail("请填写联系人、联系地址和联系电话");
        }
        String signPic = call.param("sign_pic", "");
        String seal = call.param("qianzhang", "");
        if (!seal.isEmpty()) {
            checkSealPassword(user, call.param("password", ""));
        } else if (!signPics.containsKey(signPic)) {
            return Reply.fail("请先签名");
        }
        JsonObject contract = new JsonObject();
        contract.addProperty("title", order.get("subject").getAsString() + "服务合同");
        contract.addProperty("contacts", call.param("contacts"));
        contract.addProperty("address", call.param("address"));
        contract.addProperty("cellphone", call.param("cellphone"));
        contract.addProperty("signPic", seal.isEmpty() ? signPic : seal);
        contract.addProperty("signType", seal.isEmpty() ? "手写签名" : "印章");
        contract.addProperty("createAt", System.currentTimeMillis() / 1000);
        contract.addProperty("content", contractContent(user, order).get("content").getAsString());
        orderContracts.computeIfAbsent(order.get("orderid").getAsString(), k -> new ArrayList<>()).add(contract);
        order.addProperty("contractStatus", CONTRACT_SIGNED);
        if (order.get("status").getAsInt() == ORDER_GENERATE) {
            order.addProperty("status", ORDER_SIGN_CONTRACT);
        }
        return Reply.ok(null, "合同签署成功");
    }

    private synchronized Reply contractList(Call call) {
        JsonObject order = order(call.requireUser(), call.param("orderno", ""));
        JsonArray list = new JsonArray();
        for (JsonObject contract : orderContracts.getOrDefault(order.get("orderid").getAsString(), new ArrayList<>())) {
            list.add(contract);
        }
        return Reply.ok(list);
    }

    // ---- the seal ----

    private String sealPassword(User user) {
        return sealPasswords.get(user.id);
    }

    private void checkSealPassword(User user, String password) {
        if (sealPassword(user) == null) {
            throw new Refused("请先设置印章密码");
        }
        if (!sealPassword(user).equals(User.hash(password))) {
            throw new Refused("印章密码错误");
        }
    }

    private synchronized Reply sealImage(Call call) {
        User user = call.requireUser();
        checkSealPassword(user, call.param("password", ""));
        return Reply.ok("seal/" + user.id + ".png");
    }

    private synchronized Reply sealInfo(Call call) {
        User user = call.requireUser();
        JsonObject data = new JsonObject();
        boolean has = sealPassword(user) != null;
        data.addProperty("sealName", has ? text(user.profile, "nickname") + "（个人章）" : "");
        data.addProperty("imgUrl", has ? "seal/" + user.id + ".png" : "");
        return Reply.ok(data);
    }

    private synchronized Reply setSealPassword(Call call) {
        User user = call.requireUser();
        if (sealPassword(user) != null) {
            return Reply.fail("已设置印章密码");
        }
        String password = call.param("newpassword", "");
        if (password.length() < 6) {
            return Reply.fail("印章密码至少6位");
        }
        sealPasswords.put(user.id, User.hash(password));
        return Reply.ok(null, "印章密码设置成功");
    }

    private synchronized Reply changeSealPassword(Call call) {
        User user = call.requireUser();
        checkSealPassword(user, call.param("oldpassword", ""));
        String password = call.param("newpassword", "");
        if (password.length() < 6) {
            return Reply.fail("印章密码至少6位");
        }
        sealPasswords.put(user.id, User.hash(password));
        return Reply.ok(null, "印章密码修改成功");
    }

    private Reply sendSmsCode(Call call) {
        User user = call.requireUser();
        if (!user.phone.equals(call.param("cellphone", ""))) {
            return Reply.fail("手机号与账号不符");
        }
        server.sendSmsCode(user.phone, call.param("serialNum", ""));
        return Reply.ok(null, "验证码已发送");
    }

    private synchronized Reply forgetSealPassword(Call call) {
        User user = call.requireUser();
        String password = call.param("password1", "");
        if (!password.equals(call.param("password2", ""))) {
            return Reply.fail("两次输入的密码不一致");
        }
        if (password.length() < 6) {
            return Reply.fail("印章密码至少6位");
        }
        if (!user.phone.equals(call.param("cellphone", ""))
                || !server.checkSmsCode(user.phone, call.param("serialNum", ""), call.param("smsCode", ""))) {
            return Reply.fail("验证码错误");
        }
        sealPasswords.put(user.id, User.hash(password));
        return Reply.ok(null, "印章密码已重设");
    }

    // ---- contracts sent to sign ----

    private JsonObject qybContract(User user, String id) {
        for (JsonObject contract : qybContracts) {
            if (contract.get("id").getAsString().equals(id) && text(contract, "sendee").equals(user.phone)) {
                return contract;
            }
        }
        throw new Refused("合同不存在");
    }

    private synchronized Reply qybList(Call call, int status) {
        User user = call.requireUser();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject contract : qybContracts) {
            if (text(contract, "sendee").equals(user.phone) && contract.get("status").getAsInt() == status) {
                list.add(contract);
            }
        }
        return Reply.ok(page(list, call));
    }

    private synchronized Reply qybDetail(Call call) {
        JsonObject contract = qybContract(call.requireUser(), call.param("id", ""));
        int status = contract.get("status").getAsInt();
        contract.addProperty("statusName", status == QYB_SIGNED ? "已签署" : status == QYB_REFUSED ? "已拒签" : "待签署");
        return Reply.ok(contract);
    }

    private JsonObject waiting(Call call) {
        JsonObject contract = qybContract(call.requireUser(), call.param("id", ""));
        if (contract.get("status").getAsInt() != QYB_WAITING) {
            throw new Refused("合同已处理");
        }
        return contract;
    }

    private synchronized Reply qybEdit(Call call) {
        JsonObject contract = waiting(call);
        if (call.param("name", "").isEmpty() || call.param("address", "").isEmpty() || call.param("phone", "").isEmpty()) {
            return Reply.fail("请填写姓名、地址和电话");
        }
        contract.addProperty("bName", call.param("name"));
        contract.addProperty("bAddress", call.param("address"));
        contract.addProperty("bPhone", call.param("phone"));
        return Reply.ok(null, "保存成功");
    }

    private synchronized Reply qybPreview(Call call) {
        JsonObject contract = qybContract(call.requireUser(), call.param("id", ""));
        return Reply.ok("<h3>" + text(contract, "contractName") + "</h3><p>" + text(contract, "content") + "</p><p>甲方："
                + text(contract, "aName") + "（" + text(contract, "aPhone") + "）</p><p>乙方：" + text(contract, "bName")
                + "（" + text(contract, "bPhone") + "）</p>");
    }

    private synchronized Reply qybSign(Call call) {
        User user = call.requireUser();
        JsonObject contract = waiting(call);
        String type = call.param("pic_type", "");
        if ("1".equals(type)) {
            checkSealPassword(user, call.param("password", ""));
            contract.addProperty("bSignPic", "seal/" + user.id + ".png");
        } else if ("2".equals(type) && !call.param("sign_pic", "").isEmpty()) {
            String url = "sign/qyb_" + contract.get("id").getAsString() + ".png";
            signPics.put(url, call.param("sign_pic"));
            contract.addProperty("bSignPic", url);
        } else {
            return Reply.fail("签名不能为空");
        }
        contract.addProperty("bSignAt", System.currentTimeMillis() / 1000);
        return Reply.ok(null, "签名成功");
    }

    private synchronized Reply qybSubmit(Call call) {
        JsonObject contract = waiting(call);
        if (text(contract, "bSignPic").isEmpty()) {
            return Reply.fail("请先签名或用章");
        }
        contract.addProperty("status", QYB_SIGNED);
        contract.addProperty("signAt", System.currentTimeMillis() / 1000);
        return Reply.ok(null, "合同已签署");
    }

    private synchronized Reply qybSend(Call call) {
        JsonObject contract = waiting(call);
        String sendee = call.param("sendee_id", "");
        if (server.userByPhone(sendee) == null) {
            return Reply.fail("签署人未注册");
        }
        contract.addProperty("sendee", sendee);
        return Reply.ok(null, "合同已发送");
    }

    private synchronized Reply qybRefuse(Call call) {
        JsonObject contract = waiting(call);
        String reason = call.param("refusal_reason", "");
        if (reason.isEmpty()) {
            return Reply.fail("请填写拒签原因");
        }
        contract.addProperty("status", QYB_REFUSED);
        contract.addProperty("refusalReason", reason);
        return Reply.ok(null, "已拒签");
    }

    private synchronized Reply qybDelete(Call call) {
        qybContracts.remove(waiting(call));
        return Reply.ok(null, "删除成功");
    }

    // ---- contract models ----

    private synchronized Reply models(Call call) {
        call.requireUser();
        String type = call.param("contractType", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject model : contractModels) {
            if (type.isEmpty() || text(model, "title").contains(type) || text(model, "description").contains(type)) {
                list.add(model);
            }
        }
        return Reply.ok(page(list, call));
    }

    private JsonObject model(String id) {
        for (JsonObject model : contractModels) {
            if (model.get("id").getAsString().equals(id)) {
                return model;
            }
        }
        throw new Refused("合同模板不存在");
    }

    private synchronized Reply modelDetail(Call call) {
        call.requireUser();
        return Reply.ok(model(call.param("id", "")));
    }

    private synchronized Reply collectModel(Call call) {
        User user = call.requireUser();
        JsonObject model = model(call.param("id", ""));
        List<String> mine = collectedModels.computeIfAbsent(user.id, k -> new ArrayList<>());
        if (mine.contains(model.get("id").getAsString())) {
            return Reply.fail("已收藏该模板");
        }
        mine.add(model.get("id").getAsString());
        model.addProperty("usageCount", model.get("usageCount").getAsInt() + 1);
        return Reply.ok(null, "收藏成功");
    }
}
