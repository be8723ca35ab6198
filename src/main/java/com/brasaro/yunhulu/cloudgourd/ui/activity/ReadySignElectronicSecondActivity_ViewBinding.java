/*
 * Binds the views of ReadySignElectronicSecondActivity's layout to the activity's fields, and
 * clears them again on unbind. Either constructor resolves every view at once. A missing view, or
 * one of the wrong class, fails with an exception that names the field. After unbind() the
 * instance is spent, and calling it again throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.cloudgourd.R;

public class ReadySignElectronicSecondActivity_ViewBinding implements Unbinder {
  /**
   * Kept from construction until unbind(); a null here marks the bindings as already cleared.
   */
  private ReadySignElectronicSecondActivity target;

  @UiThread
  public ReadySignElectronicSecondActivity_ViewBinding(ReadySignElectronicSecondActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // content of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadySignElectronicSecondActivity_ViewBinding(ReadySignElectronicSecondActivity target,
                                                       View source) {
    this.target = target;

    // Each lookup requires a view with this id whose class matches the given type; the quoted text
    // only labels the field in the failure message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAName = Utils.findRequiredViewAsType(source, R.id.tv_a_name, "field 'tvAName'", TextView.class);
    target.tvAAddress = Utils.findRequiredViewAsType(source, R.id.tv_a_address, "field 'tvAAddress'", TextView.class);
    target.tvAPhone = Utils.findRequiredViewAsType(source, R.id.tv_a_phone, "field 'tvAPhone'", TextView.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.wvContractContent = Utils.findRequiredViewAsType(source, R.id.wv_contract_content, "field 'wvContractContent'", WebView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The two SimpleDraweeView fields must really be that class in the layout, or binding fails
    // here rather than later at use.
    target.sdvSignA = Utils.findRequiredViewAsType(source, R.id.sdv_sign_a, "field 'sdvSignA'", SimpleDraweeView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.sdvSignB = Utils.findRequiredViewAsType(source, R.id.sdv_sign_b, "field 'sdvSignB'", SimpleDraweeView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvSaveContract = Utils.findRequiredViewAsType(source, R.id.tv_save_contract, "field 'tvSaveContract'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvCreateContract = Utils.findRequiredViewAsType(source, R.id.tv_create_contract, "field 'tvCreateContract'", TextView.class);
    target.tvASend = Utils.findRequiredViewAsType(source, R.id.tv_a_send, "field 'tvASend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadySignElectronicSecondActivity target = this.target;
    // A second unbind() lands here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above instead of nulling
    // fields again.
    this.target = null;

    // Nulling every field drops the activity's references to these views once unbinding is done.
    target.etName = null;
    target.etAddress = null;
    target.etPhone = null;
    target.tvAName = null;
    target.tvAAddress = null;
    target.tvAPhone = null;
    target.tvContractName = null;
    target.wvContractContent = null;
    target.tvContent = null;
    target.sdvSignA = null;
    target.tvDate1 = null;
    target.sdvSignB = null;
    target.tvDate2 = null;
    target.tvSubmit = null;
    target.tvSaveContract = null;
    target.tvReject = null;
    target.tvSend = null;
    target.tvCreateContract = null;
    target.tvASend = null;
  }
}
