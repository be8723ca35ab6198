// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk, served by no registry
// reached here): a plain stand-in that answers that one-key login is not available, written from
// the app's callers.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Told whether the login page could be opened. The result is a JSON text.
 */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
