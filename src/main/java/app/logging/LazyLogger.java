package app.logging;

import kotlin.jvm.functions.Function0;

/**
 * Runs a deferred action on the calling thread (such as RefreshJob, which queues a token refresh). The tag is
 * optional: mask bit 1 leaves it out.
 */
public final class LazyLogger {

    private LazyLogger() {
    }

    public static Object log(Object tag, Function0<?> action, int mask) {
        return action.invoke();
    }
}
