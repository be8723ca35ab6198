package com.brasaro.yunhulu.cloudgourd.ui.activity;

/**
 * The user's patents for sale from the mall account: "isAll" "1" lists all of them, else
 * "saleStatus" picks the state ("1" in review, "2" on the shelves, "3" in trade).
 */
public class PatentSellManageActivity extends PatentSellActivity {

    @Override
    protected String saleStatus() {
        String status = getIntent().getStringExtra("saleStatus");
        return "1".equals(getIntent().getStringExtra("isAll")) || status == null ? "" : status;
    }
}
