/*
 * Shows a patent right recovery service page: four scrolling image sections with a tab bar, a
 * price that depends on which of two patent types is chosen, and an order button. onCreate binds
 * views, wires clicks and images, then requests the price for the default type. Scroll position
 * and tab selection are kept in step using section heights measured after layout. Chat and
 * ordering require a stored token, or the login screen opens instead. Ordering shows a confirm
 * popup, creates the order, logs analytics events and passes the order data to the pay flow.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.brasaro.yunhulu.business.helper.UMengHelper;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.AnimationUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ViewFindUtils;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceBackgroundText;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.CreateOrderBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentServicePriceBean;
import com.brasaro.yunhulu.cloudgourd.entity.TabEntity;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.network.PatentServiceNetWork;
import com.brasaro.yunhulu.cloudgourd.utils.OrderDetailUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;

/**
 * 专利权利恢复活动页面
 */

public class RightRecoveryActivity extends GourdBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.cbt_invention_patent)
    ChoiceBackgroundText cbtInventionPatent;
    @BindView(R.id.cbt_practical_appearance)
    ChoiceBackgroundText cbtPracticalAppearance;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_contact_custom_service)
    TextView tvContactCustomService;
    @BindView(R.id.scv_scroll_view)
    StickyScrollView scvScrollView;
    @BindView(R.id.tv_immediately_order)
    TextView tvImmediatelyOrder;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.ll_top_layout)
    LinearLayout llTopLayout;
    @BindView(R.id.ctl_tab_layout)
    CommonTabLayout ctlTabLayout;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;

    /**
     * Confirm popup built in confirm(). It is replaced on each call and dismissed by either of its
     * buttons.
     */
    private PopupWindow mPopupWindow;

    /**
     * The tab labels. Their count sets how many tabs are built, so both icon arrays must be at
     * least as long.
     */
    private final String[] mTitles = {"服务流程", "服务价值", "所需材料",
            "常见问题"};
    private int[] mIconUnselectIds = {R.mipmap.zlfs, R.mipmap.zlfs, R.mipmap.zlfs,
            R.mipmap.zlfs};
    private int[] mIconSelectIds = {R.mipmap.zlfs, R.mipmap.zlfs, R.mipmap.zlfs,
            R.mipmap.zlfs};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private View mDecorView;

    /**
     * mHeight is the top block's height, and each mIvHeightN is the height of section image N, all
     * in pixels. They are 0 until the first layout pass. The scroll and tab handlers add them up
     * to find where each section starts.
     */
    private int mHeight, mIvHeight1 = 0, mIvHeight2 = 0, mIvHeight3 = 0, mIvHeight4 = 0;

    /**
     * Type option sent with the price and order requests. It starts at "22", matching the
     * invention patent toggle checked in initView, and becomes "23" when the other toggle is
     * chosen.
     */
    private String mIndex = "22";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_base_2);
        setStatusBarColor(getResources().getColor(R.color.transparent));
        // Binding must follow setContentView, because it looks up the annotated views in the
        // content that was just set.
        ButterKnife.bind(this);
        initView();
        // Runs after initView so the first price request uses the default mIndex, whose toggle is
        // shown as checked.
        getPrice();
    }

    private void initView() {
        // This activity is the click listener for all seven controls below, and onClick tells them
        // apart by id.
        ivBack.setOnClickListener(this);
        ivTitleBack.setOnClickListener(this);
        rlTitleLayout.setOnClickListener(this);
        tvContactCustomService.setOnClickListener(this);
        tvImmediatelyOrder.setOnClickListener(this);
        cbtInventionPatent.setOnClickListener(this);
        cbtPracticalAppearance.setOnClickListener(this);
        tvName.setText(getString(R.string.patent_right_recovery));
        tvTitleName.setText(getString(R.string.patent_right_recovery));
        cbtInventionPatent.setChecked(true);
        cbtPracticalAppearance.setChecked(false);
        tvTotal.setVisibility(View.GONE);
        // Each image is loaded from a file name appended to Constant.PICTURE_URL. Once laid out,
        // their heights drive the section offsets used by initScroll.
        Glide.with(this).load(Constant.PICTURE_URL + "zlqlhf_banner.png").fitCenter()
                .into(ivBanner);
        Glide.with(this).load(Constant.PICTURE_URL + "zlqlhf_fwlc.png").fitCenter().into
                (iv1);
        Glide.with(this).load(Constant.PICTURE_URL + "zlqlhf_fwjz.png").fitCenter()
                .into
                        (iv2);
        Glide.with(this).load(Constant.PICTURE_URL + "zlqlhf_sxcl.png").fitCenter()
                .into
                        (iv3);
        Glide.with(this).load(Constant.PICTURE_URL + "zlqlhf_cjwt.png").fitCenter()
                .into
                        (iv4);

        initScroll();
    }

    private void initScroll() {
        // These listeners are never removed, so each height is read again on every layout pass,
        // for example after an image loads and its section grows.
        llTopLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // 当布局完成后获取到控件的高度
                mHeight = llTopLayout.getHeight();
            }
        });

        /*
         * 处理tabLayout和scrollView滑动状态栏一致问题
         */
        iv1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // 当布局完成后获取到控件的高度
                mIvHeight1 = iv1.getHeight();
            }
        });

        iv2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // 当布局完成后获取到控件的高度
                mIvHeight2 = iv2.getHeight();
            }
        });

        iv3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // 当布局完成后获取到控件的高度
                mIvHeight3 = iv3.getHeight();
            }
        });

        iv4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // 当布局完成后获取到控件的高度
                mIvHeight4 = iv4.getHeight();
            }
        });

        scvScrollView.setScrollViewListener(new IScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // oldY is the previous scroll offset. Past 200 the title bar is shown, growing in
                // with an animation only when it was hidden, and the tab for the section in view
                // is selected.
                if (oldY > 200) {
                    if (rlTitleLayout.getVisibility() == View.GONE) {
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    // Example with mHeight=600, mIvHeight1=800, mIvHeight2=500, mIvHeight3=400:
                    // below 1200 selects tab 0, 1200 to 1700 tab 1, 1700 to 2100 tab 2, above 2100
                    // tab 3. At exactly 1200, 1700 or 2100 no branch matches and the current tab
                    // is kept.
                    if (oldY < mHeight + mIvHeight1 - 200) {
                        ctlTabLayout.setCurrentTab(0);
                    } else if (mHeight + mIvHeight1 - 200 < oldY && oldY < mHeight + mIvHeight1 +
                            mIvHeight2 - 200) {
                        ctlTabLayout.setCurrentTab(1);
                    } else if (mHeight + mIvHeight1 + mIvHeight2 - 200 < oldY && oldY < mHeight +
                            mIvHeight1 + mIvHeight2 + mIvHeight3 - 200) {
                        ctlTabLayout.setCurrentTab(2);
                    } else if (mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200 < oldY) {
                        ctlTabLayout.setCurrentTab(3);
                    }
                } else {
                    // Near the top the title bar is hidden again, and the tab selection is left
                    // unchanged.
                    rlTitleLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStopped(boolean state) {
            }
        });

        // Pairs each title with its selected and unselected icon by index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i],
                    mIconUnselectIds[i]));
        }
        mDecorView = getWindow().getDecorView();
        // Replaces the bound tab layout with the one found again by the same id from the window's
        // decor view, before tab data is set on it.
        ctlTabLayout = (CommonTabLayout) ViewFindUtils.find(mDecorView, R.id.ctl_tab_layout);
        ctlTabLayout.setTabData(mTabEntities);
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Scrolls to 100 pixels above a section's start, while the scroll handler switches
                // tabs at 200 above it, so the landing point falls inside the chosen tab's range.
                // With mHeight=600 and mIvHeight1=800, tab 1 scrolls to 1300, and a later scroll
                // event from 1300 also maps to tab 1.
                if (position == 0) {
                    scvScrollView.scrollTo(0, mHeight - 100);
                    // Shows the title bar as the scroll handler does past 200, animating only if
                    // it was hidden.
                    if (rlTitleLayout.getVisibility() == View.GONE) {
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    ctlTabLayout.setCurrentTab(0);
                } else if (position == 1) {
                    scvScrollView.scrollTo(0, mHeight + mIvHeight1 - 100);
                    if (rlTitleLayout.getVisibility() == View.GONE) {
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    ctlTabLayout.setCurrentTab(1);
                } else if (position == 2) {
                    scvScrollView.scrollTo(0, mHeight + mIvHeight1 +
                            mIvHeight2 - 100);
                    if (rlTitleLayout.getVisibility() == View.GONE) {
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    ctlTabLayout.setCurrentTab(2);
                } else if (position == 3) {
                    scvScrollView.scrollTo(0, mHeight + mIvHeight1 +
                            mIvHeight2 + mIvHeight3 - 100);
                    if (rlTitleLayout.getVisibility() == View.GONE) {
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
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
        // The back icon, the title-bar back icon and a tap anywhere on the title bar all close the
        // page.
        if (id == R.id.iv_back || id == R.id.iv_title_back || id == R.id.rl_title_layout) {
            finish();
        } else if (id == R.id.cbt_invention_patent) {
            cbtInventionPatent.setChecked(true);
            cbtPracticalAppearance.setChecked(false);
            mIndex = "22";
            getPrice();
        } else if (id == R.id.cbt_practical_appearance) {
            cbtPracticalAppearance.setChecked(true);
            cbtInventionPatent.setChecked(false);
            mIndex = "23";
            getPrice();
        } else if (id == R.id.tv_contact_custom_service) {
            // A missing token reads as the "" default, and an empty token counts as logged out,
            // which opens login instead of chat.
            if (TextUtils.isEmpty((String) PreferencesUtils.get
                    ("token", ""))) {
                LoginHelper.launchLoginActivity(this);
            } else {
                Intent intent = new Intent();
                intent.setClass(getApplication(), ChatIntentActivity
                        .class);
                startActivity(intent);
            }
        } else if (id == R.id.tv_immediately_order) {
            // Ordering uses the same token check, and only a non-empty token reaches the confirm
            // popup.
            if (TextUtils.isEmpty((String) PreferencesUtils.get
                    ("token", ""))) {
                LoginHelper.launchLoginActivity(this);
            } else {
                confirm();
            }
        }
    }

    private void getPrice() {
        // The option is captured when the request is sent. Each reply is applied only if mIndex
        // still equals it, so a slow reply for a type the user has since switched away from cannot
        // overwrite the newer price.
        final String index = mIndex;
        PatentServiceNetWork.GetPrice("B2", index, new
                SuccessCallBack<PatentServicePriceBean>() {
                    @Override
                    public void onSuccess(PatentServicePriceBean bean) {
                        if (!index.equals(mIndex)) {
                            return;
                        }
                        // The amount is rounded up to a whole number before display, so 199.01
                        // shows as 200 after the R.string.rmb prefix.
                        tvPrice.setText(getString(R.string.rmb) + new
                                Double(Math.ceil(bean.getData().getAmount())).intValue
                                ());
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        if (!index.equals(mIndex)) {
                            return;
                        }
                        // A failed price request clears the text, so an order placed afterwards
                        // reports an empty price to analytics.
                        tvPrice.setText("");
                        showToast(bean.getMsg());
                    }
                });
    }

    private void confirm() {
        View view = LayoutInflater.from(this).inflate(R.layout
                .popup_create_order, null);
        // Shows the inflated layout centered. Its confirm button dismisses the popup before
        // creating the order, and cancel only dismisses it.
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenter(view, mPopupWindow,
                this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                createOrder();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    private void createOrder() {
        // Uses the current mIndex, so the order matches whichever type toggle is checked when
        // confirm is tapped.
        PatentServiceNetWork.CreateOrder(StringUtils.toString(PreferencesUtils
                        .get("token", "")), "B2", mIndex, "",
                "", new SuccessCallBack<CreateOrderBean>() {
                    @Override
                    public void onSuccess(CreateOrderBean bean) {
                        // The price for the analytics event is read back from the displayed text,
                        // with every occurrence of that one character removed.
                        String p = tvPrice.getText()
                                .toString();
                        if (p.contains("\uffe5")) {
                            p = p.replace("\uffe5", "");
                        }
                        UMengHelper.sendBeginPayEvent(getString(R.string
                                        .patent_right_recovery),
                                bean.getData(), p);
                        TrackHelper.dyTrackEvent(Constant.TRACK_COREOPT);
                        // After both analytics calls, the returned order data is passed to the pay
                        // flow with this activity as context.
                        OrderDetailUtils.IntentPay(RightRecoveryActivity.this,
                                "B2",
                                bean.getData());
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast(bean.getMsg());
                    }
                });
    }
}
