/*
 * Fills a NewRegisterActivity's view fields by looking each one up by id under a root view, and
 * sets them back to null on unbind. The constructor does every lookup at once, so the activity's
 * layout must already be set, and unbind may be called only once per binding.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Binds NewRegisterActivity's views into its fields, and clears them again on unbind.
 */
public class NewRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here afterwards marks the binding as already cleared.
   */
  private NewRegisterActivity target;

  @UiThread
  public NewRegisterActivity_ViewBinding(NewRegisterActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRegisterActivity_ViewBinding(NewRegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the layout or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tvSendSmsVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_send_sms_verify_code, "field 'tvSendSmsVerifyCode'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvCannotGetCode = Utils.findRequiredViewAsType(source, R.id.tv_cannot_getcode, "field 'tvCannotGetCode'", TextView.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditText.class);
    target.etConfirmPassWord = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass_word, "field 'etConfirmPassWord'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.atvLoginCall = Utils.findRequiredViewAsType(source, R.id.atv_login_call, "field 'atvLoginCall'", AlphaTextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvUserServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_service_agreement, "field 'tvUserServiceAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRegisterActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.ivClose = null;
    target.etPhoneNumber = null;
    target.tvSendSmsVerifyCode = null;
    target.etVerificationCode = null;
    target.tvCannotGetCode = null;
    target.etPassWord = null;
    target.etConfirmPassWord = null;
    target.tvSubmit = null;
    target.atvLoginCall = null;
    target.ivBack = null;
    target.cbCheck = null;
    target.tvUserServiceAgreement = null;
  }
}
