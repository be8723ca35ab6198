/*
 * Wraps the default EventBus so that registering and unregistering are idempotent and posting
 * accepts only the app's Event type.
 */
package com.brasaro.yunhulu.cloudgourd.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the app's events on the default EventBus and (un)registers their receivers.
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        // Checking isRegistered first avoids the exception EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber) {
        // An unknown subscriber is skipped here, so a second unregister does nothing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Event event) {
        EventBus.getDefault().post(event);
    }
}
