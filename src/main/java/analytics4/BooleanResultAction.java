/*
 * Wraps a fixed boolean as a zero-argument function that returns the value converted by
 * AppUtils.booleanToFlag each time it is invoked.
 */
package analytics4;

import app.core2.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanResultAction extends Lambda implements Function0 {
    public final boolean value;

    public BooleanResultAction(boolean z) {
        // Arity 0, matching Function0.
        super(0);
        this.value = z;
    }

    @Override
    public final Object invoke() {
        return AppUtils.booleanToFlag(this.value);
    }
}
