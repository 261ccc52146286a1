// Stand-in for a helper that the served androidx library lacks: joins two strings.
package androidx.concurrent.futures;

public final class a_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}
