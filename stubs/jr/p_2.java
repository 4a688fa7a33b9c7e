// Stand-in for io.reactivex.Scheduler (obfuscated name jr.p_2): delegates to a real scheduler.
package jr;

import io.reactivex.Scheduler;

public class p_2 extends Scheduler {

    public final Scheduler a;

    public p_2(Scheduler delegate) {
        this.a = delegate;
    }

    @Override
    public Worker createWorker() {
        return a.createWorker();
    }

    @Override
    public long now(java.util.concurrent.TimeUnit unit) {
        return a.now(unit);
    }
}
