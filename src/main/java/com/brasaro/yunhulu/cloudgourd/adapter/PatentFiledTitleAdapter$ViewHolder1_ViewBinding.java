/*
 * Looks up the entry card holder's three text views and its row container by id in the item view,
 * and later clears them. A missing id or a wrong widget type fails at construction. A second
 * unbind throws because target is already null.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class PatentFiledTitleAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check in unbind relies on that.
   */
  private PatentFiledTitleAdapter.ViewHolder1 target;

  @UiThread
  public PatentFiledTitleAdapter$ViewHolder1_ViewBinding(PatentFiledTitleAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentFiledTitleAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.rlLayout = null;
  }
}
