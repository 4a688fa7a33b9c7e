package errors;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

/**
 * A failed load of the users offered for silent sign-in (fast login): the screen goes on with no
 * such users (the error is logged before this).
 */
public final class SilentAuthErrorHandler implements Function<Throwable, ObservableSource<java.util.List<Object>>> {
    public static final SilentAuthErrorHandler INSTANCE = new SilentAuthErrorHandler();

    @Override
    public ObservableSource<java.util.List<Object>> apply(Throwable error) {
        return jr.j_2.u(CollectionsKt.emptyList());
    }
}
