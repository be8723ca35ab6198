package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        Intent intent = new Intent().putExtra("Id", "9001").putExtra("Type", "A2");
        NewPatentSaleExamineActivity sale = Robolectric.buildActivity(NewPatentSaleExamineActivity.class, intent).setup().get();
        type(sale, R.id.et_expect_price, "15000");
        File picture = File.createTempFile("certificate", ".jpg");
        set(sale, "mFile", picture);
        set(sale, "mBitmap", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        sale.findViewById(R.id.tv_submit).performClick();
        Intent next = waitForStart(sale);
        assertEquals(PatentSellActivity.class.getName(), next.getComponent().getClassName());

        PatentSellActivity sell = Robolectric.buildActivity(PatentSellActivity.class, next).setup().get();
        String rows = waitForRows(sell, 2);
        assertTrue(rows, rows.contains("专利9001") && rows.contains("可拆卸式手机支架"));
    }

    @Test
    public void releasedDemandShowsInMyDemands() {
        ReleasePatentActivity release = Robolectric.buildActivity(ReleasePatentActivity.class).setup().get();
        type(release, R.id.et_transfer_type, "专利权转让");
        type(release, R.id.et_industry, "电子产品");
        type(release, R.id.et_price, "20000");
        type(release, R.id.et_content, "求购蓝牙耳机降噪相关专利");
        release.findViewById(R.id.tv_submit).performClick();
        assertEquals(DemandSuccessActivity.class.getName(), waitForStart(release).getComponent().getClassName());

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
        assertEquals(DemandSuccessActivity.class.getName(), waitForStart(clues).getComponent().getClassName());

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

    // ---- helpers ----

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    static Intent waitForStart(Activity activity) {
        Intent[] next = new Intent[1];
        TestServer.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits until the screen's list holds at least count rows; returns the rows' texts. */
    static String waitForRows(Activity activity, int count) {
        return waitForRows(activity.getWindow().getDecorView(), View.NO_ID, count);
    }

    /** The same for the list listId (any list for View.NO_ID) under root. */
    static String waitForRows(View root, int listId, int count) {
        String[] texts = new String[1];
        TestServer.waitUntil(() -> {
            RecyclerView list = listId == View.NO_ID ? find(root) : (RecyclerView) root.findViewById(listId);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < count) {
                return false;
            }
            StringBuilder all = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                try {
                    RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                    list.getAdapter().bindViewHolder(row, i);
                    texts(row.itemView, all);
                } catch (IllegalStateException attached) {
                    // a pull-to-refresh list's own header or footer, already in place
                }
            }
            texts[0] = all.toString();
            return true;
        });
        return texts[0];
    }

    static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }
}
