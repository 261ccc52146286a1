// Stand-in for the AppLovin ad SDK's configuration (an ad service, not rebuilt here).
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
