/*
 * Shows a detail page for one patent filing service. It has a banner and four section images
 * loaded from the server, a tab strip naming the sections, a title bar that appears once the page
 * is scrolled past 200 px, and buttons for customer chat and for the quote screen. Layout
 * listeners record the heights of the top block and of each section image. The scroll listener and
 * the tab listener both add these heights to map between a scroll position and a tab. While signed
 * out, the chat and quote buttons open login instead.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amar.library.ui.StickyScrollView;
import com.amar.library.ui.interfaces.IScrollViewListener;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.AnimationUtils;
import com.brasaro.yunhulu.business.utils.ViewFindUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.entity.TabEntity;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;

import java.util.ArrayList;

public class ParisActivity extends GourdBaseActivity {

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_top_layout)
    LinearLayout llTopLayout;
    @BindView(R.id.ctl_tab_layout)
    CommonTabLayout ctlTabLayout;
    @BindView(R.id.tv_contact_custom_service)
    TextView tvContactCustomService;
    @BindView(R.id.tv_immediately_order)
    TextView tvImmediatelyOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;
    @BindView(R.id.scv_scroll_view)
    StickyScrollView scvScrollView;

    /**
     * Height of the block above the first section image. It stays 0 until the first layout pass,
     * so earlier scroll or tab events compute their bounds from the image heights alone.
     */
    private int mHeight;
    private PopupWindow mPopupWindow;
    private View mDecorView;

    /**
     * Tab labels, one per section image iv1 to iv4; each index matches the running height sum that
     * both listeners use for that tab.
     */
    private final String[] mTitles = {
            "产品描述", "服务流程", "所需材料", "常见问题"
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Last measured heights of the section images, 0 until laid out; each tab bound is mHeight
     * plus a running sum of these.
     */
    private int mIvHeight1 = 0;
    private int mIvHeight2 = 0;
    private int mIvHeight3 = 0;
    private int mIvHeight4 = 0;
    private int mIvHeight5 = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_international_tm_1);
        setStatusBarColor(getResources().getColor(R.color.transparent));
        // Binding must follow setContentView, which creates the views, and precede initView, which
        // reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Each of these registers this activity as the listener, so all four clicks go through
        // onClick below.
        ivBack.setOnClickListener(this);
        llTitleLayout.setOnClickListener(this);
        tvContactCustomService.setOnClickListener(this);
        tvImmediatelyOrder.setOnClickListener(this);
        tvImmediatelyOrder.setText("查看报价");
        tvPrice.setVisibility(View.GONE);
        String name = "巴黎公约途径国际专利申请";

        tvName.setText(name);
        tvTitle.setText(name);

        // Only four sections are shown: iv5 is hidden and no image is ever loaded into it.
        iv5.setVisibility(View.GONE);
        // Images load asynchronously, so each view's height changes once its image arrives; the
        // layout listeners in initScroll pick up those later heights.
        Glide.with(this).load(Constant.PICTURE_URL + "parispatent_banner.png").fitCenter().into(ivBanner);
        Glide.with(this).load(Constant.PICTURE_URL + "parispatent_cpms.png").fitCenter().into(iv1);
        Glide.with(this).load(Constant.PICTURE_URL + "parispatent_fwlc.png").fitCenter().into(iv2);
        Glide.with(this).load(Constant.PICTURE_URL + "parispatent_sxcl.png").fitCenter().into(iv3);
        Glide.with(this).load(Constant.PICTURE_URL + "parispatent_cjwt.png").fitCenter().into(iv4);
        initScroll();
    }

    private void initScroll() {
        // None of these listeners is removed, so they run on every layout pass and keep the stored
        // heights current as images finish loading and resize the views.
        llTopLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHeight = llTopLayout.getHeight();
            }
        });
        iv1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mIvHeight1 = iv1.getHeight();
            }
        });
        iv2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mIvHeight2 = iv2.getHeight();
            }
        });
        iv3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mIvHeight3 = iv3.getHeight();
            }
        });
        iv4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mIvHeight4 = iv4.getHeight();
            }
        });
        scvScrollView.setScrollViewListener(new IScrollViewListener() {
            @Override
            public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                // The test uses the previous position oldTop, not top, so the title bar and the
                // tab change one scroll event late.
                if (oldTop > 200) {
                    // The grow animation is attached only when the bar was hidden, so it plays on
                    // the change from hidden to shown and not on every scroll event.
                    if (llTitleLayout.getVisibility() == View.GONE) {
                        llTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    llTitleLayout.setVisibility(View.VISIBLE);
                    // Each range after the first starts 200 px early, and the first ends there.
                    // Example: with mHeight 600, iv1 800 and iv2 500, tab 0 covers positions below
                    // 1200 and tab 1 covers 1201 to 1699. Past the last bound the current tab is
                    // left unchanged.
                    if (oldTop < mHeight+mIvHeight1-200) {
                        ctlTabLayout.setCurrentTab(0);
                    } else if (mHeight+mIvHeight1-200 < oldTop && oldTop < mHeight+mIvHeight1+mIvHeight2-200) {
                        ctlTabLayout.setCurrentTab(1);
                    } else if (mHeight+mIvHeight1+mIvHeight2-200 < oldTop && oldTop < mHeight+mIvHeight1+mIvHeight2+mIvHeight3-200){
                        ctlTabLayout.setCurrentTab(2);
                    } else if (mHeight+mIvHeight1+mIvHeight2+mIvHeight3-200 < oldTop && oldTop < mHeight+mIvHeight1+mIvHeight2+mIvHeight3+mIvHeight4-200) {
                        ctlTabLayout.setCurrentTab(3);
                    }
                } else {
                    llTitleLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onScrollStopped(boolean clampedY) {
            }
        });
        // Entries are appended, so the list must be filled only once per activity instance, or the
        // strip would repeat the titles.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        mDecorView = getWindow().getDecorView();
        // Looks the tab strip up again by the same id from the window's decor view, replacing the
        // field ButterKnife already bound.
        ctlTabLayout = ViewFindUtils.find(mDecorView,R.id.ctl_tab_layout);
        // The four entries built from mTitles become the tabs; the select listener below maps
        // their positions back to scroll offsets.
        ctlTabLayout.setTabData(mTabEntities);
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    // Each tab scrolls to its section start, the top block plus the earlier
                    // images' heights, minus 100 px. With mHeight 600 and iv1 800, tab 1 scrolls
                    // to 1300, which lies within the 200 px early start used by the scroll
                    // listener, so that listener also picks tab 1.
                    scvScrollView.scrollTo(0, mHeight-100);
                    // The title bar is shown as in the scroll listener, with the animation
                    // attached only if the bar was hidden.
                    if (llTitleLayout.getVisibility() == View.GONE) {
                        llTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    llTitleLayout.setVisibility(View.VISIBLE);
                    ctlTabLayout.setCurrentTab(0);
                } else if (position == 1) {
                    scvScrollView.scrollTo(0, mHeight+mIvHeight1-100);
                    if (llTitleLayout.getVisibility() == View.GONE) {
                        llTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    llTitleLayout.setVisibility(View.VISIBLE);
                    ctlTabLayout.setCurrentTab(1);
                } else if (position == 2) {
                    scvScrollView.scrollTo(0, mHeight+mIvHeight1+mIvHeight2-100);
                    if (llTitleLayout.getVisibility() == View.GONE) {
                        llTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    llTitleLayout.setVisibility(View.VISIBLE);
                    ctlTabLayout.setCurrentTab(2);
                } else if (position == 3) {
                    scvScrollView.scrollTo(0, mHeight+mIvHeight1+mIvHeight2+mIvHeight3-100);
                    if (llTitleLayout.getVisibility() == View.GONE) {
                        llTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    llTitleLayout.setVisibility(View.VISIBLE);
                    ctlTabLayout.setCurrentTab(3);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The login check runs before the switch, so while signed out every click here, except
        // back and the title bar, opens login instead of acting.
        if (!LoginHelper.isLogin() && id != R.id.iv_back && id != R.id.ll_title_layout) {
            LoginHelper.launchLoginActivity(this);
            return;
        }
        // The title bar and the back button both close the page; they are the only clicks allowed
        // while signed out.
        switch (id) {
            case R.id.ll_title_layout:
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_contact_custom_service:
                Intent it = new Intent();
                // Starts the chat screen with the application context as the package context; the
                // intent carries no extras.
                it.setClass(getApplication(), ChatIntentActivity.class);
                startActivity(it);
                break;
            case R.id.tv_immediately_order:
                Intent intent = new Intent();
                // Starts ParisApplicationActivity with an empty intent, so nothing from this page
                // is passed along.
                intent.setClass(this, ParisApplicationActivity.class);
                startActivity(intent);
                break;
        }
    }

}
