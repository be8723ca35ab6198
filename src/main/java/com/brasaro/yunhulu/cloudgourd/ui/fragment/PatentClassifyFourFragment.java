package com.brasaro.yunhulu.cloudgourd.ui.fragment;

/**
 * A page of the patent mall's classify pager: the mall's picture page (ViewPagerTwoFragment).
 */
public class PatentClassifyFourFragment extends ViewPagerTwoFragment {

    public static PatentClassifyFourFragment getInstance() {
        return new PatentClassifyFourFragment();
    }
}
