/*
 * Binds the six views of a ContractModelAdapter.ViewHolder, an image, four text views and a
 * container, and clears them on unbind. Each lookup requires the id to exist with the stated
 * widget type or ButterKnife throws. The holder is kept in target until unbind, which nulls it
 * first so a second unbind throws.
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

public class ContractModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard there checks.
   */
  private ContractModelAdapter.ViewHolder target;

  @UiThread
  public ContractModelAdapter$ViewHolder_ViewBinding(ContractModelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // SimpleDraweeView is the Fresco image view; its type is checked like that of the text views.
    target.sdvContractModel = Utils.findRequiredViewAsType(source, R.id.sdv_contract_model, "field 'sdvContractModel'", SimpleDraweeView.class);
    target.tvContractModel = Utils.findRequiredViewAsType(source, R.id.tv_contract_model, "field 'tvContractModel'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvContractModelDate = Utils.findRequiredViewAsType(source, R.id.tv_contract_model_date, "field 'tvContractModelDate'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractModelAdapter.ViewHolder target = this.target;
    // Unbind is one-shot and throws on repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the holder's references into the item layout.
    target.sdvContractModel = null;
    target.tvContractModel = null;
    target.tvTag = null;
    target.tvContractModelDate = null;
    target.tvCollect = null;
    target.rlLayout = null;
  }
}
