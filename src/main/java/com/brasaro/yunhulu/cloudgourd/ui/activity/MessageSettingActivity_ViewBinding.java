/*
 * Connects MessageSettingActivity's annotated fields to views in a view tree and releases them
 * again. The constructor looks up each of the eighteen ids in the given root and assigns the view
 * to the matching field; unbind sets every field back to null. The two constructors differ only in
 * the root they search.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  /**
   * Uses the window's decor view as the root, so it has to run after the activity's content view
   * has been set, as onCreate does.
   */
  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup needs the id present in source with the stated type; the quoted field name goes
   * into the error raised when it is absent.
   */
  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target, View source) {
    this.target = target;

    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
    target.tvPatentManageStatus = Utils.findRequiredViewAsType(source, R.id.tv_patent_manage_status, "field 'tvPatentManageStatus'", TextView.class);
    target.sPatentManage = Utils.findRequiredViewAsType(source, R.id.s_patent_manage, "field 'sPatentManage'", Switch.class);
    target.tvCompetitorStatus = Utils.findRequiredViewAsType(source, R.id.tv_competitor_status, "field 'tvCompetitorStatus'", TextView.class);
    target.sCompetitor = Utils.findRequiredViewAsType(source, R.id.s_competitor, "field 'sCompetitor'", Switch.class);
    target.tvFieldMonitorStatus = Utils.findRequiredViewAsType(source, R.id.tv_field_monitor_status, "field 'tvFieldMonitorStatus'", TextView.class);
    target.sFieldMonitor = Utils.findRequiredViewAsType(source, R.id.s_field_monitor, "field 'sFieldMonitor'", Switch.class);
    target.tvSysMsgStatus = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg_status, "field 'tvSysMsgStatus'", TextView.class);
    target.sSysMsg = Utils.findRequiredViewAsType(source, R.id.s_sys_msg, "field 'sSysMsg'", Switch.class);
    target.tvOrderScheduleStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_schedule_status, "field 'tvOrderScheduleStatus'", TextView.class);
    target.sOrderSchedule = Utils.findRequiredViewAsType(source, R.id.s_order_schedule, "field 'sOrderSchedule'", Switch.class);
    target.tvAnnualFeeStatus = Utils.findRequiredViewAsType(source, R.id.tv_annual_fee_status, "field 'tvAnnualFeeStatus'", TextView.class);
    target.sAnnualFee = Utils.findRequiredViewAsType(source, R.id.s_annual_fee, "field 'sAnnualFee'", Switch.class);
    target.tvRedPackageStatus = Utils.findRequiredViewAsType(source, R.id.tv_red_package_status, "field 'tvRedPackageStatus'", TextView.class);
    target.sRedPackage = Utils.findRequiredViewAsType(source, R.id.s_red_package, "field 'sRedPackage'", Switch.class);
    target.tvPatentMallStatus = Utils.findRequiredViewAsType(source, R.id.tv_patent_mall_status, "field 'tvPatentMallStatus'", TextView.class);
    target.sPatentMall = Utils.findRequiredViewAsType(source, R.id.s_patent_mall, "field 'sPatentMall'", Switch.class);
    target.rvMsgSetting = Utils.findRequiredViewAsType(source, R.id.rv_msg_setting, "field 'rvMsgSetting'", RecyclerView.class);
  }

  /**
   * Can run only once: target is cleared first, and a second call throws IllegalStateException
   * instead of nulling fields twice. Afterwards the activity's view fields are null, so any later
   * use of them fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTitle = null;
    target.tvPatentManageStatus = null;
    target.sPatentManage = null;
    target.tvCompetitorStatus = null;
    target.sCompetitor = null;
    target.tvFieldMonitorStatus = null;
    target.sFieldMonitor = null;
    target.tvSysMsgStatus = null;
    target.sSysMsg = null;
    target.tvOrderScheduleStatus = null;
    target.sOrderSchedule = null;
    target.tvAnnualFeeStatus = null;
    target.sAnnualFee = null;
    target.tvRedPackageStatus = null;
    target.sRedPackage = null;
    target.tvPatentMallStatus = null;
    target.sPatentMall = null;
    target.rvMsgSetting = null;
  }
}
