package com.brasaro.yunhulu.framework.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of fragments that name their layout.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getFragmentLayout();
}
