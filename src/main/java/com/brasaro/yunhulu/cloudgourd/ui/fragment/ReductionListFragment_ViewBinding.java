/*
 * Connects ReductionListFragment's five view fields to views found by id under a root view, and
 * clears them again. The constructor fills each field with a required, type-checked lookup, and
 * unbind nulls the same fields. Each binding can be unbound only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceItemLayout;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceTextLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class ReductionListFragment_ViewBinding implements Unbinder {
  private ReductionListFragment target;

  @UiThread
  public ReductionListFragment_ViewBinding(ReductionListFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class; the quoted field name
    // appears in that error message.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.ctlInventionPatent = Utils.findRequiredViewAsType(source, R.id.ctl_invention_patent, "field 'ctlInventionPatent'", ChoiceTextLayout.class);
    target.cilInventionPatent = Utils.findRequiredViewAsType(source, R.id.cil_invention_patent, "field 'cilInventionPatent'", ChoiceItemLayout.class);
    target.ctlAppearance = Utils.findRequiredViewAsType(source, R.id.ctl_appearance, "field 'ctlAppearance'", ChoiceTextLayout.class);
    target.cilAppearance = Utils.findRequiredViewAsType(source, R.id.cil_appearance, "field 'cilAppearance'", ChoiceItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReductionListFragment target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.ctlInventionPatent = null;
    target.cilInventionPatent = null;
    target.ctlAppearance = null;
    target.cilAppearance = null;
  }
}
