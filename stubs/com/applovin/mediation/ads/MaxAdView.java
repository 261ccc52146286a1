// Stand-in for the AppLovin ad SDK's banner view (an ad service, not rebuilt here): a load shows a
// plain placeholder.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public final class MaxAdView extends TextView {
    public MaxAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void loadAd() {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad");
    }
}
