/*
 * Connects SearchContractModelActivity's fields to its layout views and clears them again. The
 * one-argument constructor searches under the window's decor view, and the two-argument
 * constructor searches any given root. Each lookup fails if the id is missing or the view has
 * another type.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brasaro.yunhulu.cloudgourd.R;

public class SearchContractModelActivity_ViewBinding implements Unbinder {
    private SearchContractModelActivity target;

    @UiThread
    public SearchContractModelActivity_ViewBinding(SearchContractModelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchContractModelActivity_ViewBinding(SearchContractModelActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.irvContractModel = Utils.findRequiredViewAsType(source, R.id.irv_contract_model, "field 'irvContractModel'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchContractModelActivity target = this.target;
        // A second unbind throws because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds these views.
        target.ivBack = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.irvContractModel = null;
    }
}
