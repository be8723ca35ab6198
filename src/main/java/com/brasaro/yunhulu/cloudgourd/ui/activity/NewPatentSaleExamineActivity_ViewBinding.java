/*
 * Finds the five views that NewPatentSaleExamineActivity's fields expect by resource id and
 * assigns them, then sets those fields back to null on unbind. The one-argument constructor
 * searches from the window's decor view, and unbind may run only once per binding.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.cloudgourd.R;

public class NewPatentSaleExamineActivity_ViewBinding implements Unbinder {
  private NewPatentSaleExamineActivity target;

  @UiThread
  public NewPatentSaleExamineActivity_ViewBinding(NewPatentSaleExamineActivity target) {
    // Uses the whole window content as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPatentSaleExamineActivity_ViewBinding(NewPatentSaleExamineActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType puts the quoted field description in the exception it throws when the
    // id is absent or the view has another type.
    target.sdvRegistrationCertificate = Utils.findRequiredViewAsType(source, R.id.sdv_registration_certificate, "field 'sdvRegistrationCertificate'", SimpleDraweeView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.etExpectPrice = Utils.findRequiredViewAsType(source, R.id.et_expect_price, "field 'etExpectPrice'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvRegistrationCertificate = Utils.findRequiredViewAsType(source, R.id.tv_registration_certificate, "field 'tvRegistrationCertificate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPatentSaleExamineActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.sdvRegistrationCertificate = null;
    target.tvRemind = null;
    target.etExpectPrice = null;
    target.tvSubmit = null;
    target.tvRegistrationCertificate = null;
  }
}
