/*
 * Points each annotated view field of SystemSettingActivity at the view with the matching id, and
 * clears them again on unbind. findRequiredViewAsType searches the view tree it is given, which by
 * default is the window's decor view, so binding only works once the content view is set.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and set to null then, which is how a second unbind is detected.
   */
  private SystemSettingActivity target;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type; the quoted text names the field in the
    // error raised when the view is missing or of another type.
    target.rlModifyPassword = Utils.findRequiredViewAsType(source, R.id.rl_modify_password, "field 'rlModifyPassword'", RelativeLayout.class);
    target.rlClearCaching = Utils.findRequiredViewAsType(source, R.id.rl_clear_caching, "field 'rlClearCaching'", RelativeLayout.class);
    target.tvSafetyExit = Utils.findRequiredViewAsType(source, R.id.tv_safety_exit, "field 'tvSafetyExit'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    target.tvModifyPassword = Utils.findRequiredViewAsType(source, R.id.tv_modify_password, "field 'tvModifyPassword'", TextView.class);
    target.rvSwitch = Utils.findRequiredViewAsType(source, R.id.rv_switch, "field 'rvSwitch'", RecyclerView.class);
    target.rlPolicy = Utils.findRequiredViewAsType(source, R.id.rl_policy, "field 'rlPolicy'", RelativeLayout.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.rlLogoff = Utils.findRequiredViewAsType(source, R.id.rl_log_off, "field 'rlLogoff'", RelativeLayout.class);
    target.tvOffStatus = Utils.findRequiredViewAsType(source, R.id.tv_off_status, "field 'tvOffStatus'", TextView.class);
    target.tvBeian = Utils.findRequiredViewAsType(source, R.id.tv_beian, "field 'tvBeian'", TextView.class);
    target.tvGrxxsj = Utils.findRequiredViewAsType(source, R.id.tv_grxxsj, "field 'tvGrxxsj'", TextView.class);
    target.tvDsfhzqd = Utils.findRequiredViewAsType(source, R.id.tv_dsfhzqd, "field 'tvDsfhzqd'", TextView.class);
  }

  /**
   * Drops the target reference first, then sets every bound field to null so the activity no
   * longer holds its views; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlModifyPassword = null;
    target.rlClearCaching = null;
    target.tvSafetyExit = null;
    target.tvCache = null;
    target.tvVersion = null;
    target.rlVersion = null;
    target.tvModifyPassword = null;
    target.rvSwitch = null;
    target.rlPolicy = null;
    target.rlUser = null;
    target.rlLogoff = null;
    target.tvOffStatus = null;
    target.tvBeian = null;
    target.tvGrxxsj = null;
    target.tvDsfhzqd = null;
  }
}
