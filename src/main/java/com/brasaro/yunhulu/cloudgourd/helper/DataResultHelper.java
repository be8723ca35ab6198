package com.brasaro.yunhulu.cloudgourd.helper;

import android.text.TextUtils;

import com.brasaro.yunhulu.business.model.DataResult;

/**
 * Checks on a back-end answer, and the message to show for it.
 */
public class DataResultHelper {

    /** An answer that carries a payload. */
    public static boolean checkDataResultNotNull(DataResult result) {
        return result != null && result.getData() != null;
    }

    /** An answer in which the server reports success. */
    public static boolean checkDataResultSucceed(DataResult result) {
        return result != null && result.isSucc();
    }

    /** The server's message for the answer, or defaultMsg when it has none. */
    public static String getErrorMsg(String defaultMsg, DataResult result) {
        return result != null && !TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : defaultMsg;
    }
}
