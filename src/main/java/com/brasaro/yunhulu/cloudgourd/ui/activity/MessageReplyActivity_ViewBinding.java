/*
 * Finds the reply text view by id under a root view, stores it in MessageReplyActivity's field,
 * and clears that field on unbind.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class MessageReplyActivity_ViewBinding implements Unbinder {
  private MessageReplyActivity target;

  @UiThread
  public MessageReplyActivity_ViewBinding(MessageReplyActivity target) {
    // The decor view is used as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageReplyActivity_ViewBinding(MessageReplyActivity target, View source) {
    this.target = target;

    target.tvMessageReplay = Utils.findRequiredViewAsType(source, R.id.tv_message_replay_content, "field 'tvMessageReplay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageReplyActivity target = this.target;
    // Unbinding a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the view.
    target.tvMessageReplay = null;
  }
}
