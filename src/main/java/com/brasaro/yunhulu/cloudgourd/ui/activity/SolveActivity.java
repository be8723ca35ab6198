package com.brasaro.yunhulu.cloudgourd.ui.activity;

import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.network.DemandNetWork;

/**
 * Offers a solution for a patent demand (DemandNetWork.AddSolve): the lead screen's form, with
 * its own hint, title and call.
 */
public class SolveActivity extends CluesActivity {

    @Override
    protected String hint() {
        return "请描述您的解决方案";
    }

    @Override
    protected String title() {
        return "提供方案";
    }

    @Override
    protected void submit(String token, String demandId, String content, SuccessCallBack<BaseRequestBean> callBack) {
        DemandNetWork.AddSolve(token, demandId, content, callBack);
    }
}
