/*
 * Checks the free-membership screen on reset data with a logged-in user. The company is required
 * and comes from the preferences that the company search keeps, and when the server refuses, the
 * screen stays open.
 */
package com.brasaro.yunhulu.cloudgourd.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.FreeToVIPActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchCompanyListActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The free membership asks for a company and is not granted. */
@RunWith(RobolectricTestRunner.class)
public class FreeMembershipTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    @Test
    public void theFreeMembershipNeedsACompanyAndIsNotGranted() {
        FreeToVIPActivity activity = Robolectric.buildActivity(FreeToVIPActivity.class).setup().get();
        // With no company, the claim is refused with a toast.
        Ui.tap(activity, R.id.tv_vip_receive);
        assertEquals("公司名称必填", ShadowToast.getTextOfLatestToast());

        // the company is picked on the company search, which keeps it and opens this screen again
        Ui.tap(activity, R.id.tv_company_name);
        assertEquals(SearchCompanyListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // These are the values the company search keeps. The screen reads them when it is built,
        // so a fresh activity is built below to show them.
        PreferencesUtils.put("CompanyName", "云葫芦科技有限公司");
        PreferencesUtils.put("CompanyID", "101");
        activity = Robolectric.buildActivity(FreeToVIPActivity.class).setup().get();
        assertEquals("云葫芦科技有限公司", Ui.text(activity, R.id.tv_company_name));
        Ui.type(activity, R.id.et_vip_name, "张三");
        Ui.tap(activity, R.id.tv_vip_receive);
        // The server has no free membership to give, so its refusal appears as a toast and the
        // screen does not finish.
        Ui.waitForToast("暂无可领取的免费会员");
        assertFalse(activity.isFinishing());
    }
}
