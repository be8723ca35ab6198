// Part of the replacement for the app's back end (stubs/server), see GourdServer.
package com.brasaro.yunhulu.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * An account: its phone number (the account name), its password (kept as the lowercase MD5 the
 * app sends; a plain password given here is hashed first) and its profile, the fields that the
 * consumer-info answer carries (id, consumername, nickname, cellphone …).
 */
public class User {

    public final int id;
    public final String phone;
    public final JsonObject profile;
    private String password;

    User(int id, String phone, JsonObject profile) {
        this.id = id;
        this.phone = phone;
        this.profile = profile;
    }

    public synchronized boolean hasPassword() {
        return password != null;
    }

    public synchronized void setPassword(String password) {
        this.password = hash(password);
    }

    public synchronized boolean passwordMatches(String password) {
        return this.password != null && password != null && this.password.equals(hash(password));
    }

    /** The MD5 of a password in lowercase hex; a value that is already one is kept. */
    public static String hash(String password) {
        if (password.matches("[0-9a-fA-F]{32}")) {
            return password.toLowerCase();
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
