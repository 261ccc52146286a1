// Stand-in for the app store library's task (an app-store service, not rebuilt here): e() hands
// the result to each listener added through b, on that listener's executor.
package y2;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public final Listeners b = new Listeners();
    public final Object result;

    public n_2(Object result) {
        this.result = result;
    }

    public void e() {
        for (g_2 listener : b.listeners) {
            listener.executor.execute(() -> listener.callback.onSuccess(result));
        }
    }

    public static final class Listeners {
        public final List<g_2> listeners = new ArrayList<>();

        public void a(g_2 listener) {
            listeners.add(listener);
        }
    }
}
