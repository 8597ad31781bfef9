/*
 * Starts the app through AppRunner under Robolectric, checks the home screen's six tabs in order
 * with the community page shown, then switches to the remote page and looks for its controls, and
 * finally opens the media tab and rotates the device.
 */
package com.brilaria.wanpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilaria.wanpu.fragment.home.HomeCommunityController;
import com.brilaria.wanpu.fragment.home.HomeFragment;
import com.brilaria.wanpu.fragment.home.HomeRemoteController;
import com.wanpu.blueX.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeOnTheCommunityPageBesideTheMediaRemoteEventMallAndMyTabs() {
        AppRunner app = AppRunner.start().idle(500);

        QDMainActivity main = (QDMainActivity) app.activity();
        HomeFragment home = (HomeFragment) main.getCurrentFragment();
        assertEquals(6, home.mTabSegment.getTabCount());
        // Tab texts are compared with the app's own string resources, so the check holds in
        // whatever language those resources resolve to.
        assertEquals(main.getString(R.string.社区), home.mTabSegment.getTab(0).getText().toString());
        assertEquals(main.getString(R.string.媒体), home.mTabSegment.getTab(1).getText().toString());
        assertEquals(main.getString(R.string.遥控), home.mTabSegment.getTab(2).getText().toString());
        assertEquals(main.getString(R.string.活动), home.mTabSegment.getTab(3).getText().toString());
        assertEquals(main.getString(R.string.商城), home.mTabSegment.getTab(4).getText().toString());
        assertEquals(main.getString(R.string.我的), home.mTabSegment.getTab(5).getText().toString());
        assertEquals(0, home.mViewPager.getCurrentItem());
        assertTrue(home.controllers.get(HomeFragment.ControllerType.COMMUNITY) instanceof HomeCommunityController);
        app.find("et_search");

        app.remoteTab();
        assertTrue(home.controllers.get(HomeFragment.ControllerType.REMOTE) instanceof HomeRemoteController);
        app.find(main.getString(R.string.无线遥控));
        // Each of these ids must be found on the remote page once it is shown.
        for (String id : new String[]{"progress1", "progress2", "progress3", "remote_power1", "remote_power2",
                "remote_puls", "remote_min", "remote_left", "remote_right", "remote_m1", "remote_m2", "remote_auto",
                "remote_flow", "remote_times", "remote_microphone", "remote_color_select"}) {
            app.find(id);
        }

        // turned to landscape, the same screen stays, with the media page's lists
        app.click(main.getString(R.string.媒体)).rotate();
        // The same instance after rotate shows the activity was not recreated by the orientation
        // change.
        assertEquals(main, app.activity());
        // section_layout must still be present afterwards, so the media page stays selected with
        // its lists.
        app.find("section_layout");
    }
}
