// Stand-in for the Ping++ SDK's payment screen (com.pingplusplus.android.PaymentActivity), a
// billing service that can't be had here. It takes no money: it returns at once to the screen
// that started it (Pingpp.REQUEST_CODE_PAYMENT) with "pay_result" "cancel", as when the user
// leaves the payment, unless a test sets PAY_RESULT.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    /** The "pay_result" every payment answers with ("success", "cancel" or "fail"); only tests change it. */
    public static volatile String PAY_RESULT = "cancel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", PAY_RESULT);
        result.putExtra("error_msg", "");
        result.putExtra("extra_msg", "");
        setResult(RESULT_OK, result);
        finish();
    }
}
