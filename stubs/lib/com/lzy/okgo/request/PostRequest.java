// Stand-in for OkGo's PostRequest (com.lzy.okgo.request), see com.lzy.okgo.OkGo.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * A POST: its parameters go as a form, or as a multipart form when it carries a file.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url, true);
    }
}
