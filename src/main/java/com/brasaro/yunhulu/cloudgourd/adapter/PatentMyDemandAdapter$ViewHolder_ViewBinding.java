/*
 * Attaches the ten views of a PatentMyDemandAdapter.ViewHolder row to its fields and releases them
 * again. The constructor resolves each id within the inflated item and assigns the typed view.
 * unbind clears its own reference and then nulls the same fields, so a second call throws.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class PatentMyDemandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatentMyDemandAdapter.ViewHolder target;

  @UiThread
  public PatentMyDemandAdapter$ViewHolder_ViewBinding(PatentMyDemandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, stops binding with an exception that names the
    // quoted field. The layout and the holder must therefore agree.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTransferType = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tvTransferType'", TextView.class);
    target.tvLawStatus = Utils.findRequiredViewAsType(source, R.id.tv_law_status, "field 'tvLawStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPatentType = Utils.findRequiredViewAsType(source, R.id.tv_patent_type, "field 'tvPatentType'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.tvSolve = Utils.findRequiredViewAsType(source, R.id.tv_solve, "field 'tvSolve'", TextView.class);
    target.tvClue = Utils.findRequiredViewAsType(source, R.id.tv_clue, "field 'tvClue'", TextView.class);
    // rl_layout is looked up as a LinearLayout here, matching the holder field that the adapter
    // uses for the row tap.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentMyDemandAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTransferType = null;
    target.tvLawStatus = null;
    target.tvPrice = null;
    target.tvPatentType = null;
    target.tvView = null;
    target.tvSolve = null;
    target.tvClue = null;
    target.rlLayout = null;
  }
}
