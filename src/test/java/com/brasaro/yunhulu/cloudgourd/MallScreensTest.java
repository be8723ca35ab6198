package com.brasaro.yunhulu.cloudgourd;

import static com.brasaro.yunhulu.cloudgourd.Ui.nextStarted;
import static com.brasaro.yunhulu.cloudgourd.Ui.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.ui.activity.BuyMallSuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewBuyerPatentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewMallActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewMallPatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewPatentCollectActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentDemandActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentDemandDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SolveActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J27 and J28 from the mall's own screens: browsing the mall, a listing's detail, collecting and
 * buying it, and then finding it in the user's mall.
 */
@RunWith(RobolectricTestRunner.class)
public class MallScreensTest {

    @Before
    public void logIn() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    /** Opens the mall, picks the first hot listing and returns its detail screen. */
    private NewMallPatentDetailActivity openFirstHotListing() {
        NewMallActivity mall = Robolectric.buildActivity(NewMallActivity.class).setup().get();
        View page = mall.getWindow().getDecorView();
        String rows = waitForRows(page, R.id.rv_trade_mark, 4);
        assertTrue(rows, rows.contains("基于图像识别的垃圾分类方法") && !rows.contains("多功能厨房刀架"));
        RecyclerView list = page.findViewById(R.id.rv_trade_mark);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.rl_layout).performClick();
        Intent detail = nextStarted();
        assertEquals(NewMallPatentDetailActivity.class.getName(), detail.getComponent().getClassName());
        NewMallPatentDetailActivity activity = Robolectric.buildActivity(NewMallPatentDetailActivity.class, detail).setup().get();
        // the collected-or-not check answers first
        TestServer.waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_add_collection)).getCompoundDrawables()[1] != null);
        return activity;
    }

    private static View openBuyPopup(NewMallPatentDetailActivity detail) {
        detail.findViewById(R.id.tv_buy).performClick();
        return Ui.popup();
    }

    @Test
    public void listingBoughtFromTheMallShowsInMyPurchases() {
        NewMallPatentDetailActivity detail = openFirstHotListing();
        View buy = openBuyPopup(detail);
        ((EditText) buy.findViewById(R.id.et_budget_fund)).setText("50000");
        buy.findViewById(R.id.tv_submit).performClick();
        assertEquals(BuyMallSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());

        NewBuyerPatentActivity bought = Robolectric.buildActivity(NewBuyerPatentActivity.class).setup().get();
        String rows = waitForRows(bought, 1);
        assertTrue(rows, rows.contains("基于图像识别的垃圾分类方法"));
    }

    @Test
    public void collectedListingShowsInMyMall() {
        NewMallPatentDetailActivity detail = openFirstHotListing();
        detail.findViewById(R.id.tv_add_collection).performClick();
        TestServer.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        NewMallActivity mall = Robolectric.buildActivity(NewMallActivity.class, new Intent().putExtra("currentTag", 1)).setup().get();
        TextView count = mall.findViewById(R.id.tv_patent_collection);
        TestServer.waitUntil(() -> "1".equals(count.getText().toString()));
        mall.findViewById(R.id.ll_patent_collection).performClick();
        Intent next = nextStarted();
        assertEquals(NewPatentCollectActivity.class.getName(), next.getComponent().getClassName());
        NewPatentCollectActivity collection = Robolectric.buildActivity(NewPatentCollectActivity.class, next).setup().get();
        String rows = waitForRows(collection, 1);
        assertTrue(rows, rows.contains("基于图像识别的垃圾分类方法"));
    }

    @Test
    public void demandFromTheSquareOpensItsSolutionForm() {
        PatentDemandActivity square = Robolectric.buildActivity(PatentDemandActivity.class).setup().get();
        String rows = waitForRows(square, 3);
        assertTrue(rows, rows.startsWith("寻找农业机械领域的外观专利"));
        RecyclerView list = Ui.firstList(square.getWindow().getDecorView());
        Ui.layout(list);
        list.getChildAt(0).performClick();
        Intent next = nextStarted();
        PatentDemandDetailActivity detail = Robolectric.buildActivity(PatentDemandDetailActivity.class, next).setup().get();
        detail.findViewById(R.id.tv_solve).performClick();
        Intent solve = nextStarted();
        assertEquals(SolveActivity.class.getName(), solve.getComponent().getClassName());
        assertEquals("203", solve.getStringExtra("Id"));
    }

    @Test
    public void buyingWithoutBudgetIsRefused() {
        NewMallPatentDetailActivity detail = openFirstHotListing();
        openBuyPopup(detail).findViewById(R.id.tv_submit).performClick();
        assertEquals("预算资金不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mallWithoutLoginCloses() {
        PreferencesUtils.put("token", "");
        assertTrue(Robolectric.buildActivity(NewMallActivity.class).create().get().isFinishing());
    }
}
