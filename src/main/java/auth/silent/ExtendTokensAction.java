/*
 * Per-child step used by CompositeAuthService.extendAccessTokens: hands the same list instance to
 * each service's extendAccessTokens and returns Unit.
 */
package auth.silent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtendTokensAction extends Lambda implements Function1 {
    public final List<ExtendAccessTokenData> items;

    @Override
    public final Object invoke(Object p) {
        final AuthCallback it;
        // The argument must be an AuthServiceBase; anything else fails the cast.
        it = (AuthServiceBase) p;
        Intrinsics.checkNotNullParameter(it, "it");
        it.extendAccessTokens(this.items);
        return Unit.INSTANCE;
    }

    public ExtendTokensAction(List<ExtendAccessTokenData> list) {
        super(1);
        this.items = list;
    }
}
