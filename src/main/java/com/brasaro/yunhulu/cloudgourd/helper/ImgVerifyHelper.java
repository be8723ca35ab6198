/*
 * Centered popup for an image verification code. setPhone stores the phone and serial number and
 * loads a code image for them; refresh reloads the image and clears the input. A completed entry
 * is passed to OnCompeleteListener, and the close button dismisses the popup and then notifies
 * OnCloseListener. setPhone must come before refresh, since the request reads the stored phone and
 * serialNum.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.mvp.model.AuthModel;
import com.brasaro.yunhulu.cloudgourd.widget.VerificationCodeInput;

public class ImgVerifyHelper extends BasePopHelper implements View.OnClickListener {

    /**
     * Set in initView during the BasePopHelper constructor; these fields have no initializers, so
     * those values survive the subclass constructor.
     */
    private ImageView imageView;
    private VerificationCodeInput verifyInput;
    private String phone, serialNum;
    private OnCloseListener onCloseListener;
    private OnCompeleteListener onCompeleteListener;

    public ImgVerifyHelper(Activity activity) {
        super(activity);
    }

    @Override
    protected void initView(View contentView) {
        findViewById(R.id.aib_close).setOnClickListener(this);
        findViewById(R.id.atv_refresh).setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.iv_code);
        verifyInput = (VerificationCodeInput) findViewById(R.id.vic_input);
        verifyInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String code) {
                // Nothing happens on completion when no listener is set, and the popup stays open
                // either way.
                if (onCompeleteListener != null) {
                    onCompeleteListener.onCompleteInput(code);
                }
            }
        });
    }

    public void setOnCompeleteListener(OnCompeleteListener onCompeleteListener) {
        this.onCompeleteListener = onCompeleteListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_img_verify;
    }

    @Override
    public void showPop() {
        // Checking isFinishing avoids showing the popup over an activity that is closing, and
        // isShowing avoids showing it twice.
        if (activity != null
                && !activity.isFinishing()
                && popupWindow != null
                && !popupWindow.isShowing()) {
            // Resize mode lets the soft keyboard resize the window instead of covering the code
            // input.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            PopupWindowUtils.showPopupWindowCenter(contentView, popupWindow, activity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aib_close:
                dismissPop();
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
                break;
            case R.id.atv_refresh:
                refresh();
                break;
        }
    }

    public void setPhone(String phone, String serialNum) {
        this.phone = phone;
        this.serialNum = serialNum;
        refresh();
    }

    public void refresh() {
        imgCodeRequest();
        // The input is cleared at once, while the new image arrives later in the callback.
        verifyInput.reset();
    }

    private void imgCodeRequest() {
        new AuthModel().getVerifyImgCode(phone, serialNum, new BitmapCallback(0, 0) {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                // A missing response or body leaves the previous image in place.
                if (response != null && response.body() != null) {
                    Bitmap bitmap = response.body();
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnCompeleteListener {
        void onCompleteInput(String code);
    }
}
