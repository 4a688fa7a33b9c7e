/*
 * One-argument callback, shared through INSTANCE, that passes a Throwable to ErrorLogger and
 * returns Unit. It also has a typed log method doing the same.
 */
package app.auth;

import app.log.ErrorLogger;
import app.font.Intrinsics;
import kotlin.Unit;
import app.lang.functions.Function1;
import app.lang.jvm.Lambda;

public final class ThrowableLogger extends Lambda implements Function1 {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    public ThrowableLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object th) {
        // A non-Throwable argument throws ClassCastException; a null one fails the check below.
        Throwable throwable = (Throwable) th;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ErrorLogger.INSTANCE.log(throwable);

        return Unit.INSTANCE;
    }

    /** The same forwarding, under the name the session consumers call. */
    public final void log(Throwable throwable) {
        // Goes through invoke, so it gets the same null check and logging.
        invoke(throwable);
    }
}
