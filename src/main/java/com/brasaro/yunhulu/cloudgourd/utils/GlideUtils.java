package com.brasaro.yunhulu.cloudgourd.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Glide's caches: clearing frees the pictures kept in memory at once and deletes those kept on
 * disk in the background.
 */
public class GlideUtils {

    public static void clearCache(Context context) {
        final Glide glide = Glide.get(context.getApplicationContext());
        glide.clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }, "glide-clear-disk").start();
    }
}
