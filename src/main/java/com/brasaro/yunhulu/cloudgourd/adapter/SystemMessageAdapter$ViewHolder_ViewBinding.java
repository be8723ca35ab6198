/*
 * Fills the seven view fields of a SystemMessageAdapter.ViewHolder from an inflated row, and
 * clears them again on unbind. The constructor looks up each id under source and stores the cast
 * view in the holder. unbind then nulls the same fields. The stored target also marks whether the
 * bindings are still live.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class SystemMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null, so a second unbind call is
   * rejected.
   */
  private SystemMessageAdapter.ViewHolder target;

  @UiThread
  public SystemMessageAdapter$ViewHolder_ViewBinding(SystemMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception quoting the field text when the id is missing
    // under source or the view has another type, so the row layout must contain all seven ids.
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'tvSystemMessage'", TextView.class);
    target.tvSystemMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_system_message_time, "field 'tvSystemMessageTime'", TextView.class);
    target.tvSystemMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_system_message_content, "field 'tvSystemMessageContent'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so
    // any later call reaches the exception instead of clearing twice.
    SystemMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDot = null;
    target.tvSystemMessage = null;
    target.tvSystemMessageTime = null;
    target.tvSystemMessageContent = null;
    target.tvDelete = null;
    target.tvView = null;
    target.rlContent = null;
  }
}
