/*
 * Collects an expected price and a photo of a patent registration certificate, then uploads both
 * to list a patent for sale. The patent id and type arrive as intent extras in onCreate. Tapping
 * the image opens a bottom popup whose camera or album choice creates a TakePictureManager, and
 * that manager's success callback fills mFile, mUri and mBitmap. Because picking relies on
 * permission and activity results, the overrides at the end forward those to the current manager.
 * Submitting checks the price and mBitmap, then sends token, id, type, price and mFile in one
 * upload; success opens PatentSellActivity and closes this screen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.TakePictureManager;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.File;
import java.util.List;

/**
 * Description: 专利上架审核
 */
public class NewPatentSaleExamineActivity extends GourdBaseActivity {
    @BindView(R.id.sdv_registration_certificate)
    SimpleDraweeView sdvRegistrationCertificate;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.et_expect_price)
    EditText etExpectPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_registration_certificate)
    TextView tvRegistrationCertificate;
    /**
     * Replaced by each showPop call, so the row listeners always dismiss the popup shown last.
     */
    private PopupWindow mPopupWindow;
    /**
     * mFile and mUri hold the last successfully picked image; only mFile is sent by submit.
     */
    private File mFile;
    private Uri mUri;
    /**
     * Not the picked image itself: a blank bitmap sized like the preview view, set on each
     * successful pick so onClick can tell that an image was chosen.
     */
    private Bitmap mBitmap;
    /**
     * Kept in a field so the permission and activity results below reach the manager that started
     * the pick; each camera or album choice replaces it.
     */
    private TakePictureManager takePictureManager;
    /**
     * getBundle overwrites mId with the "Id" extra, which is null if the intent lacks it.
     */
    private String mId = "", mEnterpriseId = "";
    private String mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_examine);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Binding must come before initView, which sets text and listeners on the bound views.
        ButterKnife.bind(this);
        getBundle();
        initView();

    }

    private void getBundle() {
        // Both values are passed unchanged to the upload in submit.
        mId = getIntent().getStringExtra("Id");
        mType = getIntent().getStringExtra("Type");
    }


    private void initView() {
        showBackBtn();
        setTitle("填写信息");
        tvRegistrationCertificate.setText("专利注册证");
        // Both clicks land in this activity's onClick, which switches on the view id.
        sdvRegistrationCertificate.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        //提醒
        String remind = "*" + "专利注册证正面文字清晰无遮挡";
        // The helper gets the full hint, the "*" to highlight and a red colour; fillColor() then
        // getResult() yields the text shown in tvRemind.
        StringChangeColorUtils stringChangeColorUtils = new StringChangeColorUtils(this.getApplication(), remind, "*", R.color.red_text).fillColor();
        tvRemind.setText(stringChangeColorUtils.getResult());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sdv_registration_certificate:
                showPop();
                break;
            case R.id.tv_submit:
                // Checks run in order: an empty price is reported before a missing image, and
                // submit runs only when both are present. The price is not parsed here, so any
                // non-empty text passes.
                if (TextUtils.isEmpty(etExpectPrice.getText().toString())) {
                    showToast("期望价格不能为空");
                } else if (mBitmap == null) {
                    showToast("商标注册证不能为空");
                } else {
                    submit();
                }
                break;
        }

    }

    private void showPop() {
        final View popView = LayoutInflater.from(this).inflate(R.layout.popup_take_photo, null);
        // A new popup is built on every tap of the certificate image.
        mPopupWindow = new PopupWindow(popView);
        PopupWindowUtils.showPopupWindowBottom(popView, mPopupWindow, this);    //底部弹出
        RelativeLayout takePhoto = popView.findViewById(R.id.rl_take_photo);
        RelativeLayout album = popView.findViewById(R.id.rl_album);
        TextView cancel = popView.findViewById(R.id.tv_cancel);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                takePhoto();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                selectPhoto();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    private void takePhoto() {
        // Camera path; the picked file and its URI arrive later in successful().
        takePictureManager = new TakePictureManager(this);
        takePictureManager.startTakeWayByCarema();       //开启照相机
        takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
            @Override
            public void successful(boolean isCamera, File outPutImage, Uri imagePathUri) {
                mFile = outPutImage;
                mUri = imagePathUri;
                // Glide loads the URI string into the preview and completes asynchronously, so the
                // line below does not wait for the image.
                Glide.with(NewPatentSaleExamineActivity.this).asBitmap().load(String.valueOf(imagePathUri)).into(sdvRegistrationCertificate);
                // Uses the view's current width and height; this blank bitmap only marks that a
                // pick succeeded.
                mBitmap = Bitmap.createBitmap(sdvRegistrationCertificate.getWidth(),
                        sdvRegistrationCertificate.getHeight(), Bitmap.Config.ARGB_8888);
            }

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {
                // Camera failures are only logged with the denied permissions; mBitmap keeps its
                // earlier value, so submit stays blocked unless an earlier pick succeeded.
                Log.e("==w", deniedPermissions.toString());

            }
        });

    }

    private void selectPhoto() {
        takePictureManager = new TakePictureManager(this);
        // Album path: crop parameters are set before the album opens; success handling matches the
        // camera path.
        takePictureManager.setTailor(1, 1.6, 2000, 2000);
        takePictureManager.startTakeWayByAlbum();       //开启相册
        takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
            @Override
            public void successful(boolean isCamera, File outPutImage, Uri imagePathUri) {
                mFile = outPutImage;
                mUri = imagePathUri;
                Glide.with(NewPatentSaleExamineActivity.this).asBitmap().load(String.valueOf(imagePathUri)).into(sdvRegistrationCertificate);
                mBitmap = Bitmap.createBitmap(sdvRegistrationCertificate.getWidth(),
                        sdvRegistrationCertificate.getHeight(), Bitmap.Config.ARGB_8888);
            }

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {
            }
        });

    }

    private void submit() {
        showToast("上架中，请稍后...");
        // Sends the stored token (empty string by default), mId, mType, the price text exactly as
        // typed, and mFile under the name "image" with the file name "file.jpg".
        NewMallNetWork.PatentAddToSale(this, StringUtils.toString(PreferencesUtils.get("token", "")), mId, mType, etExpectPrice.getText().toString(), mFile, "image", "file.jpg", new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean data) {
                showToast("上架成功");
                // Navigation and finish() happen only when isSucc() is true.
                if (data.isSucc()) {
                    Intent intent = new Intent();
                    // Opens the patent list with a right-to-left slide, then finishes so Back does
                    // not return to the filled form.
                    intent.setClass(NewPatentSaleExamineActivity.this.getApplication(), PatentSellActivity.class);
                    NewPatentSaleExamineActivity.this.startActivity(intent);
                    NewPatentSaleExamineActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    NewPatentSaleExamineActivity.this.finish();
                }
            }
            @Override
            public void onFailure(RespondBean respondBean) {
                // a refusal (see NetworkUtils) shows the server message; the user stays on this screen
                showToast(respondBean.getMsg());
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // takePictureManager is null until the user chooses camera or album, so a result comes
        // to it only when one exists.
        if (takePictureManager != null) {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the manager, when one exists, which decides whether the
        // request code belongs to it.
        if (takePictureManager != null) {
            takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
        }

    }


}
