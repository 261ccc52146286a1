// Stand-in for the app store's holder of the shared update component (an app-store service).
package p2;

public final class d_2 {
    public static e_2 b_3;
}
