package app.auth.callbacks;

import app.countries2.Country;
import fastlogin.SilentAuthRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A value handed on unevaluated (TaggedCallback): for a field value it gives the text tracked for it
 * (a country by its name); for the silent-auth router it is the error hook of AuthErrorHandler,
 * which ends the router's progress.
 */
public final class DeferredValue implements Function0 {
    private final Object value;

    public DeferredValue(Object value) {
        this.value = value;
    }

    @Override
    public Object invoke() {
        if (value instanceof SilentAuthRouter) {
            ((SilentAuthRouter) value).handler.hideProgress();
            return Unit.INSTANCE;
        }
        if (value instanceof Country) {
            return ((Country) value).name;
        }
        return String.valueOf(value);
    }
}
