/*
 * Opens a fixed feed address in the activity's tab fragment when the view is clicked, then asks
 * the activity to load an interstitial ad.
 */
package app.listener;

import android.view.View;

import com.alvinia.activity.MainActivity;

public final class SampleBirdieLinkListener implements View.OnClickListener {

    public final MainActivity activity;

    public SampleBirdieLinkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tabFragment.openUrl("https://twitter.com/SampleBirdieFeed");
        activity.loadInterstitialAd();
    }
}
