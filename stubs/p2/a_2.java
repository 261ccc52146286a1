// Stand-in for the app store's update info (an app-store service, not rebuilt here).
package p2;

public final class a_2 {
    /** 2: an update is available; 1: none. */
    public final int a;

    public a_2(int a) {
        this.a = a;
    }

    /** The options back when an update with them may start, else null. */
    public c a(c options) {
        return a == 2 ? options : null;
    }
}
