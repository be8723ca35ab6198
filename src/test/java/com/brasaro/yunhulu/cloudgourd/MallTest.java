package com.brasaro.yunhulu.cloudgourd;

import static com.brasaro.yunhulu.cloudgourd.Ui.nextStarted;
import static com.brasaro.yunhulu.cloudgourd.Ui.type;
import static com.brasaro.yunhulu.cloudgourd.Ui.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.brasaro.yunhulu.cloudgourd.ui.activity.CluesActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.DemandSuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyDemandActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyResponseDemandActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewPatentSaleExamineActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentSellActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentTransactionActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ReleasePatentActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/**
 * J27-J29: the patent mall, the user's mall (selling, collecting, buying) and patent demands,
 * each from its screen against the server replacement; then the refusals these screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Before
    public void logIn() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    @Test
    public void newestTransactionsAreListed() {
        PatentTransactionActivity activity = Robolectric.buildActivity(PatentTransactionActivity.class).setup().get();
        String rows = waitForRows(activity, 3);
        assertTrue(rows, rows.contains("车载冰箱压缩机"));
    }

    @Test
    public void patentPutUpForSaleShowsInTheSellList() throws Exception {
        Intent intent = new Intent().putExtra("Id", "5001").putExtra("Type", "A2");
        NewPatentSaleExamineActivity sale = Robolectric.buildActivity(NewPatentSaleExamineActivity.class, intent).setup().get();
        type(sale, R.id.et_expect_price, "15000");
        File picture = File.createTempFile("certificate", ".jpg");
        set(sale, "mFile", picture);
        set(sale, "mBitmap", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        sale.findViewById(R.id.tv_submit).performClick();
        Intent next = nextStarted();
        assertEquals(PatentSellActivity.class.getName(), next.getComponent().getClassName());

        PatentSellActivity sell = Robolectric.buildActivity(PatentSellActivity.class, next).setup().get();
        String rows = waitForRows(sell, 2);
        assertTrue(rows, rows.contains("一种专利数据检索方法") && rows.contains("可拆卸式手机支架"));
    }

    @Test
    public void releasedDemandShowsInMyDemands() {
        ReleasePatentActivity release = Robolectric.buildActivity(ReleasePatentActivity.class).setup().get();
        type(release, R.id.et_transfer_type, "专利权转让");
        type(release, R.id.et_industry, "电子产品");
        type(release, R.id.et_price, "20000");
        type(release, R.id.et_content, "求购蓝牙耳机降噪相关专利");
        release.findViewById(R.id.tv_submit).performClick();
        assertEquals(DemandSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());

        MyDemandActivity mine = Robolectric.buildActivity(MyDemandActivity.class).setup().get();
        String rows = waitForRows(mine, 1);
        assertTrue(rows, rows.contains("求购蓝牙耳机降噪相关专利"));
    }

    @Test
    public void leadGivenForADemandShowsInMyAnswers() {
        Intent intent = new Intent().putExtra("Id", "201");
        CluesActivity clues = Robolectric.buildActivity(CluesActivity.class, intent).setup().get();
        type(clues, R.id.et_content, "某研究所有三件相关发明专利可转让");
        clues.findViewById(R.id.tv_submit).performClick();
        assertEquals(DemandSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());

        MyResponseDemandActivity answers = Robolectric.buildActivity(MyResponseDemandActivity.class).setup().get();
        String rows = waitForRows(answers, 1);
        assertTrue(rows, rows.contains("某研究所有三件相关发明专利可转让"));
    }

    @Test
    public void demandWithoutDescriptionIsRefused() {
        ReleasePatentActivity release = Robolectric.buildActivity(ReleasePatentActivity.class).setup().get();
        type(release, R.id.et_price, "20000");
        release.findViewById(R.id.tv_submit).performClick();
        TestServer.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写需求描述", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
    }

    @Test
    public void leadWithoutLoginIsRefused() {
        PreferencesUtils.put("token", "");
        Intent intent = new Intent().putExtra("Id", "201");
        CluesActivity clues = Robolectric.buildActivity(CluesActivity.class, intent).setup().get();
        type(clues, R.id.et_content, "线索");
        clues.findViewById(R.id.tv_submit).performClick();
        TestServer.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户签名已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
