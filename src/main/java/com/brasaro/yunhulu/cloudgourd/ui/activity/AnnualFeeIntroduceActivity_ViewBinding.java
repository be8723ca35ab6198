/*
 * Connects AnnualFeeIntroduceActivity's only bound field, ivBack, to its layout view and nulls it
 * on unbind, which may run once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Binds AnnualFeeIntroduceActivity's views into its fields, and clears them again on unbind.
 */
public class AnnualFeeIntroduceActivity_ViewBinding implements Unbinder {
  private AnnualFeeIntroduceActivity target;

  @UiThread
  public AnnualFeeIntroduceActivity_ViewBinding(AnnualFeeIntroduceActivity target) {
    // Searches the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualFeeIntroduceActivity_ViewBinding(AnnualFeeIntroduceActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if iv_back is missing or is not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualFeeIntroduceActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
