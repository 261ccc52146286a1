// Stand-in for the app store library's success callback (an app-store service, not rebuilt here).
package y2;

public interface b {
    void onSuccess(Object result);
}
