package com.brasaro.yunhulu.business.fragment;

import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's tab and page fragments: a loading dialog. The fragment itself is its views'
 * click listener.
 */
public class GourdBaseFragment extends Fragment implements View.OnClickListener {

    private ProgressDialog mLoading;

    /** The layout a fragment names; 0 where it inflates its own in onCreateView. */
    protected int getFragmentLayout() {
        return 0;
    }

    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new ProgressDialog(getActivity());
            mLoading.setMessage("加载中…");
        }
        mLoading.show();
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
