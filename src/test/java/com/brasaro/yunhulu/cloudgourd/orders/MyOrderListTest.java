/*
 * Places a new unpaid order through the patent review screen and then checks My Orders. The new
 * order shows first among six rows, with its state and signing state. Tapping an unpaid row starts
 * the pay screen with that order's number, and the search screen hands the typed text on as
 * "searchContent" to SearchMyOrderListActivity, which finds one match. Robolectric records started
 * activities without running them, so the test builds each next screen by hand from the intent the
 * previous screen recorded.
 */
package com.brasaro.yunhulu.cloudgourd.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyOrderListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentReviewActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchMyOrderActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchMyOrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * My orders lists the user's orders newest first under their service's name with their
 * state, an unpaid one opens its pay screen, and the order search lists those whose name matches
 * the typed text.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListTest {

    @Before
    public void logIn() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    /**
     * Idles the main looper before reading so that RecyclerView has laid out rows for the latest
     * adapter data. getChildAt indexes laid-out views, and these match adapter positions here only
     * because the list is never scrolled.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        ShadowLooper.idleMainLooper();
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listAndSearchOrders() {
        PatentReviewActivity review = Robolectric.buildActivity(PatentReviewActivity.class).setup().get();
        // The test takes a price text longer than one character as the loaded price, and it orders
        // only after that.
        TestServer.waitUntil(() -> Ui.text(review, R.id.tv_price).length() > 1);
        Ui.tap(review, R.id.tv_immediately_order);
        // Confirming in the popup places the order; the wait ends once the review screen starts
        // its next activity, meaning the order went through.
        Ui.tap(Ui.popup().findViewById(R.id.tv_confirm));
        TestServer.waitUntil(() -> shadowOf(review).peekNextStartedActivity() != null);

        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        final RecyclerView list = orders.findViewById(R.id.rv_order);
        // The six rows include the review order just placed, which comes first as the newest.
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("专利复审", rowText(list, 0, R.id.tv_order_subject));
        assertEquals("待支付", rowText(list, 0, R.id.tv_order_status));
        assertEquals("未签署", rowText(list, 0, R.id.tv_signed));
        assertEquals("专利无效宣告", rowText(list, 1, R.id.tv_order_subject));
        assertEquals("已完成", rowText(list, 2, R.id.tv_order_status));
        // Row 1 is an unpaid seeded order; its number matches the one OrderPayTest pays.
        Ui.tap(list.getChildAt(1));
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals("com.brasaro.yunhulu.cloudgourd.ui.activity.PatentServicePayActivity", pay.getComponent().getClassName());
        assertEquals("YH202612010001", pay.getStringExtra("OrderNumber"));

        // The search button starts a separate SearchMyOrderActivity rather than filtering this
        // list in place.
        Ui.tap(orders.findViewById(R.id.tv_search));
        Intent searchIntent = shadowOf(orders).getNextStartedActivity();
        assertEquals(SearchMyOrderActivity.class.getName(), searchIntent.getComponent().getClassName());
        SearchMyOrderActivity search = Robolectric.buildActivity(SearchMyOrderActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("复审");
        Ui.tap(search.findViewById(R.id.tv_search));
        // The search screen does not query the server itself; it forwards the typed text to the
        // result list screen.
        Intent resultIntent = shadowOf(search).getNextStartedActivity();
        assertEquals("复审", resultIntent.getStringExtra("searchContent"));

        SearchMyOrderListActivity found = Robolectric.buildActivity(SearchMyOrderListActivity.class, resultIntent).setup().get();
        final RecyclerView foundList = found.findViewById(R.id.rv_order);
        // Only the review order placed at the start of this test matches the text.
        TestServer.waitUntil(() -> foundList.getAdapter().getItemCount() == 1);
        assertEquals("专利复审", rowText(foundList, 0, R.id.tv_order_subject));
    }
}
