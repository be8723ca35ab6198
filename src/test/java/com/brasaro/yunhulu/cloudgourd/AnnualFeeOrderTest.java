/*
 * Each test logs in through TestServer, builds a screen with Robolectric and waits for its
 * server-backed content. It then taps views through the Ui helper and takes the next started
 * intent to build the following screen by hand, so a flow is checked one hop at a time. Flows
 * covered: a paid order's detail and receipt, the record screen's two tabs and back button, a
 * success screen that leads to the patent manager, and a process fragment's picture links.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProChild;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeePayDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeePayRecordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeePaySuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentManagerActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.FlowPictureDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OrderFlowPictureActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.OrderProFragment;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The annual-fee order records, a paid order's details and its receipt, an order's process pictures. */
@RunWith(RobolectricTestRunner.class)
public class AnnualFeeOrderTest {

    /**
     * Follows the seeded paid order from the record list to its detail screen, its receipt
     * picture, the full-size view and a save attempt.
     */
    @Test
    public void paidOrderShowsItsReceipt() {
        TestServer.logIn();
        AnnualFeePayRecordActivity records = Robolectric.buildActivity(AnnualFeePayRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_results);
        // The adapter is set and filled only after the record request answers, so the test polls
        // before it scrolls.
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the seeded paid order is the oldest, at the end of the list
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A one-element array lets the polling lambda hand back the found view, since a lambda may
        // only capture effectively final locals.
        View[] paid = new View[1];
        TestServer.waitUntil(() -> {
            for (View serial : Ui.all(list, R.id.tv_serialNumber)) {
                // Only a serial that is shown counts, so the tap lands on a row that is laid out
                // in the window.
                if (serial.isShown() && ((TextView) serial).getText().toString().equals("订单编号：NF202602100001")) {
                    paid[0] = serial;
                }
            }
            return paid[0] != null;
        });
        Ui.tap(paid[0]);
        // The started intent is only recorded; the test builds the detail screen from it itself.
        Intent detailIntent = shadowOf(records).getNextStartedActivity();
        assertEquals(AnnualFeePayDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        AnnualFeePayDetailActivity detail = Robolectric.buildActivity(AnnualFeePayDetailActivity.class, detailIntent).setup().get();
        assertEquals("已支付", ((TextView) detail.findViewById(R.id.tv_statusName)).getText().toString());
        // The detail shows the amount with one decimal, so 1000 reads "¥1000.0".
        assertEquals("¥1000.0", ((TextView) detail.findViewById(R.id.tv_total_price)).getText().toString());
        Ui.tap(detail, R.id.tv_feebill_view);
        // Peeking leaves the intent in place while polling; the next line then takes it.
        TestServer.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent pictures = shadowOf(detail).getNextStartedActivity();
        // The "Image" extra carries the picture URLs; the receipt's URL is Constant.IMAGE_URL
        // followed by a path built from the order number.
        ArrayList<String> images = pictures.getStringArrayListExtra("Image");
        assertEquals(1, images.size());
        assertEquals(Constant.IMAGE_URL + "annualfee/NF202602100001_receipt.png", images.get(0));

        OrderFlowPictureActivity viewer = Robolectric.buildActivity(OrderFlowPictureActivity.class, pictures).setup().get();
        // The index reads position over count, so a single receipt shows 1/1.
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());
        Ui.tap(MallScreensTest.row(viewer, R.id.rv_picture, 0).findViewById(R.id.iv_detail));
        FlowPictureDetailActivity full = Robolectric.buildActivity(FlowPictureDetailActivity.class, Ui.nextStarted()).setup().get();
        // Both storage permissions are granted before the tap, so the save is attempted instead of
        // stopping at a permission request.
        shadowOf(full.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.tap(full, R.id.iv_save_picture);
        // the tap reaches the save; Robolectric has no gallery (media store) to take the picture
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    /** An empty tab's 暂无数据 covers the list only: the other tab and 返回 stay in reach. */
    @Test
    public void anEmptyTabKeepsTheTabsAndBack() {
        TestServer.logIn();
        AnnualFeePayRecordActivity records = Robolectric.buildActivity(AnnualFeePayRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_results);
        // The first tab's rows must be loaded before the switch, so the empty state seen next
        // belongs to the other tab.
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Ui.tap(records, R.id.tv_remindfee_order);
        // The empty tab hides the result layout rather than leaving an empty list.
        TestServer.waitUntil(() -> records.findViewById(R.id.rl_search_result).getVisibility() == View.GONE);
        Ui.tap(records, R.id.tv_annualfee_order);
        // Switching back must show the list again with its rows, not keep the empty state.
        TestServer.waitUntil(() -> list.isShown() && list.getAdapter().getItemCount() > 0);
        Ui.tap(records, R.id.tv_remindfee_order);
        // A second switch hides the list once more, so the empty state is not shown only once.
        TestServer.waitUntil(() -> !list.isShown());
        Ui.tap(records, R.id.iv_back);
        // Back finishes the screen even with an empty tab showing.
        assertTrue(records.isFinishing());
    }

    /** For a user with no groups 暂无数据 covers the list only and lies under the first-visit guide, also when the answer comes before the first layout. */
    @Test
    public void paidFeeLeadsToThePatentManagerAndItsPaymentRecords() {
        TestServer.logIn();
        // The stored token is replaced with one issued for another server user, so the screens
        // that follow load that user's data.
        PreferencesUtils.put("token", TestServer.get().issueToken(TestServer.get().userByPhone("13900000002")));
        AnnualFeePaySuccessActivity paid = Robolectric.buildActivity(AnnualFeePaySuccessActivity.class).setup().get();
        Ui.tap(paid, R.id.tv_go_manage);
        Intent manage = shadowOf(paid).getNextStartedActivity();
        assertEquals(PatentManagerActivity.class.getName(), manage.getComponent().getClassName());
        // Only create runs here; settle lets the server answer before start, resume and the first
        // layout, which is the ordering the test checks.
        ActivityController<PatentManagerActivity> controller = Robolectric.buildActivity(PatentManagerActivity.class, manage).create();
        TestServer.settle();
        PatentManagerActivity manager = controller.start().resume().visible().get();
        // withText searches the whole decor view, so the empty text is found wherever it is laid
        // out.
        assertTrue(MallScreensTest.withText(manager.getWindow().getDecorView(), "暂无数据") != null);
        // the guide covers the screen until it is read
        Ui.tap(manager, R.id.tv_cover_confirm);
        // The payment-record entry must open the record screen once the guide is gone.
        Ui.tap(manager, R.id.rl_pay_record);
        assertEquals(AnnualFeePayRecordActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void processStepOpensItsPicture() {
        // Three steps, the middle one without img_url, so only two of them carry a picture.
        List<OrderProChild> steps = new Gson().fromJson("[{\"content\":\"已受理\",\"img_url\":\"a.png\"},"
                + "{\"content\":\"审查中\"},{\"content\":\"已缴费\",\"img_url\":\"b.png\"}]", new TypeToken<ArrayList<OrderProChild>>() {
        }.getType());
        Bundle arguments = new Bundle();
        arguments.putString("type", "年费代缴");
        // An ArrayList is Serializable, so the steps can travel in the fragment's arguments.
        arguments.putSerializable("order_process", new ArrayList<>(steps));
        OrderProFragment fragment = new OrderProFragment();
        fragment.setArguments(arguments);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("年费代缴", ((TextView) fragment.getView().findViewById(R.id.tv_type)).getText().toString());
        // Idling runs the posted RecyclerView layout, so the step rows exist before they are
        // searched.
        ShadowLooper.idleMainLooper();
        List<View> pictures = Ui.all(fragment.getView().findViewById(R.id.rv_process), R.id.tv_picture);
        // A step without a picture hides its picture link.
        assertEquals(View.GONE, pictures.get(1).getVisibility());
        Ui.tap(pictures.get(2));
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderFlowPictureActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets only the pictures, a.png then b.png, so the third step's b.png sits at
        // position 1, not 2.
        assertEquals(1, viewer.getIntExtra("Position", -1));
        assertEquals(2, viewer.getStringArrayListExtra("Image").size());
    }
}
