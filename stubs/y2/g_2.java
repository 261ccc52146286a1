// Stand-in for the app store library's task listener (an app-store service, not rebuilt here).
package y2;

public final class g_2 {
    public final m_2 executor;
    public final b callback;

    public g_2(m_2 executor, b callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
