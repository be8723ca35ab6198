// Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics): an analytics
// service that can't be reached here. It takes the events it is given and sends nothing anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}
