/*
 * Shows a bottom popup with a signature pad: finger moves draw black 5-pixel lines onto an
 * offscreen bitmap that is displayed in ivPaint. Clear discards the drawing. Confirm hands the
 * bitmap to OnSignResultListener and closes the popup, refusing when nothing has been drawn.
 * mBitmap doubles as the empty flag: null means no signature, a state that clearPaint restores and
 * the first stroke ends.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;

public class ContractSignHelper extends BasePopHelper {


    @BindView(R.id.iv_draw_sign)
    ImageView ivPaint;
    /**
     * Paint, canvas and bitmap are set in hooks run from the BasePopHelper constructor, so they
     * carry no initializers that would overwrite them afterwards.
     */
    private Paint mPaint;
    private Canvas mCanvas;
    private Bitmap mBitmap;
    private OnSignResultListener onSignResultListener;

    public ContractSignHelper(Activity activity) {
        super(activity);
    }

    @Override
    protected void initData() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(5);//线宽
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(activity.getResources().getColor(R.color.black));
        // mBitmap is still null here, so the pad starts with no image.
        ivPaint.setImageBitmap(mBitmap);
    }

    @Override
    protected void initView(View contentView) {
        setOnTouchListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setOnTouchListener() {
        ivPaint.setOnTouchListener(new View.OnTouchListener() {
            float startX;
            float startY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every action returns true below, ACTION_DOWN included, so the view keeps
                // receiving the move events of the gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The bitmap is created on the first stroke, when the view has been laid
                        // out and has the non-zero size createBitmap needs. A tap alone draws
                        // nothing and leaves the pad empty.
                        if (mBitmap == null) {
                            mBitmap = Bitmap.createBitmap(ivPaint.getWidth(), ivPaint.getHeight(), Bitmap.Config.ARGB_8888);
                            mCanvas = new Canvas(mBitmap);
                            mCanvas.drawColor(Color.WHITE);
                        }
                        float currentX = event.getX();
                        float currentY = event.getY();
                        // Each move draws one segment from the previous point: a down at (10,10)
                        // then a move to (14,13) draws that segment, and the next move starts from
                        // (14,13).
                        mCanvas.drawLine(startX, startY, currentX, currentY, mPaint);
                        startX = event.getX();
                        startY = event.getY();
                        // Setting the image again after every segment makes the view show the
                        // updated bitmap.
                        ivPaint.setImageBitmap(mBitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void showPop() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            PopupWindowUtils.showPopupWindowBottom(contentView, popupWindow, activity);
        }
    }

    @OnClick({R.id.tv_clear, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                clearPaint();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        // A null bitmap means no stroke since the popup was created or last cleared.
        if (mBitmap == null) {
            ToastUtil.shortToast("签名不能为空");
            return;
        }
        if (onSignResultListener != null) {
            // The listener receives the same bitmap object this helper keeps drawing on, so
            // strokes made after reopening the popup land on it.
            onSignResultListener.onSignResult(mBitmap);
        }
        dismissPop();
    }

    private void clearPaint() {
        if (mBitmap != null) {
            // A fresh white bitmap of the view's size is displayed to wipe the pad. mBitmap is
            // then nulled, so confirm rejects the pad and the next stroke creates a new bitmap.
            mBitmap = Bitmap.createBitmap(ivPaint.getWidth(), ivPaint.getHeight(), Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            mCanvas.drawColor(Color.WHITE);
            ivPaint.setImageBitmap(mBitmap);
            mBitmap = null;
        }
    }

    public void setOnSignResultListener(OnSignResultListener onSignResultListener) {
        this.onSignResultListener = onSignResultListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_sign;
    }

    public interface OnSignResultListener {
        void onSignResult(Bitmap signBitmap);
    }
}
