/*
 * Stores the activity and the share content once; each show() call builds a fresh share panel from
 * those values and opens it over the activity.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.graphics.BitmapFactory;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Shares a page through the one-key share panel: title, title link, text, the app's icon and the
 * page link.
 */
public class ShareHelper {
    private Activity activity;
    private String title;
    private String titleUrl;
    private String text;
    private String url;

    public ShareHelper(Activity activity, String title, String titleUrl, String text, String url) {
        this.activity = activity;
        this.title = title;
        this.titleUrl = titleUrl;
        this.text = text;
        this.url = url;
    }

    public void show() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(titleUrl);
        oks.setText(text);
        // The app's icon is decoded from resources on every call, so the shared picture is always
        // that icon.
        oks.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.zhuanlibao));
        oks.setUrl(url);
        oks.show(activity);
    }
}
