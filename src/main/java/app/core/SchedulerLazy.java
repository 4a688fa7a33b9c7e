/*
 * Creates the single-thread scheduled executor that Throttle.executorLazy keeps. Any task
 * submitted to it therefore runs one after another on that thread.
 */
package app.core;

import java.util.concurrent.Executors;

import rs.Function0;

import ss.Lambda;

public final class SchedulerLazy extends Lambda implements Function0 {
    public static final SchedulerLazy INSTANCE = new SchedulerLazy();

    public SchedulerLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
