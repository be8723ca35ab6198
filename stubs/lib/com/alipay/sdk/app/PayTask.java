// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), a billing service that can't
// be had here. It takes no money: every payment ends with resultStatus "6001" (cancelled by the
// user) unless a test sets RESULT_STATUS.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The status every payment answers with; only tests change it. */
    public static volatile String RESULT_STATUS = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS);
        result.put("result", "");
        result.put("memo", "9000".equals(RESULT_STATUS) ? "" : "用户取消");
        return result;
    }
}
