// Stand-in for the superapp SDK's feature toggles (recovered name toggles.SessionThreads): factory = the thread factory of its one
// worker thread.
package toggles;

import java.util.concurrent.ThreadFactory;

public final class SessionThreads {

    public static final ThreadFactory factory = runnable -> {
        Thread thread = new Thread(runnable, "toggles-session");
        thread.setDaemon(true);
        return thread;
    };

    private SessionThreads() {
    }
}
