// Stand-in for the Crashlytics background worker (obfuscated name ta.f_2): b(task) runs the task on one
// background thread, in order.
package ta;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f_2 {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void b(Runnable task) {
        executor.execute(task);
    }
}
