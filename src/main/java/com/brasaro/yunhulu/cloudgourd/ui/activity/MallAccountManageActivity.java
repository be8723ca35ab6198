/*
 * Shows the mall management screen and routes its entries to other screens. On creation it binds
 * the layout's text views, makes the activity their shared click listener and sets two fixed
 * labels. Each onResume asks the mall service for collection and purchase counts and writes them
 * into the favorites and buying labels. onClick dispatches by view id: three entries open other
 * screens, with several opening the sale-management screen with different isAll/saleStatus extras.
 * The add-patent entry instead returns to MainActivity and posts an event over the event bus.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MallAccountBean;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.network.MallNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 商城 账号管理
 */
public class MallAccountManageActivity extends GourdBaseActivity {

    /**
     * Each field below is filled by ButterKnife.bind in onCreate, so every id must exist in
     * activity_mall_account_manage with a TextView, or binding fails for that field.
     */
    @BindView(R.id.tv_sell_manage_all)
    TextView tvSellManageAll;             //出售管理 查看全部
    @BindView(R.id.tv_shelves)
    TextView tvShelves;                   //待上架
    @BindView(R.id.tv_in_review)
    TextView tvInReview;                  //审核中
    @BindView(R.id.tv_in_trading)
    TextView tvInTrading;                 //交易中
    @BindView(R.id.tv_purchase_manage_all)
    TextView tvPurchaseManageAll;         //购买管理 查看全部
    @BindView(R.id.tv_during_purchase)
    TextView tvDuringPurchase;            //购买中
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;                  //收藏夹

    @BindView(R.id.tv_authority_to_purchase)
    TextView tvAuthorityToPurchase;  //授权书购买
    @BindView(R.id.tv_add_trademark)
    TextView tvAddTrademark;  //添加专利上架
    @BindView(R.id.tv_add_title)
    TextView tvAddTitle;  //我的专利

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_account_manage);
        // Binding must come after setContentView, because lookups search the window's decor view;
        // initView then relies on every field being non-null.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        initView();
    }

    private void initView() {
        showBackBtn();
        setTitle("商城管理");

        // The activity itself is the listener, so each view here is handled by the id switch in
        // onClick.
        tvSellManageAll.setOnClickListener(this);
        tvShelves.setOnClickListener(this);
        tvInReview.setOnClickListener(this);
        tvInTrading.setOnClickListener(this);
        tvPurchaseManageAll.setOnClickListener(this);
        tvDuringPurchase.setOnClickListener(this);
        tvFavorite.setOnClickListener(this);

        tvAuthorityToPurchase.setOnClickListener(this);  //授权书购买
        tvAddTrademark.setOnClickListener(this);  //添加专利上架

        // Text set here replaces whatever these two views get from the layout.
        tvAddTitle.setText("我的专利");
        tvAddTrademark.setText("添加专利上架");

    }


    private void getNumber() {
        // The token is read from preferences under the key "token", with an empty default passed
        // through StringUtils.toString before the request.
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        MallNetWork.MallPatentNum(token, new SuccessCallBack<MallAccountBean>() {
            @Override
            public void onSuccess(MallAccountBean bean) {
                // Counts become text by concatenation; for example, a COLLECTION_NUM of 5 gives
                // "收藏夹(5)", and the helper is given the full label plus the substring "5" to
                // colour with R.color.gray.
                String collectionNum = bean.getData().getCOLLECTION_NUM() + "";
                String collectionStr = "收藏夹(" + collectionNum + ")";
                StringChangeColorUtils colorUtils = new StringChangeColorUtils(MallAccountManageActivity.this.getApplication(),
                        collectionStr, collectionNum, R.color.gray).fillColor();
                tvFavorite.setText(colorUtils.getResult());

                // Same pattern as the favorites label: a BUY_NUM of 2 yields "购买中(2)" with "2"
                // passed as the part to colour.
                String buyNum = bean.getData().getBUY_NUM() + "";
                String buyStr = "购买中(" + buyNum + ")";
                StringChangeColorUtils colorUtils2 = new StringChangeColorUtils(MallAccountManageActivity.this.getApplication(),
                        buyStr, buyNum, R.color.gray).fillColor();
                tvDuringPurchase.setText(colorUtils2.getResult());
            }

            // With an empty body, a failed request leaves both labels showing their previous text.
            @Override
            public void onFailure(RespondBean bean) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The four sale entries share PatentSellManageActivity and differ only in extras:
            // "view all" sends isAll "1" with an empty saleStatus, while the others send an empty
            // isAll and saleStatus "1" (in review), "2" (awaiting listing) or "3" (trading).
            case R.id.tv_sell_manage_all:
                Intent sellAll = new Intent();
                sellAll.putExtra("isAll", "1");
                sellAll.putExtra("saleStatus", "");
                sellAll.setClass(this, PatentSellManageActivity.class);
                startActivity(sellAll);
                // The transition is applied right after startActivity so it affects this launch;
                // every forward navigation here uses the same in_from_right/out_to_left pair.
                MallAccountManageActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;

            case R.id.tv_in_review:
                Intent sellReview = new Intent();
                sellReview.putExtra("isAll", "");
                sellReview.putExtra("saleStatus", "1");
                sellReview.setClass(this, PatentSellManageActivity.class);
                startActivity(sellReview);
                MallAccountManageActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;

            case R.id.tv_shelves:
                Intent Shelves = new Intent();
                Shelves.putExtra("isAll", "");
                Shelves.putExtra("saleStatus", "2");
                Shelves.setClass(this, PatentSellManageActivity.class);
                startActivity(Shelves);
                MallAccountManageActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;

            case R.id.tv_in_trading:
                Intent Trading = new Intent();
                Trading.putExtra("isAll", "");
                Trading.putExtra("saleStatus", "3");
                Trading.setClass(this, PatentSellManageActivity.class);
                startActivity(Trading);
                MallAccountManageActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;

            case R.id.tv_favorite: //收藏夹
                Intent favorite = new Intent();
                favorite.setClass(this, PatentCollectionActivity.class);
                startActivity(favorite);
                MallAccountManageActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;

            case R.id.tv_during_purchase://购买中
                Intent during = new Intent();
                during.setClass(this, BuyerPatentActivity.class);
                startActivity(during);
                MallAccountManageActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;


            case R.id.tv_add_trademark://添加专利上架
                pushAddTrademark();
                break;

        }
    }

    /**
     * 回到首页并发送切换事件
     */
    private void pushAddTrademark() {

        Intent intent = new Intent(this, MainActivity.class);
        //下面的代码可以防止重复点击而多次创建mainActivity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // This uses the in_left/out_right pair, not the pair used by the forward launches in
        // onClick.
        this.overridePendingTransition(R.anim.in_left, R.anim.out_right);
        // The event is posted after startActivity. Its code must match what the receiving side
        // checks.
        EventBusHelper.post(new Event(Event.CODE_MAIN_3_ITEM));
    }

    /**
     * 每次回到前台时刷新数量
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first load happens here, and each return from
        // a screen opened in onClick sends a new count request.
        getNumber();
    }


}
