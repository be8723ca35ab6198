/*
 * Shows a service page with a banner, four image sections under a tab bar and a price, and lets a
 * logged-in user place an order. onCreate binds the views, wires the click handlers, loads the
 * images and then asks the server for the price. Layout listeners keep the header height and the
 * four image heights in fields that the scroll listener and the tab listener both read. Scrolling
 * selects the tab for the visible section, and tapping a tab scrolls to that section. The order
 * button opens a confirm popup, creates the order and then opens payment with the returned data.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
 * 专利转让
 */

public class PatentAssignmentActivity extends GourdBaseActivity {

    /**
     * Butter Knife fills these fields from the layout ids in ButterKnife.bind, so they are null
     * until onCreate has called bind.
     */
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.ll_top_layout) LinearLayout llTopLayout;
    @BindView(R.id.ctl_tab_layout) CommonTabLayout ctlTabLayout;
    @BindView(R.id.iv_title_back) ImageView ivTitleBack;
    @BindView(R.id.rl_title_layout) RelativeLayout rlTitleLayout;
    @BindView(R.id.tv_contact_custom_service) TextView tvContactCustomService;
    @BindView(R.id.tv_immediately_order) TextView tvImmediatelyOrder;
    @BindView(R.id.iv_banner) ImageView ivBanner;
    @BindView(R.id.iv_1) ImageView iv1;
    @BindView(R.id.iv_2) ImageView iv2;
    @BindView(R.id.iv_3) ImageView iv3;
    @BindView(R.id.iv_4) ImageView iv4;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_title_name) TextView tvTitleName;
    @BindView(R.id.scv_scroll_view) StickyScrollView scvScrollView;
    /**
     * Two choice buttons that the click handler keeps mutually exclusive.
     */
    @BindView(R.id.cbt_invention_patent) ChoiceBackgroundText cbtInventionPatent;
    @BindView(R.id.cbt_practical_appearance) ChoiceBackgroundText cbtPracticalAppearance;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.tv_type) TextView tvType;
    @BindView(R.id.tv_view) TextView tvView;
    @BindView(R.id.rl_type_layout) RelativeLayout rlTypeLayout;

    /**
     * The tab loop indexes all three arrays by position in mTitles, so both icon arrays must be at
     * least as long as mTitles.
     */
    private final String[] mTitles = {"服务流程", "所需材料", "常见问题", "所需理由"};
    private int[] mIconUnselectIds = {R.mipmap.zlfs, R.mipmap.zlfs, R.mipmap.zlfs, R.mipmap.zlfs};
    private int[] mIconSelectIds = {R.mipmap.zlfs, R.mipmap.zlfs, R.mipmap.zlfs, R.mipmap.zlfs};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private View mDecorView;
    /**
     * Height of llTopLayout, refreshed on every layout pass; 0 until the first pass.
     */
    private int mHeight;
    /**
     * Heights of iv1..iv4, kept current by layout listeners; they stay 0 until the images are laid
     * out, so the tab bands shrink to the header height alone.
     */
    private int mIvHeight1 = 0;
    private int mIvHeight2 = 0;
    private int mIvHeight3 = 0;
    private int mIvHeight4 = 0;
    /**
     * Holds the latest confirm popup; the popup's buttons dismiss whatever it refers to when they
     * are clicked.
     */
    private PopupWindow mPopupWindow;
    // 记录订单的索引
    private String mIndex = "34";

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent status bar colour is set before setContentView inflates the layout.
        setStatusBarColor(getResources().getColor(R.color.transparent));
        setContentView(R.layout.activity_service_base_2);
        // Must run before initView and getPrice, because both use the bound view fields.
        ButterKnife.bind(this);
        initView();
        getPrice();
    }

    /**
     * Attaches this activity as the click listener for the seven clickable views, so every tap
     * goes through onClick.
     */
    private void initView() {
        ivBack.setOnClickListener(this);
        ivTitleBack.setOnClickListener(this);
        rlTitleLayout.setOnClickListener(this);
        tvContactCustomService.setOnClickListener(this);
        tvImmediatelyOrder.setOnClickListener(this);
        cbtInventionPatent.setOnClickListener(this);
        cbtPracticalAppearance.setOnClickListener(this);
        tvName.setText(getString(R.string.patent_assignment));
        tvTitleName.setText(getString(R.string.patent_assignment));
        // Invention patent starts selected; onClick keeps exactly one of the two choices checked.
        cbtInventionPatent.setChecked(true);
        cbtPracticalAppearance.setChecked(false);

        // The total, type and view widgets in the shared layout are hidden on this page.
        tvTotal.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
        rlTypeLayout.setVisibility(View.GONE);
        tvView.setVisibility(View.GONE);

        // Each image URL is Constant.PICTURE_URL plus a file name; iv1..iv4 are, in order, the
        // sections for tabs 0..3.
        Glide.with(this).load(Constant.PICTURE_URL + "zlzr_banner.png").fitCenter().into(ivBanner);
        Glide.with(this).load(Constant.PICTURE_URL + "zlzr_fwlc.png").fitCenter().into(iv1);
        Glide.with(this).load(Constant.PICTURE_URL + "zlzr_sxcl.png").fitCenter().into(iv2);
        Glide.with(this).load(Constant.PICTURE_URL + "zlzr_cjwt.png").fitCenter().into(iv3);
        Glide.with(this).load(Constant.PICTURE_URL + "zlzr_xzly.png").fitCenter().into(iv4);

        initScroll();
    }

    /**
     * Wires section heights, scroll-to-tab sync and tab-to-scroll jumps; the listener bodies only
     * read the height fields when they fire.
     */
    private void initScroll() {
        // These listeners are never removed, so each height is re-read on every layout pass,
        // including after Glide finishes loading an image.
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
            public void onScrollStopped(boolean isIt) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldL, int oldT) {
                // The title bar and tab sync apply only once the previous offset is past 200 px;
                // at 200 or below the title bar is hidden.
                if (oldT > 200) {
                    // Plays the grow animation only when the bar goes from hidden to visible, not
                    // on every scroll event.
                    if (rlTitleLayout.getVisibility() == View.GONE) {
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    // Bands are cumulative section heights shifted up by 200 px. With mHeight 600
                    // and image heights 1000, 800 and 900: tab 0 below 1400, tab 1 in 1400..2200,
                    // tab 2 in 2200..3100, tab 3 above 3100. A value exactly on a boundary
                    // matches no branch and leaves the tab unchanged. The previous offset oldT is
                    // tested, not t.
                    if (oldT < mHeight + mIvHeight1 - 200) {
                        ctlTabLayout.setCurrentTab(0);
                    } else if ((mHeight + mIvHeight1 - 200 < oldT) && (oldT < mHeight + mIvHeight1 + mIvHeight2 - 200)) {
                        ctlTabLayout.setCurrentTab(1);
                    } else if ((mHeight + mIvHeight1 + mIvHeight2 - 200 < oldT) && (oldT < mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200)) {
                        ctlTabLayout.setCurrentTab(2);
                    } else if ((mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200 < oldT)) {
                        ctlTabLayout.setCurrentTab(3);
                    }
                } else {
                    rlTitleLayout.setVisibility(View.GONE);
                }
            }
        });
        // Builds one tab per title in order; TabEntity receives the selected icon before the
        // unselected one.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        mDecorView = getWindow().getDecorView();
        // Looks the tab layout up again by the same id in the decor view and replaces the bound
        // field before setting tab data.
        ctlTabLayout = (CommonTabLayout) ViewFindUtils.find(mDecorView, R.id.ctl_tab_layout);
        ctlTabLayout.setTabData(mTabEntities);
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab scrolls to 100 px above its section start, the sum of the header and
                // earlier image heights. With mHeight 600 and iv1 1000, tab 1 scrolls to 1500,
                // inside the 1400..2200 band that the scroll listener maps to tab 1.
                if (position == 0) {
                    scvScrollView.scrollTo(0, mHeight - 100);
                    if (rlTitleLayout.getVisibility() == View.GONE) {
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    // The tab is set again after scrollTo, so if the scroll listener, which tests
                    // the previous offset, picks another tab during the jump, the chosen tab still
                    // wins.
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

            // Reselecting a tab does nothing; it does not scroll back to the section.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Every click, back included, first checks login; a logged-out user is sent to the login
     * screen and the click has no other effect.
     */
    @Override public void onClick(View view) {
        int id = view.getId();
        if (!LoginHelper.isLogin()) {
            LoginHelper.launchLoginActivity(this);
            return;
        }
        // The back icon, the title-bar back icon and the whole title bar all close the page.
        if (id == R.id.iv_back || id == R.id.iv_title_back || id == R.id.rl_title_layout) {
            finish();
        } else if (id == R.id.cbt_invention_patent) {
            cbtInventionPatent.setChecked(true);
            cbtPracticalAppearance.setChecked(false);
        } else if (id == R.id.cbt_practical_appearance) {
            cbtPracticalAppearance.setChecked(true);
            cbtInventionPatent.setChecked(false);
        } else if (id == R.id.tv_contact_custom_service) {
            Intent intent = new Intent();
            intent.setClass(getApplication(), ChatIntentActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_immediately_order) {
            confirm();
        }
    }

    /*
    * 获取价格
    * */
    private void getPrice() {
        // Sends the same "B2" code and mIndex as createOrder. On failure the price text is cleared
        // and the server message is shown.
        final String index = mIndex;
        // The captured index is compared with mIndex in both callbacks, so a response is dropped
        // if mIndex has changed since the request was sent.
        PatentServiceNetWork.GetPrice("B2", index, new SuccessCallBack<PatentServicePriceBean>() {
            @Override public void onSuccess(PatentServicePriceBean bean) {
                if (!index.equals(mIndex)) {
                    return;
                }
                // Rounds the amount up to a whole number before showing it after the rmb string;
                // an amount of 1999.01 becomes 2000.
                tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(bean.getData().getAmount())).intValue());
            }

            @Override public void onFailure(RespondBean bean) {
                if (!index.equals(mIndex)) {
                    return;
                }
                tvPrice.setText("");
                showToast(bean.getMsg());
            }
        });
    }

    /*
       * 下单确认  popupMenu
       * */
    private void confirm() {
        // Each call inflates a new popup and stores it in mPopupWindow.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_create_order, null);
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupWindowCenter(contentView, mPopupWindow, this);
        // 确定
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Dismisses before createOrder, so the popup is gone while the request runs; the
                // order request is sent only from this button.
                mPopupWindow.dismiss();
                // 去下单
                createOrder();
            }
        });
        // 取消
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    /*
    * 构建服务去下单
    * */
    private void createOrder() {
        // Sends the stored token, read with an empty default, together with "B2", mIndex and two
        // empty strings.
        PatentServiceNetWork.CreateOrder(StringUtils.toString(PreferencesUtils.get("token", "")),
                "B2", mIndex, "", "", new SuccessCallBack<CreateOrderBean>() {
            @Override public void onSuccess(CreateOrderBean bean) {
                // The analytics price comes from the text on screen, so it is whatever getPrice
                // last showed and is empty if the price request failed or has not returned yet.
                String priceStr = tvPrice.getText().toString();
                // 去掉字符串中的 ￥
                if (priceStr.contains("\uffe5")) {
                    priceStr = priceStr.replace("\uffe5", "");
                }
                // The analytics and tracking events fire before payment opens, and only on
                // success.
                UMengHelper.sendBeginPayEvent(getString(R.string.patent_assignment), bean.getData(), priceStr);
                TrackHelper.dyTrackEvent(Constant.TRACK_COREOPT);
                // 跳转到支付页面
                OrderDetailUtils.IntentPay(PatentAssignmentActivity.this, "B2", bean.getData());
            }

            // On failure no page opens and only the server message is shown.
            @Override public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

}
