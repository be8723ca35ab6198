/*
 * Every call opens the file through BaseApplication's stored context, which is set only in its
 * onCreate. put chooses the editor method from the runtime type of the value; get chooses the
 * getter from the type of the default. Types other than Integer, Long, Boolean and Float, Double
 * among them, are stored as their toString text.
 */
package com.brasaro.yunhulu.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brasaro.yunhulu.framework.BaseApplication;

/**
 * The app's key-value settings (token, login data, flags), kept in one SharedPreferences file.
 * A value is stored by its type, and read back with the type of the default that the reader
 * passes.
 */
public class PreferencesUtils {

    private static final String FILE_NAME = "gourd_preferences";

    private static SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value goes in as putString(key, null), which SharedPreferences treats as
            // removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default, or one of another type, reads a string; a key stored as an int and read
        // this way throws ClassCastException.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
