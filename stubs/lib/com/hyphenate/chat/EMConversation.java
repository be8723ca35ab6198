// Stand-in for the Hyphenate (Easemob) chat and customer-service SDKs (com.hyphenate, served by no
// registry reached here): a chat service kept in memory, written from the app's callers.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The messages between the logged-in account and one other account, oldest first.
 */
public class EMConversation {
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * The other account's name.
     */
    public String conversationId() {
        return conversationId;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The newest message, or null before any.
     */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.markRead();
        }
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    synchronized boolean isEmpty() {
        return messages.isEmpty();
    }
}
