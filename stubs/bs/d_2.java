// Stand-in for io.reactivex.internal.util.ExceptionHelper (obfuscated name bs.d_2): f = wrapOrThrow.
package bs;

import io.reactivex.internal.util.ExceptionHelper;

public final class d_2 {

    private d_2() {
    }

    public static RuntimeException f(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}
