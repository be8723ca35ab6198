// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback), see com.lzy.okgo.OkGo.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Receives a request's progress on the main thread: onStart before it is sent, then onSuccess
 * or onError, then onFinish. convertResponse turns the raw answer into the body, off the main
 * thread; what it throws ends in onError.
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
