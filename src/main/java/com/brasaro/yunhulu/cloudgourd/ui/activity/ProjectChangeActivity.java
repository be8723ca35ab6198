/*
 * Shows one fixed service page: a banner and four section images loaded from Constant.PICTURE_URL,
 * a tab strip kept in step with the scroll position, and a price fetched from the network at
 * start. onCreate binds the views, then initView sets listeners, hides the type-choice controls
 * and loads the images. initScroll records measured heights, and those heights drive both the
 * scroll-to-tab mapping and the tab-to-scroll jumps. Ordering needs a non-empty "token"
 * preference; without it the login screen opens, and with it a confirm popup leads to createOrder
 * and then to payment through OrderDetailUtils.IntentPay.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.google.gson.Gson;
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

public class ProjectChangeActivity extends GourdBaseActivity {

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
    /**
     * Holds the popup most recently built by confirm; each call replaces it, and its buttons
     * dismiss it through this field.
     */
    private PopupWindow mPopupWindow;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type_layout)
    RelativeLayout rlTypeLayout;
    @BindView(R.id.tv_view)
    TextView tvView;
    /**
     * Tab titles in display order; each index matches one section image, iv1 to iv4, and one
     * scroll range in initScroll.
     */
    private final String[] mTitles = {
            "服务流程", "服务价值", "所需材料", "常见问题"
    };
    /**
     * Read by index in the loop over mTitles, so it needs at least as many entries as mTitles has;
     * the selected set below has the same rule.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.zlfs, R.mipmap.zlfs,
            R.mipmap.zlfs, R.mipmap.zlfs};
    private int[] mIconSelectIds = {
            R.mipmap.zlfs, R.mipmap.zlfs,
            R.mipmap.zlfs, R.mipmap.zlfs};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Height of the top block above the first section image, plus the heights of the four section
     * images below. All are 0 until the first layout pass and are updated on every later layout,
     * so the tab bounds follow image sizes as they load.
     */
    private int mHeight;
    private View mDecorView;
    private int mIvHeight1 = 0;
    private int mIvHeight2 = 0;
    private int mIvHeight3 = 0;
    private int mIvHeight4 = 0;
    /**
     * Sent with "B2" to both GetPrice and CreateOrder; getPrice also compares it with a captured
     * copy to drop stale replies.
     */
    private String mIndex = "24";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_base_2);
        setStatusBarColor(getResources().getColor(R.color.transparent));
        // Must come after setContentView, because the bindings look the views up in the window's
        // decor view and fail if they are missing.
        ButterKnife.bind(this);
        initView();
        getPrice();
    }

    private void initView() {
        // All these views share the activity's onClick, which switches on the view id.
        ivBack.setOnClickListener(this);
        ivTitleBack.setOnClickListener(this);
        rlTitleLayout.setOnClickListener(this);
        tvContactCustomService.setOnClickListener(this);
        tvImmediatelyOrder.setOnClickListener(this);
        cbtInventionPatent.setOnClickListener(this);
        cbtPracticalAppearance.setOnClickListener(this);

        // The two choice buttons are hidden but still get a checked state and click handling. With
        // invention checked, onClick keeps exactly one of the pair checked.
        tvType.setVisibility(View.GONE);
        rlTypeLayout.setVisibility(View.GONE);
        cbtInventionPatent.setVisibility(View.GONE);
        cbtPracticalAppearance.setVisibility(View.GONE);
        tvView.setVisibility(View.GONE);
        tvName.setText(getString(R.string.patent_project_change));
        tvTitleName.setText(getString(R.string.patent_project_change));
        cbtInventionPatent.setChecked(true);
        cbtPracticalAppearance.setChecked(false);
        tvTotal.setVisibility(View.GONE);

        // Each image is loaded asynchronously, so its height changes after loading; the listeners
        // in initScroll pick up the new size.
        Glide.with(this).load(Constant.PICTURE_URL + "zlzlxmbg_banner.png").fitCenter().into(ivBanner);
        Glide.with(this).load(Constant.PICTURE_URL + "zlzlxmbg_fwlc.png").fitCenter().into(iv1);
        Glide.with(this).load(Constant.PICTURE_URL + "zlzlxmbg_fwjz.png").fitCenter().into(iv2);
        Glide.with(this).load(Constant.PICTURE_URL + "zlzlxmbg_sxcl.png").fitCenter().into(iv3);
        Glide.with(this).load(Constant.PICTURE_URL + "zlzlxmbg_cjwt.png").fitCenter().into(iv4);
        initScroll();
    }


    private void initScroll() {
        // These listeners are never removed, so the stored heights are overwritten on every layout
        // pass of the tree.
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
            public void onScrollChanged(int x, int oldX, int y, int oldY) {
                // Past 200 px the compact title bar appears; at or below 200 it is hidden again.
                if (oldY > 200) {
                    // The grow animation is attached only on the change from hidden, so continued
                    // scrolling does not restart it.
                    if (rlTitleLayout.getVisibility() == View.GONE) {
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    // Section bounds are running sums of the measured heights, lowered by 200.
                    // Example: with mHeight 600 and 800 px per image, the
                    // tabs are 0 below 1200, 1 for 1200–2000, 2 for 2000–2800 and 3 above 2800.
                    // At exactly
                    // 1200, 2000 or 2800 no branch matches and the tab stays as it was.
                    if (oldY < mHeight + mIvHeight1 - 200) {
                        ctlTabLayout.setCurrentTab(0);
                    } else if (mHeight + mIvHeight1 - 200 < oldY && oldY < mHeight + mIvHeight1 + mIvHeight2 - 200) {
                        ctlTabLayout.setCurrentTab(1);
                    } else if (mHeight + mIvHeight1 + mIvHeight2 - 200 < oldY && oldY < mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200) {
                        ctlTabLayout.setCurrentTab(2);
                    } else if (mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200 < oldY) {
                        ctlTabLayout.setCurrentTab(3);
                    }
                } else {
                    rlTitleLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStopped(boolean isScrollLower) {
            }
        });
        // Each tab entity pairs a title with the icons at the same index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mDecorView = getWindow().getDecorView();
        // Looks the tab strip up again by id in the decor view; the result replaces the bound
        // field before the tab data is set.
        ctlTabLayout = (CommonTabLayout) ViewFindUtils.find(mDecorView, R.id.ctl_tab_layout);
        ctlTabLayout.setTabData(mTabEntities);
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab scrolls to the top of its section minus 100 px. With mHeight 600 and
                // 800 px per image, tab 1 goes to 1300, which falls in tab 1's range of 1200–2000
                // in onScrollChanged, so both mappings agree. Tab 0 goes to 500, which is above
                // the 200 threshold, so the title bar stays visible.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_title_back:
            // Tapping anywhere on the compact title bar also closes the screen, not only its back
            // icon.
            case R.id.rl_title_layout:
                finish();
                break;
            case R.id.cbt_invention_patent:
                cbtInventionPatent.setChecked(true);
                cbtPracticalAppearance.setChecked(false);
                break;
            case R.id.cbt_practical_appearance:
                cbtPracticalAppearance.setChecked(true);
                cbtInventionPatent.setChecked(false);
                break;
            case R.id.tv_contact_custom_service:
                // A missing or empty stored token counts as logged out and sends the user to login
                // instead of chat.
                String token = (String) PreferencesUtils.get("token", "");
                if (TextUtils.isEmpty(token)) {
                    LoginHelper.launchLoginActivity();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getApplication(), ChatIntentActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_immediately_order:
                // The same login gate as chat; only a logged-in user reaches the confirm popup.
                String token2 = (String) PreferencesUtils.get("token", "");
                if (TextUtils.isEmpty(token2)) {
                    LoginHelper.launchLoginActivity();
                } else {
                    confirm();
                }
                break;
        }
    }

    /**
     * 获取价格
     */
    private void getPrice() {
        // Captures the index at request time. A reply is ignored if mIndex has changed since then,
        // so an older request cannot overwrite a newer price.
        final String index = mIndex;
        PatentServiceNetWork.GetPrice("B2", index, new SuccessCallBack<PatentServicePriceBean>() {
            @Override
            public void onSuccess(PatentServicePriceBean b) {
                if (!index.equals(mIndex)) {
                    return;
                }
                // Shows the amount rounded up to a whole number after the R.string.rmb prefix,
                // e.g. 199.01 becomes 200. On failure the price is cleared.
                tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(b.getData().getAmount())).intValue());
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                if (!index.equals(mIndex)) {
                    return;
                }
                // On failure the price is cleared and the server's message is shown.
                tvPrice.setText("");
                showToast(respondBean.getMsg());
            }
        });
    }


    /**
     * 确认下单弹窗
     */
    private void confirm() {
        // Inflated with no parent; PopupWindowUtils.showPopupWindowCenter handles sizing and
        // centring. The popup must be shown before its buttons are wired, because both handlers
        // dismiss it through mPopupWindow.
        View mPopView = LayoutInflater.from(this).inflate(R.layout.popup_create_order, null);
        mPopupWindow = new PopupWindow(mPopView);
        PopupWindowUtils.showPopupWindowCenter(mPopView, mPopupWindow, this);
        mPopView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, so the popup is gone before the order request starts.
                mPopupWindow.dismiss();
                createOrder();
            }
        });
        mPopView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 生成订单
     */
    private void createOrder() {
        // Reads the token again at order time; StringUtils.toString turns the stored value into a
        // String for the request.
        final String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        // The two empty strings are the extra order arguments that this service does not use.
        PatentServiceNetWork.CreateOrder(token, "B2", mIndex, "", "", new SuccessCallBack<CreateOrderBean>() {
            @Override
            public void onSuccess(CreateOrderBean b) {
                // The analytics price comes from the displayed text, with "￥" removed. For "￥200"
                // the event gets "200"; if the price was cleared on failure, it gets an empty
                // string.
                String price = tvPrice.getText().toString();
                if (price.contains("￥")) {
                    price = price.replace("￥", "");
                }
                UMengHelper.sendBeginPayEvent(getString(R.string.patent_project_change), b.getData(), price);
                TrackHelper.dyTrackEvent(Constant.TRACK_COREOPT);
                // Logs the whole response as JSON at error level.
                Log.e("GsonS", new Gson().toJson(b));
                // b.getData() is the same value given to the analytics event, and it is used as
                // the order reference for the payment screen.
                OrderDetailUtils.IntentPay(ProjectChangeActivity.this, "B2", b.getData());
            }

            @Override
            public void onFailure(RespondBean b) {
                showToast(b.getMsg());
            }
        });
    }
}
