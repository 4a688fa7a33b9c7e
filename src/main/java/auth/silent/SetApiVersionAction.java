/*
 * Per-child step for CompositeAuthService.setApiVersion: passes the stored version string to each
 * service's setApiVersion and returns Unit.
 */
package auth.silent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetApiVersionAction extends Lambda implements Function1 {
    public final String apiVersion;

    @Override
    public final Object invoke(Object p) {
        final AuthServiceBase it;
        it = (AuthServiceBase) p;
        Intrinsics.checkNotNullParameter(it, "it");
        it.setApiVersion(this.apiVersion);
        return Unit.INSTANCE;
    }

    public SetApiVersionAction(String str) {
        super(1);
        // Not checked here; CompositeAuthService rejects null before building this action.
        this.apiVersion = str;
    }
}
