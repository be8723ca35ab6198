/*
 * Sends the weekly sign-in and quiz requests. Each call builds a fresh map of the token plus any
 * ids, posts it with NetworkUtils.POST to an endpoint from Constant, and returns the result
 * through the typed callback. No state is kept here: the question and answer ids used by
 * AnswerQuestion come from the caller.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.CurrentWeekBean;
import com.brasaro.yunhulu.cloudgourd.bean.QuestionBean;

import java.util.HashMap;

public class RedPackageNetWork {
    public static void CurrentWeek(String token, SuccessCallBack<CurrentWeekBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        NetworkUtils.POST(Constant.CurrentWeek, params, back);
    }

    public static void SignIn(String token, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        NetworkUtils.POST(Constant.SignIn, params, back);
    }

    public static void GetQuestion(String token, SuccessCallBack<QuestionBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        NetworkUtils.POST(Constant.GetQuestion, params, back);
    }

    public static void AnswerQuestion(String token, String questionId, String answerId, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // Both ids go out under snake_case keys, question_id and answer_id, whatever the Java
        // parameters are called.
        params.put("question_id", questionId);
        params.put("answer_id", answerId);
        NetworkUtils.POST(Constant.AnswerQuestion, params, back);
    }
}
