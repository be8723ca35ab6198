/*
 * Loads the day's question with the saved login token and lists its answers as rows in llAnswers.
 * Each row's listener captures the question so it can send both ids with the same token. answer
 * closes the screen on success and keeps it open on failure.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.QuestionBean;
import com.brasaro.yunhulu.cloudgourd.network.RedPackageNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * Today's question of the red-packet task (RedPackageNetWork.GetQuestion): the question and its
 * answers; a tap on an answer sends it with RedPackageNetWork.AnswerQuestion and shows the result.
 * A question already answered today shows so and takes no answer.
 */
public class AnswerQuestionActivity extends GourdBaseActivity {

    private TextView tvQuestion;
    private LinearLayout llAnswers;
    private TextView tvAnswered;

    /**
     * The three views are looked up before getQuestion, because its callback writes to them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_question);
        setStatusBarColor(getResources().getColor(R.color.orange_bg));
        showBackBtn();
        setTitle("每日答题");
        tvQuestion = findViewById(R.id.tv_question);
        llAnswers = findViewById(R.id.ll_answers);
        tvAnswered = findViewById(R.id.tv_answered);
        getQuestion();
    }

    private void getQuestion() {
        // The token is read from preferences under "token", with an empty string as the default.
        RedPackageNetWork.GetQuestion(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean questionBean) {
                final QuestionBean.DataBean question = questionBean.getData();
                // Without question data the layout's initial views stay untouched.
                if (question == null) {
                    return;
                }
                tvQuestion.setText(question.getQuestion());
                // Rows from an earlier load are removed before the new ones are added.
                llAnswers.removeAllViews();
                // Any nonzero has_done counts as answered: 0 keeps the rows enabled, 1 or 2
                // disables them.
                boolean done = question.getHas_done() != 0;
                tvAnswered.setVisibility(done ? View.VISIBLE : View.GONE);
                // With no answer list, the question text and answered marker are still shown, but
                // no rows are added.
                if (question.getAnswers() == null) {
                    return;
                }
                for (final QuestionBean.AnswerBean answer : question.getAnswers()) {
                    TextView tvAnswer = new TextView(AnswerQuestionActivity.this);
                    tvAnswer.setText(answer.getContent());
                    // The padding is in raw pixels and is not scaled by density.
                    tvAnswer.setPadding(30, 30, 30, 30);
                    // A disabled row delivers no clicks, so an answered question cannot be sent
                    // again from here.
                    tvAnswer.setEnabled(!done);
                    tvAnswer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both ids are sent as strings, taken from the captured question and
                            // from this row's answer.
                            answer(StringUtils.toString(question.getId()), StringUtils.toString(answer.getId()));
                        }
                    });
                    llAnswers.addView(tvAnswer);
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                showToast(respondBean.getMsg());
            }
        });
    }

    private void answer(String questionId, String answerId) {
        RedPackageNetWork.AnswerQuestion(StringUtils.toString(PreferencesUtils.get("token", "")), questionId, answerId,
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean baseRequestBean) {
                        showToast(baseRequestBean.getMsg());
                        // Finishing after success leaves the toast as the only result shown and
                        // prevents a second tap.
                        finish();
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        // On failure the screen stays open, so another answer can be tapped.
                        showToast(respondBean.getMsg());
                    }
                });
    }
}
