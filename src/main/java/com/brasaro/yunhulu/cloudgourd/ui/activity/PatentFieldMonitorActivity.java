package com.brasaro.yunhulu.cloudgourd.ui.activity;

import androidx.fragment.app.Fragment;

import com.brasaro.yunhulu.cloudgourd.ui.fragment.PatentFieldFragment;

/**
 * Technical-field monitoring on a screen of its own (opened from a field message): the field page
 * of the manage tab under the title 领域监控.
 */
public class PatentFieldMonitorActivity extends PatentCompetitorActivity {

    @Override
    protected String title() {
        return "领域监控";
    }

    @Override
    protected Fragment page() {
        return PatentFieldFragment.getInstance();
    }
}
