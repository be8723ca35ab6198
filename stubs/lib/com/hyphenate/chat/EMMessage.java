// Stand-in for the Hyphenate (Easemob) chat and customer-service SDKs (com.hyphenate, served by no
// registry reached here): a chat service kept in memory, written from the app's callers.
package com.hyphenate.chat;

/**
 * A text message from one account to another. The sender's copy is read; the copy kept for the
 * receiver is unread until the receiver's conversation is marked read.
 */
public class EMMessage {
    private String from;
    private final String to;
    private final String text;
    private boolean unread;

    private EMMessage(String from, String to, String text, boolean unread) {
        this.from = from;
        this.to = to;
        this.text = text;
        this.unread = unread;
    }

    /**
     * A text message to the account username, sent with {@link EMChatManager#sendMessage}.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(null, username, content, false);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    public boolean isUnread() {
        return unread;
    }

    void setSent(String sender) {
        from = sender;
    }

    void markRead() {
        unread = false;
    }

    EMMessage receivedCopy() {
        return new EMMessage(from, to, text, true);
    }
}
