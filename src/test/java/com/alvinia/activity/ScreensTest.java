/*
 * Checks the settings overlay, the bottom navigation bar and HistoryActivity through MainActivity
 * under Robolectric. Overlay fragments are found by their fragment-manager tags Settings, History
 * and Downloads. tap and openAndLoad idle the main looper after acting so that fragment
 * transactions have finished before anything is checked. openAndLoad also fires the WebView
 * client's onPageFinished by hand, as a real load would, before history is read. main is
 * reassigned when a test needs a fresh or recreated activity, so the helpers act on the latest
 * one.
 */
package com.alvinia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.alvinia.VDApp;
import com.zili.funnyy.zilishortvideoss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.browser.BrowserFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Not final, so a test can swap in a newer activity that the helpers then use.
     */
    private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Clicks, drains posted work, then returns the view found under that id after the click.
     */
    private View tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(id);
    }

    /**
     * Returns null when no fragment with that tag is attached, which is how the tests check that
     * an overlay closed.
     */
    private Fragment overlay(String tag) {
        return main.fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Collects each adapter item's toString in list order; the view must be a ListView, or the
     * cast throws.
     */
    private static List<String> rows(View list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ((ListView) list).getCount(); i++) {
            rows.add(((ListView) list).getItemAtPosition(i).toString());
        }
        return rows;
    }

    private BrowserFragment openAndLoad(String url) {
        main.tabFragment.openUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        BrowserFragment tab = main.tabFragment.fragments.get(main.tabFragment.fragments.size() - 1);
        // No page really loads, so the finish callback is invoked by hand with the same URL.
        shadowOf(tab.webView).getWebViewClient().onPageFinished(tab.webView, url);
        return tab;
    }

    @Test
    public void settingsKeepTheirSwitchesAndCloseBackToTheTab() {
        BrowserFragment tab = openAndLoad("https://example.com/");
        tap(R.id.btn_settings);
        // While Settings is open, the tab's view and the bottom bar are both hidden.
        assertEquals(View.GONE, tab.getView().getVisibility());
        assertEquals(View.GONE, main.bottomNav.getVisibility());
        Switch vibrate = main.findViewById(R.id.vibrateSwitch);
        // All three switches must start switched on.
        assertTrue(vibrate.isChecked() && ((Switch) main.findViewById(R.id.soundSwitch)).isChecked()
                && ((Switch) main.findViewById(R.id.adBlockerSwitch)).isChecked());
        // Turned off here and checked after a later recreation, where it must still be off.
        vibrate.performClick();
        tap(R.id.privacyPolicy);
        assertEquals("Nothing yet", ShadowToast.getTextOfLatestToast());
        tap(R.id.history);
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.btn_settings_back);
        assertNull(overlay("Settings"));
        assertEquals(View.VISIBLE, tab.getView().getVisibility());
        assertEquals(View.VISIBLE, main.bottomNav.getVisibility());

        // A second activity opened in the same test finds vibrate already off, so the earlier
        // toggle outlived its activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        tap(R.id.btn_settings);
        main = controller.recreate().get();
        // The Settings fragment rebuilt by recreation must have its view bound to the new
        // activity.
        assertSame(main, overlay("Settings").getView().getContext());
        assertFalse(((Switch) main.findViewById(R.id.vibrateSwitch)).isChecked());
        // Back closes Settings first and brings the bottom bar back.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(overlay("Settings"));
        assertEquals(View.VISIBLE, main.bottomNav.getVisibility());
    }

    @Test
    public void historyActivityListsTheVisitedPages() {
        openAndLoad("https://example.com/first");
        openAndLoad("https://example.com/second");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View list = ((Fragment) history.getSupportFragmentManager().getFragments().get(0)).getView();
        // Rows are newest first: the second page visited is the top row.
        assertEquals(Arrays.asList("https://example.com/second", "https://example.com/first"), rows(list));
    }

    @Test
    public void bottomBarOpensHistoryAndDownloadsOverTheTabs() throws Exception {
        // Taps every bar item, returning home twice, before any tab exists; ending on home must
        // leave neither History nor Downloads open.
        for (int item : new int[] {R.id.navigation_bookmarks, R.id.navigation_notifications, R.id.navigation_dashboard,
                R.id.navigation_home, R.id.navigation_notifications, R.id.navigation_home}) {
            tap(item);
        }
        assertNull(overlay("History"));
        assertNull(overlay("Downloads"));

        BrowserFragment first = openAndLoad("https://example.com/first");
        openAndLoad("https://example.com/second");
        // A file in the app's downloads folder should be listed; the cache file is only used to
        // see when the cache is cleared.
        File downloads = main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(new File(downloads, "clip.mp4").createNewFile());
        File cached = new File(main.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());

        tap(R.id.navigation_bookmarks);
        assertEquals(Arrays.asList("https://example.com/second", "https://example.com/first"), rows(overlay("History").getView()));
        // History and Downloads replace each other: opening Downloads removes History.
        tap(R.id.navigation_notifications);
        assertNull(overlay("History"));
        assertEquals(Arrays.asList("clip.mp4"), rows(overlay("Downloads").getView()));
        // Tapping Downloads while it is open keeps it open and deletes the cache file.
        tap(R.id.navigation_notifications);
        assertNotNull(overlay("Downloads").getView());
        assertFalse("tapped again, Downloads clears the cache", cached.exists());
        // The first tap replaces Downloads with History; the second leaves History open, and that
        // fragment must be VDApp's tabCloseCallback.
        tap(R.id.navigation_bookmarks);
        tap(R.id.navigation_bookmarks);
        assertNull(overlay("Downloads"));
        assertSame(VDApp.instance.tabCloseCallback, overlay("History"));
        tap(R.id.navigation_dashboard);
        assertNotNull(overlay("History"));

        // Back closes the overlay before any tab, selects home again and leaves both tabs.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(overlay("History"));
        assertEquals(R.id.navigation_home, main.bottomNav.getSelectedItemId());
        assertEquals(2, main.tabFragment.fragments.size());
        // Home closes Downloads without touching the tabs.
        tap(R.id.navigation_notifications);
        tap(R.id.navigation_home);
        assertNull(overlay("Downloads"));
        assertEquals(2, main.tabFragment.fragments.size());
        // With no overlay open, back closes the second tab and shows the first again.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, first.getView().getVisibility());
    }
}
