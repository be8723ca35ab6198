// Stand-in for the Ping++ payment SDK (com.pingplusplus.android, served by no registry reached
// here): a billing stand-in written from the app's callers. They only read the request code
// under which a payment screen's result would come back; nothing in the app starts a Ping++
// payment, so no payment is ever made or reported paid.
package com.pingplusplus.android;

/**
 * The Ping++ payment entry.
 */
public class Pingpp {

    /** The request code of a Ping++ payment's result in onActivityResult. */
    public static final int REQUEST_CODE_PAYMENT = 0x3E9;

    private Pingpp() {
    }
}
