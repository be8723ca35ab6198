/*
 * Binds the views of the fragment's "mine" layout to fields on a MineFragment, and later clears
 * them. The constructor looks up each view by its id in the given root view, checks its type, and
 * stores it on the fragment. unbind() must be called at most once after binding. It sets every one
 * of those fields back to null so the fragment no longer holds views from a layout that is gone.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.cloudgourd.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled in. It is null once unbind() has run, and that null is
   * how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Must run on the UI thread, with source being the inflated root that contains every id listed
   * below. Each lookup is required: if an id is missing, or the view is not of the stated class,
   * ButterKnife throws an exception. The quoted field name is used in that exception's message.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.sdvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.sdv_head_portrait, "field 'sdvHeadPortrait'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
    target.tvCustomService = Utils.findRequiredViewAsType(source, R.id.tv_custom_service, "field 'tvCustomService'", TextView.class);
    target.rlCustomService = Utils.findRequiredViewAsType(source, R.id.rl_custom_service, "field 'rlCustomService'", RelativeLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    target.tvMyEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_my_enterprise, "field 'tvMyEnterprise'", TextView.class);
    target.tvAnnualFeeCalculator = Utils.findRequiredViewAsType(source, R.id.tv_annual_fee_calculator, "field 'tvAnnualFeeCalculator'", TextView.class);
    target.tvAnnualFeeTable = Utils.findRequiredViewAsType(source, R.id.tv_annual_fee_table, "field 'tvAnnualFeeTable'", TextView.class);
    target.tvJsjds = Utils.findRequiredViewAsType(source, R.id.tv_jsjds, "field 'tvJsjds'", TextView.class);
    target.tvOperationGuide = Utils.findRequiredViewAsType(source, R.id.tv_operation_guide, "field 'tvOperationGuide'", TextView.class);
    target.tvRedPackage = Utils.findRequiredViewAsType(source, R.id.tv_red_package, "field 'tvRedPackage'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    // viewTitle is looked up with no type check and stored as a plain View, because the fragment
    // only needs it as a view.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.tvCompleteVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_complete_vip_info, "field 'tvCompleteVipInfo'", TextView.class);
    target.ivVipRemindClose = Utils.findRequiredViewAsType(source, R.id.iv_vip_remind_close, "field 'ivVipRemindClose'", ImageView.class);
    target.rlVipRemind = Utils.findRequiredViewAsType(source, R.id.rl_vip_remind, "field 'rlVipRemind'", RelativeLayout.class);
    target.tvLogoffStatus = Utils.findRequiredViewAsType(source, R.id.tv_logoff_status, "field 'tvLogoffStatus'", TextView.class);
    target.mLinLive = Utils.findRequiredViewAsType(source, R.id.lin_live, "field 'mLinLive'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super, so that these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // The target is read and then cleared before the fields are nulled. A second call therefore
    // fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.sdvHeadPortrait = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvBill = null;
    target.tvSystem = null;
    target.tvContract = null;
    target.tvCustomService = null;
    target.rlCustomService = null;
    target.tvSign = null;
    target.tvMyOrder = null;
    target.tvMyEnterprise = null;
    target.tvAnnualFeeCalculator = null;
    target.tvAnnualFeeTable = null;
    target.tvJsjds = null;
    target.tvOperationGuide = null;
    target.tvRedPackage = null;
    target.tvSignIn = null;
    target.ivVip = null;
    target.ivNext = null;
    target.viewTitle = null;
    target.tvCompleteVipInfo = null;
    target.ivVipRemindClose = null;
    target.rlVipRemind = null;
    target.tvLogoffStatus = null;
    target.mLinLive = null;
  }
}
