package com.brasaro.yunhulu.business.utils;

import android.view.View;

/**
 * Looks up a view by id below a root view, typed as the caller's variable.
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
