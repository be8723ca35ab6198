/*
 * Connects the four text views of the submission-complete screen to the activity's fields by id
 * and sets them back to null on unbind. The one-argument constructor uses the activity's window
 * decor view as the search root; the other accepts any root view. A missing view or one of the
 * wrong type makes binding fail at once, and unbind may run only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class ManageReleaseSuccessActivity_ViewBinding implements Unbinder {
  private ManageReleaseSuccessActivity target;

  @UiThread
  public ManageReleaseSuccessActivity_ViewBinding(ManageReleaseSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageReleaseSuccessActivity_ViewBinding(ManageReleaseSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view cannot be cast to the
    // requested class.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvSetMessage = Utils.findRequiredViewAsType(source, R.id.tv_set_message, "field 'tvSetMessage'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageReleaseSuccessActivity target = this.target;
    // Clearing target first makes any later unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvSuccess = null;
    target.tvSetMessage = null;
    target.tvInfo = null;
  }
}
