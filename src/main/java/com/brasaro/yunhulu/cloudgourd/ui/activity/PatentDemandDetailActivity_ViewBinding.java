/*
 * Connects PatentDemandDetailActivity's annotated view fields to the views in its layout when
 * ButterKnife.bind runs. The constructor looks up each of the sixteen ids under the source view
 * and assigns the match to the activity field, and unbind later sets those same fields back to
 * null and detaches the activity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.cloudgourd.R;

public class PatentDemandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses its null value to detect a second call.
   */
  private PatentDemandDetailActivity target;

  @UiThread
  public PatentDemandDetailActivity_ViewBinding(PatentDemandDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentDemandDetailActivity_ViewBinding(PatentDemandDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvClues = Utils.findRequiredViewAsType(source, R.id.tv_clues, "field 'tvClues'", TextView.class);
    target.tvSolve = Utils.findRequiredViewAsType(source, R.id.tv_solve, "field 'tvSolve'", TextView.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvTransferType = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tvTransferType'", TextView.class);
    target.tvLawStatus = Utils.findRequiredViewAsType(source, R.id.tv_law_status, "field 'tvLawStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlPatent = Utils.findRequiredViewAsType(source, R.id.rl_patent, "field 'rlPatent'", RelativeLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvPatentTitle = Utils.findRequiredViewAsType(source, R.id.tv_patent_title, "field 'tvPatentTitle'", TextView.class);
    target.tvSolveNumber = Utils.findRequiredViewAsType(source, R.id.tv_solve_number, "field 'tvSolveNumber'", TextView.class);
    target.tvClue = Utils.findRequiredViewAsType(source, R.id.tv_clue, "field 'tvClue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes a repeated unbind throw instead of
    // nulling an already cleared activity again.
    PatentDemandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so it no longer reaches the view hierarchy
    // through them.
    target.tvService = null;
    target.tvClues = null;
    target.tvSolve = null;
    target.sdvImage = null;
    target.tvDate = null;
    target.tvDescription = null;
    target.tvTransferType = null;
    target.tvLawStatus = null;
    target.tvType = null;
    target.tvPrice = null;
    target.rlPatent = null;
    target.tvView = null;
    target.rlLayout = null;
    target.tvPatentTitle = null;
    target.tvSolveNumber = null;
    target.tvClue = null;
  }
}
