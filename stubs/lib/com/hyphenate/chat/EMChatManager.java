// Stand-in for the Hyphenate (Easemob) chat and customer-service SDKs (com.hyphenate, served by no
// registry reached here): a chat service kept in memory, written from the app's callers.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conversations of each account, kept in memory. A message sent by the logged-in account goes
 * into its conversation with the receiver (read) and into the receiver's conversation with the
 * sender (unread); the receiver's message listeners hear of it when the receiver is logged in,
 * at once or at its next login.
 */
public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final Map<String, List<EMMessage>> undelivered = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * Conversations are always held in memory: nothing to load.
     */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    /**
     * The logged-in account's conversation with this account (empty if they have no messages yet),
     * or null when nobody is logged in.
     */
    public EMConversation getConversation(String id) {
        String user = client.getCurrentUser();
        return user == null ? null : conversation(user, id);
    }

    /**
     * The logged-in account's conversations that hold messages, by the other account's name.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> result = new LinkedHashMap<>();
        String user = client.getCurrentUser();
        Map<String, EMConversation> own = user == null ? null : conversations.get(user);
        if (own != null) {
            for (Map.Entry<String, EMConversation> entry : own.entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    /**
     * Sends a message from the logged-in account; without one nothing is sent.
     */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null || message.getTo() == null) {
            return;
        }
        message.setSent(user);
        EMMessage received = message.receivedCopy();
        synchronized (this) {
            conversation(user, message.getTo()).add(message);
            conversation(message.getTo(), user).add(received);
            List<EMMessage> queue = undelivered.get(message.getTo());
            if (queue == null) {
                queue = new ArrayList<>();
                undelivered.put(message.getTo(), queue);
            }
            queue.add(received);
        }
        deliver(client.getCurrentUser());
    }

    /**
     * Tells the listeners of the messages that reached this account since they last heard.
     */
    void deliver(String user) {
        List<EMMessage> messages;
        synchronized (this) {
            messages = user == null ? null : undelivered.remove(user);
        }
        if (messages == null || messages.isEmpty()) {
            return;
        }
        List<EMMessage> list = Collections.unmodifiableList(messages);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(list);
        }
    }

    private synchronized EMConversation conversation(String owner, String id) {
        Map<String, EMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        EMConversation conversation = own.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            own.put(id, conversation);
        }
        return conversation;
    }
}
