/*
 * Binds EnterpriseProfilePatent's eighteen view fields and routes clicks on the tv_patent_all and
 * tv_patent_risk views to its onViewClicked. Plain fields are looked up and cast in one step. The
 * two clickable views are found, cast, kept in private fields and given DebouncingOnClickListener
 * wrappers. unbind nulls every target field, then removes both click listeners through the kept
 * references and drops those references, so the views no longer hold the activity.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class EnterpriseProfilePatent_ViewBinding implements Unbinder {
    private EnterpriseProfilePatent target;

    /**
     * These raw references let unbind remove the listeners after the target's own fields have
     * already been set to null.
     */
    private View tvPatentAllView;
    private View tvPatentRiskView;

    @UiThread
    public EnterpriseProfilePatent_ViewBinding(EnterpriseProfilePatent target) {
        // Resolves ids under the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    @UiThread
    public EnterpriseProfilePatent_ViewBinding(final EnterpriseProfilePatent target, View source) {
        this.target = target;

        // Scratch variable reused for each view that also gets a click listener.
        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
        target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.rlTrademarkGroup = Utils.findRequiredViewAsType(source, R.id.rl_trademark_group, "field 'rlTrademarkGroup'", RelativeLayout.class);
        target.tvTrademarkGroup = Utils.findRequiredViewAsType(source, R.id.tv_trademark_group, "field 'tvTrademarkGroup'", TextView.class);
        target.tvExportDate = Utils.findRequiredViewAsType(source, R.id.tv_export_date, "field 'tvExportDate'", TextView.class);
        target.tvRiskType = Utils.findRequiredViewAsType(source, R.id.tv_riskType, "field 'tvRiskType'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
        // Finding and casting in separate steps keeps the uncast View for the listener and the
        // stored reference; the description names both the field and the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_patent_all, "field 'tvPatentAll' and method 'onViewClicked'");
        target.tvPatentAll = Utils.castView(view, R.id.tv_patent_all, "field 'tvPatentAll'", TextView.class);
        tvPatentAllView = view;
        // The debouncing wrapper drops a second click that arrives before the main thread has
        // handled the first, so onViewClicked does not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same handler and pass the clicked view, which lets one
                // method tell the two apart.
                target.onViewClicked(v);
            }
        });
        target.ivArrowAll = Utils.findRequiredViewAsType(source, R.id.iv_arrow_all, "field 'ivArrowAll'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_patent_risk, "field 'tvPatentRisk' and method 'onViewClicked'");
        target.tvPatentRisk = Utils.castView(view, R.id.tv_patent_risk, "field 'tvPatentRisk'", TextView.class);
        tvPatentRiskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivArrowRisk = Utils.findRequiredViewAsType(source, R.id.iv_arrow_risk, "field 'ivArrowRisk'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rlPatentAllHead = Utils.findRequiredViewAsType(source, R.id.rl_patent_all_head, "field 'rlPatentAllHead'", RelativeLayout.class);
        target.rlPatentRiskHead = Utils.findRequiredViewAsType(source, R.id.rl_patent_risk_head, "field 'rlPatentRiskHead'", RelativeLayout.class);
        target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseProfilePatent target = this.target;
        // Nulling this.target first turns a second unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvSearchType = null;
        target.rlStatus = null;
        target.tvStatus = null;
        target.rlTrademarkGroup = null;
        target.tvTrademarkGroup = null;
        target.tvExportDate = null;
        target.tvRiskType = null;
        target.refreshLayout = null;
        target.rvResults = null;
        target.tvPatentAll = null;
        target.ivArrowAll = null;
        target.tvPatentRisk = null;
        target.ivArrowRisk = null;
        target.etSearch = null;
        target.rlPatentAllHead = null;
        target.rlPatentRiskHead = null;
        target.rlNullLayout = null;

        // Removing the listeners breaks the views' reference to the target captured in the
        // anonymous classes; this must use the kept fields, since the target's fields were just
        // set to null.
        tvPatentAllView.setOnClickListener(null);
        tvPatentAllView = null;
        tvPatentRiskView.setOnClickListener(null);
        tvPatentRiskView = null;
    }
}
