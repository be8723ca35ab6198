/*
 * Shows the detail page for one patent service (code "B2") and lets the user choose between two
 * options, sent as index "20" or "21". It fetches the price for the chosen option and places an
 * order after a confirmation popup. Section heights, measured after each layout pass, drive two
 * things: scroll offsets pick the highlighted tab, and tapping a tab jumps to that section's
 * offset. mIndex is the shared choice that getPrice and createOrder both read. The contact and
 * order actions first check for a stored "token" preference and open login when it is empty.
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
 * Every clickable view in initView registers this activity as its listener, so all taps arrive in
 * onClick and are told apart by view id.
 */
public class PatentReviewActivity extends GourdBaseActivity {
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
     * Positions 0 to 3 here match the sections iv1 to iv4 and the tab indexes used in the scroll
     * and tab-select handlers.
     */
    private final String[] mTitles = {
            "服务流程", "服务价值", "所需材料", "常见问题"
    };
    /**
     * The entity loop indexes both icon arrays with i < mTitles.length, so each array needs at
     * least as many entries as there are titles.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.zlfs, R.mipmap.zlfs,
            R.mipmap.zlfs, R.mipmap.zlfs
    };
    private int[] mIconSelectIds = {
            R.mipmap.zlfs, R.mipmap.zlfs,
            R.mipmap.zlfs, R.mipmap.zlfs
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Section image heights in pixels. They stay 0 until the first layout pass, and until then
     * every threshold built from them collapses onto mHeight.
     */
    private int mIvHeight1 = 0;
    private int mIvHeight2 = 0;
    private int mIvHeight3 = 0;
    private int mIvHeight4 = 0;
    /**
     * Height of the top block, which is the scroll offset where the first section starts.
     */
    private int mHeight;
    private View mDecorView;
    /**
     * Option code passed to the price and order requests. "20" matches the first choice, which
     * initView checks by default, and only onClick changes it.
     */
    private String mIndex = "20";
    /**
     * Holds the most recent confirmation popup and is replaced on each confirm call. The popup's
     * buttons dismiss it through this field.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_base_2);
        setStatusBarColor(getResources().getColor(R.color.transparent));
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout. initView and getPrice both write to those fields, so they come after it.
        ButterKnife.bind(this);
        initView();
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
        tvName.setText(getString(R.string.patent_review));
        tvTitleName.setText(getString(R.string.patent_review));

        // The default check state must agree with mIndex's initial "20", or the shown price would
        // not match the highlighted option.
        cbtInventionPatent.setChecked(true);
        cbtPracticalAppearance.setChecked(false);

        tvTotal.setVisibility(View.GONE);

        // Glide loads these images asynchronously, so the section heights change after loading.
        // The global layout listeners in initScroll pick up the new heights.
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlfs_banner.png")
                .fitCenter()
                .into(ivBanner);
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlfs_fwlc.png")
                .fitCenter()
                .into(iv1);
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlfs_fwjz.png")
                .fitCenter()
                .into(iv2);
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlfs_sxcl.png")
                .fitCenter()
                .into(iv3);
        Glide.with(this)
                .load(Constant.PICTURE_URL + "zlfs_cjwt.png")
                .fitCenter()
                .into(iv4);
        initScroll();
    }

    private void initScroll() {
        // These listeners are never removed, so every layout pass re-reads the heights, including
        // the one after an image finishes loading and grows its view.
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
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The handler uses the previous offset oldt, not t. At 200 px or less the title
                // bar is hidden. The grow animation is set only when the bar was GONE, so it does
                // not restart on each scroll event.
                if (oldt > 200) {
                    if (rlTitleLayout.getVisibility() == View.GONE) {
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    // Branches are tested in order and the first match wins. For example, with
                    // mHeight 600, iv1 800 and iv2 700, tab 0 holds up to 1200 and tab 1 runs from
                    // 1201 to 1899.
                    if (oldt <= mHeight + mIvHeight1 - 200) {
                        ctlTabLayout.setCurrentTab(0);
                    } else if (mHeight + mIvHeight1 - 200 < oldt && oldt < mHeight + mIvHeight1 + mIvHeight2 - 200) {
                        ctlTabLayout.setCurrentTab(1);
                    } else if (mHeight + mIvHeight1 + mIvHeight2 - 200 < oldt && oldt < mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200) {
                        ctlTabLayout.setCurrentTab(2);
                    } else if (mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200 < oldt) {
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

        // Each tab pairs a title with its selected and unselected icons. The tab layout needs this
        // list before it can draw its tabs.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        mDecorView = getWindow().getDecorView();
        // The bound field is replaced by a fresh lookup of the same id from the window's decor
        // view.
        ctlTabLayout = (CommonTabLayout) ViewFindUtils.find(mDecorView, R.id.ctl_tab_layout);
        ctlTabLayout.setTabData(mTabEntities);
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Jumps land 100 px before a section's start, while the scroll handler switches
                // tabs 200 px before it, so the target falls inside the tapped tab's range. For
                // example, with mHeight 600 and iv1 800, tab 1 scrolls to 1300, which lies within
                // 1201 to 1899.
                if (position == 0) {
                    scvScrollView.scrollTo(0, mHeight - 100);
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
        // The three back targets all close the page. Each option switch updates both check states,
        // sets mIndex and refetches the price.
        int i = v.getId();
        if (i == R.id.iv_back
                || i == R.id.iv_title_back
                || i == R.id.rl_title_layout) {
            finish();
        } else if (i == R.id.cbt_invention_patent) {
            cbtInventionPatent.setChecked(true);
            cbtPracticalAppearance.setChecked(false);
            mIndex = "20";
            getPrice();
        } else if (i == R.id.cbt_practical_appearance) {
            cbtPracticalAppearance.setChecked(true);
            cbtInventionPatent.setChecked(false);
            mIndex = "21";
            getPrice();
        } else if (i == R.id.tv_contact_custom_service) {
            // A missing token defaults to "", so both missing and empty tokens send the user to
            // login instead of chat.
            if (TextUtils.isEmpty((String) PreferencesUtils.get("token", ""))) {
                LoginHelper.launchLoginActivity();
            } else {
                Intent intent = new Intent();
                intent.setClass(getApplication(), ChatIntentActivity.class);
                startActivity(intent);
            }

        } else if (i == R.id.tv_immediately_order) {
            if (TextUtils.isEmpty((String) PreferencesUtils.get("token", ""))) {
                LoginHelper.launchLoginActivity();
            } else {
                confirm();
            }

        }
    }

    /**
     * 获取价格
     */
    private void getPrice() {
        // On failure the price text is cleared and the server message is shown.
        final String index = mIndex;
        // mIndex is captured when the request starts. Each callback compares that value with the
        // current mIndex and drops a reply for an option the user has since left, so a slow "20"
        // reply cannot overwrite the "21" price.
        PatentServiceNetWork.GetPrice("B2", index, new SuccessCallBack<PatentServicePriceBean>(){
            @Override
            public void onSuccess(PatentServicePriceBean response) {
                if (!index.equals(mIndex)) {
                    return;
                }
                // The amount is rounded up to a whole number before display. For example, 1999.01
                // becomes 2000 and is shown after the currency string.
                tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(response.getData().getAmount())).intValue());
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

    /**
     * 确认信息
     */
    private void confirm() {
        // The popup is built from a fresh inflate on each call. Confirm dismisses it before
        // starting the order request, and cancel only dismisses it.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_create_order, null);
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenter(view, mPopupWindow, this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                createOrder();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        // The token is read again at order time, and mIndex decides which option is ordered.
        PatentServiceNetWork.CreateOrder(token, "B2", mIndex, "", "", new SuccessCallBack<CreateOrderBean>(){
            @Override
            public void onSuccess(CreateOrderBean response) {
                // Recovers the amount from the displayed text by removing "￥", so "￥2000" becomes
                // "2000". Text without that sign is sent unchanged.
                String price = tvPrice.getText().toString();
                if (price.contains("￥")) {
                    price = price.replace("￥", "");
                }
                // The analytics and tracking events fire before the pay screen opens. That screen
                // receives the service code and the order data returned by the server.
                UMengHelper.sendBeginPayEvent(getString(R.string.patent_review), response.getData(), price);
                TrackHelper.dyTrackEvent(Constant.TRACK_COREOPT);
                OrderDetailUtils.IntentPay(PatentReviewActivity.this, "B2", response.getData());
            }

            @Override
            public void onFailure(RespondBean response) {
                // On failure the page stays as it is and only the server message is shown.
                showToast(response.getMsg());
            }
        });
    }
}
