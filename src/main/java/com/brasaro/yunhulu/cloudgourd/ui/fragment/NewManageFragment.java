/*
 * Hosts three pages, patent management, field monitoring and competitors, in a pager with a
 * horizontal row of title tabs above it. It also adds a spacer the height of the status bar.
 * onCreateView inflates the layout, binds the views, builds the tabs and pager, and registers for
 * EventBus messages; onDestroyView undoes each of these steps. The static mPosition links the
 * parts. The pager's page-change listener writes it, and both the tab highlighting and the initial
 * page read it, so the last selected page is kept when the view is rebuilt.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.viewPager.MyViewPager;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.ManageTitleAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.DictValueBean;
import com.brasaro.yunhulu.cloudgourd.bean.EventSystemMessageBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewManageFragment extends GourdBaseFragment {
    @BindView(R.id.vp_manage)
    MyViewPager vpManage;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.rv_tab_title)
    RecyclerView rvTabTitle;

    private PopupWindow mPopupWindow1;
    private Unbinder mUnbinder;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * volatile, together with the second null check inside the lock, means that concurrent callers
     * of getInstant() all get the same single instance.
     */
    private static volatile NewManageFragment fragment;
    public static NewManageFragment getInstant() {
        if (fragment == null) {
            synchronized (NewManageFragment.class) {
                if (fragment == null) {
                    fragment = new NewManageFragment();
                }
            }
        }
        return fragment;
    }
    /**
     * Tab models, in the same order as mFragments: index 0, 1 and 2 are the same page in both
     * lists. Each entry's selected flag drives the tab highlight.
     */
    private List<DictValueBean.DataBean> mDictList = new ArrayList<>();//tab选择
    /**
     * Static, so it outlives any one view or instance. It starts at 0, the patent management page.
     */
    private static int mPosition = 0;
    private ManageTitleAdapter mTitleAdapter;


    /**
     * Not used for inflation. onCreateView below inflates fragment_new_manage itself.
     */
    @Override
    protected int getFragmentLayout() {
        return 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_manage, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        initView();
        // Registered here and unregistered in onDestroyView, so events are only received while the
        // views exist.
        EventBus.getDefault().register(this);

        return rootView;

    }



    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The spacer's height is set to the status bar height so the content starts below the
        // status bar.
        params.height = FullScreenUtils.getStatusBarHeight(getActivity());
        viewTitle.setLayoutParams(params);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewTitle.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            viewTitle.setBackgroundColor(getResources().getColor(R.color.wheel_timebtn_pre));
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabTitle.setLayoutManager(mLinearLayoutManager);
        rvTabTitle.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 0, getResources().getColor(R.color.white)));

        // Both lists are cleared before they are filled, because this runs on every view creation
        // and the fragment instance is reused.
        mFragments.clear();
        mFragments.add(PatentManageFragment.getInstance());//专利管理
        mFragments.add(PatentFieldFragment.getInstance());//专利领域
        mFragments.add(CompetitorsFragment.getInstance());//竞争对手

        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpManage.setAdapter(mAdapter);
        vpManage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is the only place mPosition changes. Tab clicks and events both reach it
                // through setCurrentItem.
                NewManageFragment.this.mPosition = position;
                getVipInfo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mDictList.clear();
        mDictList.add(new DictValueBean.DataBean("专利管理", "", "", false));
        mDictList.add(new DictValueBean.DataBean("领域监控", "VIP", "", false));
        mDictList.add(new DictValueBean.DataBean("竞争对手", "VIP", "", false));
        initTitle(mDictList);
        // Restores the last page. If mPosition is 0, the pager is already on page 0, so no
        // page-selected callback fires.
        vpManage.setCurrentItem(mPosition);

    }

    /**
     * The parameter is the same list as the mDictList field. The first loop highlights the tab at
     * mPosition before the adapter first draws the tabs.
     */
    private void initTitle(final List<DictValueBean.DataBean> mDictList) {
        for (int i = 0; i < mDictList.size(); i++) {
            if (i == mPosition) {
                mDictList.get(i).setSelected(true);
            } else {
                mDictList.get(i).setSelected(false);
            }
        }
        mTitleAdapter = new ManageTitleAdapter(getActivity(), mDictList);
        rvTabTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Marks the clicked tab, for example position 2, as selected and the others as not. It
            // redraws the tabs, then moves the pager, which in turn sets mPosition to 2.
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < mDictList.size(); i++) {
                    if (i == position) {
                        mDictList.get(i).setSelected(true);
                    } else {
                        mDictList.get(i).setSelected(false);
                    }
                }
                mTitleAdapter.notifyDataSetChanged();
                vpManage.setCurrentItem(position);
            }
        });
    }

    /**
     * Serves the fragments in mFragments by index. FragmentStatePagerAdapter may destroy pages
     * that are off screen and keep only their saved state.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns no title, because the page names are shown by the RecyclerView tabs instead.
            return null;
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void signInPopup() {
        View vMenu = LayoutInflater.from(getActivity()).inflate(R.layout.popup_sign_company, null);
        mPopupWindow1 = new PopupWindow(vMenu);
        PopupWindowUtils.showPopupWindowCenterMatch2(vMenu, mPopupWindow1, getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The EventBus unregister happens before mTitleAdapter is nulled, so onEventMainThread cannot
     * run later and touch the cleared adapter. The unbinder is nulled after use because its
     * unbind() throws if it is called twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mTitleAdapter = null;
        mPopupWindow1 = null;

    }

    /**
     * The message value is used as a page index. setCurrentItem comes first because, when the page
     * changes, it triggers onPageSelected, which updates mPosition before the loop reads it. For
     * example, a message of 1 selects page 1 and highlights the second tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSystemMessageBean msg) {
        vpManage.setCurrentItem(msg.getMsg());
        for (int i = 0; i < mDictList.size(); i++) {
            if (i == mPosition) {
                mDictList.get(i).setSelected(true);
            } else {
                mDictList.get(i).setSelected(false);
            }
        }
        mTitleAdapter.notifyDataSetChanged();
    }


    /**
     * Reads the stored "token" preference, which defaults to empty, and passes it with the
     * activity to VipNetWork.VipInfo.
     */
    private void getVipInfo() {

        VipNetWork.VipInfo(getActivity(), StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<VipInfoBean>() {
            @Override
            public void onSuccess(VipInfoBean result) {

            }

            @Override
            public void onFailure(RespondBean result) {
            }
        });
    }
}
