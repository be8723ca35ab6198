// Stand-in for the Hyphenate (Easemob) chat and customer-service SDKs (com.hyphenate, served by no
// registry reached here): a chat service kept in memory, written from the app's callers.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

/**
 * Helpers of the chat UI kit.
 */
public class EaseCommonUtils {

    private EaseCommonUtils() {
    }

    /**
     * The preview of a message in a conversation list: its text, or "" for no message.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        return message == null || message.getText() == null ? "" : message.getText();
    }
}
