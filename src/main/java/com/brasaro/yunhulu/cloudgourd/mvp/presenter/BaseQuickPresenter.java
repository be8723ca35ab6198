package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;

/**
 * Base of the presenters: the message to show for a server answer, and the hook where a
 * presenter lets go of its requests when its screen goes away.
 */
public abstract class BaseQuickPresenter {

    /** The server's message for an answer, or defaultMsg when it has none. */
    protected String getErrorMsg(String defaultMsg, DataResult result) {
        return DataResultHelper.getErrorMsg(defaultMsg, result);
    }

    protected void onDestroy() {
    }
}
