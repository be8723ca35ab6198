// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare, served by no registry reached
// here): a plain stand-in that lets the code run; no share service is reachable, so nothing is
// shared. Written from the app's callers.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

/**
 * Collects what to share (title, link, text, picture); {@link #show(Context)} only logs that
 * sharing is not available.
 */
public class OnekeyShare {
    private static final String TAG = "OnekeyShare";

    private String title;
    private String url;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageData(Bitmap bitmap) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        Log.i(TAG, "share not available: " + title + " " + url);
    }
}
