package com.brasaro.yunhulu.cloudgourd.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Checkable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InternationalPatentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PhoneLoginBeforeActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.ServiceFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J10: the home tab inside MainActivity shows the server's banners, the mall's hot patents and
 * its entries; the office-fee reduction keeps one kind picked; an entry opens its screen. While
 * nobody is logged in it shows the registration tip, which opens registration, and customer
 * service asks to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void server() {
        Ui.forgetManagePages();
        TestServer.get().reset();
    }

    private static View home(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(tab instanceof ServiceFragment);
        return tab.getView();
    }

    @Test
    public void homeTab() {
        TestServer.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        Banner banner = home.findViewById(R.id.banner_homepage_title);
        RecyclerView hot = home.findViewById(R.id.rv_hot_patent);
        TestServer.waitUntil(() -> banner.getRealCount() == 3 && hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_fmsyzl).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_reg_tip).getVisibility());

        home.findViewById(R.id.cil_appearance).performClick();
        assertTrue(((Checkable) home.findViewById(R.id.ctl_appearance)).isChecked());
        assertFalse(((Checkable) home.findViewById(R.id.cil_invention_patent)).isChecked());

        home.findViewById(R.id.tv_gjzlsq).performClick();
        assertEquals(InternationalPatentActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged out, the home tab shows the registration tip; customer service asks for a login. */
    @Test
    public void registrationTipLoggedOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_reg_tip).getVisibility());
        home.findViewById(R.id.rl_reg_tip).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith(".NewRegisterActivity"));

        home.findViewById(R.id.iv_kf).performClick();
        assertEquals(PhoneLoginBeforeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
