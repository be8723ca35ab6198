package com.brasaro.yunhulu.server.api;

import com.brasaro.yunhulu.server.Area;
import com.brasaro.yunhulu.server.Call;
import com.brasaro.yunhulu.server.GourdServer;
import com.brasaro.yunhulu.server.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The dictionaries: the values of a dictionary code (sys/dictValueList, "dictValues" by code: the
 * notification entries 072 and 073 …) and one entry by its dictionary and field code
 * (sys/dict/getInfo, "dictInfos" by "dict_code/field_code": the sign-in share text, the record
 * number …). An unknown code has no values; an unknown entry is refused.
 */
public class DictApi implements Area {

    private JsonObject values;
    private JsonObject infos;

    @Override
    public void register(GourdServer server) {
        JsonElement seed = server.seed("dictValues");
        values = seed == null ? new JsonObject() : seed.getAsJsonObject();
        seed = server.seed("dictInfos");
        infos = seed == null ? new JsonObject() : seed.getAsJsonObject();
        server.route("/sys/dictValueList", this::values);
        server.route("/sys/dict/getInfo", this::info);
    }

    private Reply values(Call call) {
        JsonElement list = values.get(call.param("code", ""));
        return Reply.ok(list == null ? new JsonArray() : list);
    }

    private Reply info(Call call) {
        JsonElement info = infos.get(call.param("dict_code", "") + "/" + call.param("field_code", ""));
        if (info == null) {
            return Reply.fail("字典项不存在");
        }
        return Reply.ok(info);
    }
}
