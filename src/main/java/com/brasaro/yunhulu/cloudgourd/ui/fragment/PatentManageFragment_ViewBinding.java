/*
 * Connects the fragment's bound fields to views in its inflated layout. The constructor finds each
 * view by id in the given root and assigns it to the fragment's package-visible field; unbind
 * releases them.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceBackgroundSquareText;
import com.brasaro.yunhulu.cloudgourd.R;

public class PatentManageFragment_ViewBinding implements Unbinder {
    private PatentManageFragment target;

    @UiThread
    public PatentManageFragment_ViewBinding(PatentManageFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the given type; the quoted text names
        // the field in that error.
        target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
        target.lineChat = Utils.findRequiredViewAsType(source, R.id.lineChat, "field 'lineChat'", LineChart.class);
        target.cbtTen = Utils.findRequiredViewAsType(source, R.id.cbt_ten, "field 'cbtTen'", ChoiceBackgroundSquareText.class);
        target.cbtFive = Utils.findRequiredViewAsType(source, R.id.cbt_five, "field 'cbtFive'", ChoiceBackgroundSquareText.class);
        // Looked up as a plain View, with no type check.
        target.viewPlaceholder = Utils.findRequiredView(source, R.id.view_placeholder, "field 'viewPlaceholder'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PatentManageFragment target = this.target;
        // A second unbind fails here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the fragment holds no views after unbind.
        target.rvTitle = null;
        target.chart = null;
        target.lineChat = null;
        target.cbtTen = null;
        target.cbtFive = null;
        target.viewPlaceholder = null;
    }
}
