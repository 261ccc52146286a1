// Stand-in for the app store's install state listener (an app-store service, not rebuilt here).
package w2;

public interface a_2 {
    void a(Object state);
}
