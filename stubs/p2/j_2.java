// Stand-in for the app store's update module (an app-store service, not rebuilt here).
package p2;

import android.content.Context;

public final class j_2 {
    public final Context context;

    public j_2(Context context) {
        this.context = context;
    }

    /** A new update manager. */
    public b a() {
        return new b(context);
    }
}
