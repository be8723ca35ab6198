package com.brasaro.yunhulu.cloudgourd.ui.fragment;

/**
 * A page of the patent mall's classify pager: the mall's picture page (ViewPagerOneFragment).
 */
public class PatentClassifyThreeFragment extends ViewPagerOneFragment {

    public static PatentClassifyThreeFragment getInstance() {
        return new PatentClassifyThreeFragment();
    }
}
