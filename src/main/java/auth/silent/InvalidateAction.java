/*
 * Stateless per-child step for CompositeAuthService.invalidate: calls invalidate() on the given
 * service and returns Unit.
 */
package auth.silent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvalidateAction extends Lambda implements Function1 {
    /**
     * One shared instance suffices because the action holds no fields.
     */
    public final static InvalidateAction INSTANCE;

    @Override
    public final Object invoke(Object p) {
        final AuthServiceBase it;
        it = (AuthServiceBase) p;
        Intrinsics.checkNotNullParameter(it, "it");
        it.invalidate();
        return Unit.INSTANCE;
    }

    public InvalidateAction() {
        super(1);
    }

    static {
        INSTANCE = new InvalidateAction();
    }
}
