/*
 * Checks two daily rewards on the sign-in screen against the test server by reading the balance
 * text before and after each action. After acting, both tests build a fresh screen to show that
 * the day's state survives beyond the screen that was open. amount() turns the balance text into a
 * number, so every read of it follows a wait until the text is filled.
 */
package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnswerQuestionActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SignIn1Activity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The daily sign-in adds that day's packet to the red-packet balance once a day, and the
 * daily question pays a packet for the right answer, once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void tearDown() {
        TestServer.settle();
    }

    @Before
    public void setUp() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    /**
     * Drops the first character, the currency sign, and parses the rest: "¥15" gives 15. Empty
     * text throws on substring, and a decimal or grouped amount throws NumberFormatException,
     * which is why callers wait for the text first.
     */
    private static int amount(TextView balance) {
        return Integer.parseInt(balance.getText().toString().substring(1));
    }

    @Test
    public void signInAddsToBalanceOnceADay() {
        SignIn1Activity activity = Robolectric.buildActivity(SignIn1Activity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_red_package_value);
        View signIn = activity.findViewById(R.id.tv_sign_in);
        // The button and the balance load separately; both must be ready before the starting
        // amount is taken.
        TestServer.waitUntil(() -> signIn.getVisibility() == View.VISIBLE && balance.getText().length() > 0);
        int before = amount(balance);

        Ui.tap(signIn);
        // No fixed packet size is assumed: the test waits for any change, then requires the
        // balance to have grown and the button to be gone.
        TestServer.waitUntil(() -> amount(balance) != before);
        assertEquals(View.GONE, signIn.getVisibility());
        assertTrue(amount(balance) > before);
        // Signing in leaves a popup up; its closing is checked through the application's latest
        // popup window.
        Ui.tap(Ui.popup().findViewById(R.id.iv_close));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Back on the page the same day: no second sign-in is offered.
        SignIn1Activity again = Robolectric.buildActivity(SignIn1Activity.class).setup().get();
        TextView againBalance = again.findViewById(R.id.tv_red_package_value);
        TestServer.waitUntil(() -> againBalance.getText().length() > 0);
        // On the same day a new screen must show the balance the first one ended with and offer no
        // sign-in, so the packet was counted once.
        assertEquals(balance.getText().toString(), againBalance.getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.tv_sign_in).getVisibility());
    }

    @Test
    public void rightAnswerPaysOncePerDay() {
        SignIn1Activity page = Robolectric.buildActivity(SignIn1Activity.class).setup().get();
        TextView pageBalance = page.findViewById(R.id.tv_red_package_value);
        TestServer.waitUntil(() -> pageBalance.getText().length() > 0);
        int before = amount(pageBalance);

        View toAnswer = page.findViewById(R.id.tv_answer);
        // The answer entry is awaited because it turns visible only after the page loads.
        TestServer.waitUntil(() -> toAnswer.getVisibility() == View.VISIBLE);
        Ui.tap(toAnswer);
        // The question screen is built from the intent the tap queued, as Robolectric starts
        // nothing by itself.
        AnswerQuestionActivity activity = Robolectric.buildActivity(AnswerQuestionActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        LinearLayout answers = activity.findViewById(R.id.ll_answers);
        TestServer.waitUntil(() -> answers.getChildCount() > 0);
        // The seeded questions: 保护期限 of an invention 20年, of a utility model 10年, fees before the year ends.
        String question = ((TextView) activity.findViewById(R.id.tv_question)).getText().toString();
        // Picks the right option by a word in the question; a question matching neither of the
        // first two words gets the third answer, so a new seeded question would land there and
        // pick a wrong option.
        String right = question.contains("发明") ? "20年" : question.contains("实用新型") ? "10年" : "上一年度期满前";
        // Every option whose text matches is tapped; if none matches, nothing is tapped and the
        // wait for the screen to finish never succeeds.
        for (int i = 0; i < answers.getChildCount(); i++) {
            TextView answer = (TextView) answers.getChildAt(i);
            if (right.equals(answer.getText().toString())) {
                Ui.tap(answer);
            }
        }
        // The screen finishes after a right answer; its toast is read only after that.
        TestServer.waitUntil(activity::isFinishing);
        assertEquals("回答正确，获得红包¥2", ShadowToast.getTextOfLatestToast());

        SignIn1Activity signIn = Robolectric.buildActivity(SignIn1Activity.class).setup().get();
        TextView balance = signIn.findViewById(R.id.tv_red_package_value);
        View answered = signIn.findViewById(R.id.tv_answered);
        TestServer.waitUntil(() -> answered.getVisibility() == View.VISIBLE && balance.getText().length() > 0);
        // The rise of 2 matches the amount in the toast; the answer entry is then INVISIBLE,
        // keeping its space, while the answered mark shows.
        assertEquals(before + 2, amount(balance));
        assertEquals(View.INVISIBLE, signIn.findViewById(R.id.tv_answer).getVisibility());

        // A second answer the same day is refused and pays nothing.
        AnswerQuestionActivity again = Robolectric.buildActivity(AnswerQuestionActivity.class).setup().get();
        LinearLayout againAnswers = again.findViewById(R.id.ll_answers);
        TestServer.waitUntil(() -> againAnswers.getChildCount() > 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_answered).getVisibility());
        assertFalse(againAnswers.getChildAt(0).isEnabled());
    }
}
