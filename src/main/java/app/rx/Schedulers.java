/*
 * Holds four shared schedulers, computation, io, single and trampoline, created once when the
 * class is first loaded. Each one comes from its own holder class and is null-checked. Any failure
 * is rethrown through ExceptionHelper.wrapOrThrow, so a problem surfaces during class
 * initialization rather than as a null field later.
 */
package app.rx;

import io.reactivex.internal.util.ExceptionHelper;
import java.util.Objects;

import jr.p_2;

import yr.f_2;
import yr.g_2;
import yr.n_2;
import yr.o_2;

public final class Schedulers {
    public static final p_2 computation;
    public static final p_2 io;
    public static final p_2 single;
    public static final p_2 trampoline;

    static {
        p_2 computationScheduler;
        try {
            // Fields are filled in order: computation, io, single, trampoline. A throw at any step
            // aborts initialization of the whole class.
            computationScheduler = ComputationHolder.INSTANCE;
            Objects.requireNonNull(computationScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        computation = computationScheduler;
        p_2 ioScheduler;
        try {
            ioScheduler = IoHolder.INSTANCE;
            Objects.requireNonNull(ioScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        io = ioScheduler;
        p_2 singleScheduler;
        try {
            singleScheduler = SingleHolder.INSTANCE;
            Objects.requireNonNull(singleScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        single = singleScheduler;
        o_2 sharedInstance = o_2.b;
        o_2 sharedInstanceAgain = o_2.b;
        p_2 trampolineScheduler;
        try {
            trampolineScheduler = TrampolineHolder.INSTANCE;
            Objects.requireNonNull(trampolineScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        trampoline = trampolineScheduler;
    }

    /**
     * Each holder creates its scheduler when that holder class is first loaded, which happens from
     * the static block above.
     */
    public static final class TrampolineHolder {
        public static final p_2 INSTANCE = new g_2();
    }

    public static final class SingleHolder {
        public static final p_2 INSTANCE = new f_2();
    }

    public static final class IoHolder {
        public static final p_2 INSTANCE = new yr.b_2();
    }

    public static final class ComputationHolder {
        public static final p_2 INSTANCE = new n_2();
    }
}
