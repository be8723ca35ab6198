/*
 * Binds nine views of the annual-fee screen's layout onto fields of InternationalAnnualFeeActivity
 * and clears them again. Both constructors funnel into the two-argument one, which looks up each
 * id under a root view and casts it to the declared widget type. unbind reverses this and may run
 * only once: it first drops the stored target, so a second call throws, and then nulls every field
 * so the activity stops referencing the views.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class InternationalAnnualFeeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private InternationalAnnualFeeActivity target;

  @UiThread
  public InternationalAnnualFeeActivity_ViewBinding(InternationalAnnualFeeActivity target) {
    // Searches the whole window's decor view, so the activity's content layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternationalAnnualFeeActivity_ViewBinding(InternationalAnnualFeeActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the root or the view is not of the
    // requested class, naming the field in the message.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.etPatentNumber = Utils.findRequiredViewAsType(source, R.id.et_patent_number, "field 'etPatentNumber'", EditText.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvCustomService = Utils.findRequiredViewAsType(source, R.id.tv_custom_service, "field 'tvCustomService'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'rvCountry'", RecyclerView.class);
    target.tvSelectCountry = Utils.findRequiredViewAsType(source, R.id.tv_select_country, "field 'tvSelectCountry'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternationalAnnualFeeActivity target = this.target;
    // A second unbind fails loudly rather than silently nulling fields that may already belong to
    // a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.etPatentNumber = null;
    target.ivReduce = null;
    target.tvCustomService = null;
    target.tvPay = null;
    target.rvCountry = null;
    target.tvSelectCountry = null;
    target.ivMore = null;
    target.rlCountry = null;
  }
}
