/*
 * Looks up three image views by id under a root view and stores them in the activity; the
 * one-argument constructor uses the window's decor view as that root, so the content must already
 * be set.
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
 * Binds FlowPictureDetailActivity's views into its fields, and clears them again on unbind.
 */
public class FlowPictureDetailActivity_ViewBinding implements Unbinder {
  private FlowPictureDetailActivity target;

  @UiThread
  public FlowPictureDetailActivity_ViewBinding(FlowPictureDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowPictureDetailActivity_ViewBinding(FlowPictureDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // quoted field in the message.
    target.myPicture = Utils.findRequiredViewAsType(source, R.id.my_picture, "field 'myPicture'", ImageView.class);
    target.myPicture1 = Utils.findRequiredViewAsType(source, R.id.my_picture_1, "field 'myPicture1'", ImageView.class);
    target.ivSavePicture = Utils.findRequiredViewAsType(source, R.id.iv_save_picture, "field 'ivSavePicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowPictureDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPicture = null;
    target.myPicture1 = null;
    target.ivSavePicture = null;
  }
}
