package com.brasaro.yunhulu.business.utils;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * Small view animations: a title bar that grows in from nothing, and the arrow of a drop-down
 * filter that turns half a circle when its popup opens and turns back when it closes.
 */
public class AnimationUtils {

    private static final long DURATION = 300;

    /**
     * Scales a view from nothing to full size around its centre.
     */
    public static Animation SmallToBig() {
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * Turns the arrow from 0 to 180 degrees and keeps it there.
     */
    public static void animationOpen180(ImageView imageView) {
        rotate(imageView, 0f, 180f);
    }

    /**
     * Turns the arrow from 180 degrees back to 0.
     */
    public static void animationClose180(ImageView imageView) {
        rotate(imageView, 180f, 0f);
    }

    private static void rotate(ImageView imageView, float from, float to) {
        RotateAnimation animation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        imageView.startAnimation(animation);
    }
}
