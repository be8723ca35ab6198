/*
 * Binds the five views of FreeToVIPActivity's layout to its fields by id, and clears them again in
 * unbind. A view that is missing or of the wrong type makes findRequiredViewAsType fail, and the
 * field name passed in is the label used in that failure.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class FreeToVIPActivity_ViewBinding implements Unbinder {
  private FreeToVIPActivity target;

  @UiThread
  public FreeToVIPActivity_ViewBinding(FreeToVIPActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeToVIPActivity_ViewBinding(FreeToVIPActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mEtVipName = Utils.findRequiredViewAsType(source, R.id.et_vip_name, "field 'mEtVipName'", EditText.class);
    target.mEtVipPosition = Utils.findRequiredViewAsType(source, R.id.et_vip_position, "field 'mEtVipPosition'", EditText.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mRvVipReceive = Utils.findRequiredViewAsType(source, R.id.tv_vip_receive, "field 'mRvVipReceive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeToVIPActivity target = this.target;
    // unbind may run once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind is
    // rejected.
    this.target = null;

    target.tvTitle = null;
    target.mEtVipName = null;
    target.mEtVipPosition = null;
    target.mTvCompanyName = null;
    target.mRvVipReceive = null;
  }
}
