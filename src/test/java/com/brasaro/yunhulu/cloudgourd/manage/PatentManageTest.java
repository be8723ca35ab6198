package com.brasaro.yunhulu.cloudgourd.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CreateManagerGroupActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ManageReleaseSuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentManageApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J21: the management groups, a group's patents with their filters and menu, and a new group. */
@RunWith(RobolectricTestRunner.class)
public class PatentManageTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    @Test
    public void aReviewedGroupOpensAndOneUnderReviewDoesNot() {
        PatentManagerActivity activity = Robolectric.buildActivity(PatentManagerActivity.class).setup().get();
        View list = activity.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> Ui.texts(list, R.id.tv_group_name).size() == 3);
        assertEquals(Arrays.asList("云葫芦科技有限公司", "智能终端分组", "医疗器械分组"), Ui.texts(list, R.id.tv_group_name));

        // a group under review does not open
        Ui.rows(list, R.id.rl_layout).get(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Ui.rows(list, R.id.rl_layout).get(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatentManageApplicationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("Id"));
        assertEquals("1", open.getStringExtra("type_patent"));
    }

    @Test
    public void aGroupJoinsAnnualFeeManagement() {
        PatentManagerActivity activity = Robolectric.buildActivity(PatentManagerActivity.class).setup().get();
        View list = activity.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> Ui.texts(list, R.id.tv_group_name).size() == 3);
        Ui.rows(list, R.id.tv_opt_patent_add).get(0).performClick();
        Ui.popup().findViewById(R.id.tv_confirm).performClick();
        TestServer.waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.tv_nfgl).performClick();
        TestServer.waitUntil(() -> Ui.texts(list, R.id.tv_group_name).size() == 2);
        assertEquals(Arrays.asList("云葫芦科技有限公司", "智能终端分组"), Ui.texts(list, R.id.tv_group_name));
    }

    @Test
    public void aGroupsPatentsAreFilteredAndOneLeavesTheGroup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatentManageApplicationActivity.class)
                .putExtra("Id", "102").putExtra("Title", "智能终端分组").putExtra("type_patent", "1");
        PatentManageApplicationActivity activity = Robolectric.buildActivity(PatentManageApplicationActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.tv_total);
        View list = activity.findViewById(R.id.irv_list);
        TestServer.waitUntil(() -> "总计3件".equals(total.getText().toString()));
        assertEquals(3, Ui.rows(list, R.id.tv_patent_title).size());

        activity.findViewById(R.id.rl_type).performClick();
        Ui.rows(Ui.popup(), R.id.tv_name).get(1).performClick(); // 外观专利
        TestServer.waitUntil(() -> "总计1件".equals(total.getText().toString()));
        assertEquals(Arrays.asList("智能手表表带"), Ui.texts(list, R.id.tv_patent_title));

        Ui.rows(list, R.id.tv_ellipsis).get(0).performClick();
        Ui.popup().findViewById(R.id.tv_patent_cancel).performClick();
        TestServer.waitUntil(() -> "总计0件".equals(total.getText().toString()));
    }

    @Test
    public void aNewGroupNeedsANameAndAnApplicant() {
        CreateManagerGroupActivity activity = Robolectric.buildActivity(CreateManagerGroupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View form = Ui.popup();
        ((EditText) form.findViewById(R.id.et_group_name)).setText("医疗新品分组");
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_applicant)).setText("康宁医疗");
        form.findViewById(R.id.tv_confirm).performClick();
        TestServer.waitUntil(activity::isFinishing);
        assertEquals(ManageReleaseSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("审核"));
    }
}
