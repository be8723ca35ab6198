/*
 * Shows an entry screen for international patent applications with two routes, PCT and Paris, each
 * opening its own activity. onCreate sets the layout, binds views and calls initView, which sets
 * the title and back button, registers the activity as the click handler for both rows, colours
 * the comparison caption and loads a comparison image. onClick starts the chosen activity and
 * records an analytics event naming that route.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.EventPresenter;

public class InternationalPatentActivity extends GourdBaseActivity {

    @BindView(R.id.rl_paris)
    RelativeLayout rlParis;
    @BindView(R.id.tv_contrast)
    TextView tvContrast;
    @BindView(R.id.rl_pct)
    RelativeLayout rlPct;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_international_patent);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));

        initView();
    }

    private void initView(){

        showBackBtn();
        setTitle("国际专利申请");

        rlPct.setOnClickListener(this);
        rlParis.setOnClickListener(this);

        String str = "*" + "两种方式优劣对比";
        // Only the leading "*" is coloured red, marking the comparison caption.
        StringChangeColorUtils changeColorUtils = new StringChangeColorUtils(getApplication(),str,"*",R.color.red_text).fillColor();
        tvContrast.setText(changeColorUtils.getResult());

        // The image is fetched from Constant.PICTURE_URL plus a fixed file name and scaled with
        // fitCenter to fit inside the ImageView.
        Glide.with(this).load(Constant.PICTURE_URL + "gjzlsq_comparison.png")
             .fitCenter()
             .into(ivImage);

    }

    @Override
    public void onClick(View view) {
        Intent intent;

        int id = view.getId();
        // Dispatches by view id; only the two rows registered in initView reach this method, and
        // any other id falls through doing nothing.
        if (id == R.id.rl_pct) {
            intent = new Intent();
            intent.setClass(getApplication(), PCTActivity.class);
            startActivity(intent);
            // The event is sent after startActivity, labelling the PCT route under the service
            // category.
            EventPresenter.sendEvent("PCT途径国际专利申请","服务");
        } else if (id == R.id.rl_paris) {
            intent = new Intent();
            intent.setClass(getApplication(), ParisActivity.class);
            startActivity(intent);
            EventPresenter.sendEvent("巴黎公约途径国际专利申请","服务");
        }

    }
}
