// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk, served by no registry
// reached here): a plain stand-in that answers that one-key login is not available, written from
// the app's callers.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/**
 * Told when a view that the app added to the login page is clicked.
 */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
