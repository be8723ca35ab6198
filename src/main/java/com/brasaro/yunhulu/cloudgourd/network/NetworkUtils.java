package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;
import android.content.Context;

import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;

/**
 * Posts a parameter map (and a file) to the back end. An answer that succeeded goes to onSuccess,
 * read with Gson into the bean type that the SuccessCallBack names; a refusal (succ false) goes
 * to onFailure with the server's result code and message, as does a request that got no readable
 * answer. Given an activity, a loading dialog shows while the request runs and
 * OkGo.getInstance().cancelTag(activity) cancels it. Requests go through OkGo, on the client the
 * application set up.
 */
public class NetworkUtils {

    private static final Gson GSON = new Gson();

    public static <T> void POST(String url, Map<String, String> params, SuccessCallBack<T> callBack) {
        POST(null, url, params, callBack);
    }

    public static <T> void POST(Context context, String url, Map<String, String> params, SuccessCallBack<T> callBack) {
        send(context, form(url, params), callBack);
    }

    public static <T> void PostFile(Context context, String url, Map<String, String> params, String fileKey,
                                    String fileName, File file, SuccessCallBack<T> callBack) {
        send(context, form(url, params).params(fileKey, file, fileName), callBack);
    }

    private static PostRequest<JsonObject> form(String url, Map<String, String> params) {
        PostRequest<JsonObject> request = OkGo.post(url);
        for (Map.Entry<String, String> param : params.entrySet()) {
            request.params(param.getKey(), param.getValue());
        }
        return request;
    }

    private static <T> void send(Context context, PostRequest<JsonObject> request, final SuccessCallBack<T> callBack) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        final Type type = beanType(callBack);
        request.tag(context).execute(new DialogCallback<JsonObject>(activity, activity != null, JsonObject.class) {
            @Override
            protected void onRequestSuccess(JsonObject answer) {
                BaseRequestBean envelope = GSON.fromJson(answer, BaseRequestBean.class);
                if (!envelope.isSucc()) {
                    callBack.onFailure(new RespondBean(envelope.getResCode(), envelope.getMsg()));
                    return;
                }
                T result;
                try {
                    result = GSON.fromJson(answer, type);
                } catch (JsonParseException e) {
                    callBack.onFailure(new RespondBean("200", "数据解析失败"));
                    return;
                }
                callBack.onSuccess(result);
            }

            @Override
            public void onError(Response<JsonObject> response) {
                callBack.onFailure(new RespondBean(String.valueOf(response.code()), JsonCallback.errorMessage(response)));
            }
        });
    }

    /** The bean type that the callback (often anonymous) names: SuccessCallBack&lt;Bean&gt;. */
    private static Type beanType(SuccessCallBack<?> callBack) {
        for (Class<?> c = callBack.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == SuccessCallBack.class) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (!(argument instanceof TypeVariable)) {
                        return argument;
                    }
                }
            }
        }
        return BaseRequestBean.class;
    }
}
