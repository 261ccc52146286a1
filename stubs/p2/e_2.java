// Stand-in for the app store's update component (an app-store service, not rebuilt here).
package p2;

public final class e_2 {
    public final j_2 a;

    public e_2(j_2 a) {
        this.a = a;
    }
}
