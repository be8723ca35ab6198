/*
 * Connects SearchCompanyListActivity's fields to the views in its layout and clears them again.
 * The one-argument constructor searches under the activity window's decor view; the two-argument
 * constructor searches any given root. Every lookup is required: findRequiredViewAsType fails if
 * the id is missing or the view has another type, and its message names the quoted field. The
 * bindings must exist before the activity touches any bound field.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class SearchCompanyListActivity_ViewBinding implements Unbinder {
    private SearchCompanyListActivity target;

    @UiThread
    public SearchCompanyListActivity_ViewBinding(SearchCompanyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCompanyListActivity_ViewBinding(SearchCompanyListActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tvSearchQuantity = Utils.findRequiredViewAsType(source, R.id.tv_search_quantity, "field 'tvSearchQuantity'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rlCount'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCompanyListActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is nulled, so the activity no longer holds these
        // views.
        target.etSearch = null;
        target.tvSearch = null;
        target.tvSearchQuantity = null;
        target.ivBack = null;
        target.refreshLayout = null;
        target.rvResults = null;
        target.rlTitle = null;
        target.rlCount = null;
    }
}
