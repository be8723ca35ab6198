/*
 * Builds the app's main screen and routes app-wide events to it. onCreate creates five fragments
 * in the same order as TITLES and hands both lists to CommonTabLayout, which shows them in the
 * fl_main container. It then registers with EventBusHelper. onEvent runs on the main thread and
 * either switches tabs by index into that shared order or passes the login event's data to
 * NewLoginPresenter.getEaseMobInfo. onDestroy unregisters before the superclass teardown.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.entity.TabEntity;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.NewLoginPresenter;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.AnnualFeeFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.MessageCenterFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.MineFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.NewManageFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.ServiceFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The main screen: the tab bar and its five tabs (home, annual fees, management, messages, mine).
 * Event.CODE_MAIN_0_ITEM .. CODE_MAIN_2_ITEM select tab 0 .. 2, CODE_MAIN_3_ITEM the mine tab.
 */
public class MainActivity extends GourdBaseActivity {

    /**
     * Tab i gets title i and fragment i, so this order must match the order of the add calls in
     * onCreate; adding a tab means adding to both.
     */
    private static final String[] TITLES = {"首页", "年费", "管理", "消息", "我的"};

    /**
     * Stays null until onCreate runs findViewById; onEvent uses it without a check.
     */
    CommonTabLayout tabMain;

    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabMain = findViewById(R.id.tab_main);
        // The add order fixes the tab indexes: 0 service, 1 annual fee, 2 manage, 3 messages, 4
        // mine.
        mFragments.add(new ServiceFragment());
        mFragments.add(new AnnualFeeFragment());
        mFragments.add(new NewManageFragment());
        mFragments.add(new MessageCenterFragment());
        mFragments.add(new MineFragment());
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : TITLES) {
            tabs.add(new TabEntity(title));
        }
        // Passing the activity and the container id lets the tab layout swap the fragments into
        // fl_main itself when a tab is picked.
        tabMain.setTabData(tabs, this, R.id.fl_main, mFragments);
        // Registration comes last, after tabMain is set, so onEvent never sees it null.
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.getEventCode()) {
            case Event.CODE_MAIN_0_ITEM:
                tabMain.setCurrentTab(0);
                break;
            case Event.CODE_MAIN_1_ITEM:
                tabMain.setCurrentTab(1);
                break;
            case Event.CODE_MAIN_2_ITEM:
                tabMain.setCurrentTab(2);
                break;
            case Event.CODE_MAIN_3_ITEM:
                tabMain.setCurrentTab(4);
                break;
            // The data of this event must be a String, or the cast below throws
            // ClassCastException.
            case Event.CODE_LOGIN_SUCCESS:
                // an SMS or one-key login (LoginHelper.loginSuccess) fetches the chat account as a password login does
                NewLoginPresenter.getEaseMobInfo((String) event.getData());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the bus keeps the destroyed activity
        // and would still call onEvent on it.
        EventBusHelper.unRegister(this);
        super.onDestroy();
    }
}
