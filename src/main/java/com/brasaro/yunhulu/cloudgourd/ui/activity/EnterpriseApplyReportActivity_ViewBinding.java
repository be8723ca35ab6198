/*
 * Binds EnterpriseApplyReportActivity's seven view fields to their layout ids and releases them
 * again. Utils.findRequiredViewAsType looks each id up under source and casts it, so a missing or
 * wrongly typed view fails at bind time rather than on first use. No listeners are set here; the
 * activity registers its own in initView. unbind clears the binder's target before nulling the
 * fields, so a repeated call throws IllegalStateException instead of touching the activity again.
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

public class EnterpriseApplyReportActivity_ViewBinding implements Unbinder {
    private EnterpriseApplyReportActivity target;

    @UiThread
    public EnterpriseApplyReportActivity_ViewBinding(EnterpriseApplyReportActivity target) {
        // Looks views up under the window's decor view, which holds the content set by
        // setContentView, so binding has to follow setContentView, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseApplyReportActivity_ViewBinding(EnterpriseApplyReportActivity target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when the id is absent or has
        // the wrong type.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.ivFreeReport = Utils.findRequiredViewAsType(source, R.id.iv_free_report, "field 'ivFreeReport'", ImageView.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPostJob = Utils.findRequiredViewAsType(source, R.id.et_postJob, "field 'etPostJob'", EditText.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseApplyReportActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivFreeReport = null;
        target.etCompanyName = null;
        target.etPhone = null;
        target.etPostJob = null;
        target.rvSearch = null;
        target.rlNullLayout = null;
    }
}
