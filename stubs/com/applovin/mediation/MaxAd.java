// Stand-in for the AppLovin ad SDK's loaded ad (an ad service, not rebuilt here).
package com.applovin.mediation;

public interface MaxAd {
}
