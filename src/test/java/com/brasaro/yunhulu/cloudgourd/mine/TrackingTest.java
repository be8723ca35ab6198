/*
 * Checks that a tracked action is sent only once a device id is stored: with the stored id empty
 * the call records nothing, and after the launcher screen runs it stores an id that the next
 * tracked action carries. MineApi.EVENTS is read as the record of what reached the tracking
 * service.
 */
package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WelcomeActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.server.api.MineApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * A tracked action reaches the tracking service only from a device with an id, which the
 * app's launcher screen stores.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @After
    public void tearDown() {
        TestServer.settle();
    }

    @Test
    public void actionIsTrackedWithTheIdTheLauncherStores() {
        TestServer.get().reset();
        TestServer.logIn();
        // An empty id is stored first so the first call runs in the no-id case whatever an earlier
        // test left.
        PreferencesUtils.put("IMEI", "");
        TrackHelper.dyTrackEvent(Constant.TRACK_PAY);
        assertTrue(MineApi.EVENTS.isEmpty());

        // Only setup is needed: launching the welcome screen is what fills the id.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        String id = String.valueOf(PreferencesUtils.get("IMEI", ""));
        assertFalse(id.isEmpty());
        TrackHelper.dyTrackEvent(Constant.TRACK_PAY);
        // The send is asynchronous, so the first event is read only after one appears; it must
        // carry the stored id as oaid.
        TestServer.waitUntil(() -> !MineApi.EVENTS.isEmpty());
        Map<String, String> track = MineApi.EVENTS.get(0);
        assertEquals("track", track.get("kind"));
        assertEquals("2", track.get("actionType"));
        assertEquals(id, track.get("oaid"));
    }
}
