/*
 * ButterKnife binder for ContractSignHelper, run by ButterKnife.bind in BasePopHelper. It sets
 * ivPaint and routes clicks on the clear and confirm views to onViewClicked; unbind undoes both.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class ContractSignHelper_ViewBinding implements Unbinder {
  private ContractSignHelper target;

  private View tvClearView;
  private View tvConfirmView;

  @UiThread
  public ContractSignHelper_ViewBinding(final ContractSignHelper target, View source) {
    this.target = target;

    // findRequired lookups fail with an error naming the field or method when the layout lacks the
    // id.
    target.ivPaint = Utils.findRequiredViewAsType(source, R.id.iv_draw_sign, "field 'ivPaint'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    ContractSignHelper target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPaint = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
