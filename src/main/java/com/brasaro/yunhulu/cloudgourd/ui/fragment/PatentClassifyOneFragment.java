package com.brasaro.yunhulu.cloudgourd.ui.fragment;

/**
 * A page of the patent mall's classify pager: the mall's picture page (ViewPagerOneFragment).
 */
public class PatentClassifyOneFragment extends ViewPagerOneFragment {

    public static PatentClassifyOneFragment getInstance() {
        return new PatentClassifyOneFragment();
    }
}
