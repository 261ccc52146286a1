/*
 * Drives MainActivity under Robolectric and checks the results it leaves behind: the URL last
 * loaded into the top tab's WebView, the BrowserFragment list in tabFragment, dialogs recorded by
 * the shadow classes, and started intents. Each test gets its own activity, because the controller
 * and activity are instance fields and JUnit builds a new instance per test method. Many steps
 * idle the main looper first, so that posted work such as adding or removing a tab fragment has
 * run before tab state is read.
 */
package com.alvinia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.zili.funnyy.zilishortvideoss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.browser.BrowserFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept as a field, not only its activity, so tabsOutliveARotation can recreate this same
     * activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    /**
     * setup() takes the activity through creation to resumed and visible, so its views and
     * tabFragment exist before any test body runs.
     */
    private final MainActivity main = controller.setup().get();

    /**
     * Returns the newest tab, the last entry in fragments; the get throws when no tab is open.
     */
    private BrowserFragment top() {
        // Runs queued main-thread work first, or a tab just requested might not be in the list
        // yet.
        shadowOf(Looper.getMainLooper()).idle();
        return main.tabFragment.fragments.get(main.tabFragment.fragments.size() - 1);
    }

    private String topUrl() {
        // The shadow records the URL most recently handed to loadUrl, not a page that actually
        // finished loading.
        return shadowOf(top().webView).getLastLoadedUrl();
    }

    @Test
    public void feedButtonsOpenTheirFeedsInNewTabsWithAnInterstitial() {
        // Pairs each feed button id with the URL its tap must load; two buttons share one address,
        // so the checks go by button, not by distinct URL.
        Object[][] feeds = {
                {R.id.funxd, "https://clipsite.example/"}, {R.id.funnyvideo, "https://twitter.com/GymJokesFeed"},
                {R.id.goofinvideo, "https://twitter.com/GymJokesFeed"}, {R.id.girlsfun, "https://twitter.com/SampleBirdieFeed"},
                {R.id.funnyman, "https://twitter.com/JesterClipsFeed"}, {R.id.crazyfails, "https://twitter.com/OopsMomentsFeed"},
                {R.id.cctvfails, "https://twitter.com/camfail_feed"}, {R.id.lovepower, "https://twitter.com/SampleHeartsFeed"},
                {R.id.viralmoments, "https://twitter.com/clipcornerfeed"}};
        // No tab is closed inside the loop, so after click i (counting from zero) there must be i
        // + 1 tabs: the third button leaves three.
        for (int i = 0; i < feeds.length; i++) {
            // Saved so the check below can show that each click puts a new interstitial object in
            // the field.
            MaxInterstitialAd before = main.interstitialAd;
            main.findViewById((Integer) feeds[i][0]).performClick();
            assertEquals(feeds[i][1], topUrl());
            assertEquals(i + 1, main.tabFragment.fragments.size());
            // The tab's root view must sit directly inside home_container.
            assertSame(top().getView().getParent(), main.findViewById(R.id.home_container));
            assertNotSame(before, main.interstitialAd);
        }
    }

    @Test
    public void searchBarOpensAddressesAndSearches() {
        // The clear button follows the text: whitespace-only text counts as empty and hides it,
        // and any other text shows it.
        View clear = main.findViewById(R.id.btn_search_cancel);
        main.searchBar.setText("  ");
        assertEquals(View.GONE, clear.getVisibility());
        main.searchBar.setText("example.com/page");
        assertEquals(View.VISIBLE, clear.getVisibility());
        main.findViewById(R.id.btn_search).performClick();
        assertEquals("http://example.com/page", topUrl());

        main.searchBar.setText("funny cats");
        // Text with a space is taken as a query, and the keyboard's Go action acts like the search
        // button; the expected URL keeps the space as typed.
        main.searchBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://google.com/search?q=funny cats", topUrl());

        // Clearing empties the bar, and the button then hides itself.
        clear.performClick();
        assertEquals("", main.searchBar.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void blockedSiteShowsTheDialogInsteadOfATab() {
        // This host gets no tab: the list stays empty and a dialog is shown instead, which its OK
        // button dismisses.
        main.tabFragment.openUrl("https://www.youtube.com/watch?v=1");
        assertTrue(main.tabFragment.fragments.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backClosesTheTopTabThenAsksBeforeLeaving() {
        main.tabFragment.openUrl("https://example.com/a");
        BrowserFragment first = top();
        main.tabFragment.openUrl("https://example.com/b");
        top();
        // Opening a second tab hides the first tab's view and pauses its WebView.
        assertEquals(View.GONE, first.getView().getVisibility());
        assertTrue(shadowOf(first.webView).wasOnPauseCalled());

        // With two tabs, back removes the top one and brings back the first, visible again and
        // with its WebView resumed.
        main.onBackPressed();
        assertSame(first, top());
        assertEquals(View.VISIBLE, first.getView().getVisibility());
        assertTrue(shadowOf(first.webView).wasOnResumeCalled());
        // Back on the last tab closes that tab too; after idling, no tab is left and
        // home_container holds no fragment.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), main.tabFragment.fragments);
        assertTrue(main.fragmentManager.findFragmentById(R.id.home_container) == null);

        // With no tabs left, back asks the question instead of finishing: the negative button
        // keeps the activity and the positive one finishes it.
        main.onBackPressed();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Close the Tab?", shadowOf(question).getMessage().toString());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsOutliveARotation() {
        main.tabFragment.openUrl("https://example.com/a");
        BrowserFragment tab = top();
        // recreate() destroys and rebuilds the activity as a rotation does; the same tab object
        // must survive and be rewired to the new activity, both as its WebView's context and as
        // tabFragment's activity.
        MainActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(tab, turned.tabFragment.fragments.get(0));
        assertSame(turned, tab.webView.getContext());
        assertSame(turned, turned.tabFragment.activity);
        assertEquals("https://example.com/a", topUrl());
    }

    @Test
    public void startGuideShowsAGuideThatOkCloses() {
        main.findViewById(R.id.start_guide).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        // The guide dialog must show the start_guide_text string, and OK must dismiss it.
        assertEquals(main.getString(R.string.start_guide_text),
                ((TextView) guide.findViewById(R.id.dialog_message)).getText().toString());
        guide.findViewById(R.id.btn_ok).performClick();
        assertFalse(guide.isShowing());
    }

    @Test
    public void homeButtonOpensTheStartScreen() {
        main.findViewById(R.id.btn_home).performClick();
        // Only the target class of the next started intent is checked.
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkFromOutsideOpensInATab() {
        // A VIEW intent that carries a URL at launch must open that URL as the first tab once
        // posted work has run.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/video"));
        MainActivity linked = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.org/video", shadowOf(linked.tabFragment.fragments.get(0).webView).getLastLoadedUrl());
    }

    @Test
    public void nativeAdReplacesTheOneBefore() {
        FrameLayout slot = main.findViewById(R.id.native_ad_layout);
        MaxAd first = main.currentAd;
        // A second load must leave one child in the slot, a native ad view, and a new current ad.
        main.nativeAdLoader.loadAd();
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof MaxNativeAdView);
        assertNotSame(first, main.currentAd);
        // liveAds holding only the new ad shows that the previous ad was passed to destroy, which
        // removes it from that set.
        assertEquals(Collections.singleton(main.currentAd), main.nativeAdLoader.liveAds);
    }
}
