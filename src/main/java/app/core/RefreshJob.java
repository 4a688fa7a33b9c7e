package app.core;

import android.os.SystemClock;

import app.auth.RefreshTask;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.concurrent.ScheduledExecutorService;

import rs.Function0;

import ss.Lambda;

public final class RefreshJob extends Lambda implements Function0 {
    public static final RefreshJob INSTANCE = new RefreshJob();

    public RefreshJob() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Throttle throttle = Throttle.INSTANCE;
        if (SystemClock.elapsedRealtime() - Throttle.lastRefreshTime < 10000) {
            return Unit.INSTANCE;
        }
        // Monotonic clock, so wall-clock changes do not shift the gap measured above. The time is
        // stamped before submitting.
        Throttle.lastRefreshTime = SystemClock.elapsedRealtime();
        ((ScheduledExecutorService) ((Lazy) Throttle.executorLazy).getValue()).submit(RefreshTask.instance);
        // Every call outside the throttle window queues one RefreshTask on the shared scheduler thread and returns at once
        // without waiting for it.
        return Unit.INSTANCE;
    }
}
