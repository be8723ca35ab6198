/*
 * ButterKnife binder for ContractSignModeHelper that routes clicks on rl_seal and rl_sign to
 * onViewClicked. It is created when BasePopHelper calls ButterKnife.bind; unbind removes the
 * listeners.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class ContractSignModeHelper_ViewBinding implements Unbinder {
  private ContractSignModeHelper target;

  private View rlSealView;
  private View rlSignView;

  @UiThread
  public ContractSignModeHelper_ViewBinding(final ContractSignModeHelper target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming onViewClicked when the layout has no such id.
    view = Utils.findRequiredView(source, R.id.rl_seal, "method 'onViewClicked'");
    rlSealView = view;
    // Both rows share one handler, which tells them apart by view id; DebouncingOnClickListener
    // filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
    rlSignView = view;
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
    ContractSignModeHelper target = this.target;
    // Calling unbind twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rlSealView.setOnClickListener(null);
    rlSealView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
  }
}
