/*
 * Copies fourteen views from a SearchPatentActivity layout into the activity's fields, then nulls
 * them again on unbind. The one-argument constructor passes the window's decor view to the
 * two-argument one, which finds each id under that root and casts it to the field's type. After
 * binding, unbind() may run only once: it clears the target before the fields, so a second call
 * throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Binds SearchPatentActivity's views into its fields, and clears them again on unbind.
 */
public class SearchPatentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays set between binding and the first unbind(), and null after that,
   * which is how a repeated unbind is detected.
   */
  private SearchPatentActivity target;

  @UiThread
  public SearchPatentActivity_ViewBinding(SearchPatentActivity target) {
    // Using the decor view as the root lets the lookups cover the whole window, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPatentActivity_ViewBinding(SearchPatentActivity target, View source) {
    this.target = target;

    // ButterKnife throws, naming the field in the message, when the id is missing under source or
    // the view has another type. A layout that lacks any of these fourteen views therefore cannot
    // bind at all.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.irvList = Utils.findRequiredViewAsType(source, R.id.irv_list, "field 'irvList'", IRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearchQuantity = Utils.findRequiredViewAsType(source, R.id.tv_search_quantity, "field 'tvSearchQuantity'", TextView.class);
    target.rlCustomService = Utils.findRequiredViewAsType(source, R.id.rl_custom_service, "field 'rlCustomService'", RelativeLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvVipSubmit = Utils.findRequiredViewAsType(source, R.id.tv_vip_submit, "field 'tvVipSubmit'", TextView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.tvDepthQuery = Utils.findRequiredViewAsType(source, R.id.tv_depth_query, "field 'tvDepthQuery'", TextView.class);
    target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
    target.tvCustomService = Utils.findRequiredViewAsType(source, R.id.tv_custom_service, "field 'tvCustomService'", TextView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.rlVipLayout = Utils.findRequiredViewAsType(source, R.id.rl_vip_layout, "field 'rlVipLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPatentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a repeated call stops at the throw above.
    this.target = null;

    // Nulling each field drops the activity's references to the views once the bindings are
    // released.
    target.ivBack = null;
    target.tvSearch = null;
    target.irvList = null;
    target.etSearch = null;
    target.tvSearchQuantity = null;
    target.rlCustomService = null;
    target.tvRemind = null;
    target.tvVipSubmit = null;
    target.tvSearchType = null;
    target.tvDepthQuery = null;
    target.rlNullLayout = null;
    target.tvCustomService = null;
    target.rvSearch = null;
    target.rlVipLayout = null;
  }
}
