package com.brasaro.yunhulu.cloudgourd.mvp.view;

import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;

/**
 * A screen that shows the logged-in user's profile once NewLoginPresenter has fetched it, or the
 * message of a failed fetch.
 */
public interface MineInfoView {

    void showMineInfo(MineInfo mineInfo);

    void showMsg(String msg);
}
