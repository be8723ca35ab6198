package com.brasaro.yunhulu.cloudgourd.ui.activity;

/**
 * The introduction of competitor monitoring, opened from the add-competitor form: its
 * title and a button with the form's action (extra "action") that leads back to the form.
 */
public class ManageIntroduceCompetitorsActivity extends ManageIntroducePatentActivity {

    @Override
    protected String defaultTitle() {
        return "竞争对手监控介绍";
    }
}
