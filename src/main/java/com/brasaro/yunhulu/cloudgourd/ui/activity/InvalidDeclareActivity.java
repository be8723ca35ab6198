/*
 * Shows a patent service detail page: a header with a price and two option chips, four image
 * sections loaded from Constant.PICTURE_URL, and a tab bar kept in step with scrolling. onCreate
 * binds the views, wires the listeners and starts a price request. Tapping a chip changes mIndex
 * and requests the price again. Ordering goes through a login check, then a confirmation popup,
 * then order creation and the pay screen. Layout listeners keep mHeight and the four section
 * heights current, and both the scroll handler and the tab handler build section boundaries from
 * these shared sums, so the image sections must stay in the same order as the tabs.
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

public class InvalidDeclareActivity extends GourdBaseActivity {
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
     * Tab titles. initScroll reads mIconSelectIds and mIconUnselectIds at the same index, so all
     * three arrays need the same length.
     */
    private final String[] mTitles = {
            "服务流程", "服务价值", "所需材料", "常见问题"
    };
    private int[] mIconUnselectIds = {
            R.mipmap.zlfs, R.mipmap.zlfs,
            R.mipmap.zlfs, R.mipmap.zlfs
    };
    private int[] mIconSelectIds = {
            R.mipmap.zlfs, R.mipmap.zlfs,
            R.mipmap.zlfs, R.mipmap.zlfs
    };
    /**
     * Filled once in initScroll with one TabEntity per title, then handed to the tab layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Window decor view, used only to look up the tab layout by id.
     */
    private View mDecorView;
    /**
     * Height of llTopLayout, which is where the first image section starts; it stays 0 until the
     * first layout pass.
     */
    private int mHeight;
    /**
     * Heights of iv1 to iv4. The layout listeners update them on every layout pass, so they follow
     * the images as they load.
     */
    private int mIvHeight1 = 0;
    private int mIvHeight2 = 0;
    private int mIvHeight3 = 0;
    private int mIvHeight4 = 0;
    /**
     * Option code sent with both the price and order requests. It starts as "26" to match the chip
     * that initView checks, and onClick switches it between the two codes.
     */
    private String mIndex = "26";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because every binding is a required
        // lookup in this content view.
        setContentView(R.layout.activity_service_base_2);
        setStatusBarColor(getResources().getColor(R.color.transparent));
        ButterKnife.bind(this);
        initView();
        //获取价格
        getPrice();
    }

    /**
     * 初始化view
     */
    private void initView() {
        ivBack.setOnClickListener(this);
        ivTitleBack.setOnClickListener(this);
        rlTitleLayout.setOnClickListener(this);
        tvContactCustomService.setOnClickListener(this);
        tvImmediatelyOrder.setOnClickListener(this);
        cbtInventionPatent.setOnClickListener(this);
        cbtPracticalAppearance.setOnClickListener(this);
        tvName.setText(getString(R.string.patent_invalid_declare));
        tvTitleName.setText(getString(R.string.patent_invalid_declare));
        cbtInventionPatent.setChecked(true);
        cbtPracticalAppearance.setChecked(false);
        tvTotal.setVisibility(View.GONE);
        // Each image URL is Constant.PICTURE_URL plus a file name; iv1 to iv4 hold the sections in
        // tab order.
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlwxxg_banner.png")
                .fitCenter()
                .into(ivBanner);
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlwxxg_fwlc.png")
                .fitCenter()
                .into(iv1);
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlwxxg_wfjz.png")
                .fitCenter()
                .into(iv2);
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlwxxg_sxcl.png")
                .fitCenter()
                .into(iv3);
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlwxxg_cjwt.png")
                .fitCenter()
                .into(iv4);
        initScroll();
    }

    /**
     * 初始化滚动事件
     */
    private void initScroll() {
        // These listeners are never removed, so each height is read again after every layout pass;
        // until the first pass every height is 0.
        llTopLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mHeight = llTopLayout.getHeight();
                    }
                });
        iv1.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mIvHeight1 = iv1.getHeight();
                    }
                });
        iv2.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mIvHeight2 = iv2.getHeight();
                    }
                });
        iv3.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mIvHeight3 = iv3.getHeight();
                    }
                });
        iv4.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mIvHeight4 = iv4.getHeight();
                    }
                });
        // The handler uses oldY, the previous offset, both to show or hide the title bar and to
        // pick the tab.
        scvScrollView.setScrollViewListener(new IScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // Past 200 px the floating title bar appears. The SmallToBig animation is set only
                // when the bar was GONE, so it plays once per reveal rather than on every scroll
                // event.
                if (oldY > 200) {
                    if (rlTitleLayout.getVisibility() == View.GONE){
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    // Boundaries come from the summed heights, lowered by 200. With mHeight 600
                    // and section heights 1000, 800 and 700, tab 0 covers offsets up to 1399, tab
                    // 1 covers 1401 to 2199, tab 2 covers 2201 to 2899 and tab 3 starts at 2901.
                    // At exactly 1400, 2200 or 2900 the current tab is left unchanged.
                    if (oldY < mHeight + mIvHeight1 - 200) {
                        // While all heights are still 0, this first test becomes oldY < -200,
                        // which never holds here, and only the last test, -200 < oldY, is true, so
                        // tab 3 is chosen.
                        ctlTabLayout.setCurrentTab(0);
                    } else if (mHeight + mIvHeight1 - 200 < oldY && oldY < mHeight + mIvHeight1 + mIvHeight2 - 200) {
                        //2
                        ctlTabLayout.setCurrentTab(1);
                    } else if (mHeight + mIvHeight1 + mIvHeight2 - 200 < oldY && oldY < mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200) {
                        //3
                        ctlTabLayout.setCurrentTab(2);
                    } else if (mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200 < oldY) {
                        //4
                        ctlTabLayout.setCurrentTab(3);
                    }

                } else {
                    // At 200 px or less the title bar is hidden without an animation.
                    rlTitleLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onScrollStopped(boolean stopped) {

            }
        });

        // Pairs each title with its selected and unselected icon by index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mDecorView = this.getWindow().getDecorView();
        // Looks up the tab layout by its id under the decor view and stores it in the same field
        // that ButterKnife filled.
        ctlTabLayout = ViewFindUtils.find(mDecorView, R.id.ctl_tab_layout);
        ctlTabLayout.setTabData(mTabEntities);
        // Each tab scrolls to its section start minus 100. With mHeight 600 and iv1 1000, tab 1
        // scrolls to 1500, which is past the scroll handler's boundary of 1400, so tab 1 stays
        // selected there.
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    scvScrollView.scrollTo(0, mHeight - 100);
                    if (rlTitleLayout.getVisibility() == View.GONE){
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    ctlTabLayout.setCurrentTab(0);
                } else if (position == 1) {
                    scvScrollView.scrollTo(0, mHeight + mIvHeight1 - 100);
                    if (rlTitleLayout.getVisibility() == View.GONE){
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    ctlTabLayout.setCurrentTab(1);
                } else if (position == 2) {
                    scvScrollView.scrollTo(0, mHeight + mIvHeight1 + mIvHeight2 - 100);
                    if (rlTitleLayout.getVisibility() == View.GONE){
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    ctlTabLayout.setCurrentTab(2);
                } else if (position == 3) {
                    scvScrollView.scrollTo(0, mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 100);
                    if (rlTitleLayout.getVisibility() == View.GONE){
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    ctlTabLayout.setCurrentTab(3);
                }
            }

            // Tapping the tab that is already selected does not scroll back to its section.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both back icons and the title bar close the screen.
        if (id == R.id.iv_back || id == R.id.iv_title_back || id == R.id.rl_title_layout) {
            finish();
        } else if (id == R.id.cbt_invention_patent) {
            cbtInventionPatent.setChecked(true);
            cbtPracticalAppearance.setChecked(false);
            //发明专利
            mIndex = "26";
            getPrice();
        } else if (id == R.id.cbt_practical_appearance) {
            cbtPracticalAppearance.setChecked(true);
            cbtInventionPatent.setChecked(false);
            //实用新型
            mIndex = "27";
            getPrice();
        } else if (id == R.id.tv_contact_custom_service) {//联系客服
            // A missing or empty "token" preference counts as logged out, so login opens instead
            // of chat; the order button makes the same check.
            if (TextUtils.isEmpty((String) PreferencesUtils.get("token", ""))) {
                LoginHelper.launchLoginActivity(this);
            } else {
                Intent intent = new Intent();
                intent.setClass(getApplication(), ChatIntentActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.tv_immediately_order) {//立即下单
            if (TextUtils.isEmpty((String) PreferencesUtils.get("token", ""))) {
                LoginHelper.launchLoginActivity(this);
            } else {
                confirm();
            }
        }
    }

    /*
     * 获取价格
     */
    private void getPrice() {
        // On failure the price text is cleared and the server message is shown.
        final String index = mIndex;
        // Captures mIndex so that a reply arriving after the user switched chips is dropped;
        // otherwise a slow reply for the earlier option could overwrite the newer price.
        PatentServiceNetWork.GetPrice("B2", index, new SuccessCallBack<PatentServicePriceBean>() {
            @Override
            public void onSuccess(PatentServicePriceBean bean) {
                if (!index.equals(mIndex)) {
                    return;
                }
                // The amount is rounded up before display, so 1999.2 is shown as 2000 after the
                // rmb prefix.
                tvPrice.setText(getString(R.string.rmb) + (int) Math.ceil(bean.getData().getAmount()));
            }

            @Override
            public void onFailure(RespondBean bean) {
                if (!index.equals(mIndex)) {
                    return;
                }
                tvPrice.setText("");
                showToast(bean.getMsg());
            }
        });
    }

    /**
     * 弹窗
     */
    private PopupWindow mPopupWindow;

    /**
     * Builds a new popup on each call and keeps it in mPopupWindow. Confirm dismisses it and then
     * creates the order; cancel only dismisses it.
     */
    private void confirm() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_create_order, null);
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenter(view, mPopupWindow, this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                createOrder();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    //创建订单
    private void createOrder() {
        // Sends the stored token, the code "B2", the current mIndex and two empty strings; the
        // reply's data is passed to analytics and to the pay screen.
        PatentServiceNetWork.CreateOrder(StringUtils.toString((PreferencesUtils.get("token", ""))), "B2", mIndex,
                "", "", new SuccessCallBack<CreateOrderBean>() {
                    @Override
                    public void onSuccess(CreateOrderBean bean) {
                        // The analytics price is read back from tvPrice with any ￥ removed, so it
                        // is empty if the last price request failed and cleared the text.
                        String price = tvPrice.getText().toString();
                        if (price.contains("￥"))
                            price = price.replace("￥", "");
                        UMengHelper.sendBeginPayEvent(getString(R.string.patent_invalid_declare), bean.getData(), price);
                        TrackHelper.dyTrackEvent(Constant.TRACK_COREOPT);
                        OrderDetailUtils.IntentPay(InvalidDeclareActivity.this, "B2", bean.getData());
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        // On failure only the server message is shown, and the user stays on this
                        // screen.
                        showToast(bean.getMsg());
                    }
                });
    }
}
