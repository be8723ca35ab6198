/*
 * Binds six views of the country-picker layout onto fields of InternationalCountryActivity and
 * releases them again. Both constructors end in the two-argument one, which finds each id under a
 * root view and casts it to the field's widget type. unbind may run only once: it clears the
 * stored target first, so a second call throws, then nulls each field.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class InternationalCountryActivity_ViewBinding implements Unbinder {
  private InternationalCountryActivity target;

  @UiThread
  public InternationalCountryActivity_ViewBinding(InternationalCountryActivity target) {
    // The decor view is used as the search root, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternationalCountryActivity_ViewBinding(InternationalCountryActivity target,
      View source) {
    this.target = target;

    // Any missing id or mismatched widget class makes the lookup fail immediately, naming the
    // field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'rvCountry'", RecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternationalCountryActivity target = this.target;
    // Guards against a second unbind after the target has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvCountry = null;
    target.tvSize = null;
    target.tvConfirm = null;
  }
}
