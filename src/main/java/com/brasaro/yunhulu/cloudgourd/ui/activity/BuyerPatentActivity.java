package com.brasaro.yunhulu.cloudgourd.ui.activity;

/**
 * The patents the user is buying, as the mall account's "购买中" opens them: the same screen as
 * NewBuyerPatentActivity.
 */
public class BuyerPatentActivity extends NewBuyerPatentActivity {
}
