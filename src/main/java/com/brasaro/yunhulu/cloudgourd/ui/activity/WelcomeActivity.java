/*
 * Runs the welcome pager. Three inflated pages are shown in a ViewPager while a progress bar
 * tracks the current page. Reaching the last page swaps the next arrow for a start button, and
 * tapping that button opens MainActivity and closes this screen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends GourdBaseActivity {
    @BindView(R.id.vp_welcome)
    ViewPager vpWelcome;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    private List<View> mViewList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The four views must be bound before initView uses them.
        ButterKnife.bind(this);
        FullScreenUtils.fullScreen(this);
        LoginHelper.initIMEI(this);
        initView();
    }

    private void initView() {
        tvStart.setOnClickListener(this);
        mViewList = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        inflater = LayoutInflater.from(this);
        // Pages are inflated once with no parent, so the layout params on each XML root are not
        // applied. The same View objects serve the pager for the life of the screen.
        View view1 = inflater.inflate(R.layout.layout_welcome_1, null);
        View view2 = inflater.inflate(R.layout.layout_welcome_2, null);
        View view3 = inflater.inflate(R.layout.layout_welcome_3, null);

        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view3);


        vpWelcome.setAdapter(new ViewPagerAdapter(mViewList));
        vpWelcome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the final page triggers the swap, and nothing reverses it, so the start
                // button stays visible after swiping back.
                if (i == mViewList.size() - 1) {
                    ivNext.setVisibility(View.GONE);
                    tvStart.setVisibility(View.VISIBLE);

                }
                // The page index is zero-based, so the bar is set to 1, 2 and 3 for the three
                // pages.
                pbProgress.setProgress(i+1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only tv_start is handled here; its listener is set to this activity in initView.
        if (v.getId() == R.id.tv_start){
            Intent intent = new Intent();
            intent.setClass(getApplication(), MainActivity.class);
            startActivity(intent);
            // finish() removes the welcome screen, so Back from MainActivity does not return to
            // it.
            finish();
        }
    }

    /**
     * Serves prebuilt views. instantiateItem adds the stored view for a position and returns that
     * same view as the page key, which is why isViewFromObject compares by identity. destroyItem
     * only detaches the view, so it can be added again later.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private List<View> mViewList;

        public ViewPagerAdapter(List<View> viewList) {
            super();
            mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
