// Stand-in for RxJava's ExecutorScheduler under a recovered name (executor.ExecutorScheduler; the real one is
// final, so this delegates to it): a scheduler over an executor (interruptible workers or not; the third flag,
// fair, is RxJava 3's and is not served by RxJava 2).
package executor;

import java.util.concurrent.Executor;

import io.reactivex.schedulers.Schedulers;

public class ExecutorScheduler extends jr.Scheduler {

    public ExecutorScheduler(Executor executor, boolean interruptible, boolean fair) {
        super(Schedulers.from(executor));
    }
}
