// Stand-in for the app store library's executors (an app-store service, not rebuilt here).
package y2;

import android.os.Handler;
import android.os.Looper;

public final class c {
    /** Runs on the main thread. */
    public static final m_2 a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
