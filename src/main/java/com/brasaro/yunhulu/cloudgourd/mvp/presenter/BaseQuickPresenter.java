package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

/**
 * Base of the presenters: the hook where a presenter lets go of its requests when its screen goes
 * away.
 */
public abstract class BaseQuickPresenter {

    protected void onDestroy() {
    }
}
