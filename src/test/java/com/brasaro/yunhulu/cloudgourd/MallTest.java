/*
 * Drives the mall's deal list, the sale form and the demand screens against the reset test server.
 * Each test chains screens by reading the intent a tap started and building that activity with
 * next(). The demand tests move between the mall, the 我的 page built by MallScreensTest.myMall and
 * the screens it opens, and check that what one screen submitted shows in another screen's list.
 * The last two tests check refusals: a missing description, and a lead sent with an emptied token.
 */
package com.brasaro.yunhulu.cloudgourd;

import static com.brasaro.yunhulu.cloudgourd.MallScreensTest.myMall;
import static com.brasaro.yunhulu.cloudgourd.MallScreensTest.row;
import static com.brasaro.yunhulu.cloudgourd.Ui.nextStarted;
import static com.brasaro.yunhulu.cloudgourd.Ui.type;
import static com.brasaro.yunhulu.cloudgourd.Ui.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CluesActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.DemandSuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyDemandActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyPatentDemandDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyResponseDemandActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewMallActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewPatentSaleExamineActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentDemandActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentDemandDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentSellActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentTransactionActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ReleasePatentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SolveActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The mall's latest deals, putting a patent up for sale, posting a demand and
 * answering one from the demand square; then the refusals these screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Each test starts from reset server data with a logged-in user, so lists such as the demand
     * square begin with the same rows.
     */
    @Before
    public void logIn() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    /** Starts the screen the last tap started. */
    private static <T extends Activity> T next(Class<T> screen) {
        // Takes the intent of the latest start and fails if it names another screen, then builds
        // and sets up that screen with the same intent so its extras reach it.
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The texts the shown text views under view show. */
    private static String shown(View view) {
        // Hidden views add nothing, and since isShown also checks ancestors, neither does anything
        // inside a hidden group. Each TextView's text is followed by "|", so neighbouring texts
        // stay apart, e.g. a title and a count give "title|线索 0  方案 0|". A view that is neither
        // text nor group returns "" because the loop condition fails at once.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void newestTransactionsAreListed() {
        NewMallActivity mall = Robolectric.buildActivity(NewMallActivity.class).setup().get();
        Ui.tap(mall, R.id.rl_newest_deal);
        String rows = waitForRows(next(PatentTransactionActivity.class), 3);
        assertTrue(rows, rows.contains("车载冰箱压缩机"));
    }

    @Test
    public void patentPutUpForSaleShowsInTheSellList() throws Exception {
        Intent intent = new Intent().putExtra("Id", "5001").putExtra("Type", "A2");
        NewPatentSaleExamineActivity sale = Robolectric.buildActivity(NewPatentSaleExamineActivity.class, intent).setup().get();
        type(sale, R.id.et_expect_price, "15000");
        Ui.tap(sale, R.id.sdv_registration_certificate);
        Ui.tap(Ui.popup().findViewById(R.id.rl_album));
        // The album choice must fire ACTION_GET_CONTENT; the shadow's for-result record is then
        // taken so the picture can answer that same request.
        assertEquals(Intent.ACTION_GET_CONTENT, nextStarted().getAction());
        ShadowActivity.IntentForResult pick = shadowOf(sale).getNextStartedActivityForResult();
        File picture = File.createTempFile("certificate", ".jpg");
        // try-with-resources closes the stream before the result is sent, so the 40 by 64 JPEG at
        // quality 90 is fully written when the screen reads it.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK with the file's Uri as data to the pick request, as a gallery app
        // would.
        shadowOf(sale).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Ui.tap(sale, R.id.tv_submit);

        String rows = waitForRows(next(PatentSellActivity.class), 2);
        assertTrue(rows, rows.contains("一种专利数据检索方法|") && rows.contains("申请人：云葫芦科技有限公司")
                && rows.contains("可拆卸式手机支架"));
    }

    @Test
    public void releasedDemandShowsInTheSquareAndMyDemands() {
        // The 我的 page from myMall holds the release entry; the four fields typed after it make a
        // complete demand.
        Ui.tap(myMall(), R.id.rl_release_requirements);
        ReleasePatentActivity release = next(ReleasePatentActivity.class);
        type(release, R.id.et_transfer_type, "专利权转让");
        type(release, R.id.et_industry, "电子产品");
        type(release, R.id.et_price, "20000");
        type(release, R.id.et_content, "求购蓝牙耳机降噪相关专利");
        Ui.tap(release, R.id.tv_submit);
        // Only checks that the success screen was started; its instance is not used.
        next(DemandSuccessActivity.class);

        NewMallActivity mall = Robolectric.buildActivity(NewMallActivity.class).setup().get();
        Ui.tap(mall, R.id.rl_req_square);
        String square = waitForRows(next(PatentDemandActivity.class), 4);
        // The demand just posted must be the first row of the square, ahead of the square's other
        // rows.
        assertTrue(square, square.startsWith("求购蓝牙耳机降噪相关专利"));

        Ui.tap(myMall(), R.id.tv_my_demand);
        MyDemandActivity mine = next(MyDemandActivity.class);
        String rows = waitForRows(mine, 1);
        assertTrue(rows, rows.contains("求购蓝牙耳机降噪相关专利"));
        // The row at adapter position 1, the second one, opens this demand's detail.
        Ui.tap(row(mine, R.id.irv_demand, 1));
        MyPatentDemandDetailActivity detail = next(MyPatentDemandDetailActivity.class);
        String shown = shown(detail.getWindow().getDecorView());
        // A new demand has no leads and no solutions yet; this is read from every shown text in
        // the detail window.
        assertTrue(shown, shown.contains("求购蓝牙耳机降噪相关专利") && shown.contains("线索 0  方案 0"));
    }

    @Test
    public void demandFromTheSquareIsAnsweredWithALeadAndASolution() {
        NewMallActivity mall = Robolectric.buildActivity(NewMallActivity.class).setup().get();
        Ui.tap(mall, R.id.rl_req_square);
        PatentDemandActivity square = next(PatentDemandActivity.class);
        String rows = waitForRows(square, 3);
        assertTrue(rows, rows.startsWith("寻找农业机械领域的外观专利"));
        // The first laid-out child of the square's first list is the demand whose title the rows
        // start with.
        Ui.tap(Ui.firstList(square.getWindow().getDecorView()).getChildAt(0));
        PatentDemandDetailActivity detail = next(PatentDemandDetailActivity.class);

        // The detail activity stays built while the clues and solve screens come and go, so its
        // buttons are tapped again after each submit.
        Ui.tap(detail, R.id.tv_clues);
        CluesActivity clues = next(CluesActivity.class);
        type(clues, R.id.et_content, "某研究所有三件相关外观专利可转让");
        Ui.tap(clues, R.id.tv_submit);
        next(DemandSuccessActivity.class);
        Ui.tap(detail, R.id.tv_solve);
        SolveActivity solve = next(SolveActivity.class);
        type(solve, R.id.et_content, "可代为检索并撮合交易");
        Ui.tap(solve, R.id.tv_submit);
        next(DemandSuccessActivity.class);
        Ui.tap(detail, R.id.tv_service);
        assertEquals(ChatIntentActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The responses list shows the lead first; after the tv_plan tap, the rows are waited on
        // until the solution's text appears instead of being read at once.
        Ui.tap(myMall(), R.id.tv_my_response);
        MyResponseDemandActivity answers = next(MyResponseDemandActivity.class);
        String leads = waitForRows(answers, 1);
        assertTrue(leads, leads.contains("某研究所有三件相关外观专利可转让") && leads.contains("专利类型：外观专利"));
        Ui.tap(answers, R.id.tv_plan);
        TestServer.waitUntil(() -> waitForRows(answers, 1).contains("可代为检索并撮合交易"));
    }

    @Test
    public void demandWithoutDescriptionIsRefused() {
        ReleasePatentActivity release = Robolectric.buildActivity(ReleasePatentActivity.class).setup().get();
        // Only the price is filled, so the description is empty.
        type(release, R.id.et_price, "20000");
        Ui.tap(release, R.id.tv_submit);
        TestServer.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写需求描述", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
    }

    @Test
    public void leadWithoutLoginIsRefused() {
        // The token is emptied after logIn, so the lead for demand 201 is sent without a valid
        // login.
        PreferencesUtils.put("token", "");
        Intent intent = new Intent().putExtra("Id", "201");
        CluesActivity clues = Robolectric.buildActivity(CluesActivity.class, intent).setup().get();
        type(clues, R.id.et_content, "线索");
        Ui.tap(clues, R.id.tv_submit);
        TestServer.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户签名已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
