/*
 * Robolectric tests of the patent-management screens: the group list, one group's patent list, the
 * personal patent list and the new-group form. Each test drives the screens by taps and checks
 * visible texts, toast texts and the intents the screens start. The helper shown collects only
 * texts whose views are on screen. It is static and package-private, so TechnicalDisclosureTest
 * calls it too. The helper manager builds the group screen, confirms its guide cover and waits for
 * three groups; four of the six tests start from it.
 */
package com.brasaro.yunhulu.cloudgourd.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CreateManagerGroupActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ManageReleaseSuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewPatentSaleExamineActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentManageApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentManagerActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentNewDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The management groups, a group's patents with their filters and menu, and a new group. */
@RunWith(RobolectricTestRunner.class)
public class PatentManageTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    /** The texts of the views with the id on the screen as laid out. */
    static List<String> shown(View root, int id) {
        // Each view under root with the id is kept only if isShown is true, which also requires
        // every ancestor to be visible. A matching view that is not a TextView would fail the cast
        // with ClassCastException. If nothing matches, the list is empty.
        List<String> texts = new ArrayList<>();
        for (View view : Ui.all(root, id)) {
            if (view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The management screen, its first-visit guide confirmed. */
    private static PatentManagerActivity manager() {
        PatentManagerActivity activity = Robolectric.buildActivity(PatentManagerActivity.class).setup().get();
        // The guide cover is confirmed before the list is read.
        Ui.tap(activity, R.id.tv_cover_confirm);
        View list = activity.findViewById(R.id.rv_results);
        // Three shown group names mark the list as loaded; the tests then index rows 0 to 2.
        TestServer.waitUntil(() -> shown(list, R.id.tv_group_name).size() == 3);
        return activity;
    }

    @Test
    public void aReviewedGroupOpensAndOneUnderReviewDoesNot() {
        PatentManagerActivity activity = manager();
        View list = activity.findViewById(R.id.rv_results);
        assertEquals(Arrays.asList("云葫芦科技有限公司", "智能终端分组", "医疗器械分组"), shown(list, R.id.tv_group_name));

        // a group under review does not open
        Ui.tap(Ui.all(list, R.id.rl_layout).get(2));
        // Row 2 is the third group, 医疗器械分组. A null here means the tap started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Row 1, 智能终端分组, opens with Id "102" and type_patent "1". These are the same extras the
        // filter test below passes by hand.
        Ui.tap(Ui.all(list, R.id.rl_layout).get(1));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatentManageApplicationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("Id"));
        assertEquals("1", open.getStringExtra("type_patent"));
    }

    @Test
    public void aGroupJoinsAnnualFeeManagement() {
        PatentManagerActivity activity = manager();
        View list = activity.findViewById(R.id.rv_results);
        // The add button of row 0 first opens a confirming popup. Only its tv_confirm sends the
        // request, and the test then waits for the 添加成功 toast.
        Ui.tap(Ui.all(list, R.id.tv_opt_patent_add).get(0));
        Ui.tap(Ui.popup().findViewById(R.id.tv_confirm));
        TestServer.waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        // After switching to the tv_nfgl tab, its cover is confirmed again before the list is
        // read.
        Ui.tap(activity, R.id.tv_nfgl);
        Ui.tap(activity, R.id.tv_cover_confirm);
        // Under this tab the list must settle at two groups: the group added at row 0 and 智能终端分组.
        // 医疗器械分组 is absent.
        TestServer.waitUntil(() -> shown(list, R.id.tv_group_name).size() == 2);
        assertEquals(Arrays.asList("云葫芦科技有限公司", "智能终端分组"), shown(list, R.id.tv_group_name));
    }

    @Test
    public void aGroupsPatentsAreFilteredSearchedAndOneLeavesTheGroup() {
        // These extras match what row 1 of the group list starts with, so group 102 opens without
        // going through that list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatentManageApplicationActivity.class)
                .putExtra("Id", "102").putExtra("Title", "智能终端分组").putExtra("type_patent", "1");
        PatentManageApplicationActivity activity = Robolectric.buildActivity(PatentManageApplicationActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.tv_total);
        View list = activity.findViewById(R.id.irv_list);
        // Each filter and search is judged by the 总计N件 text. The row count is compared with it
        // once, here at 3.
        TestServer.waitUntil(() -> "总计3件".equals(total.getText().toString()));
        assertEquals(3, shown(list, R.id.tv_patent_title).size());

        Ui.tap(activity, R.id.rl_type);
        // Entry 1 of the type popup leaves one patent. Entry 0 then restores all three, so the
        // search below starts from the full list.
        Ui.tap(Ui.all(Ui.popup(), R.id.tv_name).get(1)); // 外观专利
        TestServer.waitUntil(() -> "总计1件".equals(total.getText().toString()));
        assertEquals(Arrays.asList("智能手表表带"), shown(list, R.id.tv_patent_title));
        Ui.tap(activity, R.id.rl_type);
        Ui.tap(Ui.all(Ui.popup(), R.id.tv_name).get(0)); // 全部
        TestServer.waitUntil(() -> "总计3件".equals(total.getText().toString()));

        ((EditText) activity.findViewById(R.id.et_search)).setText("表带");
        // The search for 表带 must bring the total down to 1, the same single patent the type filter
        // found.
        Ui.tap(activity, R.id.iv_search);
        TestServer.waitUntil(() -> "总计1件".equals(total.getText().toString()));
        // The ··· menu of the only remaining row offers tv_patent_cancel. After it the total reads
        // 总计0件, because the patent has left the group.
        Ui.tap(Ui.all(list, R.id.tv_ellipsis).get(0));
        Ui.tap(Ui.popup().findViewById(R.id.tv_patent_cancel));
        TestServer.waitUntil(() -> "总计0件".equals(total.getText().toString()));
    }

    @Test
    public void myPatentIsPutUpForSaleAndDeleted() {
        // what the manage tab's 我的专利 card opens
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatentManageApplicationActivity.class)
                .putExtra("Id", "0").putExtra("Title", "我的专利").putExtra("Position", 0);
        // Id "0" with Position 0 and no type_patent extra is the personal list. Two screens are
        // built from this one intent.
        PatentManageApplicationActivity activity = Robolectric.buildActivity(PatentManageApplicationActivity.class, intent).setup().get();
        // the same list on a second screen, left as it is
        PatentManageApplicationActivity stale = Robolectric.buildActivity(PatentManageApplicationActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.tv_total);
        View list = activity.findViewById(R.id.irv_list);
        // Both lists must show rows before anything is tapped. This way the second screen holds
        // the list as it was before the deletion below.
        TestServer.waitUntil(() -> !shown(list, R.id.tv_patent_title).isEmpty() && !shown(stale.findViewById(R.id.irv_list), R.id.tv_patent_title).isEmpty());
        // The total is kept as text. The deletion is later detected by that text changing,
        // whatever number it held.
        String before = total.getText().toString();

        // ··· → 添加年费管理 on one of my patents
        Ui.tap(Ui.all(list, R.id.tv_ellipsis).get(0));
        Ui.tap(Ui.popup().findViewById(R.id.tv_addFeeManage));
        // A toast-only wait; the row is added to fee management before its title is tapped.
        Ui.waitForToast("添加成功");

        // a managed patent opens its detail (the search area knows it)
        Ui.tap(Ui.all(list, R.id.tv_patent_title).get(0));
        Intent detail = Ui.nextStarted();
        assertEquals(PatentNewDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The Bean extra is cast to QueryPatentInfo; an extra of another type fails with
        // ClassCastException rather than an assertion. Its invention title must equal row 0's
        // shown title.
        assertEquals(shown(list, R.id.tv_patent_title).get(0), ((QueryPatentInfo) detail.getSerializableExtra("Bean")).getInventionTitle());

        Ui.tap(Ui.all(list, R.id.tv_sell).get(0));
        // The started intent is taken right after the tap, so it cannot be confused with anything
        // the deletion starts.
        assertEquals(NewPatentSaleExamineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Row 0's title is read before deleting, because row 0 shows another patent afterwards.
        String first = shown(list, R.id.tv_patent_title).get(0);
        Ui.tap(Ui.all(list, R.id.tv_delete).get(0));
        // The wait ends once the total text differs from before. The next line then checks that
        // the deleted title is gone from the visible rows.
        TestServer.waitUntil(() -> !before.equals(total.getText().toString()));
        assertTrue(!shown(list, R.id.tv_patent_title).contains(first));

        // the deleted patent, still on the second screen, is refused with the server's message
        Ui.tap(Ui.all(stale.findViewById(R.id.irv_list), R.id.tv_ellipsis).get(0));
        Ui.tap(Ui.popup().findViewById(R.id.tv_addFeeManage));
        // The second screen's row 0 still shows the deleted patent. Adding it must end in the
        // server's 专利不在该分组中 toast, not in 添加成功.
        Ui.waitForToast("专利不在该分组中");
    }

    @Test
    public void anEnterprisesReportLinksItsPatentsAndTrademarks() {
        PatentManagerActivity manager = manager();
        // Row 0 of the group list is tapped, and the intent it started builds the group screen.
        // The report button therefore reads the extras the list really sends.
        Ui.tap(Ui.all(manager.findViewById(R.id.rv_results), R.id.rl_layout).get(0));
        PatentManageApplicationActivity activity = Robolectric.buildActivity(PatentManageApplicationActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        Ui.tap(activity, R.id.tv_enterprise_report);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), report.getComponent().getClassName());
        // The report intent carries the enterprise name of row 0, the first name in the group
        // list.
        assertEquals("云葫芦科技有限公司", report.getStringExtra("enterpriseName"));
    }

    @Test
    public void aNewGroupNeedsANameAndAnApplicant() {
        PatentManagerActivity manager = manager();
        Ui.tap(manager, R.id.tv_create_group);
        CreateManagerGroupActivity activity = Robolectric.buildActivity(CreateManagerGroupActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        // The form is read from the popup. Confirming with only a name gives 请完善信息, checked
        // without waiting.
        View form = Ui.popup();
        ((EditText) form.findViewById(R.id.et_group_name)).setText("医疗新品分组");
        Ui.tap(form.findViewById(R.id.tv_confirm));
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_applicant)).setText("康宁医疗");
        Ui.tap(form.findViewById(R.id.tv_confirm));
        // With both fields filled the screen finishes. Then ManageReleaseSuccessActivity must be
        // started and the latest toast must mention 审核.
        TestServer.waitUntil(activity::isFinishing);
        assertEquals(ManageReleaseSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("审核"));
    }
}
