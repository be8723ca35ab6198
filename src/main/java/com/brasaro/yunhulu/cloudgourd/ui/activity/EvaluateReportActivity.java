/*
 * Shows the patent evaluation report service page and lets a signed-in user order it. onCreate
 * binds the views, loads a banner and four section images into a sticky scroll view, and then
 * requests the price. Layout listeners record the header and section heights. The scroll listener
 * and the tab listener both use these shared heights to keep the four tabs and the scroll position
 * in step. Ordering needs a stored token. It goes through a confirmation popup, then order
 * creation, then the payment screen, with both the price request and the order request using the
 * same mIndex.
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

/**
 * The class itself receives clicks from the bound views and dispatches them by view ID in onClick.
 */
public class EvaluateReportActivity extends GourdBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.rl_type_layout)
    RelativeLayout rlTypeLayout;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.cbt_invention_patent)
    ChoiceBackgroundText cbtInventionPatent;
    @BindView(R.id.cbt_practical_appearance)
    ChoiceBackgroundText cbtPracticalAppearance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_contact_custom_service)
    TextView tvContactCustomService;
    @BindView(R.id.tv_immediately_order)
    TextView tvImmediatelyOrder;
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
    @BindView(R.id.scv_scroll_view)
    StickyScrollView scvScrollView;
    @BindView(R.id.ll_top_layout)
    LinearLayout llTopLayout;
    /**
     * One title per page section. Tab position 0 to 3 corresponds to images iv1 to iv4 in
     * top-to-bottom order.
     */
    private final String[] mTitles = {
            "服务流程", "服务价值", "所需材料", "常见问题"
    };
    /**
     * Indexed in parallel with mTitles when the tab entities are built. Both icon arrays must be
     * at least as long as mTitles.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.zlfs, R.mipmap.zlfs,
            R.mipmap.zlfs, R.mipmap.zlfs};
    private int[] mIconSelectIds = {
            R.mipmap.zlfs, R.mipmap.zlfs,
            R.mipmap.zlfs, R.mipmap.zlfs};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Height of the top block above the first section image. The scroll boundaries and tab jump
     * targets are all offsets added on top of it.
     */
    private int mHeight;
    /**
     * These section heights stay 0 until the first layout pass. Before then, every tab jump
     * targets roughly the header position.
     */
    private int mIvHeight1 = 0;
    private int mIvHeight2 = 0;
    private int mIvHeight3 = 0;
    private int mIvHeight4 = 0;
    private View mDecorView;
    private PopupWindow mPopupWindow;
    /**
     * Sent as the index for both the price request and the order request. getPrice compares
     * against it to drop outdated responses.
     */
    private String mIndex = "33";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_base_2);
        setStatusBarColor(getResources().getColor(R.color.transparent));

        // Binding must happen before initView, which uses the bound fields immediately.
        ButterKnife.bind(this);
        initView();
        // The price request starts after setup, so tvPrice shows nothing until the response
        // arrives.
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

        tvName.setText(getString(R.string.patent_evaluate_report));
        tvTitleName.setText(getString(R.string.patent_evaluate_report));

        // Invention patent starts selected. onClick keeps the two options mutually exclusive.
        cbtInventionPatent.setChecked(true);
        cbtPracticalAppearance.setChecked(false);

        // Hides rows from the shared layout that this service page does not use.
        tvTotal.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
        rlTypeLayout.setVisibility(View.GONE);
        tvView.setVisibility(View.GONE);

        // Each image URL is the picture base URL plus a file name. The four section images below
        // set the heights used for scroll syncing.
        Glide.with(this).load(Constant.PICTURE_URL + "zlpjbg_banner.png").fitCenter().into(ivBanner);
        Glide.with(this).load(Constant.PICTURE_URL + "zlpjbg_fwlc.png").fitCenter().into(iv1);
        Glide.with(this).load(Constant.PICTURE_URL + "zlpjbg_fwjz.png").fitCenter().into(iv2);
        Glide.with(this).load(Constant.PICTURE_URL + "zlpjbg_sxcl.png").fitCenter().into(iv3);
        Glide.with(this).load(Constant.PICTURE_URL + "zlpjbg_cjwt.png").fitCenter().into(iv4);

        initScroll();
    }

    private void initScroll() {
        // These listeners are never removed, so the heights are re-read on every layout pass, for
        // example after an image finishes loading and resizes its view.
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
        // Uses the previous scroll offset. Past 200 pixels the title bar is shown, and the tab is
        // chosen from the section that offset falls in.
        scvScrollView.setScrollViewListener(new IScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                if (oldy > 200) {
                    // The grow animation runs only when the bar goes from hidden to shown, not on
                    // every scroll event while it is already visible.
                    if (rlTitleLayout.getVisibility() == View.GONE) {
                        rlTitleLayout.setAnimation(AnimationUtils.SmallToBig());
                    }
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    // Section boundaries are pulled up by 200, and the first matching branch wins.
                    // Example with mHeight=600, mIvHeight1=1000 and mIvHeight2=800: tab 0 applies
                    // below 1400, tab 1 between 1400 and 2200, and tab 2 from 2200. If oldy equals
                    // a boundary exactly, no branch matches and the current tab stays as it is.
                    if (oldy < mHeight + mIvHeight1 - 200) {
                        ctlTabLayout.setCurrentTab(0);
                    } else if (mHeight + mIvHeight1 - 200 < oldy && oldy < mHeight + mIvHeight1 + mIvHeight2 - 200) {
                        ctlTabLayout.setCurrentTab(1);
                    } else if (mHeight + mIvHeight1 + mIvHeight2 - 200 < oldy && oldy < mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200) {
                        ctlTabLayout.setCurrentTab(2);
                    } else if (mHeight + mIvHeight1 + mIvHeight2 + mIvHeight3 - 200 < oldy) {
                        ctlTabLayout.setCurrentTab(3);
                    }
                } else {
                    // At or above the 200-pixel mark the floating title bar is hidden again.
                    rlTitleLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStopped(boolean isStop) {
            }
        });
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mDecorView = getWindow().getDecorView();
        // Replaces the bound tab layout reference with a fresh lookup of the same ID from the
        // window's decor view.
        ctlTabLayout = (CommonTabLayout) ViewFindUtils.find(mDecorView, R.id.ctl_tab_layout);
        ctlTabLayout.setTabData(mTabEntities);
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab scrolls to its section's top minus 100. With mHeight=600 and
                // mIvHeight1=1000, tab 1 scrolls to 1500. That falls inside the scroll listener's
                // 1400-to-2200 range for tab 1, so the two listeners agree.
                if (position == 0) {
                    // Tab 0 targets mHeight minus 100. That is past the 200-pixel mark only when
                    // the header is taller than 300.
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
        int id = v.getId();
        // Tapping the floating title bar anywhere closes the page, just like the two back icons.
        if (id == R.id.iv_back || id == R.id.iv_title_back || id == R.id.rl_title_layout) {
            finish();
        } else if (id == R.id.cbt_invention_patent) {
            cbtInventionPatent.setChecked(true);
            cbtPracticalAppearance.setChecked(false);
        } else if (id == R.id.cbt_practical_appearance) {
            cbtPracticalAppearance.setChecked(true);
            cbtInventionPatent.setChecked(false);
        } else if (id == R.id.tv_contact_custom_service) {
            // An empty stored token is treated as signed out, so the user is sent to log in
            // instead of the chat screen.
            if (TextUtils.isEmpty((String) PreferencesUtils.get("token", ""))) {
                //未登录
                LoginHelper.launchLoginActivity(this);
            } else {
                Intent intent = new Intent();
                intent.setClass(getApplication(), ChatIntentActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.tv_immediately_order) {
            // Same sign-in check as the chat button. Only a signed-in user reaches the
            // confirmation popup.
            if (TextUtils.isEmpty((String) PreferencesUtils.get("token", ""))) {
                //未登录
                LoginHelper.launchLoginActivity(this);
            } else {
                confirm();
            }
        }
    }

    private void getPrice() {
        // Copied into a final local so each callback can tell whether mIndex changed while the
        // request was in flight.
        final String index = mIndex;
        PatentServiceNetWork.GetPrice("B2", index, new SuccessCallBack<PatentServicePriceBean>() {
            @Override
            public void onSuccess(PatentServicePriceBean bean) {
                // A response for an index that is no longer current is ignored, so it cannot
                // overwrite a newer price.
                if (!index.equals(mIndex)) {
                    return;
                }
                // The amount is rounded up to a whole number before display. For example, 12.01
                // shows as 13 after the currency prefix. If the request fails, the price text is
                // cleared.
                tvPrice.setText(getString(R.string.rmb) + new Double(Math.ceil(bean.getData().getAmount())).intValue());
            }

            @Override
            public void onFailure(RespondBean bean) {
                if (!index.equals(mIndex)) {
                    return;
                }
                tvPrice.setText("");
                // The server's message is shown as a toast.
                showToast(bean.getMsg());
            }
        });
    }

    private void confirm() {
        View view;
        // Inflated with no parent, and a new popup is created on every tap. mPopupWindow always
        // refers to the most recent one.
        view = LayoutInflater.from(this).inflate(R.layout.popup_create_order, null);
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenter(view, mPopupWindow, this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the request starts, so a second tap on confirm
                // cannot reach it.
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

    private void createOrder() {
        // Sends the stored token, the same "B2" service code used for the price, the current index
        // and two empty strings.
        PatentServiceNetWork.CreateOrder(StringUtils.toString(PreferencesUtils.get("token", "")), "B2", mIndex, "", "", new SuccessCallBack<CreateOrderBean>() {
            @Override
            public void onSuccess(final CreateOrderBean bean) {
                // The paid amount is read back from the price label rather than from the price
                // response. For example, "￥13" becomes "13". Text without the full-width yen sign
                // is passed unchanged, and a failed price load yields an empty string.
                String p = tvPrice.getText().toString();//获取控件的值
                String price = p;
                if (p.contains("￥")) {
                    //转换付款金额
                    p = price.replace("￥", "");
                } else {
                    p = price;
                }
                UMengHelper.sendBeginPayEvent(getString(R.string.patent_evaluate_report), bean.getData(), p);
                // This tracking event fires only after the order is created, not when the button
                // is tapped.
                TrackHelper.dyTrackEvent(Constant.TRACK_COREOPT);//订单创建成功才算付款按钮点击操作

                // Logs the whole order response as JSON at error level.
                Log.e("GsonS", new Gson().toJson(bean));
                // Hands the new order data to the payment screen under the same "B2" service code.
                OrderDetailUtils.IntentPay(EvaluateReportActivity.this, "B2",
                        bean.getData());
            }

            @Override
            public void onFailure(RespondBean bean) {
                // On failure no popup or screen change happens, only the server's message as a
                // toast.
                showToast(bean.getMsg());
            }
        });
    }
}
