package app.auth.callbacks;

import app.countries2.Country;
import fastlogin.SilentAuthRouter;
import kotlin.Unit;
import lambdas.Function0;

/**
 * A value handed on unevaluated (TaggedCallback): for a field value it gives the text tracked for it
 * (a country by its name); for the silent-auth router it is the error hook of AuthErrorHandler,
 * which ends the router's progress.
 */
public final class DeferredValue<T> implements Function0<T> {
    private final Object value;

    public DeferredValue(Object value) {
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T invoke() {
        if (value instanceof SilentAuthRouter) {
            ((SilentAuthRouter) value).handler.hideProgress();
            return (T) Unit.INSTANCE;
        }
        if (value instanceof Country) {
            return (T) ((Country) value).name;
        }
        return (T) String.valueOf(value);
    }
}
