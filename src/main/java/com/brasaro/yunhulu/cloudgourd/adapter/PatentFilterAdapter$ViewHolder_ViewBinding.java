/*
 * Finds the filter item's ChoiceBgSquareText by id in the holder's view and stores it, then clears
 * it on unbind. A missing view or a wrong type fails at construction. A second unbind throws
 * because target is already null.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceBgSquareText;
import com.brasaro.yunhulu.cloudgourd.R;

public class PatentFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, so a repeated call is rejected.
   */
  private PatentFilterAdapter.ViewHolder target;

  @UiThread
  public PatentFilterAdapter$ViewHolder_ViewBinding(PatentFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", ChoiceBgSquareText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
  }
}
