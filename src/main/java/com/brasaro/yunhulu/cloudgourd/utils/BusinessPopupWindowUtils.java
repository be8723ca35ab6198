/*
 * Builds the popup in code with no layout file: white TextView rows stacked in a vertical
 * LinearLayout, inside a ScrollView. Before showing, it measures that content so that a long list
 * is held to a fixed height and scrolls. Every row's click listener closes the same popup and then
 * reports that row's bean. Nothing is kept between calls, so each call builds and shows a new
 * popup.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.FilterBean;
import com.brasaro.yunhulu.cloudgourd.service.ResponseCallback;

import java.util.List;

/**
 * Filter popups of the enterprise profile screens: a list of options (name and count) that drops
 * down under the filter's header, with the chosen option in blue. Tapping an option closes the
 * list and hands its group type to the callback as the message of a DataResult.
 */
public class BusinessPopupWindowUtils {

    /**
     * Height cap in dp, turned into pixels below; at density 3, 360 dp is 1080 px.
     */
    private static final int MAX_HEIGHT_DP = 360;

    public void showPopupWindowByTrademarkGroup(Activity activity, View anchor, List<FilterBean> list,
                                                final ResponseCallback callback) {
        // Screen density, used for every dp-to-pixel conversion here (row padding and the height
        // cap).
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        // The ScrollView lets a list taller than the cap scroll inside the popup.
        ScrollView content = new ScrollView(activity);
        content.addView(rows);

        // Focusable (true), so the popup takes touches and the back key; the height wraps its rows
        // unless it is capped further down.
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Outside touches dismiss the popup only because a background drawable is set next; the
        // transparent one leaves the rows' own white showing.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        for (final FilterBean bean : list) {
            TextView row = new TextView(activity);
            String count = bean.getCount();
            // The count is added in full-width brackets only when it is not empty: name "A" with
            // count "3" shows "A（3）", and a null or "" count shows just "A".
            row.setText(TextUtils.isEmpty(count) ? bean.getName() : bean.getName() + "（" + count + "）");
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setTextColor(ContextCompat.getColor(activity, bean.isSelect() ? R.color.blue_bg : R.color.black));
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 15 dp left and right, 12 dp top and bottom; at density 2 that is 30 px and 24 px.
            int padding = Math.round(15 * density);
            row.setPadding(padding, Math.round(12 * density), padding, Math.round(12 * density));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is gone before the callback runs; with a null callback a tap only
                    // closes it.
                    popupWindow.dismiss();
                    if (callback != null) {
                        DataResult<Object> result = new DataResult<>();
                        // The group type travels in the result's msg field, not as its data.
                        result.setMsg(bean.getGroupType());
                        callback.onSuccess(result);
                    }
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Width at most the screen width and height unbounded, so the measured height is that of
        // all rows together and can be compared with the cap.
        content.measure(View.MeasureSpec.makeMeasureSpec(activity.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int maxHeight = Math.round(MAX_HEIGHT_DP * density);
        // Only a taller list gets a fixed height; for example, 40 rows of about 48 dp (1920 dp)
        // are cut to 360 dp and scroll, while a shorter list keeps wrap-content.
        if (content.getMeasuredHeight() > maxHeight) {
            popupWindow.setHeight(maxHeight);
        }
        popupWindow.showAsDropDown(anchor);
    }
}
