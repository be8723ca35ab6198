/*
 * Robolectric test of the template list. It waits for three rows and checks the first title and
 * its 128次 count. It then taps that row and expects the count to become 129次 and an ACTION_VIEW
 * intent whose path ends in the template file. Visible texts are read with PatentManageTest.shown.
 */
package com.brasaro.yunhulu.cloudgourd.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TechnicalDisclosureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The technical-disclosure templates are listed; opening one counts a download. */
@RunWith(RobolectricTestRunner.class)
public class TechnicalDisclosureTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    @Test
    public void opensATemplateAndCountsTheDownload() {
        TechnicalDisclosureActivity activity = Robolectric.buildActivity(TechnicalDisclosureActivity.class).setup().get();
        View list = activity.findViewById(R.id.rv_technical_disclosure);
        // Three rl_layout rows mark the list as loaded before row 0's texts are read.
        TestServer.waitUntil(() -> Ui.all(list, R.id.rl_layout).size() == 3);
        assertEquals("发明专利技术交底书模板", PatentManageTest.shown(list, R.id.tv_technical_disclosure).get(0));
        assertEquals("128次", PatentManageTest.shown(list, R.id.tv_download_frequency).get(0));

        Ui.tap(Ui.all(list, R.id.rl_layout).get(0));
        // The count change is awaited before the started intent is taken, so both checks follow
        // the tap's server answer.
        TestServer.waitUntil(() -> "129次".equals(PatentManageTest.shown(list, R.id.tv_download_frequency).get(0)));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Only the path from "disclosure" on is compared, so whatever precedes it does not matter.
        // If the path lacked "disclosure", indexOf would give -1 and substring would throw.
        assertEquals("disclosure/invention.docx", open.getData().getPath().substring(open.getData().getPath().indexOf("disclosure")));
    }
}
