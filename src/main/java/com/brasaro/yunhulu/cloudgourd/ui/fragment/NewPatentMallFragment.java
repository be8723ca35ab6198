/*
 * Builds the patent mall screen: four classification pages in a ViewPager under a sliding tab
 * strip, a horizontal row of four filter labels, and a vertical list of patents loaded through
 * NewMallNetWork. The fields mIsHot, mSpecialOffer and mAuthorization are shared filter state: a
 * label click rewrites them, getData sends them with the request, and the "more" link forwards
 * them to the search screen. Each successful load replaces mList and builds a fresh
 * NewPatentMallAdapter over it, so item clicks index the rows currently shown. initView runs on
 * each view creation and starts the first load with the same filters that label 0 sets.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.NewPatentMallAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.TitleAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.DictValueBean;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.entity.TabEntity;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewMallPatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewPatentMallSearchActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentDemandActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentTransactionActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewPatentMallFragment extends GourdBaseFragment {

    @BindView(R.id.stl_title)
    SlidingTabLayout stlTitle;
    @BindView(R.id.vp_mall)
    ViewPager vpMall;
    @BindView(R.id.rv_trade_mark)
    RecyclerView rvTradeMark;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_tab_title)
    RecyclerView rvTabTitle;
    @BindView(R.id.rl_newest_deal)
    RelativeLayout rlNewestDeal;
    @BindView(R.id.rl_req_square)
    RelativeLayout rlReqSquare;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    private NewPatentMallAdapter mPatentAdapter;
    private TitleAdapter mTitleAdapter;
    /**
     * Serves the prebuilt pages in mFragments; it is created in initView before the tab strip is
     * attached to the pager.
     */
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Page titles returned by MyPagerAdapter by index; this array must hold at least as many
     * entries as mFragments (four each), or getPageTitle goes out of bounds.
     */
    private final String[] mTitles = {
            "", "", "", ""
    };
    /**
     * Label texts in the same order as mDictList and the position checks in initTitle.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Current filter values, sent by getData and forwarded by the "more" link. Their starting
     * values equal what a click on label 0 sets, so the first load agrees with the label marked at
     * start.
     */
    private String mIsHot="1";
    private String mSpecialOffer="";
    private String mAuthorization="0";
    /**
     * Rows from the latest successful load; each load replaces the list rather than appending to
     * it.
     */
    private List<NewPatentMallBean.DataBean.PageBean> mList=new ArrayList<>();
    /**
     * Labels shown in rvTabTitle; the click handler in initTitle flips their selected flags in
     * place.
     */
    private List<DictValueBean.DataBean> mDictList=new ArrayList<>();

    /**
     * Factory with no arguments; the fragment reads nothing from a Bundle, and all setup happens
     * in initView.
     */
    public static NewPatentMallFragment getInstance(){
        NewPatentMallFragment fragment=new NewPatentMallFragment();
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_trade_mark, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tvTitle.setText("专利商城");
        // All five clickable views report to onClick below, which switches on the view id.
        tvTitle.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        rlNewestDeal.setOnClickListener(this);
        rlReqSquare.setOnClickListener(this);
        // Cleared first so that a repeated view creation on the same fragment instance does not
        // append a second set of four pages.
        mFragments.clear();
        mFragments.add(PatentClassifyOneFragment.getInstance());
        mFragments.add(PatentClassifyTwoFragment.getInstance());
        mFragments.add(PatentClassifyThreeFragment.getInstance());
        mFragments.add(PatentClassifyFourFragment.getInstance());
        ivBanner.setImageResource(R.mipmap.patentmall_banner);

        // Uses the child FragmentManager because the pages are nested inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpMall.setAdapter(mAdapter);
        vpMall.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Attached after setAdapter, since the tab strip builds its tabs from the adapter's count
        // and titles.
        stlTitle.setViewPager(vpMall);
        stlTitle.setCurrentTab(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabTitle.setLayoutManager(linearLayoutManager);
        rvTabTitle.addItemDecoration(new DividerItemDecoration(getActivity(),1,30,getResources().getColor(R.color.white)));

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvTradeMark.setLayoutManager(linearLayoutManager1);
        rvTradeMark.addItemDecoration(new DividerItemDecoration(getActivity(),0,1,getResources().getColor(R.color.bg_color)));
        // Fixed size lets adapter changes skip re-measuring the list itself; with nested scrolling
        // off, the list does not take part in nested scrolling with its parent.
        rvTradeMark.setHasFixedSize(true);
        rvTradeMark.setNestedScrollingEnabled(false);

        // First load uses the default filter fields with authorization "0", the same request a
        // click on label 0 sends.
        getData("0");

        mTitle.clear();
        mTitle.add("热门专利");
        mTitle.add("最新上架");
        mTitle.add("特价优惠");
        mTitle.add("未下证");
        mTabEntities.clear();
        // One TabEntity per label, in mTitle order.
        for (int i = 0; i < mTitle.size(); i++) {
            mTabEntities.add(new TabEntity(mTitle.get(i)));
        }

        mDictList.clear();
        // Only the first entry is built with true, matching the default filter fields; from then
        // on the click handler keeps exactly one entry selected.
        mDictList.add(new DictValueBean.DataBean("热门专利", "1", "", true));
        mDictList.add(new DictValueBean.DataBean("最新上架", "", "", false));
        mDictList.add(new DictValueBean.DataBean("特价优惠", "", "1", false));
        mDictList.add(new DictValueBean.DataBean("未下证", "", "1", false));
        initTitle(mDictList);
    }

    /**
     * Binds the label row and maps a clicked position to filter values. The parameter is the same
     * list object as the field, so the flags changed here are what the adapter draws after
     * notifyDataSetChanged.
     */
    private void initTitle(List<DictValueBean.DataBean> mDictList){
        mTitleAdapter=new TitleAdapter(getActivity(),mDictList);
        rvTabTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks only the clicked label; for example, clicking position 2 leaves entries 0,
                // 1 and 3 unselected.
                for (int i = 0; i < mDictList.size(); i++) {
                    if (i==position){
                        mDictList.get(i).setSelected(true);
                    }else {
                        mDictList.get(i).setSelected(false);
                    }
                }
                // Each branch resets all three filters so none carries over from an earlier label.
                // Position 3 alone sends authorization "1", both in the field and as the getData
                // argument. Any other position changes only the selection marks and starts no
                // request.
                if (position==0){
                    mIsHot="1";
                    mSpecialOffer="";
                    mAuthorization="0";
                    getData("0");
                }else if (position==1){
                    mIsHot="";
                    mSpecialOffer="";
                    mAuthorization="0";
                    getData("0");
                }else if (position==2){
                    mIsHot="";
                    mSpecialOffer="1";
                    mAuthorization="0";
                    getData("0");
                }else if (position==3){
                    mIsHot="";
                    mSpecialOffer="";
                    mAuthorization="1";
                    getData("1");
                }
                // Redraws the labels at once; the list below updates only later, when the request
                // succeeds.
                mTitleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests patents with the current mIsHot and mSpecialOffer and the given authorization
     * argument. The field mAuthorization is not read here, and every caller passes the value the
     * field holds at that moment.
     */
    private void getData(String Authorization){
        // The 10 here pairs with the 10 in the totalRecord check below: more than 10 matching
        // records shows the "more" link.
        NewMallNetWork.PatentMall("1","10","",mIsHot,"",mSpecialOffer,"","","",Authorization, new SuccessCallBack<NewPatentMallBean>() {
            @Override
            public void onSuccess(NewPatentMallBean mBase) {
                mList.clear();
                // The returned page becomes the new row list, and initList rebuilds the adapter
                // over it.
                mList=mBase.getData().getPage();
                initList();
                // Example: totalRecord 25 shows tv_more; exactly 10 hides it.
                if (mBase.getData().getTotalRecord()>10){
                    tvMore.setVisibility(View.VISIBLE);
                }else {
                    tvMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(RespondBean mBase) {

            }
        });
    }

    /**
     * Creates a new adapter over the current mList on every load instead of updating the old one,
     * so click positions always index the list just shown.
     */
    private void initList(){
        mPatentAdapter=new NewPatentMallAdapter(getActivity(),mList);
        rvTradeMark.setAdapter(mPatentAdapter);
        mPatentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // The whole row is passed under the key "Bundle"; the cast requires the row type
                // to implement Serializable, otherwise it throws ClassCastException.
                bundle.putSerializable("Bundle", (Serializable) mList.get(position));
                intent.putExtras(bundle);
                intent.setClass(getActivity(), NewMallPatentDetailActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_title:
                Intent intent=new Intent(getActivity(), MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in
                // the task instead of stacking a new MainActivity on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;
            case R.id.iv_search:
                Intent in=new Intent();
                // Opens search with only the "All" extra, whereas tv_more passes the three current
                // filter values.
                in.putExtra("All","All");
                in.setClass(getActivity(), NewPatentMallSearchActivity.class);
                startActivity(in);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.tv_more:
                Intent intent1=new Intent();
                // These keys must match what NewPatentMallSearchActivity reads.
                intent1.putExtra("IsHot",mIsHot);
                intent1.putExtra("SpecialOffer",mSpecialOffer);
                intent1.putExtra("mAuthorization",mAuthorization);
                intent1.setClass(getActivity(), NewPatentMallSearchActivity.class);
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.rl_newest_deal:
                Intent intent2=new Intent();
                intent2.setClass(getActivity(), PatentTransactionActivity.class);
                startActivity(intent2);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.rl_req_square:
                Intent intent3=new Intent();
                intent3.setClass(getActivity(), PatentDemandActivity.class);
                startActivity(intent3);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
        }
    }

    /**
     * Serves the four prebuilt fragments by index. Count and titles come from the outer fields, so
     * mFragments and mTitles must stay the same length.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
