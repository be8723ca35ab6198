package com.brasaro.yunhulu.business.utils;

/**
 * The business code's name for framework.utils.ToastUtil (same toasts, one implementation).
 */
public class ToastUtil extends com.brasaro.yunhulu.framework.utils.ToastUtil {
}
