// Part of the replacement for the app's back end (stubs/server), see GourdServer.
package com.brasaro.yunhulu.server;

/**
 * Thrown by a handler (or Call.requireUser) to answer with a refusal at once.
 */
public class Refused extends RuntimeException {

    final Reply reply;

    public Refused(Reply reply) {
        super(reply.text());
        this.reply = reply;
    }

    public Refused(String msg) {
        this(Reply.fail(msg));
    }
}
