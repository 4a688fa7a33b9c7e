// Stand-in for io.reactivex.exceptions.Exceptions (recovered name errors.FatalErrors).
package errors;

import io.reactivex.exceptions.Exceptions;

public final class FatalErrors {

    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
