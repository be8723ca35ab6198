// Stand-in for OkGo's GetRequest (com.lzy.okgo.request), see com.lzy.okgo.OkGo.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * A GET: its parameters go in the query string.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url, false);
    }
}
