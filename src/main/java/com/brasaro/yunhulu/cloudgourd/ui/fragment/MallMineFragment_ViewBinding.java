/*
 * Looks up thirteen views by id inside the given root view and stores them in fields of a
 * MallMineFragment, then clears those same fields in unbind. The constructor must run first, and
 * unbind at most once after it. Each lookup throws if its id is absent or the view is of another
 * class, so the layout passed as source has to contain every id listed here.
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

import com.brasaro.yunhulu.cloudgourd.R;

public class MallMineFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the fragment. unbind sets it to null, and that null also marks
     * the binding as already released.
     */
    private MallMineFragment target;

    @UiThread
    public MallMineFragment_ViewBinding(MallMineFragment target, View source) {
        // The field is stored before any lookup runs. If a lookup throws partway, the fields
        // assigned before it stay set on the fragment.
        this.target = target;

        // The quoted text only names the field in the error thrown when the id is missing or the
        // cast fails, so a crash points at the field rather than a raw id number.
        target.tvPatentBuy = Utils.findRequiredViewAsType(source, R.id.tv_patent_buy, "field 'tvPatentBuy'", TextView.class);
        target.llPatentBuy = Utils.findRequiredViewAsType(source, R.id.ll_patent_buy, "field 'llPatentBuy'", LinearLayout.class);
        target.tvSellPatent = Utils.findRequiredViewAsType(source, R.id.tv_sell_patent, "field 'tvSellPatent'", TextView.class);
        target.llSellPatent = Utils.findRequiredViewAsType(source, R.id.ll_sell_patent, "field 'llSellPatent'", LinearLayout.class);
        target.tvPatentCollection = Utils.findRequiredViewAsType(source, R.id.tv_patent_collection, "field 'tvPatentCollection'", TextView.class);
        target.llPatentCollection = Utils.findRequiredViewAsType(source, R.id.ll_patent_collection, "field 'llPatentCollection'", LinearLayout.class);
        target.ivReleaseRequirements = Utils.findRequiredViewAsType(source, R.id.iv_release_requirements, "field 'ivReleaseRequirements'", ImageView.class);
        target.rlReleaseRequirements = Utils.findRequiredViewAsType(source, R.id.rl_release_requirements, "field 'rlReleaseRequirements'", RelativeLayout.class);
        target.tvMyDemand = Utils.findRequiredViewAsType(source, R.id.tv_my_demand, "field 'tvMyDemand'", TextView.class);
        target.tvMyResponse = Utils.findRequiredViewAsType(source, R.id.tv_my_response, "field 'tvMyResponse'", TextView.class);
        target.tvEntrustedPurchase = Utils.findRequiredViewAsType(source, R.id.tv_entrusted_purchase, "field 'tvEntrustedPurchase'", TextView.class);
        target.tvSearchPatent = Utils.findRequiredViewAsType(source, R.id.tv_search_patent, "field 'tvSearchPatent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallMineFragment target = this.target;
        // target is read and cleared before the fields, so a second unbind throws here instead of
        // running again on a fragment whose references are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the detached views be released while the fragment object
        // itself lives on.
        target.tvPatentBuy = null;
        target.llPatentBuy = null;
        target.tvSellPatent = null;
        target.llSellPatent = null;
        target.tvPatentCollection = null;
        target.llPatentCollection = null;
        target.ivReleaseRequirements = null;
        target.rlReleaseRequirements = null;
        target.tvMyDemand = null;
        target.tvMyResponse = null;
        target.tvEntrustedPurchase = null;
        target.tvSearchPatent = null;
        target.tvTitle = null;
    }
}
