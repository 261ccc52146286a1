// Stand-in for the AppLovin ad SDK's load error (an ad service, not rebuilt here).
package com.applovin.mediation;

public interface MaxError {
}
