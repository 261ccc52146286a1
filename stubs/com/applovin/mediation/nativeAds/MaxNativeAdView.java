// Stand-in for the AppLovin ad SDK's native ad view (an ad service, not rebuilt here): a plain
// placeholder.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class MaxNativeAdView extends TextView {
    public MaxNativeAdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight(120);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad");
    }
}
