// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk, served by no registry
// reached here): a plain stand-in that answers that one-key login is not available, written from
// the app's callers.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Told whether the phone number could be fetched in advance. The result is a JSON text.
 */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
