/*
 * Hands the signed order string to the Alipay SDK's blocking payV2 on a new thread, then posts the
 * returned map to the main thread. There onResult maps its resultStatus to exactly one callback
 * method. The order number, amount and subject only appear in the log line.
 */
package com.brasaro.yunhulu.cloudgourd.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: hands the signed order string from the server to the Alipay SDK on a worker thread
 * and reports the SDK's result status to the callback on the main thread.
 */
public class Alipay {
    /** 支付结果解析错误 */
    public static final int ERROR_RESULT = 1;
    /** 支付码支付失败 */
    public static final int ERROR_PAY = 2;
    /** 网络连接错误 */
    public static final int ERROR_NETWORK = 3;

    private static final String TAG = "Alipay";

    /**
     * Only used to build the PayTask.
     */
    private final Activity mActivity;
    private final String mParams;
    private final String mOrderNumber;
    private final String mAmount;
    private final String mSubject;
    private final AlipayResultCallBack mCallback;

    /**
     * The params string goes to the SDK unchanged; callback may be null, and then the result is
     * only dropped.
     */
    public Alipay(Activity activity, String params, String orderNumber, String amount, String subject, AlipayResultCallBack callback) {
        mActivity = activity;
        mParams = params;
        mOrderNumber = orderNumber;
        mAmount = amount;
        mSubject = subject;
        mCallback = callback;
    }

    public void doPay() {
        // Made on the calling thread but bound to the main looper, so onResult and every callback
        // run on the main thread whichever thread called doPay.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment finishes, which is why it runs off the main
                // thread.
                final Map<String, String> result = new PayTask(mActivity).payV2(mParams, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result);
                    }
                });
            }
        }).start();
    }

    private void onResult(Map<String, String> result) {
        // Without a callback even the log line is skipped.
        if (mCallback == null) {
            return;
        }
        // A null map or a missing or empty resultStatus is treated as an unreadable result.
        String status = result == null ? null : result.get("resultStatus");
        Log.i(TAG, mSubject + " " + mOrderNumber + " " + mAmount + ": " + status);
        if (TextUtils.isEmpty(status)) {
            mCallback.onError(ERROR_RESULT);
            return;
        }
        // Statuses are compared as strings. 9000 is success; 8000 and 6004 both mean still
        // processing; 6001 is cancel; 6002 and 4000 become ERROR_NETWORK and ERROR_PAY; any other
        // status becomes ERROR_RESULT.
        switch (status) {
            case "9000":
                mCallback.onSuccess();
                break;
            case "8000":
            case "6004":
                mCallback.onDealing();
                break;
            case "6001":
                mCallback.onCancel();
                break;
            case "6002":
                mCallback.onError(ERROR_NETWORK);
                break;
            case "4000":
                mCallback.onError(ERROR_PAY);
                break;
            default:
                mCallback.onError(ERROR_RESULT);
                break;
        }
    }

    /**
     * Each doPay with a non-null callback ends in one call on the main thread.
     */
    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
