// Stand-in for the Hyphenate (Easemob) chat and customer-service SDKs (com.hyphenate, served by no
// registry reached here): a chat service kept in memory, written from the app's callers.
package com.hyphenate;

/**
 * Told how a chat call (such as a login) ended.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
