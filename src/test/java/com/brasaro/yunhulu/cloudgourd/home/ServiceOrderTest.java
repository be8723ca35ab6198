package com.brasaro.yunhulu.cloudgourd.home;

import static com.brasaro.yunhulu.cloudgourd.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InternationalPatentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InvalidAnswerActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyOrderListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PCTActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ParisActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ParisApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ParisCountryPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentServicePayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PhoneLoginBeforeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J11: a service page shows the price of the picked option and, for a logged-in user, creates
 * the order and opens its pay screen; a logged-out user is sent to log in; the international
 * routes open the PCT and Paris applications; the PCT application adds the picked countries to
 * the international phase, wants a country before ordering, and then opens the order's pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest {

    @Before
    public void server() {
        TestServer.get().reset();
    }

    @Test
    public void pickPriceAndOrder() {
        TestServer.logIn();
        InvalidAnswerActivity page = Robolectric.buildActivity(InvalidAnswerActivity.class).setup().get();
        TestServer.waitUntil(() -> text(page, R.id.tv_price).endsWith("10000"));
        page.findViewById(R.id.cbt_practical_appearance).performClick();
        TestServer.waitUntil(() -> text(page, R.id.tv_price).endsWith("6000"));

        page.findViewById(R.id.tv_immediately_order).performClick();
        Ui.popup().findViewById(R.id.tv_confirm).performClick();
        TestServer.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PatentServicePayActivity.class.getName(), pay.getComponent().getClassName());
        assertNotNull(pay.getStringExtra("OrderNumber"));
    }

    @Test
    public void orderWantsLogin() {
        InvalidAnswerActivity page = Robolectric.buildActivity(InvalidAnswerActivity.class).setup().get();
        page.findViewById(R.id.tv_immediately_order).performClick();
        assertEquals(PhoneLoginBeforeActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void internationalRoutes() {
        TestServer.logIn();
        InternationalPatentActivity routes = Robolectric.buildActivity(InternationalPatentActivity.class).setup().get();
        routes.findViewById(R.id.rl_pct).performClick();
        assertEquals(PCTActivity.class.getName(), shadowOf(routes).getNextStartedActivity().getComponent().getClassName());

        ParisActivity paris = Robolectric.buildActivity(ParisActivity.class).setup().get();
        paris.findViewById(R.id.tv_immediately_order).performClick();
        assertEquals(ParisApplicationActivity.class.getName(), shadowOf(paris).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pctPriceAndOrder() {
        TestServer.logIn();
        PCTActivity pct = Robolectric.buildActivity(PCTActivity.class).setup().get();
        RadioGroup types = pct.findViewById(R.id.rg_patent_type);
        TestServer.waitUntil(() -> types.getChildCount() == 3);
        types.getChildAt(0).performClick();
        RecyclerView countries = (RecyclerView) ((LinearLayout) pct.findViewById(R.id.ll_countries)).getChildAt(0);
        TestServer.waitUntil(() -> countries.getChildCount() == 4 && text(pct, R.id.tv_price).endsWith("9800"));

        pct.findViewById(R.id.tv_immediately_order).performClick();
        assertEquals("请选择申请国家", ShadowToast.getTextOfLatestToast());

        countries.getChildAt(0).findViewById(R.id.cb_choice).performClick();
        pct.findViewById(R.id.cb_authorize).performClick();
        assertEquals("¥36800", text(pct, R.id.tv_price));
        pct.findViewById(R.id.tv_immediately_order).performClick();
        TestServer.waitUntil(() -> shadowOf(pct).peekNextStartedActivity() != null);
        Intent pay = shadowOf(pct).getNextStartedActivity();
        assertEquals(ParisCountryPayActivity.class.getName(), pay.getComponent().getClassName());
        assertNotNull(pay.getStringExtra("OrderNumber"));

        // left unpaid, the order opens the same pay screen from my orders
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_order);
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        Ui.layout(list);
        list.getChildAt(0).performClick();
        Intent again = shadowOf(orders).getNextStartedActivity();
        assertEquals(ParisCountryPayActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(pay.getStringExtra("OrderNumber"), again.getStringExtra("OrderNumber"));
    }
}
