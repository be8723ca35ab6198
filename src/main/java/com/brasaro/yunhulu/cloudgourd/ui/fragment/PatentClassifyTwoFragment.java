package com.brasaro.yunhulu.cloudgourd.ui.fragment;

/**
 * A page of the patent mall's classify pager: the mall's picture page (ViewPagerTwoFragment).
 */
public class PatentClassifyTwoFragment extends ViewPagerTwoFragment {

    public static PatentClassifyTwoFragment getInstance() {
        return new PatentClassifyTwoFragment();
    }
}
