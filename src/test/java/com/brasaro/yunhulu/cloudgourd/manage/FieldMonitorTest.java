/*
 * Checks the technical-field monitoring screens on reset server data with a logged-in user,
 * reusing CompetitorsTest's header-aware row helpers and ManageTabTest's card helper. The field
 * page is driven through its type filter, its search and its cards. The field's own list is opened
 * with Id 301 and leads to a patent detail whose add and buy actions wait on the server. popupText
 * gives null until a popup holding the view exists, so it can be polled inside waitUntil.
 */
package com.brasaro.yunhulu.cloudgourd.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsPatentListBean;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MemberCenterActivity;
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

import java.util.Arrays;

/** A monitored technical field with its patents and their filters, and adding a field. */
@RunWith(RobolectricTestRunner.class)
public class FieldMonitorTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    @Test
    public void theFieldPageListsFiltersAndOpensThePatentsOfTheField() {
        PatentFieldMonitorActivity activity = Robolectric.buildActivity(PatentFieldMonitorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.irv_list);
        RecyclerView cards = activity.findViewById(R.id.rv_title);
        // Waits for both the ten patent rows and the card strip's adapter before touching either.
        TestServer.waitUntil(() -> CompetitorsTest.rows(list) == 10 && cards.getAdapter() != null);
        View card = ManageTabTest.card(cards, 0);
        // On a field card, tv_1 holds the classification with its name.
        assertEquals("G06F 数据处理", ((TextView) card.findViewById(R.id.tv_1)).getText().toString());

        Ui.tap(activity, R.id.rl_type);
        Ui.tap(Ui.all(Ui.popup(), R.id.tv_name).get(1)); // 外观专利
        // Any count below ten passes, because the test fixes no exact number for 外观专利.
        TestServer.waitUntil(() -> CompetitorsTest.rows(list) < 10);
        Ui.tap(activity, R.id.rl_type);
        // The filter goes back to 全部 before the search, so the search covers every type. The wait
        // on the search result below also covers the reload that this tap causes.
        Ui.tap(Ui.all(Ui.popup(), R.id.tv_name).get(0)); // 全部
        ((EditText) activity.findViewById(R.id.et_search)).setText("缓存");
        Ui.tap(activity, R.id.iv_search);
        // An exact one-element list: 一种分布式数据缓存方法 is the only title left after searching for 缓存.
        TestServer.waitUntil(() -> PatentManageTest.shown(list, R.id.tv_patent_title).equals(Arrays.asList("一种分布式数据缓存方法")));

        // A field's patent opens VipMonitorPatentDetailActivity, whereas a competitor's patent
        // opens PatentNewDetailActivity.
        Ui.tap(CompetitorsTest.row(list, 0));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipMonitorPatentDetailActivity.class.getName(), open.getComponent().getClassName());

        // the card opens the field's whole list; adding a field is for members
        Ui.tap(card.findViewById(R.id.tv_2));
        // The card passes field Id 301, the same Id that aFieldsListOpensAPatent starts the list
        // with.
        open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatentFieldListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("Id"));
        // Card 1 is the add card. Its popup's tv_buy leads a non-member to the member center.
        Ui.tap(ManageTabTest.card(cards, 1).findViewById(R.id.rl_layout));
        TestServer.waitUntil(() -> Ui.popup() != null && Ui.popup().findViewById(R.id.tv_buy) != null);
        Ui.tap(Ui.popup().findViewById(R.id.tv_buy));
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFieldsListOpensAPatent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatentFieldListActivity.class).putExtra("Id", "301");
        PatentFieldListActivity activity = Robolectric.buildActivity(PatentFieldListActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.tv_total);
        TextView fresh = activity.findViewById(R.id.tv_new);
        // Both counts come from the server: the total must equal 总计13件 exactly, and the new count
        // only has to contain 3件.
        TestServer.waitUntil(() -> "总计13件".equals(total.getText().toString()) && fresh.getText().toString().contains("3件"));
        RecyclerView list = activity.findViewById(R.id.irv_list);
        Ui.tap(CompetitorsTest.row(list, 0));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipMonitorPatentDetailActivity.class.getName(), open.getComponent().getClassName());
        // The row's data object is passed whole as a Serializable extra named Bean, and its DocNo
        // identifies the first patent.
        assertEquals("202210712347.7", ((CompetitorsPatentListBean.DataBean.PageBean) open.getSerializableExtra("Bean")).getDocNo());

        // a patent of the field that is not yet the user's: its detail adds it to my patents
        Ui.tap(CompetitorsTest.row(list, 2));
        // The started intent is replayed into a real detail activity, so its buttons can be
        // tapped.
        VipMonitorPatentDetailActivity detail = Robolectric.buildActivity(VipMonitorPatentDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("一种专利检索系统及方法", ((TextView) detail.findViewById(R.id.tv_invention_title)).getText().toString());
        // Adding asks for confirmation in a popup, and the toast appears only after the server
        // replies.
        Ui.tap(detail, R.id.tv_add_to_mine);
        Ui.tap(Ui.popup().findViewById(R.id.tv_confirm));
        TestServer.waitUntil(() -> "已加入我的专利".equals(ShadowToast.getTextOfLatestToast()));

        // 委托购买 once is sent; a second time for the same patent the server's refusal shows
        Ui.tap(detail, R.id.tv_buy);
        TestServer.waitUntil(() -> "请求已发送成功".equals(popupText(R.id.tv_send_status)));
        // After the popup's tv_reduce_button is tapped, the second request's popup must show the
        // refusal in tv_send_remind instead of the success text in tv_send_status.
        Ui.tap(Ui.popup().findViewById(R.id.tv_reduce_button));
        Ui.tap(detail, R.id.tv_buy);
        TestServer.waitUntil(() -> "您已委托采购该专利".equals(popupText(R.id.tv_send_remind)));
    }

    private static String popupText(int id) {
        // Null while there is no popup or no view with that id, so the polled lambdas compare with
        // equals on a constant and never fail on null.
        View text = Ui.popup() == null ? null : Ui.popup().findViewById(id);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    @Test
    public void aFieldNeedsANameAndAClassification() {
        PatentFieldConditionsActivity activity = Robolectric.buildActivity(PatentFieldConditionsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_conditions_name)).setText("医疗诊断");
        // A name alone is refused, because the classification field is also required.
        Ui.tap(activity, R.id.tv_submit);
        assertEquals("请输入专利领域", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_patent_field)).setText("A61B");
        Ui.tap(activity, R.id.tv_submit);
        // The page finishes only once the server accepts the field, and then it starts the success
        // screen.
        TestServer.waitUntil(activity::isFinishing);
        assertEquals(VipReleaseSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
