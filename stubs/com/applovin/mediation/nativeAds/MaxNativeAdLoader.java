// Stand-in for the AppLovin ad SDK's native ad loader (an ad service, not rebuilt here): a load
// hands a blank placeholder ad and its view to the listener; destroy releases the ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

import java.util.HashSet;
import java.util.Set;

public final class MaxNativeAdLoader {
    public final String adUnitId;
    public final Context context;
    public final Set<MaxAd> liveAds = new HashSet<>();
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAd ad = new MaxAd() { };
        liveAds.add(ad);
        listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
    }

    public void destroy(MaxAd ad) {
        liveAds.remove(ad);
    }
}
