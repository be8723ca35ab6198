/*
 * Finds the three image views of a FlowAdapter row by ID and stores them in the holder's fields.
 * unbind() clears those fields again.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class FlowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlowAdapter.ViewHolder target;

  @UiThread
  public FlowAdapter$ViewHolder_ViewBinding(FlowAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the layout lacks the ID or the
    // view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.ivSavePicture = Utils.findRequiredViewAsType(source, R.id.iv_save_picture, "field 'ivSavePicture'", ImageView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind() throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivSavePicture = null;
    target.ivDetail = null;
  }
}
