/*
 * On click, opens a fixed site address in the activity's tab fragment and then asks the activity
 * to load an interstitial ad.
 */
package app.listener;

import android.view.View;

import com.alvinia.activity.MainActivity;

public final class ClipSiteLinkListener implements View.OnClickListener {

    public final MainActivity activity;

    public ClipSiteLinkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tabFragment.openUrl("https://clipsite.example/");
        activity.loadInterstitialAd();
    }
}
