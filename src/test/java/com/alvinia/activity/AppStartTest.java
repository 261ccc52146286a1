/*
 * Walks the app's start path. The home screen shows its four buttons, and Watch video records a
 * start of MainActivity. MainActivity, built from that same recorded intent, then shows its
 * category buttons and search bar and has a tab manager whose blockedSites is set.
 */
package com.alvinia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zili.funnyy.zilishortvideoss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsHomeAndWatchVideoOpensTheBrowser() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int id : new int[] {R.id.watchvideo, R.id.rate, R.id.share, R.id.moreapps}) {
            assertNotNull(home.findViewById(id));
        }
        home.findViewById(R.id.watchvideo).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // Builds MainActivity from the recorded intent rather than a fresh one, so it starts the
        // way the click would have launched it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        for (int id : new int[] {R.id.funxd, R.id.funnyvideo, R.id.girlsfun, R.id.funnyman, R.id.crazyfails,
                R.id.goofinvideo, R.id.cctvfails, R.id.lovepower, R.id.viralmoments, R.id.et_search_bar}) {
            assertNotNull(main.findViewById(id));
        }
        assertNotNull(main.tabFragment.blockedSites);
    }
}
