/*
 * Main browser screen. A search bar opens URLs or search queries in tabs held by a BrowserManager
 * fragment, a bottom bar lays History or Downloads over the tabs, and a settings button adds
 * SettingsFragment. The screen that answers Back is tracked in the shared
 * VDApp.instance.tabCloseCallback, which navListener, closeOverlay, onBackPressed and
 * SettingsFragment read or replace. Most setup waits for the AppLovin SDK callback in onCreate,
 * which also loads a banner and a native ad. An interstitial is requested at once and shown as
 * soon as it loads. Shortcut images hand the activity to per-link listeners.
 */
package com.alvinia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.browser.BrowserManager;

import app.listener.SampleBirdieLinkListener;
import app.listener.ClearIconVisibilityWatcher;
import app.listener.CamFailLinkListener;
import app.listener.JesterClipsLinkListener;
import app.listener.ClipSiteLinkListener;
import app.listener.GymJokesLinkListener;
import app.listener.GymJokesSecondLinkListener;
import app.listener.SampleHeartsLinkListener;
import app.listener.ClipCornerLinkListener;
import app.listener.NativeAdLoadListener;
import app.listener.StartGuideClickListener;
import app.listener.OopsMomentsLinkListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.alvinia.VDApp;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.safedk.android.utils.Logger;
import com.zili.funnyy.zilishortvideoss.R;

import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements MaxAdListener, View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Tab manager, looked up or created under the tag "BM" in the SDK callback. It stays null
     * until that callback runs, and most handlers below dereference it.
     */
    public BrowserManager tabFragment;
    /**
     * Data URI of the launching intent, read in the SDK callback and opened in a tab by onStart.
     */
    public Uri launchUri;
    public FragmentManager fragmentManager;
    public BottomNavigationView bottomNav;
    public EditText searchBar;
    public ImageView searchCancelButton;

    /**
     * Receives every permission result forwarded by onRequestPermissionsResult, so it has to be
     * assigned before any permission request returns.
     */
    public ActivityCompat.OnRequestPermissionsResultCallback permissionCallback;

    /**
     * Each overlay added here becomes VDApp.instance.tabCloseCallback, and the previous overlay is
     * closed first so only one screen answers Back. Every fragment registered this way must
     * implement TabCloseCallback or the cast throws.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public final boolean onNavigationItemSelected(MenuItem menuItem) {
            Fragment downloadFragment;
            switch (menuItem.getItemId()) {
                // Example: with Downloads open, tapping Bookmarks first closes Downloads through
                // closeOverlay. The tag is then checked again before a new History is added with
                // the slide animations and registered as the Back handler.
                case R.id.navigation_bookmarks:
                    downloadFragment = fragmentManager.findFragmentByTag("History");
                    if (downloadFragment == null) {
                        closeOverlay();
                        if (fragmentManager.findFragmentByTag("History") == null) {
                            downloadFragment = new History();
                            fragmentManager.beginTransaction()
                                    .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                                    .add(R.id.main_content, downloadFragment, "History").commit();
                            VDApp.instance.tabCloseCallback = (TabCloseCallback) downloadFragment;
                        }
                    } else {
                        // History is already present here: its cache is cleared, the current Back
                        // handler is closed, and the same instance is added and registered again.
                        History.clearCache(getApplicationContext());
                        VDApp.instance.tabCloseCallback.close();
                        fragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                                .add(R.id.main_content, downloadFragment, "History").commit();
                        VDApp.instance.tabCloseCallback = (TabCloseCallback) downloadFragment;
                    }
                    return true;
                case R.id.navigation_dashboard:
                    // Returning true marks the item as selected even though no screen changes.
                    return true;
                case R.id.navigation_home:
                    // Both branches call closeOverlay, but only when Downloads was open is the top
                    // tab resumed and the tab manager made the Back handler again.
                    if (fragmentManager.findFragmentByTag("Downloads") == null) {
                        closeOverlay();
                    } else {
                        // Closes Downloads, resumes the top browser tab and makes the tab fragment
                        // the Back handler again.
                        closeOverlay();
                        tabFragment.resumeTop();
                        VDApp.instance.tabCloseCallback = tabFragment;
                    }
                    return true;
                case R.id.navigation_notifications:
                    // Mirrors the Bookmarks case, using Downloaded and the "Downloads" tag.
                    downloadFragment = fragmentManager.findFragmentByTag("Downloads");
                    if (fragmentManager.findFragmentByTag("Downloads") == null) {
                        closeOverlay();
                        if (fragmentManager.findFragmentByTag("Downloads") == null) {
                            downloadFragment = new Downloaded();
                            fragmentManager.beginTransaction()
                                    .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                                    .add(R.id.main_content, downloadFragment, "Downloads").commit();
                            VDApp.instance.tabCloseCallback = (TabCloseCallback) downloadFragment;
                        }
                    } else {
                        Downloaded.clearCache(getApplicationContext());
                        VDApp.instance.tabCloseCallback.close();
                        fragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                                .add(R.id.main_content, downloadFragment, "Downloads").commit();
                        VDApp.instance.tabCloseCallback = (TabCloseCallback) downloadFragment;
                    }
                    return true;
            }
            // Unknown item ids return false, so the bar does not select them.
            return false;
        }
    };

    /**
     * Order matters: an open overlay is closed first and the top tab resumed; only with no overlay
     * and no open tab does Back leave, and then only after confirmation.
     */
    @Override
    public final void onBackPressed() {
        if (fragmentManager.findFragmentByTag("Downloads") != null || fragmentManager.findFragmentByTag("History") != null) {
            VDApp.instance.tabCloseCallback.close();
            tabFragment.resumeTop();
            // Selecting Home behaves like a tap, so navListener's home case also runs and moves
            // the highlight.
            bottomNav.setSelectedItemId(R.id.navigation_home);
        } else if (fragmentManager.findFragmentByTag("Settings") != null) {
            VDApp.instance.tabCloseCallback.close();
            tabFragment.resumeTop();
            // Settings hid the bottom bar when it opened, so it is shown again here.
            bottomNav.setVisibility(View.VISIBLE);
        } else if (tabFragment.fragments.isEmpty()) {
            // With no tabs open, Back asks first. Only YES reaches the default onBackPressed,
            // which leaves the activity.
            new AlertDialog.Builder(this).setMessage("Are you sure you want to Close the Tab?").setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    MainActivity.super.onBackPressed();
                }
            }).setNegativeButton("NO", new NoOpClickListener()).create().show();
        } else {
            // With tabs but no overlay, Back goes to the registered Back handler.
            VDApp.instance.tabCloseCallback.close();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_home: {
                try {
                    // HomeActivity opens without a transition animation. An OutOfMemoryError while
                    // starting it is caught and logged, so the tap does nothing.
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startContextActivity(MainActivity.this, intent);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    Log.e("outmemory==", "" + e.getMessage());
                }
                break;
            }
            case R.id.btn_search: {
                String url = searchBar.getText().toString();
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    if (! url.startsWith("http")) {
                        url = "http://" + url;
                    }
                }
                else {
                    url = "https://google.com/search?q=" + url;
                }
                tabFragment.openUrl(url);
                break;
            }
            case R.id.btn_search_cancel: {
                searchBar.getText().clear();
                break;
            }
            case R.id.btn_settings: {
                // The tag check keeps a second tap from stacking another Settings screen. The top
                // tab is hidden and paused, and the bar removed, until Back or close restores
                // them.
                if (fragmentManager.findFragmentByTag("Settings") == null) {
                    tabFragment.hideTop();
                    tabFragment.pauseTop();
                    bottomNav.setVisibility(View.GONE);
                    fragmentManager.beginTransaction()
                            .add(R.id.main_content, new SettingsFragment(), "Settings").commit();
                }
                break;
            }
        }
    }

    /**
     * Closes the screen laid over the tabs, if one answers Back; the tab manager keeps its tabs.
     */
    public final void closeOverlay() {
        // Compared by reference. When the tab manager is the Back handler, nothing is closed, so
        // its tabs stay as they are.
        if (VDApp.instance.tabCloseCallback != tabFragment) {
            VDApp.instance.tabCloseCallback.close();
        }
    }

    /**
     * Implemented by SettingsFragment and by every fragment that navListener casts to it.
     */
    public interface TabCloseCallback {
        /**
         * Closes the screen currently registered as the back handler.
         */
        void close();
    }

    public MaxInterstitialAd interstitialAd;
    /**
     * Count of consecutive interstitial load failures, used for backoff and reset on a successful
     * load.
     */
    public int failedAdAttempts;
    public MaxAd currentAd;
    public final void loadInterstitialAd() {
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
        // This activity receives the ad callbacks below.
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }
    /**
     * Shows the interstitial as soon as it is ready and resets the failure count.
     */
    @Override  public final void onAdLoaded(MaxAd ad) { if (interstitialAd.isReady()) { interstitialAd.showAd(); } failedAdAttempts = 0; }// Interstitial ad is ready to be shown.
    /**
     * Backoff in minutes is 2 raised to the failure count, capped at 6: 1 failure gives 2 minutes,
     * 3 give 8, and 6 or more give 64. EmptyRunnable is posted after that delay.
     */
    @Override public final void onAdLoadFailed(String adUnitId, MaxError error) { failedAdAttempts++; long delayMillis = TimeUnit.MINUTES.toMillis((long) Math.pow(2, Math.min(6, failedAdAttempts))); new Handler().postDelayed(new EmptyRunnable(), delayMillis); }// Interstitial ad failed to load.
    @Override public final void onAdDisplayed(MaxAd ad) {}// Interstitial ad displayed.
    @Override public final void onAdClicked(MaxAd ad) {}// Interstitial ad clicked.
    @Override public final void onAdHidden(MaxAd ad) {}// Interstitial ad hidden.
    @Override public final void onAdDisplayFailed(MaxAd ad, MaxError error) {}// Interstitial ad failed to display.

    public MaxNativeAdLoader nativeAdLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The interstitial is requested before SDK initialization, unlike the banner and native
        // ad.
        loadInterstitialAd();

        // A status bar color can only be set on Lollipop and later, so older devices keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance( this );
        appLovinSdk.setMediationProvider( "max" );
        // Until this callback runs, fragmentManager, tabFragment, bottomNav and searchBar stay
        // null, and onBackPressed, onClick, onEditorAction and navListener all depend on them.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                final MaxAdView adView = findViewById(R.id.MaxAdView);
                adView.loadAd();

                launchUri = getIntent().getData();
                fragmentManager = getSupportFragmentManager();
                // After recreation the fragment manager already holds the "BM" fragment, so it is
                // reused instead of a second one being added.
                tabFragment = (BrowserManager) getSupportFragmentManager().findFragmentByTag("BM");
                if (tabFragment == null) {
                    tabFragment = new BrowserManager(MainActivity.this);
                    // Added with no container view, only under its tag.
                    fragmentManager.beginTransaction().add(tabFragment, "BM").commit();
                }

                bottomNav = findViewById(R.id.nav_view);
                bottomNav.setOnNavigationItemSelectedListener(navListener);

                ImageView Funxd = findViewById(R.id.funxd);
                ImageView funnyVideo = findViewById(R.id.funnyvideo);
                ImageView girlsFun = findViewById(R.id.girlsfun);
                ImageView funnyman = findViewById(R.id.funnyman);
                ImageView crazyFails = findViewById(R.id.crazyfails);
                ImageView goofinVideo = findViewById(R.id.goofinvideo);
                ImageView cctvFails = findViewById(R.id.cctvfails);
                ImageView lovepower = findViewById(R.id.lovepower);
                ImageView momentoviral = findViewById(R.id.viralmoments);
                Button startGuide = findViewById(R.id.start_guide);

                // Each shortcut image gets a listener for its own link, given this activity.
                Funxd.setOnClickListener(new ClipSiteLinkListener(MainActivity.this));
                funnyVideo.setOnClickListener(new GymJokesLinkListener(MainActivity.this));
                girlsFun.setOnClickListener(new SampleBirdieLinkListener(MainActivity.this));
                funnyman.setOnClickListener(new JesterClipsLinkListener(MainActivity.this));
                crazyFails.setOnClickListener(new OopsMomentsLinkListener(MainActivity.this));
                goofinVideo.setOnClickListener(new GymJokesSecondLinkListener(MainActivity.this));
                cctvFails.setOnClickListener(new CamFailLinkListener(MainActivity.this));
                lovepower.setOnClickListener(new SampleHeartsLinkListener(MainActivity.this));
                momentoviral.setOnClickListener(new ClipCornerLinkListener(MainActivity.this));
                startGuide.setOnClickListener(new StartGuideClickListener(MainActivity.this));

                searchCancelButton = findViewById(R.id.btn_search_cancel);
                // The activity's onClick handles search cancel, search, home and settings by view
                // id.
                searchCancelButton.setOnClickListener(MainActivity.this);
                ImageView searchButton = findViewById(R.id.btn_search);
                searchBar = findViewById(R.id.et_search_bar);
                searchBar.addTextChangedListener(new ClearIconVisibilityWatcher(MainActivity.this));
                // The GO key on the keyboard reaches onEditorAction, which opens the text like the
                // search button.
                searchBar.setOnEditorActionListener(MainActivity.this);
                searchButton.setOnClickListener(MainActivity.this);
                ImageView btn_home = findViewById(R.id.btn_home);
                btn_home.setOnClickListener(MainActivity.this);
                ImageView btn_settings = findViewById(R.id.btn_settings);
                btn_settings.setOnClickListener(MainActivity.this);

                FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);

                // Create a native ad loader
                nativeAdLoader = new MaxNativeAdLoader( getResources().getString(R.string.applovin_native_ad), MainActivity.this );
                // The listener receives the layout the loaded native ad is placed in.
                nativeAdLoader.setNativeAdListener( new NativeAdLoadListener(MainActivity.this, nativeAdLayout) );
                nativeAdLoader.loadAd();
            }
        });
    }

    /**
     * Logs the call and then starts the activity from the given context. A null intent returns
     * without starting anything.
     */
    public static void startContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null){
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the framework has handled the result; a null permissionCallback throws
        // here.
        permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Same URL-or-search rule as the search button. Returning false also lets the system apply
        // its default handling of the action.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String url = searchBar.getText().toString();
            if (Patterns.WEB_URL.matcher(url).matches()) {
                if (! url.startsWith("http"))
                    url = "http://" + url;
            }
            else url = "https://google.com/search?q=" + url;
            tabFragment.openUrl(url);
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // launchUri is set in the SDK callback and never cleared, so each start after that
        // callback opens the same link in a tab again.
        if (launchUri != null)
            tabFragment.openUrl(launchUri.toString());
    }
}
