/*
 * Puts each newly loaded native ad view into the given layout and tracks the ad in the activity's
 * currentAd field. Load failures and clicks are ignored, so the previous ad stays on screen.
 */
package app.listener;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.alvinia.activity.MainActivity;

public final class NativeAdLoadListener extends MaxNativeAdListener {

    public final MainActivity activity;
    public final FrameLayout layout;

    public NativeAdLoadListener(MainActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // The previous ad is destroyed through the activity's loader before currentAd is
        // overwritten, so only the newest ad stays live.
        if (activity.currentAd != null) activity.nativeAdLoader.destroy(activity.currentAd);

        activity.currentAd = ad;
        // Clearing the layout first keeps exactly one ad view in it after each load.
        layout.removeAllViews();
        layout.addView(nativeAdView);
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
    }
}
