/*
 * Wires the views of NewLoginActivity's layout into that activity's fields and clears them again.
 * The one-argument constructor searches the activity's window decor view, so it can only find the
 * views once the content view has been set. The two-argument form searches whatever root it is
 * given. unbind nulls the same nine fields the constructor filled, and it may run only once per
 * binding.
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

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Delegates to the two-argument form with the decor view as the root, so the lookups cover the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target, View source) {
    this.target = target;

    // Each lookup takes an id, a description used in the error message, and the expected class. A
    // missing view, or one of another type, makes ButterKnife throw instead of leaving the field
    // null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditText.class);
    target.tvRegisterNewAccount = Utils.findRequiredViewAsType(source, R.id.tv_register_new_account, "field 'tvRegisterNewAccount'", TextView.class);
    target.tvForgetPassWord = Utils.findRequiredViewAsType(source, R.id.tv_forget_pass_word, "field 'tvForgetPassWord'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvUserServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_service_agreement, "field 'tvUserServiceAgreement'", TextView.class);
    target.atvLoginCall = Utils.findRequiredViewAsType(source, R.id.atv_login_call, "field 'atvLoginCall'", AlphaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLoginActivity target = this.target;
    // The stored target doubles as the bound flag, so a second call to unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding keeps no reference to the activity afterwards.
    this.target = null;

    target.ivBack = null;
    target.etPhoneNumber = null;
    target.etPassWord = null;
    target.tvRegisterNewAccount = null;
    target.tvForgetPassWord = null;
    target.tvLogin = null;
    target.cbCheck = null;
    target.tvUserServiceAgreement = null;
    target.atvLoginCall = null;
  }
}
