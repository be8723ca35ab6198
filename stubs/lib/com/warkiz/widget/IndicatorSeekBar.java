// Stand-in for com.warkiz.widget.IndicatorSeekBar (served by no registry reached here): a SeekBar
// with ticks; written from the app's callers.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar whose ticks are its whole progress values 0..max (android:max in the layout): the
 * thumb's tick is its progress. The listener hears every progress change, and a section change
 * each time the thumb comes to another tick; no text is shown below the ticks.
 */
public class IndicatorSeekBar extends SeekBar {
    private OnSeekBarChangeListener mListener;
    private int mLastTick;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLastTick = getProgress();
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener == null) {
                    return;
                }
                mListener.onProgressChanged(IndicatorSeekBar.this, progress, progress, fromUser);
                if (progress != mLastTick) {
                    mLastTick = progress;
                    mListener.onSectionChanged(IndicatorSeekBar.this, progress, "", fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(IndicatorSeekBar.this, getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * What the seek bar tells of its thumb.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch);

        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }
}
