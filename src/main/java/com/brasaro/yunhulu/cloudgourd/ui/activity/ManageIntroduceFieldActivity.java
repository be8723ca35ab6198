package com.brasaro.yunhulu.cloudgourd.ui.activity;

/**
 * The introduction of technical-field monitoring, opened from the add-field form: its
 * title and a button with the form's action (extra "action") that leads back to the form.
 */
public class ManageIntroduceFieldActivity extends ManageIntroducePatentActivity {

    @Override
    protected String defaultTitle() {
        return "领域监控介绍";
    }
}
