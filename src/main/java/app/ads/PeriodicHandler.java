/*
 * Keeps a main-thread tick alive only while tasks are registered. The first add posts it, each
 * tick runs a snapshot of the tasks and posts itself again if any remain, and removing the last
 * task cancels it.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Runs the tasks added to it on the main thread once every interval while it holds any; the
 * viewability trackers that check once a second share ONE_SECOND.
 */
public final class PeriodicHandler {
    public static final PeriodicHandler ONE_SECOND = new PeriodicHandler(1000);

    private final int intervalMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Insertion order sets the run order; adding a task twice has no effect.
     */
    private final Set<Runnable> tasks = new LinkedHashSet<>();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ArrayList<Runnable> current;
            synchronized (PeriodicHandler.this) {
                // Tasks run on a copy outside the lock, so a task can add or remove tasks without
                // disturbing the current pass.
                current = new ArrayList<>(tasks);
            }
            for (Runnable task : current) {
                task.run();
            }
            synchronized (PeriodicHandler.this) {
                if (!tasks.isEmpty()) {
                    handler.postDelayed(this, intervalMillis);
                }
            }
        }
    };

    public PeriodicHandler(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public synchronized void add(Runnable task) {
        // Only the first task posts the tick; later adds join the cycle that is already running.
        boolean wasIdle = tasks.isEmpty();
        tasks.add(task);
        if (wasIdle) {
            handler.postDelayed(tick, intervalMillis);
        }
    }

    public synchronized void remove(Runnable task) {
        tasks.remove(task);
        if (tasks.isEmpty()) {
            handler.removeCallbacks(tick);
        }
    }
}
