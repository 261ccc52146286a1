// Stand-in for the app store library's executor type (an app-store service, not rebuilt here).
package y2;

import java.util.concurrent.Executor;

public interface m_2 extends Executor {
}
