/*
 * Callback that disposes the auth service it receives when that service is an AuthService; other
 * AuthServiceBase implementations are left untouched, and a null argument fails the non-null
 * check.
 */
package fastlogin;

import auth.silent.AuthService;
import auth.silent.AuthServiceBase;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableCancelAction extends ss.m_2 implements rs.l_2 {

    public static final ObservableCancelAction INSTANCE = new ObservableCancelAction();

    public ObservableCancelAction() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        AuthServiceBase it = (AuthServiceBase) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        AuthService authService = it instanceof AuthService ? (AuthService) it : null;
        if (authService != null) {
            authService.dispose();
        }
        return kotlin.Unit.INSTANCE;
    }
}
