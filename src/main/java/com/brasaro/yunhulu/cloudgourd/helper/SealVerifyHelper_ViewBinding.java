/*
 * Binds SealVerifyHelper to its layout. The password field is found as an EditText, and the submit
 * view is both stored in tvSubmit and given a click listener, while the close icon gets only a
 * click listener. Both listeners debounce and forward to the same onViewClicked, which tells them
 * apart by view id. unbind reverses all of this and may be called only once.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class SealVerifyHelper_ViewBinding implements Unbinder {
  private SealVerifyHelper target;

  private View viewConfirmSubmit;

  private View viewClose;

  @UiThread
  public SealVerifyHelper_ViewBinding(final SealVerifyHelper target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_seal_password, "field 'etPwd'", EditText.class);
    // One lookup serves both the field and the click binding, so the stored TextView and the
    // clickable submit button are the same view object.
    view = Utils.findRequiredView(source, R.id.tv_confirm_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_confirm_submit, "field 'tvSubmit'", TextView.class);
    viewConfirmSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SealVerifyHelper target = this.target;
    // Throws on a second call because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.tvSubmit = null;

    // Listeners are removed before the references are dropped, so neither view calls back into the
    // cleared target.
    viewConfirmSubmit.setOnClickListener(null);
    viewConfirmSubmit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
