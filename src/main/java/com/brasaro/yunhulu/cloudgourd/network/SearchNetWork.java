/*
 * Sends agent, patent and trademark search requests. Each call fills a new string map and posts it
 * with NetworkUtils.POST to an endpoint from Constant, and the results go to a callback typed for
 * that search. The agent list, agent count and completion searches send no token. The patent,
 * trademark and record queries do send one, and TradeMarkProcedure reads it from PreferencesUtils
 * itself instead of taking it as an argument. Only UnfindRecord and SearchTradeMark pass an
 * Activity to POST.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.AgentCountBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.ComplementSearchBean;
import com.brasaro.yunhulu.cloudgourd.bean.NewSearchPatent;
import com.brasaro.yunhulu.cloudgourd.bean.SearchAgentListBean;
import com.brasaro.yunhulu.cloudgourd.bean.SearchTradeMarkBean;
import com.brasaro.yunhulu.cloudgourd.bean.TradeMarkProcedure;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.HashMap;

public class SearchNetWork {
    /**
     * 代理机构列表
     *
     * @param type
     * @param value
     * @param page
     * @param rows
     * @param back
     */
    public static void AgentList(String type, String value, String page, String rows, SuccessCallBack<SearchAgentListBean> back) {
        HashMap<String, String> params = new HashMap<>();
        // Unlike the patent search, no token goes into this map; only the search type, value and
        // paging fields are sent.
        params.put("type", type);
        params.put("value", value);
        params.put("page", page);
        params.put("rows", rows);
        NetworkUtils.POST(Constant.NEW_AgentListUrl, params, back);
    }

    /**
     * 全文检索，判断是否中标
     *
     * @param name
     * @param back
     */
    public static void AgentCount(String name, SuccessCallBack<AgentCountBean> back) {
        HashMap<String, String> params = new HashMap<>();
        // Only the name is sent, with no token and no paging fields.
        params.put("name", name);
        NetworkUtils.POST(Constant.AgentCount, params, back);
    }

    /**
     * 获取专利检索
     *
     * @param token
     * @param value
     * @param page
     * @param rows
     */
    public static void SearchPatentList(String token, String type, String value, String page, String rows, SuccessCallBack<NewSearchPatent> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("value", value);
        params.put("page", page);
        params.put("rows", rows);
        NetworkUtils.POST(Constant.New_SearchPatent, params, back);
    }

    /**
     * 不相符查询
     *
     * @param context
     * @param token
     * @param inventor  发明人
     * @param applicant 申请人
     */
    public static void UnfindRecord(Activity context, String token, String inventor, String applicant, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // Inventor and applicant are both added even when one is null, because HashMap keeps a
        // null value under its key rather than dropping the entry.
        params.put("inventor", inventor);
        params.put("applicant", applicant);
        NetworkUtils.POST(context, Constant.DepthQuery, params, back);
    }

    /**
     * 专利补全检索
     *
     * @param content
     * @param page
     * @param rows
     * @param back
     */
    public static void Complement(String content, String page, String rows, SuccessCallBack<ComplementSearchBean> back) {
        HashMap<String, String> params = new HashMap<>();
        // The search text parameter is named content but goes out under the key value, the same
        // key AgentList and SearchPatentList use.
        params.put("value", content);
        params.put("page", page);
        params.put("rows", rows);
        NetworkUtils.POST(Constant.ComplementSearch, params, back);
    }

    /**
     * 商标流程查询
     *
     * @param tmSerNo
     * @param tmNo
     * @param back
     */
    public static void TradeMarkProcedure(String tmSerNo, String tmNo, SuccessCallBack<TradeMarkProcedure> back) {
        HashMap<String, String> params = new HashMap<>();
        // The token is looked up in PreferencesUtils when the call runs and converted with
        // String.valueOf, so this search uses whatever token is stored at that moment rather than
        // one chosen by the caller.
        params.put("token", String.valueOf(PreferencesUtils.get("token", "")));
        // tmSerNo is sent as group_type and tmNo as trademark_no; both are plain strings, so
        // swapping the two arguments at a call site silently sends each value under the other key.
        params.put("group_type", tmSerNo);
        params.put("trademark_no", tmNo);
        NetworkUtils.POST(Constant.TradeMarkFlow, params, back);
    }

    public static void SearchTradeMark(Activity context,
                                       String token, String type, String value, String needGroup, String groupTypes, String page, String rows, SuccessCallBack<SearchTradeMarkBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("value", value);
        // needGroup and groupTypes are passed through unchanged as need_group and group_types, and
        // nothing here ties one to the other.
        params.put("need_group", needGroup);
        params.put("group_types", groupTypes);
        params.put("page", page);
        params.put("rows", rows);
        NetworkUtils.POST(context, Constant.New_SearchTradeMark, params, back);
    }
}
