/*
 * Zooms with a matrix laid over the one the scale type gives. On the first zoom, the view's image
 * matrix is kept as a base and the view switches to MATRIX. Pinches, double taps and drags then
 * add to a zoom matrix, and apply() draws the product of the two after closing any gap at the
 * edges. Touches feed a pinch detector and, when no pinch is running, a tap and drag detector.
 * Coming back to scale 1 restores the kept scale type.
 */
package com.brasaro.yunhulu.business.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view whose picture can be zoomed: pinch to zoom (up to 4 times), double tap to zoom
 * in twice or back out, drag to move a zoomed picture. Unzoomed, the picture is shown with the
 * view's scale type; a single tap counts as a click.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * The image matrix the scale type had produced when zooming began; it stays fixed while the
     * picture is zoomed.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mZoomMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private ScaleType mScaleType = ScaleType.FIT_CENTER;
    /**
     * Total zoom, kept between 1 and MAX_SCALE; 1 means unzoomed and drawn by the kept scale type.
     */
    private float mScale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The field initialiser runs after the ImageView constructor, so the type set from the
        // layout attributes is read back here.
        mScaleType = getScaleType();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mScale > 1f) {
                    reset();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags of an unzoomed picture are left unhandled.
                if (mScale <= 1f) {
                    return false;
                }
                // The distances are the old position minus the new one, so they are negated to
                // move the picture with the finger.
                mZoomMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The ImageView constructor may call this before the fields below are set.
        if (scaleType != ScaleType.MATRIX && mZoomMatrix != null) {
            // Any type other than MATRIX becomes the unzoomed look and drops the zoom; MATRIX
            // passes through and leaves both unchanged.
            mScaleType = scaleType;
            mScale = 1f;
            mZoomMatrix.reset();
        }
        super.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The base matrix belonged to the previous picture, so any zoom is dropped.
        if (mScale > 1f) {
            reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // While a pinch runs, its moves are kept away from the tap and drag detector.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Keeps a pager or list parent from taking over the drags of a zoomed picture.
        if (mScale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /**
     * Back to the unzoomed picture.
     */
    private void reset() {
        mScale = 1f;
        mZoomMatrix.reset();
        super.setScaleType(mScaleType);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0) {
            return;
        }
        // On the first zoom, the current matrix is kept as the base; the MATRIX type makes
        // setImageMatrix take effect.
        if (mScale == 1f) {
            mBaseMatrix.set(getImageMatrix());
            mZoomMatrix.reset();
            super.setScaleType(ScaleType.MATRIX);
        }
        // For example, mScale 3 with factor 2 gives target 4 and applied 4/3. Factor 0.5 from 1.5
        // gives target 1, which leads to a reset.
        float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        float applied = target / mScale;
        mScale = target;
        if (mScale == 1f) {
            reset();
            return;
        }
        mZoomMatrix.postScale(applied, applied, focusX, focusY);
        apply();
    }

    /**
     * Shows base and zoom together, keeping the picture from leaving gaps at the edges.
     */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mZoomMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        float dx = edgeShift(rect.left, rect.right, getWidth());
        float dy = edgeShift(rect.top, rect.bottom, getHeight());
        // The shift goes into the zoom matrix as well, so later gestures start from the corrected
        // place.
        mZoomMatrix.postTranslate(dx, dy);
        mDrawMatrix.postTranslate(dx, dy);
        setImageMatrix(mDrawMatrix);
    }

    /**
     * A picture smaller than the view is centred: with size 1000, a span of 100..700 gives 100,
     * moving it to 200..800. A larger picture has its gap closed: start 50 gives -50.
     */
    private static float edgeShift(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
