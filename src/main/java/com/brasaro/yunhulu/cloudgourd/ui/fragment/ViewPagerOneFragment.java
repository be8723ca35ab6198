/*
 * Shows one fixed picture in the shared fragment_view_pager_picture layout. onCreateView inflates
 * the layout, binds ivPicture through ButterKnife, and then calls initView, which starts a Glide
 * load from Constant.PICTURE_URL plus a file name. onClick does nothing.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.cloudgourd.R;

public class ViewPagerOneFragment extends GourdBaseFragment {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    private static int mPicture;

    public static ViewPagerOneFragment getInstance() {
        return new ViewPagerOneFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewPagerTwoFragment inflates the same layout; only the file name loaded in initView
        // differs.
        View view = inflater.inflate(R.layout.fragment_view_pager_picture, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The placeholder image shows while the request runs and stays in place if the load fails.
        Glide.with(getContext()).load(Constant.PICTURE_URL + "jmtjyzmcl.png").error(R.mipmap
                .place_holder_image).placeholder(R.mipmap.place_holder_image).into(ivPicture);
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
