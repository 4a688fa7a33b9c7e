package fastlogin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The saved-credentials request of the fast-login screen failed or offered none: the screen goes on
 * as it was.
 */
public final class CredentialsFailureHandler implements Function1<Throwable, Unit> {
    public static final CredentialsFailureHandler INSTANCE = new CredentialsFailureHandler();

    @Override
    public Unit invoke(Throwable error) {
        return Unit.INSTANCE;
    }
}
