/*
 * Binds ViewPagerTwoFragment's single ivPicture field and clears it on unbind. The lookup throws
 * if iv_picture is missing or is not an ImageView.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class ViewPagerTwoFragment_ViewBinding implements Unbinder {
  private ViewPagerTwoFragment target;

  @UiThread
  public ViewPagerTwoFragment_ViewBinding(ViewPagerTwoFragment target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerTwoFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references its ImageView.
    target.ivPicture = null;
  }
}
