package com.brasaro.yunhulu.cloudgourd.network.callback;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.LogUtils;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * An OkGo callback that reads the answer's JSON with Gson into the type the subclass names
 * (JsonCallback&lt;DataResult&lt;TokenInfo&gt;&gt;). Every answer that could be read goes to
 * onRequestSuccess, whether or not the server reports success; no connection, an HTTP error
 * status or an unreadable answer go to onRequestError, with a result of the same type that
 * carries the error's code and message.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final String TAG = "JsonCallback";
    private static final Gson GSON = new Gson();

    private final Type type;

    public JsonCallback() {
        type = typeArgument(getClass());
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            throw new JsonParseException("HTTP " + response.code());
        }
        T result = GSON.fromJson(response.body().charStream(), type);
        if (result == null) {
            throw new JsonParseException("empty answer");
        }
        return result;
    }

    @Override
    public void onSuccess(Response<T> response) {
        onRequestSuccess(response.body());
    }

    @Override
    public void onError(Response<T> response) {
        T result = null;
        try {
            JsonObject error = new JsonObject();
            error.addProperty("succ", false);
            error.addProperty("resCode", String.valueOf(response.code()));
            error.addProperty("msg", errorMessage(response));
            result = GSON.fromJson(error, type);
        } catch (RuntimeException e) {
            // the named type has no room for an error (a list, a string): the caller gets null
        }
        onRequestError(result);
    }

    protected abstract void onRequestSuccess(T result);

    protected void onRequestError(T result) {
        LogUtils.d(TAG, "request failed: " + result);
    }

    public String getErrorMsg(String defaultMsg, DataResult result) {
        return DataResultHelper.getErrorMsg(defaultMsg, result);
    }

    public String getErrorMsg(int defaultMsgId, DataResult result) {
        return DataResultHelper.getErrorMsg(BaseApplication.getContext().getString(defaultMsgId), result);
    }

    /** What went wrong with a request that got no readable answer, in words for the user. */
    public static String errorMessage(Response<?> response) {
        if (response.code() == -1) {
            return "网络连接失败，请检查网络";
        }
        if (response.code() < 200 || response.code() >= 300) {
            return "服务器错误（" + response.code() + "）";
        }
        return "数据解析失败";
    }

    /** The type argument that a subclass (often anonymous) gives to JsonCallback. */
    private static Type typeArgument(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != JsonCallback.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(argument instanceof TypeVariable)) {
                    return argument;
                }
            }
        }
        return DataResult.class;
    }
}
