/*
 * PatentManagerActivity's fourteen view fields are set from its layout when the binding is built
 * and reset to null by unbind(). Each field is filled by looking up its id under the source view
 * and casting to the declared type. That includes library widgets such as the GIF view and the
 * refresh layout. A lookup that finds nothing, or finds a view of another class, throws at once.
 * The binding can be unbound only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds PatentManagerActivity's views into its fields, and clears them again on unbind.
 */
public class PatentManagerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null when unbind() runs; a null target means the fields were already cleared.
   */
  private PatentManagerActivity target;

  @UiThread
  public PatentManagerActivity_ViewBinding(PatentManagerActivity target) {
    // Uses the window's decor view as the search root, which needs the activity's content view
    // already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentManagerActivity_ViewBinding(PatentManagerActivity target, View source) {
    // Holding the target lets unbind() later clear these same fields.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvPatentAdd = Utils.findRequiredViewAsType(source, R.id.tv_patent_add, "field 'tvPatentAdd'", TextView.class);
    target.tvZlgl = Utils.findRequiredViewAsType(source, R.id.tv_zlgl, "field 'tvZlgl'", TextView.class);
    target.tvNfgl = Utils.findRequiredViewAsType(source, R.id.tv_nfgl, "field 'tvNfgl'", TextView.class);
    // The class passed here decides the cast, so the layout has to use the GIF view class, or a
    // subclass of it, under this id.
    target.ivGlsm = Utils.findRequiredViewAsType(source, R.id.iv_glsm, "field 'ivGlsm'", GifImageView.class);
    target.rlPayRecord = Utils.findRequiredViewAsType(source, R.id.rl_pay_record, "field 'rlPayRecord'", RelativeLayout.class);
    target.tvCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_create_group, "field 'tvCreateGroup'", TextView.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    // The refresh container is bound as its library type, so the activity can call that type's
    // methods without casting again.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.tvCoverConfirm = Utils.findRequiredViewAsType(source, R.id.tv_cover_confirm, "field 'tvCoverConfirm'", TextView.class);
    target.tvCoverText1 = Utils.findRequiredViewAsType(source, R.id.tv_cover_text1, "field 'tvCoverText1'", TextView.class);
    target.tvCoverBtnCancel = Utils.findRequiredViewAsType(source, R.id.tv_cover_btn_cancel, "field 'tvCoverBtnCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentManagerActivity target = this.target;
    // Throws on a second unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reference set in the constructor is dropped here, so the activity no longer points at
    // views of a destroyed window.
    target.ivBack = null;
    target.tvManager = null;
    target.tvPatentAdd = null;
    target.tvZlgl = null;
    target.tvNfgl = null;
    target.ivGlsm = null;
    target.rlPayRecord = null;
    target.tvCreateGroup = null;
    target.rvResults = null;
    target.refreshLayout = null;
    target.rlCover = null;
    target.tvCoverConfirm = null;
    target.tvCoverText1 = null;
    target.tvCoverBtnCancel = null;
  }
}
