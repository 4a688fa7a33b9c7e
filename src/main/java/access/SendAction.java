/*
 * Carries a check-access response to listeners: b casts its argument to AuthListener and calls
 * onCheckAccessPassed with the response's token, returning Unit.
 */
package access;

import app.auth.AuthListener;
import auth4.CheckAccessResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import rs.l_2;
import ss.m_2;

public final class SendAction extends m_2 implements l_2 {
    /**
     * Read only in b; a null response would fail there when its token is read.
     */
    public final CheckAccessResponse $event;

    @Override
    public final Object b(Object o) {
        AuthListener it = (AuthListener) o;
        Intrinsics.checkNotNullParameter(it, "it");
        it.onCheckAccessPassed(this.$event.token);
        return Unit.INSTANCE;
    }

    public SendAction(CheckAccessResponse checkAccessResponse) {
        super(1);
        this.$event = checkAccessResponse;
    }
}
