package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.CompetitorsFragment;

/**
 * Competitor monitoring on a screen of its own (opened from a competitor message): the competitor
 * page of the manage tab under the title 竞争对手.
 */
public class PatentCompetitorActivity extends GourdBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_host);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        showBackBtn();
        setTitle(title());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, page()).commit();
        }
    }

    protected String title() {
        return "竞争对手";
    }

    protected Fragment page() {
        return CompetitorsFragment.getInstance();
    }
}
