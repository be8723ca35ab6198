/*
 * Shows a single image full screen, with the title and the image path taken from the intent extras
 * "title" and "imageUrl".
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.R;

public class ImageActivity extends GourdBaseActivity {

    @BindView(R.id.iv_image_all)
    ImageView ivImageAll;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        String imageUrl = getIntent().getStringExtra("imageUrl");
        // A missing or empty title becomes "".
        setTitle(TextUtils.isEmpty(title) ? "" : title);
        showBackBtn();
        // The extra is appended to Constant.IMAGE_URL, so it must be a relative path; the
        // placeholder shows while loading and again if loading fails.
        Glide.with(this).load(Constant.IMAGE_URL + imageUrl).placeholder(R.mipmap.placeholderfigure).error(R.mipmap.placeholderfigure).into(ivImageAll);
    }
}
