// Stand-in for the app store's update options (an app-store service, not rebuilt here).
package p2;

public final class c {
    public static c c() {
        return new c();
    }
}
