package com.brasaro.yunhulu.cloudgourd.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewMallPatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentOnSaleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J25: a patent's offers in the mall (a listing of the mall's sample data), and the way to buy one. */
@RunWith(RobolectricTestRunner.class)
public class PatentOnSaleTest {

    @Before
    public void setUp() {
        SearchTests.start();
    }

    @Test
    public void offersOfThePatentOpenInTheMall() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatentOnSaleActivity.class)
                .putExtra("PatentNo", "ZL20191000000.0").putExtra("Type", "A3");
        PatentOnSaleActivity activity = Robolectric.buildActivity(PatentOnSaleActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        TestServer.waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        Ui.tap(Ui.all(list, R.id.rl_layout).get(0));
        assertEquals(NewMallPatentDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
