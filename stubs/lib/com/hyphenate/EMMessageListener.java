// Stand-in for the Hyphenate (Easemob) chat and customer-service SDKs (com.hyphenate, served by no
// registry reached here): a chat service kept in memory, written from the app's callers.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Told of messages that reach the logged-in account. Here only onMessageReceived is ever called:
 * the service keeps text messages and nothing else happens to them.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
