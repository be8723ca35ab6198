/*
 * Binds the nineteen view fields of MyVipPatentDetailActivity to the views in its layout, and
 * clears them again on unbind. Each field is looked up once, by its resource id, under a root
 * view, and is cast to the field's declared type. The unbind call releases every field, so the
 * activity holds no view references after it. It may be called only once for each binding.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class MyVipPatentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value here means the bindings are
     * already cleared.
     */
    private MyVipPatentDetailActivity target;

    @UiThread
    public MyVipPatentDetailActivity_ViewBinding(MyVipPatentDetailActivity target) {
        // With no root given, the activity's window decor view is used, so the whole window is
        // searched. The content view must already be set when this runs, or the lookups below find
        // nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVipPatentDetailActivity_ViewBinding(MyVipPatentDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing under source or the view has
        // another type. The quoted text names the field in that error, so a layout mismatch shows
        // up while binding rather than later as a null field.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvInventionTitle = Utils.findRequiredViewAsType(source, R.id.tv_invention_title, "field 'tvInventionTitle'", TextView.class);
        target.tvApplicationNumber = Utils.findRequiredViewAsType(source, R.id.tv_application_number, "field 'tvApplicationNumber'", TextView.class);
        target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tvApplicationDate'", TextView.class);
        target.tvInventor = Utils.findRequiredViewAsType(source, R.id.tv_inventor, "field 'tvInventor'", TextView.class);
        target.tvProposer = Utils.findRequiredViewAsType(source, R.id.tv_proposer, "field 'tvProposer'", TextView.class);
        target.tvAnnouncementNumber = Utils.findRequiredViewAsType(source, R.id.tv_announcement_number, "field 'tvAnnouncementNumber'", TextView.class);
        target.tvAnnouncementDate = Utils.findRequiredViewAsType(source, R.id.tv_announcement_date, "field 'tvAnnouncementDate'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        target.rvAnnualFee = Utils.findRequiredViewAsType(source, R.id.rv_annual_fee, "field 'rvAnnualFee'", RecyclerView.class);
        target.tvReduction = Utils.findRequiredViewAsType(source, R.id.tv_reduction, "field 'tvReduction'", TextView.class);
        target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.tvAnnualFeeInfo = Utils.findRequiredViewAsType(source, R.id.tv_annual_fee_info, "field 'tvAnnualFeeInfo'", TextView.class);
        target.rlOpenAnnualFee = Utils.findRequiredViewAsType(source, R.id.rl_open_annual_fee, "field 'rlOpenAnnualFee'", RelativeLayout.class);
        target.rlAnnualFeeInfo = Utils.findRequiredViewAsType(source, R.id.rl_annual_fee_info, "field 'rlAnnualFeeInfo'", RelativeLayout.class);
        target.tvPayAnnualFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_annual_fee, "field 'tvPayAnnualFee'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVipPatentDetailActivity target = this.target;
        // A second unbind throws here. The target is read into a local first, so the check and the
        // clearing both use the same instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding lets go of the activity before the fields are nulled. Any unbind after this
        // one then meets the check above.
        this.target = null;

        target.ivIcon = null;
        target.tvStatus = null;
        target.tvInventionTitle = null;
        target.tvApplicationNumber = null;
        target.tvApplicationDate = null;
        target.tvInventor = null;
        target.tvProposer = null;
        target.tvAnnouncementNumber = null;
        target.tvAnnouncementDate = null;
        target.tvInfo = null;
        target.tvOpen = null;
        target.rvAnnualFee = null;
        target.tvReduction = null;
        target.tvAgent = null;
        target.llInfo = null;
        target.tvAnnualFeeInfo = null;
        target.rlOpenAnnualFee = null;
        target.rlAnnualFeeInfo = null;
        target.tvPayAnnualFee = null;
    }
}
