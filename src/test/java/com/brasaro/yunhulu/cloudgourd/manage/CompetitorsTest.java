package com.brasaro.yunhulu.cloudgourd.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CompetitorApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CompetitorsConditionsActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MemberCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentCompetitorActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.VipReleaseSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J22: the monitored competitors with their patent counts, adding one, and one's patents. */
@RunWith(RobolectricTestRunner.class)
public class CompetitorsTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    @Test
    public void aCompetitorCardCountsItsPatentsAndAddingOneAsksForMembership() {
        PatentCompetitorActivity activity = Robolectric.buildActivity(PatentCompetitorActivity.class).setup().get();
        View cards = activity.findViewById(R.id.rv_title);
        TestServer.waitUntil(() -> Ui.texts(cards, R.id.tv_title).size() == 1);
        assertEquals("星河智能", Ui.texts(cards, R.id.tv_title).get(0));
        // the last five years' new filings and grants, and all six patents of the applicant
        assertEquals(Arrays.asList("2", "2", "6"), Arrays.asList(Ui.texts(cards, R.id.tv_1).get(0),
                Ui.texts(cards, R.id.tv_2).get(0), Ui.texts(cards, R.id.tv_3).get(0)));
        // nobody is a member: the page says so
        TestServer.waitUntil(() -> activity.findViewById(R.id.rl_not_vip).getVisibility() == View.VISIBLE);
        assertEquals("升级VIP会员", ((TextView) activity.findViewById(R.id.tv_vip)).getText().toString());

        Ui.rows(cards, R.id.rl_layout).get(1).performClick();
        TestServer.waitUntil(() -> Ui.popup() != null && Ui.popup().findViewById(R.id.tv_buy) != null);
        assertEquals("您的监控领域已达上限", ((TextView) Ui.popup().findViewById(R.id.tv_1)).getText().toString());
        Ui.popup().findViewById(R.id.tv_buy).performClick();
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCompetitorNeedsANameAndAnApplicantOrAgent() {
        CompetitorsConditionsActivity activity = Robolectric.buildActivity(CompetitorsConditionsActivity.class).setup().get();
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入监控名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_conditions_name)).setText("康宁");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("申请人或代理公司至少填写一个", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_applicant)).setText("康宁医疗器械有限公司");
        activity.findViewById(R.id.tv_submit).performClick();
        TestServer.waitUntil(activity::isFinishing);
        assertEquals(VipReleaseSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCompetitorsPatentsAreListedAndSearched() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompetitorApplicationActivity.class)
                .putExtra("Id", "201").putExtra("Title", "星河智能");
        CompetitorApplicationActivity activity = Robolectric.buildActivity(CompetitorApplicationActivity.class, intent).setup().get();
        View list = activity.findViewById(R.id.irv_list);
        TestServer.waitUntil(() -> Ui.rows(list, R.id.tv_patent_title).size() == 6);

        activity.findViewById(R.id.iv_search).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_search)).setText("充电");
        activity.findViewById(R.id.iv_search).performClick();
        TestServer.waitUntil(() -> Ui.rows(list, R.id.tv_patent_title).size() == 2);
        assertTrue(Ui.texts(list, R.id.tv_patent_title).contains("一种可折叠无线充电支架"));
    }
}
