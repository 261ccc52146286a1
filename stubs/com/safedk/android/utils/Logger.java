// Stand-in for the SafeDK logger that comes with the ad SDK (an ad service, not rebuilt here).
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
