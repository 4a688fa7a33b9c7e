// Stand-in for io.reactivex.internal.schedulers.ExecutorScheduler (obfuscated name yr.d_2): a scheduler on an
// executor behind the jr.p_2 adapter; d_2(executor, interruptible, fair) (the fair flag is not in RxJava 2.2).
package yr;

import java.util.concurrent.Executor;

import io.reactivex.internal.schedulers.ExecutorScheduler;

public class d_2 extends jr.p_2 {

    public d_2(Executor executor, boolean interruptible, boolean fair) {
        super(new ExecutorScheduler(executor, interruptible));
    }
}
