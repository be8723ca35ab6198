/*
 * Fills PhoneLoginBeforeActivity's nine view fields from the activity's layout in ButterKnife
 * style, and unbind nulls the same fields again. The constructor must run after the layout is set,
 * because each lookup requires its view to exist with the right type. The target reference is held
 * only between binding and unbinding.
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
 * Binds PhoneLoginBeforeActivity's views into its fields, and clears them again on unbind.
 */
public class PhoneLoginBeforeActivity_ViewBinding implements Unbinder {
  private PhoneLoginBeforeActivity target;

  @UiThread
  public PhoneLoginBeforeActivity_ViewBinding(PhoneLoginBeforeActivity target) {
    // With no source view given, the lookups search the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginBeforeActivity_ViewBinding(PhoneLoginBeforeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its description, if the id is absent or
    // the view is not of the given class. A layout change therefore fails here at bind time rather
    // than later in use.
    target.ivback = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivback'", ImageView.class);
    target.tvPswLogin = Utils.findRequiredViewAsType(source, R.id.tv_psw_login, "field 'tvPswLogin'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvUserServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_service_agreement, "field 'tvUserServiceAgreement'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.atvLoginCall = Utils.findRequiredViewAsType(source, R.id.atv_login_call, "field 'atvLoginCall'", AlphaTextView.class);
    target.atvOneKeyLogin = Utils.findRequiredViewAsType(source, R.id.atv_one_key_login, "field 'atvOneKeyLogin'", AlphaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginBeforeActivity target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind throw instead of
    // running twice. @CallSuper obliges any subclass that overrides unbind to call this version.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivback = null;
    target.tvPswLogin = null;
    target.etPhoneNumber = null;
    target.tvLogin = null;
    target.tvUserServiceAgreement = null;
    target.cbCheck = null;
    target.ivClose = null;
    target.atvLoginCall = null;
    target.atvOneKeyLogin = null;
  }
}
