/*
 * Binds MallAccountManageActivity's view fields and later releases them. The constructor looks up
 * each id under a root view and casts it to TextView, passing a field description used when a
 * lookup fails. unbind then clears those fields and the stored target. The single-argument
 * constructor uses the activity's window decor view as that root.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class MallAccountManageActivity_ViewBinding implements Unbinder {
  /**
   * The target is held so unbind can reach its fields; it is set to null once unbinding is done.
   */
  private MallAccountManageActivity target;

  @UiThread
  public MallAccountManageActivity_ViewBinding(MallAccountManageActivity target) {
    // The decor view is the window's top-level view, so every view in the activity's content can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallAccountManageActivity_ViewBinding(MallAccountManageActivity target, View source) {
    this.target = target;

    // Each call requires the view to exist under source and to be a TextView; the quoted text
    // names the field in the failure message.
    target.tvSellManageAll = Utils.findRequiredViewAsType(source, R.id.tv_sell_manage_all, "field 'tvSellManageAll'", TextView.class);
    target.tvShelves = Utils.findRequiredViewAsType(source, R.id.tv_shelves, "field 'tvShelves'", TextView.class);
    target.tvInReview = Utils.findRequiredViewAsType(source, R.id.tv_in_review, "field 'tvInReview'", TextView.class);
    target.tvInTrading = Utils.findRequiredViewAsType(source, R.id.tv_in_trading, "field 'tvInTrading'", TextView.class);
    target.tvPurchaseManageAll = Utils.findRequiredViewAsType(source, R.id.tv_purchase_manage_all, "field 'tvPurchaseManageAll'", TextView.class);
    target.tvDuringPurchase = Utils.findRequiredViewAsType(source, R.id.tv_during_purchase, "field 'tvDuringPurchase'", TextView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.tvAuthorityToPurchase = Utils.findRequiredViewAsType(source, R.id.tv_authority_to_purchase, "field 'tvAuthorityToPurchase'", TextView.class);
    target.tvAddTrademark = Utils.findRequiredViewAsType(source, R.id.tv_add_trademark, "field 'tvAddTrademark'", TextView.class);
    target.tvAddTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_title, "field 'tvAddTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAccountManageActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the views after unbinding.
    target.tvSellManageAll = null;
    target.tvShelves = null;
    target.tvInReview = null;
    target.tvInTrading = null;
    target.tvPurchaseManageAll = null;
    target.tvDuringPurchase = null;
    target.tvFavorite = null;
    target.tvAuthorityToPurchase = null;
    target.tvAddTrademark = null;
    target.tvAddTitle = null;
  }
}
