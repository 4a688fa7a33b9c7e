/*
 * A Scheduler.Provider that ignores the key and returns the single Scheduler given at construction
 * for every request.
 */
package concurrent.threads;

import schedulers.Key;
import schedulers.Scheduler;

/*
 * 单个提供
 */

public final class SingleSchedulerProvider implements Scheduler.Provider {

    public final Scheduler scheduler;

    public SingleSchedulerProvider(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Scheduler provide(Key key) {
        return scheduler;
    }
}
