// Part of the replacement for the app's back end (stubs/server), see GourdServer.
package com.brasaro.yunhulu.server;

/**
 * One area of the back end (accounts, annual fees, the mall …): a class named *Api in
 * com.brasaro.yunhulu.server.api, with a public no-argument constructor. The server finds every
 * such class, creates it and lets it register its routes; the area keeps its own state, seeded
 * from its key in seed.json (server.seed("key")).
 */
public interface Area {

    void register(GourdServer server);
}
