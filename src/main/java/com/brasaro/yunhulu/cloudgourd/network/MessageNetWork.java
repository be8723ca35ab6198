package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.SystemMessageBean;

import java.util.HashMap;

/**
 * Request builders for the message center: the message list of one type, deleting messages, the
 * unread count and the latest message of a type. Every call sends the caller's token.
 */
public class MessageNetWork {

    /**
     * One page of the messages of one type (4 system, 5 annual fee, 6 red packet, 7 competitors,
     * 8 field monitoring, 9 management …).
     */
    public static void GetSystemMessage(String token, String type, String page, String rows, SuccessCallBack<SystemMessageBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("page", page);
        params.put("rows", rows);
        NetworkUtils.POST(Constant.SystemMessage, params, back);
    }

    /**
     * Deletes the messages whose ids are listed, comma separated.
     */
    public static void DeleteSysMsg(String token, String ids, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        NetworkUtils.POST(Constant.DeleteSystemMessage, params, back);
    }

    /**
     * The number of unread messages of one type; type "0" counts every type.
     */
    public static void SystemMessageCount(String token, String type, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        NetworkUtils.POST(Constant.SystemMessageCount, params, back);
    }

    /**
     * The title of the latest message of one type, empty when there is none.
     */
    public static void SystemLastMessage(String token, String type, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        NetworkUtils.POST(Constant.SystemLastMessage, params, back);
    }
}
