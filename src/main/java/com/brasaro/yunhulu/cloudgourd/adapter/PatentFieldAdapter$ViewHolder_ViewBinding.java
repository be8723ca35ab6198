/*
 * Connects the patent row holder's nine view fields to the matching widgets in its row layout, and
 * later releases them. The constructor looks up each view by id in source and casts it to the
 * field's type, failing if an id is missing. unbind drops the holder and nulls every field. unbind
 * may run only once: a second call finds target null and throws.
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

public class PatentFieldAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which lets a repeated call be detected.
   */
  private PatentFieldAdapter.ViewHolder target;

  @UiThread
  public PatentFieldAdapter$ViewHolder_ViewBinding(PatentFieldAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvPatentTitle = Utils.findRequiredViewAsType(source, R.id.tv_patent_title, "field 'tvPatentTitle'", TextView.class);
    target.tvPatentNumber = Utils.findRequiredViewAsType(source, R.id.tv_patent_number, "field 'tvPatentNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // tv_status is looked up as an ImageView to match the field's type, so the layout must hold an
    // image view under that id.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", ImageView.class);
    target.tvInventor = Utils.findRequiredViewAsType(source, R.id.tv_inventor, "field 'tvInventor'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvEllipsis = Utils.findRequiredViewAsType(source, R.id.tv_ellipsis, "field 'tvEllipsis'", TextView.class);
    target.tvApplicantName = Utils.findRequiredViewAsType(source, R.id.tv_applicant_name, "field 'tvApplicantName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentFieldAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call fail at the check
    // above instead of running again.
    this.target = null;

    target.ivIcon = null;
    target.tvPatentTitle = null;
    target.tvPatentNumber = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvInventor = null;
    target.rlLayout = null;
    target.tvEllipsis = null;
    target.tvApplicantName = null;
  }
}
