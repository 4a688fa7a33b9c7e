/*
 * Per-child step for CompositeAuthService.setPolicy: passes the stored int policy to each
 * service's setPolicy and returns Unit.
 */
package auth.silent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetPolicyAction extends Lambda implements Function1 {
    public final int policy;

    @Override
    public final Object invoke(Object p) {
        final AuthServiceBase it;
        it = (AuthServiceBase) p;
        Intrinsics.checkNotNullParameter(it, "it");
        // The same value goes to every child.
        it.setPolicy(this.policy);
        return Unit.INSTANCE;
    }

    public SetPolicyAction(int i) {
        super(1);
        this.policy = i;
    }
}
