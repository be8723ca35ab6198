/*
 * Wraps each screen's layout in a vertical frame: a 48 dp title bar, then a FrameLayout holding
 * the screen's view and an empty-state view that stays hidden until asked for. setTitle,
 * showBackBtn and showRightImageBtn reveal the bar, but do nothing to it until setContentView has
 * built the views. showNull places the empty view over the first RecyclerView through placeNull,
 * and a layout listener calls placeNull again after each layout pass while it is visible. The
 * loading dialog is created on first use, reused after that, and dismissed in onDestroy.
 */
package com.brasaro.yunhulu.business.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;

/**
 * Base of the app's screens: a title bar above the screen's own layout (hidden until a title or
 * the back button is asked for), toasts, a loading dialog, an empty state and the status-bar colour. The screen
 * itself is its views' click listener.
 */
public class GourdBaseActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout mTitleBar;
    private TextView mTitleView;
    private TextView mBackView;
    private ProgressDialog mLoading;
    /**
     * Sits either in mContent or inside the screen's root view, wherever placeNull last put it.
     */
    private TextView mNullView;
    /**
     * Holds the screen's own view at index 0; placeNull looks there for the screen.
     */
    private FrameLayout mContent;

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated without a parent, so its root's own size attributes are not
        // applied; setContentView(View) gives it MATCH_PARENT inside the content frame.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new RelativeLayout(this);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.blue_bg));
        mTitleBar.setVisibility(View.GONE);
        // 48 dp in pixels; at density 3 this is 144 px, so the back label gets 48 px of padding on
        // each side.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        mBackView = new TextView(this);
        mBackView.setText("返回");
        mBackView.setTextColor(Color.WHITE);
        mBackView.setGravity(Gravity.CENTER);
        mBackView.setPadding(height / 3, 0, height / 3, 0);
        mBackView.setVisibility(View.GONE);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.addView(mBackView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitleView = new TextView(this);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(18);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTitleBar.addView(mTitleView, titleParams);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        FrameLayout content = new FrameLayout(this);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mNullView = new TextView(this);
        mNullView.setText("暂无数据");
        mNullView.setGravity(Gravity.CENTER);
        mNullView.setBackgroundColor(Color.WHITE);
        mNullView.setVisibility(View.GONE);
        content.addView(mNullView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The empty state follows its list as the list is laid out again (first shown, moved).
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mNullView.getVisibility() == View.VISIBLE) {
                    placeNull();
                }
            }
        });
        mContent = content;
        // Height 0 with weight 1 lets the content fill all the space below the title bar, whether
        // the bar is GONE or VISIBLE.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Before setContentView has built the bar, only the window title is set.
        if (mTitleView != null) {
            mTitleView.setText(title);
            mTitleBar.setVisibility(View.VISIBLE);
        }
    }

    public void showBackBtn() {
        if (mBackView != null) {
            mBackView.setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows an image button at the right end of the title bar; a tap on it goes to listener.
     */
    public void showRightImageBtn(int resId, View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        // Each call adds a new square button, height by height with a quarter of it as padding.
        // Buttons added earlier stay in the bar.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        android.widget.ImageView rightView = new android.widget.ImageView(this);
        rightView.setId(R.id.iv_title_right);
        rightView.setImageResource(resId);
        rightView.setPadding(height / 4, height / 4, height / 4, height / 4);
        rightView.setOnClickListener(listener);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(height, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mTitleBar.addView(rightView, params);
        mTitleBar.setVisibility(View.VISIBLE);
    }

    protected void setStatusBarColor(@ColorInt int color) {
        getWindow().setStatusBarColor(color);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /** The server's message for an answer, or defaultMsg when it has none. */
    public String getErrorMsg(String defaultMsg, DataResult result) {
        return DataResultHelper.getErrorMsg(defaultMsg, result);
    }

    /**
     * Covers the screen's list (its first RecyclerView, wherever it is laid out, else the whole
     * content) with the empty state ("暂无数据"), so that the screen's own tabs, filters and back
     * control stay in reach; a tap on it goes to listener.
     */
    public void showNull(View.OnClickListener listener) {
        if (mNullView != null) {
            // The view is placed before it is shown, so it appears at the list's bounds from its
            // first frame.
            placeNull();
            mNullView.setOnClickListener(listener);
            mNullView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the empty state over the list's last laid-out bounds. In a screen whose root lays its
     * children over each other, it goes in just above the list's branch, so that the views the
     * screen lays after it (its guides) stay above it.
     */
    private void placeNull() {
        // The screen's own view, which is always mContent's first child.
        View screen = mContent.getChildAt(0);
        View list = firstList(screen);
        // Only a RelativeLayout or FrameLayout lets the empty view overlap its siblings, so only
        // such a root takes it in. Otherwise, or with no list, it goes into mContent and is placed
        // there by margins.
        ViewGroup parent = list != null && (screen instanceof RelativeLayout || screen instanceof FrameLayout) ? (ViewGroup) screen : mContent;
        // The parent turns these into its own layout params and keeps the size and margins. With
        // no gravity or rules set, the child sits at the top-left plus those margins.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // While the list has no size yet, the empty view fills its whole parent. A later layout
        // pass shrinks it to the list. For example, a 1080×1500 list at y 120 gives width 1080,
        // height 1500, left 0 and top 120.
        if (list != null && list.getWidth() > 0 && list.getHeight() > 0) {
            Rect area = new Rect(0, 0, list.getWidth(), list.getHeight());
            // Turns the list's own rectangle into the parent's coordinates, taking account of
            // every layout between them.
            parent.offsetDescendantRectToMyCoords(list, area);
            params.width = area.width();
            params.height = area.height();
            params.leftMargin = area.left;
            params.topMargin = area.top;
        }
        // A view can have only one parent, so it must be removed before it goes into a new one.
        if (mNullView.getParent() != parent) {
            ((ViewGroup) mNullView.getParent()).removeView(mNullView);
            View branch = list;
            // Walks up from the list to the parent's direct child that contains it. For mContent
            // the loop does not run.
            while (parent != mContent && branch.getParent() != parent) {
                branch = (View) branch.getParent();
            }
            // Index +1 draws the view just above the list's branch, under the views laid after it;
            // -1 appends it on top of the screen.
            parent.addView(mNullView, parent == mContent ? -1 : parent.indexOfChild(branch) + 1, params);
            return;
        }
        ViewGroup.MarginLayoutParams now = (ViewGroup.MarginLayoutParams) mNullView.getLayoutParams();
        // setLayoutParams asks for another layout, which calls onGlobalLayout again. Changing the
        // params only when they differ ends that cycle once the view has settled.
        if (now.width != params.width || now.height != params.height || now.leftMargin != params.leftMargin || now.topMargin != params.topMargin) {
            now.width = params.width;
            now.height = params.height;
            now.leftMargin = params.leftMargin;
            now.topMargin = params.topMargin;
            mNullView.setLayoutParams(now);
        }
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null when
     * there is none.
     */
    private static View firstList(View view) {
        if (view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    public void hideNull() {
        if (mNullView != null) {
            mNullView.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        // Once the screen is finishing, no dialog is opened.
        if (isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中…");
        }
        mLoading.show();
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * Does nothing by default; subclasses override it for the views they give this listener.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so its window is not left attached to
        // a destroyed activity.
        hideLoading();
        super.onDestroy();
    }
}
