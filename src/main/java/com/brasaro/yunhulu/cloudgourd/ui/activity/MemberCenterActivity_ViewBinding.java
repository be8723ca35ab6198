/*
 * Connects twelve views of the member center screen to MemberCenterActivity's fields by id: text
 * views, image views, two RecyclerViews, a ProgressBar and a Fresco SimpleDraweeView. The
 * one-argument constructor searches the activity's window decor view; the two-argument form
 * searches a given root, so binding must happen after the layout holding all twelve ids is in
 * place. Every lookup is required, so one missing id or mismatched type stops binding with an
 * exception. unbind nulls every bound field and clears its own target, so a second call throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.cloudgourd.R;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  private MemberCenterActivity target;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // Uses the whole window's decor view as the root, which covers everything set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is absent under source or the view is not
    // of the named class; the quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The head image field is typed as Fresco's SimpleDraweeView, so the layout view with this id
    // must be one.
    target.sdvHeadImage = Utils.findRequiredViewAsType(source, R.id.sdv_head_image, "field 'sdvHeadImage'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVipTag = Utils.findRequiredViewAsType(source, R.id.iv_vip_tag, "field 'ivVipTag'", ImageView.class);
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tvVipStatus'", TextView.class);
    target.pbVip = Utils.findRequiredViewAsType(source, R.id.pb_vip, "field 'pbVip'", ProgressBar.class);
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    target.rvVipDescription = Utils.findRequiredViewAsType(source, R.id.rv_vip_description, "field 'rvVipDescription'", RecyclerView.class);
    target.tvVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_vip_info, "field 'tvVipInfo'", TextView.class);
    target.ivOpenButton = Utils.findRequiredViewAsType(source, R.id.iv_open_button, "field 'ivOpenButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be cleared before the views are released.
    MemberCenterActivity target = this.target;
    // Guards against a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view references held by the activity once it no longer needs
    // them.
    target.tvTitle = null;
    target.sdvHeadImage = null;
    target.tvName = null;
    target.ivVipTag = null;
    target.rvVip = null;
    target.ivOpen = null;
    target.tvVipStatus = null;
    target.pbVip = null;
    target.tvVipTitle = null;
    target.rvVipDescription = null;
    target.tvVipInfo = null;
    target.ivOpenButton = null;
  }
}
