/*
 * Fills the six view fields of a TechnicalDisclosureAdapter.ViewHolder from an inflated row, and
 * nulls them again on unbind. The constructor resolves each id under source and casts it,
 * including the image view used for the document picture. The stored target tells unbind whether
 * the bindings are still live.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.cloudgourd.R;

public class TechnicalDisclosureAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind. It is null only after that call.
   */
  private TechnicalDisclosureAdapter.ViewHolder target;

  @UiThread
  public TechnicalDisclosureAdapter$ViewHolder_ViewBinding(
      TechnicalDisclosureAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or has a different view type, and the
    // message names the quoted field, so item_technical_disclosure must define all six ids.
    target.sdvTechnicalDisclosure = Utils.findRequiredViewAsType(source, R.id.sdv_technical_disclosure, "field 'sdvTechnicalDisclosure'", SimpleDraweeView.class);
    target.tvTechnicalDisclosure = Utils.findRequiredViewAsType(source, R.id.tv_technical_disclosure, "field 'tvTechnicalDisclosure'", TextView.class);
    target.tvUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tvUploadTime'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.tvDownloadFrequency = Utils.findRequiredViewAsType(source, R.id.tv_download_frequency, "field 'tvDownloadFrequency'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the reference before releasing the views makes any repeated unbind fail with the
    // exception instead of silently running again.
    TechnicalDisclosureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvTechnicalDisclosure = null;
    target.tvTechnicalDisclosure = null;
    target.tvUploadTime = null;
    target.tvFileSize = null;
    target.tvDownloadFrequency = null;
    target.rlLayout = null;
  }
}
