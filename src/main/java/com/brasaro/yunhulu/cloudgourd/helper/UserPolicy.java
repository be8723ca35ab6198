package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * The user agreement and the privacy policy: opens either page, and turns the agreement's name in
 * a text into the two links 《用户服务协议》 and 《隐私政策》.
 */
public class UserPolicy {

    private static final String PRIVATE_POLICY = "隐私政策";
    private static final Class<?> WEB_ACTIVITY = WebActivity.class;

    public static void launchUserPolicy(Activity activity) {
        launch(activity, activity.getString(R.string.user_service_agreement), Constant.USER_POLICY);
    }

    public static void launchPrivatePolicy(Activity activity) {
        launch(activity, PRIVATE_POLICY, Constant.PRIVACY_POLICY);
    }

    /**
     * Opens the page in WebActivity.
     */
    private static void launch(Activity activity, String title, String url) {
        Intent intent = new Intent();
        intent.setClass(activity, WEB_ACTIVITY);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Shows text in textView with the first mention of the user agreement replaced by links to
     * the agreement and the privacy policy; a text without that mention gets both links appended.
     */
    public static void setUserWithPrivatePolicy(final Activity activity, TextView textView, String text) {
        String agreement = activity.getString(R.string.user_service_agreement);
        String userLink = "《" + agreement + "》";
        String privateLink = "《" + PRIVATE_POLICY + "》";
        String links = userLink + "和" + privateLink;
        String content = text == null ? "" : text;
        int start = content.indexOf(agreement);
        if (start >= 0) {
            content = content.substring(0, start) + links + content.substring(start + agreement.length());
        } else {
            start = content.length();
            content = content + links;
        }
        SpannableString spannable = new SpannableString(content);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                launchUserPolicy(activity);
            }
        }, start, start + userLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int privateStart = start + userLink.length() + 1;
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                launchPrivatePolicy(activity);
            }
        }, privateStart, privateStart + privateLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
