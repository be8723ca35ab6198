// Stand-in for the Ping++ payment SDK (com.pingplusplus.android, served by no registry reached
// here): a billing stand-in written from the app's callers. They only read the request code
// under which a payment screen's result comes back, and the app's Pay class starts a payment
// (createPayment), which the stand-in payment screen (PaymentActivity) answers as cancelled: no
// payment is ever made or reported paid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

/**
 * The Ping++ payment entry.
 */
public class Pingpp {

    /** The request code of a Ping++ payment's result in onActivityResult. */
    public static final int REQUEST_CODE_PAYMENT = 0x3E9;

    private Pingpp() {
    }

    /**
     * Starts paying a charge made by the app's server: the payment screen (PaymentActivity)
     * answers the activity under REQUEST_CODE_PAYMENT.
     */
    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("charge", charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
