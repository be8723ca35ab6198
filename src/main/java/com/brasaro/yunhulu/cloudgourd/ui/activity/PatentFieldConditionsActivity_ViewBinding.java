/*
 * Binds the views of the PatentFieldConditionsActivity layout onto that activity's fields, and
 * clears them again later. The constructor looks up each view id under a root view and stores the
 * view in the matching field. unbind() then nulls the stored target and every one of those fields,
 * so it can run only once per binding.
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

public class PatentFieldConditionsActivity_ViewBinding implements Unbinder {
  private PatentFieldConditionsActivity target;

  @UiThread
  public PatentFieldConditionsActivity_ViewBinding(PatentFieldConditionsActivity target) {
    // Searches the whole window by using its decor view as the root, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentFieldConditionsActivity_ViewBinding(PatentFieldConditionsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is absent under the root
    // or the view found is not of the given class.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tvConditionsName = Utils.findRequiredViewAsType(source, R.id.tv_conditions_name, "field 'tvConditionsName'", TextView.class);
    target.etConditionsName = Utils.findRequiredViewAsType(source, R.id.et_conditions_name, "field 'etConditionsName'", EditText.class);
    target.tvPatentField = Utils.findRequiredViewAsType(source, R.id.tv_patent_field, "field 'tvPatentField'", TextView.class);
    target.etPatentField = Utils.findRequiredViewAsType(source, R.id.et_patent_field, "field 'etPatentField'", EditText.class);
    target.tvPatentTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_patent_type_value, "field 'tvPatentTypeValue'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentFieldConditionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind() hits the check above and
    // throws instead of running twice.
    this.target = null;

    target.iv_back = null;
    target.tvConditionsName = null;
    target.etConditionsName = null;
    target.tvPatentField = null;
    target.etPatentField = null;
    target.tvPatentTypeValue = null;
    target.ivType = null;
    target.tvSubmit = null;
  }
}
