package com.brasaro.yunhulu.cloudgourd.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsPatentListBean;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentFieldConditionsActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentFieldListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentFieldMonitorActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.VipMonitorPatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.VipReleaseSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J23: a monitored technical field with its patents, and adding a field. */
@RunWith(RobolectricTestRunner.class)
public class FieldMonitorTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    @Test
    public void theFieldPageListsThePatentsOfTheField() {
        PatentFieldMonitorActivity activity = Robolectric.buildActivity(PatentFieldMonitorActivity.class).setup().get();
        View list = activity.findViewById(R.id.irv_list);
        View cards = activity.findViewById(R.id.rv_title);
        TestServer.waitUntil(() -> Ui.rows(list, R.id.tv_patent_title).size() == 10 && !Ui.cardTexts(cards, R.id.tv_1).isEmpty());
        assertEquals("G06F 数据处理", Ui.cardTexts(cards, R.id.tv_1).get(0));
    }

    @Test
    public void aFieldsListOpensAPatent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatentFieldListActivity.class).putExtra("Id", "301");
        PatentFieldListActivity activity = Robolectric.buildActivity(PatentFieldListActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.tv_total);
        TextView fresh = activity.findViewById(R.id.tv_new);
        TestServer.waitUntil(() -> "总计13件".equals(total.getText().toString()) && fresh.getText().toString().contains("3件"));
        View list = activity.findViewById(R.id.irv_list);
        Ui.rows(list, R.id.rl_layout).get(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipMonitorPatentDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("202210712347.7", ((CompetitorsPatentListBean.DataBean.PageBean) open.getSerializableExtra("Bean")).getDocNo());

        // a patent of the field that is not yet the user's: its detail adds it to my patents
        Ui.rows(list, R.id.rl_layout).get(2).performClick();
        VipMonitorPatentDetailActivity detail = Robolectric.buildActivity(VipMonitorPatentDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("一种专利检索系统及方法", ((TextView) detail.findViewById(R.id.tv_invention_title)).getText().toString());
        detail.findViewById(R.id.tv_add_to_mine).performClick();
        Ui.popup().findViewById(R.id.tv_confirm).performClick();
        TestServer.waitUntil(() -> "已加入我的专利".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFieldNeedsANameAndAClassification() {
        PatentFieldConditionsActivity activity = Robolectric.buildActivity(PatentFieldConditionsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_conditions_name)).setText("医疗诊断");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入专利领域", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_patent_field)).setText("A61B");
        activity.findViewById(R.id.tv_submit).performClick();
        TestServer.waitUntil(activity::isFinishing);
        assertEquals(VipReleaseSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
