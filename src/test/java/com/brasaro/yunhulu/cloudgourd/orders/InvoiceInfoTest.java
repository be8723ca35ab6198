/*
 * Drives InvoiceInfoActivity under Robolectric against TestServer, and each test starts with a
 * reset and a fresh login, so both tests see the same two seeded invoices. The first test opens
 * the screen with the "AnnualFee" mode. It checks that a company invoice is refused until a tax
 * number is typed, saves it, then taps the new row and reads it back from the activity's result.
 * The second test opens the screen with the "Mine" mode, where tapping a row loads it into the
 * form, and then edits one invoice and deletes another. Every step that reaches the server is
 * followed by TestServer.waitUntil on the rows, because they fill in asynchronously.
 */
package com.brasaro.yunhulu.cloudgourd.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.bean.InvoiceListBean;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InvoiceInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The invoice screen opened from a pay screen lists the user's invoices, refuses a company
 * invoice without a tax number, adds one with it, and hands a tapped invoice back.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceInfoTest {

    @Before
    public void logIn() {
        // The reset comes before logIn, so the login is made against fresh server state rather
        // than what an earlier test left behind.
        TestServer.get().reset();
        TestServer.logIn();
    }

    @Test
    public void addAndPickInvoice() {
        // The "Where" extra picks the screen's mode; with "AnnualFee", tapping a row returns that
        // invoice, as the end of this test checks.
        Intent start = new Intent().putExtra("Where", "AnnualFee");
        InvoiceInfoActivity activity = Robolectric.buildActivity(InvoiceInfoActivity.class, start).setup().get();
        final LinearLayout list = activity.findViewById(R.id.ll_invoice);
        // Two rows are the seeded invoices; filling the form before they arrive would race the
        // load.
        TestServer.waitUntil(() -> list.getChildCount() == 2);

        ((EditText) activity.findViewById(R.id.et_invoice_title)).setText("北京新葫芦有限公司");
        // Choosing the company type is what makes a tax number required, and it reads back as type
        // 2 on the picked invoice.
        Ui.tap(activity.findViewById(R.id.rb_company));
        ((EditText) activity.findViewById(R.id.et_contacts)).setText("李会计");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.et_address)).setText("北京市朝阳区建国路8号");
        Ui.tap(activity.findViewById(R.id.tv_save));
        // The refusal is asserted right after the tap with no wait, and the list still has two
        // rows when the real save runs.
        assertEquals("请输入税号", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_tax_no)).setText("91110105MA00000009");
        Ui.tap(activity.findViewById(R.id.tv_save));
        // A successful save appends the new invoice as the third row, index 2.
        TestServer.waitUntil(() -> list.getChildCount() == 3);

        // In this mode the tap finishes the activity with RESULT_PICK and puts the invoice in the
        // serializable "Invoice" extra.
        Ui.tap(list.getChildAt(2));
        assertTrue(activity.isFinishing());
        assertEquals(InvoiceInfoActivity.RESULT_PICK, shadowOf(activity).getResultCode());
        InvoiceListBean.DataBean picked = (InvoiceListBean.DataBean) shadowOf(activity).getResultIntent().getSerializableExtra("Invoice");
        assertEquals("北京新葫芦有限公司", picked.getTitle());
        assertEquals("91110105MA00000009", picked.getTaxNo());
        assertEquals(2, picked.getType());
    }

    @Test
    public void changeAndDeleteFromMineTab() {
        InvoiceInfoActivity activity = Robolectric.buildActivity(InvoiceInfoActivity.class,
                new Intent().putExtra("Where", "Mine")).setup().get();
        final LinearLayout list = activity.findViewById(R.id.ll_invoice);
        TestServer.waitUntil(() -> list.getChildCount() == 2);

        // Tapping the first seeded row copies its title into the form, so the save below changes
        // that invoice.
        Ui.tap(list.getChildAt(0));
        EditText title = activity.findViewById(R.id.et_invoice_title);
        assertEquals("葫芦测试", title.getText().toString());
        title.setText("葫芦测试个人");
        Ui.tap(activity.findViewById(R.id.tv_save));
        // Checking both the count and the first row's title shows that the edit replaced the row
        // in place rather than adding a new one.
        TestServer.waitUntil(() -> list.getChildCount() == 2 && "葫芦测试个人".equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_invoice_title)).getText().toString()));

        // The second row is opened and deleted, which leaves one row.
        Ui.tap(list.getChildAt(1));
        Ui.tap(activity.findViewById(R.id.tv_delete));
        TestServer.waitUntil(() -> list.getChildCount() == 1);
    }
}
