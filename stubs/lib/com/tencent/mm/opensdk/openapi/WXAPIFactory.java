// Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi). No WeChat app
// is on this machine: the API it makes reports WeChat as not installed and sends nothing, so no
// payment is made.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
