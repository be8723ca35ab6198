/*
 * Hosts a two-page mall screen: a ViewPager holding a patent-mall fragment and a mine fragment,
 * with a CommonTabLayout kept in step with it. onCreate inflates the layout, binds the views,
 * reads the starting page from the intent and then builds the pages and tabs. That order matters
 * because initView needs the bound views and initTab needs mCurrentTag. If no token is stored, it
 * launches the login screen and finishes. Tab taps move the pager, and page changes move the tab
 * highlight.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.entity.TabEntity;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.MallMineFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.NewPatentMallFragment;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;

public class NewMallActivity extends GourdBaseActivity {

  @BindView(R.id.ctl_tab_layout)
  CommonTabLayout ctlTabLayout;
  @BindView(R.id.vp_container)
  ViewPager vpContainer;

  /**
   * mTitles, mIconUnselectIds and mIconSelectIds are read by the same index, so they must keep the
   * same length and order. mTitles also supplies the pager's page titles.
   */
  private String[] mTitles = {"专利商城", "我的"};
  private int[] mIconUnselectIds = {R.mipmap.zlsc_hs, R.mipmap.wdsc_hs};
  private int[] mIconSelectIds = {R.mipmap.zlsc_ls, R.mipmap.wdsc_ls};

  private ArrayList<Fragment> mFragments = new ArrayList<>();
  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
  /**
   * Index of the page shown first, taken from the "currentTag" extra. It defaults to 0, the first
   * page.
   */
  private int mCurrentTag = 0;

  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_new_mall);
    setStatusBarColor(getResources().getColor(R.color.blue_bg));
    ButterKnife.bind(this);
    getBundle();
    initView();
  }

  private void getBundle() {
    mCurrentTag = getIntent().getIntExtra("currentTag", 0);
  }

  private void initView() {
    // A stored token that is empty, or absent so that the "" default comes back, is treated as
    // logged out.
    String token = (String) PreferencesUtils.get("token", "");
    if (TextUtils.isEmpty(token)) {
      LoginHelper.launchLoginActivity(this);
      finish();
    }
    // The order of these adds decides the page order and must match mTitles: index 0 is the patent
    // mall and index 1 is the mine page.
    mFragments.add(NewPatentMallFragment.getInstance());
    mFragments.add(MallMineFragment.getInstance());
    // Builds one tab entry per title, pairing the selected and unselected icons of the same index.
    for (int i = 0; i < mTitles.length; i++) {
      mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
    }
    vpContainer.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    initTab();
  }

  private void initTab() {
    ctlTabLayout.setTabData(mTabEntities);
    ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        vpContainer.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
    vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Moves the tab highlight when the user swipes pages. A pager change started by a tab tap
        // also arrives here.
        ctlTabLayout.setCurrentTab(i);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    // Selects the starting page last, after both listeners exist, so the page listener can mark
    // the matching tab. For example, currentTag 1 opens the second page.
    vpContainer.setCurrentItem(mCurrentTag);
  }

  @Override
  public void onClick(View view) {

  }

  /**
   * Serves pages straight from mFragments and titles from mTitles at the same position, so the
   * pager shows exactly the fragments added in initView.
   */
  private class MyPagerAdapter extends FragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
      return mFragments.get(position);
    }
  }
}
