/*
 * Connects each annotated view field of CompetitorsConditionsActivity to its view in the inflated
 * layout and later clears those links. The one-argument constructor searches from the activity's
 * decor view. The two-argument constructor looks up every id with findRequiredViewAsType, which
 * requires the view to exist with the given type and names the field in its error message. unbind
 * drops the target first and then nulls every bound field.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class CompetitorsConditionsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private CompetitorsConditionsActivity target;

  @UiThread
  public CompetitorsConditionsActivity_ViewBinding(CompetitorsConditionsActivity target) {
    // Searching from the decor view covers the content set by setContentView, so binding has to
    // follow setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitorsConditionsActivity_ViewBinding(CompetitorsConditionsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, so a layout
    // change surfaces here rather than as a later null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvConditionsName = Utils.findRequiredViewAsType(source, R.id.tv_conditions_name, "field 'tvConditionsName'", TextView.class);
    target.etConditionsName = Utils.findRequiredViewAsType(source, R.id.et_conditions_name, "field 'etConditionsName'", EditText.class);
    target.tvApplicant = Utils.findRequiredViewAsType(source, R.id.tv_applicant, "field 'tvApplicant'", TextView.class);
    target.etApplicant = Utils.findRequiredViewAsType(source, R.id.et_applicant, "field 'etApplicant'", EditText.class);
    target.tvAgentCompamy = Utils.findRequiredViewAsType(source, R.id.tv_agent_compamy, "field 'tvAgentCompamy'", TextView.class);
    target.etAgentCompany = Utils.findRequiredViewAsType(source, R.id.et_agent_company, "field 'etAgentCompany'", EditText.class);
    target.tvPatentTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_patent_type_value, "field 'tvPatentTypeValue'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.etPatentField = Utils.findRequiredViewAsType(source, R.id.et_patent_field, "field 'etPatentField'", EditText.class);
    target.etInventor = Utils.findRequiredViewAsType(source, R.id.et_inventor, "field 'etInventor'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvInventor = Utils.findRequiredViewAsType(source, R.id.tv_inventor, "field 'tvInventor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitorsConditionsActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released together with the window while the activity
    // object may still be referenced.
    target.ivBack = null;
    target.tvConditionsName = null;
    target.etConditionsName = null;
    target.tvApplicant = null;
    target.etApplicant = null;
    target.tvAgentCompamy = null;
    target.etAgentCompany = null;
    target.tvPatentTypeValue = null;
    target.ivType = null;
    target.etPatentField = null;
    target.etInventor = null;
    target.etAddress = null;
    target.tvSubmit = null;
    target.tvInventor = null;
  }
}
