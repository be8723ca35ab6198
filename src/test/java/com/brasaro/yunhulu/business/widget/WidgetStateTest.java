package com.brasaro.yunhulu.business.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.brasaro.yunhulu.business.listener.NoSpaceTextWatcher;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceText;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceTextLayout;
import com.brasaro.yunhulu.business.widget.dragRecyclerview.utils.ACache;
import com.brasaro.yunhulu.cloudgourd.widget.VerificationCodeInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The states the screens read back from the shared widgets and the recent-search cache. */
@RunWith(RobolectricTestRunner.class)
public class WidgetStateTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void choiceLayoutChecksItsTexts() {
        ChoiceTextLayout layout = new ChoiceTextLayout(context);
        ChoiceText month = new ChoiceText(context);
        layout.addView(month);
        layout.setChecked(true);
        assertTrue(month.isChecked());
        assertTrue(Arrays.stream(month.getDrawableState()).anyMatch(s -> s == android.R.attr.state_checked));
        layout.setChecked(false);
        assertFalse(month.isChecked());
    }

    @Test
    public void smsButtonCountsDownThenComesBack() {
        android.widget.TextView button = new android.widget.TextView(context);
        new CountDownTimerUtils(button).start();
        ShadowLooper.idleMainLooper();
        assertEquals("60s后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void recentSearchesSurviveAndClear() {
        ArrayList<String> searches = new ArrayList<>(Arrays.asList("专利", "商标"));
        ACache.get(context).put("MyOrder", searches);
        assertEquals(searches, ACache.get(context).getAsObject("MyOrder"));
        ACache.get(context).put("MyOrder", "");
        assertNull(ACache.get(context).getAsObject("MyOrder"));
    }

    @Test
    public void codeBoxesAndPasswordField() {
        VerificationCodeInput input = new VerificationCodeInput(context);
        final String[] code = new String[1];
        input.setOnCompleteListener(c -> code[0] = c);
        String typed = "aB3x";
        for (int i = 0; i < typed.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(typed.substring(i, i + 1));
        }
        assertEquals("aB3x", code[0]);
        input.reset();
        assertEquals("", ((EditText) input.getChildAt(3)).getText().toString());

        final EditText pwd = new EditText(context);
        pwd.addTextChangedListener(new NoSpaceTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                pwd.setText(s);
                pwd.setSelection(start);
            }
        });
        pwd.setText("ab");
        pwd.getText().insert(1, " c");
        assertEquals("acb", pwd.getText().toString());
        assertEquals(2, pwd.getSelectionStart());
    }
}
