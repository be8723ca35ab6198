/*
 * Builds its single ImageView in code and loads one picture into it with Glide, from the server
 * base URL joined to the "ImageUrl" extra.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * A listing's certificate picture at full size: "ImageUrl" is its stored path under
 * Constant.IMAGE_URL.
 */
public class PictureDetailActivity extends GourdBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivPicture = new ImageView(this);
        // The view is created in code rather than inflated, so it is given its id here.
        ivPicture.setId(R.id.iv_picture);
        ivPicture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(ivPicture);
        showBackBtn();
        setTitle("图片详情");
        // The same placeholder is shown while the image loads and again if the load fails.
        Glide.with(this).load(Constant.IMAGE_URL + getIntent().getStringExtra("ImageUrl"))
                .placeholder(R.mipmap.place_holder_image).error(R.mipmap.place_holder_image).into(ivPicture);
    }
}
