// Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk.openapi), a billing service
// that can't be had here: see WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(PayReq req);
}
