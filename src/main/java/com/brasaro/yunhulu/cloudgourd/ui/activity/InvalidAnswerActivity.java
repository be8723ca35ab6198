/*
 * Shows one service page with a banner and four image sections, a sticky tab bar that both follows
 * and drives scrolling, a two-way choice that fetches the price again, and buttons for customer
 * chat and ordering. Global-layout listeners record the layout heights. Those heights feed both
 * the scroll-to-tab mapping and the tab-to-scroll offsets, so the two stay in step. mIndex is the
 * shared state: the choice buttons set it, getPrice sends it and checks each reply against it, and
 * createOrder submits it. Chat and ordering first check for a stored token. Ordering then goes
 * through a confirm popup, order creation, analytics events and the pay screen.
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
 * Views are bound by ButterKnife in onCreate, and this activity is the click listener for seven of
 * them, all dispatched through onClick.
 */
public class InvalidAnswerActivity extends GourdBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_top_layout)
    LinearLayout llTopLayout;
    @BindView(R.id.ctl_tab_layout)
    CommonTabLayout ctlTabLayout;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tv_contact_custom_service)
    TextView tvContactCustomService;
    @BindView(R.id.tv_immediately_order)
    TextView tvImmediatelyOrder;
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.scv_scroll_view)
    StickyScrollView scvScrollView;
    @BindView(R.id.cbt_invention_patent)
    ChoiceBackgroundText cbtInventionPatent;
    @BindView(R.id.cbt_practical_appearance)
    ChoiceBackgroundText cbtPracticalAppearance;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Array order fixes tab positions 0 to 3, which match the sections iv1 to iv4 used for the
     * scroll offsets.
     */
    private final String[] mTitles = {"服务流程", "服务价值", "所需材料", "常见问题"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mHeight;// 顶部布局的高度
    /**
     * Section image heights stay 0 until the first layout pass; while they are 0, every tab
     * boundary collapses onto mHeight.
     */
    private int mIvHeight1 = 0;
    private int mIvHeight2 = 0;
    private int mIvHeight3 = 0;
    private int mIvHeight4 = 0;
    /**
     * Window decor view, used only as the root for looking up the tab layout.
     */
    private View mDecorView;
    /**
     * A new window replaces this one on each confirm call; the popup buttons dismiss whichever
     * window is stored here when they are tapped.
     */
    private PopupWindow mPopupWindow;
    // 31: 发明专利, 32: 实用新型/外观
    private String mIndex = "31";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks views up in it, and binding must
        // finish before initView touches any bound field.
        setContentView(R.layout.activity_service_base_2);
        setStatusBarColor(getResources().getColor(R.color.transparent));
        ButterKnife.bind(this);
        initView();
        // Fetches the price for the default choice, so the first figure shown matches the button
        // that is checked at start.
        getPrice();
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        ivTitleBack.setOnClickListener(this);
        rlTitleLayout.setOnClickListener(this);
        tvContactCustomService.setOnClickListener(this);
        tvImmediatelyOrder.setOnClickListener(this);
        cbtInventionPatent.setOnClickListener(this);
        cbtPracticalAppearance.setOnClickListener(this);
        tvName.setText(getString(R.string.patent_invalid_answer));
        tvTitleName.setText(getString(R.string.patent_invalid_answer));
        // The initial check state mirrors the default mIndex "31", so the two must be changed
        // together.
        cbtInventionPatent.setChecked(true);
        cbtPracticalAppearance.setChecked(false);
        tvTotal.setVisibility(View.GONE);
        // Each URL is Constant.PICTURE_URL plus a file name; the four section images below set the
        // view heights that the tab logic reads later.
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlwxdb_banner.png")
                .fitCenter()
                .into(ivBanner);
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlwxdb_fwlc.png")
                .fitCenter()
                .into(iv1);
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlwxdb_fwjz.png")
                .fitCenter()
                .into(iv2);
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlwxdb_sxcl.png")
                .fitCenter()
                .into(iv3);
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlwxdb_cjwt.png")
                .fitCenter()
                .into(iv4);
        initScroll();
    }

    private void initScroll() {
        // These listeners stay registered and update each height on every layout pass, so a height
        // that changes in a later layout, such as after an image is set, is picked up.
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
            public void onScrollChanged(int x, int scrollX, int oldX, int scrollY) {
                // The title bar holding the tabs appears only past 200 pixels of scroll. The
                // animation is attached only when the bar goes from hidden to shown, so it does
                // not replay on every scroll event.
                if (scrollY > 200) {
                    if (rlTitleLayout.getVisibility() == View.GONE) {
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    // Branches are tested in order, so the first match wins. Example: mHeight 300,
                    // mIvHeight1 800, mIvHeight2 600. Tab 0 holds below 900, tab 1 above 900, and
                    // tab 2 starts above 1500.
                    if (scrollY < mHeight + mIvHeight1 - 200) {
                        ctlTabLayout.setCurrentTab(0);
                    } else if (mHeight + mIvHeight1 - 200 < scrollY && scrollY < mHeight + mIvHeight1 + mIvHeight2 - 200) {
                        // A scrollY exactly on a boundary matches no branch, so the current tab
                        // stays as it was. With the example above, 900 and 1500 are such
                        // boundaries.
                        ctlTabLayout.setCurrentTab(1);
                    } else if (mHeight + mIvHeight1 + mIvHeight2 - 200 < scrollY && scrollY < mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200) {
                        ctlTabLayout.setCurrentTab(2);
                    } else if (mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200 < scrollY) {
                        ctlTabLayout.setCurrentTab(3);
                    }
                } else {
                    rlTitleLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStopped(boolean isStopped) {

            }
        });
        // Tab entities are built from mTitles before setTabData, so the bar always has as many
        // tabs as the array has titles.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        mDecorView = getWindow().getDecorView();
        // The tab layout is looked up again by the same id through the decor view, and the field
        // is reassigned before tab data and the listener are attached.
        ctlTabLayout = (CommonTabLayout) ViewFindUtils.find(mDecorView, R.id.ctl_tab_layout);
        ctlTabLayout.setTabData(mTabEntities);
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab scrolls to the top of its section minus 100. Example: mHeight 300 and
                // mIvHeight1 800 give 1000 for tab 1. That value also falls in tab 1's band of the
                // scroll listener (above 900), because the 100 offset is smaller than the 200
                // margin used there.
                if (position == 0) {
                    scvScrollView.scrollTo(0, mHeight - 100);
                    // The bar is shown here as well, with the animation only when it was hidden,
                    // and the chosen tab is set directly.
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
                    scvScrollView.scrollTo(0, mHeight + mIvHeight1 + mIvHeight2 - 100);
                    if (rlTitleLayout.getVisibility() == View.GONE) {
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    ctlTabLayout.setCurrentTab(2);
                } else if (position == 3) {
                    scvScrollView.scrollTo(0, mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 100);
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
    public void onClick(View v) {
        switch (v.getId()) {
            // All three back controls simply close the page.
            case R.id.iv_back:
            case R.id.iv_title_back:
            case R.id.rl_title_layout:
                finish();
                break;
            case R.id.cbt_invention_patent:
                // The two choice buttons act as a pair: checking one unchecks the other, sets
                // mIndex to its code and fetches the price for it.
                cbtInventionPatent.setChecked(true);
                cbtPracticalAppearance.setChecked(false);
                mIndex = "31";
                getPrice();
                break;
            case R.id.cbt_practical_appearance:
                cbtPracticalAppearance.setChecked(true);
                cbtInventionPatent.setChecked(false);
                mIndex = "32";
                getPrice();
                break;
            case R.id.tv_contact_custom_service:
                // The stored token is read with an empty default. When it is empty, the login
                // screen opens instead of the chat.
                String token = (String) PreferencesUtils.get("token", "");
                if (TextUtils.isEmpty(token)) {
                    LoginHelper.launchLoginActivity(this);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(InvalidAnswerActivity.this.getApplication(), ChatIntentActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_immediately_order:
                // Ordering uses the same token check. With a token the confirm popup opens first,
                // so no order is created without a second tap.
                String token1 = (String) PreferencesUtils.get("token", "");
                if (TextUtils.isEmpty(token1)) {
                    LoginHelper.launchLoginActivity(this);
                } else {
                    confirm();
                }
                break;
        }
    }

    private void getPrice() {
        // mIndex is copied so each callback knows which choice it was made for, and a reply for a
        // choice the user has since changed is dropped. Example: tap the second button, then the
        // first. When the "32" reply arrives, mIndex is "31", so the reply is ignored and the "31"
        // price is not overwritten.
        final String index = mIndex;
        // The same "B2" code is sent by createOrder and passed to the pay screen.
        PatentServiceNetWork.GetPrice("B2", index, new SuccessCallBack<PatentServicePriceBean>() {
            @Override
            public void onSuccess(PatentServicePriceBean patentServicePriceBean) {
                if (!index.equals(mIndex)) {
                    return;
                }
                // The amount is rounded up to a whole number before the currency string is
                // prefixed. Example: 1999.01 becomes 2000. On failure the price text is cleared
                // and the server's message is shown.
                tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(patentServicePriceBean.getData().getAmount())).intValue());
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                if (!index.equals(mIndex)) {
                    return;
                }
                tvPrice.setText("");
                showToast(respondBean.getMsg());
            }
        });
    }

    private void confirm() {
        // Each call inflates a fresh view and window. The confirm button dismisses the popup
        // before createOrder runs, so the popup is gone while the request is in flight.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_create_order, null);
        mPopupWindow = new PopupWindow(popupView);
        PopupWindowUtils.showPopupWindowCenter(popupView, mPopupWindow, this);
        popupView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                createOrder();
            }
        });
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    private void createOrder() {
        // The order is built from the token read at this moment, "B2", the current mIndex and two
        // empty strings; it does not check the price shown.
        PatentServiceNetWork.CreateOrder(StringUtils.toString(PreferencesUtils.get("token", "")), "B2", mIndex, "", "", new SuccessCallBack<CreateOrderBean>() {
            @Override
            public void onSuccess(CreateOrderBean createOrderBean) {
                // The analytics price comes from the displayed text, so it is whatever getPrice
                // last showed, or empty after a failed fetch. A full-width yen sign is stripped,
                // so "￥2000" becomes "2000".
                String price = tvPrice.getText().toString();
                //友盟打点-订单提交统计
                if (price.contains("￥")) {
                    price = price.replace("￥", "");
                }
                UMengHelper.sendBeginPayEvent(getString(R.string.patent_invalid_answer),
                        createOrderBean.getData(), price);
                // Analytics and tracking events are sent before the pay screen opens with the
                // order data from the reply.
                TrackHelper.dyTrackEvent(Constant.TRACK_COREOPT);
                OrderDetailUtils.IntentPay(InvalidAnswerActivity.this, "B2", createOrderBean.getData());
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                // On failure there is no order data, so only the server message is shown and the
                // page stays open.
                showToast(respondBean.getMsg());
            }
        });
    }

}
