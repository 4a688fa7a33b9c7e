package app.collect;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicReference;

/** The error slot rules AtomicError rests on, handed on to RxJava's ExceptionHelper. */
final class AtomicErrorUtils {
    static final Throwable TERMINATED = ExceptionHelper.TERMINATED;

    private AtomicErrorUtils() {
    }

    static boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        return ExceptionHelper.addThrowable(field, exception);
    }

    /** Takes the recorded error out and marks the slot terminated. */
    static Throwable drain(AtomicReference<Throwable> field) {
        return ExceptionHelper.terminate(field);
    }
}
