/*
 * Each test first resets the test server and logs the user in through SearchTests.start. It then
 * builds a screen straight from an Intent and follows taps to the next activity that screen
 * starts. One test lists a patent's offers and opens the first one in the mall detail. The other
 * starts from a patent's detail, waits for its on-sale marker, and goes through the popup's buy
 * button to the offer list, checking that the patent number is carried along.
 */
package com.brasaro.yunhulu.cloudgourd.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.bean.NewSearchPatent;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewMallPatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentOnSaleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A patent's offers in the mall (a listing of the mall's sample data), and the way to buy one. */
@RunWith(RobolectricTestRunner.class)
public class PatentOnSaleTest {

    @Before
    public void setUp() {
        // This runs before every test, so each test gets fresh server data and a stored token. It
        // also turns ButterKnife's click debounce back on, so the first tap of a test is not
        // swallowed by the test before it.
        SearchTests.start();
    }

    @Test
    public void offersOfThePatentOpenInTheMall() {
        // The patent number and type go in as extras. The test then expects exactly one offer for
        // this number from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatentOnSaleActivity.class)
                .putExtra("PatentNo", "ZL20191000000.0").putExtra("Type", "A3");
        PatentOnSaleActivity activity = Robolectric.buildActivity(PatentOnSaleActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The list is checked for an adapter before it is counted, so the count is never read from
        // an empty, unset list.
        TestServer.waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // Ui.all collects the row layouts found in the list, and index 0 is the single offer.
        Ui.tap(Ui.all(list, R.id.rl_layout).get(0));
        // getNextStartedActivity takes the intent that Robolectric recorded for the tap, so it is
        // read once per tap.
        assertEquals(NewMallPatentDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailOfAPatentOnSaleShowsItsOfferAndLeadsToIt() {
        // The detail screen gets the patent as a bean extra. Only the document number and type are
        // set, and these are all the screen has to go on.
        NewSearchPatent.DataBean.PageBean patent = new NewSearchPatent.DataBean.PageBean();
        patent.setDocNo("ZL20191000000.0");
        patent.setType("A3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatentDetailActivity.class).putExtra("Bean", patent);
        PatentDetailActivity detail = Robolectric.buildActivity(PatentDetailActivity.class, intent).setup().get();
        // The test waits for the marker instead of assuming it, because its visibility changes
        // after setup.
        TestServer.waitUntil(() -> detail.findViewById(R.id.tv_on_sale).getVisibility() == View.VISIBLE);
        Ui.tap(detail, R.id.tv_on_sale);
        // Ui.popup returns the popup that the tap opened, and its buy button starts the offer
        // list.
        Ui.tap(Ui.popup().findViewById(R.id.tv_buy));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PatentOnSaleActivity.class.getName(), next.getComponent().getClassName());
        // The document number must survive the hop from the detail bean to the offer list's
        // PatentNo extra.
        assertEquals("ZL20191000000.0", next.getStringExtra("PatentNo"));
    }
}
